/*
 * Formats integers for display: elapsed seconds as a relative age, a value in tenths as a
 * percentage, and large counts scaled to unit suffixes. Patterns come from AppResource string
 * resources, so wording and unit names follow the app's localization. The methods are stateless
 * and independent of each other.
 */
package com.ixleren.app.fanluv.util;

import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;

public class NumberFormat  {
    /**
     * Picks the largest unit the value reaches and divides with integer truncation: 90000 seconds
     * is not under 86400 but is under 604800, so it shows 90000 / 86400 = 1 day. Negative input
     * falls into the first branch.
     */
    public static String toStringFromSeconds(int seconds) {
        if (seconds < 60) {
            return AppResource.getString(R.string.format_period_now);
        } else {

            if (seconds < 3600) {
                // 1시간 미만인 경우, 몇분전 표기.
                return String.format(AppResource.getString(R.string.format_period_minute), seconds / 60);
            } else {

                if (seconds < 86400) {
                    // 1일 미만인 경우, 몇시간전 표기.
                    return String.format(AppResource.getString(R.string.format_period_hour), seconds / 3600);
                } else {

                    if (seconds < 604800) {
                        // 1주일 미만인 경우, 몇일전 표기.
                        return String.format(AppResource.getString(R.string.format_period_day), seconds / 86400);
                    } else {

                        // From 7 to 29 days this gives 1 to 4 weeks, for example 2000000 / 604800
                        // = 3.
                        if (seconds < 2592000) {
                            // 1달 미만인 경우, 몇주전 표기.
                            return String.format(AppResource.getString(R.string.format_period_week), seconds / 604800);
                        } else {

                            // Months are fixed at 30 days and years at 360 days, since 31104000 =
                            // 12 * 2592000; 40000000 seconds shows as 1 year.
                            if (seconds < 31104000) {
                                // 1년 미만인 경우, 몇달전 표기.
                                return String.format(AppResource.getString(R.string.format_period_month), seconds / 2592000);
                            } else {
                                // 1년 이상인 경우
                                return String.format(AppResource.getString(R.string.format_period_year), seconds / 31104000);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Input is in tenths of a percent: 125 becomes "12.5%", with the doubled percent sign printing
     * a literal %. The decimal separator follows the default locale.
     */
    public static String toStringFromRankPercent(int rank_percent) {
        return String.format("%.1f%%", rank_percent/ (float)10);
    }


    /**
     * Below 10000 the count is printed with the locale's grouping, such as "9,500" in English;
     * from 10000 it is scaled to units of ten thousand, and from 100000000 to units of one hundred
     * million.
     */
    public static String toStringFromNumber(int count) {
        String result = "";
        if (count < 10000) {
            java.text.NumberFormat format = java.text.NumberFormat.getInstance();
            format.setMaximumIntegerDigits(10);
            result = format.format(count);
        } else if (count < 100000000) {
            // 25000 is passed as 2.5; the resource pattern decides the decimals and the unit word.
            result = String.format(AppResource.getString(R.string.format_count_unit1), (float)count/10000);
        } else {
            // Double keeps the division precise at this size; Integer.MAX_VALUE gives about 21.47.
            result = String.format(AppResource.getString(R.string.format_count_unit2), (double)count/100000000);
        }
        return result;
    }
}
