/*
 * Wraps one SQLite file and a registry of Table objects keyed by integer id. Tables must be added
 * before open(), and addTable asserts this. open() gets a writable database. When the file is
 * first created or its version changes, the helper sets db and asks every registered table to
 * create or upgrade its schema. close() asserts that open() has run.
 */
package com.ixleren.app.fanluv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixleren.app.library.Logger;

import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;

public class Database {
	String							dbName;
	int								version;
	
	DatabaseHelper					helper;
	SQLiteDatabase					db;

	Map<Integer, Table>				mapTable = new HashMap<Integer, Table>();
	
	public class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Logger.d("Database.onCreate");
			// Set here because getWritableDatabase has not yet returned, and the tables' execSQL
			// reads this field during schema creation.
			Database.this.db = db;
			for (Table t : mapTable.values()) {
				t.createSchema();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Logger.d("Database.onUpgrade");
			Database.this.db = db;
			for (Table t : mapTable.values()) {
				t.updateSchema(oldVersion, newVersion);
			}
		}
	}
	
	public Database(String dbName, int version) {
		this.dbName = dbName;
		this.version = version;
	}
	
	public void open(Context context) {
		helper = new DatabaseHelper(context, dbName, null, version);
		db = helper.getWritableDatabase();
	}
	public void close() {
		Assert.assertNotNull(db);
		db.close();
	}
	protected void addTable(int tableId, Table table) {
		Assert.assertNull(db);
		mapTable.put(tableId, table);
	}
	public Table getTable(int tableId) {
		return mapTable.get(tableId);
	}
}
