/*
 * Hosts the month calendar: a RecyclerView of months fed by MonthViewAdapter, which asks this
 * activity for month data from the CalendarManager singleton and reports taps back to it. A
 * toolbar label and a month-select panel show the month at currentPosition; scrolling, the today
 * action, year stepping and month picking each set currentPosition, scroll there and pass through
 * MonthView_onScrolled to refresh both. currentMode is a three-state switch: the toolbar toggles
 * month view and month-select, and a day tap toggles month view and day view, locking scrolling
 * while a day is expanded. CalendarManager setup must run before today's month and position are
 * read.
 */
package com.ixleren.app.fanluv.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.common.tutorial.TutorialEventDialog;
import com.ixleren.app.fanluv.common.tutorial.TutorialEventListener;
import com.ixleren.app.fanluv.schedule.data.CalendarDay;
import com.ixleren.app.fanluv.schedule.data.CalendarManager;
import com.ixleren.app.fanluv.schedule.data.CalendarMonth;
import com.ixleren.app.fanluv.schedule.data.Schedule;
import com.ixleren.app.fanluv.schedule.layout.ScheduleAnimationListener;
import com.ixleren.app.fanluv.schedule.layout.ScheduleLinearLayoutManager;
import com.ixleren.app.fanluv.schedule.layout.ScheduleRecyclerView;
import com.ixleren.app.fanluv.schedule.layout.ScheduleWeekBarLinearLayout;
import com.ixleren.app.library.Logger;

import java.util.List;

import junit.framework.Assert;

