/*
 * Finds and clears the single tagZizhi view of ZhaobiaoZizhiSelectActivty. The constructor looks
 * it up under the source view and stores it on the activity, and unbind nulls it and refuses to
 * run twice.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZhaobiaoZizhiSelectActivty_ViewBinding implements Unbinder {
	private ZhaobiaoZizhiSelectActivty target;

	@UiThread
	public ZhaobiaoZizhiSelectActivty_ViewBinding(ZhaobiaoZizhiSelectActivty target) {
		// Searches from the window's decor view, so the layout has to be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ZhaobiaoZizhiSelectActivty_ViewBinding(ZhaobiaoZizhiSelectActivty target, View source) {
		this.target = target;

		target.tagZizhi = Utils.findRequiredViewAsType(source, R.id.tagZizhi, "field 'tagZizhi'", TagFlowLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ZhaobiaoZizhiSelectActivty target = this.target;
		// A repeated unbind throws instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tagZizhi = null;
	}
}
