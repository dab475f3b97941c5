/*
 * Shows a company's registered personnel in item_company_regist_people rows. The title is the name
 * with doc_type in parentheses, followed by labelled lines for speciality, qualification type,
 * certificate number and expiry.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.ZhuceRenBean;

import java.util.List;

public class QiyeZhuceRenAdapter extends BaseQuickAdapter<ZhuceRenBean, BaseViewHolder> {
    int moneyColor;

    public QiyeZhuceRenAdapter(@Nullable List data) {
        super(R.layout.item_company_regist_people, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuceRenBean item) {

        // The same doc_type value feeds both the title's parentheses and the tvType line; no empty
        // check is made before formatting.
        helper.setText(R.id.tvTitle, TestTool.format("%s(%s)", item.user_name, item.doc_type))
                .setText(R.id.tvZhuanye, TestTool.format("专业：%s", item.reg_pro))
                .setText(R.id.tvType, TestTool.format("资质类型：%s", item.doc_type))
                .setText(R.id.tvBianhao, TestTool.format("注册证书编号：%s", item.reg_num))
                .setText(R.id.tvYouxiaoTime, TestTool.format("有效期：%s", item.exp_date));

    }

}