public class ScheduleActivity extends BaseActivity
        implements MonthViewListener
        , ScheduleAnimationListener
        , TutorialEventListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) ScheduleRecyclerView recyclerView;
    @BindView(R.id.monthView) ScheduleWeekBarLinearLayout monthView;

    /**
     * Values for currentMode; only these three are ever assigned.
     */
    private static final int SCHEDULE_MODE_MONTH_VIEW = 1;
    private static final int SCHEDULE_MODE_SELECT_MONTH_VIEW = 2;
    private static final int SCHEDULE_MODE_DAY_VIEW = 3;

    /**
     * Starts in month view, matching the select panel being hidden at the end of onCreate.
     */
    private int currentMode = SCHEDULE_MODE_MONTH_VIEW;
    private MonthViewAdapter adapter;
    private ScheduleLinearLayoutManager layoutManager;

    private MonthToolbarView monthToolbarView;
    private MonthSelectView monthSelectView;

    private MonthDayView selectedMonthDayView;

    /**
     * Index into CalendarManager.getCalendarMonths() of the month the toolbar and select panel
     * show.
     */
    private int currentPosition = 0;

    // tutorial
    private TutorialEventDialog tutorialEventDialog;


    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ ScheduleActivity.onRestoreFromIntent");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ ScheduleActivity.onRestoreFromBundle");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ ScheduleActivity.onSaveToBundle");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        monthToolbarView = new MonthToolbarView(this.findViewById(R.id.monthToolbar));
        monthSelectView = new MonthSelectView(this.findViewById(R.id.monthSelect));

        // The adapter gets this activity as data source, click listener and animation listener
        // before it is attached to the RecyclerView.
        adapter = new MonthViewAdapter(this);
        adapter.setListener(this);
        adapter.setAnimationListener(this);

        layoutManager = new ScheduleLinearLayoutManager(this);
        // The layout manager reports the month it scrolled to; forwarding it keeps
        // currentPosition, the toolbar and the panel in step with swipes.
        layoutManager.setOnScrolledListener(new ScheduleLinearLayoutManager.OnScrolledListener() {
            @Override
            public void onScrolled(int _position) {
                MonthView_onScrolled(_position);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Must precede getToday, getMonth and getPosition below, which read the manager's calendar
        // data.
        CalendarManager.getInstance().setup();
        CalendarDay today = CalendarManager.getInstance().getToday();
        Logger.json("@@@@ today", today);

        CalendarMonth curMonth = CalendarManager.getInstance().getMonth(today.getYear(), today.getMonth());
        monthToolbarView.setMonth(curMonth);
        monthSelectView.setMonth(curMonth);
        // This activity receives the select panel's clicks, so year stepping and month picking
        // land in the MonthView_onClick_* methods.
        monthSelectView.setListener(this);

        // Puts the list on today's month at startup; scrollToPosition jumps without animating.
        currentPosition = CalendarManager.getInstance().getPosition(today);
        recyclerView.scrollToPosition(currentPosition);

        monthToolbarView.setOnClickListener(new MonthToolbarView.OnClickListener() {
            @Override
            public void onClick() {
                MonthView_Toolbar_onClick();
            }
        });

        // Hidden so the screen opens in month view; the toolbar click later shows it with an
        // animation.
        monthSelectView.hide();

        Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.schedule, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Today jumps back to the current month, settings opens ScheduleSettingsActivity, and the
        // home button goes to gotoGuide; any other item falls through to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_today:
                gotoToday();
                return true;
            case R.id.action_settings:
                gotoScheduleSettings();
                return true;
            case android.R.id.home:
                gotoGuide();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles only between month view and month-select mode; in day view the click does nothing,
     * so the panel never opens over an expanded day.
     */
    public void MonthView_Toolbar_onClick() {
        Logger.d("MonthView_Toolbar_onClick");

        if (currentMode == SCHEDULE_MODE_MONTH_VIEW) {
            currentMode = SCHEDULE_MODE_SELECT_MONTH_VIEW;
            monthSelectView.showAnimation();
        }
        else if (currentMode == SCHEDULE_MODE_SELECT_MONTH_VIEW) {
            currentMode = SCHEDULE_MODE_MONTH_VIEW;
            monthSelectView.hideAnimation();
        }
    }

    /**
     * Positions at or past the month count are ignored; with 24 months, a report of 24 leaves
     * currentPosition and both labels unchanged.
     */
    public void MonthView_onScrolled(int _position) {
        List<CalendarMonth> months = CalendarManager.getInstance().getCalendarMonths();
        if (months.size() > _position) {
            currentPosition = _position;
            CalendarMonth month = CalendarManager.getInstance().getCalendarMonths().get(currentPosition);
            monthToolbarView.setMonth(month);
            monthSelectView.setMonth(month);
        }
    }

    /**
     * Data source for the adapter: position indexes the same list whose size
     * MonthView_getCalendarMonthCount returns.
     */
    @Override
    public CalendarMonth MonthView_getCalendarMonth(int position) {
        CalendarManager cm = CalendarManager.getInstance();
        return cm.getCalendarMonths().get(position);
    }

    @Override
    public int MonthView_getCalendarMonthCount() {
        CalendarManager cm = CalendarManager.getInstance();
        return cm.getCalendarMonths().size();
    }

    /**
     * A tap from month view enters day view, a tap in month-select mode is ignored, and the rest
     * depends on the day. E.g. in month view, tapping an unselected day in a month with no
     * selection locks scrolling, selects and expands it; tapping that same day again deselects it,
     * unlocks scrolling, returns to month view and collapses the month. Tapping a different day
     * while one is expanded changes nothing, since the month already has a selected day.
     */
    @Override
    public void MonthView_onClick_CalendarDay(int position, MonthDayView monthDayView) {
        selectedMonthDayView = monthDayView;
        CalendarDay calendarDay = monthDayView.calendarDay;

        Logger.d("@@@@ MonthView_onClick_CalendarDay " + position);
        Logger.json("@@@@ calendarDay", calendarDay);

        if (currentMode == SCHEDULE_MODE_MONTH_VIEW) {
            currentMode = SCHEDULE_MODE_DAY_VIEW;
        }
        else if (currentMode != SCHEDULE_MODE_DAY_VIEW) {
            return;
        }

        if (calendarDay.isSelected()) {
            calendarDay.setSelected(false);

            // Scrolling comes back only when the expanded day is closed, so another month can be
            // reached only from month view.
            layoutManager.setCanScroll(true);

            currentMode = SCHEDULE_MODE_MONTH_VIEW;

            monthDayView.monthView.collapse();
            monthDayView.updateView();
        }
        else {
            CalendarMonth month = MonthView_getCalendarMonth(position);
            CalendarDay selectedDay = month.selectedDay();
            if (selectedDay == null) {
                // Locks swiping while the day is expanded so the open month stays in place.
                layoutManager.setCanScroll(false);

                calendarDay.setSelected(true);
                monthDayView.monthView.expand();
                monthDayView.updateView();

                monthDayView.monthView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        v.removeOnLayoutChangeListener(this);
                    }
                });
            }
        }
    }

    /**
     * Finds the same month one year later by a linear search; if that month is not in the list, or
     * the current month is the last one, nothing changes. E.g. month 5 of year Y at index i moves
     * to the index of month 5 of Y+1, usually i+12 in a gap-free list.
     */
    @Override
    public void MonthView_onClick_Next_Year() {
        List<CalendarMonth> months = CalendarManager.getInstance().getCalendarMonths();

        if (months.size() != currentPosition + 1) {
            CalendarMonth curMonth = months.get(currentPosition);
            int nextYear = curMonth.getYear() + 1;
            for (int i = 0; i < months.size(); i++) {
                CalendarMonth nextMonth = months.get(i);
                if (nextMonth.getYear() == nextYear && nextMonth.getMonth() == curMonth.getMonth()) {
                    currentPosition = i;
                    // MonthView_onScrolled is called directly so the toolbar and panel update
                    // without waiting for the scroll callback.
                    recyclerView.scrollToPosition(currentPosition);
                    MonthView_onScrolled(currentPosition);
                    break;
                }
            }
        }
    }

    /**
     * Mirror of the next-year step: skipped at index 0, and a missing month of the previous year
     * leaves the position as it was.
     */
    @Override
    public void MonthView_onClick_Prev_Year() {
        List<CalendarMonth> months = CalendarManager.getInstance().getCalendarMonths();

        if (currentPosition != 0) {
            CalendarMonth curMonth = months.get(currentPosition);
            int prevYear = curMonth.getYear() - 1;
            for (int i = 0; i < months.size(); i++) {
                CalendarMonth prevMonth = months.get(i);
                if (prevMonth.getYear() == prevYear && prevMonth.getMonth() == curMonth.getMonth()) {
                    currentPosition = i;
                    recyclerView.scrollToPosition(currentPosition);
                    MonthView_onScrolled(currentPosition);
                    break;
                }
            }
        }
    }

    /**
     * Picks a month within the year currently shown; month is compared with
     * CalendarMonth.getMonth(), so both must use the same numbering, and no match means no move.
     */
    @Override
    public void MonthView_onClick_Month(int month) {
        List<CalendarMonth> months = CalendarManager.getInstance().getCalendarMonths();
        int year = months.get(currentPosition).getYear();
        for (int i = 0; i < months.size(); i++) {
            CalendarMonth nextMonth = months.get(i);
            if (nextMonth.getYear() == year && nextMonth.getMonth() == month) {
                currentPosition = i;
                recyclerView.scrollToPosition(currentPosition);
                MonthView_onScrolled(currentPosition);
                break;
            }
        }
    }

    /**
     * The schedule is only logged; the detail screen is started without extras.
     */
    @Override
    public void MonthView_onClick_Schedule(Schedule schedule) {
        Logger.json("MonthView_onClick_Schedule", schedule);

        Intent intent = new Intent(ScheduleActivity.this, ScheduleViewActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAnimationStart(int hashCode) {

    }

    @Override
    public void onAnimationEnd(int hashCode) {

    }

    public void gotoScheduleSettings() {
        Intent intent = new Intent(ScheduleActivity.this, ScheduleSettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Recomputes today on every call, so the jump stays correct after midnight; it leaves
     * currentMode and any expanded day as they are.
     */
    public void gotoToday() {
        CalendarDay today = CalendarManager.getInstance().getToday();
        currentPosition = CalendarManager.getInstance().getPosition(today);
        recyclerView.scrollToPosition(currentPosition);
        MonthView_onScrolled(currentPosition);
    }

    @Override
    public void Tutorial_onClick_Icon() {
        Assert.assertNotNull(tutorialEventDialog);
        tutorialEventDialog.close();
    }
}
