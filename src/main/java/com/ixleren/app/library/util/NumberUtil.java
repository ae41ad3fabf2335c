package com.ixleren.app.library.util;

import com.ixleren.app.fanluv.util.NumberFormat;

public class NumberUtil {

    /**
     * The app's count format, the same as NumberFormat.toStringFromNumber.
     */
    public static String toString(int count) {
        return NumberFormat.toStringFromNumber(count);
    }
}
