/*
 * Shows the tic-tac-toe result dialog for one of three outcomes, choosing icon and text from a
 * result index kept in the arguments bundle. Callers create it with newInstance and configure it
 * through chained setters before showing it. The submit button runs an optional callback and then
 * closes the dialog, and closing passes on to an optional dismiss listener. Cancelability and both
 * callbacks are plain fields that take effect only for this instance.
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

public class TictactoeResultDialog extends LBaseDialogFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied at view creation, so setDialogCancelable must be called before the dialog is
        // shown.
        setCancelable(mCancelable);
        result = getArguments().getInt("result");
        // Result 0 is a win, 1 a loss and 2 a draw; loss and draw share the lose icon, and a value
        // outside 0 to 2 throws.
        iconResult.setImageResource(new int[]{ R.drawable.icon_bullet_win, R.drawable.icon_bullet_lose, R.drawable.icon_bullet_lose}[result]);
        // The texts read "You won!", "You lost!" and "Draw!" in the same order as the icons.
        tvContent.setText(new String[]{"你赢了!", "你输了!", "平局!"}[result]);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_tictactoe_result;
    }

    /**
     * The empty arguments bundle is needed because setResult and onViewCreated both read it
     * through getArguments.
     */
    public static TictactoeResultDialog newInstance() {
        Bundle args = new Bundle();
        TictactoeResultDialog fragment = new TictactoeResultDialog();
        fragment.setArguments(args);
        return fragment;
    }


    View.OnClickListener onSubmitAction;

    public TictactoeResultDialog setOnSubmitAction(View.OnClickListener onSubmitAction) {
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

    public TictactoeResultDialog setResult(int result) {
        this.result = result;
        // Kept in the arguments too, so a dialog restored after recreation shows the same result.
        getArguments().putInt("result", result);
        return this;
    }

    public TictactoeResultDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public TictactoeResultDialog setDialogCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles dismissal first, then the optional listener is told.
        super.onDismiss(dialog);
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        if (onSubmitAction != null)
            onSubmitAction.onClick(view);
        // Allowing state loss keeps the dismissal from throwing if the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }

}
