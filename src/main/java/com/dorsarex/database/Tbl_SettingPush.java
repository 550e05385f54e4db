/*
 * Maps rows of the SettingPush table to and from Model_SettingPush_DB objects through the
 * SQLiteDatabase handle taken from DorsaRexApp. SelectAll reads every row through GetModel. Insert
 * converts each model with getContentValues and adds it inside one transaction. There is no
 * single-model Insert that clears the table, so replacing the stored rows requires calling
 * deleteAll before Insert.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingPush_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingPush table through the database handle held by DorsaRexApp.
 */
public class Tbl_SettingPush {

    public static String TAG = "Tbl_SettingPush";
    public static final String TableName = "SettingPush";
    public static final String SETTINGPUSHID = "SettingPushId";
    public static final String TRACKPUSH1 = "TrackPush1";
    public static final String TRACKPUSH2 = "TrackPush2";
    public static final String TRACKPUSH3 = "TrackPush3";

    /**
     * Shared handle read from the application object once, in the constructor.
     */
    SQLiteDatabase sqldb;

    public Tbl_SettingPush(Context c) {
        sqldb = ((DorsaRexApp) c.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Gives null rather than an empty list when the table has no rows; otherwise it gives one
     * model per row.
     */
    public ArrayList<Model_SettingPush_DB> SelectAll() {
        KcsLog.i(TAG, "Select * from " + TableName);
        Cursor c = sqldb.rawQuery("Select * from " + TableName, null);
        ArrayList<Model_SettingPush_DB> list = null;
        if (c != null) {
            if (c.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    Model_SettingPush_DB model = GetModel(c);
                    list.add(model);
                } while (c.moveToNext());
            }
            c.close();
        }
        return list;
    }

    /**
     * Only appends, leaving the existing rows in place; the whole list commits together once the
     * transaction is marked successful before it ends.
     */
    public void Insert(ArrayList<Model_SettingPush_DB> list) {
        sqldb.beginTransaction();
        for (Model_SettingPush_DB model : list) {
            ContentValues cv = getContentValues(model);
            sqldb.insert(TableName, null, cv);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Reads the row the cursor is on without moving it, taking the id along with the three track
     * values.
     */
    public Model_SettingPush_DB GetModel(Cursor c) {
        Model_SettingPush_DB model = new Model_SettingPush_DB();
        model.SettingPushId = c.getInt(c.getColumnIndex(SETTINGPUSHID));
        model.TrackPush1 = c.getInt(c.getColumnIndex(TRACKPUSH1));
        model.TrackPush2 = c.getInt(c.getColumnIndex(TRACKPUSH2));
        model.TrackPush3 = c.getInt(c.getColumnIndex(TRACKPUSH3));
        return model;
    }

    /**
     * The id is not put here, so this class never writes it.
     */
    public ContentValues getContentValues(Model_SettingPush_DB model) {
        ContentValues cv = new ContentValues();
        cv.put(TRACKPUSH1, model.TrackPush1);
        cv.put(TRACKPUSH2, model.TrackPush2);
        cv.put(TRACKPUSH3, model.TrackPush3);
        return cv;
    }

    public int deleteAll() {
        return sqldb.delete(TableName, null, null);
    }
}
