/*
 * Renders a company's branches, one item_company_fenzhi_info row each. Binding writes only the
 * branch's company_name into tvTitle, and no click handling or shared state is involved.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.home.mode.CompanyBaseInfoBean;

import java.util.List;

public class QiyeFenzhiInfoAdapter extends BaseQuickAdapter<CompanyBaseInfoBean.CompanyBranchBean, BaseViewHolder> {
    int moneyColor;

    public QiyeFenzhiInfoAdapter(@Nullable List<CompanyBaseInfoBean.CompanyBranchBean> data) {
        super(R.layout.item_company_fenzhi_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBaseInfoBean.CompanyBranchBean item) {
        helper.setText(R.id.tvTitle, item.company_name);

    }
}
