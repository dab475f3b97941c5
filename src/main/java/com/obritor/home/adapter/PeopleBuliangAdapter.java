/*
 * Binds each record to an item_people_buliang row, showing its info text as the title, its release
 * time, and its info_sources value after a fixed label.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;
import com.obritor.home.mode.JianzaoBuliang;

import java.util.List;

public class PeopleBuliangAdapter extends BaseQuickAdapter<JianzaoBuliang, BaseViewHolder> {
    int moneyColor;

    public PeopleBuliangAdapter(@Nullable List data) {
        super(R.layout.item_people_buliang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JianzaoBuliang item) {
        helper.setText(R.id.tvTitle, item.info);
        helper.setText(R.id.tvDate, item.release_time);
        // Only the source line gets a prefix; the title and date are shown as received.
        helper.setText(R.id.tvSource, TestTool.format("来源: %s", item.info_sources));
    }
}
