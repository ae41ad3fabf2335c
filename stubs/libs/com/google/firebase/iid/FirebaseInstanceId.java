// Stand-in for the unserved Firebase SDK: the push token is made on the device (a random UUID)
// and kept in SharedPreferences; a new token is announced to the app's INSTANCE_ID_EVENT service.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.UUID;

public class FirebaseInstanceId {
    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private SharedPreferences prefs;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** Null until FirebaseApp.initializeApp has run. */
    public synchronized String getToken() {
        return prefs == null ? null : prefs.getString("token", null);
    }

    public synchronized void ensureToken(Context context) {
        prefs = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        if (prefs.getString("token", null) != null) {
            return;
        }
        prefs.edit().putString("token", UUID.randomUUID().toString()).apply();
        Intent intent = new Intent(ACTION_TOKEN_REFRESH).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            context.startService(new Intent(intent).setClassName(info.serviceInfo.packageName, info.serviceInfo.name));
        }
    }
}
