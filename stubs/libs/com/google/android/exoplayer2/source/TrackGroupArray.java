// Stand-in for the unserved ExoPlayer r2 (old API): the track groups type, passed to listeners.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
