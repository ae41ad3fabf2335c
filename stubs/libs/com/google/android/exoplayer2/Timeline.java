// Stand-in for the unserved ExoPlayer r2 (old API): the media timeline type, passed to listeners.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
