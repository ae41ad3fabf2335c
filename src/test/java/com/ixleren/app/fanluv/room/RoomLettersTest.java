/*
 * Exercises a room's letter tabs against the test server's store. Each test seeds a room, users
 * and letters with RoomAppTest's helpers and enters the room through Home. It then acts on tab
 * rows or view screens and asserts on both what is shown and what the store or ResponseData holds
 * afterwards. Letter type 3 marks a best letter, so the Best tab and the like that makes a letter
 * best both key on it. Join tests use visit because the user is not a member, and they check
 * hearts: a new user's 5 minus the room's needHeart.
 */
package com.ixleren.app.fanluv.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A room's letter tabs, reading and liking letters. */
public class RoomLettersTest extends RoomAppTest {

    @Test
    public void browsesLuvBestAndFanLettersWithFiltersAndPages() {
        Store.Space s = room(true, 0);
        Store.User me = user(s), other = user(s);
        Posts.Post humor = letter(s, other, "Hello humor", 1);
        // Setting type 3 on the returned post makes it a best letter, so it appears on the Best
        // tab and the humor letter does not.
        letter(s, other, "Cheer up", 3).type = 3;
        // These twenty letters plus the two above make 22, more than the first page, so the Fan
        // tab must also load the older page to reach the 22 checked below.
        for (int i = 0; i < 20; i++) letter(s, other, "Filler " + i, 4);
        luv(s, other, "{\"itemType\":1,\"content\":\"Luv from the star\"}");
        RoomActivity r = enter(me, 0);
        assertTrue(texts(r.luv.recyclerView).contains("Luv from the star"));   // the Luv tab comes first in an "on" room
        Posts.Post newer = luv(s, other, "{\"itemType\":1,\"content\":\"Newer luv\"}");
        r.luv.onRefresh();                                   // pull down: the newer luv letter, on top
        // Refresh is asynchronous, so the test polls the list size rather than checking at once.
        waitFor(() -> ResponseData.getInstance().getLuvLetterList().size() == 2);
        assertEquals(newer.num, ResponseData.getInstance().getLuvLetterList().get(0).getLetterNum());

        r.tabLayout.getTabAt(1).select();                  // Best
        idle();
        assertTrue(texts(r.best.recyclerView).contains("Cheer up"));
        assertFalse(texts(r.best.recyclerView).contains("Hello humor"));

        r.tabLayout.getTabAt(2).select();                  // Fan: the newest page, then the older one at its end
        waitFor(() -> ResponseData.getInstance().getFanLetterList().size() == 22);
        r.fan.LetterList_refreshBottom(0, true);           // pull up once more: nothing older
        waitFor(() -> !r.fan.LetterList_hasMoreBottomItems());
        letter(s, other, "Fresh news", 5);
        r.fan.onRefresh();                                 // pull down: the newer letters
        waitFor(() -> ResponseData.getInstance().getFanLetterList().size() == 23);
        // The list now holds 23 and its head is the freshest letter, showing that newer letters
        // are prepended.
        assertEquals("Fresh news", content(ResponseData.getInstance().getFanLetterList().get(0).getJson()));

        View filters = r.findViewById(R.id.fanFilterLayout);
        filters.findViewById(R.id.filterButton1).performClick();   // humor
        // Filter 1 alone leaves the single humor letter; adding filter 3 gives two, so the filters
        // combine rather than replace each other.
        waitFor(() -> ResponseData.getInstance().getFanLetterList().size() == 1);
        filters.findViewById(R.id.filterButton3).performClick();   // and cheer
        waitFor(() -> ResponseData.getInstance().getFanLetterList().size() == 2);
        idle();
        java.util.List<String> shown = texts(r.fan.recyclerView);
        assertTrue(shown.toString(), shown.contains("Hello humor") && shown.contains("Cheer up"));
        assertTrue(texts(filters).contains("2"));                    // the filter badge
    }

    @Test
    public void joiningARoomSpendsItsHearts() throws Exception {
        // needHeart is 3, so after joining the user should hold 5 − 3 = 2.
        Store.Space s = room(false, 3);
        Store.User me = user();
        RoomActivity r = visit(me, s);
        // For a non-member, the lock layout covers the room until the join completes.
        assertEquals(View.VISIBLE, r.lockLayout.getVisibility());
        r.findViewById(R.id.fab).performClick();
        assertEquals(r.getString(R.string.message_confirm_enter_space), dialogText());
        confirm();
        waitFor(() -> r.lockLayout.getVisibility() == View.GONE);
        assertTrue(dialogText().contains(s.name));
        assertTrue(s.members.containsKey(me.userId));
        assertEquals(2, me.hearts);
    }

