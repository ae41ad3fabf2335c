/*
 * Builds and holds the month grids the schedule calendar pages through, as one shared instance.
 * setup must run first. It fills calendarMonths in date order with the 100 months before the
 * current one, then the current month and the 99 after it, each laid out by setupMonth as whole
 * Sunday-to-Saturday weeks. The lookups then search that list and throw a junit assertion error
 * when nothing matches, so the null or -1 returns after them are never reached.
 */
package com.ixleren.app.fanluv.schedule.data;

import static junit.framework.Assert.assertNotNull;
import static junit.framework.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.Data;
import lombok.Setter;

@Data
public class CalendarManager {
    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    static private CalendarManager instance;
    static public CalendarManager getInstance() {
        if (instance == null) {
            instance = new CalendarManager();
        }
        return instance;
    }

    private static final int LOAD_MONTH_COUNT = 100;

    @Setter private List<CalendarMonth> calendarMonths = new ArrayList<>();

    private CalendarManager() {
    }

    /**
     * Clears and rebuilds all 200 grids; after it returns, the current month sits at index 100.
     */
    public void setup() {
        calendarMonths.clear();

        Calendar calendar = Calendar.getInstance();
        int orgYear = calendar.get(Calendar.YEAR);
        int orgMonth = calendar.get(Calendar.MONTH);
        calendar.set(orgYear, orgMonth, 1);

        for (int i = 0; i < LOAD_MONTH_COUNT; i++) {
            // The calendar steps back before it is read, so this loop never builds the current
            // month itself. Inserting at index 0 keeps the list in ascending date order.
            calendar.add(Calendar.MONTH, -1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            CalendarMonth calendarMonth = new CalendarMonth(year, month);
            setupMonth(year, month, calendarMonth);

            assertTrue(calendarMonth.getCalendarDays().size() % 7 == 0);
            calendarMonths.add(0, calendarMonth);

            calendar.set(year, month, 1);
        }

        // Restarts from the current month, which is built first and appended, followed by the next
        // 99.
        calendar.set(orgYear, orgMonth, 1);
        for (int i = 0; i < LOAD_MONTH_COUNT; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            CalendarMonth calendarMonth = new CalendarMonth(year, month);
            setupMonth(year, month, calendarMonth);

            assertTrue(calendarMonth.getCalendarDays().size() % 7 == 0);
            calendarMonths.add(calendarMonth);

            calendar.set(year, month, 1);
            calendar.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Fills calendarMonth with whole weeks, from the Sunday on or before the 1st through the
     * Saturday on or after the last day, which gives 28 to 42 cells.
     */
    private void setupMonth(int currentYear, int currentMonth, CalendarMonth calendarMonth) {
        assertTrue(currentYear > 0);
        assertTrue(currentMonth >= 0 && currentMonth <= 11);

        Calendar calendar = Calendar.getInstance();
        calendar.set(currentYear, currentMonth, 1);
        // step back to the Sunday that starts the first displayed week
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so when the 1st falls on a Wednesday
        // (4) the loop steps back three days.
        for (int i = 0; i < dayOfWeek - 1; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        // Last week row seen among current-month days. Trailing days of the next month reuse it so
        // they share the final row.
        int weekOfMonth = 0;
        // The month this grid displays, stored on every cell including the filler days.
        int curMonth = currentMonth;
        while (true) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.WEEK_OF_MONTH);
            int dow = calendar.get(Calendar.DAY_OF_WEEK);

            // a Sunday already past the current month starts a week that is not shown
            if (dow == Calendar.SUNDAY &&
                    !(month == Calendar.DECEMBER && currentMonth == Calendar.JANUARY) &&
                    (currentYear < year || currentMonth < month)) {
                // The December/January exclusion keeps a January grid from stopping at its leading
                // Sunday in the previous December, whose month number is larger. This break fires
                // only when the month ends on a Saturday.
                break;
            }

            int type = CalendarDay.TYPE_CUR_MONTH;

            // Leading days of the previous month always sit in week 1.
            if (year < currentYear) {
                type = CalendarDay.TYPE_PREV_MONTH;
                week = 1;
            } else if (currentYear < year) {
                type = CalendarDay.TYPE_NEXT_MONTH;
                week = weekOfMonth;
            } else if (month < currentMonth) {
                type = CalendarDay.TYPE_PREV_MONTH;
                week = 1;
            } else if (currentMonth < month) {
                type = CalendarDay.TYPE_NEXT_MONTH;
                week = weekOfMonth;
            } else {
                // Current-month days take the Calendar's WEEK_OF_MONTH as their row.
                weekOfMonth = week;
            }

            CalendarDay item = new CalendarDay(year, month, day, dow, curMonth, week, type);
            calendarMonth.add(item);

            // the Saturday past the current month closes the last displayed week
            if (dow == Calendar.SATURDAY && (currentYear < year || currentMonth < month)) {
                break;
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        assertTrue(calendarMonth.getCalendarDays().size() <= 7 * 6);
        assertTrue(4 * 7 <= calendarMonth.getCalendarDays().size());
    }

    /**
     * Matches on curMonth rather than month, so a filler day returns the grid it was shown in, not
     * the grid of its own month.
     */
    public CalendarMonth findCalendarMonth(CalendarDay calendarDay) {
        for (CalendarMonth month : calendarMonths) {
            if (month.getYear() == calendarDay.getYear() && month.getMonth() == calendarDay.getCurMonth()) {
                return month;
            }
        }

        assertTrue(false);
        return null;
    }

    /**
     * Needs setup to have run. It looks today up inside the current month's grid, where today is a
     * current-month cell.
     */
    public CalendarDay getToday() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        CalendarMonth cm = getMonth(year, month);
        assertNotNull(cm);
        for (CalendarDay d : cm.getCalendarDays()) {
            if (d.getYear() == year && d.getMonth() == month && d.getDay() == day) {
                return d;
            }
        }

        assertTrue(false);
        return null;
    }

    public CalendarMonth getMonth(int year, int month) {
        for (CalendarMonth cm : calendarMonths) {
            if (cm.getYear() == year && cm.getMonth() == month) {
                return cm;
            }
        }

        assertTrue(false);
        return null;
    }

    /**
     * Compares the day's own month, not curMonth, so a filler day from the next month gives the
     * index of that month's grid. Today's cell gives 100 while the date is still the one setup ran
     * on.
     */
    public int getPosition(CalendarDay today) {
        for (int i = 0; i < calendarMonths.size(); i++) {
            CalendarMonth m = calendarMonths.get(i);
            if (m.getYear() == today.getYear() && m.getMonth() == today.getMonth()) {
                return i;
            }
        }

        assertTrue(false);
        return -1;
    }
}
