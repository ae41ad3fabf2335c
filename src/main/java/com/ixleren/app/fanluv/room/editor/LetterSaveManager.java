/*
 * Saves an EditorLetter as a new row of the letter table in the app database, through a singleton
 * created lazily on first getInstance. insert takes a fresh id from the table, copies the letter's
 * open type, stamps the creation time from EditorBoard.now() and stores the whole letter as JSON
 * along with the given subject.
 */
package com.ixleren.app.fanluv.room.editor;

import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.LetterTable;
import com.ixleren.app.fanluv.editor.EditorBoard;

public class LetterSaveManager {
    private static LetterSaveManager instance;

    public static LetterSaveManager getInstance() {
        if (instance == null) {
            instance = new LetterSaveManager();
        }
        return instance;
    }

    public void insert(EditorLetter editorLetter, String subject) {
        // table 2 holds the saved letters
        LetterTable table = (LetterTable) FanluvDb.getInstance().getTable(FanluvDb.LETTER);

        int letterId = table.newId();
        // Every row written here gets space id -1.
        int spaceId = -1;
        int openType = editorLetter.getOpenType();

        LetterTable.Row row = new LetterTable.Row();
        row.setLetterId(letterId);
        row.setSpaceId(spaceId);
        row.setOpenType(openType);
        row.setCreateDt(EditorBoard.now());

        String json = EditorLetter.toJson(editorLetter);
        row.setJson(json);
        row.setSubject(subject);

        table.insert(row);
    }
}
