/*
 * Static helpers that load a path into a view with Glide, choosing the RequestManager from
 * whatever context object the caller passes. Paths ending in .gif (any case) go either to
 * AlxGifHelper, when the view is a GifImageView, or to a Glide GIF request with source-only disk
 * caching. Other paths use full disk caching. The shorter overloads call load with placeholder 0
 * or the default head drawable.
 */
package com.obritor.common.boxing;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obritor.R;
import com.obritor.common.util.AlxGifHelper;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class GlideMediaLoader {
    public static void load(Object context, View imgview, String path, int def) {
        if (!String.valueOf(path).startsWith("http")) {
        }
        // The request is built before the GIF check, but the GifImageView branch never starts it.
        DrawableTypeRequest<String> drawableTypeRequest = with(context).load(path);

        // String.valueOf turns a null path into "null", so a null path takes the non-GIF branch
        // instead of throwing here.
        if (String.valueOf(path).toLowerCase().endsWith(".gif")) {
            if (imgview instanceof GifImageView) {
                AlxGifHelper.displayImage(path, (GifImageView) imgview, 500);

            } else {
                // into() casts the view to ImageView, so callers must pass an ImageView or a
                // subclass of it.
                drawableTypeRequest.asGif()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(def)
                        .into((ImageView) imgview);
            }
        } else {
            drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(def)
                    .into((ImageView) imgview);
        }

    }


    public static void load(Object context, View imgview, String path) {
        load(context, imgview, path, 0);
    }

    public static void loadGif(Object context, View imgview, String path) {

        // Unlike load, this treats the path as a local file rather than a URL or string model.
        DrawableTypeRequest<File> drawableTypeRequest = with(context).load(new File(path));

        if (String.valueOf(path).toLowerCase().endsWith(".gif")) {
            // For .gif paths the view must be a GifImageView. The same view is then also passed to
            // the Glide request below.
            AlxGifHelper.displayImage(path, (GifImageView) imgview, 0);

            drawableTypeRequest.asGif()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(0).listener(new RequestListener<File, GifDrawable>() {
                @Override
                public boolean onException(Exception e, File model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, File model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Returning true tells Glide the listener handled the resource, so Glide does
                    // not set it on the target. The false returned by onException keeps Glide's
                    // normal error handling.
                    return true;
                }
            })
                    .into((ImageView) imgview);
        } else {
            drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(0).into((ImageView) imgview);
        }
    }

    /**
     * Shows R.drawable.ic_def_head as the placeholder while the image loads.
     */
    public static void loadHead(Object context, View imgview, String path) {
        load(context, imgview, path, R.drawable.ic_def_head);
    }

    /**
     * Activity is checked before Context because every Activity is also a Context. Fragment here
     * is the support-library type. Any other object, including null, returns null, and the
     * callers' load() call then throws a NullPointerException.
     */
    static RequestManager with(Object context) {
        RequestManager glideRequests = null;
        if (context instanceof Activity) {
            glideRequests = Glide.with((Activity) context);
        } else if (context instanceof Fragment) {
            glideRequests = Glide.with((Fragment) context);

        } else if (context instanceof Context) {
            glideRequests = Glide.with((Context) context);
        }
        return glideRequests;
    }

}
