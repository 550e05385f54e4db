/*
 * Converts SettingPoo rows to Model_SettingPoo_DB objects and back using GetModel and
 * getContentValues. SelectAll returns every row, the list Insert appends inside one transaction,
 * and the single Insert calls deleteAll first so its model becomes the only row. The database
 * handle comes from the application object when the instance is built.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingPoo_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingPoo table through the database held by DorsaRexApp.
 */
public class Tbl_SettingPoo {
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SettingPoo";
	// Table Name
    public static final String TableName = "SettingPoo";
    
	public Tbl_SettingPoo(Context context) {
		// The application context is cast to DorsaRexApp and its shared sqLiteDatabase is kept; no
		// database is opened here.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_SettingPoo_DB> SelectAll() {
		ArrayList<Model_SettingPoo_DB> arrList = null;
		String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cur = sqldb.rawQuery(query, null);
		// The list is only created when there is a first row, so an empty table yields null.
		if (cur != null && cur.moveToFirst()) {
			arrList = new ArrayList<Model_SettingPoo_DB>();
			do {
				arrList.add(GetModel(cur));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return arrList;
	}
	
	public void Insert(ArrayList<Model_SettingPoo_DB> listIPoo) {
		// Appends without deleting, so repeated calls add duplicate rows, all committed together
		// per call.
		sqldb.beginTransaction();
		for (Model_SettingPoo_DB md_sp : listIPoo) {
			ContentValues val = getContentValues(md_sp);
			sqldb.insert(TableName, null, val);
		}
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public void Insert(Model_SettingPoo_DB md_sp) {
		// Clearing and inserting are one transaction, leaving md_sp as the table's single row.
		sqldb.beginTransaction();
		deleteAll();
		ContentValues val = getContentValues(md_sp);
		sqldb.insert(TableName, null, val);
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	// SettingPooId, IsTrack, TrackNumber
	//---------------------------------------------------------
	public static final String SETTINGPOOID = "SettingPooId";
	public static final String ISTRACK 		= "IsTrack";
	public static final String TRACKNUMBER	= "TrackNumber";
	public Model_SettingPoo_DB GetModel(Cursor cur) {
		Model_SettingPoo_DB md_sp = new Model_SettingPoo_DB();
		md_sp.SettingPooId = cur.getInt(cur.getColumnIndex(SETTINGPOOID));
		md_sp.IsTrack 	   = cur.getInt(cur.getColumnIndex(ISTRACK));
		md_sp.TrackNumber  = cur.getInt(cur.getColumnIndex(TRACKNUMBER));
		return md_sp;
	}
	public ContentValues getContentValues(Model_SettingPoo_DB md_sp) {
		// TrackNumber is stored as given, with no default for 0, and the id is left to the table
		// on insert.
		ContentValues val = new ContentValues();
		val.put(ISTRACK	    , md_sp.IsTrack);
		val.put(TRACKNUMBER , md_sp.TrackNumber);
		return val;
	}

	public int deleteAll() {
		// A null where clause clears the table and returns the number of rows removed.
		return sqldb.delete(TableName, null, null);
	}
}
