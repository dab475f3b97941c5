/*
 * A bottom-sheet dialog built and shown entirely in its constructor. It inflates the conditions
 * layout, sets the title, loads the item strings into a NumberPicker and wires two buttons. Cancel
 * only dismisses. The finish button passes the picker's current index to the listener, then
 * dismisses.
 */
package com.obritor.dialog.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.base.LBaseDialog;

import java.util.List;

/**
 * 条件选择: a bottom sheet with a title and one wheel over the items. 确定 reports the wheel's
 * position. It shows itself as soon as it is constructed.
 */
public class SelectConditionsDialog extends LBaseDialog {

    public SelectConditionsDialog(@NonNull Context context, List<String> items, String title, final OnWheelViewClickListener listener) {
        super(context);
        Window window = getWindow();
        // requestFeature has to run before setContentView adds content, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View popupView = View.inflate(context, R.layout.dialog_select_conditions, null);
        window.setContentView(popupView);
        ((TextView) popupView.findViewById(R.id.tv_title)).setText(title);
        final NumberPicker wheelView = (NumberPicker) popupView.findViewById(R.id.wheelView);
        // The displayed strings go in before the range is set. The range 0..size-1 then makes the
        // picked value an index into items.
        wheelView.setDisplayedValues(items.toArray(new String[0]));
        wheelView.setMinValue(0);
        // items must hold at least one entry. With an empty list the maximum would be -1, below
        // the minimum of 0, which NumberPicker rejects.
        wheelView.setMaxValue(items.size() - 1);
        // No wrapping, so scrolling stops at the first and last item instead of looping.
        wheelView.setWrapSelectorWheel(false);
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the index into items, for example 2 for the third string. The
                    // listener may be null, in which case the tap only dismisses.
                    listener.onClick(v, wheelView.getValue());
                }
                dismiss();
            }
        });
        // Full width, height of its content, anchored at the bottom and animated with the
        // bottom-in style.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.bottomInWindowAnim;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // A transparent window background drops the default dialog frame, so only the layout
        // itself is seen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // show() comes last, after the window attributes are set, so the first display already
        // uses full width and bottom gravity.
        show();
    }

    public interface OnWheelViewClickListener {
        void onClick(View view, int position);
    }
}
