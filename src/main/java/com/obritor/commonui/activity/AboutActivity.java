package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 关于我们 (template screen: nothing of it is here but its name)
public class AboutActivity extends LBaseActivity {
}
