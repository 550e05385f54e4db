/*
 * Maps rows of the SettingSuppliments table, holding a tracking flag and a track number, to and
 * from Model_SettingSuppliments_DB objects through the database handle from DorsaRexApp. SelectAll
 * builds models row by row through GetModel. Writes use getContentValues and one of two Insert
 * methods. The list Insert appends rows. The single-model Insert deletes every row and inserts one
 * in a single transaction, so the table is left with only that model.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingSuppliments_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingSuppliments table through the database handle held by
 * DorsaRexApp.
 */
public class Tbl_SettingSuppliments {

    public static String TAG = "Tbl_SettingSuppliments";
    public static final String TableName = "SettingSuppliments";
    public static final String SETTINGSUPPLIMENTSID = "SettingSupplimentsId";
    public static final String ISTRACK = "IsTrack";
    public static final String TRACKNUMBER = "TrackNumber";

    SQLiteDatabase sqldb;

    public Tbl_SettingSuppliments(Context c) {
        sqldb = ((DorsaRexApp) c.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * An empty table yields null instead of an empty list.
     */
    public ArrayList<Model_SettingSuppliments_DB> SelectAll() {
        KcsLog.i(TAG, "Select * from " + TableName);
        Cursor c = sqldb.rawQuery("Select * from " + TableName, null);
        ArrayList<Model_SettingSuppliments_DB> list = null;
        if (c != null) {
            if (c.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    Model_SettingSuppliments_DB model = GetModel(c);
                    list.add(model);
                } while (c.moveToNext());
            }
            c.close();
        }
        return list;
    }

    /**
     * Existing rows stay in place; each model in the list becomes an extra row, and all of them
     * commit together.
     */
    public void Insert(ArrayList<Model_SettingSuppliments_DB> list) {
        sqldb.beginTransaction();
        for (Model_SettingSuppliments_DB model : list) {
            ContentValues cv = getContentValues(model);
            sqldb.insert(TableName, null, cv);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public void Insert(Model_SettingSuppliments_DB model) {
        sqldb.beginTransaction();
        // Deleting inside this transaction means the old rows and the new row are committed
        // together, never one without the other.
        deleteAll();
        ContentValues cv = getContentValues(model);
        sqldb.insert(TableName, null, cv);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Reads the row under the cursor, including the id, without advancing the cursor.
     */
    public Model_SettingSuppliments_DB GetModel(Cursor c) {
        Model_SettingSuppliments_DB model = new Model_SettingSuppliments_DB();
        model.SettingSupplimentsId = c.getInt(c.getColumnIndex(SETTINGSUPPLIMENTSID));
        model.IsTrack = c.getInt(c.getColumnIndex(ISTRACK));
        model.TrackNumber = c.getInt(c.getColumnIndex(TRACKNUMBER));
        return model;
    }

    /**
     * Only the flag and the track number are written; the id is never put.
     */
    public ContentValues getContentValues(Model_SettingSuppliments_DB model) {
        ContentValues cv = new ContentValues();
        cv.put(ISTRACK, model.IsTrack);
        cv.put(TRACKNUMBER, model.TrackNumber);
        return cv;
    }

    public int deleteAll() {
        return sqldb.delete(TableName, null, null);
    }
}
