/*
 * Fills each VIP order row from a VipRecordBean with its order number, description, creation and
 * payment times, total amount and payment status.
 */
package com.obritor.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.mine.mode.VipRecordBean;

import java.util.List;

public class VipOrderRecordAdapter extends BaseQuickAdapter<VipRecordBean, BaseViewHolder> {


    int moneyColor;

    public VipOrderRecordAdapter(@Nullable List<VipRecordBean> data) {
        super(R.layout.item_vip_order_record,data);
    }



    @Override
    protected void convert(BaseViewHolder helper, VipRecordBean item) {
        // Loaded once on the first bind, with 0 as the "not yet loaded" mark, so later rows skip
        // the resource lookup.
        if (moneyColor==0)
            moneyColor = mContext.getResources().getColor(R.color.orange_color_ff7920);
        // The order number is put after a fixed label, so order_no "A1" would show the label
        // followed by "A1"; the other texts are set as they are.
        helper.setText(R.id.tvOrderNo, String.format("订单编号：%s",item.order_no))
                .setText(R.id.tvTime, item.detail_title)
                .setText(R.id.tvAddtime, item.add_time)
                .setText(R.id.tvPayTime, item.pay_time)
                .setText(R.id.tvOrderMoney, item.money_total)
                .setText(R.id.tvPayStatus, item.status_title);

    }

}
