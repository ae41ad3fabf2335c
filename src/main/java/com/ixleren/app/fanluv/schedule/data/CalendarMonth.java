/*
 * One month's display grid: the year and 0-based month it shows, and the day cells CalendarManager
 * appends in display order, starting from the Sunday on or before the 1st.
 */
package com.ixleren.app.fanluv.schedule.data;

import static junit.framework.Assert.assertNull;
import static junit.framework.Assert.assertTrue;

import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.Setter;

@Data
public class CalendarMonth {

    public int getYear() {return year;}
    public int getMonth() {return month;}
    public List<CalendarDay> getCalendarDays() {return calendarDays;}

    @Setter int year;
    @Setter int month;
    @Setter List<CalendarDay> calendarDays = new ArrayList<>();

    public CalendarMonth(int year, int month) {
        assertTrue(year > 0);
        assertTrue(month >= 0 && month < 12);

        this.year = year;
        this.month = month;
    }

    public void add(CalendarDay item) {
        calendarDays.add(item);
    }

    /**
     * Returns the one selected cell, or null when none is selected. A second selected cell makes
     * assertNull throw, so the old selection has to be cleared before a new one is set.
     */
    public CalendarDay selectedDay() {
        CalendarDay selectedItem = null;

        for (CalendarDay item : calendarDays) {
            if (item.isSelected()) {
                Logger.json("@@@@@ day", item);
                assertNull(selectedItem);
                selectedItem = item;
            }
        }

        return selectedItem;
    }
}
