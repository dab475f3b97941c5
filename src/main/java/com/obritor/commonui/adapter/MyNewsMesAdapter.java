/*
 * Lists the user's news messages, writing each string item into the title text view of its row.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;

import java.util.List;

/**
 * 记录：资讯-我的资讯消息
 */
public class MyNewsMesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyNewsMesAdapter(@Nullable List<String> data) {
        super(R.layout.item_my_news_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_message_title, item);
    }
}
