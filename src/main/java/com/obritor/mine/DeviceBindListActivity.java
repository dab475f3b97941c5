/*
 * Lists the devices bound to the account in one list without paging, and lets the user unbind one
 * after confirming. PageLimitDelegate still drives loading: loadData sends UserTerminal, and the
 * _USER_TERMINAL_CODE reply is handed to the delegate. A child click on a row opens a confirm
 * dialog whose submit sends UserTerminalRemove with that row's id. A successful removal reply
 * calls refreshPage and shows the reply message.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.dialog.MessageTipDialog;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.adapter.DeviceBindAdapter;
import com.obritor.mine.mode.BindDeviceInfo;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.util.List;

/**
 * 设备绑定列表
 */
public class DeviceBindListActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device_list);
        // Final so the dialog's submit listener can read the row from it.
        final DeviceBindAdapter deviceBindAdapter = new DeviceBindAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        pageLimitDelegate.attach(refreshLayout, recyclerView, deviceBindAdapter);
        GetEmptyViewUtils.bindEmptyView(this, deviceBindAdapter, 0, "暂无数据", true);
        // Paging is off because the terminal query takes no page number.
        pageLimitDelegate.setPageEnable(false);
        deviceBindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                MessageTipDialog.newInstance()
                        .setContentTxt("确定解绑?")
                        .setOnSubmitAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read when the user confirms, using the position
                                // captured at the child click.
                                BindDeviceInfo item = deviceBindAdapter.getItem(position);
                                UIUtils.showLoadDialog(that, "解绑中..");
                                // item.id names the device to unbind; the reply returns under
                                // _USER_TERMINAL_REMOVE_CODE.
                                BaseQuestStart.UserTerminalRemove(that, item.id);
                            }
                        })
                        .show(getSupportFragmentManager(), "MessageTipDialog");
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._USER_TERMINAL_CODE: {
                // Only a successful reply replaces the list; a failure leaves the current rows.
                if (bean.status == 1) {
                    List<BindDeviceInfo> list = bean.Data();
                    pageLimitDelegate.setData(list);
                }
                break;
            }
            case BaseQuestConfig._USER_TERMINAL_REMOVE_CODE: {
                // The list is refreshed and the message shown only on success.
                if (bean.status == 1) {
                    //解绑成功
                    pageLimitDelegate.refreshPage();
                    UIUtils.shortM(bean);
                }
                break;
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored, since paging is disabled in onCreate.
        BaseQuestStart.UserTerminal(this);
    }
}
