/*
 * Turns each CityInfo into a tag view for a TagFlowLayout, inflating item_dinyue_tag and showing
 * the city's title.
 */
package com.obritor.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.model.CityInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class DinyueAreaTagAdapter extends TagAdapter<CityInfo> {
    Context context;

    public DinyueAreaTagAdapter(Context context, List<CityInfo> datas) {
        super(datas);
        this.context = context;
    }


    @Override
    public View getView(FlowLayout parent, int position, CityInfo city) {
        // attachToRoot is false so the flow layout can attach the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dinyue_tag, parent, false);
        TextView txtTypeName = (TextView) inflate.findViewById(R.id.txtTypeName);
        // Unlike the aptitude tag adapter, this calls getTitle directly, so a null entry in the
        // list throws a NullPointerException here.
        txtTypeName.setText(city.getTitle());
        return inflate;
    }
}
