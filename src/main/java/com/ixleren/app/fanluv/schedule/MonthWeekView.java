/*
 * Wraps one week row of the month grid: the row layout is cast to ScheduleLinearLayout, gets the
 * animation listener, and yields seven MonthDayView objects built from children day1 to day7 in
 * that order, each holding the owning MonthView and this week. Show, hide, isVisible, move and
 * getHeight all act on the row layout, so callers toggle and slide a whole week as one unit.
 */
package com.ixleren.app.fanluv.schedule;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.layout.OpenAnimation;
import com.ixleren.app.fanluv.schedule.layout.ScheduleAnimationListener;
import com.ixleren.app.fanluv.schedule.layout.ScheduleLinearLayout;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class MonthWeekView {

    MonthView monthView;

    ScheduleLinearLayout view;

    /**
     * Filled in day1 to day7 order by the constructor, so index 0 is the first column;
     * getMonthDayViews asserts the size is exactly seven.
     */
    List<MonthDayView> monthDayViews = new ArrayList<>();


    /**
     * _view must be a ScheduleLinearLayout or the cast throws ClassCastException; the listener is
     * set before any move call can start an animation.
     */
    public MonthWeekView(MonthView _monthView, View _view, ScheduleAnimationListener _listener) {
        view = (ScheduleLinearLayout)_view;
        view.setAnimationListener(_listener);
        monthView = _monthView;

        ButterKnife.bind(this, _view);
        _view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_ffffff));

        MonthDayView day1View = new MonthDayView(monthView, this, _view.findViewById(R.id.day1));
        monthDayViews.add(day1View);

        MonthDayView day2View = new MonthDayView(monthView, this, _view.findViewById(R.id.day2));
        monthDayViews.add(day2View);

        MonthDayView day3View = new MonthDayView(monthView, this, _view.findViewById(R.id.day3));
        monthDayViews.add(day3View);

        MonthDayView day4View = new MonthDayView(monthView, this, _view.findViewById(R.id.day4));
        monthDayViews.add(day4View);

        MonthDayView day5View = new MonthDayView(monthView, this, _view.findViewById(R.id.day5));
        monthDayViews.add(day5View);

        MonthDayView day6View = new MonthDayView(monthView, this, _view.findViewById(R.id.day6));
        monthDayViews.add(day6View);

        MonthDayView day7View = new MonthDayView(monthView, this, _view.findViewById(R.id.day7));
        monthDayViews.add(day7View);
    }

    public void clear() {
    }

    public List<MonthDayView> getMonthDayViews() {
        // junit's Assert throws AssertionFailedError here if the constructor ever added a
        // different number of days.
        Assert.assertTrue(monthDayViews.size() == 7);
        return monthDayViews;
    }

    public void hide() {
        // GONE frees the row's space in the parent layout; isVisible then returns false, as it
        // also does for INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void move(int distance, OpenAnimation openAnimation) {
        view.move(distance, openAnimation);
    }

    public int getHeight() {
        return view.getHeight();
    }
}
