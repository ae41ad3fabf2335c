/*
 * Tests the heart box's ad rewards. A watched video counts as a view and a pending heart, and
 * pending hearts and the ten-view bonus are collected into the wallet. An offerwall credit shows
 * only after the box refreshes once the accounts permission is granted, and ten views with the
 * bonus already taken stop both until the server's clock moves on a day. It reuses HeartBoxTest's
 * fresh users and helpers, and every figure starts from the five hearts a new user holds.
 */
package com.ixleren.app.fanluv.heartbox;

import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.hearts;
import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.dialogAfter;
import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.open;
import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.text;
import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.OfferwallAdPopCornRequest;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Hearts from ads in the heart box with the Vungle and IGAWorks stand-ins,
 * and the daily limit.
 */
public class HeartBoxAdsTest extends AppTest {

    @Test
    public void aRewardedVideoIsWatchedAndCounted() {
        Store.User u = user();
        HeartBoxActivity box = open(u);
        assertTrue(box.findViewById(R.id.playButton).isEnabled());

        // A watched video only adds to the view count and to the pending count shown on the
        // receive button; the wallet stays at five until the hearts are received.
        box.findViewById(R.id.playButton).performClick();
        waitFor(() -> "1".equals(text(box, R.id.adViewCount)));
        assertEquals(box.getString(R.string.label_now_take) + "(1)", text(box, R.id.receiveButton));
        assertTrue(box.findViewById(R.id.receiveButton).isEnabled());
        assertEquals(1, u.adViews);
        assertEquals(1, u.adPending);
        assertEquals(0, u.openAd);
        assertEquals(5, u.hearts);
    }

    @Test
    public void adHeartsAndTheTenViewBonusAreCollected() {
        Store.User u = user();
        // Three pending hearts on top of five give eight, and ten views unlock the extra bonus of
        // five, giving thirteen.
        u.adViews = 10;
        u.adPending = 3;
        HeartBoxActivity box = open(u);
        assertEquals(box.getString(R.string.label_now_take) + "(3)", text(box, R.id.receiveButton));

        assertEquals(box.getString(R.string.format_ad_compensation_complete, 3), dialogAfter(box.findViewById(R.id.receiveButton)));
        // Once nothing is pending, the label drops its bracketed count and the button turns off.
        assertEquals(box.getString(R.string.label_now_take), text(box, R.id.receiveButton));
        assertFalse(box.findViewById(R.id.receiveButton).isEnabled());
        assertEquals(0, u.adPending);
        assertEquals(8, u.hearts);
        assertEquals(8, hearts());

        assertTrue(box.findViewById(R.id.adMaxButton).isEnabled());
        assertEquals(box.getString(R.string.format_ad_extra_compensation_complete, 5), dialogAfter(box.findViewById(R.id.adMaxButton)));
        assertTrue(u.adBonus);
        assertEquals(13, u.hearts);
        assertEquals(13, hearts());
    }

    @Test
    public void theOfferwallClosesAndTheWalletIsRefreshed() throws Exception {
        Store.User u = user();
        HeartBoxActivity box = open(u);
        // The ad network's postback to the server credits the offer.
        OfferwallAdPopCornRequest credit = new OfferwallAdPopCornRequest();
        credit.setUserId(u.userId);
        credit.setRewardKey("reward-" + u.userId);
        credit.setQuantity(4);
        assertEquals(0, HttpService.api.offerwallAdPopCorn(credit).execute().body().getCode());
        // hearts() reads the app's own counter, which the server-side credit of four has not
        // reached yet.
        assertEquals(5, hearts());

        // The offerwall first asks for GET_ACCOUNTS. The grant is given to the application and
        // then passed to onRequestPermissionsResult by hand, after which the counter is expected
        // to reach five plus four.
        box.findViewById(R.id.eventButton).performClick();
        assertEquals(Manifest.permission.GET_ACCOUNTS, shadowOf(box).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(box.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        box.onRequestPermissionsResult(0, new String[] {Manifest.permission.GET_ACCOUNTS},
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> hearts() == 9);
    }

    @Test
    public void theDailyLimitStopsAdsUntilTheNextDay() {
        Store.User u = user();
        u.adViews = 10;
        u.adBonus = true;
        HeartBoxActivity box = open(u);

        // With ten views and the bonus already taken, both buttons are refused, and neither the
        // views nor the wallet change.
        assertEquals(box.getString(R.string.message_ad_able_limit), dialogAfter(box.findViewById(R.id.playButton)));
        assertEquals(10, u.adViews);
        assertEquals(0, u.adPending);
        assertEquals(box.getString(R.string.error_invalid_ad_event_bonus), dialogAfter(box.findViewById(R.id.adMaxButton)));
        assertEquals(5, u.hearts);

        // skew is saved and restored in finally because the server is shared. Pushing it forward
        // by 86400 makes the reopened box show zero views and accept a new one.
        long skew = server.store.skew;
        try {
            server.store.skew += 86400;
            HeartBoxActivity next = open(u);
            assertEquals("0", text(next, R.id.adViewCount));
            next.findViewById(R.id.playButton).performClick();
            waitFor(() -> "1".equals(text(next, R.id.adViewCount)));
            assertEquals(1, u.adViews);
        } finally {
            server.store.skew = skew;
        }
    }

    @Test
    public void theOfferwallNeedsTheAccountsPermission() {
        Store.User u = user();
        HeartBoxActivity box = open(u);
        box.findViewById(R.id.eventButton).performClick();
        idle();
        // A denied result is passed in directly, and the box answers with the permission toast.
        box.onRequestPermissionsResult(0, new String[] {Manifest.permission.GET_ACCOUNTS},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(box.getString(R.string.message_permission_agree), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlayButtonFollowsTheAdSdkAcrossPauseAndResume() {
        Store.User u = user();
        Activity home = home(u.email, u.passwordText);
        home.findViewById(R.id.heartboxlayout).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The activity is built from the intent Home started, so each lifecycle step can be run by
        // hand. The play button stays off until the activity has resumed, and is on again after
        // pause, stop and restart.
        ActivityController<HeartBoxActivity> c = shown(Robolectric.buildActivity(HeartBoxActivity.class, intent)).create().start();
        HeartBoxActivity box = c.get();
        assertFalse(box.findViewById(R.id.playButton).isEnabled());
        c.postCreate(null).resume().visible();
        assertTrue(box.findViewById(R.id.playButton).isEnabled());

        c.pause().stop();
        c.restart().start().resume();
        assertTrue(box.findViewById(R.id.playButton).isEnabled());
        box.findViewById(R.id.playButton).performClick();
        // A play after the restart is still counted, both on the server and on the screen.
        waitFor(() -> u.adPending == 1 && "1".equals(text(box, R.id.adViewCount)));
    }
}
