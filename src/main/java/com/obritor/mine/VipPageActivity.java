/*
 * VIP purchase screen. nofityUpdate dispatches replies by request code: one fills a three-column
 * grid of plans and selects the first plan, which shows its price as the total. Another opens the
 * payment library's activity with the pay type and order content. Pressing pay sends an order
 * request for the selected plan and pay type. The payment result is read in onActivityResult,
 * where success posts a user-update event. The plan and pay-type adapters hold the selections that
 * the order and payment steps read.
 */
package com.obritor.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.event.UserUpdateEvent;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.adapter.VipPayTypeAdapter;
import com.obritor.mine.adapter.VipTimeAdapter;
import com.obritor.mine.mode.VipInfoBean;
import com.quanwe.library.ui.WePaymentActivity;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import org.greenrobot.eventbus.EventBus;

public class VipPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.layHead)
    LinearLayout layHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlvTime)
    RecyclerView rlvTime;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.tvTotalMondy)
    TextView tvTotalMondy;
    @BindView(R.id.tvShoRecord)
    TextView tvShoRecord;
    @BindView(R.id.btnPay)
    QMUIRoundButton btnPay;

    /**
     * Its selected index decides both the number sent with the order and the pay-type extra given
     * to the payment activity.
     */
    private VipPayTypeAdapter payTypeAdapter;
    /**
     * Holds the plans; its selected index is the plan that is priced in the total and ordered on
     * pay.
     */
    private VipTimeAdapter vipTimeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_page);
        ButterKnife.bind(this);
        payTypeAdapter = new VipPayTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(payTypeAdapter);


        rlvTime.setLayoutManager(new GridLayoutManager(this, 3));
        vipTimeAdapter = new VipTimeAdapter();
        rlvTime.setAdapter(vipTimeAdapter);

        // Marks the tapped plan as selected and shows its money as the total; for example, a plan
        // with money 30 shows ￥30.
        vipTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vipTimeAdapter.setSelectIndex(position);
                tvTotalMondy.setText(String.format("￥%s", vipTimeAdapter.getItem(position).money));
            }
        });

        UIUtils.showLoadDialog(this);
        BaseQuestStart.VipShowVip(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // On status 1 the data is cast to VipInfoBean to fill the page; any other status only
            // shows the reply's message.
            case 1211382960:
                if (bean.status == 1) {
                    VipInfoBean vipInfoBean = (VipInfoBean) bean.Data();
                    setPageData(vipInfoBean);
                } else {
                    UIUtils.shortM(bean);
                }
                break;
            // On status 1 the payment activity is launched with request code 9, which
            // onActivityResult checks to recognise its result.
            case 1017477312:
                if (bean.status == 1) {
                    Intent intent = new Intent(this, WePaymentActivity.class);
                    int selectIndex = payTypeAdapter.getSelectIndex();
                    // Indexes 0 and 1 each pick one of the library's two pay-type values; any
                    // other index adds no pay-type extra.
                    if (selectIndex == 0) {
                        intent.putExtra("com.quanwe.library.paytype", "com.quanwe.library.alipay");
                    } else if (selectIndex == 1) {
                        intent.putExtra("com.quanwe.library.paytype", "com.quanwe.library.wxpay");
                    }

                    // The order content is the reply data's toString, passed as a string extra.
                    intent.putExtra("com.quanwe.library.order.content", bean.Data().toString());
                    startActivityForResult(intent, 9);
                } else {
                    UIUtils.shortM(bean);
                }

                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setPageData(VipInfoBean vipInfoBean) {
        vipTimeAdapter.setNewData(vipInfoBean.list);
        // Reuses the tap listener to select the first plan, so the selection and the total are set
        // by the same code as a real tap; that listener never reads the null view passed to it.
        BaseQuickAdapter.OnItemClickListener onItemClickListener = vipTimeAdapter.getOnItemClickListener();

        // Skipped when the list is empty, since item 0 would not exist, or when no listener is
        // set.
        if (!EmptyDeal.isEmpy(vipTimeAdapter.getData()) && onItemClickListener != null) {
            onItemClickListener.onItemClick(vipTimeAdapter, null, 0);
        }


    }

    @OnClick({R.id.tvShoRecord, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShoRecord:
                CommonIntent.startActivity(this, VipOrderRecordActivity.class);
                break;
            case R.id.btnPay:
                // The order uses the selected plan's id. The pay type is sent as index plus one,
                // so index 0 sends 1 and index 1 sends 2. Until a plan list has loaded (still on its
                // way, failed or empty) no plan is selected, and there is no order to make.
                VipInfoBean vipInfoBean = vipTimeAdapter.getItem(vipTimeAdapter.getSelectIndex());
                if (vipInfoBean == null) {
                    break;
                }
                UIUtils.showLoadDialog(that, "正在生成订单..");
                BaseQuestStart.VipCreateOrder(this, vipInfoBean.id, payTypeAdapter.getSelectIndex() + 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return is inspected; any other result code shows no message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9) {
                // Defaults to 0 when the extra is absent, which is not the success value.
                int result = data.getIntExtra("com.quanwe.library.result.staus", 0);
                Toast.makeText(this, data.getStringExtra("com.quanwe.library.result.msg"), Toast.LENGTH_SHORT).show();
                // 256 is the payment library's success status
                if (result == 256) {
                    Log.d("WePayDemoActivity", "成功");
                    // Posts a user-update event so subscribers elsewhere can refresh user data
                    // after a successful payment.
                    EventBus.getDefault().post(new UserUpdateEvent());
                } else {
                    Log.d("WePayDemoActivity", "失败");
                }
            }
        }
        // Passed on to the base class for every request code and result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
