package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 个人信息设置
public class EditUserInfoActivity extends LBaseActivity {
}
