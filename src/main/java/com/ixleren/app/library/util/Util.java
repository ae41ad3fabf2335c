package com.ixleren.app.library.util;

import android.content.Context;

public class Util {

    /**
     * Converts dp to whole pixels for the screen density, e.g. 60 dp at density 2.0 gives 120.
     */
    public static int dp(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
