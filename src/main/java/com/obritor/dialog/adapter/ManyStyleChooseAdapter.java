/*
 * Uses the same row binding as the simple text adapter: when BaseQuickAdapter binds a position,
 * its choice string goes into tvText of an item_simple_text row.
 */
package com.obritor.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;

import java.util.List;

/**
 * Rows of ManyStyleChooseDialog, one choice per string.
 */
public class ManyStyleChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ManyStyleChooseAdapter(List<String> data) {
        super(R.layout.item_simple_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvText, item);
    }
}
