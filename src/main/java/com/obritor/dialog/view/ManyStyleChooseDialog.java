/*
 * Bottom-anchored list dialog, built on the base dialog class, holding a RecyclerView of choices
 * and a cancel label. The three-argument constructor inflates the layout, fills the list with
 * ManyStyleChooseAdapter over the given strings, positions the window and shows it. The
 * one-argument constructor only prepares the window and leaves the list, the listeners and show()
 * to the caller through setListAdapter. On both paths an item tap forwards the adapter, view and
 * position to the caller's listener and then dismisses; the cancel label only dismisses.
 */
package com.obritor.dialog.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.base.LBaseDialog;
import com.obritor.dialog.adapter.ManyStyleChooseAdapter;

import java.util.List;

/**
 *
 * 一种式样多项选择
 */
public class ManyStyleChooseDialog extends LBaseDialog{


    private TextView tvCancel;
    private RecyclerView recyclerView;
    private OnRecyclerViewClickListener onRecyclerViewClickListener;

    public ManyStyleChooseDialog(@NonNull Context context, List<String> mDatas, final OnItemClickListener onItemClickListener) {
        super(context);
        Window window = getWindow();
        // Must come before setContentView on the next lines, or the window rejects the feature
        // request.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View popupView = View.inflate(context, R.layout.many_style_choose_item, null);
        window.setContentView(popupView);
        // The views are looked up only after setContentView, because findViewById searches the
        // window's content.
        initViews(context,mDatas, onItemClickListener);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.bottomInWindowAnim;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        show();
        // This is set after show() and still applies to every later touch outside the window.
        setCanceledOnTouchOutside(true);
        // Taps on the layout root itself, outside any child that consumes the click, also dismiss
        // the dialog.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Leaves the dialog unshown and the list empty. The caller must call setListAdapter and then
     * show(); findViewById there works because the content view is set here.
     */
    public ManyStyleChooseDialog(@NonNull Context context) {
        super(context);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View popupView = View.inflate(context, R.layout.many_style_choose_item, null);
        window.setContentView(popupView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.bottomInWindowAnim;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns this for chaining, e.g. new ManyStyleChooseDialog(ctx).setListAdapter(adapter,
     * listener).show().
     */
    public ManyStyleChooseDialog setListAdapter(final RecyclerView.Adapter adapter,final OnItemClickListener onItemClickListener){

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManyStyleChooseDialog.this.dismiss();
            }
        });

        // The touch listener detects taps on list rows. The caller's listener runs first and the
        // dialog dismisses after, so the callback still runs while the dialog is showing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onItemClickListener != null){
                    onItemClickListener.onSimpleItemClick(adapter,view,position);
                }
                ManyStyleChooseDialog.this.dismiss();
            }
        });

        return this;
    }


    /**
     * Same wiring as setListAdapter, except that the adapter is built here from mDatas and the
     * layout manager uses the context passed in rather than getContext().
     */
    private void initViews(Context context, List<String> mDatas, final OnItemClickListener onItemClickListener) {

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        recyclerView.setAdapter(new ManyStyleChooseAdapter(mDatas));
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManyStyleChooseDialog.this.dismiss();
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onItemClickListener != null){
                    onItemClickListener.onSimpleItemClick(adapter,view,position);
                }
                ManyStyleChooseDialog.this.dismiss();
            }
        });
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener onRecyclerViewClickListener) {
        this.onRecyclerViewClickListener = onRecyclerViewClickListener;
    }


    public interface OnRecyclerViewClickListener {
       void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
