/*
 * A bottom-sheet dialog with two caller-labelled options and a cancel view, set up and shown in
 * its constructor. The dialog is the click listener for all three views. onClick routes by view id
 * to selectItemOne or selectItemTwo on the listener, and every click, cancel included, dismisses
 * the dialog.
 */
package com.obritor.dialog.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.base.LBaseDialog;

/**
 * Bottom sheet with two choices and 取消. A choice calls its listener method and dismisses. It
 * shows itself as soon as it is constructed.
 */
public class SelectPhotoDialog extends LBaseDialog implements View.OnClickListener {
    /**
     * May be null, in which case every click only dismisses.
     */
    private OnSelectItemClickListener listener;

    public SelectPhotoDialog(@NonNull Context context, String itemOne, String itemTwo, OnSelectItemClickListener listener) {
        super(context);
        this.listener = listener;
        Window window = getWindow();
        // Must come before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View popupView = View.inflate(context, R.layout.dialog_select_photo, null);
        window.setContentView(popupView);
        TextView tvItemOne = (TextView) popupView.findViewById(R.id.tv_item_one);
        TextView tvItemTwo = (TextView) popupView.findViewById(R.id.tv_item_two);
        tvItemOne.setText(itemOne);
        tvItemTwo.setText(itemTwo);
        // All three views share this dialog's onClick, which tells them apart by id.
        tvItemOne.setOnClickListener(this);
        tvItemTwo.setOnClickListener(this);
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.bottomInWindowAnim;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Shown only after the window attributes are applied, so it opens full width at the
        // bottom.
        show();
    }

    @Override
    public void onClick(View v) {
        // Cancel matches neither id, so it reaches only the dismiss below.
        if (listener != null) {
            if (v.getId() == R.id.tv_item_one) {
                listener.selectItemOne(v);
            } else if (v.getId() == R.id.tv_item_two) {
                listener.selectItemTwo(v);
            }
        }
        // Dismiss runs after the callback, so the listener still sees the dialog showing.
        dismiss();
    }

    public interface OnSelectItemClickListener {
        /**
         * Each method receives the TextView that was tapped.
         */
        void selectItemOne(View v);

        void selectItemTwo(View v);
    }
}
