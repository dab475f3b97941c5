/*
 * Binds won-bid records to rows of the item_company_rongyu_info layout, a layout that several
 * adapters here share. Each row shows the project name, the record's own num value as its index,
 * and the builder, amount and date together on one line.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.CompanyZhongbiaoBean;

import java.util.List;

public class PeopleYejiAdapter extends BaseQuickAdapter<CompanyZhongbiaoBean, BaseViewHolder> {
    int moneyColor;

    public PeopleYejiAdapter(@Nullable List data) {
        super(R.layout.item_company_rongyu_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyZhongbiaoBean item) {
        helper.setText(R.id.txtTitle, item.project_name);
        helper.setText(R.id.tvNo, item.num);
        // The three values share one text view and are separated by runs of spaces rather than
        // placed in separate views.
        helper.setText(R.id.txtTime, TestTool.format("%s  %s   %s", item.constructor_name, item.bid_amount, item.bid_date));
    }
}
