/*
 * A FrameLayout subclass that adds no behaviour of its own. Its three constructors pass their
 * arguments straight to the matching FrameLayout constructors, so it can be built in code or
 * inflated from XML.
 */
package com.ixleren.app.fanluv.schedule.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScheduleFrameLayout extends FrameLayout {


  public ScheduleFrameLayout(Context context) {
    super(context);
  }

  public ScheduleFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScheduleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
