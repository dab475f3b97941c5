/*
 * Shows a web page in a WebView whose starting address is passed in the "loadUrl" argument by
 * newInstance. onViewCreated calls setPageData, which applies WebViewTool's defaults and installs
 * a client, then reads the argument and loads it. The client keeps only that exact address in this
 * view and sends every other navigation to a separate web activity. Whenever onVisible fires, the
 * stored address is loaded again.
 */
package com.obritor.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.event.MessageEvent;
import com.obritor.common.util.WebViewTool;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.bean.BaseBean;

import org.greenrobot.eventbus.Subscribe;

public class BrandFragment extends LBaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds a default until setPageData replaces it with the argument. The client compares against
     * this field each time a navigation happens, not when the client is created.
     */
    String loadUrl = "http://www.demo-site.example";

    private void setPageData() {

        WebViewTool.webviewDefaultConfig(webView);

        WebViewClient wvc = new WebViewTool.WebViewClientBase() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /**
                 对进入首页的url 使用lwebview加载
                 */

                if (loadUrl.equals(url))
                    return super.shouldOverrideUrlLoading(view, url);
                // Any other address, such as a link tapped in the page, opens in the about-web
                // activity with an empty title. Returning true keeps this WebView on its current
                // page.
                CommonIntent.startAboutWebActivity(that, url, "");
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        };
        webView.setWebViewClient(wvc);
        // This runs after the client is installed. That is fine because the client reads loadUrl
        // only later, when a navigation occurs, and by then it holds the argument value.
        loadUrl = getArguments().getString("loadUrl");
        webView.loadUrl(loadUrl);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageData();

    }


    public static BrandFragment newInstance(String loadUrl) {
        BrandFragment fragment = new BrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", loadUrl);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_brand;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        super.nofityUpdate(requestCode, bean);
    }

    @Subscribe
    public void eventBusMethod(MessageEvent messageEvent) {

    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Loads the stored address again each time the fragment becomes visible. This returns the
        // view to the starting page even if the user had navigated inside it.
        reloadUrl(loadUrl);
    }

    /**
     * 刷新网页
     */
    public void reloadUrl(String url) {
        // Skips the load while the view is not yet bound, when webView is still null.
        if (webView != null && loadUrl != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class inflated from getLayoutRes.
        // onViewCreated runs after this returns, so webView is ready when setPageData uses it.
        ButterKnife.bind(this, view);
        return view;
    }
}
