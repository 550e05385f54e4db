/*
 * Maps rows of the LogCategory table to Model_LogCategory_DB objects and back. SelectAll reads
 * every row and builds each model through GetModel, while Insert turns each model into column
 * values through getContentValues and writes the whole list inside one transaction. deleteAll
 * empties the table. The database handle is read from the application object once, in the
 * constructor, so it has to be set there before any instance is created.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_LogCategory_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Reads and writes the LogCategory table through the single SQLiteDatabase held by DorsaRexApp.
 */
public class Tbl_LogCategory {
	
	public final static String TableName = "LogCategory";
	SQLiteDatabase sqldb;
	
	public static String TAG = "Tbl_LogCategory";
	
	public final static String LOGCATEGORYID = "LogCategoryId";
	public final static String VITALITYLOGCATEGORYNAME = "DorsaRexCategoryName";
	
	public Tbl_LogCategory(Context mContext) {
		// The cast throws ClassCastException if the application context is not a DorsaRexApp.
		this.sqldb = ((DorsaRexApp)mContext.getApplicationContext()).sqLiteDatabase;
	}
	
	public ArrayList<Model_LogCategory_DB> SelectAll() {
		
		final String sql = "Select * from "+ TableName;
		// Stays null when the query yields no rows, so callers get null rather than an empty list
		// for an empty table.
		ArrayList<Model_LogCategory_DB> arrcategory = null;
		Model_LogCategory_DB category;
		
		KcsLog.i(TAG, sql);
		
		Cursor cursor = this.sqldb.rawQuery(sql, null);
		
		if (cursor != null && cursor.moveToFirst()) {
			arrcategory = new ArrayList<Model_LogCategory_DB>();
			do{
				category =  GetModel(cursor);
				arrcategory.add(category);
			}while(cursor.moveToNext());	
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrcategory;
	}
	
	/**
	 * SQLiteDatabase.insert returns -1 instead of throwing when a row fails, so a rejected row is
	 * skipped and the rest still commit.
	 */
	public void Insert(ArrayList<Model_LogCategory_DB> arrdata) {
		
		ContentValues content;
		
		this.sqldb.beginTransaction();
		
		for (Model_LogCategory_DB model : arrdata) {
			
			content = getContentValues(model);
			
			this.sqldb.insert(TableName, null, content);
		}
		
		this.sqldb.setTransactionSuccessful();
		this.sqldb.endTransaction();
	}
	
	/**
	 * Columns are looked up by name, so the column order produced by Select * does not matter.
	 */
	public Model_LogCategory_DB GetModel(Cursor cursor) {
		
		Model_LogCategory_DB model = new Model_LogCategory_DB();
		
		model.LogCategoryId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYID));
		model.DorsaRexCategoryName = cursor.getString(cursor.getColumnIndex(VITALITYLOGCATEGORYNAME));
		
		return model;
	}
	
	public ContentValues getContentValues(Model_LogCategory_DB model) {
		
		ContentValues content = new ContentValues();
		
		content.put(LOGCATEGORYID, model.LogCategoryId);
		content.put(VITALITYLOGCATEGORYNAME, model.DorsaRexCategoryName);
		
		return content;
	}

	public int deleteAll() {
		
		return this.sqldb.delete(TableName,null,null);
		
	}
}
