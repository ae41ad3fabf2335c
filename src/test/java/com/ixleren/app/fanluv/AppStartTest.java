package com.ixleren.app.fanluv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixleren.app.fanluv.intro.FanluvIntroActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: SplashActivity launched as the launcher launches it, following the screens it starts.
 * `mvn -B test -Dtest=AppStartTest` prints the screen it reaches.
 */
public class AppStartTest extends AppTest {

    /** The launcher's intent for the app. */
    static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return intent;
    }

    /** Launches the app and follows it to the screen that stays. */
    static Activity start() {
        Activity a = launch(SplashActivity.class, launcherIntent());
        wait(1500);
        a = follow(a);
        System.out.println("Screen reached: " + a.getClass().getName() + " " + texts(a));
        return a;
    }

    @Test
    public void withNoStoredUserTheIntroOpens() {
        Activity intro = start();
        assertEquals(FanluvIntroActivity.class, intro.getClass());
        String terms = intro.getString(R.string.message_agree_after_register);
        assertTrue(texts(intro).contains(terms));
        assertTrue(texts(intro).contains(intro.getString(R.string.label_login)));
        assertTrue(texts(intro).contains(intro.getString(R.string.label_register)));
    }
}
