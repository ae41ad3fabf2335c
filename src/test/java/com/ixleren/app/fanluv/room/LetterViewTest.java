/*
 * Robolectric tests of the actions on the fan-letter viewer, reached through read(), which enters
 * a room, selects tab 1 and opens the top letter. Letters and files are seeded into the stub
 * store, and two tests splice image and video items into a letter's stored JSON before it is
 * opened. The checks read the store (deleted flag, reporters, likes), the shared ResponseData
 * letter list, toasts, and files written to the public Pictures directory. list() finds the
 * ListView inside a popup so that one of its items can be clicked.
 */
package com.ixleren.app.fanluv.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** From a fan letter's screen: deleting my letter, reporting one, downloading its image or video. */
public class LetterViewTest extends RoomAppTest {

    /** Home → room → Fan tab → the newest letter's screen. */
    static LetterViewActivity read(Store.User me) {
        RoomActivity r = enter(me, 0);
        r.tabLayout.getTabAt(1).select();
        idle();
        // Row 0 of the fan list is opened by its content area, and the cast requires the screen
        // that opens to be a LetterViewActivity.
        return (LetterViewActivity) open(r, row(r.fan.recyclerView, 0).findViewById(R.id.contentLayout));
    }

    @Test
    public void deletesMyOwnLetter() {
        Store.Space s = room(false, 0);
        Store.User me = user(s);
        Posts.Post mine = letter(s, me, "Too hasty", 5);
        LetterViewActivity view = read(me);
        // The menu item is passed straight to onOptionsItemSelected, so no options menu has to be
        // inflated.
        view.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        assertEquals(view.getString(R.string.message_delete_board), dialogText());
        confirm();
        // After confirming, the viewer must close, the stored letter must be marked deleted, and
        // the shared fan-letter list must be empty.
        waitFor(view::isFinishing);
        assertTrue(mine.deleted);
        assertTrue(ResponseData.getInstance().getFanLetterList().isEmpty());
    }

    @Test
    public void reportsAnotherMembersLetterOnce() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), other = user(s);
        Posts.Post theirs = letter(s, other, "Rude words", 5);
        LetterViewActivity view = read(me);
        view.onOptionsItemSelected(new RoboMenuItem(R.id.action_report));
        confirm();
        waitFor(() -> view.getString(R.string.message_report_complete).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one report is counted, and it is tied to my id.
        assertEquals(1, theirs.reportCount);
        assertTrue(theirs.reporters.contains(me.userId));
    }

    @Test
    public void downloadsTheLettersImageWithALikeAndItsVideo() throws Exception {
        Store.Space s = room(false, 0);
        Store.User me = user(s), other = user(s);
        // The waits below compare the downloaded file sizes with these arrays' lengths.
        byte[] jpg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        // The image is stored under "letter" and the video under "board".
        server.store.save("letter", "pic" + s.spaceId + ".jpg", jpg);
        server.store.save("board", "clip" + s.spaceId + ".mp4", mp4);
        Posts.Post p = letter(s, other, "With media", 2);
        // Adds an image item (itemType 2) and a video item (itemType 3) after the object that
        // closes at "}],". String.replace changes every such occurrence in the JSON.
        p.json = p.json.replace("}],", "},{\"itemType\":2,\"imagePath\":\"pic" + s.spaceId + ".jpg\",\"width\":5,\"height\":5},"
                + "{\"itemType\":3,\"videoPath\":\"clip" + s.spaceId + ".mp4\",\"thumbPath\":\"pic" + s.spaceId + ".jpg\"}],");
        LetterViewActivity view = read(me);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        view.findViewById(R.id.downloadButton).performClick();
        // The download button must both store my like and save the image, so the wait needs both
        // before the bytes are compared.
        waitFor(() -> p.likes.contains(me.userId) && new File(pictures, "pic" + s.spaceId + ".jpg").length() == jpg.length);
        assertArrayEquals(jpg, Files.readAllBytes(new File(pictures, "pic" + s.spaceId + ".jpg").toPath()));
        waitFor(() -> view.getString(R.string.message_download_complete).equals(ShadowToast.getTextOfLatestToast()));

        view.findViewById(R.id.moreButton).performClick();                // ⋮ → download
        android.widget.ListView items = list(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Clicks popup item 1, which must save the video file; the wait then checks its size.
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        waitFor(() -> new File(pictures, "clip" + s.spaceId + ".mp4").length() == mp4.length);
    }

    /**
     * Searches the view tree depth first and returns the first ListView it meets, or null if there
     * is none.
     */
    static android.widget.ListView list(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = list(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void myOwnLettersImageDownloadSendsNoLike() {
        Store.Space s = room(false, 0);
        Store.User me = user(s);
        server.store.save("letter", "own" + s.spaceId + ".jpg", new byte[]{1});
        Posts.Post mine = letter(s, me, "Mine", 2);
        mine.json = mine.json.replace("}],", "},{\"itemType\":2,\"imagePath\":\"own" + s.spaceId + ".jpg\",\"width\":5,\"height\":5}],");
        LetterViewActivity view = read(me);
        view.findViewById(R.id.downloadButton).performClick();
        // There is no wait before this check, so on my own letter the toast must be shown at once
        // and no like request is made.
        assertEquals(view.getString(R.string.message_unable_like_letter), ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.likeButton).performClick();
        // The like button must not add a like to my own letter either.
        assertTrue(mine.likes.isEmpty());
    }
}
