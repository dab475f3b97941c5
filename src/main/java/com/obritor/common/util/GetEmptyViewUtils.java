/*
 * Builds the placeholder a BaseQuickAdapter shows when it has no rows: bindEmptyView inflates
 * layout_empty_view, writes the tip, optionally puts a picture above it and registers the view on
 * the adapter; bindEmptyViewNeedLogin builds the same view and, when the stored login is not
 * valid, swaps the tip for the login prompt.
 */
package com.obritor.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.quest.Config;
import com.obritor.main.LoginActivity;

/**
 * The view a list shows while it has no rows (layout_empty_view).
 */
public class GetEmptyViewUtils {

    /**
     * @param imgRes picture above the tip, 0 for none
     */
    public static View bindEmptyView(Context context, BaseQuickAdapter adapter, int imgRes, String tip, boolean flag) {
        // Inflated with no parent; the adapter places it when it is set as the empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        tvEmpty.setText(tip);
        if (imgRes != 0) {
            // The picture goes in the top compound-drawable slot, so it sits above the text.
            tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        }
        adapter.setEmptyView(emptyView);
        return emptyView;
    }

    /**
     * As bindEmptyView; while logged out the view asks to log in instead, a tap opens LoginActivity.
     */
    public static View bindEmptyViewNeedLogin(Context context, BaseQuickAdapter adapter, int imgRes, String tip, boolean flag) {
        View emptyView = bindEmptyView(context, adapter, imgRes, tip, flag);
        // Checked once when the view is built; logging in later does not change a view already
        // built.
        if (!Config.getLoginInfo().isValid()) {
            emptyView.findViewById(R.id.tv_empty_text).setVisibility(View.GONE);
            View layNoLogin = emptyView.findViewById(R.id.layNoLogin);
            layNoLogin.setVisibility(View.VISIBLE);
            layNoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonIntent.startActivity((Activity) v.getContext(), LoginActivity.class);
                }
            });
        }
        return emptyView;
    }
}
