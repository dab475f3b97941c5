package com.obritor.commonui.activity;

import android.os.Bundle;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;

/**
 * 登录界面2: an account and password form with a 登录 button, only inflated.
 */
public class LoginTwoActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_two);
    }
}
