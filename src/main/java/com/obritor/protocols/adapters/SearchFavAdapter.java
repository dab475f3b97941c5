/*
 * Binds CollectItem rows into the item_favorite_product layout, putting titleName and descName
 * into the title and description views.
 */
package com.obritor.protocols.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.base.LBaseAdapter;
import com.obritor.home.mode.CollectItem;

import java.util.List;

public class SearchFavAdapter extends LBaseAdapter<CollectItem, BaseViewHolder> {
    int coverWidth;

    /**
     * The annotation allows a null list; it goes to the base adapter along with the row layout.
     */
    public SearchFavAdapter(@Nullable List<CollectItem> data) {
        super(R.layout.item_favorite_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectItem item) {
        // Runs on each bind, so a recycled row always shows the current item's text.
        helper.setText(R.id.itemTitle, item.titleName);
        helper.setText(R.id.itemDesc, item.descName);
    }
}
