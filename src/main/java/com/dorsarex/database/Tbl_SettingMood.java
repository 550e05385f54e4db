/*
 * Maps SettingMood rows, made of IsTrack, TrackNumber and five Track columns, to
 * Model_SettingMood_DB objects and back. SelectAll reads each row with GetModel, the list Insert
 * appends rows in one transaction, and the single Insert clears the table with deleteAll and
 * writes one row in that transaction. Unlike the other columns, no id column is read or written.
 * The constructor takes the database handle from the application object, and all other methods
 * depend on it.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the SettingMood table through the database held by DorsaRexApp.
 */
public class Tbl_SettingMood {
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SettingMood";
	// Table Name
    public static final String TableName = "SettingMood";
    
	public Tbl_SettingMood(Context context) {
		// With a null context the constructor returns before reading the handle, leaving sqldb
		// null. SelectAll, both Insert methods and deleteAll all use sqldb, so they need an
		// instance built from a non-null context.
		if( context == null )
			return;
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_SettingMood_DB> SelectAll() {
		ArrayList<Model_SettingMood_DB> arrList = null;
		String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cur = sqldb.rawQuery(query, null);
		// An empty table leaves arrList null, and SelectAll returns that null.
		if (cur != null && cur.moveToFirst()) {
			arrList = new ArrayList<Model_SettingMood_DB>();
			do {
				arrList.add(GetModel(cur));
			} while (cur.moveToNext());
		}
		if (cur != null)
			cur.close();
		return arrList;
	}
	
	public void Insert(ArrayList<Model_SettingMood_DB> listIMood) {
		// Rows are appended to the current contents, and every insert is inside one transaction.
		sqldb.beginTransaction();
		for (Model_SettingMood_DB md_sm : listIMood) {
			ContentValues val = getContentValues(md_sm);
			sqldb.insert(TableName, null, val);
		}
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public void Insert(Model_SettingMood_DB md_sm) {
		// deleteAll shares this transaction with the insert, so md_sm ends up as the only row.
		sqldb.beginTransaction();
		deleteAll();
		ContentValues val = getContentValues(md_sm);
		
		sqldb.insert(TableName, null, val);
		sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
	}
	
	public static final String TRACKNUMBER 	= "TrackNumber";
	public static final String IS_TRACK 		= "IsTrack";
	public static final String TRACK_HAPPINESS 	= "TrackHappiness";
	public static final String TRACK_PRODUCTIVITY 	= "TrackProductivity";
	public static final String TRACK_ENERGY 	= "TrackEnergy";
	public static final String TRACK_SEX_DRIVE 	= "TrackSexDrive";
	public static final String TRACK_STRESS 	= "TrackStress";
	/**
	 * Each field is read with getInt by column name. The model's id is not filled, because no id
	 * column is read.
	 */
	public Model_SettingMood_DB GetModel(Cursor cur) {
		Model_SettingMood_DB md_sm = new Model_SettingMood_DB();
		md_sm.isTrack    		  		 = cur.getInt(cur.getColumnIndex(IS_TRACK));
		md_sm.trackNumber   	  		 = cur.getInt(cur.getColumnIndex(TRACKNUMBER));
		md_sm.trackHappiness   	   		 = cur.getInt(cur.getColumnIndex(TRACK_HAPPINESS));
		md_sm.trackProductivity   		 = cur.getInt(cur.getColumnIndex(TRACK_PRODUCTIVITY));
		md_sm.trackEnergy 				 = cur.getInt(cur.getColumnIndex(TRACK_ENERGY));
		md_sm.trackSexDrive   			 = cur.getInt(cur.getColumnIndex(TRACK_SEX_DRIVE));
		md_sm.trackStress		 		 = cur.getInt(cur.getColumnIndex(TRACK_STRESS));
		return md_sm;
	}
	public ContentValues getContentValues(Model_SettingMood_DB md_sm) {
		// Every column that GetModel reads is written here, so a model read and then reinserted
		// keeps all seven values.
		ContentValues val = new ContentValues();
		val.put(TRACKNUMBER, md_sm.trackNumber);
		val.put(IS_TRACK   , md_sm.isTrack);
		val.put(TRACK_HAPPINESS   		 , md_sm.trackHappiness);
		val.put(TRACK_PRODUCTIVITY	 	 , md_sm.trackProductivity);
		val.put(TRACK_ENERGY	    	 , md_sm.trackEnergy);
		val.put(TRACK_SEX_DRIVE			 , md_sm.trackSexDrive);
		val.put(TRACK_STRESS			 , md_sm.trackStress);
		return val;
	}

	public int deleteAll() {
		// The where clause is null, so every row goes; the return value is the number of rows
		// deleted.
		return sqldb.delete(TableName, null, null);
	}
}
