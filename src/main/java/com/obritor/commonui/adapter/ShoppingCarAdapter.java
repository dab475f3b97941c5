/*
 * Lists cart goods, writing each GoodBean's name and price into its row. The setText calls are
 * chained because each returns the same view holder.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.commonui.R;
import com.obritor.commonui.model.GoodBean;

import java.util.List;

/**
 * 记录： 购物袋
 */
public class ShoppingCarAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public ShoppingCarAdapter(@Nullable List<GoodBean> data) {
        super(R.layout.item_shoppingcar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        helper.setText(R.id.tv_good_name, item.goodName)
                .setText(R.id.tv_good_price, item.goodPrice);
    }
}
