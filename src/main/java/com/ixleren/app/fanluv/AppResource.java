/*
 * Looks up string resources through the application singleton, so callers need no Context.
 */
package com.ixleren.app.fanluv;

public class AppResource {
    public static String getString(int resId) {
        return GlobalApplication.getInstance().getString(resId);
    }
}
