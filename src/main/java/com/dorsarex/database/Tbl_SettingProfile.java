/*
 * Maps rows of the SettingProfile table to and from Model_SettingProfile_DB objects, using the
 * SQLiteDatabase handle taken from the application object at construction. Reads run a full-table
 * query and turn each cursor row into a model through GetModel. Writes build ContentValues through
 * getContentValues and insert them inside a transaction. The single-model Insert clears the table
 * first, so the table acts as a one-profile store that SelectAllModel reads back from its first
 * row. SelectNotificationModel reads only the notification column and falls back to true when no
 * row exists.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingProfile_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingProfile table through the database handle held by DorsaRexApp.
 */
public class Tbl_SettingProfile {

    public static String TAG = "Tbl_SettingProfile";
    public static final String TableName = "SettingProfile";
    public static final String SETTINGPROFILEID = "SettingProfileId";
    public static final String GENDER = "Gender";
    public static final String HEIGHT = "Height";
    public static final String WEIGHT = "Weight";
    public static final String AGE = "Age";
    public static final String EMAIL = "Email";
    public static final String FIRST_NAME = "FirstName";
    public static final String LAST_NAME = "LastName";
    public static final String METRIC_OR_US = "MetricOrUS";
    public static final String ISNOTIFICATIONONOFF = "IsNotificationOnOff";
    public static final String ISALLOWEDCOMMUNITYDATA = "IsAllowCommunityData";
    /**
     * Handle copied once from DorsaRexApp when the object is built; every query and write in this
     * class goes through it.
     */
    SQLiteDatabase sqldb;

    /**
     * The application context must be a DorsaRexApp, or the cast throws ClassCastException.
     */
    public Tbl_SettingProfile(Context c) {
        sqldb = ((DorsaRexApp) c.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Returns null, not an empty list, when the table has no rows, so callers must check for null
     * before iterating; otherwise it gives one model per row in cursor order.
     */
    public ArrayList<Model_SettingProfile_DB> SelectAll() {
        KcsLog.i(TAG, "Select * from " + TableName);
        Cursor c = sqldb.rawQuery("Select * from " + TableName, null);
        ArrayList<Model_SettingProfile_DB> list = null;
        if (c != null) {
            if (c.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    Model_SettingProfile_DB model = GetModel(c);
                    list.add(model);
                } while (c.moveToNext());
            }
            // The cursor is closed only after every row has been copied into a model, so the
            // returned objects no longer depend on it.
            c.close();
        }
        return list;
    }

    /**
     * Only the first row of the cursor is mapped and any further rows are ignored; an empty table
     * gives null.
     */
    public Model_SettingProfile_DB SelectAllModel() {
        KcsLog.i(TAG, "Select * from " + TableName);
        Cursor c = sqldb.rawQuery("Select * from " + TableName, null);
        Model_SettingProfile_DB model = null;
        if (c != null) {
            if (c.moveToFirst()) {
                model = GetModel(c);
            }
            c.close();
        }
        return model;
    }

    public boolean SelectNotificationModel() {
        KcsLog.i(TAG, "Select "+ISNOTIFICATIONONOFF+" from " + TableName);
        Cursor c = sqldb.rawQuery("Select "+ISNOTIFICATIONONOFF+" from " + TableName, null);
        // Starts as true so that an empty table or a null cursor reports notifications as on.
        boolean notificationFlag = true;
        if (c != null) {
            if (c.moveToFirst()) {
                // Any stored value above zero counts as on, and zero or a negative number counts
                // as off.
                if (c.getInt(c.getColumnIndex(ISNOTIFICATIONONOFF))>0) {
                    notificationFlag = true;
                } else {
                    notificationFlag = false;
                }
            }
            c.close();
        }
        return notificationFlag;
    }

    /**
     * Appends each model as a new row without removing existing ones; all the inserts commit
     * together in one transaction.
     */
    public void Insert(ArrayList<Model_SettingProfile_DB> list) {
        sqldb.beginTransaction();
        for (Model_SettingProfile_DB model : list) {
            ContentValues cv = getContentValues(model);
            sqldb.insert(TableName, null, cv);
        }
        // Marking the transaction successful before ending it is what commits the inserts; ending
        // it without this mark rolls them back.
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public void Insert(Model_SettingProfile_DB model) {
        sqldb.beginTransaction();
        // Deleting inside the same transaction as the insert means the old rows go away only when
        // the new row is committed with them, so this replaces the stored profile.
        deleteAll();
        ContentValues cv = getContentValues(model);
        sqldb.insert(TableName, null, cv);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();

    }

    /**
     * Expects the cursor to be positioned on a row that has all the listed columns; it reads that
     * row only and does not move the cursor.
     */
    public Model_SettingProfile_DB GetModel(Cursor c) {
        Model_SettingProfile_DB model = new Model_SettingProfile_DB();
        model.SettingProfileId = c.getInt(c.getColumnIndex(SETTINGPROFILEID));
        model.Gender = c.getString(c.getColumnIndex(GENDER));
        model.Height = c.getString(c.getColumnIndex(HEIGHT));
        model.Weight = c.getString(c.getColumnIndex(WEIGHT));
        // The Age column stores the date of birth
        model.Age = c.getString(c.getColumnIndex(AGE));
        // Age and dob receive the same stored value, but getContentValues writes back only dob, so
        // a change made to Age alone is not saved.
        model.dob = c.getString(c.getColumnIndex(AGE));
        model.Email = c.getString(c.getColumnIndex(EMAIL));
        model.FirstName = c.getString(c.getColumnIndex(FIRST_NAME));
        model.LastName = c.getString(c.getColumnIndex(LAST_NAME));
        model.MetricOrUS = c.getInt(c.getColumnIndex(METRIC_OR_US));
        // A stored 1 maps to true and a stored 0 to false.
        model.IsNotificationOnOff = c.getInt(c.getColumnIndex(ISNOTIFICATIONONOFF)) > 0;
        model.IsAllowCommunityData = c.getInt(c.getColumnIndex(ISALLOWEDCOMMUNITYDATA)) > 0;
        return model;
    }

    /**
     * The id column is read in GetModel but never put here, so inserts leave its value to the
     * table.
     */
    public ContentValues getContentValues(Model_SettingProfile_DB model)
    {
        ContentValues cv = new ContentValues();
        cv.put(GENDER, model.Gender);
        cv.put(HEIGHT, model.Height);
        cv.put(WEIGHT, model.Weight);
        cv.put(AGE, model.dob);
        cv.put(EMAIL, model.Email);
        cv.put(FIRST_NAME, model.FirstName);
        cv.put(LAST_NAME, model.LastName);
        cv.put(METRIC_OR_US, model.MetricOrUS);
        // ContentValues binds Boolean values as 1 or 0, which GetModel's greater-than-zero test
        // turns back into true or false.
        cv.put(ISNOTIFICATIONONOFF, model.IsNotificationOnOff);
        cv.put(ISALLOWEDCOMMUNITYDATA, model.IsAllowCommunityData);
        return cv;
    }

    public int deleteAll() {
        return sqldb.delete(TableName, null, null);
    }

}
