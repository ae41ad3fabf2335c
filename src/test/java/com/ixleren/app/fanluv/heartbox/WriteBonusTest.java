/*
 * Seeds one post and eleven comments for a new user in a fresh house, opens the heart box, and
 * checks the write and comment counts, the bonus gauge, the extra-bonus button and the hearts
 * credited in the store.
 */
package com.ixleren.app.fanluv.heartbox;

import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.open;
import static com.ixleren.app.fanluv.heartbox.HeartBoxTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.feed.Others;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;

/** The daily write bonus of the heart box as the user's posts and comments earn it. */
public class WriteBonusTest extends Others {

    @Test
    public void tenPostsAndCommentsADayFillTheGaugeAndOpenTheExtraBonus() throws Exception {
        Store.User u = user();
        int house = space(2, u);
        int board = board(u, house, 2, "Hello");
        // Together with the post this makes 12 writes, but the test expects the gauge to stop at
        // 10, so only 10 − 1 = 9 comments are shown after the single post.
        for (int i = 0; i < 11; i++) commentBoard(u, board, "comment " + i);

        HeartBoxActivity box = open(u);
        assertEquals("1", text(box, R.id.writeCountText));
        assertEquals("9", text(box, R.id.commentCountText));
        assertEquals("10", text(box, R.id.writeBonusCountText));
        assertTrue(box.findViewById(R.id.writeBonusButton).isEnabled());
        // The bonus is checked on the store's user record, not only on the screen.
        assertEquals(10, u.incomeHeart);
    }
}
