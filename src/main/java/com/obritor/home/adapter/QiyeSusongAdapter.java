/*
 * Binds lawsuit records to item_company_susong rows. Each row shows the record's num and title,
 * and labelled lines for case number, court and time, all built with TestTool.format.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.SusongBean;

import java.util.List;

public class QiyeSusongAdapter extends BaseQuickAdapter<SusongBean, BaseViewHolder> {
    int moneyColor;

    public QiyeSusongAdapter(@Nullable List data) {
        super(R.layout.item_company_susong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SusongBean item) {

        // The num value is shown as given; unlike the bid adapter, no position-based number is
        // computed.
        helper.setText(R.id.tvNumber, item.num);
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvNo, TestTool.format("案件编号：%s", item.number));
        helper.setText(R.id.tvFayuan, TestTool.format("执行法院：%s", item.court));
        helper.setText(R.id.tvDate, TestTool.format("时间：%s", item.data_time));
        helper.setText(R.id.tvLaiyuan, TestTool.format("来源：%s", ""));
        helper.setText(R.id.tvNeirong, TestTool.format("内容：%s", ""));
    }

}
