/*
 * Thin generic base over BaseQuickAdapter. It passes the item layout and an optional initial data
 * list straight through and adds no behaviour of its own.
 */
package com.obritor.common.base;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's list adapters.
 */
public abstract class LBaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public LBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public LBaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}
