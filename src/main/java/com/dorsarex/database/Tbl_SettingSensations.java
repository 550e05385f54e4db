/*
 * Maps rows of the SettingSensations table, each an id and a track number, to and from
 * Model_SettingSensations_DB objects through the database handle from DorsaRexApp. Reads go
 * through SelectAll and GetModel, and writes go through getContentValues and one of two Insert
 * methods. The list Insert appends rows. The single-model Insert clears the table and inserts one
 * row in the same transaction, so afterwards the table holds only that model.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingSensations_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingSensations table through the database handle held by DorsaRexApp.
 */
public class Tbl_SettingSensations {

    public static String TAG = "Tbl_SettingSensations";
    public static final String TableName = "SettingSensations";
    public static final String SETTINGSENSATIONSID = "SettingSensationsId";
    public static final String TRACKNUMBER = "TrackNumber";

    SQLiteDatabase sqldb;

    public Tbl_SettingSensations(Context c) {
        sqldb = ((DorsaRexApp) c.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * An empty table yields null, not an empty list, so callers must check for null before
     * iterating.
     */
    public ArrayList<Model_SettingSensations_DB> SelectAll() {
        KcsLog.i(TAG, "Select * from " + TableName);
        Cursor c = sqldb.rawQuery("Select * from " + TableName, null);
        ArrayList<Model_SettingSensations_DB> list = null;
        if (c != null) {
            if (c.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    Model_SettingSensations_DB model = GetModel(c);
                    list.add(model);
                } while (c.moveToNext());
            }
            c.close();
        }
        return list;
    }

    /**
     * Adds every model as a new row on top of what is already stored; the whole list commits
     * together.
     */
    public void Insert(ArrayList<Model_SettingSensations_DB> list) {
        sqldb.beginTransaction();
        for (Model_SettingSensations_DB model : list) {
            ContentValues cv = getContentValues(model);
            sqldb.insert(TableName, null, cv);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public void Insert(Model_SettingSensations_DB model) {
        sqldb.beginTransaction();
        // Running the delete inside the transaction ties it to the insert, so both are committed
        // together once the transaction is marked successful.
        deleteAll();
        ContentValues cv = getContentValues(model);
        sqldb.insert(TableName, null, cv);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Reads only the current cursor row and leaves the cursor where it is.
     */
    public Model_SettingSensations_DB GetModel(Cursor c) {
        Model_SettingSensations_DB model = new Model_SettingSensations_DB();
        model.SettingSensationsId = c.getInt(c.getColumnIndex(SETTINGSENSATIONSID));
        model.TrackNumber = c.getInt(c.getColumnIndex(TRACKNUMBER));
        return model;
    }

    public ContentValues getContentValues(Model_SettingSensations_DB model) {
        ContentValues cv = new ContentValues();
        // Only the track number is written; the id read in GetModel is not part of the values.
        cv.put(TRACKNUMBER, model.TrackNumber);
        return cv;
    }

    public int deleteAll() {
        return sqldb.delete(TableName, null, null);
    }

}
