/*
 * Writes an editor board into the board table as a new row, with a freshly allocated id and the
 * given subject, and stores the whole board as JSON in that row.
 */
package com.ixleren.app.fanluv.editor;

import com.ixleren.app.fanluv.db.BoardTable;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.library.Logger;

public class BoardSaveManager {

    private static BoardSaveManager instance;

    public static BoardSaveManager getInstance() {

        if (instance == null)
            instance = new BoardSaveManager();

        return instance;
    }


    public void insert(EditorBoard editorBoard, String subject) {

        BoardTable table = (BoardTable) FanluvDb.getInstance().getTable(FanluvDb.BOARD);
        int boardId = table.newId();
        int spaceId = -1;
        int boardType = -1;


        // These are set on the board before toJson, so the stored JSON carries the same id, space
        // and type as the row columns.
        editorBoard.setBoardId(boardId);
        editorBoard.setSpaceId(spaceId);
        editorBoard.setBoardType(boardType);

        BoardTable.Row row = new BoardTable.Row();
        row.setBoardId(boardId);
        row.setSpaceId(spaceId);
        row.setBoardType(boardType);
        row.setSubject(subject);
        row.setCreateDt(EditorBoard.now());
        String json = EditorBoard.toJson(editorBoard);
        Logger.d(json);
        row.setJson(json);
        table.insert(row);
    }
}
