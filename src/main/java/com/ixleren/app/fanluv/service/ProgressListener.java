/*
 * Callback interface with two hooks, one for when progress starts and one for when it stops.
 */
package com.ixleren.app.fanluv.service;

public interface ProgressListener {
    public void Progress_start();
    public void Progress_stop();
}
