/*
 * Wires the views of the SearchQiyeInfoActivity layout into the activity's fields and listeners,
 * and later undoes that wiring. The constructor looks up each required view by id under the source
 * view and casts it into the matching target field. For two of those views it also attaches a
 * listener that forwards to the target: a debouncing click handler and a text watcher. It keeps
 * the target and those two views so that unbind can null every field, detach both listeners, and
 * reject a second call.
 */
package com.obritor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class SearchQiyeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind checks it for null to detect an earlier unbind.
     */
    private SearchQiyeInfoActivity target;

    /**
     * The clicked and watched views are kept only so that unbind can detach their listeners.
     */
    private View tvChaQiyeView;
    private TextWatcher tvKeywordTextWatcher;
    private View tvKeywordView;

    @UiThread
    public SearchQiyeInfoActivity_ViewBinding(SearchQiyeInfoActivity target) {
        // Searches the window's decor view, so every required id must be somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchQiyeInfoActivity_ViewBinding(final SearchQiyeInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tvChaQiye, "field 'tvChaQiye' and method 'onViewClicked'");
        target.tvChaQiye = Utils.castView(view, R.id.tvChaQiye, "field 'tvChaQiye'", TextView.class);
        tvChaQiyeView = view;
        // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKeyword, "field 'tvKeyword' and method 'onEditTextChanged'");
        target.tvKeyword = Utils.castView(view, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
        tvKeywordView = view;
        // Only onTextChanged forwards its four arguments; the before and after callbacks do
        // nothing.
        tvKeywordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onEditTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(tvKeywordTextWatcher);
        // Each of these combines the lookup and the cast into the declared type, failing if the
        // view is missing or of another type.
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", QMUIRoundLinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tvSaixuan = Utils.findRequiredViewAsType(source, R.id.tvSaixuan, "field 'tvSaixuan'", CheckBox.class);
        target.tvPaixu = Utils.findRequiredViewAsType(source, R.id.tvPaixu, "field 'tvPaixu'", CheckBox.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        // The field dlgSaixuan is bound to the id dlgSaixuanParent, so the names differ here.
        target.dlgSaixuan = Utils.findRequiredViewAsType(source, R.id.dlgSaixuanParent, "field 'dlgSaixuan'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchQiyeInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChaQiye = null;
        target.tvKeyword = null;
        target.laySearch = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvSaixuan = null;
        target.tvPaixu = null;
        target.tvTotalNum = null;
        target.dlgSaixuan = null;

        // Listeners are detached so the views no longer call into a target whose fields are now
        // null.
        tvChaQiyeView.setOnClickListener(null);
        tvChaQiyeView = null;
        ((TextView) tvKeywordView).removeTextChangedListener(tvKeywordTextWatcher);
        tvKeywordTextWatcher = null;
        tvKeywordView = null;
    }
}
