/*
 * Stores and reads sensation log entries in the SensationsLog table of the app's shared SQLite
 * database, and runs the screen and report queries that join it with MasterLog, MasterItem,
 * MasterFavorite and FavoriteDetail. Each query method builds a SQL string, logs it through
 * KcsLog, runs rawQuery and then closes the cursor. Rows are turned into objects by GetModel for
 * plain table rows, or by getSensationLogModelWS or getSensationLogModelPAWS for joined rows. List
 * methods return null, not an empty list, when nothing matches. Date filters compare the
 * 'YYYY-MM-DD' part of MasterLog.LogDateTime with the bound arguments passed through SQLite
 * date(), so both range ends are inclusive.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.mobilewear.model.ModelFavouriteWear;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.modeldb.Model_MasterFavorite_DB;
import com.dorsarex.modeldb.Model_SensationsLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_SensationsLog {
	/**
	 * Handle taken from the application object in the constructor; this class only borrows it and
	 * never opens or closes it.
	 */
	SQLiteDatabase sqldb;
	/**
	 * Column names shared by the SQL strings, the ContentValues keys and the cursor lookups, so a
	 * column rename must change them all together.
	 */
	public static final String TableName = "SensationsLog";
	public static final String SENSATIONSLOGID = "SensationsLogId";
	public static final String SERVERLOGID = "ServerLogId";
	public static final String SERVERITEMID = "ServerItemId";
	public static final String COMFORTDISCOMFORTLEVEL = "ComfortDiscomfortLevel";
	public static final String TYPE = "Type"; 
	public static final String LOGDATETIME = "LogDateTime"; 
	public static final String ITEMNAME = "ItemName";
	public static final String FAVID ="FavId";
	/**
	 * Tag for every query string logged through KcsLog.i.
	 */
	public static  String TAG = "Tbl_SensationsLog";
	
	public Tbl_SensationsLog(Context context) {
		// The application context must be a DorsaRexApp. All instances share its open database.
		sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}

	/**
	 * Maps every row with GetModel; the result is null when the table is empty or the cursor is
	 * null.
	 */
	public ArrayList<Model_SensationsLog_DB> SelectAll() {
		ArrayList<Model_SensationsLog_DB> lst = null;
		String q = "Select * from " + TableName;
		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);

		// moveToFirst is false for an empty result, so lst stays null and callers must check for
		// null, not for size zero.
		if (c != null && c.moveToFirst()) {
			lst =  new ArrayList<Model_SensationsLog_DB>();
			do {
				lst.add(GetModel(c));
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return lst;
	}

	/**
	 * Returns log type 9 entries that are not offline and not deleted, from day date1 to day date2
	 * inclusive, newest first, each built by getSensationLogModelWS.
	 */
	public ArrayList<Model_SensationLog_WS> getDataForSensationHomeScreen(String date1,
			String date2) {

		ArrayList<Model_SensationLog_WS> lst = null;
		// The left joins keep a MasterLog row even when it has no SensationsLog or MasterItem
		// match; those columns are then NULL, and getInt and getFloat read them as 0, getString as
		// null.
		String q = "Select * from MasterLog ml LEFT JOIN SensationsLog sl ON (ml.ServerLogId"
				+ " = sl."
				+ Tbl_SensationsLog.SERVERLOGID
				+ ") LEFT JOIN MasterItem mi ON (mi.ServerItemId"
				+ " = sl."
				+ Tbl_SensationsLog.SERVERITEMID
				+ ") where strftime('%Y-%m-%d', "
				+ LOGDATETIME
				+ ") >= date(?"
				+ ") And strftime('%Y-%m-%d', "
				+ LOGDATETIME
				+ ") <= date(?) AND ml.LogTypeId=9"+" and ml."
				+ "IsOffline = 0 and ml.IsDeleted = 0"+" Order By ml." + LOGDATETIME + " Desc";
		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(date1), String.valueOf(date2)});
		if (c != null && c.moveToFirst()) {
			lst = new ArrayList<Model_SensationLog_WS>();
			do {
				lst.add(getSensationLogModelWS(c));
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return lst;
	}

	/**
	 * Counts MasterLog rows whose type is 9 and whose LogDateTime falls on the same day as
	 * today_date, leaving out deleted and offline rows. count(*) gives exactly one row, so the
	 * loop reads the value once, and 0 is returned if no cursor comes back.
	 */
	public int getTodayLogEntryCount(String today_date) {
		int totalLogEntry = 0;
		String q = "Select ifnull(count(*),0)as totalLogEntry From MasterLog WHERE LogTypeId IN"
				+ " (Select LogTypeId From LogType where LogtypeId=9 and strftime('%d-%m-%Y',"
				+ LOGDATETIME
				+ ") = strftime('%d-%m-%Y', ?"
				+ ")) and IsDeleted = 0 and IsOffline = 0 ORDER BY date(LogEndDateTime) DESC";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(today_date)});
		if (c != null && c.moveToFirst()) {
			do {
				totalLogEntry = c.getInt(c
						.getColumnIndex("totalLogEntry"));

			} while (c.moveToNext());
			c.close();
		}
		return totalLogEntry;
	}

	/**
	 * The inner joins require a sensation row and an item row for the log, while MasterFavorite is
	 * left joined, so the favourite columns are NULL for a log saved without a favourite. If
	 * several rows match, the loop keeps the last one, and null is returned when none match.
	 */
	public Model_SensationLog_WS getLogByServerLogId(int apiMasterLogID) {
		Model_SensationLog_WS sensation=null;
		String q = "SELECT "
		          + "sl.ServerLogID, "
				  + "sl."+Tbl_SensationsLog.SERVERITEMID+", "
				  + "ms."+LOGDATETIME+", "
		          + "mi."+ITEMNAME +","
		          + "sl."+Tbl_SensationsLog.TYPE +", "
				  + "sl."+Tbl_SensationsLog.COMFORTDISCOMFORTLEVEL+", "
		          + "mf.FavId, "
		          + "mf.FavoriteName, "
		          + "mf.IsDeleted "
				 + "FROM MasterLog ms,SensationsLog sl,MasterItem mi "
		          + "LEFT JOIN MasterFavorite mf ON (ms.FavId = mf.FavId) "
					+ "where ms.LogtypeId=9 and ms.ServerLogID=sl.ServerLogID "
					+ "and sl.ServerItemId = mi.ServerItemId and ms.ServerLogID= "
					+apiMasterLogID;

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);
		if (c != null && c.moveToFirst()) {
			do {
				sensation = getSensationLogModelWS(c);

			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return sensation;
	}

	/**
	 * Looks up one online entry by server log id and maps it with getSensationLogModelPAWS. Unlike
	 * the home-screen query, IsDeleted is not filtered here, and the last matching row wins.
	 */
	public Model_SensationLog_WS getSensationDatfromPA(int apiMasterLogID) {
		Model_SensationLog_WS sensation=null;
		String q = "Select * from MasterLog ml LEFT JOIN SensationsLog sl ON (ml."
				+ "ServerLogId = sl."+ Tbl_SensationsLog.SERVERLOGID
				+ ") LEFT JOIN MasterItem mi ON (mi.ServerItemId"
				+ " = sl."+Tbl_SensationsLog.SERVERITEMID+ ") where ml.ServerLogId = '"+apiMasterLogID
				+ "' AND ml.IsOffline =0";
		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);
		if (c != null && c.moveToFirst()) {
			do {
				sensation = getSensationLogModelPAWS(c);

			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return sensation;
	}

	/**
	 * Both date conditions must hold: the day of LogDateTime must equal the day of logDateTime and
	 * also the device's current day. A logDateTime from another day therefore returns null.
	 */
	public ArrayList<Model_SensationLog_WS> getLastLogEntryForDasboard(
			String logDateTime) {
		ArrayList<Model_SensationLog_WS> lst =null;
		String q = "SELECT "
		          + "sl.ServerLogID, "
				  + "sl."+Tbl_SensationsLog.SERVERITEMID+", "
				  + "ms."+LOGDATETIME+", "
		          + "mi."+ITEMNAME +", "
		          + "sl."+Tbl_SensationsLog.TYPE +", "
				  + "sl."+ Tbl_SensationsLog.COMFORTDISCOMFORTLEVEL+", "
		          + "ms.FavId "
				 + "FROM MasterLog ms,"+ Tbl_SensationsLog.TableName+" sl,MasterItem mi "
				 + "where ms.LogtypeId=9 and "
					+ "ms.ServerLogID=sl.ServerLogID "
		               +"and strftime('%Y-%m-%d',ms."+LOGDATETIME+") = strftime('%Y-%m-%d',?) ";

		// The current date is formatted as yyyy-MM-dd and put into the SQL as a literal, and
		// strftime reduces both sides to that same day format.
		q += "and sl."+ Tbl_SensationsLog.SERVERITEMID+" = mi.ServerItemId "
				+ " and strftime('%Y-%m-%d',ms."+LOGDATETIME+") = "
				+ "strftime('%Y-%m-%d','"+CM.getCurrentDate("yyyy-MM-dd")+"') "
				+ "and IsOffline = 0 and IsDeleted = 0";

		// LIMIT 1 makes the list hold at most one entry, the newest by LogDateTime. No
		// FavoriteName column is selected, so the favourite fields stay unset.
		q+=" order by "+"ms."+LOGDATETIME+" DESC"+" LIMIT 1";
		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(logDateTime)});
		if (c != null && c.moveToFirst()) {
			lst =  new ArrayList<Model_SensationLog_WS>();
			do {
				lst.add(getSensationLogModelWS(c));
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return lst;
	}
	
	/**
	 * Reads by column name, so any query using it must select ServerLogId, ServerItemId,
	 * LogDateTime, ItemName, Type and ComfortDiscomfortLevel. A missing name gives index -1 and
	 * the getter throws.
	 */
	private Model_SensationLog_WS getSensationLogModelWS(Cursor c) {
		Model_SensationLog_WS model = new Model_SensationLog_WS();

		model.setServerLogId(c.getInt(c.getColumnIndex(Tbl_SensationsLog.SERVERLOGID)));
		model.setServerItemId(c.getInt(c.getColumnIndex(Tbl_SensationsLog.SERVERITEMID)));

		model.setLogDateTime(c.getString(c.getColumnIndex(LOGDATETIME)));
		model.setItemName(c.getString(c.getColumnIndex(ITEMNAME)));
		model.setType(c.getInt(c.getColumnIndex(Tbl_SensationsLog.TYPE)));
		model.setComfortDiscomfortLevel(c.getFloat(c.getColumnIndex(Tbl_SensationsLog.COMFORTDISCOMFORTLEVEL)));
		// Favourite columns are only present when the query joined MasterFavorite
		if (c.getColumnIndex("FavoriteName") != -1)
		{
			model.setFavId(c.getInt(c.getColumnIndex(Tbl_SensationsLog.FAVID)));
			model.setFavoriteName(c.getString(c.getColumnIndex("FavoriteName")));
			// XOR with 1 turns IsDeleted into a flag: IsDeleted 0 gives IsFavorite 1, IsDeleted 1
			// gives 0, and a NULL from an unmatched left join gives 0.
			model.setIsFavorite(c.isNull(c.getColumnIndex("IsDeleted")) ? 0
					: 1^c.getInt(c.getColumnIndex("IsDeleted")));
		}
		return model;
	}

	/**
	 * Same column reads as getSensationLogModelWS, with the fixed values described below added.
	 */
	private Model_SensationLog_WS getSensationLogModelPAWS(Cursor c) {
		Model_SensationLog_WS model = new Model_SensationLog_WS();

		// This mapping always sets ServerLogId to 0, CategoryName to "" and DorsaRexTypeId to
		// 9, whatever the row holds.
		model.setServerLogId(0);
		model.setServerItemId(c.getInt(c.getColumnIndex(Tbl_SensationsLog.SERVERITEMID)));

		model.setLogDateTime(c.getString(c.getColumnIndex(LOGDATETIME)));
		model.setItemName(c.getString(c.getColumnIndex(ITEMNAME)));
		model.setType(c.getInt(c.getColumnIndex(Tbl_SensationsLog.TYPE)));
		model.setComfortDiscomfortLevel(c.getFloat(c.getColumnIndex(Tbl_SensationsLog.COMFORTDISCOMFORTLEVEL)));
		model.setCategoryName("");
		model.setDorsaRexTypeId(CV.LOG_TYPE_SENSATIONS);
		if (c.getColumnIndex("FavoriteName") != -1)
		{
			model.setFavId(c.getInt(c.getColumnIndex(Tbl_SensationsLog.FAVID)));
			model.setFavoriteName(c.getString(c.getColumnIndex("FavoriteName")));
			// Unlike getSensationLogModelWS, a NULL IsDeleted is read by getInt as 0 here, so
			// IsFavorite becomes 1.
			model.setIsFavorite(1^c.getInt(c.getColumnIndex("IsDeleted")));
		}
		return model;
	}

	/**
	 * Deletes any row with the same ServerLogId and then inserts, inside one transaction, so calls
	 * through this method keep at most one row per server log. Returns the new row id cast to int,
	 * or -1 when SQLiteDatabase.insert fails.
	 */
	public int Insert(Model_SensationsLog_DB SensationsLog) {

		int result = -1;

		sqldb.beginTransaction();
		ContentValues cv = getContentValues(SensationsLog);
		sqldb.delete(TableName, Tbl_SensationsLog.SERVERLOGID+ " = ?",
				new String[] { String.valueOf(SensationsLog.ServerLogId)});
		result = (int) sqldb.insert(TableName, null, cv);

		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();

		return result;
	}

	/**
	 * Reads only the SensationsLog columns, so it needs cursors that expose SensationsLogId.
	 * SelectAll and SelectFavouriteIDWiseData meet this with Select * and dLog.*.
	 */
	public Model_SensationsLog_DB GetModel(Cursor c) {
		Model_SensationsLog_DB p = new Model_SensationsLog_DB();

		p.SensationsLogId = c.getInt(c.getColumnIndex(SENSATIONSLOGID));
		p.ServerLogId = c.getInt(c.getColumnIndex(SERVERLOGID));
		p.ServerItemId = c.getInt(c.getColumnIndex(SERVERITEMID));
		p.ComfortDiscomfortLevel = c.getFloat(c.getColumnIndex(COMFORTDISCOMFORTLEVEL));
		p.Type = c.getInt(c.getColumnIndex(TYPE));
		return p;
	}

	/**
	 * SensationsLogId is not put, so the stored value of that column is never taken from the
	 * model.
	 */
	public ContentValues getContentValues(Model_SensationsLog_DB SensationsLog) {
		ContentValues cv = new ContentValues();
		cv.put(SERVERLOGID, SensationsLog.ServerLogId);
		cv.put(SERVERITEMID, SensationsLog.ServerItemId);
		cv.put(COMFORTDISCOMFORTLEVEL, SensationsLog.ComfortDiscomfortLevel);
		cv.put(TYPE, SensationsLog.Type);
		return cv;
	}
	
	/**
	 * Removes every sensation row without a transaction. The MasterLog rows that referred to them
	 * are left alone.
	 */
	public int deleteAll() {
		return  sqldb.delete(TableName, null, null);
	}

	/**
	 * Returns the item name of the first online, non-deleted log with this server id, or "" when
	 * no row matches. If the log has no sensation or item match, the left joins give a NULL name
	 * and the method returns null instead.
	 */
	public String getServerLogIDWiseITemNAme(int offlineLogId) {

		String itemName = "";
		String q = "Select mi ." + ITEMNAME + " from "
				+ "MasterLog ml LEFT JOIN "
				+ Tbl_SensationsLog.TableName + " sl ON (ml."
				+ "ServerLogId = sl."
				+ Tbl_SensationsLog.SERVERLOGID
				+ ") LEFT JOIN MasterItem mi ON (mi."
				+ "ServerItemId = sl."
				+ Tbl_SensationsLog.SERVERITEMID
				+ ") where ml.ServerLogId"
				+ " = " + offlineLogId
				+ " and ml.IsDeleted = 0"
				+ " and ml.IsOffline = 0";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);
		if (c != null && c.moveToFirst()) {

			itemName = c.getString(c.getColumnIndex(ITEMNAME));
		}
		if (c != null) {
			c.close();
		}
		return itemName;
	}

	/**
	 * Builds a per-item summary over the date range and returns the five items logged most often,
	 * with ties in item-name order. For example, an item logged three times with levels 2, 4 and 6
	 * gives ItemCount "3" and avgSliderValue "4.0".
	 */
	public ArrayList<Model_SensationsLog_DB> getDataForDataSensation(
			String d1, String d2) {
		ArrayList<Model_SensationsLog_DB> lst = null;
		// Because of the GROUP BY, Type is taken from one of the group's rows. HAVING Count(*) >=
		// 1 holds for every group that exists.
		String q = "Select ServerItemId, ItemName, LogTypeId, Count(*) as ItemCount, Avg(ComfortDiscomfortLevel) as avgSliderValue, Type "
				+ "from (SELECT *  FROM MasterLog mLog, SensationsLog sLog , MasterItem mItem "
				+ "where strftime('%Y-%m-%d', mLog.LogDateTime) between  date(?"
				+ ")  AND date(?"
				+ ")  AND  sLog.ServerLogId = mLog.ServerLogId AND sLog.ServerItemId = mItem.ServerItemId and mLog.IsOffline = 0 and mLog.IsDeleted = 0 "
				+ "ORDER BY mItem.ServerItemId) group by serverItemId having Count(*) >=1 order by Count(*) Desc,ItemName Asc limit 5";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(d1), String.valueOf(d2)});
		if (c != null && c.moveToFirst()) {
			lst = new ArrayList<Model_SensationsLog_DB>();
			do {

				Model_SensationsLog_DB p = new Model_SensationsLog_DB();
				p.ServerItemId = c.getInt(c.getColumnIndex(SERVERITEMID));
				p.itemName = c.getString(c.getColumnIndex("ItemName"));
				p.totalItemCount = c.getString(c.getColumnIndex("ItemCount"));
				p.totalAvgTypeLevel= c.getString(c.getColumnIndex("avgSliderValue"));
				p.Type = c.getInt(c.getColumnIndex(TYPE));
				lst.add(p);
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return lst;
	}

	/**
	 * Counts sensation rows whose master log is in the range and online. The WHERE tests on ml
	 * columns also drop rows the left join left without a master log, because NULL fails those
	 * tests.
	 */
	public int getDataForSensationDataScreenTotalEntry(String selectedStartDate,
			String selectedEndDate) {
		int totalEntry=0;
		
		String q = "Select count(*)as totalLogEntry"
				+ " from "+ Tbl_SensationsLog.TableName+" sl Left Join MasterLog ml ON (ml."
				+ "ServerLogId = sl."
				+ Tbl_SensationsLog.SERVERLOGID 
				+ ") Left Join MasterItem mi ON (mi."
				+ "ServerItemId" 
				+ " = sl."
				+ Tbl_SensationsLog.SERVERITEMID
			    + ") where  strftime('%Y-%m-%d', ml." + LOGDATETIME
				+ ") between date(?) AND " + "date(?) "
				+ "and ml.IsOffline = 0"
				+ " and ml.IsDeleted = 0" ;
		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(selectedStartDate), String.valueOf(selectedEndDate)});
		if (c != null && c.moveToFirst()) {
			totalEntry = c.getInt(c.getColumnIndex("totalLogEntry"));
			c.close();
		}
		return totalEntry;
	}
	
	/**
	 * Counts online, non-deleted entries in the range whose sensation Type equals totlaType.
	 * totlaType is written into the SQL as a number.
	 */
	public int getDataForTypeCategoryGraph(String selectedStartDate,
			String selectedEndDate,int totlaType) {
		int totalEntry = 0;

		String q = "SELECT  count(*) as totalLogEntry FROM MasterLog ml, SensationsLog sl "
				+ "where strftime('%Y-%m-%d', ml."
				+ LOGDATETIME
				+ ") between date(?"
				+ ") AND "
				+ "date(?"
				+ ") "
				+ "and ml.IsOffline = 0 and ml."
				+ "IsDeleted = 0 " 
				+ "AND  sl." + Tbl_SensationsLog.SERVERLOGID + " = ml.ServerLogId"
			    + " and sl."+Tbl_SensationsLog.TYPE+" = "+totlaType;
						

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(selectedStartDate), String.valueOf(selectedEndDate)});
		if (c != null && c.moveToFirst()) {
			totalEntry = c.getInt(c.getColumnIndex("totalLogEntry"));
			c.close();
		}
		return totalEntry;
	}

	public float getDataForComfotTypeGraph(String selectedStartDate,
			String selectedEndDate,int totlaType) {
		float totalComfortDiscomfortLevel =0.0f;

		// Sum divided by count is a mean. If the column holds integers, SQLite divides as
		// integers: levels 3 and 4 give 7/2 = 3, not 3.5. An empty range gives NULL, and the
		// method then returns 0.0. Offline and deleted entries are left out, as in
		// getDataForTypeCategoryGraph.
		String q = "select sum(sl.ComfortDiscomfortLevel)/count(*) as totalComfortDiscomfortLevel FROM MasterLog ml, SensationsLog sl where "
				+ "strftime('%Y-%m-%d', ml."
				+ LOGDATETIME
				+ ") between date(?"
				+ ") AND date(?)  AND "
				+ " sl."
				+ Tbl_SensationsLog.SERVERLOGID
				+ " = ml.ServerLogId"
				+ " and sl." + Tbl_SensationsLog.TYPE + " = " + totlaType
				+ " and ml.IsOffline = 0 and ml.IsDeleted = 0";
		

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(selectedStartDate), String.valueOf(selectedEndDate)});
		if (c != null && c.moveToFirst()) {
			String str = c.getString(c.getColumnIndex("totalComfortDiscomfortLevel"));
			if (str != null && str.trim().length() > 0) {
				totalComfortDiscomfortLevel = Float.parseFloat(str);
			}
			c.close();
		}
		return totalComfortDiscomfortLevel;
	}

	/**
	 * Counts entries, not days, across all types in the range. For example, three entries spread
	 * over two days give 3 here and 2 from getAvgLogEntryDaysTypeWise.
	 */
	public int getAvgWorkingDaysTypeWise(String selectedStartDate,
			String selectedEndDate) {
		int totalEntry = 0;

		String q = "SELECT count(*) as AvgWorkingDays FROM  "
				+ "MasterLog ml, "
				+ "SensationsLog fl "
				+ "where strftime('%Y-%m-%d', ml." + LOGDATETIME 
				+ ") between date(?) and date(?"
				+ ") AND "
				+ " fl." + Tbl_SensationsLog.SERVERLOGID + " = ml.ServerLogId"
				+ " and ml.IsOffline = 0 AND ml.IsDeleted = 0";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(selectedStartDate), String.valueOf(selectedEndDate)});
		if (c != null && c.moveToFirst()) {
			totalEntry = c.getInt(c.getColumnIndex("AvgWorkingDays"));
			c.close();
		}
		return totalEntry;
	}

	/**
	 * distinct on the day string counts each calendar day once, however many entries it has.
	 */
	public int getAvgLogEntryDaysTypeWise(String selectedStartDate, String selectedEndDate) {
		int totalEntry = 0;

		String q = "SELECT count(distinct(strftime('%Y-%m-%d', ml." + LOGDATETIME	+ "))) " +
				"as day FROM MasterLog ml, SensationsLog fl " +
				"where strftime('%Y-%m-%d', ml." + LOGDATETIME+ ") " +
				"between date(?) and date(?) AND "
				+ " fl." + Tbl_SensationsLog.SERVERLOGID + " = ml.ServerLogId"
				+ " and ml.IsOffline = 0 AND ml.IsDeleted = 0";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, new String[]{String.valueOf(selectedStartDate), String.valueOf(selectedEndDate)});
		if (c != null && c.moveToFirst()) {
			totalEntry = c.getInt(c.getColumnIndex("day"));
			c.close();
		}
		return totalEntry;
	}

	/**
	 * The inner query gives one row per favourite item per matching sensation log of the given
	 * type. The outer GROUP BY FavId with distinct group_concat turns these into one row per
	 * favourite. Names and ids are made distinct separately, so two items with the same name give
	 * one name but two ids.
	 */
	public ArrayList<Model_MasterFavorite_DB> SelectFavoriteItemList(int logTypeId,int type,
			int isDeleted) {
		ArrayList<Model_MasterFavorite_DB> lst = null;

		String q = "select FavId ,FavoriteName"
				+ " ,Group_concat(distinct(FavItemNames)) as FavItemNames,Group_concat(distinct(FavItemIds)) as FavItemIds from (SELECT "
				+ "mFavDetail.ItemId as ItemId,"
				+ "mFav.FavId as FavId,"
				+ "mFav.FavoriteName as FavoriteName,"
				+ "mFavDetail.ItemId as FavItemIds, "
				+ "mitem.ItemName as FavItemNames"

				+ " FROM MasterFavorite mFav,FavoriteDetail mFavDetail,MasterItem mItem,MasterLog mlog,SensationsLog sl"

				+ " where mFav.isDeleted=" + isDeleted + " "

				+ "and mFav.FavId=mFavDetail.FavId"
				+ " and mFavDetail.ItemId=mItem.ServerItemId "
				+ "and mitem.LogTypeId= " + logTypeId + " "

				+ "and mlog.ServerLogId=sl.ServerLogId "

				+ "and mitem.ServerItemId=sl.ServerItemId "

				+ "and sl.type=" + type
				+ " order by lower(FavoriteName) ASC, FavItemIds ASC )"

				+ " GROUP BY FavId "
				+ "order by lower(FavoriteName),"
				+ "FavItemIds ASC";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);
		if (c != null && c.moveToFirst()) {
			lst =new ArrayList<Model_MasterFavorite_DB> ();
			do {
				Model_MasterFavorite_DB p = new Model_MasterFavorite_DB();
				p.FavId = c.getInt(c
						.getColumnIndex(FAVID));
				p.FavName = c.getString(c
						.getColumnIndex("FavoriteName"));
				p.FavItemIds = c.getString(c.getColumnIndex("FavItemIds"));
				p.FavItemNames = c.getString(c.getColumnIndex("FavItemNames"));
				// group_concat joins values with a bare comma, for example "Neck,Back" becomes
				// "Neck, Back". A comma inside an item name gets a space as well.
				p.FavItemNames = p.FavItemNames.replace(",", ", ");
				lst.add(p);
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return lst;
	}

	/**
	 * Runs the same favourite query as SelectFavoriteItemList and maps each row to
	 * ModelFavouriteWear, putting the joined item names into setItemName.
	 */
	public ArrayList<ModelFavouriteWear> SelectFavoriteItemListWear(int logTypeId,int type,
			int isDeleted) {
		ArrayList<ModelFavouriteWear> lst = null;
		
		String q = "select FavId ,FavoriteName"
				+ " ,Group_concat(distinct(FavItemNames)) as FavItemNames,Group_concat(distinct(FavItemIds)) as FavItemIds from (SELECT "
				+ "mFavDetail.ItemId as ItemId,"
				+ "mFav.FavId as FavId,"
				+ "mFav.FavoriteName as FavoriteName,"
				+ "mFavDetail.ItemId as FavItemIds, "
				+ "mitem.ItemName as FavItemNames"

				+ " FROM MasterFavorite mFav,FavoriteDetail mFavDetail,MasterItem mItem,MasterLog mlog,SensationsLog sl"

				+ " where mFav.isDeleted=" + isDeleted + " "

				+ "and mFav.FavId=mFavDetail.FavId"
				+ " and mFavDetail.ItemId=mItem.ServerItemId "
				+ "and mitem.LogTypeId= " + logTypeId + " "

				+ "and mlog.ServerLogId=sl.ServerLogId "

				+ "and mitem.ServerItemId=sl.ServerItemId "

				+ "and sl.type=" + type
				+ " order by lower(FavoriteName) ASC, FavItemIds ASC )"

				+ " GROUP BY FavId "
				+ "order by lower(FavoriteName),"
				+ "FavItemIds ASC";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);
		if (c != null && c.moveToFirst()) {
			lst =new ArrayList<ModelFavouriteWear> ();
			do {
				ModelFavouriteWear p = new ModelFavouriteWear();
				p.setFavId(c.getInt(c
						.getColumnIndex(FAVID)));
				p.setFavouriteName(c.getString(c
						.getColumnIndex("FavoriteName")));

				p.setFavItemIds(c.getString(c.getColumnIndex("FavItemIds")));
				p.setItemName(c.getString(c.getColumnIndex("FavItemNames")).replace(",", ", "));
				lst.add(p);
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return lst;
	}
	
	/**
	 * Returns the Type of the first sensation row with this server log id, or 0 when none exists.
	 */
	public int getSubCategoryType(int offlineLogId) {
		int subCategoryType = 0;
		String q = "Select Type from SensationsLog "
				+ "where "
				+ Tbl_SensationsLog.SERVERLOGID
				+ " ="
				+ offlineLogId
				+ "";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);
		if (c != null && c.moveToFirst()) {

			subCategoryType = c.getInt(c.getColumnIndex(Tbl_SensationsLog.TYPE));
		}
		if (c != null) {
			c.close();
		}
		return subCategoryType;
	}

	/**
	 * Returns the sensation rows whose master log was saved with this favourite, newest first.
	 * Grouping by SensationsLogID keeps each sensation row once, even if several MasterLog rows
	 * share its ServerLogId.
	 */
	public ArrayList<Model_SensationsLog_DB> SelectFavouriteIDWiseData(
			int favouriteId) {
		ArrayList<Model_SensationsLog_DB> lst_SensationsLog = null;
		String q = "select dLog.* from MasterLog mLog,"
				+ Tbl_SensationsLog.TableName + " dLog"
				+ " where mLog.FavId=" + favouriteId
				+ " and mLog.ServerLogId=dLog." + Tbl_SensationsLog.SERVERLOGID
				+ " group by dLog.SensationsLogID"
				+ " order by mLog.logDateTime desc";

		KcsLog.i(TAG, q);
		Cursor c = sqldb.rawQuery(q, null);

		if (c != null && c.moveToFirst()) {
			lst_SensationsLog = new ArrayList<Model_SensationsLog_DB>();
			do {
				lst_SensationsLog.add(GetModel(c));

			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return lst_SensationsLog;
	}

	/**
	 * Deletes the rows of one server log in a transaction and returns how many were removed, which
	 * is 0 when none matched.
	 */
	public int deleteItemsByServerLogId ( int serverLogId){
		sqldb.beginTransaction();
		int value = sqldb.delete(Tbl_SensationsLog.TableName,
				Tbl_SensationsLog.SERVERLOGID + " = ?",
				new String[]{String.valueOf(serverLogId)});

		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		return value;

	}
}
