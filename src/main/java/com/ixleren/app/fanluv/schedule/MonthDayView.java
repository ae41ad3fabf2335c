/*
 * Renders one day cell of a month grid: a day number tinted by weekday and day type, a background
 * that marks the selected day or today, and up to four schedule rows plus a "+N" overflow count.
 * setCalendarDay does the full render and stores the day. updateView later repaints only the
 * background from that stored day, so it must not run before setCalendarDay. Schedule rows come
 * from the ScheduleManager singleton, and the today check uses the CalendarManager singleton.
 */
package com.ixleren.app.fanluv.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.data.CalendarDay;
import com.ixleren.app.fanluv.schedule.data.CalendarManager;
import com.ixleren.app.fanluv.schedule.data.Schedule;
import com.ixleren.app.fanluv.schedule.data.ScheduleManager;
import com.ixleren.app.fanluv.util.ColorUtil;

import java.util.List;

public class MonthDayView {

    MonthView monthView;
    MonthWeekView monthWeekView;

    /**
     * The day last passed to setCalendarDay. updateView reads it, so it stays null until that
     * first call.
     */
    CalendarDay calendarDay;

    /**
     * Filled by ButterKnife.bind in the constructor from the cell's layout. setupItemViews toggles
     * the four schedule rows and the count text.
     */
    @BindView(R.id.dayText) TextView dayText;

    @BindView(R.id.schedule1) LinearLayout schedule1;
    @BindView(R.id.schedule2) LinearLayout schedule2;
    @BindView(R.id.schedule3) LinearLayout schedule3;
    @BindView(R.id.schedule4) LinearLayout schedule4;
    @BindView(R.id.scheduleCount) TextView scheduleCount;

    FrameLayout view;

    public MonthDayView(MonthView monthView, MonthWeekView monthWeekView, View view) {
        this.monthView = monthView;
        this.monthWeekView = monthWeekView;
        // The cast needs the cell root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        this.view = (FrameLayout) view;
        // Finds the matching MonthDayView_ViewBinding and fills the @BindView fields from this
        // view tree, so an id missing from the layout fails here.
        ButterKnife.bind(this, view);
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        this.calendarDay = calendarDay;
        dayText.setText(String.format("%d", calendarDay.getDay()));
        // Day-of-week values 1 and 7 get the red family and other days the dark family. Within
        // each family, day types 1 and 3 get the lighter shade: dayOfWeek 7 with type 2 gives
        // color_fc6464, and dayOfWeek 3 with type 1 gives color_bbbbbb.
        if( calendarDay.getDayOfWeek() == 1 || calendarDay.getDayOfWeek() == 7 ) {
            if( calendarDay.getType() != 1 && calendarDay.getType() != 3 ) {
                dayText.setTextColor(ColorUtil.getColor(view.getContext(), R.color.color_fc6464));
            }
            else {
                dayText.setTextColor(ColorUtil.getColor(view.getContext(), R.color.color_fba1a1));
            }
        }
        else {
            if( calendarDay.getType() != 1 && calendarDay.getType() != 3 ) {
                dayText.setTextColor(ColorUtil.getColor(view.getContext(), R.color.color_3d3d3d));
            }
            else {
                dayText.setTextColor(ColorUtil.getColor(view.getContext(), R.color.color_bbbbbb));
            }
        }

        // Selection wins over today, so a selected cell that is also today is painted
        // color_f4f4f4, not color_e3f0f2.
        if( calendarDay.isSelected() ) {
            view.setBackgroundColor(ColorUtil.getColor(view.getContext(), R.color.color_f4f4f4));
        }
        else {
            CalendarDay today = CalendarManager.getInstance().getToday();
            // Compares year, month and day one field at a time against the manager's today; no
            // other CalendarDay field affects the result.
            if( today.getYear() == calendarDay.getYear() && today.getMonth() == calendarDay.getMonth() && today.getDay() == calendarDay.getDay() ) {
                view.setBackgroundColor(ColorUtil.getColor(view.getContext(), R.color.color_e3f0f2));
            }
            else {
                view.setBackgroundColor(ColorUtil.getColor(view.getContext(), R.color.color_ffffff));
            }
        }

        setupItemViews(calendarDay);
    }

    private void setupItemViews(CalendarDay calendarDay) {
        ScheduleManager sm = ScheduleManager.getInstance();
        List<Schedule> scheduleList = sm.getScheduleList(calendarDay);

        // All four rows and the count are hidden first because setCalendarDay can run again on the
        // same cell. Without this, rows left from a busier day would stay visible.
        schedule1.setVisibility(View.GONE);
        schedule2.setVisibility(View.GONE);
        schedule3.setVisibility(View.GONE);
        schedule4.setVisibility(View.GONE);

        scheduleCount.setVisibility(View.GONE);

        LinearLayout[] views = {schedule1, schedule2, schedule3, schedule4};

        // Shows at most four schedules in list order and reports the rest as "+N". With 6
        // schedules, rows 1–4 show and the count reads "+2"; with 3, rows 1–3 show and there is no
        // count; an empty list leaves everything hidden.
        int size_4 = Math.min(4, scheduleList.size());
        for( int i=0 ; i<size_4 ; i++ ) {
            Schedule schedule = scheduleList.get(i);

            views[i].setVisibility(View.VISIBLE);
            // Each row holds its own scheduleIcon and scheduleTitle children. The icon and the
            // label both come from the schedule's type through Schedule's static lookups.
            ImageView icon = (ImageView)views[i].findViewById(R.id.scheduleIcon);
            icon.setImageResource(Schedule.getScheduleIcon(schedule.getType()));

            TextView title = (TextView)views[i].findViewById(R.id.scheduleTitle);
            title.setText(Schedule.getScheduleName(schedule.getType()));
        }
        int count = scheduleList.size() - size_4;
        if( count > 0 ) {
            scheduleCount.setVisibility(View.VISIBLE);
            scheduleCount.setText(String.format("+%d", count));
        }
    }

    /**
     * Only blanks the day number; the background and schedule rows keep what the last
     * setCalendarDay drew.
     */
    public void clear() {
        dayText.setText("");
    }

    /**
     * Repaints only the background from the stored day, using the same selected-then-today rule as
     * setCalendarDay; text and schedule rows are left alone.
     */
    public void updateView() {
        if( calendarDay.isSelected() ) {
            view.setBackgroundColor(ColorUtil.getColor(view.getContext(), R.color.color_f4f4f4));
        }
        else {
            CalendarDay today = CalendarManager.getInstance().getToday();
            if( today.getYear() == calendarDay.getYear() && today.getMonth() == calendarDay.getMonth() && today.getDay() == calendarDay.getDay() ) {
                view.setBackgroundColor(ColorUtil.getColor(view.getContext(), R.color.color_e3f0f2));
            }
            else {
                view.setBackgroundColor(ColorUtil.getColor(view.getContext(), R.color.color_ffffff));
            }
        }
    }
}
