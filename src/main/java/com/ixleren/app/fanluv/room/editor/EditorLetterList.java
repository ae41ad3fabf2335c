/*
 * Keeps a process-wide, in-memory copy of the rows in the letter table. Only reload fills it and
 * find searches it. delete writes to the database only, so callers must call reload afterwards to
 * bring the cached rows back in line with the table.
 */
package com.ixleren.app.fanluv.room.editor;

import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.LetterTable;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class EditorLetterList{
    private static EditorLetterList instance;
    private List<LetterTable.Row> list = new ArrayList<>();

    private EditorLetterList() {
    }

    public static EditorLetterList getInstance() {
        if(instance == null) {
            instance = new EditorLetterList();
        }
        return instance;
    }

    public void clear() {
        list.clear();
    }

    public int count() {
        return list.size();
    }

    public void reload() {
        list.clear();
        LetterTable table = (LetterTable) FanluvDb.getInstance().getTable(FanluvDb.LETTER);
        table.select(list);
    }

    public LetterTable.Row get(int i) {
        return list.get(i);
    }

    public void delete(int row_id) {
        Assert.assertTrue(row_id > 0);
        LetterTable table = (LetterTable) FanluvDb.getInstance().getTable(FanluvDb.LETTER);
        table.delete(row_id);
    }

    /**
     * Scans the cached rows in order and returns the first row whose letter id matches. It returns
     * null when no row matches or when reload has not filled the list.
     */
    public LetterTable.Row find(int nLetterId) {
        Assert.assertTrue(nLetterId > 0);
        for(int i = 0; i < list.size(); i++) {
            LetterTable.Row row = list.get(i);
            if(row.getLetterId() == nLetterId) {
                return row;
            }
        }
        return null;
    }
}
