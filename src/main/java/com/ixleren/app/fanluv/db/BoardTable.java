/*
 * Stores board rows in a local SQLite table, one Row per record, through the shared helpers in
 * Table. Database calls createSchema when it first creates the file. insert, select, newId, delete
 * and exist build their SQL by hand and release each cursor through closeCursor. select and newId
 * only look at ids below 99999999.
 */
package com.ixleren.app.fanluv.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import lombok.Data;

public class BoardTable extends Table {

	public static @Data class Row {
		private int		boardId;
		private int		spaceId;
		private int		boardType;
		private String	subject;
		private String	json;
		private String	createDt;
	}
	
	public final String NAME = "editorBoard";
	
	public BoardTable(Database db) {
		super(db);
	}

	@Override
	public void updateSchema(int oldVersion, int newVersion) {
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public void createSchema() {
		String sql = "";
		sql += "create table " + NAME;
		sql += "(";
		sql += "boardId integer primary key, ";
		sql += "spaceId integer not null,";
		sql += "boardType integer not null,";
		sql += "subject text not null,";
		sql += "json text not null,";
		// insert always supplies createDt, so this default never applies to rows written through
		// it.
		sql += "createDt datetime not null default current_timestamp";
		sql += ")";

		execSQL(sql);
	}
	
	public boolean insert(Row row) {
		ContentValues v = new ContentValues();
		v.put("boardId", row.getBoardId());
		v.put("spaceId", row.getSpaceId());
		v.put("boardType", row.getBoardType());
		v.put("subject", row.getSubject());
		v.put("json", row.getJson());
		v.put("createDt", row.getCreateDt());
		
		// SQLiteDatabase.insert returns -1 on failure, such as a duplicate boardId or a null in a
		// not-null column.
		return insert(null, v) != -1;
	}
	
	/**
	 * Appends every row with boardId below 99999999 to the caller's list, highest id first. The
	 * list is not cleared first, and the method always returns true.
	 */
	public boolean select(List<Row> list) {
		String 		sql = "select boardId, spaceId, boardType, subject, json, createDt from " + NAME + " where boardId < ? order by boardId desc";
		String[] 	param = { Integer.toString(99999999) };
		Cursor 		cursor = rawQuery(sql, param);
		
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			Row row = new Row();

			row.setBoardId(cursor.getInt(0));
			row.setSpaceId(cursor.getInt(1));
			row.setBoardType(cursor.getInt(2));
			row.setSubject(cursor.getString(3));
			row.setJson(cursor.getString(4));
			row.setCreateDt(cursor.getString(5));
			
			list.add(row);
			
			cursor.moveToNext();
		}
		
		closeCursor(cursor);
		return true;
	}

	/**
	 * The next id is one above the largest id below 99999999, or 1 when there is none. For
	 * example, ids 3 and 7 give 8.
	 */
	public int newId() {
		String 		sql = "select ifnull(max(boardId), 0) from " + NAME + " where boardId < ?";
		String[] 	param = { Integer.toString(99999999) };
		Cursor 		cursor = rawQuery(sql, param);
		
		int max = 0;
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			max = cursor.getInt(0);
		}
		closeCursor(cursor);
		
		return max+1;
	}
	
	public void delete(int boardId) {
		String where = "boardId = ?";
		String[] param = {Integer.toString(boardId)};
		this.delete(where, param);
	}
	
	/**
	 * count(*) always returns a single row, so a missing id yields 0 and the method returns false.
	 */
	public boolean exist(int boardId) {
		String 		sql = "select count(*) from " + NAME + " where boardId = ?";
		String[] 	param = { Integer.toString(boardId) };
		Cursor		cursor = rawQuery(sql, param);
		
		int count = 0;
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			count = cursor.getInt(0);
		}
		closeCursor(cursor);
		
		return count > 0;
	}
}
