/*
 * Shows the withdrawal wallet screen by inflating its layout on creation and then running
 * initViews.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;

/*
*     * 记录：   首页-我的-提现钱包
*/
public class WithdrawalActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Runs after setContentView so any view lookups made there can find the layout's views.
        initViews();
    }

    private void initViews() {

    }
}
