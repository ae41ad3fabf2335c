// Stand-in for the unserved ExoPlayer r2 (old API): the type of a watcher of data transfers.
// The stand-in data sources report no transfers to it.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
