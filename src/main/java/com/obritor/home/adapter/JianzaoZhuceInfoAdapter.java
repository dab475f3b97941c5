/*
 * Renders each registration record of a person into an item_renyuan_zhuce_type row. It writes six
 * lines built with TestTool.format from the record's category, speciality, seal number,
 * certificate number, expiry date and company name, each with a fixed prefix except the company.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.JianzaoBaseInfo;

import java.util.List;

public class JianzaoZhuceInfoAdapter extends BaseQuickAdapter<JianzaoBaseInfo.UserListBean, BaseViewHolder> {
    int moneyColor;

    public JianzaoZhuceInfoAdapter(@Nullable List data) {
        super(R.layout.item_renyuan_zhuce_type, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, JianzaoBaseInfo.UserListBean item) {
        // The setters can be chained because each returns the holder. The leading spaces inside
        // the expiry format string are part of the displayed text.
        helper
                .setText(R.id.tvZhuceType, TestTool.format("注册类型：%s", item.reg_category))
                .setText(R.id.tvZhuanye, TestTool.format("注册专业：%s", item.reg_pro))
                .setText(R.id.tvYinzhang, TestTool.format("执业印章号：%s", item.cert_num))
                .setText(R.id.tvZhengshuNo, TestTool.format("证书编号：%s", item.reg_num))
                .setText(R.id.tvYouxiaoTime, TestTool.format("     有效期：%s", item.exp_date))
                .setText(R.id.tvZhuceDanwei, TestTool.format("%s", item.company_name))

        ;

    }

}
