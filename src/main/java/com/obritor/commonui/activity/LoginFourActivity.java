package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 登录界面3 (template screen: nothing of it is here but its name)
public class LoginFourActivity extends LBaseActivity {
}
