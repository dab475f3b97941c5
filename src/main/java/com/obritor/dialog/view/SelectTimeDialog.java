/*
 * Bottom-sheet dialog holding an hour wheel and a minute wheel from the picker library, along with
 * a title and cancel and finish labels. The constructor inflates pickerview_custom_time, looks up
 * the views in initViews, pins the full-width window to the bottom with a slide-in animation and
 * shows it at once. As a result, setTitle and setOnTimeSelectListener act on a dialog that is
 * already visible. Tapping the cancel label dismisses it.
 */
package com.obritor.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.obritor.R;

public class SelectTimeDialog extends Dialog {

    private TextView iv_cancel;
    private TextView tv_title;
    private TextView tv_finish;
    private LinearLayout timepicker;
    private WheelView hour;
    private WheelView min;
    private Context mContext;
    private OnTimeSelectListener onTimeSelectListener;

    public SelectTimeDialog(Context context) {
        super(context);
        mContext=context;
        Window window = getWindow();
        // Requested before setContentView, as the window requires.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View popupView = View.inflate(context, R.layout.pickerview_custom_time, null);
        window.setContentView(popupView);
        // Runs after setContentView, but every lookup goes straight to popupView rather than
        // through the window.
        initViews(popupView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.bottomInWindowAnim;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        show();
    }


    private void initViews(View popupView) {

        iv_cancel = (TextView) popupView.findViewById(R.id.iv_cancel);
        tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        tv_finish = (TextView) popupView.findViewById(R.id.tv_finish);
        timepicker = (LinearLayout) popupView.findViewById(R.id.timepicker);
        hour = (WheelView) popupView.findViewById(R.id.hour);
        min = (WheelView) popupView.findViewById(R.id.min);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTimeDialog.this.dismiss();
            }
        });

    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public SelectTimeDialog setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
        return this;
    }

    /**
     * Null or empty text is ignored and the layout's own title stays. The parameter is String, so
     * this overloads Dialog.setTitle(CharSequence) rather than overriding it, and a CharSequence
     * that is not a String goes to the framework's window title instead of tv_title.
     */
    public void setTitle(String text) {
        if (TextUtils.isEmpty(text)){
            return;
        }
        tv_title.setText(text);
    }

    /**
     * Receives the chosen hour and minute as plain ints.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(int hour,int min);
    }
}
