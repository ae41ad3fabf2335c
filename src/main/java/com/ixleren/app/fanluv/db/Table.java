/*
 * Base for each table class. Subclasses name the table and supply its create and upgrade SQL,
 * while these helpers run queries against the SQLiteDatabase held by the owning Database. execSQL,
 * rawQuery and deleteAll assert that the database is open and throw junit's AssertionFailedError
 * if it is not. getCount, insert, update and delete use database.db directly.
 */
package com.ixleren.app.fanluv.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import junit.framework.Assert;

public abstract class Table {
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	Database database;

	public Table(Database db) {
		database = db;
	}

	public abstract String getName();

	public abstract void updateSchema(int oldVersion, int newVersion);

	public abstract void createSchema();

	/**
	 * Accepts null. An SQLException while closing is printed and swallowed so the caller carries
	 * on.
	 */
	protected void closeCursor(Cursor cursor) {
		if (cursor != null) {
			try {
				cursor.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public int getCount() {
		String[] selectColumns = { "count(*)" };

		// A count(*) query returns exactly one row, so moveToFirst followed by getInt(0) reads the
		// total.
		Cursor cursor = database.db.query(getName(), selectColumns, null, null,	null, null, null);

		int 	count = 0;
		if (cursor != null) {
			cursor.moveToFirst();
			count = cursor.getInt(0);
			closeCursor(cursor);
		}

		return count;
	}

	public void deleteAll() {
		Assert.assertNotNull(database.db);
		database.db.delete(getName(), null, null);
	}

	public void execSQL(String sql) {
		Assert.assertNotNull(database.db);
		database.db.execSQL(sql);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		Assert.assertNotNull(database.db);
		Cursor cursor = database.db.rawQuery(sql, selectionArgs);
		Assert.assertNotNull(cursor);
		return cursor;
	}

	public long insert(String nullColumnHack, ContentValues values) {
		return database.db.insert(getName(), nullColumnHack, values);
	}

	public void update(ContentValues values, String whereClause, String[] whereArgs) {
		database.db.update(getName(), values, whereClause, whereArgs);
	}

	public void delete(String whereClause, String[] whereArgs) {
		database.db.delete(getName(), whereClause, whereArgs);
	}
}
