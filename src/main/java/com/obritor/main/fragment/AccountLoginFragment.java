/*
 * Handles password login: switching the slide button on shows a loading dialog and sends the
 * account and password through BaseQuestStart, and the reply arrives in nofityUpdate. A successful
 * reply stores the login data, closes every open activity, opens the navigator screen and
 * finishes. A RESULT_OK result with data that comes back to this fragment prefills both fields
 * from its "account" and "pwd" extras.
 */
package com.obritor.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonApp;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.widget.MySlideButton;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class AccountLoginFragment extends LBaseFragment {

    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.btnLogin)
    MySlideButton btnLogin;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnLogin.setOnToggleButtonChangeListener(new MySlideButton.OnToggleButtonChangeListener() {
            @Override
            public void onToggleButtonChange(boolean isOpen) {
                // Only a change to open calls doLogin; a change back to closed sends nothing.
                if (isOpen)
                    doLogin();
            }
        });
    }


    /*登陆操作*/
    private void doLogin() {
        UIUtils.showLoadDialog(that, "登录中..");
        BaseQuestStart.accountLogin(this, editAccount, editPassword);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Request code 39 is the only one handled; on status 1 the login info is stored first,
            // then all activities close and the navigator opens, and the message is shown whatever
            // the status.
            case 39:
                if (bean.status == 1) {
                    Config.putLoginInfo(bean.Data());
                    CommonApp.getInstance().closeAllActivity();
                    CommonIntent.startNavigatorActivity(that);
                    finish();
                }
                UIUtils.shortM(bean);
                break;
            default:
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    /**
     * The arguments bundle is empty, but attaching it means getArguments returns a bundle instead
     * of null.
     */
    public static AccountLoginFragment newInstance() {
        AccountLoginFragment fragment = new AccountLoginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_account_login;
    }



    @OnClick(R.id.tvForget)
    public void onViewClicked() {
        CommonIntent.startFoundpasswordActivity(that);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks matter: a cancelled result, or one without data, leaves the fields as they
        // are.
        if (resultCode == Activity.RESULT_OK && data != null) {
            editAccount.setText(data.getStringExtra("account"));
            editPassword.setText(data.getStringExtra("pwd"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
