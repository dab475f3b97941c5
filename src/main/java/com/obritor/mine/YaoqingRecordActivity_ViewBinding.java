/*
 * Butter Knife view binder for YaoqingRecordActivity. The constructor finds six views by id in a
 * source view and assigns them to the activity's fields, and unbind nulls the same fields again.
 * The one-argument constructor uses the window's decor view as the source, so the activity's
 * layout must already be set.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import ru.noties.scrollable.ScrollableLayout;

public class YaoqingRecordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks bindings that have been cleared.
     */
    private YaoqingRecordActivity target;

    @UiThread
    public YaoqingRecordActivity_ViewBinding(YaoqingRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YaoqingRecordActivity_ViewBinding(YaoqingRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, so the activity
        // never sees a null bound field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", ScrollableLayout.class);
        target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tvRenshu, "field 'tvRenshu'", TextView.class);
        target.tvYaoqingren = Utils.findRequiredViewAsType(source, R.id.tvYaoqingren, "field 'tvYaoqingren'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YaoqingRecordActivity target = this.target;
        // Calling unbind twice throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.scrollLayout = null;
        target.tvRenshu = null;
        target.tvYaoqingren = null;
    }
}
