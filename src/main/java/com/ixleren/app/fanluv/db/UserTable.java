/*
 * Keeps one user record table in SQLite through the Table base class: createSchema builds the
 * table, insert, update and delete write rows keyed by userId, and select and exist read them
 * back. Row is the Lombok data holder passed in and out, and each write copies its three fields
 * into ContentValues under the same column names the schema declares.
 */
package com.ixleren.app.fanluv.db;

import android.content.ContentValues;
import android.database.Cursor;

import lombok.Data;

public class UserTable extends Table {

    /**
     * This is an instance field, not a static one, and the raw SQL in select and exist spells the
     * same table name literally, so all of them must change together.
     */
    public final String NAME = "user";

    public UserTable(Database db) {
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
        // The pieces join to "create table user(userId text primary key, email text not
        // null,password text not null)", so email and password reject null.
        String sql = "";
        sql += "create table " + getName();
        sql += "(";
        sql += "userId text primary key, ";
        sql += "email text not null,";
        sql += "password text not null";
        sql += ")";

        execSQL(sql);
    }


    public boolean insert(Row row) {

        ContentValues v = new ContentValues();
        v.put("userId", row.getUserId());
        v.put("email", row.getEmail());
        v.put("password", row.getPassword());
        // Returns false only when the base insert reports -1, for example on a duplicate userId
        // under the primary key.
        return insert(null, v) != -1;
    }

    public void update(String userId, Row row) {

        ContentValues v = new ContentValues();
        // The row's userId is written too, so the key can change: the where clause matches the old
        // userId argument, and the new value comes from row.
        v.put("userId", row.getUserId());
        v.put("email", row.getEmail());
        v.put("password", row.getPassword());

        String where = "userId = ?";
        String[] whereArgs = {userId};
        update(v, where, whereArgs);
    }


    public void delete(String userId) {

        String where = "userId = ?";
        String[] whereArgs = {userId};
        delete(where, whereArgs);
    }

    /**
     * There is no where clause, so this reads only the first row of the whole table; on an empty
     * table it returns a Row whose three fields are all null.
     */
    public Row select() {
        String sql = "select userId, email, password from user";
        Cursor cursor = rawQuery(sql, null);
        cursor.moveToFirst();
        Row row = new Row();
        if (!cursor.isAfterLast()){

            row.setUserId(cursor.getString(0));
            row.setEmail(cursor.getString(1));
            row.setPassword(cursor.getString(2));
        }
        closeCursor(cursor);
        return row;
    }

    public boolean exist(String userId) {

        // count(*) yields one row, so the isAfterLast guard only keeps count at 0 if the cursor is
        // unexpectedly empty.
        String sql = "select count(*) from user where userId = ?";
        String[] whereArgs = {userId};

        Cursor cursor = rawQuery(sql, whereArgs);
        cursor.moveToFirst();
        int count = 0;
        if (!cursor.isAfterLast()) {
            count = cursor.getInt(0);
        }
        closeCursor(cursor);
        return count > 0;
    }

    @Data
    public static class Row {

        private String userId;
        private String email;
        private String password;

    }
}
