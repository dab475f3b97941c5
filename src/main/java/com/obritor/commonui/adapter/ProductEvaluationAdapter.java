/*
 * Lists product evaluations from GoodBean items, of which only goodName is shown, in the row's
 * name text view.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.commonui.R;
import com.obritor.commonui.model.GoodBean;

import java.util.List;

/**
 * 记录：商品评价
 */
public class ProductEvaluationAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public ProductEvaluationAdapter(@Nullable List<GoodBean> data) {
        super(R.layout.item_product_evluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        // Reads a field of the item directly, so a null item in the list throws here.
        helper.setText(R.id.tv_good_name, item.goodName);
    }
}
