/*
 * Reads and writes the SleepLog table of the app's shared SQLite database, and joins it with
 * MasterLog, DisruptorLog, DreamLog and LogCategoryType to build screen, validation and graph
 * data. Each reader runs a raw SQL string, walks the cursor from moveToFirst, maps rows through
 * GetModel or the private WS mappers, and closes the cursor. The list and single-entry readers run
 * one query for sleep entries, then two more per entry to fill that entry's disruptor and dream
 * lists. Writes go through getContentValues, and all methods share the one database handle taken
 * at construction.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_SleepLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.List;

public class Tbl_SleepLog
{
	/**
	 * Every method logs its SQL string under this tag before running it.
	 */
	public static String	TAG				= Tbl_SleepLog.class.getSimpleName();
	/**
	 * These column names are used both inside the SQL strings and in cursor getColumnIndex
	 * lookups, so a value must match the stored column name exactly or both uses break.
	 */
	public static final String SERVERLOGID = "ServerLogId";
	public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
	public static final String LOGDATETIME = "LogDateTime";
	public static final String LOGENDDATETIME = "LogEndDateTime";
	public static final String	TableName			= "SleepLog";
	public static final String	CATEGORYNAME		= "DisruptorStrength";
	public static final String	DISRUPTORDATETIME		= "DisruptorDateTime";
	public static final String	SERVERDISRUPTORID= "ServerDisruptorId";
	public static final String	SERVERDREAMID	= "ServerDreamId";
	public static final String	DREAMDATETIME	= "DreamDateTime";
	public static final String	DREAMCLARITY	= "DreamClearity";
	public static final String	NOTE	= "Note";
	public static final String	SLEEPQUALITY	= "SleepQuality";
	public static final String	SLEEPTYPE	= "SleepType";
	public static final String	SLEEPLOGID	= "SleepLogId";

	/**
	 * Shared handle owned by the application object; this class neither opens nor closes it.
	 */
	SQLiteDatabase sqldb;

	public Tbl_SleepLog(Context context) {
		// The application context must be a DorsaRexApp or the cast throws ClassCastException. Its
		// database field is copied once here, so it must already be set when this table object is
		// built.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}

	/**
	 * Returns null rather than an empty list when the table has no rows, so callers must check for
	 * null. Rows come from SleepLog alone, which is why GetModel can read SleepLogId here.
	 */
	public ArrayList<Model_SleepLog_DB> SelectAll() {
		ArrayList<Model_SleepLog_DB> arrlst = null;

		String selectQuery = "Select * from " + TableName;
		KcsLog.i(TAG, selectQuery);
		Cursor cursor = sqldb.rawQuery(selectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			arrlst = new ArrayList<Model_SleepLog_DB>();
			do {
				Model_SleepLog_DB model = GetModel(cursor);
				arrlst.add(model);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrlst;
	}

	/**
	 * Sums the durations of non-offline, non-deleted entries with LogTypeId 4 whose end falls on
	 * the calendar date of yesterdayDate. strftime on both sides drops any time part of the
	 * argument.
	 */
	public String[] getYesterdaySleepDataForHomeScreeen(String yesterdayDate) {
		long totalTime = 0;
		String startDateTime = null;
		String endDateTime = null;
		String formatedselectQuery = "select * from MasterLog mLog, SleepLog sLog where mLog.LogTypeId= 4" +
				" and mLog.ServerLogId = sLog.ServerLogId " +
				"and strftime('%Y-%m-%d',mLog.LogEndDateTime) = strftime('%Y-%m-%d','"+yesterdayDate+"') " +
				"and mLog.IsOffline = 0 and mLog.IsDeleted = 0 " +
				"order by mLog.LogEndDateTime DESC";
		KcsLog.i(TAG, formatedselectQuery);
		Cursor cursor = sqldb.rawQuery(formatedselectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// Overwritten on every row. Rows are sorted by end time descending, so the
				// returned start and end belong to the last row visited, the one with the earliest
				// end. Both stay null when nothing matches.
				startDateTime = cursor.getString(cursor.getColumnIndex(LOGDATETIME));
				endDateTime = cursor.getString(cursor.getColumnIndex(LOGENDDATETIME));
				long totalMin = CM.getTotalMinBetweenTwoDatesSleepHome( startDateTime,endDateTime);
				// Zero or negative durations are skipped, so an entry whose end is not after its
				// start adds nothing to the total.
				if(totalMin> 0){
					totalTime += totalMin;
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		// The sum is divided by 1000 and then by 60 using integer division. For example,
		// 27,000,000 becomes 27,000 and then 450. Any remainder is dropped, so 59,999 becomes 0.
		if (totalTime > 0) {
			totalTime = totalTime / 1000;
			totalTime = totalTime / 60; // to convert ms to minute
		}
		// Index 0 holds the start, index 1 the end, and index 2 the total as a decimal string ("0"
		// when nothing matched).
		String[] result = {startDateTime,endDateTime,totalTime+""};
		return result;
	}

	/**
	 * Get data from database for sleep screen
	 * @param startDateTime
	 * @param endDateTime
	 * @return
	 */
	public ArrayList<ModelSleepLogWS> getDataForSleepHomeScreen(String startDateTime, String endDateTime) {
		// Stays null when no sleep entry matches, so callers get null instead of an empty list.
		ArrayList<ModelSleepLogWS> arrSleepData = null;
		// The range is inclusive at both ends and compares dates only, on the MasterLog end time.
		// Offline and deleted entries are excluded, and the newest end comes first.
		String formatedselectQuery = "select * from MasterLog mLog, SleepLog sLog where mLog.LogTypeId=4" +
				" and mLog.ServerLogId = sLog.ServerLogId " +
				"and strftime('%Y-%m-%d',mLog.LogEndDateTime) between strftime('%Y-%m-%d','"+startDateTime+"') and strftime('%Y-%m-%d','"+endDateTime+"') " +
				"and mLog.IsOffline = 0 and mLog.IsDeleted = 0 " +
				"order by mLog.LogEndDateTime DESC";
		KcsLog.i(TAG, formatedselectQuery);
		Cursor cursor = sqldb.rawQuery(formatedselectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			arrSleepData = new ArrayList<>();
			do {
				ModelSleepLogWS sleepLogModel = getSleepLogModelWS(cursor);
				// Inner joins keep only disruptors whose LogCategoryTypeId exists in
				// LogCategoryType. MasterLog is pinned to the same ServerLogId, so each matching
				// disruptor yields one row.
				String formatedDisList = "SELECT *FROM DisruptorLog dl, SleepLog sLog, MasterLog mLog, LogCategoryType lct where "
						+ "sLog."+SERVERLOGID+"="+sleepLogModel.getServerLogId()+""
						+ " and "
						+ "mLog."+ SERVERLOGID +" ="+sleepLogModel.getServerLogId()+""
						+ " and dl."
						+ LOGCATEGORYTYPEID+" = "+"lct."+LOGCATEGORYTYPEID+" and dl."+ SERVERLOGID+" = sLog."+SERVERLOGID+"";
				KcsLog.i(TAG, formatedDisList);
				Cursor cursorLogDisItems = sqldb.rawQuery(formatedDisList, null);
				if (cursorLogDisItems != null && cursorLogDisItems.moveToFirst()) {
					// Java copies the reference, not the list, so items are appended to the
					// model's own list in place. The reassignment below hands back the same
					// object.
					List<ModelSleepLogWS.DisruptorList> storeDisruptorList = sleepLogModel.mDisruptorList;
					do {
						storeDisruptorList.add(getSleepLogModelDisruptorItemsWS(cursorLogDisItems, sleepLogModel));
					} while (cursorLogDisItems.moveToNext());
					sleepLogModel.mDisruptorList = storeDisruptorList;
				}
				if (cursorLogDisItems != null) {
					cursorLogDisItems.close();
				}
				// Built the same way as the disruptor query, but over DreamLog, so each dream with
				// a known category adds one DreamList item.
				String formatedDreamList = "SELECT *FROM DreamLog dl, SleepLog sLog, MasterLog mLog, LogCategoryType lct where "
						+ "sLog."+SERVERLOGID+"="+sleepLogModel.getServerLogId()+""
						+ " and "
						+ "mLog."+ SERVERLOGID +" ="+sleepLogModel.getServerLogId()+""
						+ " and dl."
						+ LOGCATEGORYTYPEID+" = "+"lct."+LOGCATEGORYTYPEID+" and dl."+ SERVERLOGID+" = sLog."+SERVERLOGID+" ";
				KcsLog.i(TAG, formatedDreamList);
				Cursor cursorLogDremItems = sqldb.rawQuery(formatedDreamList, null);
				if (cursorLogDremItems != null && cursorLogDremItems.moveToFirst()) {
					List<ModelSleepLogWS.DreamList> storeDreamList = sleepLogModel.mDreamList;
					do {
						storeDreamList.add(getSleepLogModelDreamItemsWS(cursorLogDremItems, sleepLogModel));
					} while (cursorLogDremItems.moveToNext());
					sleepLogModel.mDreamList = storeDreamList;
				}
				if (cursorLogDremItems != null) {
					cursorLogDremItems.close();
				}
				KcsLog.i(TAG, formatedDisList);
				arrSleepData.add(sleepLogModel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrSleepData;
	}

	/**
	 * Looks for other sleep entries whose end time, compared to the second, lies inside the given
	 * range. The entry with serverLogId is left out so an entry being edited is not matched
	 * against itself. Unlike the home-screen query, this one does not filter offline or deleted
	 * rows, and it orders by start time.
	 */
	public ArrayList<ModelSleepLogWS> getDataForSleepEntryValidation(String startDateTime, String endDateTime, int serverLogId) {
		ArrayList<ModelSleepLogWS> arrSleepData = null;
		String formatedselectQuery = "select * from MasterLog mLog, SleepLog sLog where mLog.LogTypeId=4" +
				" and mLog.ServerLogId = sLog.ServerLogId " +
				"and strftime('%Y-%m-%d %H:%M:%S',mLog.LogEndDateTime) between strftime('%Y-%m-%d %H:%M:%S','"+startDateTime+"') and strftime('%Y-%m-%d %H:%M:%S','"+endDateTime+"') "
				+ "and mLog.ServerLogId != "+serverLogId
				+"  "
				+ "order by mLog.LogDateTime DESC";
		KcsLog.i(TAG, formatedselectQuery);
		Cursor cursor = sqldb.rawQuery(formatedselectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			arrSleepData = new ArrayList<>();
			do {
				ModelSleepLogWS sleepLogModel = getSleepLogModelWS(cursor);
				// MasterLog is not pinned to an id here, so the join repeats each disruptor once
				// per MasterLog row. The group by then collapses the result to one row per
				// category type, so the list holds at most one item per category.
				String formatedDisList = "SELECT *FROM DisruptorLog dl, SleepLog sLog, MasterLog mLog, LogCategoryType lct where "
						+ "sLog."+SERVERLOGID+"="+sleepLogModel.getServerLogId()+""
						+ " and "
						+ "dl."+ LOGCATEGORYTYPEID+" = "+"lct."+LOGCATEGORYTYPEID + " and dl."+ SERVERLOGID+" = sLog."+SERVERLOGID+" "
						+ "group by dl."+LOGCATEGORYTYPEID;
				KcsLog.i(TAG, formatedDisList);
				Cursor cursorLogDisItems = sqldb.rawQuery(formatedDisList, null);
				if (cursorLogDisItems != null && cursorLogDisItems.moveToFirst()) {
					List<ModelSleepLogWS.DisruptorList> storeDisruptorList = sleepLogModel.mDisruptorList;
					do {
						storeDisruptorList.add(getSleepLogModelDisruptorItemsWS(cursorLogDisItems, sleepLogModel));
					} while (cursorLogDisItems.moveToNext());
					sleepLogModel.mDisruptorList = storeDisruptorList;
				}
				if (cursorLogDisItems != null) {
					cursorLogDisItems.close();
				}
				// Grouped the same way as the disruptor query, so the dream list also has at most
				// one item per category type.
				String formatedDreamList = "SELECT *FROM DreamLog dl, SleepLog sLog, MasterLog mLog, LogCategoryType lct where "
						+ "sLog."+SERVERLOGID+"="+sleepLogModel.getServerLogId()+""
						+ " and "
						+ "dl."+ LOGCATEGORYTYPEID+" = "+"lct."+LOGCATEGORYTYPEID + " and dl."+ SERVERLOGID+" = sLog."+SERVERLOGID+" "
						+ "group by dl."+LOGCATEGORYTYPEID;
				KcsLog.i(TAG, formatedDreamList);
				Cursor cursorLogDremItems = sqldb.rawQuery(formatedDreamList, null);
				if (cursorLogDremItems != null && cursorLogDremItems.moveToFirst()) {
					List<ModelSleepLogWS.DreamList> storeDreamList = sleepLogModel.mDreamList;
					do {
						storeDreamList.add(getSleepLogModelDreamItemsWS(cursorLogDremItems, sleepLogModel));
					} while (cursorLogDremItems.moveToNext());
					sleepLogModel.mDreamList = storeDreamList;
				}
				if (cursorLogDremItems != null) {
					cursorLogDremItems.close();
				}
				KcsLog.i(TAG, formatedDisList);
				arrSleepData.add(sleepLogModel);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrSleepData;
	}

	/**
	 * Returns null when no entry has this id, or when the entry is offline or deleted. If several
	 * rows match, the loop keeps the model built from the last one.
	 */
	public ModelSleepLogWS getLogByServerLogId(int logID) {
		ModelSleepLogWS sleepLogModel = null;
		String formatedselectQuery = "select * from MasterLog mLog, SleepLog sLog where mLog.LogTypeId=4" +
				" and mLog.ServerLogId = sLog.ServerLogId " +
				" and mLog.IsOffline = 0 and mLog.IsDeleted = 0 and mLog.ServerLogId ="+logID;
		KcsLog.i(TAG, formatedselectQuery);
		Cursor cursor = sqldb.rawQuery(formatedselectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				sleepLogModel = getSleepLogModelWS(cursor);
				// The same per-entry disruptor join as on the home screen, with the clauses in a
				// different order. Only the filter conditions matter, so the rows returned are the
				// same.
				String formatedDisList = "SELECT *FROM DisruptorLog dl, SleepLog sLog, MasterLog mLog, LogCategoryType lct where "
						+ "sLog."+SERVERLOGID+"="+sleepLogModel.getServerLogId()+""
						+ " and "
						+ "dl."+ LOGCATEGORYTYPEID+" = "+"lct."+LOGCATEGORYTYPEID + " "
						+ " and "
						+ "mLog."+ SERVERLOGID +" ="+sleepLogModel.getServerLogId()+""
						+ " and dl."+ SERVERLOGID+" = sLog."+SERVERLOGID+" ";
				KcsLog.i(TAG, formatedDisList);
				Cursor cursorLogDisItems = sqldb.rawQuery(formatedDisList, null);
				if (cursorLogDisItems != null && cursorLogDisItems.moveToFirst()) {
					List<ModelSleepLogWS.DisruptorList> storeDisruptorList = sleepLogModel.mDisruptorList;
					do {
						storeDisruptorList.add(getSleepLogModelDisruptorItemsWS(cursorLogDisItems, sleepLogModel));
					} while (cursorLogDisItems.moveToNext());
					sleepLogModel.mDisruptorList = storeDisruptorList;
				}
				if (cursorLogDisItems != null) {
					cursorLogDisItems.close();
				}
				String formatedDreamList = "SELECT *FROM DreamLog dl, SleepLog sLog, MasterLog mLog, LogCategoryType lct where "
						+ "sLog."+SERVERLOGID+"="+sleepLogModel.getServerLogId()+""
						+ " and "
						+ "mLog."+ SERVERLOGID +" ="+sleepLogModel.getServerLogId()+""
						+ " and "
						+ "dl."+ LOGCATEGORYTYPEID+" = "+"lct."+LOGCATEGORYTYPEID + " "
						+ " and dl."+ SERVERLOGID+" = sLog."+SERVERLOGID+" ";
				KcsLog.i(TAG, formatedDreamList);
				Cursor cursorLogDremItems = sqldb.rawQuery(formatedDreamList, null);
				if (cursorLogDremItems != null && cursorLogDremItems.moveToFirst()) {
					List<ModelSleepLogWS.DreamList> storeDreamList = sleepLogModel.mDreamList;
					do {
						storeDreamList.add(getSleepLogModelDreamItemsWS(cursorLogDremItems, sleepLogModel));
					} while (cursorLogDremItems.moveToNext());
					sleepLogModel.mDreamList = storeDreamList;
				}
				if (cursorLogDremItems != null) {
					cursorLogDremItems.close();
				}
				KcsLog.i(TAG, formatedDisList);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return sleepLogModel;
	}

	/**
	 * Reads the cursor's current row without moving it. LogCategoryDisplayName is used both as the
	 * category's name and as the item's label, and the inner-class creation ties the item to the
	 * given sleep model.
	 */
	private ModelSleepLogWS.DreamList getSleepLogModelDreamItemsWS(Cursor cursor, ModelSleepLogWS mSleepLog){
		LogItemCategory mCategoryType = new LogItemCategory();
		mCategoryType.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
		mCategoryType.LogItemTypeName = cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName"));
		return mSleepLog.new DreamList(
				mCategoryType,
				cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")),
				cursor.getString(cursor.getColumnIndex(DREAMDATETIME)),
				cursor.getInt(cursor.getColumnIndex(SERVERDREAMID)),
				cursor.getFloat(cursor.getColumnIndex(DREAMCLARITY)),
				cursor.getString(cursor.getColumnIndex(NOTE)));
	}

	/**
	 * Wraps the row's single category in a one-element list, because the DisruptorList constructor
	 * takes a list of categories.
	 */
	private ModelSleepLogWS.DisruptorList getSleepLogModelDisruptorItemsWS(Cursor cursor, ModelSleepLogWS mSleepLog){
		ArrayList<LogItemCategory> storeList = new ArrayList<>();
		LogItemCategory mCategoryType = new LogItemCategory();
		mCategoryType.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
		mCategoryType.LogItemTypeName = cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName"));
		storeList.add(mCategoryType);
		return mSleepLog.new DisruptorList(storeList,
				cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")),
				cursor.getString(cursor.getColumnIndex(DISRUPTORDATETIME)),
				cursor.getInt(cursor.getColumnIndex(SERVERDISRUPTORID)));
	}
	/**
	 * Needs a cursor that carries both MasterLog columns (start and end times) and SleepLog
	 * columns (quality and type), so it only works on the joined queries.
	 */
	private ModelSleepLogWS getSleepLogModelWS(Cursor cursor){
		ModelSleepLogWS mSleepLogModel = new ModelSleepLogWS();
		mSleepLogModel.setServerLogId(cursor.getInt(cursor.getColumnIndex(SERVERLOGID)));
		mSleepLogModel.setLogDateTime(cursor.getString(cursor.getColumnIndex(LOGDATETIME)));
		mSleepLogModel.setLogEndDateTime(cursor.getString(cursor.getColumnIndex(LOGENDDATETIME)));
		mSleepLogModel.setSleepQuality(cursor.getFloat(cursor.getColumnIndex(SLEEPQUALITY)));
		mSleepLogModel.setSleepType(cursor.getInt(cursor.getColumnIndex(SLEEPTYPE)));
		return mSleepLogModel;
	}
	/**
	 * used to insert list of sleep log to table
	 *
	 * @param arrlst
	 */
	public void Insert(ArrayList<Model_SleepLog_DB> arrlst) {
		sqldb.beginTransaction();

		for (Model_SleepLog_DB model : arrlst) {
			ContentValues contentValues = getContentValues(model);
			sqldb.insert(TableName, null, contentValues);
		}
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();

	}
	/**
	 * used to insert sleep log data to table
	 *
	 * @param model
	 * @return
	 */
	public int Insert(Model_SleepLog_DB model) {
		sqldb.beginTransaction();
		ContentValues contentValues = getContentValues(model);
		String[] serverLogIdArray = { String.valueOf(model.ServerLogId) };
		sqldb.delete(TableName, "ServerLogId = ?", serverLogIdArray);
		int rowId = (int) sqldb.insert(TableName, null, contentValues);
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();

		return rowId;
	}

	/**
	 * Expects a cursor over SleepLog columns, including SleepLogId. The joined queries use
	 * getSleepLogModelWS instead.
	 */
	public Model_SleepLog_DB GetModel(Cursor cursor) {
		Model_SleepLog_DB model = new Model_SleepLog_DB();
		model.SleepLogId = cursor.getInt(cursor.getColumnIndex(SLEEPLOGID));
		model.ServerLogId = cursor.getInt(cursor.getColumnIndex(SERVERLOGID));
		model.SleepQuality = cursor.getFloat(cursor.getColumnIndex(SLEEPQUALITY));
		model.SleepType = cursor.getInt(cursor.getColumnIndex(SLEEPTYPE));
		return model;
	}

	public ContentValues getContentValues(Model_SleepLog_DB model) {
		// SleepLogId is not put here, so the insert never sets that column.
		ContentValues contentValues = new ContentValues();
		contentValues.put(SERVERLOGID, model.ServerLogId);
		contentValues.put(SLEEPQUALITY, model.SleepQuality);
		contentValues.put(SLEEPTYPE, model.SleepType);
		return contentValues;
	}

	public int deleteAll() {
		// Passing a null where clause removes every row. The return value is the number of rows
		// removed.
		return sqldb.delete(TableName, null, null);
	}

	public ModelSleepLogWS getServerLogIDWiseSleepQuality(int ServerLogID) {
		ModelSleepLogWS sleepLogModel = null;
		// The LEFT JOIN keeps a MasterLog row even when it has no SleepLog row, so a model is
		// returned whenever the ServerLogId exists in MasterLog. In that case the SleepQuality
		// column is null. Offline and deleted entries are not filtered.
		String selectQuery = "Select * from MasterLog ml LEFT JOIN " + TableName + " mol ON (ml.ServerLogId = mol.ServerLogId) where ml.ServerLogId = " + ServerLogID;
		KcsLog.i(TAG, selectQuery);
		Cursor cursor = this.sqldb.rawQuery(selectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			sleepLogModel = new ModelSleepLogWS();
			sleepLogModel.setSleepQuality(cursor.getFloat(cursor.getColumnIndex(SLEEPQUALITY)));
		}
		if (cursor != null) {
			cursor.close();
		}
		return sleepLogModel;
	}

	/**
	 * Get Top Distruptor Category from date range
	 *
	 * @param mStartDate
	 * @param mEndDate
	 * @return
	 */
	public Model_SleepLog_DB topDistruptorCategory(String mStartDate, String mEndDate) {
		Model_SleepLog_DB countMasterLogModel = null;
		// Counts disruptor rows per category for entries ending in the date range, then keeps the
		// largest count. Ties go to the alphabetically first display name. For example, A:3, B:3
		// and C:1 gives A. The result is null when nothing matches, and LogTypeId comes from one
		// of the group's rows.
		String SelectQuery = "Select count(*) as ItemCount, ml.LogTypeId, dl."+ LOGCATEGORYTYPEID+", lct.LogCategoryDisplayName " +
				" as LogCategoryDisplayName" +
				" from DisruptorLog dl" +
				" Left Join MasterLog ml" +
				" On (ml."+ SERVERLOGID+" = dl."+ SERVERLOGID+")" +
				" Left Join LogCategoryType lct" +
				" ON (lct."+LOGCATEGORYTYPEID+" = dl."+LOGCATEGORYTYPEID+")" +
				" WHERE strftime('%Y-%m-%d', ml."+LOGENDDATETIME+") between date('" + mStartDate + "') and date('" + mEndDate + "')" +
				" and ml.IsOffline = 0 and ml.IsDeleted = 0" +
				" Group by dl."+LOGCATEGORYTYPEID+" " +
				"HAVING " +
				"Count(*)>= 1 order by Count(*) Desc,lct.LogCategoryDisplayName Asc limit 1";

		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = this.sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			countMasterLogModel = new Model_SleepLog_DB();
			countMasterLogModel.ItemCount = cursor.getString(cursor.getColumnIndex("ItemCount"));
			countMasterLogModel.LogTypeId = cursor.getInt(cursor.getColumnIndex("LogTypeId"));
			countMasterLogModel.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
			countMasterLogModel.LogCategoryDisplayName = cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return countMasterLogModel;
	}

	/**
	 * Get Top Dream Category from date range
	 *
	 * @param mStartDate
	 * @param mEndDate
	 * @return
	 */
	public Model_SleepLog_DB topDreamModelCategory(String mStartDate, String mEndDate) {
		Model_SleepLog_DB countMasterLogModel = null;
		// Same ranking as the disruptor query, but ties on count are broken first by the higher
		// average DreamClearity, then by display name. For example, A with 2 dreams at average 3.5
		// and B with 2 at average 4 gives B.
		String SelectQuery = "Select count(*) as ItemCount, ml.LogTypeId, dl."+LOGCATEGORYTYPEID+"," +
				"lct.LogCategoryDisplayName as LogCategoryDisplayName  " +
				"from DreamLog dl" +
				" Left Join MasterLog ml" +
				" On (ml."+ SERVERLOGID+" = dl."+ SERVERLOGID+")" +
				" Left Join LogCategoryType lct" +
				" ON (lct."+LOGCATEGORYTYPEID+" = dl."+LOGCATEGORYTYPEID+")" +
				" WHERE strftime('%Y-%m-%d', ml."+LOGENDDATETIME+") between date('" + mStartDate + "') and date('" + mEndDate + "')" +
				" and ml.IsOffline = 0 and ml.IsDeleted = 0" +
				" Group by dl."+LOGCATEGORYTYPEID+" " +
				"HAVING " +
				"Count(*)>= 1 order by Count(*) Desc, " +
				" Avg("+DREAMCLARITY+") Desc ," +"lct.LogCategoryDisplayName Asc limit 1";

		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = this.sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			countMasterLogModel = new Model_SleepLog_DB();
			countMasterLogModel.ItemCount = cursor.getString(cursor.getColumnIndex("ItemCount"));
			countMasterLogModel.LogTypeId = cursor.getInt(cursor.getColumnIndex("LogTypeId"));
			countMasterLogModel.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
			countMasterLogModel.LogCategoryDisplayName = cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return countMasterLogModel;
	}


	/**
	 * Get Top Quality Sleep List
	 *
	 * @param mStartDate
	 * @param mEndDate
	 * @return
	 */
	public Model_SleepLog_DB topQualitySleepList(String mStartDate, String mEndDate) {
		Model_SleepLog_DB countMasterLogModel = null;
		// Groups non-deleted, non-offline entries by their exact SleepQuality value, excluding
		// 0.0, and returns the most frequent value, with ties going to the higher value. For
		// example, qualities 3, 3, 4, 4, 5 give 4 with ItemCount "2".
		String SelectQuery = "Select count(*) as ItemCount, "+SLEEPQUALITY+", ml.LogTypeId from " + TableName + " sl" +
				" Left Join MasterLog ml" +
				" On (ml."+ SERVERLOGID +" = sl."+ SERVERLOGID +") WHERE ml.IsDeleted=0 and ml.IsOffline=0 and strftime('%Y-%m-%d', ml."+LOGENDDATETIME+") between date('" + mStartDate + "') and date('" + mEndDate + "') AND "+SLEEPQUALITY+" <> 0.0 Group by "+SLEEPQUALITY+" HAVING Count(*)>= 1 order by Count(*) Desc, "+SLEEPQUALITY+" Desc limit 1";
		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = this.sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			countMasterLogModel = new Model_SleepLog_DB();
			countMasterLogModel.ItemCount = cursor.getString(cursor.getColumnIndex("ItemCount"));
			countMasterLogModel.SleepQuality = cursor.getFloat(cursor.getColumnIndex(SLEEPQUALITY));
			countMasterLogModel.LogTypeId = cursor.getInt(cursor.getColumnIndex("LogTypeId"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return countMasterLogModel;
	}

	/**
	 * Get average sleep minutes per day from date range
	 *
	 * @param mStartDate
	 * @param mEndDate
	 * @return
	 */
	public int getAvgCountSleepHourList(String mStartDate, String mEndDate) {
		int totalCount = 0;
		// julianday differences are in days, so multiplying by 24 and 60 gives minutes. The summed
		// minutes are divided by the number of distinct end dates, so days with no sleep logged do
		// not lower the average. Entries of 480 and 420 minutes ending on one day plus 450 on
		// another give 1350 / 2 = 675. The alias says hour, but the value is minutes, and getInt
		// drops any fraction. One fixed end date is excluded from the sum.
		String SelectQuery = "Select" +
				" sum(((julianday(ml."+ LOGENDDATETIME+") - julianday(ml."+ LOGDATETIME+")) * 24 * 60))/count(distinct(strftime('%Y-%m-%d', ml."+ LOGENDDATETIME+"))) as hour" +
				" from MasterLog ml, " + TableName + " sl" +
				" where sl."+ SERVERLOGID+" = ml."+ SERVERLOGID +
				" and strftime('%Y-%m-%d', ml."+ LOGENDDATETIME+") <> date('1900-01-01')"
				+ " AND ml.IsOffline = 0 AND ml.IsDeleted = 0"
				+ " and strftime('%Y-%m-%d', ml."+ LOGENDDATETIME+") between date('" + mStartDate + "') and date('" + mEndDate + "')";
		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			totalCount = cursor.getInt(cursor.getColumnIndex("hour"));
			cursor.close();
		}
		return totalCount;
	}

	/**
	 * Get DreamLog category Count
	 *
	 * @param startDate
	 * @param endDate
	 * @param categoryTypeId
	 * @return
	 */
	public int getSleepCategoryGraphCount(String startDate, String endDate, int categoryTypeId) {
		int totalCount = 0;
		// Counts DreamLog rows of the given category for non-offline, non-deleted entries ending
		// in the range. SleepLog is not joined.
		String SelectQuery = "Select count(*) as Count " +
				" from MasterLog mLog ,DreamLog dLog where strftime('%Y-%m-%d', mLog."+LOGENDDATETIME+") between date('" + startDate + "') AND date('"+endDate+"') "
				+ "and mLog.IsOffline = 0 and mLog.IsDeleted = 0 AND dLog.ServerLogId = mLog.ServerLogId AND dLog.LogCategoryTypeId = "+categoryTypeId;
		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			totalCount  = cursor.getInt(cursor.getColumnIndex("Count"));
			cursor.close();
		}
		return totalCount;
	}

	/**
	 * Get Night Disruptor Graph Count
	 *
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public int getCountNightDisruptorGraph(String startDate, String endDate) {
		int totalCount = 0;
		// Counts disruptor rows, not distinct nights, so a night with three disruptors adds 3.
		String SelectQuery = "SELECT count(*) as NightDisrupted FROM MasterLog ml, SleepLog sl, DisruptorLog disl " +
				"where strftime('%Y-%m-%d', ml."+LOGENDDATETIME+") between date('" + startDate + "') AND date('"+endDate+"') " +
				"and ml.IsOffline = 0 and ml.IsDeleted = 0" +
				" AND  sl."+ SERVERLOGID+" = ml."+ SERVERLOGID+" AND sl."+ SERVERLOGID+" = disl."+ SERVERLOGID;
		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			totalCount = cursor.getInt(cursor.getColumnIndex("NightDisrupted"));
			cursor.close();
		}
		return totalCount;
	}

	/**
	 * Get Total Sleep Graph Count
	 *
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public int getTotalSleepCount(String startDate, String endDate) {
		int totalCount = 0;
		// Counts sleep entries ending in the range, one per SleepLog row joined to its MasterLog
		// row.
		String SelectQuery = "SELECT count(*) as TotalCount FROM MasterLog ml, SleepLog sl " +
				"where strftime('%Y-%m-%d', ml."+LOGENDDATETIME+") between date('" + startDate + "') AND date('"+endDate+"') " +
				"and ml.IsOffline = 0 and ml.IsDeleted = 0" +
				" AND  sl."+ SERVERLOGID+" = ml."+ SERVERLOGID;
		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			totalCount = cursor.getInt(cursor.getColumnIndex("TotalCount"));
			cursor.close();
		}
		return totalCount;
	}

	/**
	 * Get Sleep Quality Graph Count
	 *
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public int getCountSleepQualityGraph(String startDate, String endDate) {
		int totalCount = 0;
		// The average SleepQuality is scaled by 100 before getInt drops the fraction. For example,
		// qualities 0.5 and 0.75 average 0.625, giving 62.5, which is read as 62.
		String SelectQuery = "SELECT  (sum(sl."+SLEEPQUALITY+")/count(*))*100 as SleepQuality FROM MasterLog ml, SleepLog sl " +
				"where strftime('%Y-%m-%d', ml."+LOGENDDATETIME+") between date('" + startDate + "') AND date('"+endDate+"') " +
				"and ml.IsOffline = 0 and ml.IsDeleted = 0" +
				" AND  sl."+ SERVERLOGID+" = ml."+ SERVERLOGID;
		KcsLog.i(TAG, SelectQuery);
		Cursor cursor = sqldb.rawQuery(SelectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			totalCount = cursor.getInt(cursor.getColumnIndex(SLEEPQUALITY));
			cursor.close();
		}
		return totalCount;
	}

	/**
	 * Delete Items By Server Log Id from SleepLog table
	 * @param serverLogId
	 * @return number of deleted rows
	 */
	public int deleteItemsByServerLogId(int serverLogId){
		// Deletes every SleepLog row with this ServerLogId inside a transaction and returns how
		// many were removed, which is 0 when none matched.
		sqldb.beginTransaction();
		String[] serverLogIdArray = {String.valueOf(serverLogId)};
		int status = sqldb.delete(TableName,"ServerLogId = ?", serverLogIdArray);
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		return status;
	}
}
