/*
 * Binds each followed-company record to one row of item_guanzhu_info. The row shows the company
 * name and the follow time. The cancel button is registered as a child-click target, so the
 * hosting screen decides what cancelling does.
 */
package com.obritor.guanzhu.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.guanzhu.mode.GuanZhuBean;

import java.util.List;

public class GuanzhuAdapter extends BaseQuickAdapter<GuanZhuBean, BaseViewHolder> {
    int moneyColor;
    public GuanzhuAdapter(@Nullable List<GuanZhuBean> data) {
        super(R.layout.item_guanzhu_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuanZhuBean item) {
        // 0 marks the colour as not yet loaded, so the resource lookup runs only on the first bind
        // for each adapter instance.
        if (moneyColor == 0) moneyColor = mContext.getResources().getColor(R.color.orange_color_ff7920);

        helper.setText(R.id.tvTitle, item.company_name);
        helper.setText(R.id.tvTime, String.format("关注时间：%s", item.add_time));
        // Routes taps on the cancel button to the adapter's OnItemChildClickListener instead of
        // the row's item-click listener.
        helper.addOnClickListener(R.id.btnCancel);
    }
}
