/*
 * Fills an item_jianzaoshi_info row per person. It shows the name with an optional document type,
 * the company, and the honor_num, project_num and negative_num counts. It also shows a btnQiye
 * button whose visibility is fixed for the whole list when the adapter is constructed.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.HomeBean;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class JianzhaoshiAdapter extends BaseQuickAdapter<HomeBean.UsersBean, BaseViewHolder> {
    int moneyColor;
    /**
     * Set once by the constructor and applied to every row's btnQiye button.
     */
    boolean showBtn = false;

    public JianzhaoshiAdapter(@Nullable List data, boolean showBtn) {
        super(R.layout.item_jianzaoshi_info, data);
        this.showBtn = showBtn;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.UsersBean item) {
        // Without a document type the title is just the name, so no empty pair of parentheses is
        // shown.
        if (EmptyDeal.isEmpy(item.doc_type)) {
            helper.setText(R.id.tvTitle, item.user_name);
        } else {
            helper.setText(R.id.tvTitle, TestTool.format("%s(%s)", item.user_name, item.doc_type));
        }
        helper.setText(R.id.tvDanwei, String.format("公司名称：%s", item.company_name));
        helper.setText(R.id.tvRongyu, String.format("荣誉(%s)  中标(%s)  诚信(%s)", item.honor_num, item.project_num, item.negative_num));
        // Registering the button sends its taps to the adapter's child-click listener; showBtn
        // only controls whether it is visible.
        helper.addOnClickListener(R.id.btnQiye).setVisible(R.id.btnQiye, showBtn);

    }
}
