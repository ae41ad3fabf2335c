/*
 * Shows one image full screen with pinch zoom and lets the user save it to the device's pictures
 * folder. The image URL and two space identifiers arrive through the intent extras image_url,
 * space_id and space_type, and are carried across recreation under the same keys in the bundle.
 * The download menu item goes through requestPermission, which either calls download at once or
 * asks for storage access and lets onRequestPermissionsResult call it. download reports the save
 * to the server through requestDownloadStatistics and, independently, fetches the file on a
 * background DownloadTask that writes it, asks the media scanner to index it and shows a toast.
 */
package com.ixleren.app.fanluv.editor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.GlideUtils;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.service.DownloadImageRequest;
import com.ixleren.app.fanluv.service.DownloadImageResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;

import java.io.File;
import java.io.IOException;

import junit.framework.Assert;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewActivity extends BaseActivity {
    /**
     * Created only inside the load callback in onCreate, so it stays null until the image has
     * loaded.
     */
    private PhotoViewAttacher mAttacher;
    @BindView(R.id.photo)
    ImageView photo;
    @BindString(R.string.message_permission_agree)
    String message_permission_agree;
    @BindString(R.string.message_download_complete)
    String message_download_complete;
    /**
     * Source address of the image; loaded in onCreate and split by download to name the saved
     * file.
     */
    private String url;
    /**
     * Both space values are only forwarded to the statistics request; zero is the default when an
     * extra or bundle key is missing.
     */
    private int spaceId;
    private int spaceType;
    /**
     * Holds the latest download task; each call to download replaces the reference.
     */
    private DownloadTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        toolbar.setTitle("");

        // The zoom attacher is built in the completion callback because it needs the drawable that
        // Glide has just placed in the view; on failure nothing is attached.
        GlideUtils.load(this, photo, url, photo.getScaleType(), new GlideUtils.OnLoadComplete() {
            @Override
            public void onResourceReady() {

                Logger.d("ImageViewActivity " + url);

                mAttacher = new PhotoViewAttacher(photo);
                // update makes the attacher re-read the drawable's size so the starting scale
                // matches the loaded image.
                mAttacher.update();
            }

            @Override
            public void onException() {

            }
        });
    }

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ ImageViewActivity.onRestoreFromIntent");

        url = intent.getStringExtra("image_url");
        spaceId = intent.getIntExtra("space_id", 0);
        spaceType = intent.getIntExtra("space_type", 0);
        // Both ids must be non-zero when the screen is started from an intent, so a missing extra
        // fails these assertions; the bundle path below does not check them.
        Assert.assertTrue(spaceId != 0);
        Assert.assertTrue(spaceType != 0);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ ImageViewActivity.onRestoreFromBundle");

        url = bundle.getString("image_url");
        spaceId = bundle.getInt("space_id", 0);
        spaceType = bundle.getInt("space_type", 0);
    }

    /**
     * Saves under the same keys that onRestoreFromBundle reads, so the three values survive the
     * activity being recreated.
     */
    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ ImageViewActivity.onSaveToBundle");

        bundle.putString("image_url", url);
        bundle.putInt("space_id", spaceId);
        bundle.putInt("space_type", spaceType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.imageview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            // The up arrow set in onCreate simply closes the screen.
            case android.R.id.home:
            {
                finish();
                break;
            }

            // Downloading always goes through the permission check first; download is never called
            // directly from here.
            case R.id.action_download:
            {
                requestPermission();
                break;
            }

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Only the read permission is checked, but both read and write are requested, with request
     * code 100 that onRequestPermissionsResult matches.
     */
    private void requestPermission() {
        // Request storage permission unless it is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            }

            ActivityCompat.requestPermissions(this, new String[]{	Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                                , 100);
        } else {
            // Storage permission granted.
            download();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100, issued by requestPermission, is handled; other codes go straight
        // to the superclass call.
        switch (requestCode) {
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // Every returned result must be granted; one denial, for example read granted
                    // and write denied, shows the permission message instead of downloading.
                    boolean isAllPermission = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isAllPermission = false;
                        }
                    }

                    if(isAllPermission)
                    {
                        // Storage permission was granted.
                        download();
                    }
                    else {
                        // Storage permission was denied.
                        showToastLong(message_permission_agree);
                    }
                }
                else
                {
                    // If user interaction was interrupted, the permission request will be cancelled and you will receive empty arrays.
                    showToastLong(message_permission_agree);
                }
            }
        }

        // The superclass is notified in every case, after this class's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The file name is the last path segment of url, lower-cased, and the type code comes from the
     * first extension found in the order jpg, gif, png. For example "a/b/Photo.JPG" gives name
     * "photo.jpg" and type 1; "x.png.jpg" also gives 1 because jpg is tested first; ".png" gives 0
     * because indexOf must be greater than zero; any other name gives 0.
     */
    private void download() {
        Logger.d("url [" + url + "]");
        String str[] = url.split("/");
        String name = str[str.length - 1].toLowerCase();
        int imageType = 0;
        if(name.indexOf(".jpg") > 0) {
            imageType = 1;
        } else if(name.indexOf(".gif") > 0) {
            imageType = 2;
        } else if(name.indexOf(".png") > 0) {
            imageType = 3;
        }
        // The statistics call is asynchronous and its outcome does not gate the file download that
        // starts right after it.
        requestDownloadStatistics(spaceId, spaceType, imageType, name);


        // The saved file keeps the server's file name, so downloading the same name again writes
        // over the earlier file.
        String dstPath = PathUtils.getPicturesPath(this) + File.separator + name;

        task = new DownloadTask(url, dstPath);
        // The string argument is ignored by doInBackground, which uses the url and path given to
        // the constructor.
        task.execute("");
    }

    /**
     * Sends the user id, space, type code and file name to the server; the reply only produces log
     * output, or an error dialog when its code is non-zero.
     */
    private void requestDownloadStatistics(int spaceId, int spaceType, int imageType, String name) {
        String userId = UserData.getInstance().getUserId();
        DownloadImageRequest req = new DownloadImageRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceId);
        req.setSpaceType(spaceType);
        req.setImageType(imageType);
        req.setName(name);

        Call<DownloadImageResponse> call = HttpService.api.downloadImage(req);
        call.enqueue(new Callback<DownloadImageResponse>() {
            @Override
            public void onResponse(Call<DownloadImageResponse> call, Response<DownloadImageResponse> response) {
                DownloadImageResponse res = response.body();
                // A null body, as Retrofit gives for a non-2xx HTTP status, is only logged.
                if (res == null) {
                    Logger.e(response.toString());
                    return;
                }
                int code = res.getCode();
                // Non-zero codes are turned into text by Result.getMessage and shown to the user
                // in a dialog.
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    return;
                }
                else {
                    Logger.d(res.toString());
                }
            }

            @Override
            public void onFailure(Call<DownloadImageResponse> call, Throwable t) {
                Logger.e(t.toString());
            }
        });
    }

    /**
     * One client shared by every DownloadTask of this activity.
     */
    final private OkHttpClient client = new OkHttpClient();

    /**
     * Declared as an inner class so it can call sendBroadcast, runOnUiThread and the activity's
     * toast and reach the shared client.
     */
    class DownloadTask extends AsyncTask<String, Void, Void> {
        private String url;
        private String path;
        public DownloadTask(String url, String path)
        {
            this.url = url;
            this.path = path;
        }

        @Override
        protected Void doInBackground(String... strings) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            File file = new File(path);

            try {
                // execute blocks until the response arrives, which is allowed here because
                // doInBackground runs off the main thread.
                okhttp3.Response response = client.newCall(request).execute();
                try {
                    // An unsuccessful status writes nothing and shows no toast; the body is still
                    // closed in the finally block.
                    if (response.isSuccessful()) {
                        BufferedSink sink = Okio.buffer(Okio.sink(file));
                        try {
                            sink.writeAll(response.body().source());
                            sink.close();
                        } catch (IOException e) {
                            // On a write failure the sink is closed, the partial file is removed
                            // and the exception is rethrown to the outer catch, which logs it and
                            // ends the task.
                            try {
                                sink.close();
                            } catch (IOException ignored) {
                            }
                            file.delete();
                            throw e;
                        }

                        // Asks the media scanner to index the new file so it appears in gallery
                        // apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                        // Toasts touch the UI, so this one is posted to the main thread from the
                        // background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                showToast(message_download_complete);
                            }
                        });
                    }
                } finally {
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            return null;
        }
    };
}
