/*
 * Callback that a VideoView uses, when one is registered, in place of starting playback itself
 * after a play tap.
 */
package com.ixleren.app.fanluv.video;

public interface VideoViewListener {
    void VideView_onPlay();
}
