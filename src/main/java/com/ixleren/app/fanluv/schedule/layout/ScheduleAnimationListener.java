/*
 * Callback told, with an integer source id, when a layout animation starts and ends.
 */
package com.ixleren.app.fanluv.schedule.layout;

public interface ScheduleAnimationListener {
    public void onAnimationStart(int sourceId);

    public void onAnimationEnd(int sourceId);
}
