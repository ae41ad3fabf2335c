/*
 * Stores letter rows in a local SQLite table in the same way as the board table. createSchema
 * builds the current layout, and updateSchema migrates older files. insert, select, newId, delete
 * and exist run hand-built SQL through Table's helpers. select and newId only consider ids below
 * 99999999.
 */
package com.ixleren.app.fanluv.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixleren.app.library.Logger;

import java.util.List;

import lombok.Data;

public class LetterTable extends Table {

	public static @Data class Row {
		private int		letterId;
		private int		spaceId;
		private int 	openType;
		private String	json;
		private String 	subject;
		private String	createDt;
	}
	
	public final String NAME = "editorLetter";
	
	public LetterTable(Database db) {
		super(db);
	}

	@Override
	public void updateSchema(int oldVersion, int newVersion) {
		Logger.d("#### LetterTable.updateSchema");
		// Version 1 files lack the subject column. Adding it with default '' gives existing rows
		// an empty subject. Only an oldVersion of 1 triggers a change; newly created files already
		// get the column from createSchema.
		if (oldVersion == 1) {
			String sql = "alter table " + NAME + " add column subject text default ''";
			execSQL(sql);
		}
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
		sql += "letterId integer primary key, ";
		sql += "spaceId integer not null,";
		sql += "openType integer not null,";
		sql += "json text not null,";
		sql += "subject text not null,";
		sql += "createDt datetime not null default current_timestamp";
		sql += ")";

		execSQL(sql);
	}
	
	public boolean insert(Row row) {
		ContentValues v = new ContentValues();
		v.put("letterId", row.getLetterId());
		v.put("spaceId", row.getSpaceId());
		v.put("openType", row.getOpenType());
		v.put("json", row.getJson());
		v.put("subject", row.getSubject());
		v.put("createDt", row.getCreateDt());
		
		// A -1 from SQLite's insert means failure, for example an existing letterId or a null in a
		// not-null column.
		return insert(null, v) != -1;
	}
	
	/**
	 * Appends rows with letterId below 99999999 to the caller's list, ordered by the stored
	 * createDt value, latest first. The list is not cleared first, and the method always returns
	 * true.
	 */
	public boolean select(List<Row> list) {
		String 		sql = "select letterId, spaceId, openType, json, subject, createDt from " + NAME + " where letterId < ? order by createDt desc";
		String[] 	param = { Integer.toString(99999999) };
		Cursor 		cursor = rawQuery(sql, param);
		
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			Row row = new Row();

			row.setLetterId(cursor.getInt(0));
			row.setSpaceId(cursor.getInt(1));
			row.setOpenType(cursor.getInt(2));
			row.setJson(cursor.getString(3));
			row.setSubject(cursor.getString(4));
			row.setCreateDt(cursor.getString(5));
			
			list.add(row);
			
			cursor.moveToNext();
		}
		
		closeCursor(cursor);
		return true;
	}

	/**
	 * Returns one above the highest letterId below 99999999. For example, an empty table gives 1,
	 * and a maximum of 5 gives 6.
	 */
	public int newId() {
		String 		sql = "select ifnull(max(letterId), 0) from " + NAME + " where letterId < ?";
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
	
	public void delete(int letterId) {
		String where = "letterId = ?";
		String[] param = {Integer.toString(letterId)};
		this.delete(where, param);
	}
	
	/**
	 * Counting instead of fetching the row means a missing id yields 0 and the method returns
	 * false.
	 */
	public boolean exist(int letterId) {
		String 		sql = "select count(*) from " + NAME + " where letterId = ?";
		String[] 	param = { Integer.toString(letterId) };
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
