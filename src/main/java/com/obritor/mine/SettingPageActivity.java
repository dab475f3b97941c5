/*
 * Settings menu screen that opens the notification-settings page or the safety-settings page,
 * depending on which of its two items is tapped.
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
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.view.ItemView;

public class SettingPageActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.itemMessage)
    ItemView itemMessage;
    @BindView(R.id.itemSafe)
    ItemView itemSafe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_page);
        // Binding must follow setContentView, since it looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.itemMessage, R.id.itemSafe})
    public void onViewClicked(View view) {
        // A click from any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.itemMessage:
                CommonIntent.startActivity(this, NofitySettingPageActivity.class);
                break;
            case R.id.itemSafe:
                CommonIntent.startActivity(this, SafeSettingPageActivity.class);
                break;
        }
    }
}
