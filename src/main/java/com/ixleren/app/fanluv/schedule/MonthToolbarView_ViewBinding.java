/*
 * Performs the ButterKnife binding for MonthToolbarView. The constructor looks up the required
 * monthText and yearText views inside the source view and assigns them to the target's fields, and
 * unbind sets them back to null.
 */
package com.ixleren.app.fanluv.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MonthToolbarView_ViewBinding implements Unbinder {
  private MonthToolbarView target;

  @UiThread
  public MonthToolbarView_ViewBinding(MonthToolbarView target, View source) {
    this.target = target;

    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    target.yearText = Utils.findRequiredViewAsType(source, R.id.yearText, "field 'yearText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthToolbarView target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthText = null;
    target.yearText = null;
  }
}
