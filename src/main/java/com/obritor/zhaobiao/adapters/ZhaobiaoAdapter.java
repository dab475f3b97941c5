/*
 * Fills each bid row with the title, a start–end date line, province plus city, and an amount line
 * whose ￥-prefixed figure is recolored orange; the orange value is read from resources on the
 * first bind and reused for every later row.
 */
package com.obritor.zhaobiao.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.HomeBean;
import com.brirevel.sunrunframwork.uiutils.TextColorUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class ZhaobiaoAdapter extends BaseQuickAdapter<HomeBean.BidBean, BaseViewHolder> {

    public ZhaobiaoAdapter(@Nullable List<HomeBean.BidBean> data) {
        super(R.layout.item_zhaobiao_info, data);
    }

    int moneyColor;

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.BidBean item) {
        // Zero stands for a color not fetched yet.
        if (moneyColor == 0) {
            moneyColor = mContext.getResources().getColor(R.color.orange_color_ff7920);
        }
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvTime, TestTool.format("招标时间：%s—%s", item.begin_date, item.end_date));
        helper.setText(R.id.tvArea, TestTool.format("招标区域：%s%s", item.province_text, item.city_text));
        // An empty amount leaves only the label; otherwise the figure gets a ￥ prefix, e.g. money
        // "500" yields the label followed by "￥500", the same substring passed below as the
        // keyword to recolor.
        String moneyInfo = TestTool.format("招标金额：%s", EmptyDeal.isEmpy(item.money) ? "" : "￥" + item.money);
        helper.setText(R.id.tvMoney, moneyInfo);
        TextColorUtils.keywordsHeightlight(helper.getView(R.id.tvMoney), moneyInfo, "￥" + item.money, moneyColor);
    }

}
