/*
 * One cell of a month grid: the date shown, the month whose grid holds it, its week row, whether
 * it falls before, in or after that month, and a selection flag. The constructor throws a junit
 * assertion error on out-of-range values instead of clamping them.
 */
package com.ixleren.app.fanluv.schedule.data;

import static junit.framework.Assert.assertTrue;

import lombok.Data;
import lombok.Setter;

@Data
public class CalendarDay {
    /**
     * Cell kinds stored in type; CalendarManager picks one by comparing the cell's year and month
     * with those of the grid.
     */
    public static final int TYPE_PREV_MONTH = 1;
    public static final int TYPE_CUR_MONTH = 2;
    public static final int TYPE_NEXT_MONTH = 3;

    @Setter int year;
    @Setter int month;
    @Setter int curMonth;
    @Setter int day;
    @Setter int dayOfWeek;
    @Setter int weekOfMonth;

    @Setter int type;
    @Setter private boolean selected = false;

    public CalendarDay(int year, int month, int day, int dayOfWeek, int curMonth, int weekOfMonth, int type) {
        assertTrue(year > 0);
        assertTrue(month >= 0 && month < 12);
        assertTrue(day > 0 && day <= 31);
        assertTrue(curMonth >= 0 && curMonth < 12);
        assertTrue(weekOfMonth > 0 && weekOfMonth <= 6);

        this.year = year;
        this.month = month;
        this.curMonth = curMonth;
        this.day = day;
        this.dayOfWeek = dayOfWeek;
        this.weekOfMonth = weekOfMonth;
        this.type = type;
    }

    /**
     * Month is the 0-based Calendar value, so a January cell has "-00-" in the middle.
     * ScheduleManager uses this string as its cache key.
     */
    public String getKey() {
        return String.format("%d-%02d-%02d", year, month, day);
    }
}
