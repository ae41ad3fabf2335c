// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.layout.ScheduleRecyclerView;
import com.ixleren.app.fanluv.schedule.layout.ScheduleWeekBarLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Binds against the decor view; setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The views under these ids must be instances of ScheduleRecyclerView and
    // ScheduleWeekBarLinearLayout, else binding throws IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ScheduleRecyclerView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.monthView, "field 'monthView'", ScheduleWeekBarLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // Rejects a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three fields in the order they were bound; only the references go, the views stay
    // in place.
    target.toolbar = null;
    target.recyclerView = null;
    target.monthView = null;
  }
}
