/*
 * Tests the e-mail log-in from the intro: a right password reaches home, stores the user on the
 * device and tells the server the device id and push token, while a wrong password or an unknown
 * address shows the server's message and keeps the log-in screen open.
 */
package com.ixleren.app.fanluv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;

/** Log in with e-mail and password from the intro; the wrong-password and unknown-account answers. */
public class LoginTest extends AuthTest {

    @Test
    public void logInWithEmailAndPasswordReachesHome() {
        Store.User u = newUser("pass1234");
        Activity login = fromIntro(R.id.loginButton);
        type(login, R.id.emailEditText, u.email);
        type(login, R.id.passwordEditText, "pass1234");
        click(login, R.id.loginButton);

        Activity home = follow(login);
        assertEquals(MySpaceActivity.class, home.getClass());
        assertEquals(u.userId, UserData.getInstance().getUserId());
        // the device keeps the server's password string for the next auto-login
        UserTable.Row row = ((UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER)).select();
        assertEquals(u.email, row.getEmail());
        // The device stores the password string from the server, encrypt("pass1234"), not the
        // typed text.
        assertEquals(u.password, row.getPassword());
        assertEquals(Store.encrypt("pass1234"), u.password);
        // the server knows the device and its push token
        assertEquals(1, u.loginCount);
        // DEVICE is the ANDROID_ID set before each test in AuthTest.
        assertEquals(DEVICE, u.deviceId);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), u.pushToken);
    }

    @Test
    public void aWrongPasswordOrAnUnknownEmailShowsTheServersAnswer() {
        Store.User u = newUser("pass1234");
        Activity login = fromIntro(R.id.loginButton);
        type(login, R.id.emailEditText, u.email);
        type(login, R.id.passwordEditText, "wrong999");
        click(login, R.id.loginButton);
        assertEquals(login.getString(R.string.error_not_equal_password), dialog());

        // Closes the wrong-password dialog, so the next dialog() call finds the new one.
        ok();
        type(login, R.id.emailEditText, "x" + u.email);
        click(login, R.id.loginButton);
        assertEquals(login.getString(R.string.error_not_found_user_email), dialog());
        assertEquals(0, u.loginCount);
        // No user row was stored, so the stored row's user id is null.
        assertNull(((UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER)).select().getUserId());
        assertTrue(!login.isFinishing());
    }
}
