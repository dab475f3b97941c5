/*
 * Sends a web-page share to a named ShareSDK platform: showShare looks the platform up by name,
 * copies the four ShareBean fields into ShareParams and starts the share, with the listener
 * receiving the outcome.
 */
package com.obritor.common.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a web page to one ShareSDK platform.
 */
public class ShareHelper {

    public static void showShare(Context context, ShareBean shareBean, String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Unknown platform name: returns silently and the listener is never called.
        if (platform == null) return;
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareBean.title);
        params.setText(shareBean.content);
        params.setUrl(shareBean.url);
        // The link is set both as the page URL and as the title link.
        params.setTitleUrl(shareBean.url);
        params.setImageUrl(shareBean.imgUrl);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }

    public static class ShareBean {
        public String title;
        public String content;
        public String url;
        public String imgUrl;

        public ShareBean(String title, String content, String url, String imgUrl) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.imgUrl = imgUrl;
        }
    }
}
