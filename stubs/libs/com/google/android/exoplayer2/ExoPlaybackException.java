// Stand-in for the unserved ExoPlayer r2 (old API): a playback failure reported to listeners.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
