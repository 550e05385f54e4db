/*
 * Keeps the LifeItem table, which links local log and item ids to server ids, through the
 * application's shared SQLiteDatabase. GetModel and getContentValues convert between cursor rows,
 * Model_LifeItem_DB objects and column values. SelectAll reads every row and returns null when the
 * table is empty. Rows can be removed for one server log id or all at once.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_LifeItem_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_LifeItem 
{
	public static String TAG = "Tbl_LifeItem";
	
	SQLiteDatabase sqldb;
	
	public static final String TableName = "LifeItem";	
	public static final String LIFEITEMID = "LifeItemId";
	public static final String LIFELOGID = "LifeLogId";
	public static final String SERVERITEMID = "ServerItemId";  
	public static final String SERVERLOGID = "ServerLogId";

	public Tbl_LifeItem(Context context)
	{
		sqldb = ((DorsaRexApp)context.getApplicationContext()).sqLiteDatabase;
	}

	public ArrayList<Model_LifeItem_DB> SelectAll()
    {
		String sql ="Select * from " + TableName;
		
		ArrayList<Model_LifeItem_DB> LifeItemList = null;
		
		KcsLog.i(TAG, sql);
		
		Cursor cursor = sqldb.rawQuery(sql, null);

		if (cursor != null && cursor.moveToFirst()) 
		{  
			LifeItemList = new ArrayList<Model_LifeItem_DB>();
			
			do 
			{
				Model_LifeItem_DB LifeItemModel = GetModel(cursor);
				LifeItemList.add(LifeItemModel);
	        	
			} while (cursor.moveToNext());
			
		}

		if (cursor != null)
			cursor.close();
		
        return LifeItemList;
    }

	/**
	 * Unlike Tbl_GenericDB.Insert, this discards the row id returned by insert.
	 */
	public void Insert(Model_LifeItem_DB LifeItemModel)
    {
		sqldb.beginTransaction();

        ContentValues records = getContentValues(LifeItemModel);
        sqldb.insert(TableName, null, records);
        
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();	        
    }
	
	/**
	 * Columns are found by name, so the column order of the table does not matter here.
	 */
	public Model_LifeItem_DB GetModel(Cursor cursor)
    {
		Model_LifeItem_DB LifeItemModel = new Model_LifeItem_DB();

		LifeItemModel.LifeItemId = cursor.getInt(cursor.getColumnIndex(LIFEITEMID));
		LifeItemModel.LifeLogId = cursor.getInt(cursor.getColumnIndex(LIFELOGID));
		LifeItemModel.ServerLogId = cursor.getInt(cursor.getColumnIndex(SERVERLOGID));
		LifeItemModel.ServerItemId = cursor.getInt(cursor.getColumnIndex(SERVERITEMID));
		
        return LifeItemModel;
    }
	
	/**
	 * LifeItemId is not written, so an inserted row never takes it from the model, although
	 * GetModel still reads it back.
	 */
	public ContentValues getContentValues(Model_LifeItem_DB LifeItemModel)
    {
        ContentValues cv = new ContentValues();

        cv.put(LIFELOGID, LifeItemModel.LifeLogId);
        cv.put(SERVERLOGID, LifeItemModel.ServerLogId);
        cv.put(SERVERITEMID, LifeItemModel.ServerItemId);

        return cv;
    }
	
	public int deleteItemsByServerLogId(int serverLogId) 
	{
		sqldb.beginTransaction();
		int rowsDeleted; 
		// The id is bound as a string argument; for serverLogId 42 this deletes every row whose
		// ServerLogId is 42 and returns how many were removed, or 0 if none matched.
		rowsDeleted = sqldb.delete(TableName, SERVERLOGID + " = ?", new String[] { String.valueOf(serverLogId) });
		sqldb.setTransactionSuccessful(); 
		sqldb.endTransaction();
		
        return rowsDeleted; 
	}

	public int deleteAll() 
	{
		return sqldb.delete(TableName, null, null);
	}
}
