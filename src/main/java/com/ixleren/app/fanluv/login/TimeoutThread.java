/*
 * Counts down from a configured number of seconds on a background thread and reports each new
 * remaining-second value and the final timeout to a listener on the activity's UI thread. Call
 * setSeconds and setListener before start(); stop() ends the loop through the flag and an
 * interrupt.
 */
package com.ixleren.app.fanluv.login;

import android.app.Activity;

public class TimeoutThread {

  private boolean stop = false;
  private long maxSeconds = 0;
  private long currentTimeMillis = 0;
  private long remainSeconds = 0;
  private Thread thread;
  private OnChangeListener changeListener;
  private Runnable runnable;

  public TimeoutThread(final Activity activity) {
    runnable = new Runnable() {
      @Override
      public void run() {
        while (!stop) {
          long c = System.currentTimeMillis();
          // Elapsed whole seconds are truncated: with maxSeconds 60, n reaches 60 after 60 s,
          // giving a remaining value of 0, and the timeout fires only once n is 61, so 0 is shown
          // for a full second first.
          long n = (c - currentTimeMillis) / 1000;

          if (maxSeconds < n) {
            stop = true;
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                changeListener.onTimeoutComplete();
              }
            });
            break;

          } else {
            long nn = maxSeconds - n;
            // The loop polls every 100 ms, but the listener is notified only when the remaining
            // value changes.
            if (remainSeconds != nn) {
              remainSeconds = nn;
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  changeListener.onChanged_Second(remainSeconds);
                }
              });
            }
          }

          try {
            Thread.sleep(100);
          } catch (InterruptedException ex) {
            break;
          }
        }
      }
    };
  }

  public void setSeconds(long seconds) {
    maxSeconds = seconds;
  }

  public void start() {
    stop = false;
    currentTimeMillis = System.currentTimeMillis();

    thread = new Thread(runnable);
    thread.start();


  }

  public interface OnChangeListener {
    void onChanged_Second(long remainSeconds);

    void onTimeoutComplete();
  }


  public void setListener(OnChangeListener l) {
    changeListener = l;
  }

  public void stop() {
    stop = true;
    thread.interrupt();
  }
}
