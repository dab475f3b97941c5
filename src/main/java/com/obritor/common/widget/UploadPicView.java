/*
 * Grid of picture tiles with the "+" tile last: setImageUrls inserts a cropped ImageView for each
 * path just before the "+" tile and records the path, getImageCount counts recorded paths, and
 * getImageFiles returns those that are not remote. Clicks on "+" go to the listener set with
 * setOnAddBtnListener.
 */
package com.obritor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obritor.common.boxing.GlideMediaLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures to upload, four a row, and a "+" tile that asks for more (setOnAddBtnListener).
 */
public class UploadPicView extends GridLayout {
    /**
     * Paths in the order added, matching the picture tiles before the "+" tile.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private final TextView addBtn;
    private final int size;

    public UploadPicView(Context context) {
        this(context, null);
    }

    public UploadPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        // 72 dp in pixels, used as both width and height of every tile.
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        addBtn = new TextView(context);
        addBtn.setText("+");
        addBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addBtn.setGravity(Gravity.CENTER);
        addBtn.setBackgroundColor(0xffeeeeee);
        addView(addBtn, tile());
    }

    private LayoutParams tile() {
        LayoutParams lp = new LayoutParams();
        lp.width = size;
        lp.height = size;
        // Margins are raw pixels, not dp.
        lp.setMargins(4, 4, 4, 4);
        return lp;
    }

    public void setOnAddBtnListener(View.OnClickListener listener) {
        addBtn.setOnClickListener(listener);
    }

    /**
     * Adds pictures (file paths or URLs) before the "+" tile.
     */
    public void setImageUrls(List<String> urls) {
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Index getChildCount() - 1 is the "+" tile's slot, so each picture lands just before
            // it; with one picture already shown the new one goes in at index 1.
            addView(imageView, getChildCount() - 1, tile());
            GlideMediaLoader.load(getContext(), imageView, url);
            imageUrls.add(url);
        }
    }

    public int getImageCount() {
        return imageUrls.size();
    }

    /**
     * The local pictures as files (URLs left out).
     */
    public List<File> getImageFiles() {
        List<File> files = new ArrayList<>();
        for (String url : imageUrls) {
            // Any path starting with http, https included, counts as remote and is left out.
            if (!url.startsWith("http")) files.add(new File(url));
        }
        return files;
    }
}
