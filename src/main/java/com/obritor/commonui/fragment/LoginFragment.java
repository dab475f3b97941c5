/*
 * Gives a static username login page whose view comes from one layout resource through
 * getLayoutRes. newInstance stores the type under the argument key "type" before any transaction
 * adds the fragment.
 */
package com.obritor.commonui.fragment;

import android.os.Bundle;

import com.obritor.common.base.LBaseFragment;
import com.obritor.commonui.R;

/**
 * Template login page (用户名登录) of commonui's LoginActivity: a static form.
 */
public class LoginFragment extends LBaseFragment {

    public static LoginFragment newInstance(int type) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login;
    }
}
