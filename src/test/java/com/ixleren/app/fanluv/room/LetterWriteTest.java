/*
 * Robolectric tests of writing a fan letter. In Robolectric a started activity is only recorded,
 * so each child screen here is launched from the intent the editor asked for, and its result is
 * handed back with receiveResult. editor() goes from the room's write button through the category
 * screen, choosing humor, to the editor. write() taps the editor's text item, fills the writer and
 * returns its result. The tests then drive the photo picker, the tag screen and the save and done
 * actions the same way. They check the stub store, the bytes the server serves, the shared letter
 * list and the saved-draft counter.
 */
package com.ixleren.app.fanluv.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.room.editor.EditorLetterSaveActivity;
import com.ixleren.app.fanluv.room.editor.LetterWriteActivity;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Writing a fan letter with photos, tags and drafts, and the draft's auto-save and recovery. */
public class LetterWriteTest extends RoomAppTest {

    /** Room → write button → category → the letter editor. */
    static LetterEditorActivity editor(RoomActivity r) {
        r.findViewById(R.id.fab).performClick();
        Activity category = follow(r);
        assertEquals(LetterCategorySelectActivity.class, category.getClass());
        category.findViewById(R.id.humorButton).performClick();
        return (LetterEditorActivity) follow(category);
    }

    /** Taps the text item, types in the writer and leaves it with the given button. */
    static void write(LetterEditorActivity e, String text, int button) {
        row(e.recyclerView, 0).findViewById(R.id.container).performClick();
        // The writer is built from the editor's own intent, and its result goes back under that
        // same intent so the editor can match it to its request.
        Intent i = started(e, LetterWriteActivity.class);
        Activity w = launch(LetterWriteActivity.class, i);
        ((EditText) w.findViewById(R.id.contentEditText)).setText(text);
        w.findViewById(button).performClick();
        // Hands the writer's result code and intent to the editor as if the writer had finished;
        // idle then lets the editor apply it.
        shadowOf(e).receiveResult(i, shadowOf(w).getResultCode(), shadowOf(w).getResultIntent());
        idle();
    }

    @Test
    public void writesAFanLetterWithAPhotoAndATag() throws Exception {
        Store.Space s = room(false, 0);
        Store.User me = user(s);
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 64x40 PNG, so the picker result points at a file that can be decoded.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permissions are granted up front, so the picker and the file upload pass their
        // permission checks without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RoomActivity r = enter(me, 0);
        LetterEditorActivity e = editor(r);
        // The editor's heading must be format_write_fanletter filled with the humor label, which
        // shows the category choice carried over.
        assertTrue(texts(e).contains(String.format(e.getString(R.string.format_write_fanletter), e.getString(R.string.label_filter_humor))));

        write(e, "My first letter", R.id.photoButton);             // the writer's photo button opens the picker
        // The picker intent names no class, so it is looked up with null.
        Intent pick = started(e, null);
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The item list grows from the text item to two: the text and the photo.
        waitFor(() -> e.editorLetter.getItemList().size() == 2);

        e.findViewById(R.id.tagButton).performClick();
        Intent t = started(e, LetterEditorTagsActivity.class);
        Activity tags = launch(LetterEditorTagsActivity.class, t);
        ((EditText) tags.findViewById(R.id.tagEditText)).setText("debut");
        tags.findViewById(R.id.addButton).performClick();
        idle();
        tags.findViewById(R.id.doneButton).performClick();
        shadowOf(e).receiveResult(t, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());

        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));       // keep a draft too
        confirm();
        // The saved-draft counter must show 1 after one save.
        assertEquals("1", ((TextView) e.findViewById(R.id.saveCount)).getText().toString());

        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        confirm();
        waitFor(e::isFinishing);
        Posts.Post p = server.store.posts.list(Posts.FAN, s.spaceId).get(0);
        assertEquals(me.userId, p.userId);
        // The humor category chosen in editor() must be stored as filter type 1.
        assertEquals(1, p.filterType);
        assertTrue(p.json, p.json.contains("My first letter") && p.json.contains("debut"));
        String photo = e.editorLetter.getItemList().get(1).getImagePath();
        // Compares the local photo file with the bytes the stub server serves for that path,
        // proving the upload arrived unchanged.
        byte[] sent = java.nio.file.Files.readAllBytes(new File(com.ixleren.app.fanluv.util.PathUtils.getStoragePath(e, photo)).toPath());
        java.io.ByteArrayOutputStream served = new java.io.ByteArrayOutputStream();
        try (InputStream in = new URL(server.base() + "/files/letter/" + photo).openStream()) {
            for (int b; (b = in.read()) >= 0; ) served.write(b);
        }
        assertArrayEquals(sent, served.toByteArray());
        // The new letter must also head the shared fan-letter list.
        assertEquals(p.num, ResponseData.getInstance().getFanLetterList().get(0).getLetterNum());
    }

    @Test
    public void aDraftIsAutoSavedAndRecoveredAfterTheEditorIsLost() {
        Store.Space s = room(false, 0);
        Store.User me = user(s);
        RoomActivity r = enter(me, 0);
        LetterEditorActivity e = editor(r);
        write(e, "Half written", R.id.doneButton);
        // onSaveInstanceState is protected, so it is called by reflection.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(e, "onSaveInstanceState",   // the system takes the editor away
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Bundle.class, new Bundle()));

        LetterEditorActivity again = editor(r);           // a fresh editor moves the draft into the saved list
        assertEquals("1", ((TextView) again.findViewById(R.id.saveCount)).getText().toString());
        again.findViewById(R.id.saveListButton).performClick();
        Intent i = started(again, EditorLetterSaveActivity.class);
        EditorLetterSaveActivity list = launch(EditorLetterSaveActivity.class, i);
        // The saved list must show the auto-save subject for the recovered draft.
        assertTrue(texts(list).contains(list.getString(R.string.text_auto_save_subject)));
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        shadowOf(again).receiveResult(i, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Picking the row and returning its result must restore the draft's text into item 0.
        assertEquals("Half written", again.editorLetter.getItemList().get(0).getContent());
    }

    @Test
    public void anEmptyLetterIsNotSentAndLeavingWithChangesKeepsThem() {
        Store.Space s = room(false, 0);
        Store.User me = user(s);
        RoomActivity r = enter(me, 0);
        LetterEditorActivity e = editor(r);
        // Done with nothing written must show message_input_content and send nothing.
        e.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(e.getString(R.string.message_input_content), dialogText());
        write(e, "Not yet", R.id.doneButton);
        // Back with unsaved changes must ask for confirmation first; confirming closes the editor.
        e.onBackPressed();
        assertEquals(e.getString(R.string.message_confirm_write_finish_insert), dialogText());
        confirm();
        assertTrue(e.isFinishing());
        assertTrue(server.store.posts.list(Posts.FAN, s.spaceId).isEmpty());
        // A fresh editor must show 1 saved draft, so the changes were kept, while the store shows
        // no letter was posted.
        assertEquals("1", ((TextView) editor(r).findViewById(R.id.saveCount)).getText().toString());
    }
}
