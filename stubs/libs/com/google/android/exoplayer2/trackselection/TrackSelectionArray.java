// Stand-in for the unserved ExoPlayer r2 (old API): the track selections type, passed to listeners.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
