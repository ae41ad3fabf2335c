/*
 * Holds one row of the history list: either an entry that wraps a HistoryInfo and splits its
 * creation time into calendar fields, or a copy of those fields with no info, which the list shows
 * as a date header. The two string methods fill resource format templates from those fields.
 */
package com.ixleren.app.fanluv.more.history;

import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.HistoryInfo;
import com.ixleren.app.fanluv.util.DateUtil;

import java.sql.Date;
import java.util.Calendar;

public class MyHistoryItem {

  int year = 0;
  int month = 0;
  int day = 0;
  int hour = 0;
  int minute = 0;
  int ampm = 0;
  int dayOfWeek = 0;
  HistoryInfo info;


  /**
   * Copies only the date fields and sets info to null; the adapter treats a null info as a
   * date-header row.
   */
  MyHistoryItem(MyHistoryItem item) {
    this.year = item.year;
    this.month = item.month;
    this.day = item.day;
    this.dayOfWeek = item.dayOfWeek;
    this.hour = item.hour;
    this.minute = item.minute;
    this.ampm = item.ampm;
    this.info = null;
  }

  MyHistoryItem(HistoryInfo info) {
    this.info = info;

    Calendar cal = Calendar.getInstance();
    // The creation time is in seconds; multiplying by 1000L gives milliseconds in long arithmetic.
    // Calendar.getInstance uses the default time zone, so the fields are local time.
    cal.setTime(new Date(info.getCreateDt()*1000L));
    this.year = cal.get(Calendar.YEAR);
    this.month = cal.get(Calendar.MONTH);
    this.day = cal.get(Calendar.DAY_OF_MONTH);
    // Calendar.HOUR runs 0 to 11, so 12:30 PM is stored as hour 0 with ampm set to PM; getDateAmPm
    // relies on that pairing.
    this.hour = cal.get(Calendar.HOUR);
    this.minute = cal.get(Calendar.MINUTE);
    this.dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
    this.ampm = cal.get(Calendar.AM_PM);
  }

  String getDatetime() {
    String name = DateUtil.getWeekName(this.dayOfWeek);
    String format_datetime = AppResource.getString(R.string.format_datetime);
    // Calendar months run 0 to 11, so March, stored as 2, is printed as 3.
    return String.format(format_datetime, this.year, this.month+1, this.day, name);
  }

  String getDateAmPm() {
    String format_date_ampm = AppResource.getString(R.string.format_date_ampm);
    return String.format(format_date_ampm, DateUtil.getAmpmName(this.ampm), this.hour, this.minute);
  }
}
