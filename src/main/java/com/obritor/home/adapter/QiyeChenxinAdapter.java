/*
 * Lists integrity records in item_company_rongyu_info rows with the record's num, title and date.
 * Tapping a row opens a message dialog showing the full title. The constructor installs the
 * row-click listener itself, so every instance gets it without any setup by the caller.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.commonui.widget.dialog.QMUIDialog;
import com.obritor.home.mode.ChenxingBean;

import java.util.List;

public class QiyeChenxinAdapter extends BaseQuickAdapter<ChenxingBean, BaseViewHolder> {
    int moneyColor;

    public QiyeChenxinAdapter(@Nullable List data) {

        super(R.layout.item_company_rongyu_info, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is looked up by the clicked position at tap time, so it reflects the
                // adapter's current data list rather than a value captured at bind time.
                ChenxingBean item = getItem(position);
                QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
                messageDialogBuilder.setMessage(item.title).create().show();

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ChenxingBean item) {
        helper.setText(R.id.tvNo,item.num);
        helper.setText(R.id.txtTitle, item.title);
        helper.setText(R.id.txtTime, item.d_date);
    }
}
