package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.ixleren.app.fanluv.util.PathUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Saves one image URL into the shared pictures folder, as ImageViewActivity's download does: the
 * file is named after the last URL segment in lower case (an existing file is overwritten), the
 * media scanner is told about it, and the listener hears of it on the main thread.
 */
public class ImageDownloader {

    public interface OnCompleteListener {
        void onComplete();
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private OnCompleteListener listener;

    public ImageDownloader(Context context) {
        this.context = context;
    }

    /**
     * The listener is read when the download ends, so it may be set after download is called.
     */
    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public void download(final String url) {
        String[] str = url.split("/");
        final File file = new File(PathUtils.getPicturesPath(context), str[str.length - 1].toLowerCase());

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Request request = new Request.Builder().url(url).build();
                try {
                    Response response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        return false;
                    }
                    try {
                        BufferedSink sink = Okio.buffer(Okio.sink(file));
                        try {
                            sink.writeAll(response.body().source());
                        } finally {
                            sink.close();
                        }
                    } finally {
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                // Asks the media scanner to index the new file so it appears in gallery apps.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                return true;
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                if (saved && listener != null) {
                    listener.onComplete();
                }
            }
        }.execute();
    }
}
