/*
 * Lists a company's won bids in item_company_rongyu_info rows. Each row shows the project name, a
 * 1-based position number, and the builder, bid amount and date joined on one line.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.CompanyZhongbiaoBean;

import java.util.List;

public class QiyeZhongbiaoAdapter extends BaseQuickAdapter<CompanyZhongbiaoBean, BaseViewHolder> {
    int moneyColor;

    public QiyeZhongbiaoAdapter(@Nullable List<CompanyZhongbiaoBean> data) {
        super(R.layout.item_company_rongyu_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyZhongbiaoBean item) {
        // The number comes from the layout position, so the first row shows 1, rather than from
        // the record. Adding "" makes it a String so that setText does not treat it as a resource
        // id.
        helper.setText(R.id.txtTime, TestTool.format("%s  %s   %s", item.constructor_name, item.bid_amount, item.bid_date))
        .setText(R.id.tvNo, (helper.getLayoutPosition() + 1) + "")
        .setText(R.id.txtTitle, item.project_name)
        ;

    }
}
