/*
 * Copies SettingLoo rows to Model_SettingLoo_DB objects and back through GetModel and
 * getContentValues. SelectAll reads every row, the list Insert appends rows in one transaction,
 * and the single Insert clears the table with deleteAll before writing its one row in the same
 * transaction. getContentValues swaps a zero track number for 1 before storing. All methods use
 * the database handle taken from the application object.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingLoo_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingLoo table through the database held by DorsaRexApp.
 */
public class Tbl_SettingLoo {
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SettingLoo";
	// Table Name
    public static final String TableName = "SettingLoo";
    
	public Tbl_SettingLoo(Context context) {
		// Reuses the DorsaRexApp application object's sqLiteDatabase; this class never opens or
		// closes it.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_SettingLoo_DB> SelectAll() {
		ArrayList<Model_SettingLoo_DB> arrList = null;
		String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cur = sqldb.rawQuery(query, null);
		// No rows means moveToFirst fails and null is returned instead of a list.
		if (cur != null && cur.moveToFirst()) {
			arrList = new ArrayList<Model_SettingLoo_DB>();
			do {
				arrList.add(GetModel(cur));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return arrList;
	}
	
	public void Insert(ArrayList<Model_SettingLoo_DB> listILoo) {
		// Existing rows are kept; each model becomes a new row in the same transaction.
		sqldb.beginTransaction();
		for (Model_SettingLoo_DB md_sl : listILoo) {
			ContentValues val = getContentValues(md_sl);
			sqldb.insert(TableName, null, val);
		}
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public void Insert(Model_SettingLoo_DB md_sl) {
		// The delete and insert commit together, leaving only md_sl in the table.
		sqldb.beginTransaction();
		deleteAll();
		ContentValues val = getContentValues(md_sl);
		sqldb.insert(TableName, null, val);
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	// SettingLooId, IsTrack, TrackNumber
	//---------------------------------------------------------
	public static final String SETTINGLOOID = "SettingLooId";
	public static final String ISTRACK 		= "IsTrack";
	public static final String TRACKNUMBER 	= "TrackNumber";
	public Model_SettingLoo_DB GetModel(Cursor cur) {
		Model_SettingLoo_DB md_sl = new Model_SettingLoo_DB();
		md_sl.SettingLooId = cur.getInt(cur.getColumnIndex(SETTINGLOOID));
		md_sl.IsTrack 	   = cur.getInt(cur.getColumnIndex(ISTRACK));
		md_sl.TrackNumber  = cur.getInt(cur.getColumnIndex(TRACKNUMBER));
		return md_sl;
	}
	/**
	 * TrackNumber 3 is stored as 3, and only 0 becomes 1. The id column is not put, so it comes
	 * from the table on insert.
	 */
	public ContentValues getContentValues(Model_SettingLoo_DB md_sl) {
		ContentValues val = new ContentValues();
		val.put(ISTRACK	    , md_sl.IsTrack);
		// A track number of 0 is stored as the default 1
		val.put(TRACKNUMBER	    , md_sl.TrackNumber == 0 ? 1 : md_sl.TrackNumber);
		return val;
	}

	public int deleteAll() {
		return sqldb.delete(TableName, null, null);
	}
}
