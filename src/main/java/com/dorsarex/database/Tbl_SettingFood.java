/*
 * Converts SettingFood rows to Model_SettingFood_DB objects and back. GetModel reads three integer
 * columns and the float FoodHealth from the current cursor row, and getContentValues writes every
 * column but the id. SelectAll returns the whole table via GetModel, the list Insert appends rows
 * in one transaction, and the single Insert clears the table with deleteAll before writing its one
 * row. The database handle comes from the application object at construction.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingFood table through the database held by DorsaRexApp.
 */
public class Tbl_SettingFood {
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SettingFood";
	// Table Name
    public static final String TableName = "SettingFood";
    
	public Tbl_SettingFood(Context context) {
		// Stores the handle already held by the DorsaRexApp application object rather than opening
		// a database.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_SettingFood_DB> SelectAll() {
		ArrayList<Model_SettingFood_DB> arrList = null;
		String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cur = sqldb.rawQuery(query, null);
		// An empty table leaves arrList null, and that null is what the method returns.
		if (cur != null && cur.moveToFirst()) {
			arrList = new ArrayList<Model_SettingFood_DB>();
			do {
				arrList.add(GetModel(cur));
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		return arrList;
	}
	
	public void Insert(ArrayList<Model_SettingFood_DB> listIFood) {
		// Appends every model in one transaction; existing rows are kept.
		sqldb.beginTransaction();
		for (Model_SettingFood_DB md_sf : listIFood) {
			ContentValues val = getContentValues(md_sf);
			sqldb.insert(TableName, null, val);
		}
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public void Insert(Model_SettingFood_DB md_sf) {
		// deleteAll runs inside the transaction, so after the commit the table holds only md_sf.
		sqldb.beginTransaction();
		deleteAll();
		ContentValues val = getContentValues(md_sf);
		sqldb.insert(TableName, null, val);
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	// SettingFoodId, IsTrack, TrackNumber, FoodHealth
	//---------------------------------------------------------
	public static final String SETTINGFOODID = "SettingFoodId";
	public static final String ISTRACK 		 = "IsTrack";
	public static final String TRACKNUMBER   = "TrackNumber";
	public static final String FOODHEALTH    = "FoodHealth";
	public Model_SettingFood_DB GetModel(Cursor cur) {
		Model_SettingFood_DB md_sf = new Model_SettingFood_DB();
		md_sf.SettingFoodId = cur.getInt(cur.getColumnIndex(SETTINGFOODID));
		md_sf.IsTrack 		= cur.getInt(cur.getColumnIndex(ISTRACK));
		md_sf.TrackNumber 	= cur.getInt(cur.getColumnIndex(TRACKNUMBER));
		// FoodHealth is the only column read as a float; the others are read with getInt.
		md_sf.FoodHealth 	= cur.getFloat(cur.getColumnIndex(FOODHEALTH));
		return md_sf;
	}
	public ContentValues getContentValues(Model_SettingFood_DB md_sf) {
		// SettingFoodId is not put, so inserted rows take their id from the table definition.
		ContentValues val = new ContentValues();
		val.put(ISTRACK	     , md_sf.IsTrack);
		val.put(TRACKNUMBER	 , md_sf.TrackNumber);
		val.put(FOODHEALTH   , md_sf.FoodHealth);
		return val;
	}
	
	public int deleteAll() {
		return sqldb.delete(TableName, null, null);
	}
}
