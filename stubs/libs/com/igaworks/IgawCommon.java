// Stand-in for the unserved IGAWorks SDK (an ad service, not rebuilt): there is no tracking
// server, so the application start, the sessions and the user id are sent nowhere.
package com.igaworks;

import android.app.Activity;

public class IgawCommon {
    public static void startApplication(Activity activity) {
    }

    public static void startSession(Activity activity) {
    }

    public static void endSession() {
    }

    public static void setUserId(String userId) {
    }
}
