/*
 * Lists addresses as strings, writing each into the user-name text view of its row. The delete
 * button in every row is registered as a child click, so taps on it reach the adapter's
 * item-child-click listener rather than the row click.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.commonui.R;

import java.util.List;

/**
 * 记录：地址管理
 */
public class AddressManageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddressManageAdapter(@Nullable List<String> data) {
        super(R.layout.item_address_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_userName, item)
                .addOnClickListener(R.id.ll_delete_address);
    }
}
