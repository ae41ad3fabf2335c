/*
 * Interface with one no-argument callback, SimpleExoPlayerView_OnClick_Play, for implementers to
 * supply.
 */
package com.google.android.exoplayer2.ui;

public interface SimpleExoPlayerViewListener {
    public void SimpleExoPlayerView_OnClick_Play();
}
