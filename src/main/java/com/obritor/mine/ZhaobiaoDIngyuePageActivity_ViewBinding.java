/*
 * Connects a ZhaobiaoDIngyuePageActivity to its layout. The two-argument constructor finds each
 * required view under the source view and stores it in the activity's field. Nine of these views
 * also get a debouncing click listener, and every one of those listeners forwards to the
 * activity's single onViewClicked handler. That handler must therefore tell the views apart by the
 * View it receives. unbind reverses all of this once: it nulls the activity's view fields and
 * detaches the nine listeners.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.common.widget.FormLabLayout;
import com.obritor.commonui.widget.SwitchButton.SwitchButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.view.ItemView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZhaobiaoDIngyuePageActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
	 */
	private ZhaobiaoDIngyuePageActivity target;

	/**
	 * Raw references to the clickable views, kept separately so unbind can still reach them after
	 * the activity's own fields are nulled.
	 */
	private View switchNofityView;
	private View itemNofityView;
	private View tvAddKeywordView;
	private View tvAddAreaView;
	private View itemTypeView;
	private View itemZizhiView;
	private View btnRealTimeView;
	private View btnCusTimeView;
	private View tvAddZizhiView;

	@UiThread
	public ZhaobiaoDIngyuePageActivity_ViewBinding(ZhaobiaoDIngyuePageActivity target) {
		// Uses the window's decor view as the search root, so it must run after setContentView;
		// otherwise ButterKnife's required lookups throw because the views do not exist yet.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ZhaobiaoDIngyuePageActivity_ViewBinding(final ZhaobiaoDIngyuePageActivity target, View source) {
		this.target = target;

		View view;
		// The quoted string only feeds the error message thrown when the id is missing or the view
		// has the wrong type.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
		// The view is found once as a plain View and then cast, so the activity field and the
		// listener target are the same instance.
		view = Utils.findRequiredView(source, R.id.switchNofity, "field 'switchNofity' and method 'onViewClicked'");
		target.switchNofity = Utils.castView(view, R.id.switchNofity, "field 'switchNofity'", SwitchButton.class);
		switchNofityView = view;
		// ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does
		// not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the clicked view, which is how the shared handler can branch per control.
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.itemNofity, "field 'itemNofity' and method 'onViewClicked'");
		target.itemNofity = Utils.castView(view, R.id.itemNofity, "field 'itemNofity'", ItemView.class);
		itemNofityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvAddKeyword, "field 'tvAddKeyword' and method 'onViewClicked'");
		target.tvAddKeyword = Utils.castView(view, R.id.tvAddKeyword, "field 'tvAddKeyword'", TextView.class);
		tvAddKeywordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tagKeywords = Utils.findRequiredViewAsType(source, R.id.tagKeywords, "field 'tagKeywords'", TagFlowLayout.class);
		view = Utils.findRequiredView(source, R.id.tvAddArea, "field 'tvAddArea' and method 'onViewClicked'");
		target.tvAddArea = Utils.castView(view, R.id.tvAddArea, "field 'tvAddArea'", TextView.class);
		tvAddAreaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tagDiQu = Utils.findRequiredViewAsType(source, R.id.tagDiQu, "field 'tagDiQu'", TagFlowLayout.class);
		view = Utils.findRequiredView(source, R.id.itemType, "field 'itemType' and method 'onViewClicked'");
		target.itemType = Utils.castView(view, R.id.itemType, "field 'itemType'", FormLabLayout.class);
		itemTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.itemZizhi, "field 'itemZizhi' and method 'onViewClicked'");
		target.itemZizhi = Utils.castView(view, R.id.itemZizhi, "field 'itemZizhi'", LinearLayout.class);
		itemZizhiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tagZizhi = Utils.findRequiredViewAsType(source, R.id.tagZizhi, "field 'tagZizhi'", TagFlowLayout.class);
		// Bound as a plain View with no cast and no click listener.
		target.layOpenContent = Utils.findRequiredView(source, R.id.layOpenContent, "field 'layOpenContent'");
		view = Utils.findRequiredView(source, R.id.btnRealTime, "field 'btnRealTime' and method 'onViewClicked'");
		target.btnRealTime = Utils.castView(view, R.id.btnRealTime, "field 'btnRealTime'", RadioButton.class);
		btnRealTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnCusTime, "field 'btnCusTime' and method 'onViewClicked'");
		target.btnCusTime = Utils.castView(view, R.id.btnCusTime, "field 'btnCusTime'", RadioButton.class);
		btnCusTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.layOpenContent = Utils.findRequiredView(source, R.id.layOpenContent, "field 'layOpenContent'");
		// This view has no activity field and is bound only for its click listener, so
		// tvAddZizhiView is the sole reference to it.
		view = Utils.findRequiredView(source, R.id.tvAddZizhi, "method 'onViewClicked'");
		tvAddZizhiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ZhaobiaoDIngyuePageActivity target = this.target;
		// A second call fails here instead of dereferencing views that were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before anything else makes any later unbind call fail fast at the check
		// above.
		this.target = null;

		target.titleBar = null;
		target.layOpenContent = null;
		target.switchNofity = null;
		target.itemNofity = null;
		target.tvAddKeyword = null;
		target.tagKeywords = null;
		target.tvAddArea = null;
		target.tagDiQu = null;
		target.itemType = null;
		target.itemZizhi = null;
		target.tagZizhi = null;
		target.btnRealTime = null;
		target.btnCusTime = null;
		target.layOpenContent = null;

		// The anonymous listeners capture the activity, so removing them stops views that outlive
		// the activity from keeping it in memory.
		switchNofityView.setOnClickListener(null);
		switchNofityView = null;
		itemNofityView.setOnClickListener(null);
		itemNofityView = null;
		tvAddKeywordView.setOnClickListener(null);
		tvAddKeywordView = null;
		tvAddAreaView.setOnClickListener(null);
		tvAddAreaView = null;
		itemTypeView.setOnClickListener(null);
		itemTypeView = null;
		itemZizhiView.setOnClickListener(null);
		itemZizhiView = null;
		btnRealTimeView.setOnClickListener(null);
		btnRealTimeView = null;
		btnCusTimeView.setOnClickListener(null);
		btnCusTimeView = null;
		tvAddZizhiView.setOnClickListener(null);
		tvAddZizhiView = null;
	}
}
