/*
 * Shows a contacts list, writing each string item into the user-name text view of its row.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.commonui.R;

import java.util.List;

/**
 * 记录：通讯录
 */
public class MailListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * A null list is accepted; BaseQuickAdapter then starts with an empty list.
     */
    public MailListAdapter(@Nullable List<String> data) {
        super(R.layout.item_mall_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_userName, item);
    }
}
