/*
 * Connects CompanyBaogaoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, fails if one is missing or has the wrong type, and routes
 * clicks on the Alipay row, the WeChat row and the submit button to onViewClicked. unbind() nulls
 * those fields and detaches the three listeners, and it can succeed only once.
 */
package com.obritor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class CompanyBaogaoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are released.
     */
    private CompanyBaogaoActivity target;

    /**
     * Holds the three clickable views so unbind can remove their listeners.
     */
    private View view2131755325;
    private View view2131755356;
    private View view2131755357;

    @UiThread
    public CompanyBaogaoActivity_ViewBinding(CompanyBaogaoActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyBaogaoActivity_ViewBinding(final CompanyBaogaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or has another type. The string
        // names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tvFeiyong, "field 'tvFeiyong'", TextView.class);
        target.layShowContent = Utils.findRequiredViewAsType(source, R.id.layShowContent, "field 'layShowContent'", LinearLayout.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
        // Looked up first as a plain View, so the same reference can be cast into the field and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.layAli, "field 'layAli' and method 'onViewClicked'");
        target.layAli = Utils.castView(view, R.id.layAli, "field 'layAli'", LinearLayout.class);
        view2131755325 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layWechat, "field 'layWechat' and method 'onViewClicked'");
        target.layWechat = Utils.castView(view, R.id.layWechat, "field 'layWechat'", LinearLayout.class);
        view2131755356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", QMUIRoundButton.class);
        view2131755357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // editEmail has no click handler, so no extra reference is kept for it.
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyBaogaoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above catches any later call.
        this.target = null;

        target.titleBar = null;
        target.tvFeiyong = null;
        target.layShowContent = null;
        target.tvPayMoney = null;
        target.layAli = null;
        target.layWechat = null;
        target.btnSubmit = null;
        target.editEmail = null;

        // Removing the listeners drops the anonymous classes that still hold the activity.
        view2131755325.setOnClickListener(null);
        view2131755325 = null;
        view2131755356.setOnClickListener(null);
        view2131755356 = null;
        view2131755357.setOnClickListener(null);
        view2131755357 = null;
    }
}
