/*
 * Inflates one tag view per item for a flow layout, showing the item's trimmed text, and gives
 * every tag the same width, computed once in the constructor as half of the screen width left
 * after 20dp.
 */
package com.obritor.zhaobiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.util.DisplayUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SaixuanSpinnerTagAdapter extends TagAdapter {
    Context context;
    int width;

    public SaixuanSpinnerTagAdapter(Context context, List datas) {
        super(datas);
        this.context = context;
        // Example: on a 1080px screen where 20dp is 60px this gives (1080 − 60) / 2 = 510px; the
        // cast applies to the difference, so the halving is integer division.
        width = (int) (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(20)) / 2;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_saixuan_spinner_tag, parent, false);
        TextView txtTypeName = (TextView) inflate.findViewById(R.id.txtTypeName);
        // String.valueOf turns a null item into the text "null" rather than failing.
        txtTypeName.setText(String.valueOf(o).trim());
        inflate.getLayoutParams().width = width;
        return inflate;
    }
}
