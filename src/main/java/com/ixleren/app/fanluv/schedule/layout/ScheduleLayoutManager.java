/*
 * Scroll hooks that ScheduleRecyclerView needs from its layout manager in order to snap to item
 * positions.
 */
package com.ixleren.app.fanluv.schedule.layout;

public interface ScheduleLayoutManager {

    void setCanScroll(boolean canScroll);

    void onScrolled(int position);

    int getFixScrollPos();

    int getPrevFixScrollPos();

    int getNextFixScrollPos();


}
