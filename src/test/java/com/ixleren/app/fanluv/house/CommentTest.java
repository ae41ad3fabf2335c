/*
 * Drives a post's comment list through Robolectric against an in-memory store. Each test seeds
 * users, a house, a post and comments straight into server.store, then opens the board view,
 * because the screen reads the comments when it opens. After that the test acts only through views
 * and dialogs. It checks both the rendered rows and the stored Posts.Cmt objects. The helpers work
 * as a chain: cmt seeds data before the screen exists, choose, offers and press work the
 * per-comment dialog, back hands a finished child screen's result to the board, and rows flattens
 * the list into the comma-joined string that most assertions compare.
 */
package com.ixleren.app.fanluv.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The comments of a post. */
public class CommentTest extends Boards {

    /** A comment (parent null) or a reply the user wrote earlier. */
    public static Posts.Cmt cmt(Posts.Post p, Store.User u, String content, Posts.Cmt parent) {
        Posts.Cmt c = new Posts.Cmt();
        c.num = server.store.nextId();
        // A top-level comment points parent at its own num, and a reply takes its parent's num.
        // replyToAComment checks that link through the stored parent field.
        c.parent = parent == null ? c.num : parent.num;
        c.userId = u.userId;
        c.content = content;
        c.at = server.store.now();
        // The comment is appended to the post's list, so p.comments keeps insertion order, which
        // the tests index with get(0) and get(2). The screen only shows it once it next loads.
        p.comments.add(c);
        return c;
    }

    /** Taps the comment: the comment dialog opens with the buttons this user may use. */
    public static Dialog choose(Activity a, String content) {
        tap(a, content);
        // The latest dialog is taken to be the comment's dialog, so nothing else may open a dialog
        // between the tap and this read.
        return ShadowDialog.getLatestDialog();
    }

    public static boolean offers(Dialog d, int button) {
        // Only VISIBLE counts as offered: GONE and INVISIBLE both give false. An id missing from
        // the dialog's layout makes findViewById return null and the call throw.
        return d.findViewById(button).getVisibility() == View.VISIBLE;
    }

    public static void press(Dialog d, int button) {
        d.findViewById(button).performClick();
        // The idle call gives work posted by the click a chance to run before the test reads the
        // next dialog or screen.
        idle();
    }

    /** The finished screen's result goes back to the screen that started it. */
    public static void back(Activity caller, Activity callee) {
        // The result is read only once the callee is finishing, the point at which the test
        // expects its result code and data to be set.
        waitFor(callee::isFinishing);
        // Robolectric matches the callee's own intent to the request the caller made and calls the
        // caller's onActivityResult with the callee's code and data, standing in for the system's
        // delivery.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** The contents of the comment rows, top to bottom. */
    public static String rows(Activity a) {
        ViewGroup list = a.findViewById(R.id.commentListLayout);
        StringBuilder b = new StringBuilder();
        // A row whose deletedLayout is visible is written as "-", and any other row as its content
        // text. Each entry ends with a comma, so an empty list gives "" and a blanked comment with
        // one reply gives "-,Their reply,".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View deleted = row.findViewById(R.id.deletedLayout);
            b.append(deleted != null && deleted.getVisibility() == View.VISIBLE ? "-" : ((TextView) row.findViewById(R.id.content)).getText()).append(',');
        }
        return b.toString();
    }

    @Test
    public void commentOnAPost() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        BoardViewActivity v = board(me, house, "Star post");

