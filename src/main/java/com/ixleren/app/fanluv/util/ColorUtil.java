/*
 * Resolves a color resource id to its int value for the given context through the support
 * library's ContextCompat.
 */
package com.ixleren.app.fanluv.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtil {

    public static int getColor(Context context, int color_id) {
        return ContextCompat.getColor(context, color_id);
    }
}
