// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by Maven Central):
// a RecyclerView.OnItemTouchListener that turns a single tap on a row into a row click, or a
// child click when the tap falls on a child registered with BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    tap(e.getX(), e.getY());
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void tap(float x, float y) {
        View row = recyclerView.findChildViewUnder(x, y);
        if (row == null) return;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        RecyclerView.Adapter rvAdapter = recyclerView.getAdapter();
        BaseQuickAdapter adapter = rvAdapter instanceof BaseQuickAdapter ? (BaseQuickAdapter) rvAdapter : null;
        int position = holder.getLayoutPosition();
        if (adapter != null) {
            int type = holder.getItemViewType();
            if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                    || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) return;
            position -= adapter.getHeaderLayoutCount();
        }
        if (holder instanceof BaseViewHolder) {
            Rect bounds = new Rect();
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child == null || !child.isShown() || !child.isEnabled()) continue;
                child.getDrawingRect(bounds);
                recyclerView.offsetDescendantRectToMyCoords(child, bounds);
                if (bounds.contains((int) x, (int) y)) {
                    onItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
        onItemClick(adapter, row, position);
    }
}
