/*
 * A LinearLayout subclass with no added behaviour. Its three constructors only forward to
 * LinearLayout, so it lays out its children exactly as a plain LinearLayout does.
 */
package com.ixleren.app.fanluv.schedule.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScheduleWeekBarLinearLayout extends LinearLayout {



    public ScheduleWeekBarLinearLayout(Context context) {
        super(context);
    }

    public ScheduleWeekBarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleWeekBarLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
