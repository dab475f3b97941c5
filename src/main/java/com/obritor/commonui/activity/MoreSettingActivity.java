/*
 * Inflates activity_more_setting from com.obritor.R as its whole content, with no view binding,
 * listeners or data of its own.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;

public class MoreSettingActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_setting);
    }

}
