/*
 * Confirmation screen for a login code passed in the intent as "code". It shows the code, and
 * submit sends it together with the device model and Android ID through BaseQuestStart. The answer
 * comes back in nofityUpdate under the login-code request code: the message is shown, and a status
 * of 1 closes the screen. Cancel just finishes.
 */
package com.obritor.home;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * 扫码登录确认: the code scanned by ScanQRActivity ("code") is confirmed with LoginCodeCallback.
 */
public class QrLoginCofirmPageActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;

    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_login_cofirm_page);
        titleBar.setTitle("扫码登录");
        // Null when the caller gave no extra. It is still shown and sent as it is.
        code = getIntent().getStringExtra("code");
        tvCode.setText(code);
    }

    @OnClick({R.id.btnSubmit, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                UIUtils.showLoadDialog(that, "登录中..");
                BaseQuestStart.LoginCodeCallback(that, code, Build.MODEL,
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._LOGIN_CODE_CALLBACK_CODE:
                UIUtils.shortM(bean);
                // Any other status keeps the screen open, so the user can try submitting again.
                if (bean.status == 1) {
                    finish();
                }
                break;
        }
        // The base handling runs after this screen's own, for every request code.
        super.nofityUpdate(requestCode, bean);
    }
}
