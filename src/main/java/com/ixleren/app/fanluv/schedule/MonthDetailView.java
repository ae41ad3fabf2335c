/*
 * Drives a panel that shows one day's schedules. setCalendarDay shows either an empty-state layout
 * or a date heading plus one inflated row per schedule. Tapping a row reports that schedule to the
 * MonthViewListener given through setListener. setPosition and getHeight let the caller place the
 * panel at a vertical offset and measure it. The listener is read when a row is tapped, so it must
 * be set before then.
 */
package com.ixleren.app.fanluv.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.data.CalendarDay;
import com.ixleren.app.fanluv.schedule.data.Schedule;
import com.ixleren.app.fanluv.schedule.data.ScheduleManager;
import com.ixleren.app.fanluv.schedule.layout.ScheduleItemView;

import java.util.ArrayList;
import java.util.List;

public class MonthDetailView {

    MonthView monthView;

    @BindView(R.id.ymdText) TextView ymdText;

    @BindView(R.id.detailEmpty) LinearLayout detailEmpty;
    @BindView(R.id.detailContent) LinearLayout detailContentView;
    @BindView(R.id.scheduleListLayout) LinearLayout scheduleListLayout;
    @BindView(R.id.addButton) ImageView addButton;

    FrameLayout view;
    private MonthViewListener monthViewListener;

    /**
     * Helpers for the rows currently in scheduleListLayout, kept in the same order and rebuilt
     * together with them.
     */
    private ArrayList<ScheduleItemView> scheduleItemViews = new ArrayList<>();
    public MonthDetailView(MonthView monthView, View view) {
        this.view = (FrameLayout) view;
        this.monthView = monthView;
        ButterKnife.bind(this, view);
    }

    public void setPosition(int y) {
        // The cast needs the panel's parent to be a FrameLayout. y becomes the top margin, and the
        // other three margins are reset to 0.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)view.getLayoutParams();
        p.setMargins(0, y, 0, 0);
        view.setLayoutParams(p);
    }

    public int getHeight() {
        // Reads the laid-out height, which View reports as 0 before the first layout pass.
        return view.getHeight();
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        ScheduleManager sm = ScheduleManager.getInstance();
        List<Schedule> schedules = sm.getScheduleList(calendarDay);
        // With no schedules, only the empty layout is shown; ymdText and the row list keep their
        // earlier contents.
        if( schedules.size() == 0 ) {
            detailEmpty.setVisibility(View.VISIBLE);
            detailContentView.setVisibility(View.GONE);
        }
        else {
            detailEmpty.setVisibility(View.GONE);
            detailContentView.setVisibility(View.VISIBLE);

            // CalendarDay months are zero-based here, hence the +1: a day with month 0 reaches
            // format_yyyymmdd as month 1, with year and day passed unchanged.
            ymdText.setText(String.format(view.getContext().getString(R.string.format_yyyymmdd), calendarDay.getYear(), calendarDay.getMonth()+1, calendarDay.getDay()));

            setSchedules(schedules);
        }
    }

    private void setSchedules(List<Schedule> schedules) {
        // Old rows and their helpers are dropped before rebuilding, so calling setCalendarDay
        // again replaces the list rather than appending to it.
        scheduleListLayout.removeAllViews();
        scheduleItemViews.clear();

        for( Schedule schedule : schedules ) {
            ScheduleItemView itemView = createScheduleItemView(schedule);
            scheduleListLayout.addView(itemView.getView());
            scheduleItemViews.add(itemView);
        }
    }

    private ScheduleItemView createScheduleItemView(final Schedule schedule) {
        View view = LayoutInflater.from(this.view.getContext()).inflate(R.layout.schedule_month_detail_item_view, null, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the rows were
                // built still receives the click.
                MonthDetailView.this.monthViewListener.MonthView_onClick_Schedule(schedule);
            }
        });

        ScheduleItemView itemView = new ScheduleItemView(view);
        itemView.setData(schedule);
        return itemView;
    }

    public void setListener(MonthViewListener listener) {
        this.monthViewListener = listener;
    }

    public View getAddButton() {
        return this.addButton;
    }
}
