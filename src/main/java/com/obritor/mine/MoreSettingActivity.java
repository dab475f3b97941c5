/*
 * Settings menu screen: each row tap is dispatched by view id in onViewClicked to open a page,
 * clear the cache, place a call, check for a new version or log out. The cache row and version row
 * are filled in onCreate, and the cache size is read again after clearing. The version check is
 * asynchronous: the request started on tap reports back through nofityUpdate, which hands a
 * successful result to checkUpData. Phone calls go through simplePermissionLogic, which depends on
 * onRequestPermissionsResult forwarding the system's answer to it.
 */
package com.obritor.mine;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonApp;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.dialog.MessageTipDialog;
import com.obritor.common.logic.SimplePermissionLogic;
import com.obritor.common.model.ApkVersion;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.LoginUtil;
import com.obritor.common.util.UpdateUtils;
import com.obritor.commonui.widget.dialog.QMUITipDialog;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.main.LoginActivity;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.AppUtils;
import com.brirevel.sunrunframwork.utils.DataCleanManager;
import com.brirevel.sunrunframwork.view.ItemView;

public class MoreSettingActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.itemQiye)
    ItemView itemQiye;
    @BindView(R.id.itemFeedback)
    ItemView itemFeedback;
    @BindView(R.id.itemSetting)
    ItemView itemSetting;
    @BindView(R.id.itemClear)
    ItemView itemClear;
    @BindView(R.id.itemVersion)
    ItemView itemVersion;
    @BindView(R.id.btnExit)
    TextView btnExit;
    @BindView(R.id.itemChanpin)
    ItemView itemChanpin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_setting_page);
        ButterKnife.bind(this);
        // Shows the current cache size and app version as right-hand text; ButterKnife.bind must
        // run first or these fields are still null.
        itemClear.setRightText(DataCleanManager.getTotalCacheSize(that));
        itemVersion.setRightText(AppUtils.getVersionName(that));
    }

    /**
     * itemTelphone is listed here without a bound field, so its click is wired by id only. Its
     * number is read from the clicked view's tag.
     */
    @OnClick({R.id.itemQiye, R.id.btnExit, R.id.itemFeedback,
            R.id.itemSetting, R.id.itemClear, R.id.itemTelphone,
            R.id.itemVersion, R.id.itemChanpin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemChanpin:
                CommonIntent.startAboutWebActivity(that, BaseQuestConfig.SERVICE_INDEX, "产品介绍");
                break;
            case R.id.itemQiye:
                CommonIntent.startAboutWebActivity(that, BaseQuestConfig.SERVICE_PRODUCT, "企业信息");
                break;
            case R.id.itemFeedback:
                CommonIntent.startActivity(that, FeedbackPageActivity.class);
                break;
            case R.id.itemSetting:
                CommonIntent.startActivity(that, SettingPageActivity.class);
                break;
            case R.id.itemClear:
                // Both dialogs are built up front so the task callbacks can close one and show the
                // other.
                final QMUITipDialog tipDialog = new QMUITipDialog.Builder(that)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在清理缓存")
                        .create();
                final QMUITipDialog successDialog = new QMUITipDialog.Builder(that)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord("清理成功")
                        .create();
                tipDialog.show();
                // task() does the clearing, and update() closes the loading tip, shows the success
                // tip and re-reads the cache size; 1000 is handed to runTask as its second
                // argument.
                AHandler.runTask(new AHandler.Task() {

                    @Override
                    public void task() {
                        super.task();
                        DataCleanManager.clearAllCache(that);
                    }

                    @Override
                    public void update() {
                        super.update();
                        tipDialog.cancel();
                        successDialog.showDealy(500, 2000);
                        // The callback can arrive after the user has left the screen, so the row
                        // is only updated while the activity is not finishing.
                        if (!isFinishing()) {
                            itemClear.setRightText(DataCleanManager.getTotalCacheSize(that));
                        }
                    }
                }, 1000);
                break;
            case R.id.itemTelphone:
                // The tag is turned into text with "" +, so a null tag yields the string "null"
                // rather than throwing.
                MessageTipDialog.newInstance().setContentTxt("" + view.getTag()).setRightBtnTxt("呼叫").setOnSubmitAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call starts only from onGrant, after CALL_PHONE is granted; on
                        // denial a short message is shown and nothing is dialed.
                        simplePermissionLogic.requestPermissions(that, new SimplePermissionLogic.PermissionsResult() {
                            @Override
                            public void onGrant() {
                                CommonIntent.StartCall2Intent(that, "" + view.getTag());
                            }

                            @Override
                            public void onDenied() {
                                UIUtils.shortM("权限被拒");
                            }
                        }, Manifest.permission.CALL_PHONE);
                    }
                }).show(getSupportFragmentManager(), "MessageTipDialog");
                break;
            case R.id.itemVersion:
                UIUtils.showLoadDialog(that);
                // The reply to this request arrives later in nofityUpdate under
                // _INDEX_CHECK_VERSION_CODE.
                BaseQuestStart.IndexCheckVersion(this);
                break;
            case R.id.btnExit:
                MessageTipDialog.newInstance().setContentTxt("是否退出登录").setOnSubmitAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login state is cleared before the login screen is started.
                        LoginUtil.exitLogin(that);
                        CommonIntent.startActivity(that, LoginActivity.class);
                    }
                }).show(getSupportFragmentManager(), "MessageTipDialog");
                break;
        }
    }


    protected void checkUpData(final ApkVersion apkversion) {
        // Passes the app-wide instance to checkUpdate, while update() gets the activity. An update
        // is started only when the callback reports true, and cancel does nothing.
        UpdateUtils.checkUpdate(CommonApp.getInstance(), apkversion, new UpdateUtils.UpdateCallback() {
            @Override
            public void result(boolean update) {
                if (update) {
                    UpdateUtils.update(that, apkversion);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // version check request
            case BaseQuestConfig._INDEX_CHECK_VERSION_CODE:
                // Status 1 is treated as success: Data() supplies the ApkVersion for checkUpData.
                // Any other status just shows the bean's message.
                if (bean.status == 1) {
                    ApkVersion apkverion = bean.Data();
                    checkUpData(apkverion);
                } else
                    UIUtils.shortM(bean);
                break;
        }
        // super is called for every request code, after the local handling.
        super.nofityUpdate(requestCode, bean);
    }


    /**
     * Held for the activity's lifetime so the request started from the call dialog and the result
     * delivered to onRequestPermissionsResult reach the same object.
     */
    SimplePermissionLogic simplePermissionLogic = new SimplePermissionLogic();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so simplePermissionLogic can answer the pending request with onGrant or
        // onDenied.
        simplePermissionLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
