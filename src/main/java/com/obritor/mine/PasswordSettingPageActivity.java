/*
 * Lets the user change the password: the submit button sends the password fields in one request,
 * and a successful reply sends the user back to the login screen.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonApp;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.logic.ShowPasswordLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.main.LoginActivity;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class PasswordSettingPageActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editOldPwd)
    EditText editOldPwd;
    @BindView(R.id.editNewPwd)
    EditText editNewPwd;
    @BindView(R.id.imgShowPwd)
    ImageView imgShowPwd;
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password_page);
        ButterKnife.bind(this);
        // Hands editNewPwd, imgShowPwd and the closed-eye and open-eye drawables, in that order,
        // to ShowPasswordLogic; only the new-password field is registered.
        ShowPasswordLogic.registerListener(editNewPwd, imgShowPwd, new int[]{R.drawable.icon_eye_close, R.drawable.icon_eye_open}, true);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        UIUtils.showLoadDialog(this);
        // The EditText views themselves are passed, not their text, so reading the input happens
        // inside UserChangePassword.
        BaseQuestStart.UserChangePassword(this, editOldPwd, editNewPwd, editNewPwd);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // change password request
            case BaseQuestConfig._USER_CHANGE_PASSWORD_CODE:
                // The message is shown for every reply. On status 1 the login screen is started,
                // and then CommonApp.closeAllActivity is called.
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    CommonIntent.startActivity(that, LoginActivity.class);
                    CommonApp.getInstance().closeAllActivity();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }
}
