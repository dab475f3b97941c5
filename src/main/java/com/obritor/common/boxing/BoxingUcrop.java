package com.obritor.common.boxing;

import android.content.Context;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;

/**
 * Picture picker set-ups.
 */
public class BoxingUcrop {

    /**
     * One picture, for the avatar.
     */
    public static BoxingConfig headImgConfig(Context context) {
        return new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
    }

    /**
     * Up to maxCount pictures; start(...) opens the picker.
     */
    public static Boxing multiImgConfig(Context context, int maxCount) {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).withMaxCount(maxCount);
        return Boxing.of(config).withIntent(context, BoxingActivity.class);
    }
}
