/*
 * Renders HomeBean.AchievementBean records with the project name, the company name and the bid
 * date under fixed labels. The showBtn flag, fixed at construction, shows or hides the btnQiye and
 * btnJianzaoshi buttons in every row.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.HomeBean;

import java.util.List;

public class ZhongbiaoAdapter extends BaseQuickAdapter<HomeBean.AchievementBean, BaseViewHolder> {

    int moneyColor;

    public ZhongbiaoAdapter(@Nullable List data, boolean showBtn) {
        super(R.layout.item_zhongbiao_info, data);
        // The field's declared default of false is applied before this constructor body runs. The
        // argument therefore always wins, and it is the value convert reads.
        this.showBtn = showBtn;
    }

    boolean showBtn = false;

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.AchievementBean item) {

        helper.setText(R.id.tvTitle, item.project_name);
        helper.setText(R.id.tvDanwei, TestTool.format("中标单位：%s", item.company_name));
        helper.setText(R.id.tvTime, TestTool.format("中标时间：%s", item.bid_date));
        // Both buttons are registered for child clicks whatever showBtn is. Taps on them go to the
        // host's item-child listener with the row position.
        helper.setVisible(R.id.btnQiye, showBtn).setVisible(R.id.btnJianzaoshi, showBtn)
                .addOnClickListener(R.id.btnQiye).addOnClickListener(R.id.btnJianzaoshi);

    }
}
