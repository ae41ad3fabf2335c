/*
 * Holds a letter for display, with its number, space, creation time, edit items, tags and the
 * writer's nickname and profile path, and converts it to and from JSON with Gson. It has no type,
 * open or filter fields. nickname and profilePath have getters only, so within this class they are
 * filled only by fromJson, which sets fields reflectively. toJson asserts that both lists are
 * non-null.
 */
package com.ixleren.app.fanluv.room.editor;

import com.google.gson.Gson;
import com.ixleren.app.fanluv.editor.EditItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

/**
 * 에디터에서 사용되는 객체
 * @class EditorLuvLetter
 *
 */
public class EditorLuvLetter {
    public static final int MAX_LETTER_ID = 99999999;

    public static final int INVALID_LETTER_NUM = -1;
    public static final int INVALID_SPACE_ID = -1;

    private int letterNum = INVALID_LETTER_NUM;
    private int spaceId = INVALID_SPACE_ID;
    private String createDt = null;
    private String nickname;
    private String profilePath;
    private List<EditItem> itemList = new ArrayList<>();
    private List<String> tagList = new ArrayList<>();

    /**
     * Copies letterNum, spaceId and the contents of both lists into this object's own lists,
     * sharing the EditItem objects; nickname, profilePath and createDt stay null.
     */
    public EditorLuvLetter(EditorLuvLetter src) {
        letterNum = src.letterNum;
        spaceId = src.spaceId;
        itemList.addAll(src.itemList);
        tagList.addAll(src.tagList);
    }

    public EditorLuvLetter() {
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here; passing
     * null makes toJson fail its assertion.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setItemList(List<EditItem> itemList) {
        this.itemList = itemList;
    }

    public List<EditItem> getItemList() {
        return itemList;
    }

    public int getLetterNum() {
        return letterNum;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * When createDt is null or empty, the current time is formatted as "yyyy-MM-dd HH:mm:ss" on
     * each call and not stored.
     */
    public String getCreateDt() {
        if ((createDt == null) || (createDt.equals(""))) {
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            String strDate = dataFormat.format(date);
            return strDate;
        } else {
            return createDt;
        }
    }

    public static EditorLuvLetter fromJson(String json) {
        Gson jgson = new Gson();
        EditorLuvLetter letter = jgson.fromJson(json, EditorLuvLetter.class);
        return letter;
    }

    /**
     * junit assertions throw before serialization if either list is null.
     */
    public static String toJson(EditorLuvLetter editorLetter) {
        Assert.assertNotNull(editorLetter.getItemList());
        Assert.assertNotNull(editorLetter.getTagList());
        Gson gson = new Gson();
        String json = gson.toJson(editorLetter);
        return json;
    }

}
