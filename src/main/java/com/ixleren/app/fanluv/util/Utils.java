/*
 * Small string helpers for null-or-empty checks and for making URLs that start with a slash
 * absolute.
 */
package com.ixleren.app.fanluv.util;

public class Utils {
    public static String getNormalizedUrl(String url) {
        if(url == null || url.length() == 0)
            return url;

        if(url.charAt(0) == '/') {
            return "http:" + url;
        }

        return url;
    }

    public static boolean isValidString(String str) {
        if(str == null || str.length() == 0)
            return false;

        return true;
    }


}
