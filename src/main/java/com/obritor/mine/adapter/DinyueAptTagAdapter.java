/*
 * Turns each CompanyApt into a tag view for a TagFlowLayout, inflating item_dinyue_tag and showing
 * the item's text.
 */
package com.obritor.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.mine.mode.CompanyApt;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class DinyueAptTagAdapter extends TagAdapter<CompanyApt> {
    Context context;

    public DinyueAptTagAdapter(Context context, List<CompanyApt> datas) {
        super(datas);
        this.context = context;
    }


    @Override
    public View getView(FlowLayout parent, int position, CompanyApt apt) {
        // attachToRoot is false because the flow layout adds the returned view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dinyue_tag, parent, false);
        TextView txtTypeName = (TextView) inflate.findViewById(R.id.txtTypeName);
        // String.valueOf takes the text from CompanyApt's toString, and a null entry would show
        // the text "null" instead of throwing.
        txtTypeName.setText(String.valueOf(apt));

        return inflate;
    }
}
