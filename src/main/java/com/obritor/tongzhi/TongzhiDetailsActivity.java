/*
 * Shows one notice: onCreate puts up a loading dialog and requests the detail for the intent's
 * "id" extra, and the reply comes back into nofityUpdate under _MESSAGE_MESSAGE_DETAIL_CODE. A
 * good reply fills the title and time, then shows either the plain content text or, when
 * content_url is non-empty, hides the text view and loads that page into the WebView. Every
 * request code, handled or not, is passed on to the superclass afterwards.
 */
package com.obritor.tongzhi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.WebViewTool;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.tongzhi.mode.TongZhiDetails;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

/**
 * Notice detail for the "id" extra: title, time, and the content text, or the content_url page when
 * the notice has one.
 */
public class TongzhiDetailsActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.webContent)
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhi_details);
        UIUtils.showLoadDialog(that);
        BaseQuestStart.MessageMessageDetail(this, getIntent().getStringExtra("id"));
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._MESSAGE_MESSAGE_DETAIL_CODE:
                TongZhiDetails info = bean.Data();
                // A status other than 1 or missing data only shows the bean's message; the views
                // stay empty and the break still reaches the super call below.
                if (bean.status != 1 || info == null) {
                    UIUtils.shortM(bean);
                    break;
                }
                tvTitle.setText(info.title);
                tvTime.setText(info.addtime);
                // Exactly one of the two content views is used: the text when there is no URL,
                // otherwise the web page.
                if (EmptyDeal.isEmpy(info.content_url)) {
                    tvContent.setText(info.content);
                } else {
                    // The text view is hidden so the web page takes its place.
                    tvContent.setVisibility(View.GONE);
                    webContent.setVisibility(View.VISIBLE);
                    WebViewTool.webviewDefaultConfig(webContent);
                    webContent.loadUrl(info.content_url);
                }
                break;
        }
        // Runs for failed replies and other request codes too, after this activity's own handling.
        super.nofityUpdate(requestCode, bean);
    }
}
