/*
 * Shopping cart screen that shows four sample goods in a RecyclerView with a footer view, and
 * switches between a checkout bar and a delete bar from the title bar's right action.
 * rightEditState holds the mode: 3 shows the checkout bar and 4 shows the delete bar. The title
 * action flips the mode and changeCheckState applies it to the two bars' visibility. The same
 * goods list is handed to both the adapter and the footer.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.ShoppingCarAdapter;
import com.obritor.commonui.model.GoodBean;
import com.obritor.commonui.view.ShopCarFootView;
import com.obritor.commonui.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lSwipeRefreshLayout)
    SwipeRefreshLayout lSwipeRefreshLayout;
    @BindView(R.id.lRecyclerView)
    RecyclerView       lRecyclerView;
    @BindView(R.id.cb_clearing_goods)
    CheckBox           cbClearingGoods;
    @BindView(R.id.tv_clearing_goods)
    TextView           tvClearingGoods;
    @BindView(R.id.tv_tot_up_money)
    TextView           tvTotUpMoney;
    @BindView(R.id.ll_all_check_goods)
    LinearLayout       llAllCheckGoods;
    @BindView(R.id.ll_clearing_bottom)
    LinearLayout       llClearingBottom;
    @BindView(R.id.cb_all_delete_check)
    CheckBox           cbAllDeleteCheck;
    @BindView(R.id.tv_all_delete)
    TextView           tvAllDelete;
    @BindView(R.id.ll_all_delete_check)
    LinearLayout       llAllDeleteCheck;
    @BindView(R.id.rl_delete_bottom)
    RelativeLayout     rl_delete_bottom;


    private ShoppingCarAdapter shopCarAdapter;
    private ShopCarFootView shopCarFootView;
    /**
     * Only 3 and 4 are ever assigned. Until the first tap, the bars' visibility comes from the
     * layout, because initViews never calls changeCheckState.
     */
    private int rightEditState = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        List<GoodBean> goodBean = new ArrayList<>();
        // Each item is built from a name and a price, with the price as a decimal string such as
        // "12.68".
        goodBean.add(new GoodBean("好吃的东东", "12.68"));
        goodBean.add(new GoodBean("好玩的地方", "25.80"));
        goodBean.add(new GoodBean("哈哈哈哈哈哈", "9.08"));
        goodBean.add(new GoodBean("呼啦呼啦呼啦", "120.35"));

        shopCarAdapter = new ShoppingCarAdapter(goodBean);
        lRecyclerView.setAdapter(shopCarAdapter);

        lRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The footer is added after the adapter is attached and then gets the same list the rows
        // use.
        shopCarFootView = new ShopCarFootView(this);
        shopCarAdapter.addFooterView(shopCarFootView);
        shopCarFootView.setSopCarFootData(this, goodBean);

        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap finds 3, sets the right text, stores 4 and calls
                // changeCheckState(4), which hides the checkout bar and shows the delete bar; the
                // next tap goes back to 3 and reverses both.
                if (rightEditState == 3) {
                    titleBar.setRightText("完成");
                    rightEditState = 4;
                } else {
                    titleBar.setRightText("编辑");
                    rightEditState = 3;
                }
                changeCheckState(rightEditState);
            }
        });

    }

    /**
     * A state other than 3 or 4 matches neither case and leaves both bars as they are.
     */
    private void changeCheckState(int state) {
        switch (state) {
            case 3:
                llClearingBottom.setVisibility(View.VISIBLE);
                rl_delete_bottom.setVisibility(View.GONE);

                break;
            case 4:
                llClearingBottom.setVisibility(View.GONE);
                rl_delete_bottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One handler serves both select-all rows and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_all_check_goods, R.id.ll_all_delete_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_check_goods:

                break;
            case R.id.ll_all_delete_check:

                break;
        }
    }
}
