/*
 * Web page for online support. It reads the site and plan ids and the chat server base address
 * from the intent, applies WebViewTool's default settings and client, and loads the chat window
 * page.
 */
package com.obritor.home;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.util.WebViewTool;
import com.obritor.commonui.widget.titlebar.TitleBar;

/**
 * 在线客服: the chat server's visitor page for the site and plan passed as "site_id", "plan_id"
 * and "chat_server".
 */
public class VisitorClientActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_web);
        titleBar.setTitle("在线客服");
        // Missing ids default to 0 and still go into the query.
        int siteId = getIntent().getIntExtra("site_id", 0);
        int planId = getIntent().getIntExtra("plan_id", 0);
        String chatServer = getIntent().getStringExtra("chat_server");
        WebViewTool.webviewDefaultConfig(webView);
        webView.setWebViewClient(new WebViewTool.WebViewClientBase());
        // chat_server must be a base address without a trailing slash. For example, base S with
        // site 12 and plan 3 loads S/chatwindow.aspx?siteId=12&planId=3.
        webView.loadUrl(chatServer + "/chatwindow.aspx?siteId=" + siteId + "&planId=" + planId);
    }
}
