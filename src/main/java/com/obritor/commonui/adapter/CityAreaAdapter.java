/*
 * Fills a letter-sectioned city list, showing each city's title and a letter header only on the
 * first row of its section. Section lookups come from the base sort adapter.
 */
package com.obritor.commonui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.model.CityInfo;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.view.sidebar.BaseSortAdapter;

import java.util.List;

public class CityAreaAdapter extends BaseSortAdapter<CityInfo> {

    private final Context context;

    public CityAreaAdapter(Activity context, List datas){
        super(context,datas, R.layout.city_name_item);
        this.context=context;
    }

    @Override
    public void fillView(ViewHodler holder , CityInfo sortModel, int position) {
        super.fillView(holder, sortModel, position);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvLetter = (TextView) holder.getView(R.id.catalog);

        tvName.setText(sortModel.getTitle());

        // Finds this row's section, then checks whether the section starts here; for rows A, A, B
        // the header shows on rows 0 and 2 and hides on row 1.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(sortModel.getSortLetters());
        } else {
            // GONE rather than INVISIBLE, so a recycled row that once showed a header takes no
            // space for it.
            tvLetter.setVisibility(View.GONE);
        }
        super.fillView(holder, sortModel, position);
    }
}
