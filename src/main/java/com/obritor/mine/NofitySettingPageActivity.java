/*
 * Keeps a push-notification switch in step with the server. The stored session value sets the
 * switch at start, each change sends the new state, and a successful reply writes it back to the
 * session.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.commonui.widget.SwitchButton.SwitchButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.view.ItemView;

public class NofitySettingPageActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.itemNofity)
    ItemView itemNofity;
    @BindView(R.id.switchNofity)
    SwitchButton switchNofity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_setting_page);
        ButterKnife.bind(this);
        String notify = getSession().getString(Config.UKEY("notify"));
        // The stored value is applied before the listener is attached, so restoring it does not
        // send a request. Any value other than "1", including null, leaves the switch off.
        switchNofity.setChecked("1".equals(notify));
        switchNofity.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                doRequest();
            }
        });
    }

    private void doRequest() {
        // The switch state is read at send time and sent as "1" or "0".
        BaseQuestStart.UserPush(this, switchNofity.isChecked() ? "1" : "0");
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // push setting request
            case BaseQuestConfig._USER_PUSH_CODE:
                if (bean.status == 1) {
                    // Only a successful reply updates the session; on failure the stored value
                    // keeps its old setting. The message is shown either way.
                    getSession().put(Config.UKEY("notify"), switchNofity.isChecked() ? "1" : "0");
                }
                UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * A tap on the switch itself flips it, and its checked-change listener sends the request.
     */
    @OnClick({R.id.itemNofity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemNofity:
                switchNofity.toggle();
                break;
        }
    }
}
