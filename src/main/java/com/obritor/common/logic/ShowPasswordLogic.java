/*
 * Toggles an EditText between hidden and visible password input when an image is tapped. The state
 * lives in the anonymous listener and starts from defaultTextVisi. Each tap flips the state, sets
 * the matching input type and shows res[0] when hidden or res[1] when shown, so res needs at least
 * two entries.
 */
package com.obritor.common.logic;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class ShowPasswordLogic {

    public void registerListener(EditText editText, int[] res) {

    }

    /**
     * 注册事件
     *
     * @param editText        编辑框
     * @param handleImg       显示隐藏按钮
     * @param res             图片资源
     * @param defaultTextVisi 默认显示状态
     */
    public static void registerListener(final EditText editText, final ImageView handleImg, final int[] res, final boolean defaultTextVisi) {
        handleImg.setOnClickListener(new View.OnClickListener() {
            // Registering does not apply this initial state, so the caller must set the matching
            // input type and icon beforehand.
            boolean isShowPwd = defaultTextVisi;

            @Override
            public void onClick(View v) {
                if (isShowPwd) {
                    isShowPwd = false;
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    handleImg.setImageResource(res[0]);
                } else {
                    isShowPwd = true;
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    handleImg.setImageResource(res[1]);
                }
            }
        });
    }
}
