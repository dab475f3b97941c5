/*
 * Inflates the footer layout into itself and finds its RecyclerView once. setSopCarFootData then
 * attaches a two-column grid and a new ShoppingCarFootAdapter over the given goods, so each call
 * replaces the previous layout manager and adapter.
 */
package com.obritor.commonui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obritor.commonui.R;
import com.obritor.commonui.adapter.ShoppingCarFootAdapter;
import com.obritor.commonui.model.GoodBean;

import java.util.List;

/**
 * Footer of the template shopping cart: "猜你喜欢" over a two-column grid of goods.
 */
public class ShopCarFootView extends LinearLayout {
    RecyclerView recyclerView;

    public ShopCarFootView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_shop_car_foot, this);
        // The lookup must follow the inflate, since the list lives inside the inflated layout.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    public void setSopCarFootData(Context context, List<GoodBean> goods) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new ShoppingCarFootAdapter(goods));
    }
}
