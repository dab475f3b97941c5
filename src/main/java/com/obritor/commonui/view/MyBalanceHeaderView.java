package com.obritor.commonui.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.obritor.commonui.R;

/**
 * Header of the template balance list: the balance above its records.
 */
public class MyBalanceHeaderView extends LinearLayout {

    public MyBalanceHeaderView(Context context) {
        super(context);
        inflate(context, R.layout.view_my_balance_header, this);
    }
}
