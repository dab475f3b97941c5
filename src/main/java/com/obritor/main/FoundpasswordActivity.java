/*
 * Password-recovery screen where the user enters a phone number, an image captcha, an SMS code and
 * a new password. Typing the eleventh character of the account reloads the captcha image by
 * simulating a click on it. The get-code button sends the number with the typed image captcha, and
 * submit sends the number, SMS code and password. Both replies come back through nofityUpdate,
 * where a status of 1 either starts the resend countdown or closes the screen.
 */
package com.obritor.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.common.logic.CaptchaStateLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class FoundpasswordActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar        titleBar;
    @BindView(R.id.editAccount)
    EditText        editAccount;
    @BindView(R.id.editSmsCaptcha)
    EditText        editSmsCaptcha;
    @BindView(R.id.getCaptcha)
    TextView        getCaptcha;
    @BindView(R.id.editPassword)
    EditText        editPassword;
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;
    @BindView(R.id.imgCaptcha)
    ImageView       imgCaptcha;
    @BindView(R.id.editImgCaptcha)
    EditText        editImgCaptcha;

    /**
     * Drives the get-code button's countdown. It is created in onCreate after ButterKnife.bind
     * because it needs the bound getCaptcha view.
     */
    CaptchaStateLogic captchaStateLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_passowrd_page);
        ButterKnife.bind(this);
        captchaStateLogic = new CaptchaStateLogic(that, getCaptcha);

        editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on the length after each edit, so reaching exactly 11 characters
                // fetches a fresh captcha image, whether by typing, pasting, or deleting from 12
                // down to 11. Any other length does nothing.
                if (editAccount.length() == 11) {
                    imgCaptcha.performClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        switch (requestCode) {
            case BaseQuestConfig._REGISTER_FORGOT_PASSWORD_CODE:
                // Only a successful reset closes the screen, but the server message is toasted
                // either way, so a failure still shows its reason.
                if (bean.status == 1) {
                    finish();
                }
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._REGISTER_GET_MOBILE_CODE_APP_CODE:
                // The countdown starts only after the server accepts the SMS request, so a failed
                // send leaves the button usable for another try.
                if (bean.status == 1) {
                    captchaStateLogic.beginCountDown();
                }
                UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.getCaptcha, R.id.btnSubmit, R.id.imgCaptcha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                UIUtils.showLoadDialog(that);
                BaseQuestStart.RegisterForgotPassword(this, editAccount, editSmsCaptcha, editPassword);
                break;
            case R.id.imgCaptcha:
                // The captcha URL is built from the account text at the moment of the click, so
                // the image belongs to whatever number is typed then.
                GlideMediaLoader.load(this, imgCaptcha, BaseQuestStart.RegisterGetVerify(editAccount.getText().toString(), "2"));
                break;
            case R.id.getCaptcha:
                UIUtils.showLoadDialog(that, "正在获取验证码..");
                // The image captcha the user typed is sent along with the number, and the reply
                // returns through nofityUpdate under _REGISTER_GET_MOBILE_CODE_APP_CODE.
                BaseQuestStart.RegisterGetMobileCodeApp(this, editAccount, "2", editImgCaptcha);
                break;
        }
    }
}
