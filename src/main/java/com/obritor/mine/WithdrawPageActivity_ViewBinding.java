/*
 * Butter Knife view binder for WithdrawPageActivity. The constructor looks up six views by id in a
 * source view and stores them in the activity's fields, and unbind later nulls those same fields.
 * The one-argument constructor uses the activity window's decor view as the source, so it only
 * finds views once the activity's layout has been set.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class WithdrawPageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private WithdrawPageActivity target;

    @UiThread
    public WithdrawPageActivity_ViewBinding(WithdrawPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawPageActivity_ViewBinding(WithdrawPageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so no field is
        // left null after binding.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
        target.tvWithdrawInfo = Utils.findRequiredViewAsType(source, R.id.tvWithdrawInfo, "field 'tvWithdrawInfo'", TextView.class);
        target.btnRechart = Utils.findRequiredViewAsType(source, R.id.btnRechart, "field 'btnRechart'", QMUIRoundButton.class);
        target.layHead = Utils.findRequiredViewAsType(source, R.id.layHead, "field 'layHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawPageActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.editMoney = null;
        target.tvWithdrawInfo = null;
        target.btnRechart = null;
        target.layHead = null;
    }
}
