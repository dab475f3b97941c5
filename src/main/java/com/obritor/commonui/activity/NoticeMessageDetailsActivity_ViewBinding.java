/*
 * Assigns NoticeMessageDetailsActivity's annotated fields from views found under a source view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as the source, so it has to run after the content view is set. unbind can run only
 * once: it drops the target reference first and then nulls each field.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.commonui.R;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class NoticeMessageDetailsActivity_ViewBinding implements Unbinder {
  private NoticeMessageDetailsActivity target;

  @UiThread
  public NoticeMessageDetailsActivity_ViewBinding(NoticeMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMessageDetailsActivity_ViewBinding(NoticeMessageDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing or the view has
    // another type, so binding fails at once instead of leaving a field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgRedDot = Utils.findRequiredViewAsType(source, com.obritor.R.id.imgRedDot, "field 'imgRedDot'", RoundedImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, com.obritor.R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, com.obritor.R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageAuthor = Utils.findRequiredViewAsType(source, com.obritor.R.id.tv_message_author, "field 'tvMessageAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgRedDot = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
    target.tvMessageAuthor = null;
  }
}
