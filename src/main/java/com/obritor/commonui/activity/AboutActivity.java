package com.obritor.commonui.activity;

import android.os.Bundle;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;

/**
 * 关于我们: the app's logo, name and version, only inflated.
 */
public class AboutActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
