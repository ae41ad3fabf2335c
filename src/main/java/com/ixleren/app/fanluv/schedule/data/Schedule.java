/*
 * One schedule entry: a type code plus title, date and time fields. Static lookups turn a type
 * code into a small icon, a large icon and a display label. All three accept the same codes, 1 to
 * 10 and 99, and throw a junit assertion error for any other code, so a new type code must be
 * added to every switch before it can be used.
 */
package com.ixleren.app.fanluv.schedule.data;

import static junit.framework.Assert.assertTrue;

import com.ixleren.app.fanluv.R;

import lombok.Data;
import lombok.Setter;

@Data
public class Schedule {
    /**
     * Type code read by the three static lookups; its default of 0 matches none of their cases.
     */
    @Setter private int type;
    @Setter private String title;
    @Setter private int year;
    @Setter private int month;
    @Setter private int day;
    @Setter private int hour;
    @Setter private int minute;

    public Schedule() {
    }

    /**
     * Returns the drawable id of the _36 variant. The 0 default is never returned, because an
     * unknown code throws first.
     */
    public static int getScheduleIcon(int type) {
        int icon = 0;

        switch (type) {
            case 1 : icon = R.drawable.ic_anniversary_teal_36; break;
            case 2 : icon = R.drawable.ic_autograph_teal_36; break;
            case 3 : icon = R.drawable.ic_birthday_teal_36; break;
            case 4 : icon = R.drawable.ic_concert_teal_36; break;
            case 5 : icon = R.drawable.ic_event_teal_36; break;
            case 6 : icon = R.drawable.ic_film_teal_36; break;
            case 7 : icon = R.drawable.ic_meeting_teal_36; break;
            case 8 : icon = R.drawable.ic_radio_teal_36; break;
            case 9 : icon = R.drawable.ic_ticket_teal_36; break;
            case 10 : icon = R.drawable.ic_tv_teal_36; break;
            case 99 : icon = R.drawable.ic_etc_teal_36; break;
            default:
                assertTrue(false);
                break;
        }

        return icon;
    }

    /**
     * Uses the same codes as getScheduleIcon but maps them to the _96 drawables, so both switches
     * must change together.
     */
    public static int getScheduleLargeIcon(int type) {
        int icon = 0;

        switch (type) {
            case 1 : icon = R.drawable.ic_anniversary_teal_96; break;
            case 2 : icon = R.drawable.ic_autograph_teal_96; break;
            case 3 : icon = R.drawable.ic_birthday_teal_96; break;
            case 4 : icon = R.drawable.ic_concert_teal_96; break;
            case 5 : icon = R.drawable.ic_event_teal_96; break;
            case 6 : icon = R.drawable.ic_film_teal_96; break;
            case 7 : icon = R.drawable.ic_meeting_teal_96; break;
            case 8 : icon = R.drawable.ic_radio_teal_96; break;
            case 9 : icon = R.drawable.ic_ticket_teal_96; break;
            case 10 : icon = R.drawable.ic_tv_teal_96; break;
            case 99 : icon = R.drawable.ic_etc_teal_96; break;
            default:
                assertTrue(false);
                break;
        }

        return icon;
    }

    /**
     * Returns the Korean label shown for the type. The empty default string is never returned,
     * because unknown codes throw.
     */
    public static String getScheduleName(int type) {
        String name = "";

        switch (type) {
            case 1 : name = "기념일"; break;
            case 2 : name = "싸인회"; break;
            case 3 : name = "생일"; break;
            case 4 : name = "공연"; break;
            case 5 : name = "행사"; break;
            case 6 : name = "촬영"; break;
            case 7 : name = "팬미팅"; break;
            case 8 : name = "라디오"; break;
            case 9 : name = "티켓팅"; break;
            case 10 : name = "방송"; break;
            case 99 : name = "기타"; break;
            default:
                assertTrue(false);
                break;
        }

        return name;
    }
}
