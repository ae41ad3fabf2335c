/*
 * Callbacks from month pages to their host: click events for year, month, day and schedule, plus
 * the month count and the per-position CalendarMonth that MonthViewAdapter reads.
 */
package com.ixleren.app.fanluv.schedule;

import com.ixleren.app.fanluv.schedule.data.CalendarMonth;
import com.ixleren.app.fanluv.schedule.data.Schedule;

public interface MonthViewListener {
    void MonthView_onClick_Prev_Year();
    void MonthView_onClick_Next_Year();
    void MonthView_onClick_Month(int month);

    void MonthView_onClick_CalendarDay(final int position, final MonthDayView monthDayView);
    void MonthView_onClick_Schedule(final Schedule schedule);

    int MonthView_getCalendarMonthCount();
    CalendarMonth MonthView_getCalendarMonth(int position);
}
