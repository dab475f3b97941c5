package com.obritor.common.util.selecthelper;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.common.base.LBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List whose rows can be chosen: setSelectPosition toggles a row (Selectable.MULTISELECT) or
 * chooses only that row (Selectable.RADIO, the default).
 */
public abstract class SelectableLBaseAdapter<T, K extends BaseViewHolder> extends LBaseAdapter<T, K> {
    private int selectMode = Selectable.RADIO;
    private final ArrayList<T> selected = new ArrayList<>();

    public SelectableLBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public SelectableLBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void selectMode(int type) {
        selectMode = type;
    }

    public boolean isSelected(T item) {
        return selected.contains(item);
    }

    public void setSelectPosition(int position) {
        T item = getItem(position);
        if (item == null) return;
        if (selectMode == Selectable.MULTISELECT) {
            if (!selected.remove(item)) selected.add(item);
        } else {
            selected.clear();
            selected.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * The chosen rows in the order chosen (an ArrayList).
     */
    public List<T> getAllCheckData() {
        return new ArrayList<>(selected);
    }
}
