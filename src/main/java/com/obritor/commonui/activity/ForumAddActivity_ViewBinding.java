/*
 * Finds the five ForumAddActivity views in a root view and stores them in the activity's fields.
 * Taps on the location item and the next button go to the activity's onClick, which tells them
 * apart by view id. unbind clears the fields, detaches both listeners, drops the saved view
 * references and refuses a second call.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.common.widget.UploadPicView;
import com.obritor.commonui.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.view.ItemView;

public class ForumAddActivity_ViewBinding implements Unbinder {
  private ForumAddActivity target;

  /**
   * Held apart from target's fields so unbind can detach the click listener even after those
   * fields are nulled.
   */
  private View itemServerTypeView;

  private View btnNextView;

  @UiThread
  public ForumAddActivity_ViewBinding(ForumAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumAddActivity_ViewBinding(final ForumAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // These ids come from com.obritor.R, while titleBar's id comes from the commonui R class.
    view = Utils.findRequiredView(source, com.obritor.R.id.itemLocation, "field 'itemServerType' and method 'onClick'");
    target.itemServerType = Utils.castView(view, com.obritor.R.id.itemLocation, "field 'itemServerType'", ItemView.class);
    itemServerTypeView = view;
    // Debounced so a fast double tap reaches onClick once; the tapped view is passed on so its id
    // selects the switch branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, com.obritor.R.id.editContent, "field 'editContent'", EditText.class);
    target.imgPics = Utils.findRequiredViewAsType(source, com.obritor.R.id.imgPics, "field 'imgPics'", UploadPicView.class);
    // Same pattern as the location item: one lookup for the field and the method, then a cast that
    // fails naming btnNext if the view is not a QMUIRoundButton.
    view = Utils.findRequiredView(source, com.obritor.R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, com.obritor.R.id.btnNext, "field 'btnNext'", QMUIRoundButton.class);
    btnNextView = view;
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
    ForumAddActivity target = this.target;
    // A nulled target marks the bindings as cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.itemServerType = null;
    target.editContent = null;
    target.imgPics = null;
    target.btnNext = null;

    itemServerTypeView.setOnClickListener(null);
    itemServerTypeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
