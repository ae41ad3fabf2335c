/*
 * Drives the post editor against the test server. Each test opens EditorActivity from a house's
 * FAB and fills in the board, subject and items through the child screens. It then checks either
 * the post the server stores or the message that done() returns. follow() launches each child
 * screen, and back() delivers its result to the editor's onActivityResult. Drafts go through
 * BoardSaveManager and the save-list screen.
 */
package com.ixleren.app.fanluv.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.db.BoardTable;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.house.Boards;
import com.ixleren.app.fanluv.house.HouseActivity;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

/** Writing a post through the editor screens, its rules, and drafts. */
public class EditorTest extends Boards {

    /**
     * These bytes are written to picked.png in the cache dir; that file's Uri is the album's
     * answer to the GET_CONTENT intent.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** House → FAB → the editor (insert mode). */
    static EditorActivity editor(Store.User me, Store.Space house) {
        // The FAB click only queues the editor's start, so idle() runs the main loop before
        // follow() waits for the started intent and launches it.
        HouseActivity h = house(me, house);
        h.findViewById(R.id.fab).performClick();
        idle();
        return (EditorActivity) follow(h);
    }

    /** The finished screen's result goes back to the screen that started it. */
    static void back(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        // receiveResult hands the callee's intent, result code and data to the caller. idle() then
        // lets moveOn close the finished callee and resume the caller. The assertion keeps a
        // result from coming from a screen still open.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    static void chooseBoard(EditorActivity e, int name) {
        e.findViewById(R.id.boardTypeListBar).performClick();
        idle();
        // The board bar opens a list of board names, and tapping the name's text picks that board.
        tap(e, str(name));
    }

    static void subject(EditorActivity e, String s) {
        ((EditText) e.findViewById(R.id.subjectEditText)).setText(s);
    }

    /** Add text → the write screen → done. */
    static void write(EditorActivity e, String text) {
        // The add-content entry starts the write screen, and its done button finishes it; the text
        // shows as an item once back() returns it.
        tap(e, str(R.string.label_add_content));
        Activity w = follow(e);
        ((EditText) w.findViewById(R.id.contentEditText)).setText(text);
        w.findViewById(R.id.doneButton).performClick();
        back(e, w);
    }

