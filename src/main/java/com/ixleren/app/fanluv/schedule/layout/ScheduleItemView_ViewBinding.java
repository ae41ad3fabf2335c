/*
 * ButterKnife binding for ScheduleItemView. The constructor looks up each view by its id under the
 * source view and assigns it to the matching field of the target. unbind clears those fields
 * again. findRequiredViewAsType fails when an id is missing or the view has a different type, and
 * the quoted field name appears in that error.
 */
package com.ixleren.app.fanluv.schedule.layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class ScheduleItemView_ViewBinding implements Unbinder {
  private ScheduleItemView target;

  @UiThread
  public ScheduleItemView_ViewBinding(ScheduleItemView target, View source) {
    this.target = target;

    target.ampm1 = Utils.findRequiredViewAsType(source, R.id.ampm1, "field 'ampm1'", TextView.class);
    target.ampm2 = Utils.findRequiredViewAsType(source, R.id.ampm2, "field 'ampm2'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.starActivityName = Utils.findRequiredViewAsType(source, R.id.starActivityName, "field 'starActivityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleItemView target = this.target;
    // Bindings can be cleared only once. The target reference is nulled right after this check, so
    // a second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ampm1 = null;
    target.ampm2 = null;
    target.subject = null;
    target.icon = null;
    target.nickname = null;
    target.commentCount = null;
    target.starActivityName = null;
  }
}
