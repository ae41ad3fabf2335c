// Stand-in for the unserved ExoPlayer r2 (old API): media that a player prepares before playing.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** Loads enough of the media to know that it can be played; called off the main thread. */
    void prepareSource() throws IOException;
}
