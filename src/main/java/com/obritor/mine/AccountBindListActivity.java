/*
 * Shows whether the account is bound to Alipay and WeChat and lets the user unbind either one.
 * onCreate sends both status queries. Replies come back through nofityUpdate, keyed by request
 * code, where the status replies set the label text and the removal replies only show their
 * message. Tapping a status label sends the matching removal request.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.mode.AccountBindStatus;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * 账户绑定列表
 */
public class AccountBindListActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.aliBindStatus)
    TextView aliBindStatus;
    @BindView(R.id.layAli)
    QMUIRoundLinearLayout layAli;
    @BindView(R.id.wxBindStatus)
    TextView wxBindStatus;
    @BindView(R.id.layWx)
    QMUIRoundLinearLayout layWx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind_list);
        // Binding happens after setContentView so the labels exist before any status reply reaches
        // nofityUpdate.
        ButterKnife.bind(this);
        BaseQuestStart.UserIsWechat(this);
        BaseQuestStart.UserIsAlipay(this);


    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._USER_ALIPAY_REMOVE_CODE:
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._USER_IS_ALIPAY_CODE:
                // The label is only changed when status is 1, so a failed query leaves the text
                // from the layout.
                AccountBindStatus accountBindStatus = bean.Data();
                if (bean.status == 1) {
                    aliBindStatus.setText(accountBindStatus.is_alipay == 1 ? "已绑定" : "未绑定");
                }
                break;

            case BaseQuestConfig._USER_WECHAT_REMOVE_CODE:
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._USER_IS_WECHAT_CODE:
                // Reuses the variable declared in the Alipay case, since both cases share the
                // switch's scope.
                accountBindStatus = bean.Data();
                if (bean.status == 1) {
                    wxBindStatus.setText(accountBindStatus.is_wechat == 1 ? "已绑定" : "未绑定");
                }
                break;
        }
        // The base handler runs for every request code, after the cases above.
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.aliBindStatus, R.id.wxBindStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aliBindStatus:
                // The label is not updated after removal; only the reply message is shown.
                BaseQuestStart.UserAlipayRemove(this);
                break;
            case R.id.wxBindStatus:
                BaseQuestStart.UserWechatRemove(this);
                break;
        }
    }
}
