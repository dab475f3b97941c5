/*
 * Shows a company's key personnel in item_company_people_info rows. The job name goes into
 * txtUserName and the person's name into txtInfo, and the head_img URL is loaded into imgUserIcon
 * through GlideMediaLoader.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.home.mode.CompanyBaseInfoBean;

import java.util.List;

public class QiyeRenyuanInfoAdapter extends BaseQuickAdapter<CompanyBaseInfoBean.KeyPersonnelBean, BaseViewHolder> {
    int moneyColor;

    public QiyeRenyuanInfoAdapter(@Nullable List<CompanyBaseInfoBean.KeyPersonnelBean> data) {
        super(R.layout.item_company_people_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBaseInfoBean.KeyPersonnelBean item) {


        helper.setText(R.id.txtUserName, item.job_name);
        helper.setText(R.id.txtInfo, item.user_name);
        // Unlike the collected-items adapter there is no default image here, so head_img is passed
        // to the loader as it is.
        GlideMediaLoader.load(mContext, helper.getView(R.id.imgUserIcon), item.head_img);
    }
}
