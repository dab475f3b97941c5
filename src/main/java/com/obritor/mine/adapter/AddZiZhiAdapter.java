/*
 * Binds each CompanyApt row to its title and a checkbox in multi-select mode. The check state
 * comes from the base class's isSelected, and tapping the checkbox selects the row's bound
 * position through setSelectPosition, the same call a row tap makes in AddZizhiActivity.
 */
package com.obritor.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.selecthelper.Selectable;
import com.obritor.common.util.selecthelper.SelectableLBaseAdapter;
import com.obritor.mine.mode.CompanyApt;

public class AddZiZhiAdapter extends SelectableLBaseAdapter<CompanyApt, BaseViewHolder> {


    public AddZiZhiAdapter() {
        super(R.layout.item_select_zizhi_name);
        selectMode(Selectable.MULTISELECT);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyApt item) {
        // Captured at bind time so the click listener selects the row it was bound for.
        final int layoutPosition = helper.getLayoutPosition();

        helper.setText(R.id.tvName, item.title);

        helper.setChecked(R.id.cbCheck, isSelected(item));
        helper.setOnClickListener(R.id.cbCheck, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(layoutPosition);
            }
        });

    }

}
