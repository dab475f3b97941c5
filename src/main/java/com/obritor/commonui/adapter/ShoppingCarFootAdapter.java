/*
 * Binds GoodBean name and price into rows of a product layout separate from the cart row layout.
 * It uses the same chained setText pattern as the cart adapter.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.commonui.R;
import com.obritor.commonui.model.GoodBean;

import java.util.List;

public class ShoppingCarFootAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public ShoppingCarFootAdapter(@Nullable List<GoodBean> data) {
        super(R.layout.item_guess_you_favorite_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        helper.setText(R.id.tv_good_name, item.goodName)
                .setText(R.id.tv_good_price, item.goodPrice);
    }
}
