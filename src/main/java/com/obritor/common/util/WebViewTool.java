package com.obritor.common.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
     * Keeps the links of a page inside the WebView.
     */
    public static class WebViewClientBase extends WebViewClient {
    }
}
