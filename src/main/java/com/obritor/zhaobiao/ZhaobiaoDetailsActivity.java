/*
 * Shows one bid notice: header fields plus a body page loaded in a WebView. Each onResume shows a
 * loading dialog and requests the detail by the "id" extra. nofityUpdate passes the returned info
 * to setPageData, which configures the WebView, loads content_url, fills the title, dates, area,
 * amount and source, and reveals layContent. A second loading dialog is shown before loadUrl and
 * closed when the page finishes.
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
import com.obritor.zhaobiao.mode.ZhaobiaoInfo;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

public class ZhaobiaoDetailsActivity extends LBaseActivity{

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIUtils.showLoadDialog(this);
        // Because this runs in onResume, the detail is requested again, and setPageData runs
        // again, each time the screen comes back to the foreground.
        BaseQuestStart.BidBidDetail(this,getIntent().getStringExtra("id") );
    }
    /**
     * Returns at once on null, so layContent stays as the layout declares it and the WebView loads
     * nothing.
     */
    private void setPageData(final ZhaobiaoInfo objInfo, WebView webView) {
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

        tvTitle.setText(objInfo.title);
        // Begin and end values are joined with a hyphen as given: begin "a" and end "b" produce
        // "招标时间：a-b".
        tvTime.setText(TestTool.format("招标时间：%s-%s", objInfo.begin_date, objInfo.end_date));
        // Province and city are joined with no separator.
        tvArea.setText(TestTool.format("招标区域：%s%s", objInfo.province_text, objInfo.city_text));
        // The amount is shown exactly as received after a yuan sign, with no number formatting; an
        // amount of 5000 shows as "招标金额：￥5000".
        tvMoney.setText(TestTool.format("招标金额：￥%s", objInfo.money));
        tvSource.setText(TestTool.format("%s",objInfo.website_name));
        layContent.setVisibility(View.VISIBLE);
        tvSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source link opens only when LoginStatusLogic.checkStatus() returns true;
                // otherwise the tap does nothing here.
                if (LoginStatusLogic.checkStatus()) {
                    CommonIntent.startAboutWebActivity(that,objInfo.link_url);
                }
            }
        });
        LoginStatusLogic.attatchEmptyView(webView, findViewById(R.id.layEmptyContent));
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._BID_BID_DETAIL_CODE:
                // The generic result of bean.Data() is taken as ZhaobiaoInfo from the setPageData
                // parameter type.
                setPageData(bean.Data(),webContent);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }
}
