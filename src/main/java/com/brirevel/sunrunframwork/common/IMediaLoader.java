/*
 * Contract for loading an image URI into an ImageView, with callbacks for progress, completion
 * with the drawable, and failure with a message.
 */
package com.brirevel.sunrunframwork.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片加载
 */
public interface IMediaLoader {

    void displayImage(ImageView imageView, String uri, IMediaLoadeProgressListener listener);

    interface IMediaLoadeProgressListener {
        void onProgressUpdate(int current, int total);

        void onLoadingComplete(String imageUri, Drawable drawable);

        void onLoadingFailed(String failMsg);
    }
}
