/*
 * Lists CityInfo entries under index-letter headers. For each row, the adapter asks the injected
 * SideBarSortLogic for a section title at that layout position. The group header is shown only
 * when a title comes back. The list starts with no data, which is supplied later.
 */
package com.obritor.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.logic.SideBarSortLogic;
import com.obritor.common.model.CityInfo;

public class SelectCityAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {
    SideBarSortLogic sideBarSortMode;
    public SelectCityAdapter(SideBarSortLogic sideBarSortMode) {
        super(R.layout.item_select_city_name, null);
        this.sideBarSortMode=sideBarSortMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        int pos=helper.getLayoutPosition();
        String sortTitle=getSortLetterTitle(pos);
        helper.setText(R.id.tvGroupName,sortTitle);
        helper.setText(R.id.tvName, item.toString());
        // A null title hides the header. That happens when no sort logic was given or when it
        // returns null for this position. The header text set above therefore only shows when
        // there is a title.
        helper.setVisible(R.id.tvGroupName,sortTitle!=null);
    }

    private String getSortLetterTitle(int pos) {
        return sideBarSortMode==null?null:sideBarSortMode.getSortLetterTitle(pos);
    }
}
