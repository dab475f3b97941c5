/*
 * Fills the favorite-product row layout with search history entries, putting the stored keywords
 * in the title.
 */
package com.obritor.protocols.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.base.LBaseAdapter;
import com.obritor.home.logic.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends LBaseAdapter<SearchHistoryBean, BaseViewHolder> {
    int coverWidth;

    /**
     * Shares item_favorite_product with SearchFavAdapter, so both lists use the same row views.
     */
    public SearchHistoryAdapter(@Nullable List<SearchHistoryBean> data) {
        super(R.layout.item_favorite_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        helper.setText(R.id.itemTitle, item.keywords);
        // Every row gets the same drawable, whatever the entry is, and it is set again on each
        // bind.
        helper.setImageResource(R.id.ivIcon,R.drawable.ic_border_blue_start);
    }
}
