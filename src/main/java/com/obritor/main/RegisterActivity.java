/*
 * Runs the registration screen: it binds views, attaches an SMS resend countdown to the getCaptcha
 * button and an image captcha to the account field, then sends requests through BaseQuestStart
 * from the click handler. Each reply comes back through nofityUpdate, keyed by request code. A
 * reply there may open the agreement page, start the countdown, or, after a successful
 * registration, hand the entered account and password back to the caller as the result and close
 * the screen. Every branch ends in the super call.
 */
package com.obritor.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.logic.CaptchaStateLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.JsonDeal;
import com.brirevel.sunrunframwork.weight.SpanTextView;

import org.json.JSONObject;

public class RegisterActivity extends LBaseActivity {


    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;
    @BindView(R.id.editImgCaptcha)
    EditText editImgCaptcha;
    @BindView(R.id.getCaptcha)
    TextView getCaptcha;
    @BindView(R.id.btnRegister)
    QMUIRoundButton btnRegister;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editSmsCaptcha)
    EditText editSmsCaptcha;
    @BindView(R.id.cbXieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tvGoRegister)
    TextView tvGoRegister;
    CaptchaStateLogic captchaStateLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_page);
        // ButterKnife.bind must run before the next lines, because CaptchaStateLogic,
        // ImgCaptchaLoadLogic and tvGoRegister all use bound view fields that are null until then.
        ButterKnife.bind(this);
        /*绑定验证码*/
        captchaStateLogic = new CaptchaStateLogic(this, getCaptcha);
        /*绑定图形验证码*/
        ImgCaptchaLoadLogic.attach(editAccount, imgCaptcha, "1");

        // Only the "返回登录" part gets the colour span; a tap anywhere on tvGoRegister goes to its
        // case below, which just finishes this screen.
        SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable("已有账号  返回登录");
        spanEditable.setColorSpanAll("返回登录", Color.parseColor("#1b82d2"));
        tvGoRegister.setText(spanEditable.commit());
    }


    @OnClick({R.id.imgCaptcha,
              R.id.getCaptcha,
              R.id.tvGoRegister,
              R.id.cbXieyiUrl,
              R.id.btnRegister,
    R.id.cbXieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCaptcha:
                // The "1" passed here matches the one given to ImgCaptchaLoadLogic.attach in
                // onCreate; CaptchaLoginFragment passes "2" in both places.
                UIUtils.showLoadDialog(that, "正在获取验证码..");
                BaseQuestStart.RegisterGetMobileCodeApp(this, editAccount, "1", editImgCaptcha);
                break;
            case R.id.tvGoRegister:
                finish();
                break;
            case R.id.cbXieyiUrl:
                UIUtils.showLoadDialog(that);
                BaseQuestStart.RegisterService(this);
                break;
            case R.id.btnRegister:
                UIUtils.showLoadDialog(this, "注册中..");
                // The agreement checkbox is sent as an int flag, 1 when ticked and 0 when not, and
                // the request goes out in either case.
                BaseQuestStart.RegisterIndexApp(this, editAccount, editSmsCaptcha, editPassword, cbXieyi.isChecked() ? 1 : 0);
                break;
        }
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Replies for every request this screen started arrive here; a code with no case reaches
        // only the super call.
        switch (requestCode) {
            case BaseQuestConfig._REGISTER_SERVICE_CODE://获取服务协议
                if (bean.status == 1) {
                    // On success the reply data is parsed as JSON and its "content" and "title"
                    // values are passed to the web page.
                    JSONObject jsonObject = JsonDeal.createJsonObj(bean.Data().toString());
                    CommonIntent.startAboutWebActivity(that, jsonObject.optString("content"), jsonObject.optString("title"));
                } else
                    UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._REGISTER_GET_MOBILE_CODE_APP_CODE:
                // The countdown starts only when status is 1; the server message is shown either
                // way.
                if (bean.status == 1)
                    captchaStateLogic.beginCountDown();
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._REGISTER_INDEX_APP_CODE://注册
                // On success the account and password go back as RESULT_OK extras "account" and
                // "pwd", the same keys AccountLoginFragment.onActivityResult reads to prefill its
                // fields.
                if (bean.status == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("account", editAccount.getText().toString());
                    intent.putExtra("pwd", editPassword.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


}
