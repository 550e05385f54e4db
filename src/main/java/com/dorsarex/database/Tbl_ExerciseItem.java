/*
 * Reads and writes the ExerciseItem table on the app-wide SQLite connection, mapping rows to
 * Model_ExerciseItem_DB through GetModel and getContentValues. Insert adds rows without removing
 * earlier ones, so one server log can hold several exercise items. deleteItemsByServerLogId
 * removes all of them in one delete.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_ExerciseItem_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_ExerciseItem {

	public static String TAG = "Tbl_ExerciseItem";
	
	SQLiteDatabase sqldb;
	
	public static final String TableName = "ExerciseItem";
	public static final String EXERCISEITEMID = "ExerciseItemId";
	public static final String EXERCISELOGID = "ExerciseLogId";
	public static final String SERVERLOGID = "ServerLogId";
	public static final String SERVERITEMID = "ServerItemId";
	
	
	public Tbl_ExerciseItem(Context context) {
		super();
		// The application object must be a DorsaRexApp or the cast throws; all instances share its
		// open database.
		sqldb = ((DorsaRexApp)(context).getApplicationContext()).sqLiteDatabase;
	}


	/**
	 * Returns null, not an empty list, when the table has no rows.
	 */
	public ArrayList<Model_ExerciseItem_DB> SelectAll()
	{
		ArrayList<Model_ExerciseItem_DB> lst = null;
		
		String Selectz = "Select * from " + TableName;
		KcsLog.i(TAG, Selectz);
		
		Cursor Csr = sqldb.rawQuery(Selectz, null);
		if(Csr != null && Csr.moveToFirst())
		{
			lst = new ArrayList<Model_ExerciseItem_DB>();
			
			do
			{
				Model_ExerciseItem_DB model = GetModel(Csr);
				lst.add(model);
			}while(Csr.moveToNext()); 
		}
		if(Csr != null)
		{
			Csr.close();
		}
		return lst;
	}
	
	/**
	 * Unlike the drink table's Insert, no earlier rows for the server log are deleted first, and
	 * the new row id is discarded.
	 */
	public void Insert(Model_ExerciseItem_DB model)
	{
		sqldb.beginTransaction();
		ContentValues cv = getContentValues(model);
		sqldb.insert(TableName, null, cv);
		
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		
	}
	
	public Model_ExerciseItem_DB GetModel(Cursor Csr)
	{
		Model_ExerciseItem_DB model = new Model_ExerciseItem_DB();
		model.ExerciseItemId = Csr.getInt(Csr.getColumnIndex(EXERCISEITEMID));
		model.ExerciseLogId = Csr.getInt(Csr.getColumnIndex(EXERCISELOGID));
		model.ServerLogId = Csr.getInt(Csr.getColumnIndex(SERVERLOGID));
		model.ServerItemId = Csr.getInt(Csr.getColumnIndex(SERVERITEMID));
		return model;
	}
	
	/**
	 * ExerciseItemId is not written.
	 */
	public ContentValues getContentValues(Model_ExerciseItem_DB model)
	{
		ContentValues cv = new ContentValues();
		cv.put(EXERCISELOGID, model.ExerciseLogId);
		cv.put(SERVERLOGID, model.ServerLogId);
		cv.put(SERVERITEMID, model.ServerItemId);
		return cv;
	}
	
	public int deleteAll()
	{	
		return sqldb.delete(TableName, null, null);
	
	}
	
	/***
     * Deletes the exercise item rows of a server log id
     * @param serverlogId server log id whose rows are deleted
     * @return number of rows affected
     */
    

    public int deleteItemsByServerLogId(int serverlogId)
    {

            // The delete runs in its own transaction and returns the number of rows removed, 0
            // when the log had no items.
            sqldb.beginTransaction();
            int nrowAffected = sqldb.delete(TableName, SERVERLOGID + " = ?",
                    new String[]{String.valueOf(serverlogId)});
            sqldb.setTransactionSuccessful();
            sqldb.endTransaction();
          return nrowAffected;
    }
}
