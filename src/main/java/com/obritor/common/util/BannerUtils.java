/*
 * Fills a ConvenientBanner with one page per item: the holder creator builds a centre-cropped
 * ImageView for each page, and UpdateUI loads that page's item as a URL through GlideMediaLoader;
 * turning starts only when asked.
 */
package com.obritor.common.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.obritor.common.boxing.GlideMediaLoader;

import java.util.List;

/**
 * Banner of network pictures: each item's toString() is its picture URL.
 */
public class BannerUtils {

    public static void setNetBanner(ConvenientBanner banner, List<?> items, boolean autoTurn) {
        banner.setPages(new CBViewHolderCreator<Holder<Object>>() {
            @Override
            public Holder<Object> createHolder() {
                return new Holder<Object>() {
                    // Set in createView and used by UpdateUI of the same holder, so createView
                    // must run first.
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, Object data) {
                        // String.valueOf turns a null item into the text null rather than
                        // throwing.
                        GlideMediaLoader.load(context, imageView, String.valueOf(data));
                    }
                };
            }
        }, items);
        if (autoTurn) {
            // Pages switch every 3000 ms, that is every three seconds.
            banner.startTurning(3000);
        }
    }
}
