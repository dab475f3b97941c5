/*
 * Shows a page in a WebView, taking the "url" intent extra either as a web address when it starts
 * with "http" or as inline HTML, and the "title" extra as the first title. setPageData configures
 * the view. It installs a chrome client that swaps in the page's own title while needAutoTitle is
 * true, a download listener that passes links to CommonIntent.OpenUrl, and a client that logs URL
 * loads. Back presses, from the title bar or the system, step through the WebView history before
 * the activity closes.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.util.WebViewTool;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;

public class AboutWebActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.webView)
    WebView webView;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_web);

        // May be a web address or raw HTML markup; the branch at the end of setPageData decides
        // which.
        url = getIntent().getStringExtra("url");
        titleBar.setTitle(getIntent().getStringExtra("title"));
        setPageData();
    }

    /**
     * Cleared when url is treated as inline HTML, so a title reported by that markup does not
     * replace the title given in the intent.
     */
    boolean needAutoTitle=true;
    private void setPageData() {
        WebViewTool.webviewDefaultConfig(webView);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Empty titles are skipped, so the intent title stays until the page reports a
                // real one.
                if (needAutoTitle && !EmptyDeal.isEmpy(title) && titleBar != null) {
                    titleBar.setTitle(title);
                }

            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // The WebView does not download anything itself; the link is handed to
                // CommonIntent.OpenUrl with this activity as context.
                CommonIntent.OpenUrl(that, url);
            }
        });

        webView.setWebViewClient(new WebViewTool.WebViewClientBase() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (titleBar == null) {

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String ovverUrl) {
                Logger.E("UrlLoading资源加载: " + ovverUrl);
                return super.shouldOverrideUrlLoading(view, ovverUrl);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                String.valueOf(url);
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Logger.E("资源加载: " + url);
                String.valueOf(url);
                super.onLoadResource(view, url);
            }
        });
        UIUtils.showLoadDialog(this);
        // String.valueOf turns a missing extra into the text "null", so a null url does not throw
        // here and falls into the HTML branch. A value beginning "https" also matches the "http"
        // prefix.
        if (String.valueOf(url).startsWith("http")) {
            webView.loadUrl(url);
        } else {
            // Must be cleared before loadData so onReceivedTitle for this content is ignored.
            needAutoTitle = false;
            webView.loadData(url, "text/html; charset=UTF-8",null);
        }
        titleBar.setLeftAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    @Override
    public void onBackPressed() {
        // With history, for example after following a link, back returns to the previous page; the
        // activity closes only when there is nothing to go back to.
        if (webView != null && webView.canGoBack()) {

            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

}
