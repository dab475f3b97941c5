/*
 * Shows one winning-bid result using the same layout as the bid-notice details screen, with
 * different text in its fields. Each onResume shows a loading dialog and requests the result by
 * the "id" extra. nofityUpdate passes the returned details to setPageData, which configures the
 * WebView, loads content_url and fills the fields. The time view shows the award date, the area
 * view shows the winning company and the amount view shows the bid-notice URL. Both the amount and
 * source views open web pages, but only for a logged-in state.
 */
package com.obritor.zhaobiao;

import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.logic.LoginStatusLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.TestTool;
import com.obritor.common.util.WebViewTool;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.mode.ZhongBiaoDetails;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

public class ZhongbiaoDetailsActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.layContent)
    View layContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaobiao_details);
        ButterKnife.bind(this);
        // The screen title is fixed here once. The reused layout would otherwise keep whatever
        // title it declares.
        titleBar.setTitle("中标详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIUtils.showLoadDialog(this);

        // Because this runs in onResume, the result is requested again, and setPageData runs
        // again, each time the screen returns to the foreground.
        BaseQuestStart.BidwinningAchievementDetail(this,getIntent().getStringExtra("id") );
    }
    /**
     * Returns at once on null, so layContent stays as the layout declares it and the WebView loads
     * nothing.
     */
    private void setPageData(final ZhongBiaoDetails objInfo, WebView webView) {
        if (objInfo == null) {
            return;
        }
        // WebView setup runs on every call, so a repeated response registers new clients and
        // reloads the page.
        WebViewTool.webviewDefaultConfig(webView);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, final String title) {
                super.onReceivedTitle(view, title);
                if (!EmptyDeal.isEmpy(title)&&titleBar!=null){
                }
            }
        });
        // Downloads are not handled inside the WebView; the URL is passed to CommonIntent.OpenUrl
        // instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                CommonIntent.OpenUrl(that,url);
            }
        });
        webView.setWebViewClient(new WebViewTool.WebViewClientBase() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with the showLoadDialog call made just before loadUrl.
                UIUtils.cancelLoadDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String ovverUrl) {
                return super.shouldOverrideUrlLoading(view, ovverUrl);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        UIUtils.showLoadDialog(this);
        webView.loadUrl(objInfo.content_url);
        // The left title-bar action goes through onBackPressed, so the normal back handling runs.
        titleBar.setLeftAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvTitle.setText(objInfo.project_name);
        tvTime.setText(TestTool.format("中标时间：%s", objInfo.bid_date));
        // The area view from the shared layout holds the winning company here, as in "中标单位：name".
        tvArea.setText(TestTool.format("中标单位：%s", objInfo.company_name));
        // The amount view from the shared layout holds the bid-notice URL as plain text, and the
        // click listener below opens that same URL.
        tvMoney.setText(TestTool.format("招标公告：%s", objInfo.bid_url));
        tvSource.setText(TestTool.format("%s",objInfo.website_name));
        layContent.setVisibility(View.VISIBLE);
        // Opens bid_url only when checkStatus() returns true. The empty string third argument is
        // passed as given.
        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginStatusLogic.checkStatus()) {
                    CommonIntent.startAboutWebActivity(that,objInfo.bid_url,"");
                }
            }
        });
        // Opens website_url, not the displayed website_name, and again only when checkStatus()
        // returns true.
        tvSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginStatusLogic.checkStatus()) {
                    CommonIntent.startAboutWebActivity(that,objInfo.website_url,"");
                }
            }
        });
        LoginStatusLogic.attatchEmptyView(webView, findViewById(R.id.layEmptyContent));
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._BIDWINNING_ACHIEVEMENT_DETAIL_CODE:
                // The generic result of bean.Data() is taken as ZhongBiaoDetails from the
                // setPageData parameter type.
                setPageData(bean.Data(),webContent);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }
}
