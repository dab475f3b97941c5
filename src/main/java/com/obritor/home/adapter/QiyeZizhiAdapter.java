/*
 * Binds each CompanyZiZhiBean row into the item_company_rongyu_info layout. The row number goes
 * into tvNo, and the category and issue date are formatted by TestTool.format into labelled
 * strings for the title and time views.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.CompanyZiZhiBean;

import java.util.List;

public class QiyeZizhiAdapter extends BaseQuickAdapter<CompanyZiZhiBean, BaseViewHolder> {

    int moneyColor;

    public QiyeZizhiAdapter(@Nullable List data) {
        super(R.layout.item_company_rongyu_info, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyZiZhiBean item) {

        // The setText calls can be chained because each returns the same holder. All three views
        // are overwritten on every bind, so a recycled row never keeps text from an earlier item.
        helper.setText(R.id.tvNo, item.num).setText(R.id.txtTitle,
                TestTool.format("资质类型：%s", item.apt_category))
                .setText(R.id.txtTime, TestTool.format("发证日期：%s", item.issue_date));

    }
}
