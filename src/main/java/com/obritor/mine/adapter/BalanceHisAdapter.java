/*
 * Fills each balance-history row from a BalanceBean.ListBean with its money, type, date and status
 * texts, and draws the amount in a fixed color.
 */
package com.obritor.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.mine.mode.BalanceBean;

import java.util.List;

public class BalanceHisAdapter extends BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder> {


    int redColor;
    int greenColor;
    public BalanceHisAdapter(@Nullable List<BalanceBean.ListBean> data) {
        super(R.layout.item_balance_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean.ListBean item) {
        // The colors are parsed lazily on the first bind; 0 works as the "not yet set" mark
        // because an unset int field is 0 and "#ff3737" parses to an opaque, nonzero value.
        if (redColor==0) {
            redColor = Color.parseColor("#ff3737");
            greenColor = Color.parseColor("#4d9c3a");
        }


        // Every row draws its amount with redColor, whatever the item's type is.
        helper.setText(R.id.tv_money, item.money)
                .setTextColor(R.id.tv_money, redColor)
                .setText(R.id.tvType, item.type_text)
                .setText(R.id.tvDate, item.add_time)
                .setText(R.id.tvRemark, item.status_text);

    }


}
