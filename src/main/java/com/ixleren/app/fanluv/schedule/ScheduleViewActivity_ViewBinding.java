// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ScheduleViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind.
   */
  private ScheduleViewActivity target;

  @UiThread
  public ScheduleViewActivity_ViewBinding(ScheduleViewActivity target) {
    // Searches the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleViewActivity_ViewBinding(ScheduleViewActivity target, View source) {
    this.target = target;

    // A missing or non-Toolbar view under this id throws IllegalStateException at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleViewActivity target = this.target;
    // A null target means unbind already ran, so this call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The toolbar is the single field bound, so this is all unbind clears.
    target.toolbar = null;
  }
}
