/*
 * A flow-layout tag adapter that inflates one item_dinyue_tag view per keyword and writes the
 * keyword into its txtTypeName text.
 */
package com.obritor.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obritor.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tag chips for keywords, in the same chip layout as the area and qualification tags.
 */
public class DinyueTagAdapter extends TagAdapter<String> {
    Context context;

    public DinyueTagAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String keyword) {
        // A new view is inflated on every call, with no reuse. attachToRoot is false, so the view
        // comes back unattached while parent still supplies its layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dinyue_tag, parent, false);
        TextView txtTypeName = (TextView) inflate.findViewById(R.id.txtTypeName);
        txtTypeName.setText(keyword);
        return inflate;
    }
}
