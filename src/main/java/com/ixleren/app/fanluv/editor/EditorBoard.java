/*
 * Holds one editor post as a Lombok @Data bean: its ids, type, subject, creation time, content
 * items and tags. It also converts a post, and separately a tag list, to and from JSON with Gson.
 * The -1 constants mark an unset id or type, and getCreateDt substitutes the current time when no
 * creation time is stored.
 */
package com.ixleren.app.fanluv.editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;
import lombok.Data;

/**
 * 에디터 글/게시물
 */
@Data
public class EditorBoard {
    public static final int INVALID_BOARD_ID = -1;
    public static final int INVALID_SPACE_ID = -1;
    public static final int MAX_BOARD_ID = 99999999;
    public static final int INVALID_BOARD_TYPE = -1;

    private int boardId = INVALID_BOARD_ID;
    private int spaceId = INVALID_SPACE_ID;
    private int boardType = INVALID_BOARD_TYPE;
    private String subject = null;
    private String createDt = null;
    private List<EditItem> itemList = new ArrayList<EditItem>();
    private List<String> tagList = new ArrayList<String>();

    public EditorBoard() {}

    /**
     * Copies the scalar fields and puts the source's entries into new lists; the EditItem objects
     * themselves are shared with the source, so changing an item changes it in both boards.
     */
    public EditorBoard(EditorBoard _editorBoard) {
        this.boardId = _editorBoard.boardId;
        this.spaceId = _editorBoard.spaceId;
        this.boardType = _editorBoard.boardType;
        this.subject = _editorBoard.subject;
        this.createDt = _editorBoard.createDt;
        this.itemList.addAll(_editorBoard.itemList);
        this.tagList.addAll(_editorBoard.tagList);
    }

    /**
     * 생성일
     *
     * @return 설정된 생성일이 있으면 그 값, 아니면 현재 시각(휴대폰 설정된 시간)
     */
    public String getCreateDt() {
        String createDt;
        // Null and empty both count as unset; the generated time is returned but never stored, so
        // repeated calls on an unset board can give different values.
        if(this.createDt == null || this.createDt.equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            createDt = simpleDateFormat.format(date);
        } else {
            createDt = this.createDt;
        }

        return createDt;
    }


    /**
     * Same format as the fallback in getCreateDt, available without a board.
     */
    public static String now() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }



    /**
     * The asserts fail fast if either list was replaced with null, for example through a setter.
     */
    public static String toJson(EditorBoard editorBoard) {
        Assert.assertNotNull(editorBoard.getItemList());
        Assert.assertNotNull(editorBoard.getTagList());
        // Gson reads fields directly and bypasses getCreateDt, so an unset createDt is written as
        // null, which Gson omits by default, rather than as the current time.
        Gson gson = new Gson();
        return gson.toJson(editorBoard);
    }


    /**
     * 리스트 객체를 json 문자열로 변환
     *
     * @param list json 문자열로 변환할 리스트
     * @return json 문자열
     */
    public static String toJson(List<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    /**
     * json 문자열을 EditorBoard 객체로 변환
     *
     * @param json 변환할 json 문자열
     * @return 변환 결과 객체
     */
    public static EditorBoard fromJson(String json) {
        Gson gson = new Gson();
        EditorBoard editorBoard = gson.fromJson(json, EditorBoard.class);
        return editorBoard;
    }


    /**
     * json 문자열을 태그리스트로 변환
     *
     * @param json 변환할 json 문자열
     * @return 태그리스트
     */
    public static ArrayList<String> toTagListfromJson(String json) {
        Gson gson = new Gson();
        ArrayList<String> list = gson.fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
        return list;
    }


    /**
     * Scans the items in order and stops at the first GIF; an empty item list gives false.
     */
    public boolean hasGif() {
        for (EditItem editItem : this.itemList) {
            // 5: gif 이미지 항목
            if (editItem.getItemType() == EditItem.EDIT_ITEM_GIF) {
                return true;
            }
        }
        return false;
    }
}
