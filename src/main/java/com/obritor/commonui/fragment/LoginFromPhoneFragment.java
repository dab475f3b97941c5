/*
 * Gives a static phone-number login page whose view comes from one layout resource through
 * getLayoutRes. The factory puts the type under the argument key "type".
 */
package com.obritor.commonui.fragment;

import android.os.Bundle;

import com.obritor.common.base.LBaseFragment;
import com.obritor.commonui.R;

/**
 * Template login page (手机号码登录) of commonui's LoginActivity: a static form.
 */
public class LoginFromPhoneFragment extends LBaseFragment {

    public static LoginFromPhoneFragment newInstance(int type) {
        LoginFromPhoneFragment fragment = new LoginFromPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Arguments are set inside the factory, before the fragment is added, because setArguments
        // is refused once the fragment's state is saved.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login_from_phone;
    }
}
