/*
 * Shows one winning-bid record, fetched by the "id" intent extra. The content stays hidden and a
 * loading dialog shows until CompanyAchievementDetail answers. On status 1, setPageData fills the
 * text fields, reveals the content and loads content_url into the WebView. Any other status shows
 * the server message and closes the page. A second loading dialog covers the web page load and is
 * closed in onPageFinished. Downloads started in the page are handed to CommonIntent.OpenUrl.
 */
package com.obritor.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.WebViewTool;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.mode.ZhongBiaoDetails;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

public class ZhongbiaoInfoPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.layContent)
    View layContent;

    @BindView(R.id.imgBid)
    ImageView imgBid;

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;

    @BindView(R.id.tvJianZhaoRen)
    TextView tvJianZhaoRen;

    @BindView(R.id.tvRegNum)
    TextView tvRegNum;

    @BindView(R.id.tvBidMoney)
    TextView tvBidMoney;

    @BindView(R.id.tvBidDate)
    TextView tvBidDate;

    @BindView(R.id.tvSource)
    TextView tvSource;

    @BindView(R.id.tvCompany)
    TextView tvCompany;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongbiao_info_page);
        ButterKnife.bind(this);
        // INVISIBLE keeps the layout's space but hides the empty fields until data arrives.
        layContent.setVisibility(View.INVISIBLE);
        UIUtils.showLoadDialog(that, "加载中..");
        // If the launching intent has no "id" extra, getStringExtra passes null here.
        BaseQuestStart.CompanyAchievementDetail(this, getIntent().getStringExtra("id"));
    }

    /**
     * 网络通信回调
     */
    public void nofityUpdate(final int what, final BaseBean beanMsg) {
        switch (what) {
            case BaseQuestConfig._COMPANY_ACHIEVEMENT_DETAIL_CODE:
                if (beanMsg.status == 1) {
                    ZhongBiaoDetails appCommModel = beanMsg.Data();
                    setPageData(appCommModel);
                } else{
                    UIUtils.shortM(beanMsg);
                    // A failed fetch closes the page instead of leaving an empty screen.
                    finish();
                }
                break;
            default:
                break;
        }
        super.nofityUpdate(what, beanMsg);
    }

    /**
     * Runs only for a status-1 answer; it fills the fields first, then sets up and loads the
     * WebView.
     */
    private void setPageData(ZhongBiaoDetails zhongBiaoDetails) {
        tvProjectName.setText(zhongBiaoDetails.project_name);
        tvJianZhaoRen.setText(zhongBiaoDetails.constructor_name);
        tvRegNum.setText(zhongBiaoDetails.reg_num);
        tvBidMoney.setText(zhongBiaoDetails.bid_amount);
        tvBidDate.setText(zhongBiaoDetails.bid_date);
        tvSource.setText(zhongBiaoDetails.website_name);
        tvCompany.setText(zhongBiaoDetails.company_name);

        // Revealed before the web content loads, so the text fields show while the page is still
        // loading.
        layContent.setVisibility(View.VISIBLE);
        // Default settings go in before the clients below, so the clients set here are the ones in
        // effect.
        WebViewTool.webviewDefaultConfig(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!EmptyDeal.isEmpy(title) && titleBar != null)
                    ;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the WebView; the URL is passed to
                // CommonIntent.OpenUrl.
                CommonIntent.OpenUrl(that, url);
            }
        });
        webView.setWebViewClient(new WebViewTool.WebViewClientBase() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog shown just before loadUrl.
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
        // A new dialog covers the web page load; onPageFinished above cancels it.
        UIUtils.showLoadDialog(this);
        // Loading comes last, so every client and listener is in place before navigation starts.
        webView.loadUrl(zhongBiaoDetails.content_url);
    }
}
