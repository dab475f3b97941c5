/*
 * Renders company results in item_qiye_info rows. Each row shows the name, the credit code, a
 * combined line of legal representative, locality and phone, and the detailed address, with every
 * line built by String.format around a fixed label.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.home.mode.HomeBean;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class QiyeInfoAdapter extends BaseQuickAdapter<HomeBean.CompanyBean, BaseViewHolder> {
    int moneyColor;

    public QiyeInfoAdapter(@Nullable List data) {
        super(R.layout.item_qiye_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.CompanyBean item) {
        helper.setText(R.id.tvTitle, item.company_name);
        helper.setText(R.id.tvCode, String.format("统一社会信用代码：%s", item.un_credit_code));
        // Only the phone goes through dealEmpty. Every other null field is printed by
        // String.format as the text "null".
        helper.setText(R.id.tvDesc, String.format("法人代表：%s    企业属地：%s  电话号码：%s", item.legal_rep, item.reg_address, dealEmpty(item.tel)));
        helper.setText(R.id.tvAddress, String.format("详细地址：%s", item.address));
    }

    String dealEmpty(String str) {
        return EmptyDeal.dealNull(str);
    }

}
