/*
 * Binds the tic-tac-toe activity's views by id into its fields and sends clicks on the three
 * difficulty radio buttons to the activity's onClick. The two-argument constructor does every
 * lookup against a root view, and the one-argument form passes the window's decor view as that
 * root. The binding keeps the target and the three clicked views, so unbind can undo exactly what
 * the constructor set up. unbind nulls every field, detaches the listeners, and may run only once
 * per binding.
 */
package com.obritor.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class GameTictactoeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private GameTictactoeActivity target;
    /**
     * The three radio button views are kept so unbind can remove the listeners set on them.
     */
    private View radioLv1View;
    private View radioLv2View;
    private View radioLv3View;

    @UiThread
    public GameTictactoeActivity_ViewBinding(GameTictactoeActivity target) {
        // The decor view is the root of the whole window, so every id is searched in the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameTictactoeActivity_ViewBinding(final GameTictactoeActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time instead of leaving a null field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tvHighestScore, "field 'tvHighestScore'", TextView.class);
        target.tvCurrentScore = Utils.findRequiredViewAsType(source, R.id.tvCurrentScore, "field 'tvCurrentScore'", TextView.class);
        target.layScore = Utils.findRequiredViewAsType(source, R.id.layScore, "field 'layScore'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.radioLv1, "field 'radioLv1' and method 'onClick'");
        target.radioLv1 = Utils.castView(view, R.id.radioLv1, "field 'radioLv1'", RadioButton.class);
        radioLv1View = view;
        // The debouncing listener ignores a click that comes right after another debounced click,
        // so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to TextView for onClick's parameter; a RadioButton is a
                // TextView, so the cast holds for all three buttons.
                target.onClick((TextView) Utils.castParam(p0, "doClick", 0, "onClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.radioLv2, "field 'radioLv2' and method 'onClick'");
        target.radioLv2 = Utils.castView(view, R.id.radioLv2, "field 'radioLv2'", RadioButton.class);
        radioLv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick((TextView) Utils.castParam(p0, "doClick", 0, "onClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.radioLv3, "field 'radioLv3' and method 'onClick'");
        target.radioLv3 = Utils.castView(view, R.id.radioLv3, "field 'radioLv3'", RadioButton.class);
        radioLv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick((TextView) Utils.castParam(p0, "doClick", 0, "onClick", 0));
            }
        });
        target.layDifficulty = Utils.findRequiredViewAsType(source, R.id.layDifficulty, "field 'layDifficulty'", RadioGroup.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
        target.gameScreen = Utils.findRequiredViewAsType(source, R.id.gameScreen, "field 'gameScreen'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameTictactoeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later call hits the guard above.
        this.target = null;

        target.titleBar = null;
        target.tvHighestScore = null;
        target.tvCurrentScore = null;
        target.layScore = null;
        target.radioLv1 = null;
        target.radioLv2 = null;
        target.radioLv3 = null;
        target.layDifficulty = null;
        target.layTop = null;
        target.gameScreen = null;

        // Removing the listeners drops the anonymous click listeners, which hold a reference to
        // the activity.
        radioLv1View.setOnClickListener(null);
        radioLv1View = null;
        radioLv2View.setOnClickListener(null);
        radioLv2View = null;
        radioLv3View.setOnClickListener(null);
        radioLv3View = null;
    }
}
