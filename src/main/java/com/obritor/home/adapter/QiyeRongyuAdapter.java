/*
 * Lists company honors in item_company_rongyu_info rows with num, info text and release time. The
 * constructor attaches a row-click listener that shows the honor's full info text in a message
 * dialog, so callers do not need to wire the click themselves.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.commonui.widget.dialog.QMUIDialog;
import com.obritor.home.mode.RongYuBean;

import java.util.List;

public class QiyeRongyuAdapter extends BaseQuickAdapter<RongYuBean, BaseViewHolder> {
    int moneyColor;

    public QiyeRongyuAdapter(@Nullable List data) {
        super(R.layout.item_company_rongyu_info, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched by the clicked position at the moment of the tap, not
                // captured when the row was bound.
                RongYuBean item = getItem(position);
                QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
                messageDialogBuilder.setMessage(item.info).create().show();

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RongYuBean item) {
        helper.setText(R.id.tvNo, item.num);
        helper.setText(R.id.txtTitle, item.info);
        helper.setText(R.id.txtTime, item.release_time);
    }
}
