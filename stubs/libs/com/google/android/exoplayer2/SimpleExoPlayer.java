// Stand-in for the unserved ExoPlayer r2 (old API): a player without decoders or output. It
// prepares its MediaSource on a worker thread, keeps play-when-ready and a position that runs on
// the clock while it is ready and playing, and reports its state changes to its listeners.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SimpleExoPlayer implements ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private long runningSinceMs;
    private int preparation;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike ExoPlayer, which reports onTimelineChanged and onTracksChanged after preparing and
     * reaches STATE_ENDED when the media runs out, this stub only moves between IDLE, BUFFERING
     * and READY and never calls those two listener methods.
     */
    public void prepare(final MediaSource mediaSource) {
        final int current = ++preparation;
        setState(STATE_BUFFERING);
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException error = null;
                try {
                    mediaSource.prepareSource();
                } catch (IOException e) {
                    error = e;
                }
                final IOException result = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current != preparation) {
                            return;
                        }
                        for (EventListener listener : listeners) {
                            listener.onLoadingChanged(false);
                        }
                        if (result == null) {
                            setState(STATE_READY);
                            return;
                        }
                        for (EventListener listener : listeners) {
                            listener.onPlayerError(new ExoPlaybackException(result));
                        }
                        setState(STATE_IDLE);
                    }
                });
            }
        }).start();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        runningSinceMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        runningSinceMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity();
        }
    }

    /**
     * The position is taken from the elapsed-realtime clock while playing and READY, not from
     * decoded media, so it keeps growing past the media's end.
     */
    public long getCurrentPosition() {
        boolean running = playWhenReady && playbackState == STATE_READY;
        return positionMs + (running ? SystemClock.elapsedRealtime() - runningSinceMs : 0);
    }

    public void stop() {
        preparation++;
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void setState(int state) {
        positionMs = getCurrentPosition();
        runningSinceMs = SystemClock.elapsedRealtime();
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
