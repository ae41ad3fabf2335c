/*
 * Holds a snapshot of an editor board plus one pending text item and its list position, which Gson
 * turns to and from JSON so BoardAutoSaveManager can store it as a single string.
 */
package com.ixleren.app.fanluv.editor;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class BoardAutoSaveItem {

    private EditorBoard editorBoard;
    private Integer itemPosition; // null 이면 ContentText 가 아니다.
    private EditItem item;


    public static String toJson(BoardAutoSaveItem tempSaveItem) {

        Gson gson = new Gson();
        String json = gson.toJson(tempSaveItem);
        return json;
    }

    public static BoardAutoSaveItem fromJson(String json) {

        Gson gson = new Gson();
        BoardAutoSaveItem item = gson.fromJson(json, BoardAutoSaveItem.class);
        return item;
    }
}
