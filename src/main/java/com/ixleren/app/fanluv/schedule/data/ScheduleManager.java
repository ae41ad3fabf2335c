/*
 * Caches one schedule list per calendar date, keyed by CalendarDay.getKey, in a process-wide
 * instance that is created lazily.
 */
package com.ixleren.app.fanluv.schedule.data;

import static junit.framework.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleManager {
    private static ScheduleManager instance;
    public static ScheduleManager getInstance() {
        if (instance == null) {
            instance = new ScheduleManager();
        }
        return instance;
    }

    private HashMap<String, ArrayList<Schedule>> mapSchedules = new HashMap<>();

    private void loadScheduleDay(CalendarDay day, List<Schedule> list) {
    }

    /**
     * The first call for a key builds the list through loadScheduleDay and stores it; later calls
     * return that same mutable list. Because the key is the date alone, a filler cell and the
     * current-month cell for one date share a list.
     */
    public List<Schedule> getScheduleList(CalendarDay day) {
        String key = day.getKey();
        ArrayList<Schedule> list = mapSchedules.get(key);
        if (list == null) {
            list = new ArrayList<>();
            loadScheduleDay(day, list);
            mapSchedules.put(key, list);
        }
        assertNotNull(list);
        return list;
    }
}
