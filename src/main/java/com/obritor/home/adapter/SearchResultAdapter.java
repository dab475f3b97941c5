/*
 * Fills item_search_history rows from HistoryInfoBean, showing the keywords and the time they were
 * added.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.base.LBaseAdapter;
import com.obritor.home.mode.HistoryInfoBean;

import java.util.List;

public class SearchResultAdapter extends LBaseAdapter<HistoryInfoBean, BaseViewHolder> {

    public SearchResultAdapter(@Nullable List<HistoryInfoBean> data) {
        super(R.layout.item_search_history, data);
    }

    int coverWidth;

    @Override
    protected void convert(BaseViewHolder helper, HistoryInfoBean item) {
        helper.setText(R.id.tvTitle, item.keywords);
        helper.setText(R.id.tvTime, item.add_time);
        // Registering imgDel as a child-click target means taps on it reach the host's item-child
        // listener with the row position, rather than the row's own click listener.
        helper.addOnClickListener(R.id.imgDel);

    }
}
