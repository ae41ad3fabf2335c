// Stand-in for the unserved ExoPlayer r2 (old API): a source of media bytes, made by a Factory.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    InputStream open(Uri uri) throws IOException;
}
