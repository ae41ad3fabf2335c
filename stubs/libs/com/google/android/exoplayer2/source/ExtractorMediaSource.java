// Stand-in for the unserved ExoPlayer r2 (old API): media at a Uri, read through a DataSource.
// There are no extractors or decoders: preparing checks that the stream opens and holds data.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource() throws IOException {
        try (InputStream in = dataSourceFactory.createDataSource().open(uri)) {
            if (in.read() < 0) {
                throw new IOException("No media data at " + uri);
            }
        }
    }
}
