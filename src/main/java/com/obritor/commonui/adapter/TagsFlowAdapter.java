/*
 * Supplies tag views to a flow layout, inflating one text view per string tag.
 */
package com.obritor.commonui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obritor.commonui.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 记录：商品评价-标签flowlayout
 */
public class TagsFlowAdapter extends TagAdapter<String> {
    /**
     * Used only to get a LayoutInflater for each tag view.
     */
    private Context mContext;

    public TagsFlowAdapter(@Nullable List<String> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        // The cast requires the item layout's root to be a TextView. Inflating with no parent
        // means layout attributes on that root are not applied, so the flow layout sizes the tag.
        TextView textViewTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_select_tag_flowlayout, null, false);
        textViewTag.setText(tag);
        return textViewTag;
    }
}
