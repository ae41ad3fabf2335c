/*
 * Wraps the month header layout and binds its month and year text views through ButterKnife. It
 * shows a CalendarMonth's year and month as plain numbers, and forwards a tap anywhere on the
 * header to the OnClickListener given to setOnClickListener.
 */
package com.ixleren.app.fanluv.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.data.CalendarMonth;

public class MonthToolbarView {

    @BindView(R.id.monthText)
    TextView monthText;
    @BindView(R.id.yearText)
    TextView yearText;

    interface OnClickListener {
        void onClick();
    }

    private LinearLayout view;
    private OnClickListener listener;

    public MonthToolbarView(View view) {
        this.view = (LinearLayout) view;
        ButterKnife.bind(this, view);

        // The handler reads listener when the tap happens, so setOnClickListener can be called any
        // time after construction.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setMonth(CalendarMonth curMonth) {
        yearText.setText(String.format("%d", curMonth.getYear()));
        // The month is shown as getMonth plus one, so a month value of 0 is displayed as 1.
        monthText.setText(String.format("%d", curMonth.getMonth() + 1));
    }

    public int getHeight() {
        return this.view.getHeight();
    }
}
