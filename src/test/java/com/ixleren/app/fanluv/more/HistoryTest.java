/*
 * Tests the My history screen against the server store. One test seeds twenty of my comments, a
 * board post, a letter and a luv comment, then checks paging, the space and object filters and
 * which viewer each row opens. Other tests check that the list comes back after process death, and
 * that tapping a post deleted on the server shows an error instead of opening it. In filter, the
 * first action_filter selection opens the panel and the second applies the two picks.
 */
package com.ixleren.app.fanluv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.feed.Others;
import com.ixleren.app.fanluv.house.BoardViewActivity;
import com.ixleren.app.fanluv.more.history.MyHistoryActivity;
import com.ixleren.app.fanluv.room.LetterViewActivity;
import com.ixleren.app.fanluv.room.LuvLetterViewActivity;
import com.ixleren.app.fanluv.service.DeleteBoardRequest;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** My activity history, its pages and filters, and the items it opens. */
public class HistoryTest extends Others {

    /** More → My history: the first page (getHistoryList), then the history screen. */
    private static Activity history(Store.User me) {
        MoreActivity more = MoreTest.more(me);
        click(more, R.id.historyButton);
        return follow(more);
    }

    private static int rows(Activity h) {
        // Counts adapter items rather than laid-out children, so rows off screen and date header
        // rows are included.
        return ((RecyclerView) h.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The filter panel: open it, pick the space and object buttons, apply. */
    private static void filter(Activity h, int space, int object) {
        h.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        click(h, space);
        click(h, object);
        h.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
    }

    @Test
    public void myHistoryPagesFiltersAndOpensWhatIWrote() throws Exception {
        Store.User star = user();
        int room = space(1, star), house = space(2, star);
        Store.User me = user(room, house), fan = user(room);
        int fanLetter = letter(fan, room, "Fan letter");
        // With the items below there are 23 in all: the first page holds the 20 newest plus one
        // date row (21), and after the next page 23 items plus that date row give 24.
        for (int i = 0; i < 20; i++) comment(me, fanLetter, "comment " + i);
        board(me, house, 2, "My board post");
        letter(me, room, "My own letter");
        commentLuv(me, luv(star, room, "Star news"), "love it");

        Activity h = history(me);
        // one day: a date row, then the 20 newest
        assertEquals(21, rows(h));
        tap(h, "love it");
        Activity opened = follow(h);
        assertEquals(LuvLetterViewActivity.class, opened.getClass());
        assertTrue(texts(opened).contains("Star news"));

        ((RecyclerView) h.findViewById(R.id.recyclerView)).scrollToPosition(20);
        // Scrolling to the last loaded row is expected to load the rest; waitFor polls until the
        // three remaining items arrive.
        waitFor(() -> rows(h) == 24);

        // House with all objects leaves the board post and its date row, 2 rows, and the room's
        // luv comment drops out.
        filter(h, R.id.spaceHouseButton, R.id.objectAllButton);
        waitFor(() -> rows(h) == 2);
        assertFalse(texts(h).contains("love it"));
        tap(h, "My board post");
        opened = follow(h);
        assertEquals(BoardViewActivity.class, opened.getClass());
        assertTrue(texts(opened).contains("My board post!"));

        filter(h, R.id.spaceRoomButton, R.id.objectContentButton);
        // Waits on the text rather than the row count, because the previous filter's result also
        // had two rows.
        waitFor(() -> texts(h).contains("My own letter"));
        assertEquals(2, rows(h));
        tap(h, "My own letter");
        opened = follow(h);
        assertEquals(LetterViewActivity.class, opened.getClass());
        assertTrue(texts(opened).contains("My own letter"));
    }

    @Test
    public void myHistoryIsStillShownWhenTheProcessComesBack() throws Exception {
        Store.User star = user();
        int house = space(2, star);
        Store.User me = user(house);
        board(me, house, 2, "Kept post");
        // The bundle saved from the dying screen is given to a freshly built MyHistoryActivity,
        // which must show the post again once the looper is idle.
        Bundle restored = savedAsTheProcessDies(history(me));
        Activity again = shown(Robolectric.buildActivity(MyHistoryActivity.class)).setup(restored).get();
        idle();
        assertTrue(texts(again).contains("Kept post"));
    }

    @Test
    public void aPostDeletedMeanwhileIsNotOpened() throws Exception {
        Store.User star = user();
        int house = space(2, star);
        Store.User me = user(house);
        int num = board(me, house, 2, "Short lived");
        Activity h = history(me);
        DeleteBoardRequest q = new DeleteBoardRequest();
        q.setUserId(me.userId);
        q.setBoardNum(num);
        // Code 0 is taken as success; the post is now gone on the server while the history list
        // still shows it.
        assertEquals(0, HttpService.api.deleteBoard(q).execute().body().getCode());

        tap(h, "Short lived");
        // The tap must end in the deleted-board error dialog, and no activity may start.
        waitFor(() -> h.getString(R.string.error_deleted_board).equals(dialogText()));
        assertNull(shadowOf(h).getNextStartedActivity());
    }
}
