/*
 * Keeps an autosave of the board being edited in SharedPreferences as one JSON string.
 * saveEditorBoard and saveText rewrite that string from the in-memory BoardAutoSaveItem, and
 * restore loads it into memory once. moveToSave turns a stored autosave into a saved board through
 * BoardSaveManager and then empties the key, while clear empties it directly. An empty string
 * under the key means nothing is saved.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.AppAssert;
import com.ixleren.app.library.Logger;

public class BoardAutoSaveManager {


    private static BoardAutoSaveManager instance;
    private Context context;

    public static String PREFERENCE = "BoardAutoSaveManager";
    public static String AUTO_SAVE_ITEM_JSON = "BoardAutoSaveItem";

    private BoardAutoSaveItem autoSaveItem = null;

    private BoardAutoSaveManager(Context context) {
        this.context = context;
    }

    /**
     * Every call replaces the held Context, so preferences are read through the Context given by
     * the latest caller.
     */
    public static BoardAutoSaveManager getInstance(Context context) {

        if (instance == null) {
            instance = new BoardAutoSaveManager(context);
        } else {
            instance.context = context;
        }


        return instance;

    }

    public void moveToSave() {
        Logger.d("@@@@ BoardAutoSaveManager.moveToSave");

        SharedPreferences sf = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        String json = sf.getString(AUTO_SAVE_ITEM_JSON, "");
        Logger.d("@@@@ json " + json);

        // Works from the stored JSON, not from autoSaveItem, so it acts on whatever the last
        // saveToFile wrote.
        if (json.length() > 0) {

            BoardAutoSaveItem tempSaveItem = BoardAutoSaveItem.fromJson(json);
            EditorBoard editorBoard = tempSaveItem.getEditorBoard();
            EditItem item = tempSaveItem.getItem();
            if (item != null) {

                // This is unboxed here; saveText sets a position together with the item, and
                // saveEditorBoard clears both, so in the shown code a non-null item has a
                // position.
                int itemPosition = tempSaveItem.getItemPosition();
                // 999999 이면 목록 끝에 추가
                if (itemPosition == 999999) {
                    editorBoard.getItemList().add(item);
                } else {
                    editorBoard.getItemList().add(itemPosition, item);
                }
            }

            // An empty board stays in preferences rather than being saved as a board.
            if (editorBoard.getItemList().size() > 0) {

                BoardSaveManager.getInstance().insert(editorBoard, context.getString(R.string.text_auto_save_subject));

                SharedPreferences.Editor editor = sf.edit();
                editor.putString(AUTO_SAVE_ITEM_JSON, "");
                // commit writes synchronously, so the key is already empty when the method
                // returns.
                editor.commit();
            }
        }
    }


    public void restore() {
        Logger.d("@@@@ BoardAutoSaveManager.onRestore");
        // Loads only when nothing is in memory yet, so later calls keep the in-memory state
        // instead of rereading preferences.
        if (autoSaveItem == null) {


            SharedPreferences sf = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
            String json = sf.getString(AUTO_SAVE_ITEM_JSON, "");
            if (json.length() == 0) {
                autoSaveItem = new BoardAutoSaveItem();
            } else {
                autoSaveItem = BoardAutoSaveItem.fromJson(json);
            }
        }
    }


    public void saveEditorBoard(EditorBoard editorBoard) {
        Logger.d("@@@@ BoardAutoSaveManager.saveEditorBoard");
        if (autoSaveItem == null) {
            autoSaveItem = new BoardAutoSaveItem();
        }
        autoSaveItem.setEditorBoard(editorBoard);
        // Drops the pending text item, so the stored JSON holds only the board until the next
        // saveText.
        autoSaveItem.setItemPosition(null);
        autoSaveItem.setItem(null);

        String json = BoardAutoSaveItem.toJson(autoSaveItem);
        saveToFile(json);
    }

    public void saveText(int itemPosition, String contentText) {
        Logger.d("@@@@ BoardAutoSaveManager.saveText");
        if (autoSaveItem == null) {
            autoSaveItem = new BoardAutoSaveItem();
        }

        AppAssert.assertNotNull(autoSaveItem);

        autoSaveItem.setItemPosition(itemPosition);
        // A fresh content item replaces any previous pending text each time; the board's own item
        // list is not changed here.
        EditItem item = new EditItem(EditItem.EDIT_ITEM_CONTENT);
        item.setContent(contentText);
        autoSaveItem.setItem(item);

        String json = BoardAutoSaveItem.toJson(autoSaveItem);
        saveToFile(json);
    }

    private void saveToFile(String json) {
        Logger.d("@@@ json " + json);

        SharedPreferences sf = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sf.edit();

        editor.putString(AUTO_SAVE_ITEM_JSON, json);
        editor.commit();
    }


    /**
     * Only the stored JSON is emptied; autoSaveItem stays in memory, so a following saveText
     * writes its board out again.
     */
    public void clear() {

        SharedPreferences sf = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sf.edit();

        editor.putString(AUTO_SAVE_ITEM_JSON, "");
        editor.commit();
    }
}
