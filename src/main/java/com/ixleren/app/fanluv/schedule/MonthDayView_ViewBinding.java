/*
 * Fills MonthDayView's six bound fields from a view tree and clears them again on unbind.
 * ButterKnife.bind in MonthDayView's constructor creates it.
 */
package com.ixleren.app.fanluv.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MonthDayView_ViewBinding implements Unbinder {
  private MonthDayView target;

  @UiThread
  public MonthDayView_ViewBinding(MonthDayView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, when an id is absent or the view is not of the requested class. A layout lacking
    // any of these six views therefore fails at bind time.
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    target.schedule1 = Utils.findRequiredViewAsType(source, R.id.schedule1, "field 'schedule1'", LinearLayout.class);
    target.schedule2 = Utils.findRequiredViewAsType(source, R.id.schedule2, "field 'schedule2'", LinearLayout.class);
    target.schedule3 = Utils.findRequiredViewAsType(source, R.id.schedule3, "field 'schedule3'", LinearLayout.class);
    target.schedule4 = Utils.findRequiredViewAsType(source, R.id.schedule4, "field 'schedule4'", LinearLayout.class);
    target.scheduleCount = Utils.findRequiredViewAsType(source, R.id.scheduleCount, "field 'scheduleCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthDayView target = this.target;
    // unbind works once: the target reference is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayText = null;
    target.schedule1 = null;
    target.schedule2 = null;
    target.schedule3 = null;
    target.schedule4 = null;
    target.scheduleCount = null;
  }
}
