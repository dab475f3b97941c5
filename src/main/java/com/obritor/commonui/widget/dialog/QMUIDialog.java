/*
 * A plain Dialog without a title bar that closes on an outside tap. Its builder keeps the message,
 * and create wraps it in a padded text view inside a ScrollView so long text can scroll. create
 * returns the dialog without showing it.
 */
package com.obritor.commonui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Message dialog: shows a text; a tap outside or back closes it.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        // A window feature must be requested before content is set, so it happens here, ahead of
        // create's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
            TextView tv = new TextView(context);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setText(message);
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(tv);
            dialog.setContentView(scrollView);
            return dialog;
        }
    }
}
