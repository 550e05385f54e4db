/*
 * Maps rows of the SettingDrink table to Model_SettingDrink_DB objects and back. SelectAll walks a
 * cursor through GetModel, and both Insert overloads build their rows with getContentValues. The
 * single-model Insert calls deleteAll inside its transaction, so that one row replaces whatever
 * was there, while the list Insert only appends. Every instance works on the database handle taken
 * from the application object in the constructor.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingDrink_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingDrink table through the single database held by DorsaRexApp.
 */
public class Tbl_SettingDrink {
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SettingDrink";
	// Table Name
    public static final String TableName = "SettingDrink";
    
	public Tbl_SettingDrink(Context context) {
		// The application context must be a DorsaRexApp; its sqLiteDatabase field is reused here,
		// not opened, so all instances share one handle.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_SettingDrink_DB> SelectAll() {
		ArrayList<Model_SettingDrink_DB> arrList = null;
		String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cur = sqldb.rawQuery(query, null);
		// moveToFirst is false on an empty table, so the list is never created and SelectAll
		// returns null rather than an empty list; callers must check for null.
		if (cur != null && cur.moveToFirst()) {
			arrList = new ArrayList<Model_SettingDrink_DB>();
			do {
				arrList.add(GetModel(cur));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return arrList;
	}
	
	public void Insert(ArrayList<Model_SettingDrink_DB> listIDrink) {
		sqldb.beginTransaction();
		// Rows are appended without clearing the table, and the whole loop sits in one transaction
		// so the inserts commit together.
		for (Model_SettingDrink_DB md_sdd : listIDrink) {
			ContentValues val = getContentValues(md_sdd);
			sqldb.insert(TableName, null, val);
		}
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public void Insert(Model_SettingDrink_DB md_sdd) {
		// Both the delete and the insert happen inside this one transaction, so the table is
		// replaced by exactly the given model when it commits.
		sqldb.beginTransaction();
		// Delete all rows first, then insert
		deleteAll();
		ContentValues val = getContentValues(md_sdd);
		sqldb.insert(TableName, null, val);
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	// SettingDrinkId, IsTrack, TrackNumber
	//---------------------------------------------------------
	public static final String SETTINGDRINKID = "SettingDrinkId";
	public static final String ISTRACK 		  = "IsTrack";
	public static final String TRACKNUMBER 	  = "TrackNumber";
	public Model_SettingDrink_DB GetModel(Cursor cur) {
		Model_SettingDrink_DB md_sdd = new Model_SettingDrink_DB();
		md_sdd.SettingDrinkId = cur.getInt(cur.getColumnIndex(SETTINGDRINKID));
		md_sdd.IsTrack 		  = cur.getInt(cur.getColumnIndex(ISTRACK));
		md_sdd.TrackNumber 	  = cur.getInt(cur.getColumnIndex(TRACKNUMBER));
		return md_sdd;
	}
	public ContentValues getContentValues(Model_SettingDrink_DB md_sdd) {
		// SettingDrinkId is not put, so its value on insert comes from the table definition;
		// GetModel is the only method here that reads it.
		ContentValues val = new ContentValues();
		val.put(ISTRACK		  , md_sdd.IsTrack);
		val.put(TRACKNUMBER	  , md_sdd.TrackNumber);
		return val;
	}
	
	public int deleteAll() {
		// A null where clause deletes every row; the return is the count removed, for example 0
		// when the table is already empty.
		return sqldb.delete(TableName, null, null);
	}
}
