/*
 * Feeds a list widget from a List using one row layout. getView builds or recycles a row and gets
 * its ViewHodler from the row's tag. It then hands holder, item and position to the subclass's
 * fillView on every call, so fillView must set each view it uses or a recycled row keeps the
 * previous item's values.
 */
package com.brirevel.sunrunframwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局的列表 Adapter，子类在 fillView 中填充每一项
 */
public abstract class ViewHolderAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data;
    private final int layoutRes;

    public ViewHolderAdapter(Context context, List<T> data, int layoutRes) {
        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public abstract void fillView(ViewHodler viewHodler, T item, int position);

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        // With no recycled view, the row is inflated with parent only for its layout params and
        // not attached; otherwise the holder kept in the view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            viewHodler = new ViewHodler(convertView);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        fillView(viewHodler, getItem(position), position);
        return convertView;
    }
}
