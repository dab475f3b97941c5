/*
 * Binds each YaoQingInfo.TeamListBean to an invite-record row showing the member's mobile and
 * nickname.
 */
package com.obritor.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.mine.mode.YaoQingInfo;

import java.util.List;

public class YaoqingRecordAdapter extends BaseQuickAdapter<YaoQingInfo.TeamListBean, BaseViewHolder> {


    int moneyColor;

    public YaoqingRecordAdapter(@Nullable List<YaoQingInfo.TeamListBean> data ) {
        super(R.layout.item_yaoqing_record,data);
    }



    @Override
    protected void convert(BaseViewHolder helper, YaoQingInfo.TeamListBean item) {
        // The mobile goes into tvTitle and the nickname into tvTime, so the view ids do not match
        // the content they show.
        helper.setText(R.id.tvTitle, item.mobile)
                .setText(R.id.tvTime,item.nickname);

    }

}
