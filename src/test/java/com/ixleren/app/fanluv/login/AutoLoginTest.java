/*
 * Tests what a start does when a user is stored on the device: the server may not know the user,
 * refuse the password, be unreachable, or ask for a newer app, and each case must end on the right
 * screen with no counted log-in. It also tests push intents that open notifications or the feed,
 * and the push topics that each log-in subscribes. Last, it tests that the home screen gets its
 * session back from saved state. Users come from AuthTest.newUser and are stored with signedIn; a
 * test that changes a server or config value restores it in finally.
 */
package com.ixleren.app.fanluv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.SplashActivity;
import com.ixleren.app.fanluv.StartInfo;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.feed.FeedActivity;
import com.ixleren.app.fanluv.intro.FanluvIntroActivity;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.notify.NotifyActivity;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The start with a stored user (stale, refused, outdated app), the
 * launch from a push, the topic sync of each login, and the session surviving the process.
 */
public class AutoLoginTest extends AuthTest {

    @Test
    public void aStoredUserThatTheServerDoesNotKnowOpensTheIntro() {
        Store.User gone = new Store.User();
        gone.userId = "gone";
        gone.email = "gone@fanluv.test";
        // The device stores a user id that the server has no record of, so the launch ends on the
        // intro instead of home.
        signedIn(gone, Store.encrypt("pass1234"));
        assertEquals(FanluvIntroActivity.class, start(launcherIntent()).getClass());
    }

    @Test
    public void aRefusedAutoLoginShowsTheErrorOnTheSplash() {
        Store.User u = newUser("pass1234");
        // The stored password string differs from the server's encrypt("pass1234"), so the server
        // refuses the auto-login.
        signedIn(u, Store.encrypt("changed1"));
        Activity splash = launch(SplashActivity.class, launcherIntent());
        wait(1500);
        assertEquals(splash.getString(R.string.error_not_equal_password), dialog());
        // The splash stays on its error and starts no screen, and the refused attempt is not
        // counted in loginCount.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        assertEquals(0, u.loginCount);
    }

    @Test
    public void aLoginThatCannotReachTheServerSaysSoAndCloses() throws IOException {
        Store.User u = newUser("pass1234");
        signedIn(u, Store.encrypt("pass1234"));
        // Binding port 0 takes a free port and closing it leaves the port with no listener, so
        // connections to it are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        String served = Config.HTTP_SERVER;
        Config.HTTP_SERVER = "http://127.0.0.1:" + closed.getLocalPort();   // nothing listens there now
        try {
            Activity splash = launch(SplashActivity.class, launcherIntent());
            wait(1500);
            // With no server to answer, the splash shows a toast and finishes without starting
            // another screen.
            waitFor(splash::isFinishing);
            assertNotNull(ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        } finally {
            // Restores the address and re-inits both HTTP services, so the tests that follow reach
            // the stub server again.
            Config.HTTP_SERVER = served;
            HttpService.init();
            HttpService2.init();
        }
    }

    @Test
    public void anOutdatedAppIsSentToTheStore() {
        Store.User u = newUser("pass1234");
        signedIn(u, Store.encrypt("pass1234"));
        int min = server.store.seed.minSetupVersion;
        // The minimum version is set one above the app's own, so this build counts as outdated.
        server.store.seed.minSetupVersion = Config.VERSION + 1;
        try {
            Activity splash = launch(SplashActivity.class, launcherIntent());
            wait(1500);
            assertEquals(splash.getString(R.string.error_need_updated), dialog());
            ok();
            // Confirming the update dialog opens the store page for the app's package and closes
            // the splash.
            assertEquals("market://details?id=com.ixleren.app.fanluv", shadowOf(splash).getNextStartedActivity().getDataString());
            assertTrue(splash.isFinishing());
            assertEquals(0, u.loginCount);
        } finally {
            server.store.seed.minSetupVersion = min;
        }
    }

    @Test
    public void aPushOpensNotificationsOrTheFeedAfterLogin() {
        Store.User u = newUser("pass1234");
        signedIn(u, Store.encrypt("pass1234"));
        Activity notify = start(push("notify"));
        assertEquals(NotifyActivity.class, notify.getClass());
        StartInfo info = notify.getIntent().getParcelableExtra("start_info");
        // The push extras "2", "77" and "3" come back as numbers in the StartInfo the notification
        // screen receives.
        assertEquals(2, info.getActivity());
        assertEquals(2, info.getSpaceType());
        assertEquals(77, info.getObjectId());
        assertEquals(3, info.getMessageType());

        // Stores the user again, so the second start also logs in on its own; loginCount 2 counts
        // both starts.
        signedIn(u, Store.encrypt("pass1234"));
        assertEquals(FeedActivity.class, start(push("news_letter")).getClass());
        assertEquals(2, u.loginCount);

        // with no stored user the push waits for the log-in
        Activity login = fromIntro(push("news_letter"), R.id.loginButton);
        type(login, R.id.emailEditText, u.email);
        type(login, R.id.passwordEditText, "pass1234");
        click(login, R.id.loginButton);
        assertEquals(FeedActivity.class, follow(login).getClass());
    }

    @Test
    public void eachLoginSubscribesTheHousesAndDropsTheOnesLeft() {
        // Reads the topic set through reflection and empties it, so only this test's subscriptions
        // are counted.
        Set<String> topics = ReflectionHelpers.getField(FirebaseMessaging.getInstance(), "topics");
        topics.clear();
        Store.User u = newUser("pass1234");
        server.store.spaces.get(11).members.put(u.userId, 0);
        server.store.spaces.get(1).members.put(u.userId, 0);
        home(u.email, "pass1234");
        // Spaces 1 and 11 give the general topic and a letter topic for 11 only; space 1 adds no
        // topic.
        assertEquals(new HashSet<>(Arrays.asList("real_fanluv", "real_news_letter_11")), topics);

        server.store.spaces.get(11).members.remove(u.userId);
        server.store.spaces.get(12).members.put(u.userId, 0);
        home(u.email, "pass1234");
        // After leaving 11 and joining 12, the next log-in drops topic 11 and adds topic 12.
        assertEquals(new HashSet<>(Arrays.asList("real_fanluv", "real_news_letter_12")), topics);
    }

    @Test
    public void theSessionSurvivesTheProcess() {
        Store.User u = newUser("pass1234");
        server.store.spaces.get(1).members.put(u.userId, 0);
        home(u.email, "pass1234");
        MySpaceActivity home = shown(Robolectric.buildActivity(MySpaceActivity.class)).setup().get();
        // The bundle is what the home screen saves when its process dies; a new activity is set up
        // from it.
        Bundle restored = savedAsTheProcessDies(home);

        MySpaceActivity again = shown(Robolectric.buildActivity(MySpaceActivity.class)).setup(restored).get();
        idle();
        // The restored screen has the user id and the single space back, with "Aurora" shown on
        // it.
        assertEquals(u.userId, UserData.getInstance().getUserId());
        assertEquals(1, UserData.getInstance().getUserSpaces().size());
        assertTrue(texts(again).contains("Aurora"));
    }

    static Intent push(String type) {
        // Sets the extras a push from Firebase carries, all as strings, on the launcher intent.
        return launcherIntent().putExtra("data_type", type).putExtra("data_spaceType", "2")
                .putExtra("data_objectId", "77").putExtra("data_messageType", "3").putExtra("google.message_id", "m1");
    }
}
