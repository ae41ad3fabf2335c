/*
 * Feeds month pages to a RecyclerView. Each holder inflates schedule_month_view and wraps it in a
 * MonthView, and each bind asks the MonthViewListener for the CalendarMonth at that position. Both
 * listeners are handed to each MonthView when its holder is created, so they should be set before
 * the RecyclerView creates its first holder. The page count also comes from the listener.
 */
package com.ixleren.app.fanluv.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.data.CalendarMonth;
import com.ixleren.app.fanluv.schedule.layout.ScheduleAnimationListener;

public class MonthViewAdapter extends RecyclerView.Adapter<MonthViewAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        private MonthView monthView;
        View itemView;

        public ViewHolder(View itemView, MonthViewListener listener,
                          ScheduleAnimationListener animationListener) {
            super(itemView);
            this.itemView = itemView;
            monthView = new MonthView(this.itemView, listener, animationListener);
        }
    }

    private MonthViewListener listener;

    private Context context;
    private ScheduleAnimationListener animationListener;
    public void setAnimationListener(ScheduleAnimationListener listener) {
        this.animationListener = listener;
    }

    public MonthViewAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public MonthViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_month_view, parent, false);
        // Each holder receives the listeners as they are at creation time, so later setListener or
        // setAnimationListener calls do not reach existing MonthViews.
        MonthViewAdapter.ViewHolder vh = new MonthViewAdapter.ViewHolder(view, listener,
                animationListener);

        return vh;
    }

    @Override
    public void onBindViewHolder(MonthViewAdapter.ViewHolder holder, final int position) {
        MonthView monthView = holder.monthView;
        // The holder's MonthView is reused across positions, and setMonthItem rebuilds it for the
        // new month.
        CalendarMonth calendarMonth = listener.MonthView_getCalendarMonth(position);
        monthView.setMonthItem(position, calendarMonth);
    }

    @Override
    public int getItemCount() {
        return listener.MonthView_getCalendarMonthCount();
    }

    public void setListener(MonthViewListener listener) {
        this.listener = listener;
    }
}
