package com.obritor.common.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * The app's web page settings.
 */
public class WebViewTool {

    public static void webviewDefaultConfig(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Keeps the links of a page inside the WebView and closes the loading dialog once the page
     * has loaded.
     */
    public static class WebViewClientBase extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            UIUtils.cancelLoadDialog();
        }
    }
}
