/*
 * Keeps one in-progress letter draft in SharedPreferences as a single JSON string under one key.
 * saveEditorLetter and saveText update a shared in-memory LetterAutoSaveItem and rewrite the whole
 * JSON on every call. restore loads that item from preferences, once per instance. moveToSave
 * reads the stored draft, folds a pending text item into the letter's first item, inserts the
 * letter through LetterSaveManager and then blanks the key; clear only blanks the key. Every
 * method uses the context from the most recent getInstance call.
 */
package com.ixleren.app.fanluv.room.editor;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.AppAssert;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.library.Logger;

/**
 * 자동 저장 처리 클래스.
 */

public class LetterAutoSaveManager {
    @SuppressWarnings("unused")
    public static String PREFERENCE      = "LetterAutoSaveManager";
    @SuppressWarnings("unused")
    public static String AUTO_SAVE_ITEM_JSON = "LetterAutoSaveItem";

    private static LetterAutoSaveManager instance; // singleton

    private LetterAutoSaveManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the single process-wide instance, creating it on first use; every later call swaps
     * in the caller's context, so preference access runs on the latest caller's context.
     */
    public static LetterAutoSaveManager getInstance(Context context) {
        if (instance == null) {
            instance = new LetterAutoSaveManager(context);
        }
        else {
            instance.context = context;
        }
        return instance;
    }

    private Context context;
    private LetterAutoSaveItem autoSaveItem = new LetterAutoSaveItem();
    /**
     * Set by the first restore call and never reset here, so later restore calls keep the
     * in-memory item even after clear or moveToSave have blanked the stored draft.
     */
    private boolean restored;

    public void moveToSave() {
        Logger.d("@@@@ BoardAutoSaveManager.moveToSave");

        SharedPreferences pref = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        String json = pref.getString(AUTO_SAVE_ITEM_JSON, "");
        Logger.d("@@@@ json " + json);
        // An empty string marks "no draft"; clear and moveToSave write it, and getString returns
        // it when the key was never written.
        if (json.length() > 0) {
            LetterAutoSaveItem tempSaveItem = LetterAutoSaveItem.fromJson(json);

            EditorLetter editorLetter = tempSaveItem.getEditorLetter();
            EditItem item = tempSaveItem.getItem();

            // A stored text item holds text saved by saveText after the letter snapshot; its
            // content replaces the content of the letter's first item before the letter is saved.
            if (item != null) {
                // text item
                if (item.getItemType() == EditItem.EDIT_ITEM_CONTENT) {
                    editorLetter.getItemList().get(0).setContent(item.getContent());
                }
            }

            // The letter is inserted and the key blanked only when the letter has at least one
            // item; otherwise the draft stays stored.
            if (editorLetter.getItemList().size() > 0) {
                LetterSaveManager.getInstance().insert(editorLetter, context.getString(R.string.text_auto_save_subject));

                SharedPreferences.Editor editor = pref.edit();
                editor.putString(AUTO_SAVE_ITEM_JSON, "");
                // commit writes synchronously, so the draft is gone from preferences before this
                // method returns.
                editor.commit();
            }
        }
    }

    /**
     * Preferences are read only on the first call. An empty stored string yields a fresh item.
     */
    public void restore() {
        Logger.d("@@@@ BoardAutoSaveManager.onRestore");

        if (!restored) {
            restored = true;
            SharedPreferences pref = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
            String json = pref.getString(AUTO_SAVE_ITEM_JSON, "");
            if (json.length() == 0) {
                autoSaveItem = new LetterAutoSaveItem();
            }
            else {
                autoSaveItem = LetterAutoSaveItem.fromJson(json);
            }
        }
    }

    public void saveEditorLetter(EditorLetter editorLetter) {
        Logger.d("@@@@ BoardAutoSaveManager.saveEditorBoard");

        autoSaveItem.setEditorLetter(editorLetter);
        // Dropping the text item keeps moveToSave from overwriting this new letter's first item
        // with text saved before it.
        autoSaveItem.setItem(null);
        String json = LetterAutoSaveItem.toJson(autoSaveItem);
        saveToFile(json);
    }

    public void saveText(String text) {
        Logger.d("@@@@ BoardAutoSaveManager.saveText");

        // The text is stored next to the last saved letter rather than inside it; moveToSave
        // merges the two.
        AppAssert.assertNotNull(autoSaveItem);

        // text item
        EditItem item = new EditItem(EditItem.EDIT_ITEM_CONTENT);
        item.setContent(text);
        autoSaveItem.setItem(item);
        String json = LetterAutoSaveItem.toJson(autoSaveItem);
        saveToFile(json);
    }

    /**
     * Writes to preferences, not to a file, replacing any previous draft under the same key.
     */
    private void saveToFile(String json) {
        Logger.d("@@@ json " + json);
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(AUTO_SAVE_ITEM_JSON, json);
        editor.commit();
    }

    public void clear() {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(AUTO_SAVE_ITEM_JSON, "");
        editor.commit();
    }
}
