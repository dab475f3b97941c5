/*
 * Fills the name and price views from one hard-coded GoodBean and lists two hard-coded evaluations
 * under them in a vertical RecyclerView. The views are filled only after setContentView inflates
 * the layout that holds them.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.ProductEvaluationAdapter;
import com.obritor.commonui.model.GoodBean;

import java.util.Arrays;

/**
 * 商品详情: a sample good's name and price, with its evaluations below.
 */
public class CommodityDetailsActivity extends LBaseActivity {

    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);

        GoodBean good = new GoodBean("无线蓝牙耳机", "￥199.00");
        tvGoodName.setText(good.goodName);
        tvGoodPrice.setText(good.goodPrice);
        // An evaluation row shows only its text, in goodName.
        recyclerView.setLayoutManager(new LinearLayoutManager(that, RecyclerView.VERTICAL, false));
        // Each evaluation's price is null, so only the two text values reach the list.
        recyclerView.setAdapter(new ProductEvaluationAdapter(Arrays.asList(
                new GoodBean("音质清晰，佩戴舒适", null), new GoodBean("续航不错，物流很快", null))));
    }
}