    static int rows(EditorActivity e) {
        // The adapter has one more row than the post has items. A fresh editor gives 0, and one
        // text item with 21 photos gives 22.
        return ((RecyclerView) e.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1;
    }

    static String done(EditorActivity e) {
        // done() presses the done action and returns confirm()'s text, which the rule tests
        // compare with the message each failed check should raise.
        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        idle();
        return confirm();
    }

    static Posts.Post lastPostBy(Store.User u) {
        // Returns the last post by this user found across every space's 'B' posts, or null when
        // there is none; the rule tests use null to show nothing was sent.
        Posts.Post last = null;
        for (Store.Space s : server.store.spaces.values())
            for (Posts.Post p : server.store.posts.every('B', s.spaceId)) if (p.userId.equals(u.userId)) last = p;
        return last;
    }

    @Test
    public void writeAPostWithTextAPhotoALinkAndTags() throws Exception {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Context app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        String base = server.base();
        // The page's og:title differs from its plain <title>, so seeing "Tour page" on the link
        // screen shows that the Open Graph tag is the one used.
        server.store.save("page", "og.html", ("<html><head><title>Plain title</title>"
                + "<meta property=\"og:title\" content=\"Tour page\"><meta name=\"description\" content=\"All the dates\">"
                + "<meta property=\"og:image\" content=\"" + base + "/files/page/og.png\"></head><body></body></html>").getBytes());

        EditorActivity e = editor(me, house);
        chooseBoard(e, R.string.board_type_2_name);
        subject(e, "My first post");
        write(e, "Hello house");

        e.findViewById(R.id.photoButton).performClick();   // the album, after the storage permission
        idle();
        // The grant is delivered by calling onRequestPermissionsResult directly; only after it is
        // the album intent started.
        e.onRequestPermissionsResult(100, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Other intents may have been started first, so the loop skips them until it reaches
        // ACTION_GET_CONTENT. Adding the picked photo takes more than one main-loop turn, hence
        // waitFor two rows.
        Intent album = shadowOf(e).getNextStartedActivity();
        while (!Intent.ACTION_GET_CONTENT.equals(album.getAction())) album = shadowOf(e).getNextStartedActivity();
        shadowOf(e).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> rows(e) == 2);

        e.findViewById(R.id.linkButton).performClick();
        idle();
        Activity link = follow(e);
        ((EditText) link.findViewById(R.id.urlEditText)).setText(base + "/files/page/og.html");
        link.findViewById(R.id.addButton).performClick();
        waitFor(() -> shows(link, "Tour page"));
        assertTrue(shows(link, "All the dates"));
        link.findViewById(R.id.doneButton).performClick();
        back(e, link);

        e.findViewById(R.id.tagButton).performClick();
        idle();
        Activity tags = follow(e);
        ((EditText) tags.findViewById(R.id.tagEditText)).setText("tour");
        tags.findViewById(R.id.addButton).performClick();
        idle();
        tags.findViewById(R.id.doneButton).performClick();
        back(e, tags);
        // The tag adds no row: text, photo and link make 3.
        assertEquals(3, rows(e));

        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // The editor finishes once sending is done, so the test polls for that instead of waiting
        // a fixed time.
        waitFor(e::isFinishing);
        Posts.Post p = lastPostBy(me);
        // Items keep the order they were added: the text at 0, the photo at 1 and the link at 2.
        EditorBoard b = EditorBoard.fromJson(p.json);
        assertEquals("My first post", b.getSubject());
        assertEquals(2, p.type);
        assertEquals("Hello house", b.getItemList().get(0).getContent());
        String photo = b.getItemList().get(1).getImagePath();
        // The photo path in the stored post must name an upload the server kept: fetching it over
        // HTTP gives the same bytes as the store's file map.
        try (InputStream in = new URL(base + "/files/board/" + photo).openStream()) {   // the stand-in serves the photo back
            assertArrayEquals(server.store.files.get("board/" + photo), readAll(in));
        }
        assertEquals("Tour page", b.getItemList().get(2).getTitle());
        assertEquals("All the dates", b.getItemList().get(2).getDescription());
        assertEquals("tour", b.getTagList().get(0));
        assertEquals(p.num, ResponseData.getInstance().getBoardList().get(0).getBoardNum());   // the house list shows it
        // Sending empties the auto-save slot; the default "x" would show only if the key were
        // missing, so this tells an empty draft from no draft.
        assertEquals("", app.getSharedPreferences("BoardAutoSaveManager", 0).getString("BoardAutoSaveItem", "x"));
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1 at the end.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    @Test
    public void aNewsPostIsPushedToTheHouse() {
        Store.User star = user();
        Store.Space house = space(2, star);
        EditorActivity e = editor(star, house);
        chooseBoard(e, R.string.board_type_1_name);
        subject(e, "Tour announced");
        write(e, "Dates soon");
        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        waitFor(e::isFinishing);
        assertEquals(1, lastPostBy(star).type);
        // Board 1 by the star sends the server a message on the house's topic: for spaceId 7,
        // "topic real_news_letter_7", with the house name and the subject.
        assertEquals(house.name + ": Tour announced", server.store.lastTo("topic real_news_letter_" + house.spaceId).text);
    }

    @Test
    public void theEditorChecksBoardSubjectContentAndWhoMayPostNews() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        EditorActivity e = editor(me, house);
        // A member sees board 2 in the list but not the staff board; the second click closes the
        // list.
        e.findViewById(R.id.boardTypeListBar).performClick();
        idle();
        assertTrue(shows(e, str(R.string.board_type_2_name)));
        assertFalse(shows(e, str(R.string.board_type_staff_name)));   // the staff board is for staff only
        e.findViewById(R.id.boardTypeListBar).performClick();
        idle();

        // Each missing part raises its own message in turn: board, subject, content, then a
        // gallery photo. Finally, the news board chosen by a non-star is refused.
        assertEquals(str(R.string.message_select_board), done(e));
        chooseBoard(e, R.string.board_type_4_name);
        assertEquals(str(R.string.message_input_subject), done(e));
        subject(e, "Gallery post");
        assertEquals(str(R.string.message_input_content), done(e));
        write(e, "Just words");
        assertEquals(str(R.string.message_input_photo), done(e));   // the gallery needs a photo
        chooseBoard(e, R.string.board_type_1_name);
        assertEquals(str(R.string.message_guide_newletter), done(e));
        assertEquals(null, lastPostBy(me));
    }

    /** A draft saved earlier with these items, loaded from the save list. */
    static void loadDraft(EditorActivity e, String subject, String items) {
        // The given items are spliced as raw JSON into itemList, so the subject must contain no
        // quotes. EditorBoardList is reloaded so the save list shows the new draft.
        EditorBoard d = EditorBoard.fromJson("{\"boardId\":-1,\"spaceId\":-1,\"boardType\":-1,\"subject\":\"" + subject
                + "\",\"itemList\":[" + items + "],\"tagList\":[]}");
        BoardSaveManager.getInstance().insert(d, subject);
        EditorBoardList.getInstance().reload();
        e.findViewById(R.id.saveListButton).performClick();
        idle();
        Activity list = follow(e);
        tap(list, subject);
        back(e, list);
    }

    @Test
    public void aPostTakesAtMostTwentyPhotosAndThreeGifs() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        EditorActivity e = editor(me, house);
        chooseBoard(e, R.string.board_type_2_name);

        StringBuilder photos = new StringBuilder("{\"itemType\":1,\"content\":\"x\"}");
        // One text item plus 21 photo items gives 22 rows, one over the twenty-photo limit.
        for (int i = 0; i < 21; i++) photos.append(",{\"itemType\":2,\"imagePath\":\"p").append(i).append(".jpg\",\"size\":1,\"width\":1,\"height\":1}");
        loadDraft(e, "Many photos", photos.toString());
        assertEquals(22, rows(e));
        assertEquals(str(R.string.message_guide_photo_max), done(e));

        StringBuilder gifs = new StringBuilder("{\"itemType\":1,\"content\":\"x\"}");
        for (int i = 0; i < 4; i++) gifs.append(",{\"itemType\":5,\"imagePath\":\"g").append(i).append(".gif\",\"thumbPath\":\"g").append(i).append(".jpg\",\"size\":1,\"width\":1,\"height\":1}");
        loadDraft(e, "Many gifs", gifs.toString());
        assertEquals(str(R.string.message_guide_gif_max), done(e));
        assertEquals(null, lastPostBy(me));
    }

