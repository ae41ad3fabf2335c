/*
 * Drives the heart box opened from Home, using users made fresh on the shared server, so each
 * test's counts start from the five hearts a new user holds. Each test sets the user's counters on
 * the server, opens the box and claims a bonus. It then checks three places: the box's views, the
 * user's record on the server and the app's counter in MyHeartManager. The dialog helpers remember
 * the last dialog before a tap, so a message already on screen is not mistaken for the one the tap
 * brings up. Other heartbox tests use these helpers through static imports.
 */
package com.ixleren.app.fanluv.heartbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.MyHeartManager;
import com.ixleren.app.fanluv.service.RcmInfo;
import com.ixleren.app.fanluv.service.RewardInfo;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;


import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The heart box reached from Home against the server stand-in, and
 * the claims it refuses.
 */
public class HeartBoxTest extends AppTest {

    /** A new user of the stand-in, so the heart counts are this test's alone. */
    static Store.User user() {
        clicksOn();
        Store.User u = new Store.User();
        // nanoTime keeps ids apart between tests on the same server, and the email and nickname
        // are built from the id so they are unique too.
        u.userId = "h" + System.nanoTime();
        u.email = u.userId + "@hearts.test";
        u.nickname = u.userId;
        u.passwordText = "hearts1";
        u.emailConfirmYn = "y";
        server.store.today(u);
        server.store.users.put(u.userId, u);
        return u;
    }

