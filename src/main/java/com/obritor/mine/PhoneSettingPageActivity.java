/*
 * Lets the user replace the account's mobile number. Typing an 11-digit number reloads an image
 * captcha. The getCaptcha button requests an SMS code using the number and the typed image
 * captcha, and btnSubmit sends the number with the SMS code. Replies arrive in nofityUpdate, keyed
 * by request code. A successful captcha request starts the countdown on getCaptcha, and a
 * successful bind writes the new number into the stored LoginInfo and closes the screen. Clicks
 * reach onViewClicked(View) through PhoneSettingPageActivity_ViewBinding.
 */
package com.obritor.mine;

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
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * 修改手机号
 */
public class PhoneSettingPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editNewPhone)
    EditText editNewPhone;
    @BindView(R.id.editCaptcha)
    EditText editCaptcha;
    @BindView(R.id.getCaptcha)
    TextView getCaptcha;
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;
    @BindView(R.id.editImgCaptcha)
    EditText editImgCaptcha;
    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;
    /**
     * Runs the countdown on getCaptcha; it is started only from nofityUpdate, after the SMS code
     * request succeeds.
     */
    CaptchaStateLogic captchaStateLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_page);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because getCaptcha is null until binding has run.
        captchaStateLogic = new CaptchaStateLogic(that, getCaptcha);
        editNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A full 11-digit number triggers a refresh of the image captcha
                if (editNewPhone.length() == 11) {
                    // performClick goes through the bound click listener, so onViewClicked(View)
                    // loads a fresh captcha image for this number. The length is tested after the
                    // change, so both typing the 11th digit and deleting from 12 digits to 11
                    // trigger a reload.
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
            // bind mobile request
            case BaseQuestConfig._USER_BIND_MOBILE_CODE: {
                if (bean.status == 1) {
                    LoginInfo loginInfo = Config.getLoginInfo();
                    // The stored number is taken from the field when the reply arrives.
                    // SafeSettingPageActivity reads it back in its onResume.
                    loginInfo.mobile = editNewPhone.getText().toString();
                    Config.putLoginInfo(loginInfo);
                    finish();
                }
                // The server message is shown on both success and failure; on success this runs
                // after finish has been called.
                UIUtils.shortM(bean);
            }
            break;
            // mobile captcha request
            case BaseQuestConfig._REGISTER_GET_MOBILE_CODE_APP_CODE: {
                if (bean.status == 1) {
                    captchaStateLogic.beginCountDown();
                }
                UIUtils.shortM(bean);
            }

            break;
        }
        // Every request code, whether handled above or not, is also passed to the base class.
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.imgCaptcha)
    public void onViewClicked() {

    }

    @OnClick({R.id.getCaptcha, R.id.btnSubmit, R.id.imgCaptcha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCaptcha:
                UIUtils.showLoadDialog(that,"正在获取验证码..");
                // Sends the typed number, the fixed "2" and the image captcha text. The reply
                // comes back to nofityUpdate under the mobile-code request code.
                BaseQuestStart.RegisterGetMobileCodeApp(this, editNewPhone, "2", editImgCaptcha);
                break;
            case R.id.btnSubmit:
                UIUtils.showLoadDialog(that);
                BaseQuestStart.UserBindMobile(this, editNewPhone, editCaptcha);
                break;
            case R.id.imgCaptcha:
                // The image URL is built from the number as currently typed, with the same "2"
                // used by the SMS request, so each reload follows the number in the field.
                GlideMediaLoader.load(this, imgCaptcha, BaseQuestStart.RegisterGetVerify(editNewPhone.getText().toString(), "2"));
                break;
        }
    }
}
