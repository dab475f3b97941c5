/*
 * A list adapter that shows each string in the tvText view of one item_simple_text row.
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package com.obritor.demo.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;

import java.util.List;

/**
 * One text row per string.
 */
public class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleTextAdapter(List<String> data) {
        super(R.layout.item_simple_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvText, item);
    }
}
