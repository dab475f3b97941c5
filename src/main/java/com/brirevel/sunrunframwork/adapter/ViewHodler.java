/*
 * Caches a list-item view's children by id so each findViewById runs once per id. It also stores
 * itself as the item view's tag, so a recycled view brings its holder back.
 */
package com.brirevel.sunrunframwork.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

/**
 * 列表项的 View 缓存
 */
public class ViewHodler {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHodler(View convertView) {
        this.convertView = convertView;
        // ViewHolderAdapter casts this tag back to the holder when a row is recycled, so nothing
        // else may replace the tag.
        convertView.setTag(this);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setImageResourse(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }
}
