package com.obritor.common.util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows an animated GIF from a URL or file path.
 */
public class AlxGifHelper {

    public static void displayImage(String url, GifImageView gifImageView, int maxWidth) {
        Glide.with(gifImageView.getContext()).load(url).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(gifImageView);
    }
}
