/*
 * Reads the app's own versionName and versionCode from PackageManager and joins them into one
 * display string. getVersionStr passes the GlobalApplication instance as context, so it works only
 * once that application object exists. Lookup failures are printed and replaced by an empty name
 * or a code of 0.
 */
package com.ixleren.app.fanluv.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixleren.app.fanluv.GlobalApplication;

public class VersionUtils {
    public static String getVersionName(Context context) {
        String versionName;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Name 2.1 and code 30 give "2.1 (30)"; each part does its own package lookup.
     */
    public static String getVersionStr() {
        String version_str = "";
        version_str += getVersionName(GlobalApplication.getInstance());
        version_str += " (";
        version_str += getVersionCode(GlobalApplication.getInstance());
        version_str += ")";
        return version_str;
    }
}
