/*
 * Drives the post screen end to end. Each test seeds users, a house and posts in the server store
 * through the Boards helpers, reaches BoardViewActivity from Home through the house list, acts
 * through the options menu, dialogs, popups or taps, and then checks both what the screen shows
 * and what the store recorded. The static helpers here wrap Robolectric: they fire menu items
 * directly and read the latest dialog, toast or popup from the shadows. Store objects such as
 * Posts.Post are read back after an action, so that changes the server made to them can be
 * asserted.
 */
package com.ixleren.app.fanluv.house;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.editor.ImageViewActivity;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Reading a post from the house list and what its screen offers. */
public class BoardViewTest extends Boards {

    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Calls onOptionsItemSelected with a RoboMenuItem that carries only the id, which bypasses the
     * toolbar, so the handler runs whether or not the item is visible or enabled there; idle()
     * follows so that a dialog or toast it posts can be read next.
     */
    static void menu(Activity a, int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    static Menu menuOf(Activity a) {
        // Reads the toolbar's real menu, so tests can check the visibility and enabled state that
        // the activity set; findItem gives null for an item that was never added.
        return ((android.support.v7.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu();
    }

    static void waitToast(int id) {
        // Compares only with the latest toast, so a toast that a later one replaced never
        // satisfies the wait; the inline-download test uses showedToast for that reason.
        waitFor(() -> str(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the item of the popup menu that is showing. */
    static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content view is either the ListView itself or a container whose first child
        // is the list; any other shape throws ClassCastException.
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        // getView with a null convertView builds a fresh row only to pass to performItemClick,
        // which calls the list's item-click listener with the position used as both position and
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void readAPostThenThePreviousAndTheNext() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        post('B', star, house, 2, "Older post");
        Posts.Post middle = post('B', star, house, 3, "Middle post");
        post('B', star, house, 2, "Newer post");

        BoardViewActivity v = board(me, house, "Middle post");
        // texts(v) in the failure message lists what the screen did show, in case the body text is
        // missing.
        assertTrue(texts(v).toString(), shows(v, "Middle post text"));
        // Boards.post writes the tag as the subject with spaces turned into underscores, and the
        // screen shows it with a leading #.
        assertTrue(shows(v, "#Middle_post"));
        assertTrue(shows(v, "Older post"));
        assertTrue(shows(v, "Newer post"));
        // Opening the post counted one view in the store.
        assertEquals(1, middle.viewCount);

        v.findViewById(R.id.prevButton).performClick();
        waitFor(() -> shows(v, "Older post text"));
        // Older post is the oldest of the three, so there is no previous post and the button is
        // disabled.
        assertFalse(v.findViewById(R.id.prevButton).isEnabled());
        v.findViewById(R.id.nextButton).performClick();
        waitFor(() -> shows(v, "Middle post text"));
        // Coming back to the middle post counts a second view, so the count goes up on each load,
        // even for the same user.
        assertEquals(2, middle.viewCount);
    }

    @Test
    public void deleteMyPost() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post mine = post('B', me, house, 2, "My post");
        BoardViewActivity v = board(me, house, "My post");

        menu(v, R.id.action_delete);
        // confirm() returns the dialog's message and presses its positive button, so this checks
        // the prompt text and agrees to the delete.
        assertEquals(str(R.string.message_delete_board), confirm());
        waitFor(v::isFinishing);
        assertTrue(mine.deleted);
        // The client's cached board list in the ResponseData singleton must no longer hold the
        // deleted post's number.
        for (com.ixleren.app.fanluv.service.Board b : ResponseData.getInstance().getBoardList()) assertTrue(b.getBoardNum() != mine.num);
    }

    @Test
    public void deletingAPostThatIsAlreadyGoneShowsWhyAndStays() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post mine = post('B', me, house, 2, "My post");
        BoardViewActivity v = board(me, house, "My post");
        // Setting the flag in the store after the screen has loaded makes the server refuse the
        // later delete.
        mine.deleted = true;   // staff took it away meanwhile

        menu(v, R.id.action_delete);
        confirm();
        // The dialog that was just confirmed may still be the latest one, so the wait needs a
        // MaterialDialog that is actually showing, which here is the error dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // The error dialog's message must equal Result.getMessage(1092), and the screen must stay
        // open instead of finishing.
        assertEquals(com.ixleren.app.fanluv.service.Result.getMessage(1092), confirm());
        assertFalse(v.isFinishing());
    }

    @Test
    public void likeAPostButNotMyOwn() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        post('B', me, house, 2, "My post");
        BoardViewActivity v = board(me, house, "Star post");

        menu(v, R.id.action_like);
        // The like completes asynchronously, so the test waits for its toast before reading the
        // store.
        waitToast(R.string.message_like_complete);
        assertTrue(p.likes.contains(me.userId));
        assertEquals("1", ((android.widget.TextView) v.findViewById(R.id.likeCountText)).getText().toString());
        // After a like, the like item is disabled while report stays enabled, so the two states
        // are independent.
        assertFalse(menuOf(v).findItem(R.id.action_like).isEnabled());
        assertTrue(menuOf(v).findItem(R.id.action_report).isEnabled());

        v.finish();
        BoardViewActivity own = board(me, house, "My post");
        menu(own, R.id.action_like);
        // The refusal for one's own post is read without waiting, so the toast must appear during
        // the menu call and its idle().
        assertEquals(str(R.string.message_unabale_like), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportAPostOnce() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', star, house, 2, "Star post");
        BoardViewActivity v = board(me, house, "Star post");

        menu(v, R.id.action_report);
        assertEquals(str(R.string.message_report_board), confirm());
        waitToast(R.string.message_report_complete);
        assertTrue(p.reporters.contains(me.userId));

        menu(v, R.id.action_report);
        // A second report is refused with a toast, and reportCount stays at 1.
        assertEquals(str(R.string.message_already_reported), ShadowToast.getTextOfLatestToast());
        assertEquals(1, p.reportCount);
    }

    @Test
    public void aFoundPostThatIReportIsNotMarkedLiked() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        post('B', star, house, 2, "Found post");
        HouseActivity h = house(me, house);
        h.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        HouseSearchActivity search = (HouseSearchActivity) follow(h);
        search.onQueryTextSubmit("Found");
        // Waits until the search has exactly one result, then lets the list draw it before the
        // tap.
        waitFor(() -> search.BoardList_getItems().size() == 1);
        idle();
        tap(search, "Found post");
        BoardViewActivity v = (BoardViewActivity) follow(search);

        menu(v, R.id.action_report);
        confirm();
        waitToast(R.string.message_report_complete);
        // After the report, the row in the search list gets reportComplete "y", while likeComplete
        // must stay "n", so reporting must not set the row's like flag.
        assertEquals("y", search.BoardList_getItems().get(0).getReportComplete());
        assertEquals("n", search.BoardList_getItems().get(0).getLikeComplete());
    }

    @Test
    public void pinAndUnpinAHeadline() {
        Store.User star = user();
        Store.Space house = space(2, star);
        // The star is the house master (space() gives the master role 1), and the post is type 1.
        Posts.Post p = post('B', star, house, 1, "Big news");
        BoardViewActivity v = board(star, house, "Big news");
        assertTrue(menuOf(v).findItem(R.id.action_staff_headline_add).isVisible());

        menu(v, R.id.action_staff_headline_add);
        waitFor(() -> menuOf(v).findItem(R.id.action_staff_headline_delete).isVisible());
        // Pinning sets a nonzero headline value on the post, and the cached headline list starts
        // with this post.
        assertTrue(p.headline != 0);
        assertEquals(p.num, ResponseData.getInstance().getHeadlineList().get(0).getBoardNum());

        menu(v, R.id.action_staff_headline_delete);
        waitFor(() -> menuOf(v).findItem(R.id.action_staff_headline_add).isVisible());
        // Unpinning sets the value back to 0 and empties the cached list.
        assertEquals(0, p.headline);
        assertTrue(ResponseData.getInstance().getHeadlineList().isEmpty());
    }

    @Test
    public void staffMoveAPostToAnotherBoard() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User fan = user(house.spaceId);
        Posts.Post p = post('B', fan, house, 2, "Fan post");
        BoardViewActivity v = board(star, house, "Fan post");

        menu(v, R.id.action_staff_move);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getRecyclerView().getChildAt(1).performClick();   // the user ticks the second board: 3
        d.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(v::isFinishing);
        // The move finishes the screen and changes the store's type field and also the boardType
        // inside the stored JSON.
        assertEquals(3, p.type);
        assertTrue(p.json.contains("\"boardType\":3"));
    }

    @Test
    public void staffDeleteAPostOrDeleteItAndBanItsAuthor() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User fan = user(house.spaceId);
        Posts.Post first = post('B', fan, house, 2, "First post");
        Posts.Post second = post('B', fan, house, 2, "Second post");
        Posts.Post third = post('B', fan, house, 2, "Third post");

        BoardViewActivity v = board(star, house, "First post");
        menu(v, R.id.action_staff_delete);
        assertEquals(str(R.string.message_delete_board), confirm());
        waitFor(v::isFinishing);
        assertTrue(first.deleted);
        // A plain staff delete leaves no drop record for the author, so dropOf returns null.
        assertNull(server.store.dropOf(house.spaceId, fan.userId));

        BoardViewActivity w = board(star, house, "Second post");
        menu(w, R.id.action_staff_delete_and_drop);
        MaterialDialog period = (MaterialDialog) ShadowDialog.getLatestDialog();
        period.getRecyclerView().getChildAt(1).performClick();   // the user ticks one week
        period.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // Confirming the period opens a second dialog that asks for the reason as free text.
        MaterialDialog reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        reason.getInputEditText().setText("Spam");
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        waitToast(R.string.message_delete_and_drop_complete);
        assertTrue(w.isFinishing());
        assertTrue(second.deleted);
        Store.Drop drop = server.store.dropOf(house.spaceId, fan.userId);
        // The second row, one week, is stored as dropPeriodType 2, and the typed reason is kept as
        // entered.
        assertEquals(2, drop.dropPeriodType);
        assertEquals("Spam", drop.dropReason);

        // the author is banned already: the post still goes
        BoardViewActivity x = board(star, house, "Third post");
        // This time the period dialog is confirmed without ticking a row; because the author is
        // already banned, the server still deletes the post, and the toast reports the existing
        // ban.
        menu(x, R.id.action_staff_delete_and_drop);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        again.getInputEditText().setText("Again");
        again.getActionButton(DialogAction.POSITIVE).performClick();
        waitToast(R.string.message_already_drop_user_and_delete_board);
        assertTrue(third.deleted);
    }

