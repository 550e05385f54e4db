/*
 * Reads and writes the local SupplementLog table, which links a MasterLog entry (by ServerLogId)
 * to a MasterItem (by ServerItemId), and runs the supplement queries behind the home, data, graph
 * and dashboard screens. Every query goes through the one SQLiteDatabase taken from the
 * application object in the constructor. Row-building methods feed cursors into GetModel or
 * getSupplementsLogModelWS, and the latter runs a second query per row to attach item categories.
 * Date filters compare only the day part of LogDateTime, and most queries drop offline or deleted
 * master logs.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.modeldb.Model_SupplementLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_SupplementLog
{
	/**
	 * Column-name constants are used both for ContentValues keys and for cursor lookups by name,
	 * so they must match the aliases the SQL below produces.
	 */
	public static final String TableName = "SupplementLog";
	public static final String SUPPLEMENTLOGID = "SupplementLogId";
	public static final String SERVERLOGID = "ServerLogId";
	public static final String SERVERITEMID = "ServerItemId";

	public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
	public static final String CATEGORYNAME = "LogCategoryDisplayName";
	public static final String LOGDATETIME = "LogDateTime";
	public static final String ITEMNAME = "ItemName";
	public static final String CATEGORYDISPLAYNAME = "LogCategoryDisplayName";
	public static final String LOGITEMCATEGORYID = "LogItemCategoryID";
	public static final String FAVID = "FavId";
	


	/**
	 * Shared database handle owned by the application object; this class opens and closes no
	 * connection itself.
	 */
	SQLiteDatabase sqldb;
	public static String TAG = "Tbl_SupplementLog";

	/**
	 * The context's application context must be a DorsaRexApp, otherwise the cast throws
	 * ClassCastException.
	 */
	public Tbl_SupplementLog(Context context)
	{
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}

	/**
	 * Returns null rather than an empty list when the table has no rows, so callers must check for
	 * null.
	 */
	public ArrayList<Model_SupplementLog_DB> SelectAll()
	{
		String sql = "Select * from " + TableName;

		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, null);

		ArrayList<Model_SupplementLog_DB> result = null;
		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				if (result == null)
				{
					result = new ArrayList<Model_SupplementLog_DB>();
				}

				result.add(GetModel(cursor));

			}		while (cursor.moveToNext());

		}
		if (cursor != null)
		{
			cursor.close();
		}

		return result;

	}

	/**
	 * Lists today's supplement entries for the given day, newest first, with names and category;
	 * returns null when nothing matches.
	 */
	public ArrayList<Model_SupplementsLog_WS> getDataForSupplementsHomeScreen(String currentDate)
	{
		// LogtypeId=3 restricts master logs to the supplement type, and strftime on both sides
		// makes a full date-time argument match any entry on the same calendar day.
		String sql = "SELECT " +
				"sl.ServerLogID, sl.ServerItemId, ms.LogDateTime, mi.ItemName, lct.LogCategoryDisplayName, ms.FavId, mi.LogCategoryTypeId " +
				"FROM MasterLog ms," +
				"SupplementLog sl," +
				"MasterItem mi," +
				"LogCategoryType lct " +
				"where ms.LogtypeId=3 " +
				"and ms.ServerLogID=sl.ServerLogID " +
				"and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d',?) " +
				"and sl.ServerItemId = mi.ServerItemId " +
				"and mi.LogCategoryTypeId = lct.LogCategoryTypeId  " +
				"and ms.IsOffline = 0 " +
				"and ms.IsDeleted = 0 " +
				"order by ms.LogDateTime DESC";

		KcsLog.i(TAG, sql);
		Cursor cursor = sqldb.rawQuery(sql, new String[] { String.valueOf(currentDate) });
		ArrayList<Model_SupplementsLog_WS> logList = null;
		if (cursor != null && cursor.moveToFirst())
		{

			do
			{
				if (logList == null)
				{
					logList = new ArrayList<Model_SupplementsLog_WS>();
				}


				logList.add(getSupplementsLogModelWS(cursor));

			}

			while (cursor.moveToNext());

		}
		if (cursor != null)
		{
			cursor.close();
		}
		return logList;
	}

	/**
	 * Maps the current row of any of the supplement queries into a web-service model; it leaves
	 * the passed cursor position untouched and only opens and closes its own secondary cursor.
	 */
	private Model_SupplementsLog_WS getSupplementsLogModelWS(Cursor cursor)
	{
		Model_SupplementsLog_WS log = new Model_SupplementsLog_WS();

		log.setServerLogId(cursor.getInt(cursor.getColumnIndex(SERVERLOGID)));
		log.setServerItemId(cursor.getInt(cursor.getColumnIndex(SERVERITEMID)));
		log.setLogDateTime(cursor.getString(cursor.getColumnIndex(LOGDATETIME)));
		log.setItemName(cursor.getString(cursor.getColumnIndex(ITEMNAME)));
		log.setCategoryName(cursor.getString(cursor.getColumnIndex(CATEGORYDISPLAYNAME)));
		log.setFavId(cursor.getInt(cursor.getColumnIndex(FAVID)));

		// A second query per row loads every category of the row's item, so building a list of N
		// rows runs N extra queries.
		String query = "SELECT " +
				"mi.LogItemCategoryId," +
				"mi.LogCategoryTypeID," +
				"lct.LogCategoryDisplayName " +
				"FROM MasterItem mi," +
				"LogCategoryType lct " +
				"where  mi.serveritemid="+cursor.getInt(cursor.getColumnIndex(SERVERITEMID))+" and mi.LogCategoryTypeId = lct.LogCategoryTypeId order by mi.ServerItemId";

		Cursor itemCategoryCursor = sqldb.rawQuery(query, null);

		if (itemCategoryCursor!=null && itemCategoryCursor.moveToFirst())
		{
			// New categories are appended to whatever list the model already holds and then set
			// back on the model.
			ArrayList<LogItemCategory> logItemCategoryList = log.getLogItemCategoryList();
			do
			{
				LogItemCategory logItemCategory = getLogItemCategory(itemCategoryCursor);
				logItemCategoryList.add(logItemCategory);
			}
			while (itemCategoryCursor.moveToNext());
			log.setLogItemCategoryList(logItemCategoryList);
		}
		if (itemCategoryCursor != null)
		{
			itemCategoryCursor.close();
		}

		// Favorite columns are only present in queries that join MasterFavorite
		if ( cursor.getColumnIndex("FavoriteName")!=-1 )
		{
			log.setFavId(cursor.getInt(cursor.getColumnIndex(FAVID)));
			log.setFavoriteName(cursor.getString(cursor.getColumnIndex("FavoriteName")));
			// a favorite is active when it is not deleted
			log.setIsFavorite(cursor.isNull(cursor.getColumnIndex("IsDeleted")) ? 0 : (cursor.getInt(cursor.getColumnIndex("IsDeleted")) ^ 1));
		}


		return log;
	}

	/**
	 * Expects a cursor exposing LogCategoryTypeId, LogCategoryDisplayName and LogItemCategoryID
	 * columns, as the category query in getSupplementsLogModelWS selects.
	 */
	public LogItemCategory getLogItemCategory(Cursor cursor)
	{
		LogItemCategory itemCategory = new LogItemCategory();
		itemCategory.setLogCategoryTypeId(cursor.getInt(cursor.getColumnIndex("LogCategoryTypeId")));
		itemCategory.setLogItemTypeName(cursor.getString(cursor.getColumnIndex(CATEGORYNAME)));
		itemCategory.setLogItemCategoryId(cursor.getInt(cursor.getColumnIndex(LOGITEMCATEGORYID)));

		return itemCategory;
	}

	/**
	 * Acts as an upsert keyed on ServerLogId: any existing row for that server log is deleted
	 * before the new row is inserted, inside one transaction, so repeated syncs of the same log
	 * leave a single row.
	 */
	public int Insert(Model_SupplementLog_DB log)
	{
		int result;
		sqldb.beginTransaction();

		ContentValues initialValues = getContentValues(log);
		sqldb.delete(TableName, SERVERLOGID+" = ?", new String[] { String.valueOf(log.ServerLogId) });
		// SQLiteDatabase.insert returns the new row id, or -1 on failure; the long is narrowed to
		// int.
		result = (int) sqldb.insert(TableName, null, initialValues);

		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		return result;
	}


	/**
	 * Reads the three stored columns of the current row; it does not move the cursor.
	 */
	public Model_SupplementLog_DB GetModel(Cursor cursor)
	{
		Model_SupplementLog_DB log = new Model_SupplementLog_DB();
		log.SupplementLogId = cursor.getInt(cursor
				.getColumnIndex(SUPPLEMENTLOGID));
		log.ServerLogId = cursor.getInt(cursor.getColumnIndex(SERVERLOGID));
		log.ServerItemId = cursor.getInt(cursor.getColumnIndex(SERVERITEMID));
		return log;
	}

	/**
	 * SupplementLogId is not put, so the local key is left for the database to assign on insert.
	 */
	public ContentValues getContentValues(Model_SupplementLog_DB log)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(SERVERLOGID, Integer.valueOf(log.ServerLogId));
		initialValues.put(SERVERITEMID, Integer.valueOf(log.ServerItemId));
		return initialValues;
	}

	public int deleteAll()
	{
		return sqldb.delete(TableName, null, null);
	}

	/**
	 * Counts supplement rows whose master log falls between the two dates, both ends inclusive;
	 * the WHERE conditions on ml drop rows the LEFT JOIN left unmatched.
	 */
	public int getDataForSupplementDataScreenTotalEntry(String fromDate, String toDate)
	{

		String sql = "Select count(*)as totalLogEntry from SupplementLog sl Left Join MasterLog ml ON (ml.ServerLogId = sl.ServerLogId) Left Join MasterItem mi ON (mi.ServerItemId = sl.ServerItemId) where  strftime('%Y-%m-%d', ml.LogDateTime) between date(?) AND date(?) and ml.IsOffline = 0 and ml.IsDeleted = 0";

		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, new String[] { String.valueOf(fromDate), String.valueOf(toDate) });
		int Totalentries = 0;
		// Zero is returned when the query yields no row.
		if (cursor != null && cursor.moveToFirst())
		{
			Totalentries = cursor.getInt(cursor.getColumnIndex("totalLogEntry"));

			cursor.close();
		}

		return Totalentries;
	}

	/**
	 * Same shape as the home-screen query but over a date range; distinct applies to the whole
	 * selected tuple, not only ServerItemId.
	 */
	public ArrayList<Model_SupplementsLog_WS> getDataForSupplementsDataScreen(String fromDate, String toDate)
	{
		String sql = "SELECT distinct(mi.ServerItemId) as ServerItemId,sl.ServerLogID, ms.LogDateTime, mi.ItemName ,lct.LogCategoryDisplayName, ms.FavId FROM MasterLog ms,SupplementLog sl,MasterItem mi,LogCategoryType lct where ms.LogtypeId=3 and ms.ServerLogID=sl.ServerLogID  and strftime('%Y-%m-%d', ms.LogDateTime) between date(?) AND date(?) and sl.ServerItemId = mi.ServerItemId  and ms.IsOffline = 0 and ms.IsDeleted = 0 and mi.LogCategoryTypeId = lct.LogCategoryTypeId order by ms.LogDateTime DESC";


		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, new String[] { String.valueOf(fromDate), String.valueOf(toDate) });
		ArrayList<Model_SupplementsLog_WS> logList = null;
		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				if (logList == null)
				{
					logList = new ArrayList<Model_SupplementsLog_WS>();
				}


				logList.add(getSupplementsLogModelWS(cursor));

			}
			while (cursor.moveToNext());

		}
		if (cursor != null)
		{
			cursor.close();
		}
		return logList;
	}

	/**
	 * Counts supplement entries in the date range whose item belongs to the given category type,
	 * for one bar of the category graph; call once per category.
	 */
	public int getDataForSupplementDataScreenForCateogryWiseGraph(String fromDate, String toDate, int itemcategorytypeId)
	{
		int logCount = 0;
		String sql = "Select count(*) as Count  " +
				"from MasterLog  mLog ,SupplementLog sLog, MasterItem mItem " +
				"where strftime('%Y-%m-%d', mLog.LogDateTime) between date(?) AND date(?) AND sLog.ServerLogId = mLog.ServerLogId AND mItem.ServerItemId = sLog.ServerItemId and mLog.IsOffline = 0 and mLog.IsDeleted = 0 AND mItem.LogCategoryTypeId =" + itemcategorytypeId;

		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, new String[] { String.valueOf(fromDate), String.valueOf(toDate) });

		if (cursor != null && cursor.moveToFirst())
		{
			logCount = cursor.getInt(cursor.getColumnIndex("Count"));
			cursor.close();
		}
		return logCount;
	}

	/**
	 * Returns up to five items with the most entries in the range, ordered by count descending and
	 * ties broken by item name ascending; returns null when the range has no entries.
	 */
	public ArrayList<Model_SupplementLog_DB> getDataForTopSupplementDataScreen(String fromDate, String toDate)
	{
		String sql = "Select ServerItemId, ItemName, LogTypeId, Count(*) as totalLogEntry " +
				"from (SELECT *  " +
				"FROM MasterLog mLog, SupplementLog sLog , MasterItem mItem " +
				"where strftime('%Y-%m-%d', mLog.LogDateTime) between  date(?)  AND date(?)  AND  sLog.ServerLogId = mLog.ServerLogId AND sLog.ServerItemId = mItem.ServerItemId and mLog.IsOffline = 0 and mLog.IsDeleted = 0 ORDER BY mItem.ServerItemId) " +
				"group by serverItemId " +
				"having Count(*) >=1 " +
				"order by Count(*) Desc,ItemName Asc limit 5";

		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, new String[] { String.valueOf(fromDate), String.valueOf(toDate) });

		ArrayList<Model_SupplementLog_DB> result = null;

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				if (result == null)
				{
					result = new ArrayList<Model_SupplementLog_DB>();
				}

				Model_SupplementLog_DB log = new Model_SupplementLog_DB();
				log.ServerItemId = cursor.getInt(cursor.getColumnIndex(SERVERITEMID));
				log.itemName = cursor.getString(cursor.getColumnIndex(ITEMNAME));
				// The count is stored as a string in the model.
				log.totalItemCount = cursor.getString(cursor.getColumnIndex("totalLogEntry"));
				result.add(log);

			}
			while (cursor.moveToNext());

		}
		if (cursor != null)
		{
			cursor.close();
		}
		return result;
	}

	/**
	 * Returns the item name for one server log, or an empty string when no undeleted, online
	 * master log has that id; a NULL name from the LEFT JOINs comes back as null.
	 */
	public String getServerLogIDWiseITemNAme(int serverlogID)
	{
		String ItemName ="";
		String sql = "Select mi .ItemName " +
				"from MasterLog ml " +
				"LEFT JOIN SupplementLog sl ON (ml.ServerLogId = sl.ServerLogId) " +
				"LEFT JOIN MasterItem mi ON (mi.ServerItemId = sl.ServerItemId) " +
				"where ml.ServerLogId = " + serverlogID + " and ml.IsDeleted = 0 and ml.IsOffline = 0";

		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, null);

		if (cursor != null && cursor.moveToFirst())
		{
			ItemName = cursor.getString(cursor.getColumnIndex("ItemName"));

		}
		if (cursor != null)
		{
			cursor.close();
		}

		return ItemName;
	}

	/**
	 * Returns today's most recent supplement entry, with favorite columns joined so
	 * getSupplementsLogModelWS also fills the favorite fields; null when none exists.
	 */
	public Model_SupplementsLog_WS getLastLogEntryForDasboard()
	{
		String sql = "SELECT " +
				"sl.ServerLogID, sl.ServerItemId, ms.LogDateTime, mi.ItemName, lct.LogCategoryDisplayName, ms.FavId, mi.LogCategoryTypeId, mf.FavId, mf.FavoriteName, mf.IsDeleted " +
				"FROM " +
				"MasterLog ms," +
				"SupplementLog sl," +
				"MasterItem mi," +
				"LogCategoryType lct " +
				"LEFT JOIN MasterFavorite mf ON (ms.FavId = mf.FavId) " +
				"where ms.LogtypeId=3 " +
				"and ms.ServerLogID=sl.ServerLogID  " +
				"and sl.ServerItemId = mi.ServerItemId " +
				"and mi.LogCategoryTypeId = lct.LogCategoryTypeId  " +
				"and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d','" + CM.getCurrentDate("yyyy-MM-dd") + "') " +
				" and ms.IsDeleted = 0 " +
				"and ms.IsOffline = 0 " +
				"order by ms.LogDateTime DESC LIMIT 1";

		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, null);
		Model_SupplementsLog_WS supplementLog = null;
		if (cursor != null && cursor.moveToFirst())
		{

			// LIMIT 1 means this loop runs at most once.
			do
			{

				supplementLog = getSupplementsLogModelWS(cursor);
			}
			while (cursor.moveToNext());

		}
		if (cursor != null)
		{
			cursor.close();
		}
		return supplementLog;
	}

	/**
	 * Looks up one supplement entry by server log id with favorite data; unlike the other readers
	 * it does not filter on IsDeleted or IsOffline.
	 */
	public Model_SupplementsLog_WS getLogByServerLogId(int serverlogID)
	{
		String sql = "SELECT " +
				"sl.ServerLogID, sl.ServerItemId, ms.LogDateTime, mi.ItemName, lct.LogCategoryDisplayName, ms.FavId, mi.LogCategoryTypeId, mf.FavId, mf.FavoriteName, mf.IsDeleted " +
				"FROM " +
				"MasterLog ms," +
				"SupplementLog sl," +
				"MasterItem mi," +
				"LogCategoryType lct " +
				"LEFT JOIN MasterFavorite mf ON (ms.FavId = mf.FavId) " +
				"where ms.LogtypeId=3 " +
				"and ms.ServerLogID=sl.ServerLogID " +
				"and ms.ServerLogID= " + serverlogID + " " +
				"and sl.ServerItemId = mi.ServerItemId " +
				"and mi.LogCategoryTypeId = lct.LogCategoryTypeId " +
				"order by ms.LogDateTime DESC";

		KcsLog.i(TAG, sql);

		Cursor cursor = sqldb.rawQuery(sql, null);
		Model_SupplementsLog_WS supplementLog = null;
		if (cursor != null && cursor.moveToFirst())
		{

			// If several rows match, each overwrites the last, so the model from the final row in
			// LogDateTime DESC order is returned.
			do
			{

				supplementLog = getSupplementsLogModelWS(cursor);
			}
			while (cursor.moveToNext());

		}
		if (cursor != null)
		{
			cursor.close();
		}
		return supplementLog;
	}

	/**
	 * Counts joined log rows in the range, so two entries on one day add two.
	 */
	public int getAvgWorkingDaysTypeWise(String fromdate, String todate)
	{
		int AvgworkingDays = 0;

		String sql = "SELECT count(*) as AvgWorkingDays FROM " +
				" MasterLog ml, SupplementLog fl " +
				"where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) and date(?)" +
				" AND  fl.ServerLogId = ml.ServerLogId" +
				" and ml.IsOffline = 0 AND ml.IsDeleted = 0";


		KcsLog.i(TAG, sql);
		Cursor cursor = sqldb.rawQuery(sql, new String[] { String.valueOf(fromdate), String.valueOf(todate) });
		if (cursor != null && cursor.moveToFirst())
		{
			AvgworkingDays = cursor.getInt(cursor.getColumnIndex("AvgWorkingDays"));

			cursor.close();
		}
		return AvgworkingDays;
	}

	/**
	 * Counts distinct calendar days with at least one entry, e.g. three entries spread over two
	 * days give 2.
	 */
	public int getAvgLogEntryDaysTypeWise(String fromdate, String todate)
	{
		int AvglogEntryDays = 0;

		String sql = "SELECT count(distinct(strftime('%Y-%m-%d', ml.LogDateTime))) as day FROM MasterLog ml, SupplementLog fl " +
				"where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) and date(?) " +
				"AND  fl.ServerLogId = ml.ServerLogId and ml.IsOffline = 0 AND ml.IsDeleted = 0";

		KcsLog.i(TAG, sql);
		Cursor cursor = sqldb.rawQuery(sql, new String[] { String.valueOf(fromdate), String.valueOf(todate) });
		if (cursor != null && cursor.moveToFirst())
		{
			AvglogEntryDays = cursor.getInt(cursor.getColumnIndex("day"));

			cursor.close();
		}
		return AvglogEntryDays;
	}

	/**
	 * Returns how many rows were removed, 0 when no row had that ServerLogId.
	 */
	public int deleteItemsByServerLogId(int serverLogId)
	{
		sqldb.beginTransaction();
		int result = sqldb.delete(TableName, SERVERLOGID+" = ?", new String[] { String.valueOf(serverLogId) });
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		return result;
	}
}
