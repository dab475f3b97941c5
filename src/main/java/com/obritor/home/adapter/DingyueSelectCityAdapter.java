/*
 * Binds each CityInfo row of the multi-select city screen: its name, its check state, and a group
 * letter header shown only on rows where SideBarSortLogic returns a title for that position. The
 * selection itself is kept by SelectableLBaseAdapter, which the constructor switches to
 * multi-select mode.
 */
package com.obritor.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.logic.SideBarSortLogic;
import com.obritor.common.model.CityInfo;
import com.obritor.common.util.selecthelper.Selectable;
import com.obritor.common.util.selecthelper.SelectableLBaseAdapter;

public class DingyueSelectCityAdapter extends SelectableLBaseAdapter<CityInfo, BaseViewHolder> {
    SideBarSortLogic sideBarSortMode;

    public DingyueSelectCityAdapter(SideBarSortLogic sideBarSortMode) {
        // Starts with no data; rows arrive later through setNewData.
        super(R.layout.item_select_city_name, null);
        this.sideBarSortMode = sideBarSortMode;
        selectMode(Selectable.MULTISELECT);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityInfo item) {
        // The position is captured at bind time, and a checkbox click selects it the same way a
        // row tap does in the activity.
        final int layoutPosition = helper.getLayoutPosition();

        String groupTitle = getSortLetterTitle(layoutPosition);
        helper.setText(R.id.tvGroupName, groupTitle);

        helper.setText(R.id.tvName, item.toString());


        // The header is hidden when the title is null, which is also the result whenever no sort
        // logic was given.
        helper.setVisible(R.id.tvGroupName, groupTitle != null);

        helper.setVisible(R.id.cbCheck, true);
        helper.setChecked(R.id.cbCheck, isSelected(item));
        helper.setOnClickListener(R.id.cbCheck, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(layoutPosition);
            }
        });

    }


    private String getSortLetterTitle(int layoutPosition) {
        return sideBarSortMode == null ? null : sideBarSortMode.getSortLetterTitle(layoutPosition);
    }
}
