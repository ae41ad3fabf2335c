/*
 * Turns Calendar values and Unix timestamps into localized display text, reading every label and
 * format pattern from app string resources through AppResource. getCreateDtString builds its
 * result by calling getAmpmName for the AM/PM part, while getWeekName stands alone.
 */
package com.ixleren.app.fanluv.util;

import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.Logger;

import java.sql.Date;
import java.util.Calendar;

public class DateUtil {

    /**
     * Any value outside 1 to 7, such as 0 or 8, returns an empty string instead of throwing.
     */
    public static String getWeekName(int weekOfday) {
        // day of week 1~7, 1은 Sunday
        Logger.d("day of week " + weekOfday);
        return weekOfday == 1 ? AppResource.getString(R.string.label_sunday) :
                weekOfday == 2 ? AppResource.getString(R.string.label_monday) :
                        weekOfday == 3 ? AppResource.getString(R.string.label_tuesday) :
                                weekOfday == 4 ? AppResource.getString(R.string.label_wednesday) :
                                        weekOfday == 5 ? AppResource.getString(R.string.label_thursday) :
                                                weekOfday == 6 ? AppResource.getString(R.string.label_friday) :
                                                        weekOfday == 7 ? AppResource.getString(R.string.label_saturday) : "";
    }

    /**
     * 0 matches Calendar.AM; every other value, not just Calendar.PM, maps to the PM label.
     */
    public static String getAmpmName(int ampm) {
        return ampm == 0 ? AppResource.getString(R.string.label_am) :
                AppResource.getString(R.string.label_pm);
    }

    public static String getCreateDtString(int unixtimestamp) {
        Calendar cal = Calendar.getInstance();
        // The argument is seconds since the epoch, and multiplying by a long 1000 keeps the
        // product from overflowing int: 1500000000 * 1000 is far past 2^31. Fields are then read
        // in the default time zone.
        cal.setTime(new Date(unixtimestamp * (long)1000));
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is why month + 1 is passed to the format.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // HOUR is the 12-hour field from 0 to 11, so noon and midnight both show as 0 next to the
        // AM/PM label.
        int hour = cal.get(Calendar.HOUR);
        int minute = cal.get(Calendar.MINUTE);
        int ampm = cal.get(Calendar.AM_PM);
        // format_createdt must take year, month, day, AM/PM label, hour and minute in this order.
        String create_dt = String.format(AppResource.getString(R.string.format_createdt),
                year, month + 1, day, getAmpmName(ampm), hour, minute);
        return create_dt;
    }

}
