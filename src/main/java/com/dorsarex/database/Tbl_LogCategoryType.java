/*
 * Reads and writes the LogCategoryType table, whose rows tie a category to a log type and carry a
 * display name, a sequence and a sub-category id. The list queries filter by log type, or by log
 * type plus sub-category, and turn each row into a model through GetModel. The single-value
 * lookups return an id or a display name. Insert and deleteAll do the bulk load and the clear,
 * with all inserts in one transaction. Every instance uses the database handle taken from the
 * application object in the constructor.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.List;

public class Tbl_LogCategoryType {
	
	public final static String TableName = "LogCategoryType";
	SQLiteDatabase sqldb;
	
	public static String TAG = "Tbl_LogCategoryType";
	
	public final static String LOGCATEGORYTYPEID = "LogCategoryTypeId";
	public final static String LOGTYPEID = "LogTypeId";
	public final static String LOGCATEGORYID = "LogCategoryId";
	public final static String LOGCATEGORYDISPLAYNAME = "LogCategoryDisplayName";
	public final static String LOGCATEGORYSEQUENCE = "LogCategorySequence";
	/**
	 * Used only to filter and order queries: GetModel does not read it and getContentValues does
	 * not write it, so rows added by Insert get no sub-category from the model.
	 */
	public final static String LOGSUBCATEGORYID = "LogSubCategoryId";
	
	public Tbl_LogCategoryType(Context mContext) {
		this.sqldb = ((DorsaRexApp)mContext.getApplicationContext()).sqLiteDatabase;
	}
	
	/**
	 * Returns null, not an empty list, when the table has no rows; the same holds for the two
	 * filtered list queries below.
	 */
	public ArrayList<Model_LogCategoryType_DB> SelectAll() {
		
		final String sql = "Select * from "+ TableName;
		ArrayList<Model_LogCategoryType_DB> arrCatType = null;
		Model_LogCategoryType_DB categoryType;
		
		KcsLog.i(TAG, sql);
		
		Cursor cursor = this.sqldb.rawQuery(sql, null);
		
		if (cursor != null && cursor.moveToFirst()) {
			arrCatType = new ArrayList<Model_LogCategoryType_DB>();
			do{
				categoryType =  GetModel(cursor);
				arrCatType.add(categoryType);
			}while(cursor.moveToNext());	
		}
		if (cursor != null) cursor.close();
		return arrCatType;
	}
	
	/**
	 * The id is concatenated into the SQL. For CV.LOG_TYPE_EXERCISE, LOG_TYPE_LIFE and
	 * LOG_TYPE_SLEEP it is compared unquoted and no ORDER BY is added. For any other id n the text
	 * becomes "... where LogTypeId='n' order by LogSubCategoryId,LogCategorySequence", so rows
	 * come back grouped by sub-category and, within one sub-category, by sequence.
	 */
	public List<Model_LogCategoryType_DB> getLogCategoryByLogType(int LogTypeId){
		
		List<Model_LogCategoryType_DB> arrCatType = null;
		Model_LogCategoryType_DB categoryType;

		String sql="";
		Cursor cursor = null;

		// log types 4, 5 and 6 are listed unordered
		if(LogTypeId == CV.LOG_TYPE_EXERCISE 
				|| LogTypeId == CV.LOG_TYPE_LIFE 
				|| LogTypeId == CV.LOG_TYPE_SLEEP) {
			sql = "Select * from "+ TableName + " where " + LOGTYPEID + "=" + LogTypeId;
		}else{
			sql = "Select * from "+ TableName + " where " + LOGTYPEID + "='" + LogTypeId + "' "
					+ "order by " + LOGSUBCATEGORYID + "," + LOGCATEGORYSEQUENCE;
		}

		KcsLog.i(TAG, sql);
		cursor = this.sqldb.rawQuery(sql, null);

		if (cursor != null && cursor.moveToFirst()) {
			arrCatType = new ArrayList<Model_LogCategoryType_DB>();
			do{
				categoryType =  GetModel(cursor);
				arrCatType.add(categoryType);
			}while(cursor.moveToNext());	
		}
		if (cursor != null) cursor.close();

		return arrCatType;

	}
	
	/**
	 * Both ids are quoted into the SQL, so (3, 1) gives "... where LogTypeId='3' and
	 * LogSubCategoryId ='1'"; no ORDER BY is applied.
	 */
	public List<Model_LogCategoryType_DB> getLogCategoryByLogTypeAndSubCategoryType(int LogTypeId, int subCategoryType){
		
		List<Model_LogCategoryType_DB> arrCatType = null;
		Model_LogCategoryType_DB categoryType;

		String sql="";
		Cursor cursor = null;

		sql = "Select * from "+ TableName + " where " + LOGTYPEID + "='" + LogTypeId + "' and " + LOGSUBCATEGORYID +" ='"+ subCategoryType +"'";
		
		KcsLog.i(TAG, sql);
		cursor = this.sqldb.rawQuery(sql, null);

		if (cursor != null && cursor.moveToFirst()) {
			arrCatType = new ArrayList<Model_LogCategoryType_DB>();
			do{
				categoryType =  GetModel(cursor);
				arrCatType.add(categoryType);
			}while(cursor.moveToNext());	
		}
		if (cursor != null) cursor.close();

		return arrCatType;

	}
	
	/**
	 * All rows go in under one transaction, committed once after the loop.
	 */
	public void Insert(ArrayList<Model_LogCategoryType_DB> arrdata) {
		
		ContentValues content;
		
		this.sqldb.beginTransaction();
		
		for (Model_LogCategoryType_DB LogCategoryType_DB : arrdata) {
			
			content = getContentValues(LogCategoryType_DB);
			
			this.sqldb.insert(TableName, null, content);
		}
		
		this.sqldb.setTransactionSuccessful();
		this.sqldb.endTransaction();
	}
	
	public Model_LogCategoryType_DB GetModel(Cursor cursor) {
		
		Model_LogCategoryType_DB model = new Model_LogCategoryType_DB();
		
		model.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
		model.LogTypeId = cursor.getInt(cursor.getColumnIndex(LOGTYPEID));
		model.LogCategoryId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYID));
		model.LogCategoryDisplayName = cursor.getString(cursor.getColumnIndex(LOGCATEGORYDISPLAYNAME));
		model.LogCategorySequence = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYSEQUENCE));
		
		return model;
	}
	
	public ContentValues getContentValues(Model_LogCategoryType_DB model) {
		
		ContentValues content = new ContentValues();
		
		content.put(LOGCATEGORYTYPEID, model.LogCategoryTypeId);
		content.put(LOGTYPEID, model.LogTypeId);
		content.put(LOGCATEGORYID, model.LogCategoryId);
		content.put(LOGCATEGORYDISPLAYNAME, model.LogCategoryDisplayName);
		content.put(LOGCATEGORYSEQUENCE, model.LogCategorySequence);
		
		return content;
	}

	public int deleteAll() {
		
		return this.sqldb.delete(TableName,null,null);
		
	}
	
	/**
	 * The three values are bound to the placeholders in the order name, log type, sub-category.
	 * Only the first matching row is used: its id is read as a double and truncated to int. The
	 * method returns 0 when nothing matches, so a caller cannot tell a missing row from a stored
	 * id of 0.
	 */
	public int getCategoryId(String CategoryName, String logTypeId, String SubCategory_ID){
		
		CategoryName = CategoryName.replaceAll("'","\\'");
		SubCategory_ID=SubCategory_ID.replaceAll("'","\\'");
		
		String slect= "SELECT "+ LOGCATEGORYTYPEID +" from " + TableName + " where " + LOGCATEGORYDISPLAYNAME + " = ? AND "+ LOGTYPEID +" = ? AND " + LOGSUBCATEGORYID +" = ?";  
		KcsLog.i(TAG, slect);
		Cursor c=this.sqldb.rawQuery(slect,new String[]{CategoryName, logTypeId, SubCategory_ID});
		
		 //verifying if there are any data in the cursor
	       if(c!=null && c.moveToFirst()){
	           //extracting the only data from the cursor received
	           //  return the corresponding Table ID
	           int id = (int) c.getDouble(0);
	           c.close();
	           return id;
	       }
	       if(c!=null) c.close();
	       //no matching row: return 0
	       return 0;
	}
	
    /**
     * Matches on display name alone, so if several rows share the name, the first row SQLite
     * returns decides the id; 0 when none match.
     */
    public int getLogCategoryTypeIdByCategoryName(String csvTempItemCategory){

        int LogCategoryTypeId=0;
        String query = "SELECT "+ LOGCATEGORYTYPEID +" from " + TableName + " where " + LOGCATEGORYDISPLAYNAME + " = ?";

        KcsLog.i(TAG, query);
        Cursor c=this.sqldb.rawQuery(query, new String[]{csvTempItemCategory});

        if(c!=null && c.moveToFirst()){
            //extracting the only data from the cursor received
            //  return the corresponding Table ID
            LogCategoryTypeId = (int) c.getDouble(0);
        }
        if(c!=null) c.close();
        return LogCategoryTypeId;

    }

    /**
     * Returns an empty string, not null, when no row has this id; the id is quoted into the SQL.
     */
    public String getCategoryNameByCategoryId(int categoryTypeId)
    {
        String LogCategoryName="";
        String query = "SELECT "+ LOGCATEGORYDISPLAYNAME +" from " + TableName + " where " + LOGCATEGORYTYPEID + " = '" + categoryTypeId + "'";

        KcsLog.i(TAG, query);
        Cursor c=this.sqldb.rawQuery(query, null);

        if(c!=null && c.moveToFirst()){
            LogCategoryName = c.getString(0);
        }
        if(c!=null) c.close();
        return LogCategoryName;
    }
}
