/*
 * Holds one letter being edited, with its type, number, space, open and filter settings, creation
 * time, edit items and tags, and converts it to and from JSON with Gson. Each int field starts at
 * its -1 INVALID_* value until a setter or deserialization fills it. getCreateDt falls back to the
 * current time when no creation time is stored. toJson asserts that both lists are non-null, so a
 * list passed to setItemList or setTagList must not be null.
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
 * @class EditorLetter
 *
 */
public class EditorLetter {
    public static final int MAX_LETTER_ID = 99999999;

    public static final int INVALID_LETTER_NUM = -1;
    public static final int INVALID_SPACE_ID = -1;
    public static final int INVALID_LETTER_TYPE = -1;
    public static final int INVALID_OPEN_TYPE = -1;
    public static final int INVALID_FILTER_TYPE = -1;

    private int letterType = INVALID_LETTER_TYPE;
    private int letterNum = INVALID_LETTER_NUM;
    private int spaceId = INVALID_SPACE_ID;
    private int openType = INVALID_OPEN_TYPE;
    private int filterType = INVALID_FILTER_TYPE;
    private String createDt = null;
    private List<EditItem> itemList = new ArrayList<>();
    private List<String> tagList = new ArrayList<>();

    /**
     * Copies letterNum, spaceId, openType and the contents of both lists into this object's own
     * lists, so adding or removing entries on the copy leaves the source lists unchanged; the
     * EditItem objects are shared, and letterType, filterType and createDt keep their defaults.
     */
    public EditorLetter(EditorLetter src) {
        letterNum = src.letterNum;
        spaceId = src.spaceId;
        openType = src.openType;
        itemList.addAll(src.itemList);
        tagList.addAll(src.tagList);
    }

    public EditorLetter() {
    }

    /**
     * Keeps the caller's list by reference in place of the list created at construction, so later
     * changes the caller makes to that list show up here.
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

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getOpenType() {
        return openType;
    }

    public int getLetterType() {
        return letterType;
    }

    public void setLetterType(int letterType) {
        this.letterType = letterType;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * When createDt is null or empty, the current time is formatted with the "yyyy-MM-dd HH:mm:ss"
     * pattern and returned without being stored, so each call can give a different value.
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

    /**
     * A no-argument constructor exists, so Gson builds the object through it, and any field
     * missing from the JSON keeps its initial value, such as -1 or an empty list.
     */
    public static EditorLetter fromJson(String json) {
        Gson jgson = new Gson();
        EditorLetter letter = jgson.fromJson(json, EditorLetter.class);
        return letter;
    }

    public static String toJson(EditorLetter editorLetter) {
        // junit assertions throw AssertionFailedError before serialization if either list is null.
        Assert.assertNotNull(editorLetter.getItemList());
        Assert.assertNotNull(editorLetter.getTagList());
        Gson gson = new Gson();
        String json = gson.toJson(editorLetter);
        return json;
    }

}
