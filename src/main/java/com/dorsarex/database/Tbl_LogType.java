/*
 * Converts between LogType rows and Model_LogType_DB objects. SelectAll reads every row through
 * GetModel, Insert writes a list through getContentValues in one transaction, and deleteAll clears
 * the table. The database handle comes from the application object when the instance is
 * constructed.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_LogType_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the LogType table through the database held by DorsaRexApp.
 */
public class Tbl_LogType {
	
public final static String TableName = "LogType";
	
	SQLiteDatabase sqldb;
	
	public static String TAG = "Tbl_LogType";
	
	public final static String LOGTYPEID = "LogTypeId";
	/**
	 * Column name for the model's DorsaRexTypeName field, used both when reading and when writing.
	 */
	public final static String VITALITYLOGTYPENAME = "DorsaRexTypeName";
	
	public Tbl_LogType(Context mContext) {
		this.sqldb = ((DorsaRexApp)mContext.getApplicationContext()).sqLiteDatabase;
	}
	
	/**
	 * Returns null rather than an empty list when the table is empty; the cursor is closed either
	 * way.
	 */
	public ArrayList<Model_LogType_DB> SelectAll() {
		
		final String sql = "Select * from "+ TableName;
		ArrayList<Model_LogType_DB> arrLogType = null;
		Model_LogType_DB logType;
		
		KcsLog.i(TAG, sql);
		
		Cursor cursor = this.sqldb.rawQuery(sql, null);
		
		if (cursor != null && cursor.moveToFirst()) {
			arrLogType = new ArrayList<Model_LogType_DB>();
			do{
				logType =  GetModel(cursor);
				arrLogType.add(logType);
			}while(cursor.moveToNext());	
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrLogType;
	}
	
	/**
	 * Writes the whole list in one transaction; an empty list just opens and commits an empty
	 * transaction.
	 */
	public void Insert(ArrayList<Model_LogType_DB> arrdata) {
		
		ContentValues content;
		
		this.sqldb.beginTransaction();
		
		for (Model_LogType_DB LogType_DB : arrdata) {
			
			content = getContentValues(LogType_DB);
			
			this.sqldb.insert(TableName, null, content);
		}
		
		this.sqldb.setTransactionSuccessful();
		this.sqldb.endTransaction();
	}
	
	public Model_LogType_DB GetModel(Cursor cursor) {
		
	    Model_LogType_DB model = new Model_LogType_DB();
		
		model.LogTypeId = cursor.getInt(cursor.getColumnIndex(LOGTYPEID));
		model.DorsaRexTypeName = cursor.getString(cursor.getColumnIndex(VITALITYLOGTYPENAME));
		
		return model;
	}
	
	public ContentValues getContentValues(Model_LogType_DB model) {
		
		ContentValues content = new ContentValues();
		
		content.put(LOGTYPEID, model.LogTypeId);
		content.put(VITALITYLOGTYPENAME, model.DorsaRexTypeName);
		
		return content;
	}

	public int deleteAll() {
		
		return this.sqldb.delete(TableName,null,null);
		
	}
}
