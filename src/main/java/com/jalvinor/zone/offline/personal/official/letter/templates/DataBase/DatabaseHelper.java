/*
 * Stores app data in a SQLite file at schema version 1, with three tables: notes (ID, NOTETEXT),
 * notifications (ID, TITLE, DESCRIPTIONS, DATE, TIME) and custom values (ID, VALUE). Each insert
 * method reports success when insert returns a row id rather than -1. getAllData,
 * getAllDataNotification and getJustPercentage return open Cursors the caller must move through
 * and close. getLastId and CheckIsDataAlreadyInDBorNot close their own. Notes are deleted by exact
 * text match, notifications by ID.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "student.db";
    public static final String TABLE_NAME = "notes_table";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "NOTETEXT";
    public static final String CUSTOM_TABLE = "custom_table";
    public static final String COL_001 = "ID";
    public static final String COL_002 = "VALUE";


    public static final String NOTIFICATION_TABLE = "notification_table";
    public static final String COL_3 = "ID";
    public static final String COL_4 = "TITLE";
    public static final String COL_5 = "DESCRIPTIONS";
    public static final String COL_6 = "DATE ";
    public static final String COL_7 = "TIME";


    public static final String COL_01 = "ID";
    public static final String COL_02 = "FINALDAY";
    public static final String COL_03 = "FINALMONTH";
    public static final String COL_04 = "FINALYEAR";
    public static final String COL_05 = "TOTALDAILY";
    public static final String COL_06 = "TARGET";
    public static final String COL_07 = "PERCENTAGE";

    public DatabaseHelper(Context context) {
        // Raising this version number makes existing installs run onUpgrade on their next open.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created. The SQL spells the column names
        // literally, so they must match the constants used by the insert and query methods.
        sqLiteDatabase.execSQL("create table " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, NOTETEXT TEXT )");
        sqLiteDatabase.execSQL("create table " + NOTIFICATION_TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, DESCRIPTIONS TEXT,DATE TEXT,TIME TEXT )");
        sqLiteDatabase.execSQL("create table " + CUSTOM_TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, VALUE TEXT )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // An upgrade drops the tables with all their rows and then recreates them empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + NOTIFICATION_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + CUSTOM_TABLE);
        onCreate(sqLiteDatabase);
    }

    public int getLastId() {

        // The first call to getWritableDatabase creates the file and runs onCreate.
        SQLiteDatabase db = this.getWritableDatabase();
        // Newest note by ID, at most one row, or 0 when there is none. Column 0 is ID and column
        // 1 is NOTETEXT.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY " + COL_1 + " DESC LIMIT 1", null);
        int id = 0;
        // ORDER BY ID DESC LIMIT 1 leaves zero or one row, so moveToLast lands on the newest note
        // or fails on an empty table.
        if (cursor.moveToLast()) {
            Log.d("aaa", "getLastId: " + cursor.getString(1));
            Log.d("aaa", "getLastId: " + cursor.getLong(0));
            // Only this read sets the result; the two lines above only log the row.
            id = cursor.getInt(0);
        }
        cursor.close();
        return id;
    }

    public boolean insertDataOfCustom(String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_002, text);
        // insert returns the new row's ID, or -1 when the row could not be written.
        long result = db.insert(CUSTOM_TABLE, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public boolean insertData(String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, text);
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public boolean insertNotifiData(String title, String descrip, String date, String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_4, title);
        contentValues.put(COL_5, descrip);
        contentValues.put(COL_6, date);
        contentValues.put(COL_7, time);
        long result = db.insert(NOTIFICATION_TABLE, null, contentValues);
        Log.d("sss", "insertNotifiData: "+result);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getAllDataNotification() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller owns this cursor; its columns come in table order: ID, TITLE, DESCRIPTIONS,
        // DATE, TIME.
        Cursor res = db.rawQuery("select * from " + NOTIFICATION_TABLE, null);
        return res;

    }

    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller owns this cursor; column 0 is ID and column 1 is NOTETEXT.
        Cursor res = db.rawQuery("select * from " + TABLE_NAME, null);
        return res;

    }

    public Integer deleteData(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d("aaa", "deleteData: " + name);
        // Removes every note whose text equals name exactly, so duplicate texts are deleted
        // together. Returns the number of rows removed, 0 when none match.
        return db.delete(TABLE_NAME, "NOTETEXT = ?", new String[]{name});
    }

    public Integer deletenoti(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d("aaa", "deleteData: " + id);
        // The ID is bound as a string parameter. Returns the number of rows removed, 0 when no
        // notification has that ID.
        return db.delete(NOTIFICATION_TABLE, "ID = ?", new String[]{id});
    }



    public Cursor getJustPercentage(String name){
        Log.d("sss", "getJustPercentage: "+name);

        SQLiteDatabase db = this.getWritableDatabase();
        // Yields the ID of each note whose text equals name, so there may be none or several; the
        // caller moves and closes the cursor.
        Cursor res = db.rawQuery("select ID from "+TABLE_NAME+" WHERE NOTETEXT=?", new String[]{String.valueOf(name)});
        if (res == null) {
            Log.d("kkk", "getPercentage: in null");
        }
        return res;
    }


    public boolean updateData(String id, String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, text);
        // The count returned by update is not used, so the method returns true even when no row
        // has that ID.
        db.update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
        return true;
    }


    public boolean CheckIsDataAlreadyInDBorNot(String id) {
        SQLiteDatabase db =this.getWritableDatabase();
        String Query = "Select * from "+TABLE_NAME+" where ID = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(id)});
        // Any row with this ID counts as present; the cursor is closed on both paths.
        if(cursor.getCount() <= 0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

}
