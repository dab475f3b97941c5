/*
 * Binds the game screen's views and click handlers onto a GameActivity and undoes that binding
 * later. The constructor looks up the title bar, three score labels and three game rows in a root
 * view, and routes clicks on all three rows to the same target.onClick. Extra fields keep the
 * clickable views so unbind can clear the activity's fields first and detach the listeners
 * afterwards. Only one unbind call is allowed.
 */
package com.obritor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and a second unbind call then fails.
   */
  private GameActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to remove
   * listeners after those fields are nulled.
   */
  private View itemGamesTetrisView;
  private View itemGamesSnakeView;
  private View itemGamesTictactoeView;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvGamesTetrisScore = Utils.findRequiredViewAsType(source, R.id.tvGamesTetrisScore, "field 'tvGamesTetrisScore'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.itemGamesTetris, "field 'itemGamesTetris' and method 'onClick'");
    target.itemGamesTetris = Utils.castView(view, R.id.itemGamesTetris, "field 'itemGamesTetris'", LinearLayout.class);
    itemGamesTetrisView = view;
    // All three rows share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGamesSnakeScore = Utils.findRequiredViewAsType(source, R.id.tvGamesSnakeScore, "field 'tvGamesSnakeScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemGamesSnake, "field 'itemGamesSnake' and method 'onClick'");
    target.itemGamesSnake = Utils.castView(view, R.id.itemGamesSnake, "field 'itemGamesSnake'", LinearLayout.class);
    itemGamesSnakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGamesTictactoeScore = Utils.findRequiredViewAsType(source, R.id.tvGamesTictactoeScore, "field 'tvGamesTictactoeScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemGamesTictactoe, "field 'itemGamesTictactoe' and method 'onClick'");
    target.itemGamesTictactoe = Utils.castView(view, R.id.itemGamesTictactoe, "field 'itemGamesTictactoe'", LinearLayout.class);
    itemGamesTictactoeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call hits the check above and
    // fails at once.
    this.target = null;

    target.titleBar = null;
    target.tvGamesTetrisScore = null;
    target.itemGamesTetris = null;
    target.tvGamesSnakeScore = null;
    target.itemGamesSnake = null;
    target.tvGamesTictactoeScore = null;
    target.itemGamesTictactoe = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    itemGamesTetrisView.setOnClickListener(null);
    itemGamesTetrisView = null;
    itemGamesSnakeView.setOnClickListener(null);
    itemGamesSnakeView = null;
    itemGamesTictactoeView.setOnClickListener(null);
    itemGamesTictactoeView = null;
  }
}
