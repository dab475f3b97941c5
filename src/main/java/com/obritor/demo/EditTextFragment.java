/*
 * A fragment that only supplies the edit-text sample layout through getLayoutRes.
 */
package com.obritor.demo;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;

/**
 * 输入框样式示例
 */
public class EditTextFragment extends LBaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.demo_fragment_edittexts;
    }
}
