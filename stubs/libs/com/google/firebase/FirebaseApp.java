// Stand-in for the unserved Firebase SDK: initialising makes sure the device has its push token.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseApp {
    private static FirebaseApp instance;

    final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context);
            FirebaseInstanceId.getInstance().ensureToken(instance.context);
        }
        return instance;
    }
}