        ((EditText) v.findViewById(R.id.commentText)).setText("Nice post");
        v.findViewById(R.id.addCommentButton).performClick();
        // Sending is asynchronous, so the test waits for the row instead of checking it straight
        // after the click.
        waitFor(() -> rows(v).equals("Nice post,"));
        assertEquals("1", ((TextView) v.findViewById(R.id.commentCountText)).getText().toString());
        // The stored comment belongs to the viewing user, not to the post's writer.
        assertEquals(me.userId, p.comments.get(0).userId);
        assertEquals("Nice post", p.comments.get(0).content);
    }

    @Test
    public void loadSortAndPageComments() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Busy post");
        for (int i = 1; i <= 35; i++) cmt(p, star, "c" + i, null);
        BoardViewActivity v = board(me, house, "Busy post");
        // With 35 stored comments the first load runs from c1 to c30, so the first page holds 30
        // rows.
        assertTrue(rows(v).startsWith("c1,c2,"));
        assertTrue(rows(v).endsWith("c30,"));

        v.onRefresh();   // pulled up at the end: the next page
        // The second page is appended after c30 instead of replacing the first.
        waitFor(() -> rows(v).endsWith("c30,c31,c32,c33,c34,c35,"));

        v.findViewById(R.id.commentAlignNextButton).performClick();   // newest first
        waitFor(() -> rows(v).startsWith("c35,c34,"));
        // Reordering reloads from a first page: newest first, 30 rows run from c35 down to c6 (35
        // − 30 + 1 = 6).
        assertTrue(rows(v).endsWith("c6,"));
        // Queued work is drained before the second reorder so that the newest-first load cannot
        // land after it.
        idle();
        v.findViewById(R.id.commentAlignPrevButton).performClick();   // oldest first again
        waitFor(() -> rows(v).startsWith("c1,c2,"));
    }

    @Test
    public void replyToAComment() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        Posts.Cmt root = cmt(p, star, "First!", null);
        cmt(p, star, "Second", null);
        BoardViewActivity v = board(me, house, "Star post");

        Dialog d = choose(v, "First!");
        // The comment is the star's, so this user gets no modify button.
        assertFalse(offers(d, R.id.modifyButton));
        press(d, R.id.replyButton);
        Activity reply = follow(v);
        ((EditText) reply.findViewById(R.id.text)).setText("Welcome");
        reply.findViewById(R.id.doneButton).performClick();
        back(v, reply);
        // The reply is stored last (index 2) but is shown directly under its parent, ahead of the
        // later top-level "Second".
        assertEquals("First!,Welcome,Second,", rows(v));
        assertEquals(root.num, p.comments.get(2).parent);
        assertEquals("Welcome", p.comments.get(2).content);
    }

    @Test
    public void editMyComment() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        Posts.Cmt mine = cmt(p, me, "Gret post", null);
        BoardViewActivity v = board(me, house, "Star post");

        Dialog d = choose(v, "Gret post");
        // A user is not offered a report on their own comment.
        assertFalse(offers(d, R.id.reportButton));
        press(d, R.id.modifyButton);
        Activity edit = follow(v);
        ((EditText) edit.findViewById(R.id.text)).setText("Great post");
        edit.findViewById(R.id.doneButton).performClick();
        back(v, edit);
        assertEquals("Great post,", rows(v));
        // The stored object changed too, so the edit reached the store and not only the row.
        assertEquals("Great post", mine.content);
    }

    @Test
    public void deleteMyCommentsAndAsStaffAnyComment() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId), fan = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        Posts.Cmt root = cmt(p, me, "Mine with a reply", null);
        cmt(p, fan, "Their reply", root);
        cmt(p, me, "Mine alone", null);
        BoardViewActivity v = board(me, house, "Star post");

        assertFalse(offers(choose(v, "Their reply"), R.id.deleteButton));   // not mine, and I am no staff
        // The dialog is dismissed so that the next choose reads a fresh dialog rather than this
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        press(choose(v, "Mine alone"), R.id.deleteButton);
        // Deleting asks first, and the text of that prompt is compared with the delete message.
        assertEquals(str(R.string.message_delete_comment), confirm());
        waitFor(() -> rows(v).equals("Mine with a reply,Their reply,"));   // status 3: the row goes
        press(choose(v, "Mine with a reply"), R.id.deleteButton);
        confirm();
        waitFor(() -> rows(v).equals("-,Their reply,"));   // status 2: a comment with replies is blanked
        assertEquals(str(R.string.message_delete_complete), ShadowToast.getTextOfLatestToast());

        // A second board view, opened as the star, shows the same post from the staff side.
        BoardViewActivity staff = board(star, house, "Star post");
        assertEquals("-,Their reply,", rows(staff));
        press(choose(staff, "Their reply"), R.id.deleteButton);
        confirm();
        waitFor(() -> rows(staff).equals(""));   // status 4: the reply and its blanked comment go
        // Both the reply and its blanked parent are gone from the store.
        assertTrue(p.comments.isEmpty());
    }

    @Test
    public void reportACommentOnce() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId), a = user(house.spaceId), b = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        Posts.Cmt rude = cmt(p, star, "Rude words", null);
        Posts.Cmt spam = cmt(p, star, "Spam link", null);
        // Two other users have already reported the spam comment, so this user's report is the
        // third.
        spam.reporters.add(a.userId);
        spam.reporters.add(b.userId);
        BoardViewActivity v = board(me, house, "Star post");

        press(choose(v, "Rude words"), R.id.reportButton);
        assertEquals(str(R.string.message_report_comment), confirm());
        waitFor(() -> str(R.string.message_report_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rude words,Spam link,", rows(v));   // status 1: it stays
        // The reporter's id is recorded on the comment, which is what makes the second attempt
        // fail.
        assertTrue(rude.reporters.contains(me.userId));

        press(choose(v, "Rude words"), R.id.reportButton);
        confirm();
        // The refusal arrives asynchronously as a MaterialDialog, so the test waits until one is
        // showing before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Result.getMessage(1050), confirm());   // already reported

        press(choose(v, "Spam link"), R.id.reportButton);
        confirm();
        waitFor(() -> rows(v).equals("Rude words,"));   // the third report takes it away
        // Only the spam comment left the store, and the once-reported comment stays.
        assertEquals(1, p.comments.size());
    }

    @Test
    public void theParentStaysWhenTheReplyScreenIsRecreated() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        cmt(p, star, "First!", null);
        BoardViewActivity v = board(me, house, "Star post");

        press(choose(v, "First!"), R.id.replyButton);
        Activity reply = follow(v);
        ((EditText) reply.findViewById(R.id.text)).setText("Welcome");
        // The reply screen is rebuilt as on a configuration change. The parent comment shown above
        // the input must survive that rebuild.
        reply = recreate(reply);
        View parent = reply.findViewById(R.id.parentCommentLayout);
        assertEquals("First!", ((TextView) parent.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aRowThatHeldABlankedCommentOpensTheDialogOfTheCommentNowInIt() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        Posts.Cmt gone = cmt(p, star, "Gone", null);
        cmt(p, star, "Its reply", gone);
        cmt(p, me, "Mine", null);
        // The flag is set before the board opens, so the first row starts blanked.
        gone.deleted = true;
        BoardViewActivity v = board(me, house, "Star post");
        assertEquals("-,Its reply,Mine,", rows(v));

        v.findViewById(R.id.commentAlignNextButton).performClick();   // newest first
        waitFor(() -> rows(v).startsWith("Mine,"));
        // After the reorder, the first row, which had held the blanked comment, holds "Mine". Its
        // dialog must belong to that comment, which the viewer wrote, so it offers modify.
        assertTrue(offers(choose(v, "Mine"), R.id.modifyButton));
    }
}