    /** The user's Home, then its heart counter: getHeartBox opens the heart box. */
    static HeartBoxActivity open(Store.User u) {
        clicksOn();
        // Logs in with the stored password and follows the activity that the heart counter starts.
        // The two-second wait runs before any view is read.
        Activity home = home(u.email, u.passwordText);
        home.findViewById(R.id.heartboxlayout).performClick();
        HeartBoxActivity box = (HeartBoxActivity) follow(home);
        wait(2000);
        return box;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String dialog() {
        // Expects the latest dialog to be a MaterialDialog and returns the text of its content
        // view.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    /** Waits for a new dialog to show and gives its message. */
    static String nextDialog(Object before) {
        // All three checks are needed: a different dialog object, of the MaterialDialog kind that
        // dialog() reads, and actually showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return dialog();
    }

    /** Taps the view and gives the message of the dialog that it brings up. */
    static String dialogAfter(View v) {
        Object before = ShadowDialog.getLatestDialog();
        v.performClick();
        return nextDialog(before);
    }

    static int hearts() {
        return MyHeartManager.getInstance().getHeartCount();
    }

    /**
     * Builds an unclaimed reward with completeYn set to n. createDt is the value the gifted-hearts
     * test reads back to tell the rows apart.
     */
    static RewardInfo reward(int createDt, int heartCount) {
        RewardInfo r = new RewardInfo();
        r.setCreateDt(createDt);
        r.setTitle("title_write_bonus_compensate");
        r.setHeartCount(heartCount);
        r.setCompleteYn("n");
        return r;
    }

    @Test
    public void theHeartBoxShowsWhatTheServerHolds() {
        Store.User u = user();
        u.likeCount = 23;
        u.writeCount = 2;
        u.commentCount = 3;
        u.incomeHeart = 5;
        u.adViews = 4;
        u.rewards.add(reward(1600000000, 3));
        RcmInfo c = new RcmInfo();
        c.setRcmUserId("fan1");
        c.setNickname("FirstFan");
        c.setCompleteYn("n");
        u.rcms.add(c);

        HeartBoxActivity box = open(u);
        assertEquals("2", text(box, R.id.writeCountText));
        assertEquals("3", text(box, R.id.commentCountText));
        // writeBonusCountText shows incomeHeart, not writeCount.
        assertEquals("5", text(box, R.id.writeBonusCountText));
        assertEquals("23", text(box, R.id.likeCountText));
        // Twenty-three likes give a like bonus of two: one heart for each full ten.
        assertEquals("2", text(box, R.id.likeBonusCountText));
        assertEquals("4", text(box, R.id.adViewCount));
        assertTrue(texts(box).contains(box.getString(R.string.title_write_bonus_compensate)));
        assertTrue(texts(box).contains("FirstFan"));
        assertTrue(box.findViewById(R.id.reviewGotoButton).isShown());
    }

    @Test
    public void theWritingBonusAndTheExtraBonusAreClaimed() {
        Store.User u = user();
        u.writeCount = 6;
        u.commentCount = 4;
        u.incomeHeart = 10;
        Activity home = home(u.email, u.passwordText);
        // This test reaches the box through Home's menu item rather than the heart counter.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_heart_box));
        HeartBoxActivity box = (HeartBoxActivity) follow(home);
        wait(2000);

        box.findViewById(R.id.writeReceiveButton).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog offers the ten hearts of incomeHeart, and the positive action pays
        // them, so five plus ten makes fifteen.
        assertEquals(box.getString(R.string.format_compensation, 10), dialog());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> hearts() == 15);
        wait(2000);
        assertEquals("0", text(box, R.id.writeBonusCountText));
        assertFalse(box.findViewById(R.id.writeReceiveButton).isEnabled());
        assertEquals(0, u.incomeHeart);
        assertEquals(15, u.hearts);

        assertTrue(box.findViewById(R.id.writeBonusButton).isEnabled());
        // The extra bonus adds five more, reaching twenty, and sets extraBonus, after which the
        // button turns off.
        assertEquals(box.getString(R.string.format_compensation_complete, 5), dialogAfter(box.findViewById(R.id.writeBonusButton)));
        assertEquals(20, hearts());
        assertFalse(box.findViewById(R.id.writeBonusButton).isEnabled());
        assertTrue(u.extraBonus);
        assertEquals(20, u.hearts);
        box.onOptionsItemSelected(new RoboMenuItem(R.id.action_close));
        assertTrue(box.isFinishing());
        // After the box closes, Home's counter is polled until it shows the new total.
        waitFor(() -> "20".equals(text(home, R.id.heartCount)));
    }

    @Test
    public void theLikeBonusGivesAHeartForEachTenLikes() {
        Store.User u = user();
        // Twenty-seven likes pay two hearts and keep the remaining seven likes, so both the like
        // count and the wallet read seven.
        u.likeCount = 27;
        HeartBoxActivity box = open(u);
        assertTrue(box.findViewById(R.id.likeBonusButton).isEnabled());

        assertEquals(box.getString(R.string.format_line_compensation_complete, 2), dialogAfter(box.findViewById(R.id.likeBonusButton)));
        assertEquals(7, hearts());
        assertEquals("7", text(box, R.id.likeCountText));
        assertEquals("0", text(box, R.id.likeBonusCountText));
        assertFalse(box.findViewById(R.id.likeBonusButton).isEnabled());
        assertEquals(7, u.likeCount);
        assertEquals(7, u.hearts);
    }

    @Test
    public void theReviewEventOpensTheStorePageThenPays() {
        Store.User u = user();
        HeartBoxActivity box = open(u);
        // The receive button stays hidden until the store page has been visited.
        assertFalse(box.findViewById(R.id.receiveReviewButton).isShown());

        box.findViewById(R.id.reviewGotoButton).performClick();
        waitFor(() -> shadowOf(box).peekNextStartedActivity() != null);
        Intent store = shadowOf(box).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        assertEquals("com.ixleren.app.fanluv", store.getData().getQueryParameter("id"));
        // The visit is recorded both on the server and in the Fanluv preferences.
        assertEquals("y", u.reviewEventYn);
        assertEquals("y", box.getSharedPreferences("Fanluv", Context.MODE_PRIVATE).getString("Fanluv_Review_Event", "n"));

        // Ten seconds pass before the receive button shows. Paying it adds five, making ten, and
        // hides the whole review layout.
        wait(10000);
        assertTrue(box.findViewById(R.id.receiveReviewButton).isShown());
        assertEquals(box.getString(R.string.message_compensation_complete), dialogAfter(box.findViewById(R.id.receiveReviewButton)));
        assertFalse(box.findViewById(R.id.reviewLayout).isShown());
        assertEquals("y", u.reviewCompleteYn);
        assertEquals(10, u.hearts);
        assertEquals(10, hearts());
    }

    @Test
    public void aRecommendationBonusIsReceivedThenDismissed() {
        Store.User u = user();
        RcmInfo c = new RcmInfo();
        c.setRcmUserId("star1");
        c.setNickname("Starlight");
        c.setCompleteYn("n");
        u.rcms.add(c);
        HeartBoxActivity box = open(u);
        ViewGroup rows = box.findViewById(R.id.rcmListLayout);

        // The first tap pays the recommendation, taking five to ten, and marks it complete. A
        // second tap on the same row then removes it from the list and from the server without
        // paying again.
        rows.getChildAt(0).findViewById(R.id.receiveButton).performClick();
        waitFor(() -> hearts() == 10);
        assertEquals(box.getString(R.string.message_recommendation_compensation_complete), ShadowToast.getTextOfLatestToast());
        assertEquals("y", u.rcms.get(0).getCompleteYn());
        assertEquals(10, u.hearts);

        rows.getChildAt(0).findViewById(R.id.receiveButton).performClick();
        waitFor(() -> rows.getChildCount() == 0);
        assertTrue(u.rcms.isEmpty());
        assertEquals(10, u.hearts);
    }

    @Test
    public void giftedHeartsAreReceivedThenDismissed() {
        Store.User u = user();
        u.rewards.add(reward(1600000100, 4));
        u.rewards.add(reward(1600000200, 2));
        HeartBoxActivity box = open(u);
        ViewGroup rows = box.findViewById(R.id.rewardListLayout);
        assertEquals(2, rows.getChildCount());

        // Tapping the first row pays its four hearts, nine in all, and marks only that reward
        // complete.
        rows.getChildAt(0).findViewById(R.id.receiveButton).performClick();
        waitFor(() -> hearts() == 9);
        assertEquals(box.getString(R.string.format_recommendation_compensation_complete, 4), ShadowToast.getTextOfLatestToast());
        assertEquals("y", u.rewards.get(0).getCompleteYn());
        assertEquals("n", u.rewards.get(1).getCompleteYn());
        assertEquals(9, u.hearts);

        View second = rows.getChildAt(1);
        // A second tap on the claimed row removes it, and the former second row moves up to index
        // 0 as the same view object.
        rows.getChildAt(0).findViewById(R.id.receiveButton).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(second, rows.getChildAt(0));
        assertEquals(1, u.rewards.size());
        assertEquals(1600000200, u.rewards.get(0).getCreateDt());
    }

    @Test
    public void withNothingToClaimTheButtonsAreOffAndStaleClaimsAreRefused() {
        Store.User u = user();
        u.incomeHeart = 2;
        u.rewards.add(reward(1600000300, 3));
        HeartBoxActivity box = open(u);
        // With incomeHeart at two and nothing else to claim, only the write receive button is on.
        for (int id : new int[] {R.id.writeBonusButton, R.id.likeBonusButton, R.id.receiveButton, R.id.adMaxButton})
            assertFalse(box.findViewById(id).isEnabled());
        assertTrue(box.findViewById(R.id.writeReceiveButton).isEnabled());

        // Claimed meanwhile on another device: the server refuses, the wallet stays as it was.
        u.incomeHeart = 0;
        u.rewards.get(0).setCompleteYn("y");
        box.findViewById(R.id.writeReceiveButton).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // The refused write claim shows the ad event bonus error, and the stale reward shows the
        // already-claimed error. The wallet stays at five both on the server and in the app.
        assertEquals(box.getString(R.string.error_invalid_ad_event_bonus), nextDialog(confirm));
        ViewGroup rows = box.findViewById(R.id.rewardListLayout);
        assertEquals(box.getString(R.string.error_already_bonus_complete), dialogAfter(rows.getChildAt(0).findViewById(R.id.receiveButton)));
        assertEquals(5, u.hearts);
        assertEquals(5, hearts());
    }
}
