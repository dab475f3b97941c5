package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 反馈意见 (template screen: nothing of it is here but its name)
public class FeedbackActivity extends LBaseActivity {
}
