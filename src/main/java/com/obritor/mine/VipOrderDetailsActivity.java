/*
 * Shows the details of one VIP order. onCreate reads the order id from the launching intent, shows
 * a loading dialog and starts a detail request. Replies come back through nofityUpdate. For the
 * matching code it fills six text views from the returned record when the status is 1, and
 * otherwise shows the reply's message.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.mode.VipRecordBean;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class VipOrderDetailsActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvAddtime)
    TextView tvAddtime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * Taken from the "order_id" intent extra; it is null if the launcher did not set it, and it is
     * sent in the request as is.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_page);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        UIUtils.showLoadDialog(this, "获取中..");
        BaseQuestStart.VipDetail(this, order_id);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Replies with other codes skip the switch; every reply, matched or not, still goes to the
        // base class afterwards.
        switch (requestCode) {
            case -1194243686:
                if (bean.status == 1) {
                    setPageData(((VipRecordBean)bean.Data()));
                } else {
                    UIUtils.shortM(bean);
                }
                break;
        }

        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Copies each record field straight into its text view with no formatting, so the values
     * appear exactly as they are held in the record.
     */
    private void setPageData(VipRecordBean data) {
        tvOrderNo.setText(data.order_no);
        tvAddtime.setText(data.add_time);
        tvPayTime.setText(data.pay_time);
        tvMoney.setText(data.money_real);
        tvContent.setText(data.content);
        tvStatus.setText(data.status_title);
    }
}
