/*
 * Moves SettingLifeStyle rows to Model_SettingLifeStyle_DB objects and back. GetModel reads two
 * integer columns and three text columns from the current cursor row, and getContentValues writes
 * all of them except the id, replacing a zero track number on the way in. SelectAll gathers every
 * row through GetModel, the list Insert appends inside one transaction, and the single Insert
 * calls deleteAll in its transaction so one row replaces the table. The database handle is the one
 * held by the application object.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingLifeStyle_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingLifeStyle table through the database held by DorsaRexApp.
 */
public class Tbl_SettingLifeStyle {
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SettingLifeStyle";
	// Table Name
    public static final String TableName = "SettingLifeStyle";
    
	public Tbl_SettingLifeStyle(Context context) {
		// Takes the existing handle from the DorsaRexApp application object; nothing is opened or
		// closed here.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_SettingLifeStyle_DB> SelectAll() {
		ArrayList<Model_SettingLifeStyle_DB> arrList = null;
		String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cur = sqldb.rawQuery(query, null);
		// If the cursor has no first row the list is never made, so an empty table returns null.
		if (cur != null && cur.moveToFirst()) {
			arrList = new ArrayList<Model_SettingLifeStyle_DB>();
			do {
				arrList.add(GetModel(cur));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return arrList;
	}
	
	public void Insert(ArrayList<Model_SettingLifeStyle_DB> listILifeStyle) {
		// The list is appended to the current contents, one transaction covering every insert.
		sqldb.beginTransaction();
		for (Model_SettingLifeStyle_DB md_sls : listILifeStyle) {
			ContentValues val = getContentValues(md_sls);
			sqldb.insert(TableName, null, val);
		}
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public void Insert(Model_SettingLifeStyle_DB md_sls) {
		// Deleting and inserting in one transaction leaves md_sls as the only row once committed.
		sqldb.beginTransaction();
		deleteAll();
		ContentValues val = getContentValues(md_sls);
		sqldb.insert(TableName, null, val);
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	// SettingLifeStyleId, IsTrack, DoToRelex, DoToTakeBreak, DoToFun, TrackNumber
	//---------------------------------------------------------
	public static final String SETTINGLIFESTYLEID = "SettingLifeStyleId";
	public static final String ISTRACK 			  = "IsTrack";
	public static final String DOTORELEX 	 	 = "DoToRelex";
	public static final String DOTOTAKEBREAK 	 = "DoToTakeBreak";
	public static final String DOTOFUN 	 		 = "DoToFun";
	public static final String TRACK_NUMBER	 	  = "TrackNumber";
	
	public Model_SettingLifeStyle_DB GetModel(Cursor cur) {
		Model_SettingLifeStyle_DB md_sls = new Model_SettingLifeStyle_DB();
		md_sls.SettingLifeStyleId = cur.getInt(cur.getColumnIndex(SETTINGLIFESTYLEID));
		md_sls.IsTrack 			  = cur.getInt(cur.getColumnIndex(ISTRACK));
		// The three DoTo columns are read as strings, and a SQL NULL comes back as null.
		md_sls.DoToRelex 		  = cur.getString(cur.getColumnIndex(DOTORELEX));
		md_sls.DoToTakeBreak 	  = cur.getString(cur.getColumnIndex(DOTOTAKEBREAK));
		md_sls.DoToFun 			  = cur.getString(cur.getColumnIndex(DOTOFUN));
		md_sls.TrackNumber 		  = cur.getInt(cur.getColumnIndex(TRACK_NUMBER));
		return md_sls;
	}
	/**
	 * Only 0 is replaced: TrackNumber 4 is stored as 4, and a negative value is also kept as
	 * given. Strings are put unchanged, so a null field is stored as SQL NULL. SettingLifeStyleId
	 * is left out and comes from the table on insert.
	 */
	public ContentValues getContentValues(Model_SettingLifeStyle_DB md_sls) {
		ContentValues val = new ContentValues();
		val.put(ISTRACK					, md_sls.IsTrack);
		val.put(DOTORELEX		 		, md_sls.DoToRelex);
		val.put(DOTOTAKEBREAK	 		, md_sls.DoToTakeBreak);
		val.put(DOTOFUN			 		, md_sls.DoToFun);
		// A track number of 0 is stored as the default 6
		val.put(TRACK_NUMBER			, md_sls.TrackNumber == 0 ? 6 : md_sls.TrackNumber);
		return val;
	}


	public int deleteAll() {
		// Passing no where clause removes all rows, and the count removed is returned.
		return sqldb.delete(TableName, null, null);
	}
}
