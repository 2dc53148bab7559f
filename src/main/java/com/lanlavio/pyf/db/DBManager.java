/*
 * Keeps saved accounts in one SQLite table, through a single process-wide instance.
 * insertOrReplace finds the row id (given, or looked up by phone) and writes with
 * CONFLICT_REPLACE. It then stores the resulting row id back into the UserInfo. queryUsers reads
 * every row in _id order.
 */
package com.lanlavio.pyf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts saved on this device, one row per phone, listed in the order they were first saved.
 */
public class DBManager {

    private static final String TABLE = "user_info";
    /**
     * Created on the first getInstance call and shared afterwards. The helper holds the
     * application context, not the caller's.
     */
    private static DBManager instance;
    private final SQLiteOpenHelper helper;

    private DBManager(Context context) {
        // The schema is at version 1, and onUpgrade does nothing.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "pyf_user.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Because phone is UNIQUE, a replace-insert also deletes any other row that holds
                // the same phone.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, member_id TEXT, phone TEXT UNIQUE, pic TEXT, nick TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    /**
     * Saves the account over the row it was read from, or else over the row with its phone, or
     * as a new row at the end. Another row holding the same phone is replaced too.
     */
    public void insertOrReplace(UserInfo userInfo) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Long id = userInfo.id;
        // With no id, the row is looked up by phone so an existing account keeps its _id and its
        // place. For example, a phone saved as _id 2 is written back as _id 2.
        if (id == null) {
            Cursor cursor = db.rawQuery("SELECT _id FROM " + TABLE + " WHERE phone = ?", new String[]{userInfo.phone});
            try {
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        if (id != null) {
            // Without _id, SQLite assigns a new row id after the existing ones, so the account
            // goes to the end of the list.
            values.put("_id", id);
        }
        values.put("member_id", userInfo.member_id);
        values.put("phone", userInfo.phone);
        values.put("pic", userInfo.pic);
        values.put("nick", userInfo.nick);
        // The returned row id replaces userInfo.id. It is -1 when the write fails.
        userInfo.id = db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<UserInfo> queryUsers() {
        List<UserInfo> list = new ArrayList<>();
        // Ordering by _id lists accounts in the order their rows were first created.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT _id, member_id, phone, pic, nick FROM " + TABLE + " ORDER BY _id", null);
        try {
            while (cursor.moveToNext()) {
                UserInfo userInfo = new UserInfo();
                userInfo.id = cursor.getLong(0);
                userInfo.member_id = cursor.getString(1);
                userInfo.phone = cursor.getString(2);
                userInfo.pic = cursor.getString(3);
                userInfo.nick = cursor.getString(4);
                list.add(userInfo);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
