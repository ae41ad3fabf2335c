/*
 * Opens the feed tab from Home for a member and checks what it shows and does. It should show the
 * news posts of the member's houses and the liked letters of the member's rooms. News should page
 * older by scrolling and newer by refresh, and a post should open its screen. A like should reach
 * the server, except on the member's own letter.
 */
package com.ixleren.app.fanluv.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.house.BoardViewActivity;
import com.ixleren.app.fanluv.room.LetterViewActivity;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The feed tab, its news posts and its best letters. */
public class FeedTest extends Others {

    /** Home → Feed tab: getLetterFeed, then the two tabs with the news of my houses and the best letters of my rooms. */
    private static FeedActivity feed(Store.User me) {
        Activity home = home(me);
        // The feed tab's click starts FeedActivity; follow() waits for that intent and launches
        // it.
        home.findViewById(R.id.feedLayout).performClick();
        return (FeedActivity) follow(home);
    }

    @Test
    public void theFeedShowsTheNewsOfMyHousesAndTheBestLettersOfMyRooms() throws Exception {
        Store.User star = user();
        // The member joins the first house and the room but not the second house. Only type-1
        // posts in the joined house should show as news.
        int house = space(2, star), room = space(1, star), other = space(2, star);
        Store.User me = user(house, room), fan = user(room);
        board(star, house, 1, "Tour dates");
        board(star, other, 1, "Not my house");
        board(star, house, 2, "Not news");
        like(me, letter(fan, room, "You sang so well"));

        FeedActivity feed = feed(me);
        List<String> shown = texts(feed);
        assertTrue(shown.toString(), shown.contains(feed.getString(R.string.title_newsletter)));
        assertTrue(shown.contains(feed.getString(R.string.title_bestletter)));
        assertTrue(shown.contains("Tour dates"));
        assertTrue(shown.contains("You sang so well"));
        assertFalse(shown.contains("Not my house"));
        assertFalse(shown.contains("Not news"));
    }

    @Test
    public void newsPostsPageOlderAndNewerAndOneOpens() throws Exception {
        Store.User star = user();
        int house = space(2, star);
        Store.User me = user(house);
        for (int i = 1; i <= 21; i++) board(star, house, 1, "News " + i);
        FeedActivity feed = feed(me);
        assertTrue(texts(feed).contains("News 21"));

        // scrolling to the end of the first page (20) loads the older one
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // There are 21 news posts and a page of 20. Reaching index 19 loads the older page, which
        // brings the count to 21. Scrolling to 20 and letting the clock run 100 ms lays out "News
        // 1".
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        wait(100);
        assertTrue(texts(feed).contains("News 1"));
        // pulling down loads the newer
        board(star, house, 1, "Breaking news");
        FeedNewsLetterFragment news = (FeedNewsLetterFragment) feed.getSupportFragmentManager().getFragments().get(0);
        // onRefresh is called on the news fragment as a pull-down would call it; the count reaches
        // 22 with the new post on top.
        news.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(0);
        wait(100);

        tap(feed, "Breaking news");
        Activity post = follow(feed);
        assertEquals(BoardViewActivity.class, post.getClass());
        assertTrue(texts(post).contains("Breaking news!"));
    }

    @Test
    public void aBestLetterOpensAndTakesMyLike() throws Exception {
        Store.User star = user();
        int room = space(1, star);
        Store.User me = user(room), fan = user(room), friend = user(room);
        int num = letter(fan, room, "Best wishes");
        // The friend has already liked the letter, so after my like the server's list holds my id
        // and the screen shows the count 2.
        like(friend, num);
        FeedActivity feed = feed(me);

        feed.findViewById(R.id.likeButton).performClick();
        waitFor(() -> feed.getString(R.string.message_like_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.posts.get(num).likes.contains(me.userId));
        assertTrue(texts(feed).contains("2"));

        tap(feed, "Best wishes");
        Activity letter = follow(feed);
        assertEquals(LetterViewActivity.class, letter.getClass());
        assertTrue(texts(letter).contains("Best wishes"));
    }

    @Test
    public void myOwnBestLetterCannotTakeMyLike() throws Exception {
        Store.User star = user();
        int room = space(1, star);
        Store.User me = user(room), fan = user(room);
        int num = letter(me, room, "My letter");
        // The letter is my own, so the like is refused with its toast and the server's like list
        // keeps only the fan's like.
        like(fan, num);
        FeedActivity feed = feed(me);

        feed.findViewById(R.id.likeButton).performClick();
        idle();
        assertEquals(feed.getString(R.string.message_unable_like_letter), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.posts.get(num).likes.size());
    }
}