    @Test
    public void onlyStaffAreOfferedTheStaffActions() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User fan = user(house.spaceId), staff = user(house.spaceId);
        // Role 3 in the members map makes this user staff; user() adds members with role 0, and
        // space() adds the master with role 1.
        house.members.put(staff.userId, 3);
        post('B', star, house, 2, "Star post");

        Menu member = menuOf(board(fan, house, "Star post"));
        // For a plain member the staff items are not in the menu at all, so findItem returns null,
        // while report is present.
        assertNull(member.findItem(R.id.action_staff_delete));
        assertNull(member.findItem(R.id.action_staff_move));
        assertNotNull(member.findItem(R.id.action_report));

        Menu ofStaff = menuOf(board(staff, house, "Star post"));
        assertTrue(ofStaff.findItem(R.id.action_staff_delete).isVisible());
        assertTrue(ofStaff.findItem(R.id.action_staff_delete_and_drop).isVisible());
        assertFalse(ofStaff.findItem(R.id.action_staff_headline_add).isVisible());   // headlines: master and submaster
    }

    @Test
    public void viewAnImageFullScreenAndDownloadIt() throws Exception {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        // Stores the image bytes under board/photo1.png so that the post's image item can load and
        // download them.
        server.store.save("board", "photo1.png", PNG);
        // A type 4 post whose extra item is an image (itemType 2) that points to photo1.png, sized
        // 1x1.
        post('B', star, house, 4, "Gallery post", "{\"itemType\":2,\"imagePath\":\"photo1.png\",\"width\":1,\"height\":1}");
        BoardViewActivity v = board(me, house, "Gallery post");

        v.findViewById(R.id.imageView).performClick();
        ImageViewActivity full = (ImageViewActivity) follow(v);
        menu(full, R.id.action_download);
        // The permissions the download asked for are answered with a grant for both, as the system
        // would deliver them.
        String[] asked = shadowOf(full).getLastRequestedPermission().requestedPermissions;
        full.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitToast(R.string.message_download_complete);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo1.png");
        // The file saved under the public Pictures folder keeps the item's name and must match the
        // stored bytes exactly.
        assertArrayEquals(PNG, Files.readAllBytes(saved.toPath()));
        // The server counts the download under the key "spaceId/photo1.png".
        assertEquals(Integer.valueOf(1), server.store.posts.downloads.get(house.spaceId + "/photo1.png"));
    }

    @Test
    public void downloadAnImageInlineAlsoLikesThePost() throws Exception {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        server.store.save("board", "photo2.png", PNG);
        Posts.Post p = post('B', star, house, 4, "Photo post", "{\"itemType\":2,\"imagePath\":\"photo2.png\",\"width\":1,\"height\":1}");
        BoardViewActivity v = board(me, house, "Photo post");

        v.findViewById(R.id.downloadButton).performClick();
        // The inline button shows both a like toast and a download toast, and only one of them can
        // be the latest, so showedToast checks each one.
        waitFor(() -> p.likes.contains(me.userId) && ShadowToast.showedToast(str(R.string.message_like_complete))
                && ShadowToast.showedToast(str(R.string.message_download_complete)));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo2.png");
        assertArrayEquals(PNG, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void openAPostsVideoAndLinkAndDownloadTheVideo() throws Exception {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        // Any bytes will do, because the test only checks that they reach the saved file
        // unchanged.
        byte[] video = "not really a video".getBytes();
        server.store.save("board", "clip1.mp4", video);
        server.store.save("board", "clip1.png", PNG);
        // Adds a video item (itemType 3) with a thumbnail, and a link item (itemType 4) whose
        // title is shown and tapped later.
        post('B', star, house, 2, "Video post",
                "{\"itemType\":3,\"videoPath\":\"clip1.mp4\",\"thumbPath\":\"clip1.png\"}",
                "{\"itemType\":4,\"url\":\"http://127.0.0.1/page\",\"title\":\"A page\",\"description\":\"About it\"}");
        BoardViewActivity v = board(me, house, "Video post");

        v.findViewById(R.id.moreButton).performClick();
        // The first row of the more popup starts a VIEW intent for the video's URL on the server.
        pick(0);   // view
        Intent play = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        // The video URL is the server base plus /files/board/ and the stored file name.
        assertEquals(server.base() + "/files/board/clip1.mp4", play.getData().toString());

        v.findViewById(R.id.moreButton).performClick();
        // The second row downloads the video into the public Pictures folder, like the images.
        pick(1);   // download
        waitToast(R.string.message_download_complete);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "clip1.mp4");
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));

        assertTrue(shows(v, "A page"));
        // Tapping the link's title starts a VIEW intent for the item's url.
        tap(v, "A page");
        Intent browse = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://127.0.0.1/page", browse.getData().toString());
    }
}