    @Test
    public void joiningWithTooFewHeartsShows1008() throws Exception {
        // Nine hearts exceed the user's 5, so the server refuses with code 1008 and nothing
        // changes: the lock stays, there is no membership and the balance stays at 5.
        Store.Space s = room(false, 9);
        Store.User me = user();
        RoomActivity r = visit(me, s);
        r.findViewById(R.id.fab).performClick();
        confirm();
        waitFor(() -> dialogText().equals(com.ixleren.app.fanluv.service.Result.getMessage(1008)));
        assertEquals(View.VISIBLE, r.lockLayout.getVisibility());
        assertFalse(s.members.containsKey(me.userId));
        assertEquals(5, me.hearts);
    }

    @Test
    public void readsAFanLetterWithItsComments() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), other = user(s);
        Posts.Post p = letter(s, other, "Dear star", 3);
        comment(p, me, "Lovely letter");
        RoomActivity r = enter(me, 0);
        // An off room has no Luv tab, so index 1 is the Fan tab here, whereas in an on room it is
        // Best.
        r.tabLayout.getTabAt(1).select();
        idle();
        Activity view = open(r, row(r.fan.recyclerView, 0).findViewById(R.id.contentLayout));
        assertEquals(LetterViewActivity.class, view.getClass());
        assertTrue(texts(view).containsAll(java.util.Arrays.asList("Dear star", "Lovely letter", other.nickname)));
        // Opening the letter's view must count one view on the post.
        assertEquals(1, p.viewCount);
    }

    @Test
    public void likesAnotherMembersFanLetterButNotOnesOwn() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), other = user(s);
        Posts.Post theirs = letter(s, other, "Theirs", 1);
        Posts.Post mine = letter(s, me, "Mine", 1);
        RoomActivity r = enter(me, 0);
        r.tabLayout.getTabAt(1).select();
        idle();
        row(r.fan.recyclerView, 0).findViewById(R.id.likeButton).performClick();     // mine, the newest
        assertEquals(r.getString(R.string.message_unable_like_letter), ShadowToast.getTextOfLatestToast());
        // Rows are newest first, so row 1 holds the other member's older letter.
        View row = row(r.fan.recyclerView, 1);
        idle();
        row.findViewById(R.id.likeButton).performClick();
        waitFor(() -> theirs.likes.contains(me.userId));
        waitFor(() -> r.getString(R.string.message_like_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine.likes.isEmpty());
        // The count is read from a freshly laid-out row so that it reflects the list redrawn after
        // the like.
        assertEquals("1", ((android.widget.TextView) row(r.fan.recyclerView, 1).findViewById(R.id.likeCountText)).getText().toString());
    }

    @Test
    public void likesALuvLetterFromTheListAndItsView() {
        Store.Space s = room(true, 0);
        Store.User star = user(s), me = user(s);
        Posts.Post first = luv(s, star, "{\"itemType\":1,\"content\":\"First luv\"}");
        Posts.Post second = luv(s, star, "{\"itemType\":1,\"content\":\"Second luv\"}");
        RoomActivity r = enter(me, 0);
        // Newest first again: row 1 is the first luv letter and row 0 the second.
        row(r.luv.recyclerView, 1).findViewById(R.id.likeButton).performClick();
        waitFor(() -> first.likes.contains(me.userId));
        Activity view = open(r, row(r.luv.recyclerView, 0).findViewById(R.id.contentLayout));
        assertTrue(texts(view).contains("Second luv"));
        view.findViewById(R.id.likeButton).performClick();
        waitFor(() -> second.likes.contains(me.userId));
        // The view's like count showing 1 confirms that the screen updates, not only the store.
        waitFor(() -> texts(view).contains("1"));
    }

    @Test
    public void aLetterDeletedMeanwhileShows1091AndTheLikeThatMakesALetterBest() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), other = user(s), third = user(s);
        Posts.Post gone = letter(s, other, "Soon gone", 1);
        Posts.Post good = letter(s, other, "Good one", 1);
        good.likes.add(third.userId);
        good.bestLikeCount = 1;                              // one like short of the room's 2
        RoomActivity r = enter(me, 0);
        r.tabLayout.getTabAt(1).select();
        idle();
        // The letter is deleted after the list has loaded, so its row still shows, and opening it
        // must fail with server message 1091.
        gone.deleted = true;
        row(r.fan.recyclerView, 1).findViewById(R.id.contentLayout).performClick();
        waitFor(() -> com.ixleren.app.fanluv.service.Result.getMessage(1091).equals(dialogText()));
        row(r.fan.recyclerView, 0).findViewById(R.id.likeButton).performClick();
        // The second like reaches the room's baseLikeCount of 2, so the server turns the letter
        // into type 3 with a best number, and the local list must follow.
        waitFor(() -> good.type == 3);
        waitFor(() -> ResponseData.getInstance().getFanLetterList().get(0).getLetterType() == 3);
        assertTrue(good.bestNum > 0);
    }

    /**
     * Returns the content of the first item in a letter's JSON, which is used to check which
     * letter heads the fan list.
     */
    static String content(String json) {
        return com.ixleren.app.fanluv.room.editor.EditorLetter.fromJson(json).getItemList().get(0).getContent();
    }
}
