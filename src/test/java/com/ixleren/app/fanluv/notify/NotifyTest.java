/*
 * Robolectric tests of the notification screen, driven from the home screen against a shared stub
 * server whose store the tests read back. notifications() opens the list and waits for an exact
 * row count. row() taps a row by adapter position. note() looks up the stored notification for a
 * user and object, so a test can check its viewed flag after a tap. The tests cover paging to
 * older and newer entries, which viewer each kind of notification starts, and that a suspension or
 * a deleted letter starts nothing.
 */
package com.ixleren.app.fanluv.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.feed.Others;
import com.ixleren.app.fanluv.house.BoardViewActivity;
import com.ixleren.app.fanluv.room.LetterViewActivity;
import com.ixleren.app.fanluv.room.LuvLetterViewActivity;
import com.ixleren.app.fanluv.service.DeleteLetterRequest;
import com.ixleren.app.fanluv.service.DropUserRequest;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.NotifyInfo;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;

/** The notification list and the targets its rows open. */
public class NotifyTest extends Others {

    /** Home → Notify tab: the first page arrives in onStart. */
    private static NotifyActivity notifications(Store.User me, int rows) {
        Activity home = home(me);
        home.findViewById(R.id.notifyLayout).performClick();
        // The cast makes the test fail unless tapping the Notify tab started a NotifyActivity.
        NotifyActivity n = (NotifyActivity) follow(home);
        RecyclerView list = n.findViewById(R.id.recyclerView);
        // Callers pass the size of the first page they expect; with 21 comments they pass 20, so
        // the oldest entry is only reached by paging.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return n;
    }

    private static NotifyInfo note(Store.User to, int objectId) {
        // Scans every stored notification in order; the first one matching both recipient and
        // object id wins. With no match it returns null, and the callers' getViewYn() would then
        // throw.
        for (Store.Row<NotifyInfo> r : server.store.notes) if (r.userId.equals(to.userId) && r.info.getObjectId() == objectId) return r.info;
        return null;
    }

    @Test
    public void notificationsPageOlderAndNewer() throws Exception {
        Store.User star = user();
        int room = space(1, star);
        Store.User me = user(room), first = user(room);
        int num = letter(me, room, "Hello everyone");
        comment(first, num, "first!");
        // With first's comment there are 21 in all, one more than the first page of 20 holds, so
        // first's comment, the oldest, is left out at first.
        for (int i = 0; i < 20; i++) comment(user(room), num, "hi");
        NotifyActivity n = notifications(me, 20);
        String oldest = first.nickname + " commented on your post in Room" + room;
        assertFalse(texts(n).toString().contains(first.nickname));

        RecyclerView list = n.findViewById(R.id.recyclerView);
        // The list is scrolled to its last loaded row before pulling the bottom layout; the pull
        // then brings in one more page, and the count rises from 20 to 21.
        list.scrollToPosition(19);
        wait(100);
        pullUp(n.findViewById(R.id.refreshLayoutBottom));
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        wait(100);
        // The visible texts are passed as the failure message, so a failed check shows what the
        // list held.
        assertTrue(texts(n).toString(), texts(n).toString().contains(oldest));

        Store.User late = user(room);
        comment(late, num, "late");
        // A refresh from the top must add the new comment while keeping the older row loaded by
        // the pull-up, hence 22 rather than 20.
        n.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        // Newest entries come first, so late's row is expected at position 0.
        list.scrollToPosition(0);
        wait(100);
        assertTrue(texts(n).toString().contains(late.nickname + " commented"));
    }

    @Test
    public void aNotificationOpensItsLetterPostOrLuvLetterAndIsViewed() throws Exception {
        Store.User star = user();
        int room = space(1, star), house = space(2, star);
        Store.User me = user(room, house), fan = user(room, house);
        int letter = letter(me, room, "My letter"), board = board(me, house, 2, "My post"), luv = luv(me, room, "My luv letter");
        comment(fan, letter, "nice letter");
        commentBoard(fan, board, "nice post");
        commentLuv(fan, luv, "nice luv");
        // One comment by fan on each of the three kinds gives exactly three notifications to me.
        NotifyActivity n = notifications(me, 3);

        // newest first: the luv letter's, the post's, the letter's
        row(n, 0);
        // The class of the screen that follow returns tells which viewer this kind of notification
        // opens.
        Activity opened = follow(n);
        assertEquals(LuvLetterViewActivity.class, opened.getClass());
        assertTrue(texts(opened).contains("My luv letter"));
        // Opening a row must set the stored notification's flag to "y".
        assertEquals("y", note(me, luv).getViewYn());

        row(n, 1);
        opened = follow(n);
        assertEquals(BoardViewActivity.class, opened.getClass());
        assertTrue(texts(opened).contains("My post"));
        assertEquals("y", note(me, board).getViewYn());

        // Checked before its own tap, so the flag is shown to come from tapping this row, not from
        // opening the list or the other two rows.
        assertEquals("n", note(me, letter).getViewYn());
        row(n, 2);
        opened = follow(n);
        assertEquals(LetterViewActivity.class, opened.getClass());
        assertTrue(texts(opened).contains("My letter"));
        assertEquals("y", note(me, letter).getViewYn());
    }

    /** The user taps the row at this position. */
    private static void row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // row is scrolled into view and given time to bind first.
        list.scrollToPosition(position);
        wait(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted, so the caller's checks see the screen it started.
        idle();
    }

    @Test
    public void aSuspensionOnlyInforms() throws Exception {
        Store.User star = user();
        int house = space(2, star);
        Store.User me = user(house);
        DropUserRequest q = new DropUserRequest();
        q.setUserId(star.userId);
        q.setSpaceId(house);
        q.setDropUserId(me.userId);
        // The expected text below uses label_drop_period_3day, so this test requires period type 1
        // to be shown with that label.
        q.setDropPeriodType(1);
        q.setDropReason("spam");
        // A code of 0 is required before the list is opened, so a failed drop stops the test here
        // rather than at a missing row.
        assertEquals(0, HttpService.api.dropUser(q).execute().body().getCode());
        NotifyActivity n = notifications(me, 1);

        String text = star.nickname + " suspended " + me.nickname + " for " + n.getString(R.string.label_drop_period_3day) + ". Reason: spam";
        tap(n, text);
        // Tapping the suspension row must start no activity.
        assertNull(shadowOf(n).getNextStartedActivity());
    }

    @Test
    public void aDeletedLetterIsNotOpened() throws Exception {
        Store.User star = user();
        int room = space(1, star);
        Store.User me = user(room), fan = user(room);
        int num = letter(me, room, "Soon gone");
        comment(fan, num, "hi");
        DeleteLetterRequest q = new DeleteLetterRequest();
        q.setUserId(me.userId);
        q.setLetterNum(num);
        // The letter is deleted after the comment, so the notification remains while its target is
        // gone.
        assertEquals(0, HttpService.api.deleteLetter(q).execute().body().getCode());
        NotifyActivity n = notifications(me, 1);

        tap(n, fan.nickname + " commented");
        // The tap must bring up a dialog with error_deleted_letter instead of opening a viewer.
        waitFor(() -> n.getString(R.string.error_deleted_letter).equals(dialogText()));
        assertNull(shadowOf(n).getNextStartedActivity());
    }
}
