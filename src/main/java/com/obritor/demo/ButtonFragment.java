/*
 * A fragment that only supplies the button sample layout through getLayoutRes.
 */
package com.obritor.demo;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;

/**
 * 按钮样式示例
 */
public class ButtonFragment extends LBaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.demo_fragment_buttons;
    }
}
