/*
 * Reads and writes rows of the GenericDB table through the SQLiteDatabase held by the application
 * object, so every instance works on that one database. Rows map to Model_GenericDB objects:
 * GetModel turns the current cursor row into a model, and getContentValues turns a model back into
 * column values for Insert. Each SelectAll variant builds a query, walks the cursor from the first
 * row to the last, closes it, and returns null rather than an empty list when nothing matches.
 * createDbModelInstance only fills a model in memory, and nothing is stored until that model is
 * passed to Insert.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_GenericDB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_GenericDB 
{
	public static String TAG = "GenericDB";
	
	private SQLiteDatabase sqlDb;
	
	/**
	 * Column names below must match the table schema, because GetModel looks up each column by
	 * name.
	 */
	public static final String TABLE_NAME = "GenericDB";	
	public static final String ID = "ID";
	public static final String LOG_TYPE_ID = "LogTypeId";
	public static final String LOG_ITEM_NAME = "LogItemName";       
	public static final String LOG_CATEGORY_TYPE_ID = "LogCategoryTypeId";
	public static final String LOG_CATEGORY_DISPLAY_NAME = "LogCategoryDisplayName";

	
	/**
	 * The application context must be a DorsaRexApp, otherwise the cast throws
	 * ClassCastException.
	 */
	public Tbl_GenericDB(Context context)
	{
		sqlDb = ((DorsaRexApp)context.getApplicationContext()).sqLiteDatabase;
	}
	
	/**
	 * ID is left at the model's default, since the row id is only read back by GetModel and never
	 * written by getContentValues.
	 */
	public Model_GenericDB createDbModelInstance(int LogTypeId, String LogItemName, int LogCategoryTypeId,
	    	 															String LogCategoryDisplayName)
	{
		Model_GenericDB modelObj = new Model_GenericDB();
		modelObj.LogTypeId = LogTypeId;
		modelObj.LogItemName = LogItemName;
		modelObj.LogCategoryTypeId = LogCategoryTypeId;
		modelObj.LogCategoryDisplayName = LogCategoryDisplayName;
		
		return modelObj;
	}
	
	public ArrayList<Model_GenericDB> SelectAll(int logTypeId, int catId)
    {
		// Integers are concatenated straight into the SQL; for logTypeId 3 and catId 5 the final
		// text is "Select * from GenericDB where LogTypeId=3  and LogCategoryTypeId = 5 order by
		// LogItemName".
		String sql = "Select * from " + TABLE_NAME + " where LogTypeId="+logTypeId+" ";
		
		// A catId of 0 means no category filter, so every item of the log type is returned.
		if(catId!=0)
			sql += " and LogCategoryTypeId = " + catId;
		
		sql += " order by LogItemName";
		
		// Stays null unless the cursor has at least one row, so callers must check for null
		// instead of an empty list.
		ArrayList<Model_GenericDB> GenericDBList = null;
		
		KcsLog.i(TAG, sql);
		
		Cursor cursor = sqlDb.rawQuery(sql, null);
		
		if (cursor != null && cursor.moveToFirst()) 
		{  
			GenericDBList = new ArrayList<Model_GenericDB>();
			
			do 
			{
				Model_GenericDB GenericDBModel = GetModel(cursor);
				GenericDBList.add(GenericDBModel);
				
			} while (cursor.moveToNext());
			
		}
		
		// The cursor is closed on both paths, after its rows have been copied into models that no
		// longer depend on it.
		if (cursor != null)
			cursor.close();
		
        return GenericDBList;
    }
	
	public ArrayList<Model_GenericDB> SelectAll(int logTypeId, String categoryDisplayName)
    {
		String sql = "Select * from " + TABLE_NAME + " where LogTypeId="+logTypeId+" ";
		String[] args = null;
		
		// A null or empty name skips the filter, and args stays null so rawQuery gets no bindings.
		if(!TextUtils.isEmpty(categoryDisplayName))
		{
			// bound as an argument so quotes in the name cannot alter the query
			sql += " and LogCategoryDisplayName = ?";
			args = new String[] { categoryDisplayName };
		}
		
		sql += " order by LogItemName";
		
		ArrayList<Model_GenericDB> GenericDBList = null;
		
		KcsLog.i(TAG, sql);

		Cursor cursor = sqlDb.rawQuery(sql, args);
		
		if (cursor != null && cursor.moveToFirst()) 
		{  
			GenericDBList = new ArrayList<Model_GenericDB>();
			
			do 
			{
				Model_GenericDB GenericDBModel = GetModel(cursor);
				GenericDBList.add(GenericDBModel);
				
			} while (cursor.moveToNext());
			
		}
		
		if (cursor != null)
			cursor.close();
		
        return GenericDBList;
    }
	
	public ArrayList<Model_GenericDB> SelectAll()
    {
		// There is no filter or order by, so rows come back in whatever order SQLite returns them.
		String sql ="Select * from " + TABLE_NAME;
		
		ArrayList<Model_GenericDB> GenericDBList = null;
		
		KcsLog.i(TAG, sql);
		
		Cursor cursor = sqlDb.rawQuery(sql, null);
		
		if (cursor != null && cursor.moveToFirst()) 
		{  
			GenericDBList = new ArrayList<Model_GenericDB>();
			
			do 
			{
				Model_GenericDB GenericDBModel = GetModel(cursor);
				GenericDBList.add(GenericDBModel);
				
			} while (cursor.moveToNext());
			
		}
		
		if (cursor != null)
			cursor.close();
		
        return GenericDBList;
    }
	
	public int Insert(Model_GenericDB GenericDBModel)
    {
		sqlDb.beginTransaction();
        ContentValues records = getContentValues(GenericDBModel);
        // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be inserted,
        // and the long is narrowed to int here.
        int itemId = (int) sqlDb.insert(TABLE_NAME, null, records);
        sqlDb.setTransactionSuccessful();
        sqlDb.endTransaction();
        
        return itemId;
    }
	
	private Model_GenericDB GetModel(Cursor cursor)
    {
		Model_GenericDB GenericDBModel = new Model_GenericDB();
		
		GenericDBModel.ID = cursor.getInt(cursor.getColumnIndex(ID));
		GenericDBModel.LogTypeId = cursor.getInt(cursor.getColumnIndex(LOG_TYPE_ID));
		GenericDBModel.LogItemName = cursor.getString(cursor.getColumnIndex(LOG_ITEM_NAME));
		GenericDBModel.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOG_CATEGORY_TYPE_ID));
		GenericDBModel.LogCategoryDisplayName = cursor.getString(cursor.getColumnIndex(LOG_CATEGORY_DISPLAY_NAME));
		
        return GenericDBModel;
    }
	
	private ContentValues getContentValues(Model_GenericDB GenericDBModel)
    {
        ContentValues cv = new ContentValues();
        
        cv.put(LOG_TYPE_ID, GenericDBModel.LogTypeId);
        cv.put(LOG_ITEM_NAME, GenericDBModel.LogItemName);
        cv.put(LOG_CATEGORY_TYPE_ID, GenericDBModel.LogCategoryTypeId);
        cv.put(LOG_CATEGORY_DISPLAY_NAME, GenericDBModel.LogCategoryDisplayName);

        return cv;
    }
	
	/**
	 * Removes every row without a transaction and returns the count that delete reports.
	 */
	public int deleteAll()
	{
		return sqlDb.delete(TABLE_NAME, null, null);
	}
}
