/*
 * One entry in the list of saved letters, with its id, a checked flag, a subject and a creation
 * time string; Lombok @Data supplies the accessors. The static helpers convert a whole list to and
 * from JSON with Gson, and fromJson uses a TypeToken so the elements come back as LetterSaveItem
 * objects.
 */
package com.ixleren.app.fanluv.room.editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import junit.framework.Assert;
import lombok.Data;

/**
 * 편지 저장 아이템.
 */

@Data
public class LetterSaveItem {
    int letterId;

    boolean checked;

    String subject;

    String createDt;

    public static String toJson(List<LetterSaveItem> list) {
        Assert.assertNotNull(list);

        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }

    public static List<LetterSaveItem> fromJson(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<LetterSaveItem>>() {}.getType();
        List<LetterSaveItem> list = gson.fromJson(json, type);
        return list;
    }
}
