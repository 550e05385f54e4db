/*
 * Copies SettingExercise rows to Model_SettingExercise_DB objects and back through GetModel and
 * getContentValues. SelectAll reads the whole table, the list Insert appends rows, and the single
 * Insert empties the table with deleteAll and then writes one row, both inside one transaction.
 * The constructor takes the database handle from the application object, and every other method
 * uses that handle.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingExercise_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingExercise table through the database held by DorsaRexApp.
 */
public class Tbl_SettingExercise {
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SettingExercise";
	// Table Name
    public static final String TableName = "SettingExercise";
    
	public Tbl_SettingExercise(Context context) {
		// A cast failure occurs if the application object is not a DorsaRexApp; no database is
		// opened here, only the shared handle is stored.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_SettingExercise_DB> SelectAll() {
		ArrayList<Model_SettingExercise_DB> arrList = null;
		String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cur = sqldb.rawQuery(query, null);
		// When the query has no rows the list stays null, so an empty table yields null, not an
		// empty list.
		if (cur != null && cur.moveToFirst()) {
			arrList = new ArrayList<Model_SettingExercise_DB>();
			do {
				arrList.add(GetModel(cur));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return arrList;
	}
	
	public void Insert(ArrayList<Model_SettingExercise_DB> listIExercise) {
		// The table is not cleared first, so calling this twice with the same list stores each
		// model twice.
		sqldb.beginTransaction();
		for (Model_SettingExercise_DB md_se : listIExercise) {
			ContentValues val = getContentValues(md_se);
			sqldb.insert(TableName, null, val);
		}
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public void Insert(Model_SettingExercise_DB md_se) {
		// Clearing and inserting share one transaction, leaving a single row holding md_se after
		// the commit.
		sqldb.beginTransaction();
		deleteAll();
		ContentValues val = getContentValues(md_se);
		sqldb.insert(TableName, null, val);
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	// SettingExerciseId, IsTrack, TrackNumber
	//---------------------------------------------------------
	public static final String SETTINGEXERCISEID = "SettingExerciseId";
	public static final String ISTRACK 			 = "IsTrack";
	public static final String TRACKNUMBER 		 = "TrackNumber";
	public Model_SettingExercise_DB GetModel(Cursor cur) {
		Model_SettingExercise_DB md_se = new Model_SettingExercise_DB();
		// Columns are found by name, so the order of columns in the table does not matter to this
		// mapping.
		md_se.SettingExerciseId = cur.getInt(cur.getColumnIndex(SETTINGEXERCISEID));
		md_se.IsTrack 		    = cur.getInt(cur.getColumnIndex(ISTRACK));
		md_se.TrackNumber 		= cur.getInt(cur.getColumnIndex(TRACKNUMBER));
		return md_se;
	}
	public ContentValues getContentValues(Model_SettingExercise_DB md_se) {
		// The id is left out, so it is never taken from the model on insert.
		ContentValues val = new ContentValues();
		val.put(ISTRACK	 		 , md_se.IsTrack);
		val.put(TRACKNUMBER		 , md_se.TrackNumber);
		return val;
	}
	
	public int deleteAll() {
		return sqldb.delete(TableName, null, null);
	}
}
