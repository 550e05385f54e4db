/*
 * Maps rows of the SettingSleep table, holding a tracking flag, a sleep hour and a sleep time, to
 * and from Model_SettingSleep_DB objects through the database handle from DorsaRexApp. Every read
 * runs a full-table query and builds models with GetModel. SelectAll returns all rows, while
 * SelectSingleRecord returns only the first. Writes go through getContentValues, and the
 * single-model Insert clears the table inside its transaction, keeping the table to one record
 * that SelectSingleRecord can read back.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingSleep table through the database handle held by DorsaRexApp.
 */
public class Tbl_SettingSleep {

    public static String TAG = "Tbl_SettingSleep";
    public static final String TableName = "SettingSleep";
    public static final String SETTINGSLEEPID = "SettingSleepId";
    public static final String ISTRACK = "IsTrack";
    public static final String SLEEPHOUR = "SleepHour";
    public static final String SLEEPTIME = "SleepTime";

    SQLiteDatabase sqldb;

    public Tbl_SettingSleep(Context c) {
        sqldb = ((DorsaRexApp) c.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Returns null when the table is empty; otherwise it returns one model per row.
     */
    public ArrayList<Model_SettingSleep_DB> SelectAll() {
        KcsLog.i(TAG, "Select * from " + TableName);
        Cursor c = sqldb.rawQuery("Select * from " + TableName, null);
        ArrayList<Model_SettingSleep_DB> list = null;
        if (c != null) {
            if (c.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    Model_SettingSleep_DB model = GetModel(c);
                    list.add(model);
                } while (c.moveToNext());
            }
            c.close();
        }
        return list;
    }

    /**
     * Maps only the first row and ignores the rest; with no rows, or a null cursor, it returns
     * null.
     */
    public Model_SettingSleep_DB SelectSingleRecord() {
        KcsLog.i(TAG, "Select * from " + TableName);
        Model_SettingSleep_DB model = null;
        Cursor c = sqldb.rawQuery("Select * from " + TableName, null);

        if (c != null) {
            if (c.moveToFirst()) {
                model = GetModel(c);
            }
            c.close();
        }
        return model;
    }

    /**
     * Appends the models after any existing rows, so calling this after the single-model Insert
     * leaves more than one record.
     */
    public void Insert(ArrayList<Model_SettingSleep_DB> list) {
        sqldb.beginTransaction();
        for (Model_SettingSleep_DB model : list) {
            ContentValues cv = getContentValues(model);
            sqldb.insert(TableName, null, cv);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public void Insert(Model_SettingSleep_DB model) {
        sqldb.beginTransaction();
        // The delete and the insert share one transaction and are committed together once it is
        // marked successful.
        deleteAll();
        ContentValues cv = getContentValues(model);
        sqldb.insert(TableName, null, cv);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * IsTrack, SleepHour and SleepTime are all read as plain integers; the cursor must already be
     * on a row.
     */
    public Model_SettingSleep_DB GetModel(Cursor c) {
        Model_SettingSleep_DB model = new Model_SettingSleep_DB();
        model.SettingSleepId = c.getInt(c.getColumnIndex(SETTINGSLEEPID));
        model.IsTrack = c.getInt(c.getColumnIndex(ISTRACK));
        model.SleepHour = c.getInt(c.getColumnIndex(SLEEPHOUR));
        model.SleepTime = c.getInt(c.getColumnIndex(SLEEPTIME));
        return model;
    }

    /**
     * The id is left out, so inserts never set it from the model.
     */
    public ContentValues getContentValues(Model_SettingSleep_DB model) {
        ContentValues cv = new ContentValues();
        cv.put(ISTRACK, model.IsTrack);
        cv.put(SLEEPHOUR, model.SleepHour);
        cv.put(SLEEPTIME, model.SleepTime);
        return cv;
    }

    public int deleteAll() {
        return sqldb.delete(TableName, null, null);
    }
}
