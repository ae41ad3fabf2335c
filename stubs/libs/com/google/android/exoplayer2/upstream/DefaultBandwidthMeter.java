// Stand-in for the unserved ExoPlayer r2 (old API): the bandwidth meter handed to data sources;
// the stand-in chooses no track by bandwidth, so it measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener<Object> {
}
