// Stand-in for the unserved IGAWorks Adpopcorn SDK: its log, written to the Android log with the
// level as the log priority (2 verbose ... 7 assert).
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.util.Log;

public class Logger {
    public static void log(Context context, String tag, String message, int level) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, message);
    }
}
