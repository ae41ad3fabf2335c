/*
 * Polls MyHeartManager every 100 ms on a background thread and reports changes to a listener on
 * the activity's UI thread. Each pass runs update, reads the remaining seconds and the count, and
 * posts onMyHeartChanged only when either differs from the cached values. setOnChangeListener must
 * be called before start, because the posted runnable calls changeListener directly. stop sets the
 * flag and interrupts the sleep to end the loop.
 */
package com.ixleren.app.fanluv.base;

import android.app.Activity;

public class MyHeartManagerThread {

    interface OnChangeListener {
        void onMyHeartChanged(int heart, long remain);
    }

    private boolean stop = false;

    private Thread thread;
    private Runnable runnable;

    private OnChangeListener changeListener;

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    public MyHeartManagerThread(final Activity activity) {
        runnable = new Runnable() {
            @Override
            public void run() {
                while (!stop) {
                    MyHeartManager.getInstance().update();
                    final long remainSeconds = MyHeartManager.getInstance().getRemainSeconds();
                    final int heartCount = MyHeartManager.getInstance().getHeartCount();
                    // The cache starts at -1 hearts and 0 seconds, so the first pass posts unless
                    // the manager reports those exact values. After that the UI is refreshed only
                    // on change.
                    if ((remainSeconds != MyHeartManagerThread.this.remainSeconds)
                            || (heartCount != MyHeartManagerThread.this.heartCount)) {
                        MyHeartManagerThread.this.remainSeconds = remainSeconds;
                        MyHeartManagerThread.this.heartCount = heartCount;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                changeListener.onMyHeartChanged(heartCount, remainSeconds);
                            }
                        });
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        };
    }

    private long remainSeconds = 0L;
    private int heartCount = -1;

    public void start() {
        // Clearing the flag and building a fresh Thread lets the same object be started again
        // after stop.
        stop = false;
        thread = new Thread(runnable);
        thread.start();
    }

    public void stop() {
        stop = true;
        thread.interrupt();
    }

}
