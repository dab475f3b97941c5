/*
 * Binds each search string to a row's text view and registers the row's delete icon for child
 * clicks, so a screen hears delete taps through its item-child click listener.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;

import java.util.List;

public class SearchTypeTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchTypeTwoAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_type_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_text, item)
                .addOnClickListener(R.id.iv_delete);
    }
}
