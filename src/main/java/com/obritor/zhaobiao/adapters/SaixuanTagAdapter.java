package com.obritor.zhaobiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.obritor.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Flow tags of plain texts. Each tag is a CheckBox, so a tapped tag can show and report its state.
 */
public class SaixuanTagAdapter extends TagAdapter<String> {
    Context context;

    public SaixuanTagAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        CheckBox tag = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_saixuan_tag, parent, false);
        tag.setText(s);
        return tag;
    }
}
