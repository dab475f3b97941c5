/*
 * Lists balance detail entries, writing each string item into the money text view of its row.
 * Items should therefore arrive already formatted for display.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;

import java.util.List;

/**
 * 记录：我的钱包:我的余额-余额明细
 */
public class MyBalanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyBalanceAdapter(@Nullable List<String> data) {
        super(R.layout.item_my_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_money, item);
    }
}
