/*
 * Binds each notice bean to one item_tongzhi_message_info row, filling title, body text and time.
 * It marks tvDetails as a clickable child, so the hosting screen's child-click listener receives
 * taps on that view.
 */
package com.obritor.tongzhi.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.tongzhi.mode.TongZhiBean;

import java.util.List;

public class TongzhiMessageAdapter extends BaseQuickAdapter<TongZhiBean, BaseViewHolder> {
    public TongzhiMessageAdapter(@Nullable List<TongZhiBean> data) {
        super(R.layout.item_tongzhi_message_info,data);
    }
    int moneyColor;
    @Override
    protected void convert(BaseViewHolder helper, TongZhiBean item) {
        // The color is resolved on the first bind and cached in the field; 0 means it has not been
        // loaded yet.
        if (moneyColor==0){
            moneyColor=mContext.getResources().getColor(R.color.orange_color_ff7920);
        }
        helper.addOnClickListener(R.id.tvDetails);
        helper.setText(R.id.tvTitle,item.title);
        helper.setText(R.id.tvDesc,item.content);
        helper.setText(R.id.tvTime,item.addtime);
    }
}
