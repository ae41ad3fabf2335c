// Stand-in for the unserved ExoPlayer r2 (old API): makes data sources that GET the Uri with
// HttpURLConnection, sending the given user agent.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new HttpDataSource() {
            @Override
            public InputStream open(Uri uri) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                if (connection.getResponseCode() / 100 != 2) {
                    connection.disconnect();
                    // The library throws InvalidResponseCodeException carrying the code here, but
                    // this stub throws a plain IOException.
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
                return connection.getInputStream();
            }
        };
    }
}
