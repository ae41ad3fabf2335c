/*
 * Tracks the heart count and the start second of the current hourly refill period in a single
 * shared instance. init sets both from server figures. update, polled by MyHeartManagerThread,
 * adds one heart per whole elapsed hour up to five. getRemainSeconds reports what is left of the
 * period. Both fields start at -1, which update treats as not yet initialised; the save and
 * restore pair carries them through a Bundle.
 */
package com.ixleren.app.fanluv.base;

import android.os.Bundle;

public class MyHeartManager {

    private static MyHeartManager instance = null;

    private MyHeartManager() {

    }

    public static MyHeartManager getInstance() {
        if ( instance == null) {
            instance = new MyHeartManager();
        }
        return instance;
    }

    private final String KEY_SECOND = "MyHeartManager.lastSecond";
    private final String KEY_COUNT = "MyHeartManager.heartCount";


    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(KEY_SECOND, lastSecond);
        outState.putInt(KEY_COUNT, heartCount);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restore only fills fields still at -1, so values set by init in a live process are kept.
        if (lastSecond == -1) {
            lastSecond = savedInstanceState.getLong(KEY_SECOND, -1);
        }
        if (heartCount == -1) {
            heartCount = savedInstanceState.getInt(KEY_COUNT, -1);
        }
    }

    private long lastSecond = -1;
    private int heartCount = -1;

    /**
     * lastSecond is set remainSecond seconds before now, so getRemainSeconds right afterwards
     * returns 3600 - remainSecond: 600 gives 3000.
     */
    public synchronized void init(int count, int remainSecond) {
        heartCount = count;
        long lastTime = System.currentTimeMillis() / 1000; // now second
        lastSecond = lastTime;
        lastSecond -= remainSecond;
    }

    public void setHeartCount(int count) {
        heartCount = count;
    }

    public int getHeartCount() {
        return heartCount;
    }

    public long getRemainSeconds() {
        // No clamping is applied: if 3700 seconds pass before update moves lastSecond, the result
        // is -100.
        long result = 3600;
        long now = System.currentTimeMillis() / 1000; // current time
        long diff = now - lastSecond;
        result -= diff;
        return result;
    }

    public synchronized void update() {
        if (lastSecond == -1) return;
        if (heartCount == -1) return;
        long now = System.currentTimeMillis() / 1000; // current time
        long diff = now - lastSecond; // elapsed second
        // The period restarts whenever heartCount is at five or above, so the hourly
        // branch below runs only below five.
        if (5 <= heartCount) {
            // heart is max
            lastSecond = now;
        }
        else if (3600 <= diff) {
            // time to increase heart
            long remain = diff % 3600;
            // The leftover carries into the new period: diff 7500 gives remain 300 and lastSecond
            // = now - 300, and count 2 hearts are added.
            lastSecond = now;
            lastSecond -= remain;
            long count = diff / 3600;
            heartCount += count;
            // Several hours can pass while the count is below five, so the total is capped: 4 plus
            // 2 gives 5.
            if (5 < heartCount) heartCount = 5;
        }
    }
}
