/*
 * Connects CommentView's annotated fields to a row view. It looks up six views by id, and
 * Utils.findRequiredViewAsType fails with the named field if a view is missing or has the wrong
 * type. It also loads the four label strings from the source view's resources. unbind clears only
 * the view fields and leaves the strings in place; calling it a second time throws
 * IllegalStateException.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    // replyIcon, contentLayout and deletedLayout are not annotated, so this class never binds or
    // clears them.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.elapsed = Utils.findRequiredViewAsType(source, R.id.elapsedText, "field 'elapsed'", TextView.class);
    target.rankPercent = Utils.findRequiredViewAsType(source, R.id.rankPercent, "field 'rankPercent'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);

    // Strings are resolved through the source view's own context, so they follow that context's
    // locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_master = res.getString(R.string.label_master);
    target.label_submaster = res.getString(R.string.label_submaster);
    target.label_staff = res.getString(R.string.label_staff);
    target.label_rank1 = res.getString(R.string.label_rank1);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call reaches the exception
    // above.
    this.target = null;

    target.nickname = null;
    target.elapsed = null;
    target.rankPercent = null;
    target.content = null;
    target.photo = null;
    target.circle = null;
  }
}
