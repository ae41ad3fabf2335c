/*
 * Robolectric tests for comments on fan letters and luv letters. They reuse comment helpers from
 * house.CommentTest and seed posts and comments directly into the stub store with post() and
 * cmt(). letter() walks from home to the room and opens the newest letter of the chosen tab.
 * send() and reply() drive the comment box and the reply screen. The tests then compare rows(v),
 * the comment texts each followed by a comma, with the stored Posts objects to check posting,
 * paging and sorting, replies, keeping a draft through recreation, editing, the deletion rules and
 * reporting only once.
 */
package com.ixleren.app.fanluv.room;

import static com.ixleren.app.fanluv.house.CommentTest.back;
import static com.ixleren.app.fanluv.house.CommentTest.choose;
import static com.ixleren.app.fanluv.house.CommentTest.cmt;
import static com.ixleren.app.fanluv.house.CommentTest.offers;
import static com.ixleren.app.fanluv.house.CommentTest.press;
import static com.ixleren.app.fanluv.house.CommentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.house.Boards;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The comments of fan letters and luv letters. */
public class LetterCommentTest extends Boards {

    /** Home → the room's tile (the intro seen before) → its luv (tab 0) or fan (tab 2) list → the newest letter. */
    static Activity letter(Store.User me, Store.Space room, int tab) {
        // commit() writes synchronously, so the flag is stored before RoomActivity starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Fanluv", Context.MODE_PRIVATE)
                .edit().putBoolean("Fanluv_Room_Tutorial", true).commit();
        Activity home = home(me.email, PW);
        tap(home, room.name);
        RoomActivity r = (RoomActivity) follow(home);
        r.tabLayout.getTabAt(tab).select();
        idle();
        RecyclerView list = tab == 0 ? r.luv.recyclerView : r.fan.recyclerView;
        // The list is given a fixed size and laid out by hand; a RecyclerView that was never laid
        // out has no children, and getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).findViewById(R.id.contentLayout).performClick();
        return follow(r);
    }

    static void send(Activity v, String text) {
        ((EditText) v.findViewById(R.id.commentText)).setText(text);
        v.findViewById(R.id.addCommentButton).performClick();
    }

    static void reply(Activity v, String to, String text) {
        // Opens the reply screen from the comment whose text is to.
        press(choose(v, to), R.id.replyButton);
        Activity r = follow(v);
        ((EditText) r.findViewById(R.id.text)).setText(text);
        r.findViewById(R.id.doneButton).performClick();
        // Back on the letter view, the caller's rows(v) should list the new reply directly after
        // its parent.
        back(v, r);
    }

    @Test
    public void commentOnAFanLetterAndALuvLetter() {
        Store.User star = user();
        Store.Space room = space(1, star);
        Store.User me = user(room.spaceId);
        Posts.Post fan = post('F', star, room, 1, "Fan letter");
        Posts.Post luv = post('L', star, room, 2, "Luv letter");

        // Tab 2 is the fan list, so the newest fan letter opens in LetterViewActivity; tab 0 gives
        // LuvLetterViewActivity below.
        Activity v = letter(me, room, 2);
        assertEquals(LetterViewActivity.class, v.getClass());
        send(v, "Dear writer");
        waitFor(() -> rows(v).equals("Dear writer,"));
        // The stub store must hold the same text as the first comment of the fan post, which shows
        // the comment reached the server.
        assertEquals("Dear writer", fan.comments.get(0).content);

        Activity w = letter(me, room, 0);
        assertEquals(LuvLetterViewActivity.class, w.getClass());
        send(w, "Love it");
        waitFor(() -> rows(w).equals("Love it,"));
        assertEquals(me.userId, luv.comments.get(0).userId);
    }

    @Test
    public void loadSortAndPageLetterComments() {
        Store.User star = user();
        Store.Space room = space(1, star);
        Store.User me = user(room.spaceId);
        Posts.Post p = post('F', star, room, 1, "Busy letter");
        // 32 comments are seeded; the first load shows the list ending at c30, so c31 and c32 come
        // only after the refresh.
        for (int i = 1; i <= 32; i++) cmt(p, star, "c" + i, null);
        LetterViewActivity v = (LetterViewActivity) letter(me, room, 2);
        assertTrue(rows(v).endsWith("c29,c30,"));

        v.onRefresh();
        waitFor(() -> rows(v).endsWith("c30,c31,c32,"));
        // The next-align button must turn the order to newest first (c32, c31, ...), and the
        // previous-align button back to oldest first (c1, c2, ...).
        v.findViewById(R.id.commentAlignNextButton).performClick();
        waitFor(() -> rows(v).startsWith("c32,c31,"));
        // Lets the first re-sort finish before the second button is pressed.
        idle();
        v.findViewById(R.id.commentAlignPrevButton).performClick();
        waitFor(() -> rows(v).startsWith("c1,c2,"));
    }

