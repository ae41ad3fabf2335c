/*
 * Pairs one EditorLetter with one EditItem and converts the pair to and from JSON with Gson.
 * Lombok supplies getters, setters, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.room.editor;

import com.google.gson.Gson;
import com.ixleren.app.fanluv.editor.EditItem;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class LetterAutoSaveItem {
    private EditorLetter editorLetter;
    private EditItem item;

    public static String toJson(LetterAutoSaveItem autoSaveItem) {
        Gson gson = new Gson();
        String json = gson.toJson(autoSaveItem);
        return json;
    }

    public static LetterAutoSaveItem fromJson(String json) {
        Gson gson = new Gson();
        LetterAutoSaveItem autoSaveItem = gson.fromJson(json, LetterAutoSaveItem.class);
        return autoSaveItem;
    }
}
