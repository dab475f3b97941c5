/*
 * Shows company change records in item_company_biangeng_info rows, each with a title, time,
 * 1-based row number and before/after texts. Tapping either text opens a message dialog holding
 * that side's full value. A single listener per row serves both views and tells them apart by view
 * id.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.commonui.widget.dialog.QMUIDialog;
import com.obritor.home.mode.CompanyBaseInfoBean;

import java.util.List;

public class QiyeBiangengInfoAdapter extends BaseQuickAdapter<CompanyBaseInfoBean.CompanyUserChangeBean, BaseViewHolder> {
    int moneyColor;

    public QiyeBiangengInfoAdapter(@Nullable List<CompanyBaseInfoBean.CompanyUserChangeBean> data) {
        super(R.layout.item_company_biangeng_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyBaseInfoBean.CompanyUserChangeBean item) {
        // A new listener is created on each bind so that it captures this row's item; the
        // parameter is final so the anonymous class can read it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
                // Any view other than tvBeforeInfo gets the after text, so this listener must only
                // be attached to these two views.
                messageDialogBuilder.setMessage(v.getId() == R.id.tvBeforeInfo ? item.before_change_info : item.after_change_info).create().show();
            }
        };
        helper.setText(R.id.txtTitle, item.change_info);
        helper.setText(R.id.txtTime, item.release_time);

        helper.setText(R.id.tvBeforeInfo, item.before_change_info);
        helper.setText(R.id.tvAfterInfo, item.after_change_info);
        // The row number is the layout position plus one, so the third row shows 3. Concatenating
        // with an empty string turns the int into text; an int argument would otherwise be taken
        // as a string resource id.
        helper.setText(R.id.tvNo, "" + (helper.getLayoutPosition() + 1));
        helper.setOnClickListener(R.id.tvBeforeInfo, listener);
        helper.setOnClickListener(R.id.tvAfterInfo, listener);

    }
}
