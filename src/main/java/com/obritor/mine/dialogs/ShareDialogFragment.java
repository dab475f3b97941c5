/*
 * A share dialog with four platform rows. Callers create it with newInstance, set title, text,
 * link, image and visibility flags through chained setters, then show it. When the view is
 * created, the flag array shows or hides each row, and any tap on the root view closes the dialog.
 * Tapping a platform icon packs the four stored strings into a ShareHelper bean and calls
 * ShareHelper.showShare with that platform's name, then dismisses. The flags must be set before
 * the view is created; the share strings are read only when an icon is clicked.
 */
package com.obritor.mine.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.obritor.R;
import com.obritor.common.base.LBaseDialogFragment;
import com.obritor.common.util.ShareHelper;

import java.util.HashMap;

public class ShareDialogFragment extends LBaseDialogFragment {
    @BindView(R.id.ivWechat)
    ImageView ivWechat;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.layWechat)
    LinearLayout layWechat;
    @BindView(R.id.ivSina)
    ImageView ivSina;
    @BindView(R.id.tvSina)
    TextView tvSina;
    @BindView(R.id.laySina)
    LinearLayout laySina;
    @BindView(R.id.ivQZone)
    ImageView ivQZone;
    @BindView(R.id.tvQZone)
    TextView tvQZone;
    @BindView(R.id.layQZone)
    LinearLayout layQZone;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.layQQ)
    LinearLayout layQQ;
    Unbinder unbinder;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImgUrl;
    /**
     * Indexed in the order QQ, Wechat, Sina, QZone used by onViewCreated, not in field order, so
     * by default only the QQ and Wechat rows show; for example {false, true, true, false} shows
     * Wechat and Sina.
     */
    boolean[] isShows = {true, true, false, false};

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap that reaches the root view closes the dialog; dismissAllowingStateLoss lets this
        // run even after the host has saved its state.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // This order must match isShows, since the loop reads isShows[i] for each of the four
        // rows; an array shorter than four throws ArrayIndexOutOfBoundsException.
        View[] views = new View[]{layQQ, layWechat, laySina, layQZone};
        for (int i = 0; i < views.length; i++) {
            View lay = views[i];
            lay.setVisibility(isShows[i] ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_shared;
    }

    public static ShareDialogFragment newInstance() {
        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public ShareDialogFragment setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareDialogFragment setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }


    public ShareDialogFragment setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public ShareDialogFragment setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
        return this;
    }

    @OnClick({R.id.ivWechat, R.id.ivSina, R.id.ivQZone, R.id.ivQQ})
    public void onViewClicked(View view) {
        // Every callback is empty, so the share's success, failure or cancel has no effect here.
        PlatformActionListener actionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        };
        // The bean is built at click time, so setter calls made after the dialog is shown still
        // apply; unset fields are passed as null.
        ShareHelper.ShareBean shareBean = new ShareHelper.ShareBean(shareTitle, shareContent, shareUrl, shareImgUrl);
        switch (view.getId()) {
            case R.id.ivWechat:
                ShareHelper.showShare(that, shareBean, Wechat.NAME, actionListener);
                break;
            case R.id.ivSina:
                ShareHelper.showShare(that, shareBean, SinaWeibo.NAME, actionListener);
                break;
            case R.id.ivQZone:
                ShareHelper.showShare(that, shareBean, QZone.NAME, actionListener);
                break;
            case R.id.ivQQ:
                ShareHelper.showShare(that, shareBean, QQ.NAME, actionListener);
                break;
        }
        // Runs after every click routed here, right after the hand-off and whatever the share
        // outcome.
        dismissAllowingStateLoss();
    }

    /**
     * Keeps the caller's array itself; it needs at least four entries and only takes effect if set
     * before onViewCreated.
     */
    public ShareDialogFragment setIsShows(boolean[] isShows) {
        this.isShows = isShows;
        return this;
    }
}
