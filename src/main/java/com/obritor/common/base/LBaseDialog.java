/*
 * A Dialog base class that, on every show, passes its window's decor view and that view's hash
 * code to LangeUtils.updateLanguage before the dialog appears.
 */
package com.obritor.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obritor.common.util.LangeUtils;

public class LBaseDialog extends Dialog {
    public LBaseDialog(@NonNull Context context) {
        super(context);
    }

    public LBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        View view = getWindow().getDecorView();
        // This runs before super.show(), so the update reaches the view tree before the dialog is
        // displayed.
        LangeUtils.updateLanguage(view, view.hashCode());
        super.show();
    }
}
