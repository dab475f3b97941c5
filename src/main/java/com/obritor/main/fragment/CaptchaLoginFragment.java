/*
 * Handles SMS-code login: the user enters the account and the image captcha, taps getCaptcha to
 * request an SMS code, then slides the button to log in with the account and that code.
 * CaptchaStateLogic runs the resend countdown on getCaptcha once the code request succeeds, and
 * ImgCaptchaLoadLogic ties the captcha image to the account field. Both replies come back through
 * nofityUpdate. A successful login stores the data, closes all activities, opens the navigator and
 * finishes, as the account login fragment does.
 */
package com.obritor.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonApp;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.logic.CaptchaStateLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.widget.MySlideButton;
import com.obritor.main.ImgCaptchaLoadLogic;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class CaptchaLoginFragment extends LBaseFragment {

    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;
    @BindView(R.id.editImgCaptcha)
    EditText editImgCaptcha;

    @BindView(R.id.getCaptcha)
    TextView getCaptcha;
    @BindView(R.id.btnLogin)
    MySlideButton btnLogin;
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editSmsCaptcha)
    EditText editSmsCaptcha;
    CaptchaStateLogic captchaStateLogic;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*绑定验证码*/
        captchaStateLogic = new CaptchaStateLogic(that, getCaptcha);
        /*绑定图形验证码*/
        ImgCaptchaLoadLogic.attach(this, editAccount, imgCaptcha, "2");
        btnLogin.setOnToggleButtonChangeListener(new MySlideButton.OnToggleButtonChangeListener() {
            @Override
            public void onToggleButtonChange(boolean isOpen) {
                if (isOpen)
                    doLogin();
            }
        });
    }


    /*登陆操作*/
    private void doLogin() {
        UIUtils.showLoadDialog(that, "登录中..");
        BaseQuestStart.mobileLogin(this, editAccount, editSmsCaptcha);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // On status 1 the login info is stored before all activities close and the navigator
            // opens; the message is shown whatever the status.
            case 40:
                if (bean.status == 1) {
                    Config.putLoginInfo(bean.Data());
                    CommonApp.getInstance().closeAllActivity();
                    CommonIntent.startNavigatorActivity(that);
                    finish();
                }
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._REGISTER_GET_MOBILE_CODE_APP_CODE:
                // The countdown starts only when status is 1; the message shows either way.
                if (bean.status == 1)
                    captchaStateLogic.beginCountDown();
                UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    public static CaptchaLoginFragment newInstance() {
        CaptchaLoginFragment fragment = new CaptchaLoginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_captcha_login;
    }


    @OnClick({R.id.imgCaptcha, R.id.getCaptcha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCaptcha:
                UIUtils.showLoadDialog(that, "正在获取验证码..");
                // Sends the account and the typed image captcha together with type "2", which the
                // server reply then answers under the code handled in nofityUpdate.
                BaseQuestStart.RegisterGetMobileCodeApp(this, editAccount, "2", editImgCaptcha);
                break;
        }
    }
}