    @Test
    public void replyToAFanLetterCommentAndALuvLetterComment() {
        Store.User star = user();
        Store.Space room = space(1, star);
        Store.User me = user(room.spaceId);
        Posts.Post fan = post('F', star, room, 1, "Fan letter");
        Posts.Post luv = post('L', star, room, 2, "Luv letter");
        Posts.Cmt onFan = cmt(fan, star, "Thanks all", null);
        Posts.Cmt onLuv = cmt(luv, star, "See you", null);

        Activity v = letter(me, room, 2);
        reply(v, "Thanks all", "You are welcome");
        assertEquals("Thanks all,You are welcome,", rows(v));
        // The reply is stored second and must carry the replied comment's num as its parent.
        assertEquals(onFan.num, fan.comments.get(1).parent);

        Activity w = letter(me, room, 0);
        reply(w, "See you", "Soon");
        assertEquals("See you,Soon,", rows(w));
        assertEquals(onLuv.num, luv.comments.get(1).parent);
    }

    @Test
    public void theParentAndTheDraftStayWhenTheReplyScreenIsRecreated() {
        Store.User star = user();
        Store.Space room = space(1, star);
        Store.User me = user(room.spaceId);
        cmt(post('F', star, room, 1, "Fan letter"), star, "Thanks all", null);
        Activity v = letter(me, room, 2);
        press(choose(v, "Thanks all"), R.id.replyButton);
        Activity r = follow(v);
        ((EditText) r.findViewById(R.id.text)).setText("My draft");
        // After the screen is rebuilt, the parent comment shown above the box and the typed draft
        // must both still be there.
        r = recreate(r);
        View parent = r.findViewById(R.id.parentCommentLayout);
        assertEquals("Thanks all", ((TextView) parent.findViewById(R.id.content)).getText().toString());
        assertEquals("My draft", ((EditText) r.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void editMyLetterComment() {
        Store.User star = user();
        Store.Space room = space(1, star);
        Store.User me = user(room.spaceId);
        Posts.Post p = post('F', star, room, 1, "Fan letter");
        Posts.Cmt mine = cmt(p, me, "Nice leter", null);
        Activity v = letter(me, room, 2);

        press(choose(v, "Nice leter"), R.id.modifyButton);
        Activity edit = follow(v);
        ((EditText) edit.findViewById(R.id.text)).setText("Nice letter");
        edit.findViewById(R.id.doneButton).performClick();
        back(v, edit);
        assertEquals("Nice letter,", rows(v));
        // The edit must change the stored comment's text, not only the row.
        assertEquals("Nice letter", mine.content);
    }

    @Test
    public void deleteMyLetterComments() {
        Store.User star = user();
        Store.Space room = space(1, star);
        Store.User me = user(room.spaceId);
        Posts.Post p = post('F', star, room, 1, "Fan letter");
        Posts.Cmt root = cmt(p, me, "Mine with a reply", null);
        cmt(p, me, "My reply", root);
        cmt(p, me, "Mine alone", null);
        cmt(p, star, "Theirs", null);
        Activity v = letter(me, room, 2);

        // No delete button is offered on someone else's comment, so the choice dialog is left open
        // and has to be closed by hand.
        assertFalse(offers(choose(v, "Theirs"), R.id.deleteButton));
        ShadowDialog.getLatestDialog().dismiss();
        press(choose(v, "Mine alone"), R.id.deleteButton);
        confirm();
        waitFor(() -> rows(v).equals("Mine with a reply,My reply,Theirs,"));   // 3: the row goes
        // The count label must drop to 3 along with the row.
        assertEquals("3", ((TextView) v.findViewById(R.id.commentCountText2)).getText().toString());
        press(choose(v, "Mine with a reply"), R.id.deleteButton);
        confirm();
        waitFor(() -> rows(v).equals("-,My reply,Theirs,"));   // 2: blanked while it has replies
        press(choose(v, "My reply"), R.id.deleteButton);
        confirm();
        waitFor(() -> rows(v).equals("Theirs,"));   // 4: the reply and its blanked comment go
        // After the last delete the store must keep only "Theirs", so the blanked parent is
        // removed from the data as well.
        assertEquals(1, p.comments.size());
    }

    @Test
    public void reportALetterCommentOnce() {
        Store.User star = user();
        Store.Space room = space(1, star);
        Store.User me = user(room.spaceId), a = user(room.spaceId), b = user(room.spaceId);
        Posts.Post p = post('F', star, room, 1, "Fan letter");
        Posts.Cmt rude = cmt(p, a, "Rude words", null);
        Posts.Cmt spam = cmt(p, a, "Spam link", null);
        // Two reporters are seeded; my report on this comment is the third, after which it must
        // drop out of the list.
        spam.reporters.add(star.userId);
        spam.reporters.add(b.userId);
        Activity v = letter(me, room, 2);

        press(choose(v, "Rude words"), R.id.reportButton);
        confirm();
        waitFor(() -> str(R.string.message_report_complete).equals(ShadowToast.getTextOfLatestToast()));
        // A single report keeps the comment listed, and my id must be recorded among its
        // reporters.
        assertEquals("Rude words,Spam link,", rows(v));
        assertTrue(rude.reporters.contains(me.userId));

        press(choose(v, "Rude words"), R.id.reportButton);
        confirm();
        // A second report by the same user must bring up a MaterialDialog rather than a toast.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The dialog text must equal the message Result gives for code 1050.
        assertEquals(Result.getMessage(1050), confirm());

        press(choose(v, "Spam link"), R.id.reportButton);
        confirm();
        waitFor(() -> rows(v).equals("Rude words,"));
    }
}
