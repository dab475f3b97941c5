/*
 * Shows a two-outcome game result dialog, picking a win or game-over icon and text from the stored
 * result. It passes the submit button and dismissal on to optional callbacks. Callers build it
 * with newInstance, chain the setters, then show it. The result travels in the arguments bundle,
 * while cancelability and callbacks live only in fields. Pressing submit runs the submit callback
 * and then dismisses, which in turn fires the dismiss callback.
 */
package com.obritor.games.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseDialogFragment;

public class SnackResultDialog extends LBaseDialogFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancelability is applied here, so setDialogCancelable takes effect only when called
        // before the view is created.
        setCancelable(mCancelable);
        result = getArguments().getInt("result");
        // The result indexes both two-element arrays, so it must be 0 (win) or 1 (game over); any
        // other value throws.
        iconResult.setImageResource(new int[]{ R.drawable.icon_bullet_win, R.drawable.icon_bullet_lose}[result]);
        tvContent.setText(new String[]{ "You Win!", "Game Over!"}[result]);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_tictactoe_result;
    }

    /**
     * setResult writes into the empty bundle set here; without it getArguments would return null.
     */
    public static SnackResultDialog newInstance() {
        Bundle args = new Bundle();
        SnackResultDialog fragment = new SnackResultDialog();
        fragment.setArguments(args);
        return fragment;
    }


    View.OnClickListener onSubmitAction;

    public SnackResultDialog setOnSubmitAction(View.OnClickListener onSubmitAction) {
        this.onSubmitAction = onSubmitAction;
        return this;
    }

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iconResult)
    ImageView iconResult;
    @BindView(R.id.submit)
    View submit;

    boolean mCancelable = false;
    int result = 0;

    public SnackResultDialog setResult(int result) {
        this.result = result;
        // Kept in the arguments too, so a dialog restored after recreation shows the same result.
        getArguments().putInt("result", result);
        return this;
    }

    public SnackResultDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public SnackResultDialog setDialogCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the caller's listener if one was set.
        super.onDismiss(dialog);
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        if (onSubmitAction != null)
            onSubmitAction.onClick(view);
        // Dismissing with state loss allowed avoids an exception when the submit tap lands after
        // the host has saved its state.
        dismissAllowingStateLoss();
    }
}
