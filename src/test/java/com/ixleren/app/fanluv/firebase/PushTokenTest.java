/*
 * Checks that once the user reaches Home, a fresh Firebase push token is sent through the app's
 * token service and ends up on the user's record on the server, replacing the one stored at login.
 */
package com.ixleren.app.fanluv.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixleren.app.fanluv.login.AuthTest;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A new push token reaches the server through the app's token service, started as Firebase starts it. */
public class PushTokenTest extends AuthTest {

    @Test
    public void aRefreshedTokenIsSentForThisDevice() {
        Store.User u = newUser("pass1234");
        home(u.email, "pass1234");
        String old = u.pushToken;

        Application app = RuntimeEnvironment.getApplication();
        // Clearing the saved instance id state lets ensureToken make a new token, and the test
        // expects it to start the app's token service with an intent, which is then run by hand.
        app.getSharedPreferences("firebase_iid", 0).edit().clear().commit();
        FirebaseInstanceId.getInstance().ensureToken(app);
        Intent event = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseInstanceIDService.class.getName(), event.getComponent().getClassName());
        Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create().startCommand(0, 1);

        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotEquals(old, token);
        // The server's record is polled, not read once, until it holds the new token.
        waitFor(() -> token.equals(u.pushToken));
    }
}
