package com.ixleren.app.fanluv.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class PathUtils {
    /**
     * The app's own working folder (captures, crops, attachments): external app storage, or the
     * internal files folder when no external storage is mounted.
     */
    public static String getStoragePath(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    public static Uri getStoragePathUri(Context context, String name) {
        return Uri.fromFile(new File(getStoragePath(context, name)));
    }

    /**
     * The shared pictures folder that downloaded images are saved to.
     */
    public static String getPicturesPath(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The extension of the last path segment without its dot, as written ("JPG" stays "JPG");
     * empty when there is none.
     */
    public static String getExtention(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean isGifPath(String path) {
        return getExtention(path).equalsIgnoreCase("gif");
    }
}
