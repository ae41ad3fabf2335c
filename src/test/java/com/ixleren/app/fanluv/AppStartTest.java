/*
 * Checks which screen the app reaches when AppTest.start launches it as the launcher does. With no
 * user row inserted, it should reach the intro with its terms, login and register texts. With a
 * row stored by home(), it should reach MySpaceActivity, with UserData holding the user id.
 */
package com.ixleren.app.fanluv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.intro.FanluvIntroActivity;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;

import org.junit.Test;

/**
 * The start: SplashActivity launched as the launcher launches it, following the screens it starts.
 * `mvn -B test -Dtest=AppStartTest` prints the screen it reaches.
 */
public class AppStartTest extends AppTest {

    @Test
    public void withNoStoredUserTheIntroOpens() {
        Activity intro = start(launcherIntent());
        assertEquals(FanluvIntroActivity.class, intro.getClass());
        String terms = intro.getString(R.string.message_agree_after_register);
        assertTrue(texts(intro).contains(terms));
        assertTrue(texts(intro).contains(intro.getString(R.string.label_login)));
        assertTrue(texts(intro).contains(intro.getString(R.string.label_register)));
    }

    @Test
    public void aStoredUserLogsInAndReachesHome() {
        // home() replaces the stored user row with this e-mail and its encrypted password, so
        // SplashActivity's auto-login signs in against the test server.
        Activity home = home("fan@fanluv.test", "fan1234");
        assertEquals(MySpaceActivity.class, home.getClass());
        assertEquals("fan1", UserData.getInstance().getUserInfo().getUserId());
    }
}
