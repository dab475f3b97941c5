/*
 * Loads an image URI into an ImageView with Glide, tied to the view's context, and reports
 * completion or failure to the optional listener; this loader never calls onProgressUpdate.
 */
package com.brirevel.sunrunframwork.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 用 Glide 加载图片
 */
public class DefaultMediaLoader implements IMediaLoader {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final DefaultMediaLoader INSTANCE = new DefaultMediaLoader();

    public static DefaultMediaLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void displayImage(ImageView imageView, final String uri, final IMediaLoadeProgressListener listener) {
        Glide.with(imageView.getContext()).load(uri).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (listener != null) listener.onLoadingFailed(String.valueOf(e));
                // Returning false lets Glide go on with its own failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                if (listener != null) listener.onLoadingComplete(model, resource);
                // Returning false lets Glide still set the drawable on the ImageView after the
                // listener has been told.
                return false;
            }
        }).into(imageView);
    }
}
