/*
 * Checks the heart counter and the refill countdown on Home and on the More screen, for a user
 * whose hearts and period start are set directly in the server store before logging in. Each test
 * sets that state, opens the screen through home(), waits for the countdown text to fill, and then
 * checks text, visibility and drawable resource ids. The third test pushes the store clock ahead
 * through skew and restores it in a finally block, because skew is shared by every later test.
 */
package com.ixleren.app.fanluv.heartbox;

import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.text;
import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.more.MoreActivity;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;

/** My hearts and the refill countdown, the refill timer and the refill cap. */
public class MyHeartsTest extends AppTest {

    /**
     * Reads the resource id that the ImageView's drawable was created from, through Robolectric's
     * shadow, so a test can compare it with an R.drawable constant instead of comparing bitmaps.
     */
    static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsMyHeartsAndTheRefillCountdown() {
        Store.User u = user();
        u.hearts = 2;
        // Ten minutes have passed in the period, so with the hour-long refill the countdown reads
        // 60:00 − 10:00 = 50:00, or 49:xx if a second ticks before the text is read, which is why
        // the regex accepts both.
        u.periodStart = server.store.now() - 600;
        Activity home = home(u.email, u.passwordText);
        // The countdown text stays empty until the screen has its data, and asserting before then
        // would read an empty string.
        waitFor(() -> !text(home, R.id.remainTimeText).isEmpty());

        assertEquals("2", text(home, R.id.heartCount));
        assertTrue(text(home, R.id.remainTimeText).matches("50:00|49:\\d\\d"));
        assertTrue(home.findViewById(R.id.remainTimeLayout).isShown());
        // With two hearts, slot 2 shows the filled heart-2 drawable and slot 3 the empty one.
        assertEquals(R.drawable.ic_my_heart_2, icon(home, R.id.heart2Image));
        assertEquals(R.drawable.ic_my_heart_empty, icon(home, R.id.heart3Image));
    }

    @Test
    public void theTimerAddsAHeartWhenTheHourIsOver() {
        Store.User u = user();
        home(u.email, u.passwordText);
        // Started again, an hour short of 3 s since the last heart.
        u.hearts = 2;
        // 3597 s have passed, so 3600 − 3597 = 3 s remain and the More screen should show 00:03 or
        // less, matching 00:0\d.
        u.periodStart = server.store.now() - 3597;
        Activity home = home(u.email, u.passwordText);
        home.findViewById(R.id.moreLayout).performClick();
        Activity more = follow(home);
        assertEquals(MoreActivity.class, more.getClass());
        waitFor(() -> !text(more, R.id.remainTimeText).isEmpty());
        assertTrue(text(more, R.id.remainTimeText).matches("00:0\\d"));
        assertEquals("2", text(more, R.id.heartCount));

        // Once those few seconds run out, the count goes from 2 to 3 and the countdown starts a
        // fresh hour, so it reads 60:00 or 59:5x.
        waitFor(() -> "3".equals(text(more, R.id.heartCount)));
        assertTrue(text(more, R.id.remainTimeText).matches("59:5\\d|60:00"));
        assertEquals(R.drawable.ic_my_heart_3, icon(more, R.id.heart3Image));
        // Checks the server's count as well as the screen, so a refill shown only in the UI would
        // fail the test.
        assertEquals(3, server.store.heart(u).getRemainCount());
    }

    @Test
    public void theRefillStopsAtFiveAndHeartsAboveFiveStay() {
        long skew = server.store.skew;
        try {
            Store.User u = user();
            u.hearts = 3;
            u.periodStart = server.store.now();
            // Ten hours would add ten hearts to 3 with no cap; the test expects the count to stop
            // at 5 and the countdown to be hidden.
            server.store.skew += 10 * 3600;
            Activity home = home(u.email, u.passwordText);
            waitFor(() -> "5".equals(text(home, R.id.heartCount)));
            assertFalse(home.findViewById(R.id.remainTimeLayout).isShown());
            assertEquals(5, u.hearts);

            // Eight is above the cap, and two more hours must neither add hearts nor cut the count
            // back to 5.
            u.hearts = 8;
            server.store.skew += 2 * 3600;
            Activity again = home(u.email, u.passwordText);
            waitFor(() -> "8".equals(text(again, R.id.heartCount)));
            assertFalse(again.findViewById(R.id.remainTimeLayout).isShown());
            assertEquals(8, u.hearts);
        } finally {
            server.store.skew = skew;
        }
    }
}