    @Test
    public void saveADraftLoadItAndDeleteIt() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        // getTable(1) is read as BoardTable and counted at the end, to show that deleting from the
        // save list removes the stored rows.
        BoardTable table = (BoardTable) FanluvDb.getInstance().getTable(1);
        EditorActivity e = editor(me, house);
        subject(e, "Draft one");
        write(e, "Half written");
        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idle();
        assertEquals(str(R.string.message_confirm_save), confirm());
        // The save-list button now counts 1. Leaving with changes and confirming adds the
        // auto-saved draft, so the next editor starts empty and counts 2.
        assertTrue(shows(e, "1"));
        e.onBackPressed();   // leaving with changes keeps them as an auto-saved draft too
        idle();
        confirm();

        EditorActivity f = editor(me, house);
        assertEquals(0, rows(f));
        assertTrue(shows(f, "2"));
        f.findViewById(R.id.saveListButton).performClick();
        idle();
        Activity list = follow(f);
        tap(list, "Draft one");
        back(f, list);
        assertEquals("Draft one", ((EditText) f.findViewById(R.id.subjectEditText)).getText().toString());
        assertTrue(shows(f, "Half written"));

        f.findViewById(R.id.saveListButton).performClick();
        idle();
        Activity edit = follow(f);
        edit.findViewById(R.id.editButton).performClick();
        idle();
        edit.findViewById(R.id.allButton).performClick();
        idle();
        edit.findViewById(R.id.deleteButton).performClick();
        idle();
        // Select all and delete: the confirm text formats the count 2, and the table ends with no
        // rows.
        assertEquals(String.format(str(R.string.format_confirm_save_delete), 2), confirm());
        assertFalse(shows(edit, "Draft one"));
        assertEquals(0, table.getCount());
    }

    @Test
    public void unsentWorkComesBackAsAnAutoSavedDraft() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        EditorActivity e = editor(me, house);
        subject(e, "Lost work");
        write(e, "First part");
        tap(e, str(R.string.label_add_content));
        Activity w = follow(e);
        ((EditText) w.findViewById(R.id.contentEditText)).setText("Second part");
        // Only the write screen's state is saved, with its unsent second part. The next editor
        // offers that as the auto-save entry, and loading it brings both parts back.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(w, new android.os.Bundle());   // the app goes to the background and its process dies

        EditorActivity f = editor(me, house);
        assertTrue(shows(f, "1"));
        f.findViewById(R.id.saveListButton).performClick();
        idle();
        Activity list = follow(f);
        tap(list, str(R.string.text_auto_save_subject));
        back(f, list);
        assertTrue(shows(f, "First part"));
        assertTrue(shows(f, "Second part"));
    }

    @Test
    public void editMyPost() {
        Store.User star = user();
        Store.Space house = space(2, star);
        Store.User me = user(house.spaceId);
        Posts.Post p = post('B', me, house, 2, "Old subject");
        com.ixleren.app.fanluv.house.BoardViewActivity v = board(me, house, "Old subject");
        v.onOptionsItemSelected(new RoboMenuItem(R.id.action_modify));
        idle();
        EditorActivity e = (EditorActivity) follow(v);
        assertEquals("Old subject", ((EditText) e.findViewById(R.id.subjectEditText)).getText().toString());
        subject(e, "New subject");
        chooseBoard(e, R.string.board_type_3_name);
        write(e, "More words");
        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        back(v, waitFinished(e));
        assertTrue(shows(v, "New subject"));
        assertTrue(shows(v, "More words"));
        // p is the server's own post object, so its type and json show the edit: board 3, the new
        // subject, and two items.
        assertEquals(3, p.type);
        assertEquals("New subject", EditorBoard.fromJson(p.json).getSubject());
        assertEquals(2, EditorBoard.fromJson(p.json).getItemList().size());
    }

    static Activity waitFinished(Activity a) {
        // Polls the main loop until the activity finishes, then returns it so back() can pass on
        // its result.
        waitFor(a::isFinishing);
        return a;
    }
}
