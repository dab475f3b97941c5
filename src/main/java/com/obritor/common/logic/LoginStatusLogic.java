/*
 * Gates screens on the login and VIP state read from Config. The two check methods show a toast
 * and return false unless the login info is valid and the user's vip_type is "2". attatchEmptyView
 * shows an overlay with a blurred background and a button leading to login or to the VIP page, and
 * hides it only when both conditions hold. Every method tests login before VIP, so a logged-out
 * user always gets the login prompt rather than the VIP one.
 */
package com.obritor.common.logic;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.quest.Config;
import com.obritor.main.LoginActivity;
import com.obritor.mine.VipPageActivity;
import com.obritor.mine.mode.SelfInfoBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 显示未登录差异状态
 */
public class LoginStatusLogic {

    /**
     * 检查搜索状态
     */
    public static boolean checkSearchStatus() {
        boolean result = false;
        if (!Config.getLoginInfo().isValid()) {
            UIUtils.shortM("您未登录, 请先登录");
        } else if (!"2".equals(Config.getUserInfo().vip_type)) {
            UIUtils.shortM("您不是VIP, 请升级VIP后搜索");
        } else {
            // Reached only when logged in and vip_type is exactly "2"; a null vip_type just fails
            // the test above, because equals is called on the literal.
            result = true;
        }
        return result;
    }

    /**
     * 检查登录状态
     */
    public static boolean checkStatus() {
        // Same checks in the same order as checkSearchStatus; only the VIP toast text differs.
        boolean result = false;
        if (!Config.getLoginInfo().isValid()) {
            UIUtils.shortM("您未登录, 请先登录");
        } else if (!"2".equals(Config.getUserInfo().vip_type)) {
            UIUtils.shortM("您不是VIP, 无法查看");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 绑定空视图检查
     *
     * @param contentView 内容视图
     * @param emptyView   遮罩视图
     */
    public static void attatchEmptyView(final View contentView, final View emptyView) {
        // User info is read before the login test, but it is only used in the VIP branch, which
        // runs after login is known to be valid.
        final SelfInfoBean userInfo = Config.getUserInfo();
        emptyView.setVisibility(View.VISIBLE);
        // The background of layEmpViewBg is cleared on every call, whichever branch follows.
        emptyView.findViewById(R.id.layEmpViewBg).setBackground(null);
        // Setting a listener makes the overlay clickable, so it consumes touches instead of
        // passing them to the views below.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防误触 do nothing
            }
        });
        if (!Config.getLoginInfo().isValid()) {
            emptyView.findViewById(R.id.tv_empty_text).setVisibility(View.GONE);
            View layLogin = emptyView.findViewById(R.id.layNoLogin);
            layLogin.setVisibility(View.VISIBLE);
            layLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's context must be an Activity for this cast to succeed.
                    CommonIntent.startActivity((Activity) v.getContext(), LoginActivity.class);
                }
            });
            ImageView imgMengban = ((ImageView) emptyView.findViewById(R.id.imgMengban));
            // Blurs a fixed drawable with radius 20 and sampling 2 into the mask image;
            // DiskCacheStrategy.ALL lets later overlays reuse the cached result from disk.
            Glide.with(emptyView.getContext()).load(R.drawable.web_test_bg).dontAnimate()
                    .bitmapTransform(new BlurTransformation(emptyView.getContext(), 20, 2))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgMengban);
        } else if (!"2".equals(userInfo.vip_type)) {
            emptyView.findViewById(R.id.tv_empty_text).setVisibility(View.GONE);
            View layLogin = emptyView.findViewById(R.id.layNoLogin);
            layLogin.setVisibility(View.VISIBLE);
            ImageView imgMengban = ((ImageView) emptyView.findViewById(R.id.imgMengban));
            TextView tvNologinTxt = ((TextView) emptyView.findViewById(R.id.tvNologinTxt));
            TextView tvNologinActionTxt = ((TextView) emptyView.findViewById(R.id.tvNologinActionTxt));
            // Relabels the shared prompt layout for the VIP case; the logged-out branch does not
            // set these texts.
            tvNologinTxt.setText("您不是VIP, 无法查看");
            tvNologinActionTxt.setText("去开通");
            layLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonIntent.startActivity((Activity) v.getContext(), VipPageActivity.class);
                }
            });
            Glide.with(emptyView.getContext()).load(R.drawable.web_test_bg).dontAnimate()
                    .bitmapTransform(new BlurTransformation(emptyView.getContext(), 20, 2))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgMengban);
        } else {
            // Both checks passed, so the overlay is hidden and the content below can be used.
            emptyView.setVisibility(View.GONE);
        }
    }

}
