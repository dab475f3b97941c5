/*
 * Static helpers that build a PromptBoxDialog through its package-private chained setters, show
 * it, and return it so callers can still change buttons or dismiss it. The no-title and delete
 * variants both run through dialogStyleOfText, and the second promptingDialog overload forwards to
 * the first. selectPhotoDialog only passes its arguments to the SelectPhotoDialog constructor.
 */
package com.obritor.commonui.utils;

import android.app.Activity;
import android.content.Context;

import com.obritor.dialog.view.SelectPhotoDialog;

/**
 * Builds and shows the template's prompt dialogs.
 */
public class AleDialogUtils {

    public static void selectPhotoDialog(Context context, String itemOne, String itemTwo, SelectPhotoDialog.OnSelectItemClickListener listener) {
        new SelectPhotoDialog(context, itemOne, itemTwo, listener);
    }

    /**
     * A prompt without buttons (icon and message); a tap outside closes it.
     */
    public static PromptBoxDialog promptingDialog(Activity activity, String message, int iconRes) {
        // hideButtons hides the whole button row, so this prompt closes only by an outside tap or
        // back, and no confirm listener can run.
        PromptBoxDialog dialog = new PromptBoxDialog(activity).setIcon(iconRes).setMessage(message).hideButtons();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public static PromptBoxDialog promptingDialog(Activity activity, String message, int iconRes, int style) {
        return promptingDialog(activity, message, iconRes);
    }

    public static PromptBoxDialog dialogStyleOfText(Activity activity, String title, String message, int iconRes, int style,
                                                    PromptBoxDialog.OnConfirmClickListener listener) {
        PromptBoxDialog dialog = new PromptBoxDialog(activity).setTitleText(title).setIcon(iconRes).setMessage(message)
                .setOnConfirmClickListener(listener);
        dialog.show();
        return dialog;
    }

    public static PromptBoxDialog dialogStyleOfTextNoTitle(Activity activity, String message, int iconRes,
                                                           PromptBoxDialog.OnConfirmClickListener listener) {
        // A null title keeps the title view gone, because setTitleText hides it for null.
        return dialogStyleOfText(activity, null, message, iconRes, 0, listener);
    }

    public static PromptBoxDialog deleteDialog(Activity activity, String message, PromptBoxDialog.OnConfirmClickListener listener) {
        PromptBoxDialog dialog = dialogStyleOfText(activity, null, message, 0, 0, listener);
        // Icon 0 leaves the icon hidden. Only the labels change here, so confirm still passes the
        // message text to the listener.
        dialog.setBottonsText("取消", "删除");
        return dialog;
    }

    /**
     * An input dialog: confirm hands the typed text to the listener.
     */
    public static PromptBoxDialog dialogStyleOfEdit(Activity activity, String hint, boolean singleLine, int maxLength,
                                                    PromptBoxDialog.OnConfirmClickListener listener) {
        PromptBoxDialog dialog = new PromptBoxDialog(activity).setEditHint(hint).setOnConfirmClickListener(listener);
        dialog.editText.setSingleLine(singleLine);
        // The new filter array replaces any earlier filters on the field; with a maxLength of 5,
        // typing stops at five characters.
        dialog.editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        dialog.show();
        return dialog;
    }
}
