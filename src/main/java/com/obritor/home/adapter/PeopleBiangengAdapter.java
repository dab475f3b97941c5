/*
 * Shows one change record per item_people_biangeng row: the before and after texts are stacked on
 * two lines in the title, with the release time and registration category beside them.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.JianzaoBiangeng;

import java.util.List;

public class PeopleBiangengAdapter extends BaseQuickAdapter<JianzaoBiangeng, BaseViewHolder> {
    int moneyColor;

    public PeopleBiangengAdapter(@Nullable List data) {
        super(R.layout.item_people_biangeng, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JianzaoBiangeng item) {
        // The newline in the format puts the old value above the new one inside the single title
        // view.
        helper.setText(R.id.txtTitle, TestTool.format("%s\n%s", item.before_change_info, item.after_change_info)
        );
        helper.setText(R.id.tvDate, item.release_time);
        helper.setText(R.id.tvSource, item.reg_category);

    }
}
