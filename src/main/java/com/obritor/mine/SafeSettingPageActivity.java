/*
 * Security settings screen that shows the account's mobile number and offers entries for changing
 * the number or the password. The number is read from the stored LoginInfo in onResume. This way
 * it is refreshed after returning from PhoneSettingPageActivity, which saves a new number there on
 * success.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.view.ItemView;

public class SafeSettingPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.itemPhone)
    ItemView itemPhone;
    @BindView(R.id.itemPassword)
    ItemView itemPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_setting_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginInfo loginInfo= Config.getLoginInfo();
        // This runs on every resume, not once in onCreate, so a number changed on the phone screen
        // shows up as soon as the user comes back.
        itemPhone.setRightText(loginInfo.mobile);
    }

    @OnClick({R.id.itemPhone, R.id.itemPassword})
    public void onViewClicked(View view) {
        // Both entries only open another activity; nothing else happens here.
        switch (view.getId()) {
            case R.id.itemPhone:
                CommonIntent.startActivity(that, PhoneSettingPageActivity.class);
                break;
            case R.id.itemPassword:
                CommonIntent.startActivity(that, PasswordSettingPageActivity.class);
                break;
        }
    }
}
