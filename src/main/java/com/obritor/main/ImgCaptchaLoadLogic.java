/*
 * Links an account field to a captcha image so the image captcha loads for the typed phone number.
 * The image's click handler is the only loading path: it checks for 11 characters, then uses Glide
 * to load the URL built from the number and the captcha type. Typing the eleventh character, or
 * leaving the field, triggers that handler through performClick. The overload without a fragment
 * passes null, so its focus check always runs.
 */
package com.obritor.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.quest.BaseQuestStart;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class ImgCaptchaLoadLogic {

    public static void attach(final EditText editAccount, final ImageView imgCaptcha, final String imgCaptchaType) {
        attach(null, editAccount, imgCaptcha, imgCaptchaType);
    }

    public static void attach(final LBaseFragment fragment, final EditText editAccount, final ImageView imgCaptcha, final String imgCaptchaType) {
        imgCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any length other than 11 stops here with a toast, so clicking on an unfinished
                // number never requests an image.
                if (editAccount.length() != 11) {
                    UIUtils.shortM("手机号格式不正确");
                    return;
                }
                Glide.with(imgCaptcha.getContext()).load(BaseQuestStart.RegisterGetVerify(editAccount.getText().toString(), imgCaptchaType))
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                UIUtils.shortM("图片验证码加载失败!");
                                // Returning false lets Glide go on with its own failure handling
                                // after the toast.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                imgCaptcha.setImageDrawable(resource);
                                // Returning true tells Glide the result has been handled, which is
                                // why the drawable is set on the line above rather than by the
                                // target.
                                return true;
                            }
                        }).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imgCaptcha);

            }
        });

        editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editAccount.length() == 11) {
                    imgCaptcha.performClick();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // When a fragment is given, the check runs only while its isShow flag is set.
                if (fragment == null || fragment.isShow) {


                    if (!hasFocus) {
                        if (editAccount.isShown()) {
                            // Leaving the field with a number that is not 11 characters goes
                            // through the click handler, which shows the format toast. A number of
                            // exactly 11 characters already loaded its image through the text
                            // watcher.
                            if (editAccount.length() != 11) {
                                imgCaptcha.performClick();
                            }
                        }
                    }
                }
            }
        });
    }
}
