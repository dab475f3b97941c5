/*
 * Connects GameTetrisActivity's annotated fields and click method to the views of a layout. The
 * constructor looks up each id under a root view and assigns the typed view to the activity's
 * field. For the seven controls it also installs a debouncing listener that forwards clicks to the
 * activity's onClick. Those seven views are kept here so that unbind can detach their listeners;
 * unbind then clears every field and refuses a second call. Binding must happen after the content
 * view is set, because the lookups search the given view tree.
 */
package com.obritor.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.games.widget.TerisPreviewView;
import com.obritor.games.widget.TetrisGameView;

public class GameTetrisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private GameTetrisActivity target;

  /**
   * The seven view fields below hold only the clickable controls, so unbind can still remove their
   * listeners after the activity's fields are cleared.
   */
  private View viewBtnIconLeft;

  private View viewBtnIconRight;

  private View viewBtnIconBottom;

  private View viewBtnPause;

  private View viewBtnReset;

  private View viewBtnIconChange;

  private View viewBtnIconTop;

  @UiThread
  public GameTetrisActivity_ViewBinding(GameTetrisActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTetrisActivity_ViewBinding(final GameTetrisActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming this field if the id is absent or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tvHighestScore, "field 'tvHighestScore'", TextView.class);
    target.tvCurrentScore = Utils.findRequiredViewAsType(source, R.id.tvCurrentScore, "field 'tvCurrentScore'", TextView.class);
    target.layGameView = Utils.findRequiredViewAsType(source, R.id.layGameView, "field 'layGameView'", RelativeLayout.class);
    // Click targets are first found untyped, so the same view can be cast for the field and also
    // get the listener; the description names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.btnIconLeft, "field 'btnIconLeft' and method 'onClick'");
    target.btnIconLeft = Utils.castView(view, R.id.btnIconLeft, "field 'btnIconLeft'", ImageView.class);
    viewBtnIconLeft = view;
    // The debouncing listener drops clicks repeated within the same frame, then passes the view
    // on, so the activity's switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIconRight, "field 'btnIconRight' and method 'onClick'");
    target.btnIconRight = Utils.castView(view, R.id.btnIconRight, "field 'btnIconRight'", ImageView.class);
    viewBtnIconRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIconBottom, "field 'btnIconBottom' and method 'onClick'");
    target.btnIconBottom = Utils.castView(view, R.id.btnIconBottom, "field 'btnIconBottom'", ImageView.class);
    viewBtnIconBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGameLevel = Utils.findRequiredViewAsType(source, R.id.tvGameLevel, "field 'tvGameLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'onClick'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", TextView.class);
    viewBtnPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", TextView.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIconChange, "field 'btnIconChange' and method 'onClick'");
    target.btnIconChange = Utils.castView(view, R.id.btnIconChange, "field 'btnIconChange'", ImageView.class);
    viewBtnIconChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The game view and the preview have no click handling, so they get a plain typed lookup and
    // are not kept here.
    target.terisView = Utils.findRequiredViewAsType(source, R.id.terisView, "field 'terisView'", TetrisGameView.class);
    target.nextItem = Utils.findRequiredViewAsType(source, R.id.nextItem, "field 'nextItem'", TerisPreviewView.class);
    view = Utils.findRequiredView(source, R.id.btnIconTop, "field 'btnIconTop' and method 'onClick'");
    target.btnIconTop = Utils.castView(view, R.id.btnIconTop, "field 'btnIconTop'", ImageView.class);
    viewBtnIconTop = view;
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
    GameTetrisActivity target = this.target;
    // A second unbind throws instead of touching the views again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to views of a layout that is going
    // away; any later use of those fields fails with a null reference.
    target.titleBar = null;
    target.tvHighestScore = null;
    target.tvCurrentScore = null;
    target.layGameView = null;
    target.btnIconLeft = null;
    target.btnIconRight = null;
    target.btnIconBottom = null;
    target.tvGameLevel = null;
    target.btnPause = null;
    target.btnReset = null;
    target.btnIconChange = null;
    target.terisView = null;
    target.nextItem = null;
    target.btnIconTop = null;

    // Listeners are removed before the stored views are released, so a late click cannot reach the
    // unbound activity.
    viewBtnIconLeft.setOnClickListener(null);
    viewBtnIconLeft = null;
    viewBtnIconRight.setOnClickListener(null);
    viewBtnIconRight = null;
    viewBtnIconBottom.setOnClickListener(null);
    viewBtnIconBottom = null;
    viewBtnPause.setOnClickListener(null);
    viewBtnPause = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnIconChange.setOnClickListener(null);
    viewBtnIconChange = null;
    viewBtnIconTop.setOnClickListener(null);
    viewBtnIconTop = null;
  }
}
