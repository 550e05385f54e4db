/*
 * Reads and writes mood entries in the MoodLog table and joins them with MasterLog, which holds
 * each entry's date, FavId and offline and deleted flags. Each query builds SQL, runs it on the
 * shared database handle and maps rows with one of two mappers: GetModel for the database model,
 * getMoodLogModelWS for the web-service model. The three list queries return null, not an empty
 * list, when nothing matches. Date filters compare 'YYYY-MM-DD' strings, so callers must pass
 * dates that SQLite's date functions can parse. Writes are keyed by ServerLogId: Insert replaces
 * any row with the same id.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.modeldb.Model_MoodLog_DB;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class Tbl_MoodLog {

	/**
	 * Tag passed to KcsLog, which logs every SQL string this class runs.
	 */
	public static String TAG = Tbl_MoodLog.class.getSimpleName();

	/**
	 * Set once in the constructor and used by every query, insert and delete below.
	 */
	SQLiteDatabase sqldb;

	public static final String TableName = "MoodLog";

	// MoodLog Table fields
	public static final String MOODLOGID = "MoodLogId";
	public static final String SERVERLOGID = "ServerLogId";
	public static final String HAPPINESSLEVEL = "HappinessLevel";
	public static final String PRODUCTIVITYLEVEL = "ProductivityLevel";
	public static final String SEXDRIVELEVEL = "SexDriveLevel";
	public static final String STRESSLEVEL = "StressLevel";
	public static final String ENERGYLEVEL = "EnergyLevel";
	public static final String LOGDATETIME = "LogDateTime";

	public Tbl_MoodLog(Context ctx) {
		// All tables share the application's single database handle. The application context must
		// be a DorsaRexApp or this cast fails.
		this.sqldb = ((DorsaRexApp) ctx.getApplicationContext()).sqLiteDatabase;
	}

	/**
	 * Returns every MoodLog row with no join, so rows are not filtered by the master log's offline
	 * or deleted flags.
	 */
	public ArrayList<Model_MoodLog_DB> SelectAll() {

		KcsLog.i(TAG, "Select * from MoodLog");
		Cursor cursor = sqldb.rawQuery("Select * from MoodLog", null);

		ArrayList<Model_MoodLog_DB> arlst_MoodLog = null;
		// moveToFirst is false on an empty result, so the list is never created and the caller
		// receives null.
		if (cursor != null && cursor.moveToFirst()) {
			arlst_MoodLog = new ArrayList<Model_MoodLog_DB>();
			do {
				Model_MoodLog_DB moodLog = GetModel(cursor);
				arlst_MoodLog.add(moodLog);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return arlst_MoodLog;
	}

	// Retrieve Data for Mood Home Screen
	public ArrayList<Model_MoodLog_WS> getDataForMoodHomeScreen(String date) {
		// Keeps only master rows of log type 10 whose calendar day equals the day of the given
		// date, skipping offline and deleted ones, newest first. Example: a date of '2020-01-05
		// 18:00' matches every entry logged on 2020-01-05 at any time.
		String quret = "SELECT ml.ServerLogId, ms.LogDateTime, ml.HappinessLevel, ml.ProductivityLevel, ml.SexDriveLevel, ml.StressLevel, ml.EnergyLevel, ms.FavId FROM MasterLog ms,MoodLog ml where"
				+ " ms.LogtypeId=10 and ms.ServerLogID=ml.ServerLogID and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d',?"
				+ ") and ms.IsOffline = 0 and ms.IsDeleted = 0 order by ms.LogDateTime DESC";
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret, new String[] { String.valueOf(date) });
		ArrayList<Model_MoodLog_WS> arlist = null;
		if (cursor != null && cursor.moveToFirst()) {
			arlist = new ArrayList<Model_MoodLog_WS>();
			do {
				Model_MoodLog_WS moodLog = getMoodLogModelWS(cursor);
				arlist.add(moodLog);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return arlist;
	}

	// Retrieve Data for Mood Data screen
	public ArrayList<Model_MoodLog_WS> getDataForMoodDataScreen(
			String fromDate, String toDate) {

		// BETWEEN includes both ends, so a range from '2020-01-01' to '2020-01-07' covers seven
		// whole days. date(?) yields NULL for text SQLite cannot parse, and then no row matches.
		String quret = "SELECT ml.ServerLogId, ms.LogDateTime, ml.HappinessLevel, ml.ProductivityLevel, ml.SexDriveLevel, ml.StressLevel, ml.EnergyLevel, ms.FavId FROM MasterLog ms,MoodLog ml"
				+ " where ms.LogtypeId="
				+ CV.LOG_TYPE_MOOD
				+ " and ms.ServerLogID=ml.ServerLogID and strftime('%Y-%m-%d', ms.LogDateTime) between date(?"
				+ ") AND date(?"
				+ ") and ms.IsOffline = "
				+ 0
				+ " and ms.IsDeleted = "
				+ 0
				+ " order by ms.LogDateTime DESC";

		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret,
				new String[] { String.valueOf(fromDate), String.valueOf(toDate) });
		ArrayList<Model_MoodLog_WS> arlist = null;
		if (cursor != null && cursor.moveToFirst()) {
			arlist = new ArrayList<Model_MoodLog_WS>();
			do {
				Model_MoodLog_WS moodLog = getMoodLogModelWS(cursor);
				arlist.add(moodLog);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return arlist;
	}

	/**
	 * The id is placed straight into the SQL, and the offline and deleted flags are not checked.
	 */
	public Model_MoodLog_WS getLogByServerLogId(int serverLogId) {
		String quret = "SELECT ml.ServerLogId, ms.LogDateTime, ml.HappinessLevel, ml.ProductivityLevel, ml.SexDriveLevel, ml.StressLevel, ml.EnergyLevel, ms.FavId FROM MasterLog ms,MoodLog ml where"
				+ " ms.LogtypeId="
				+ CV.LOG_TYPE_MOOD
				+ " and ms.ServerLogID=ml.ServerLogID and ms.ServerLogID= "
				+ serverLogId;
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret, null);
		Model_MoodLog_WS moodLog = null;
		if (cursor != null && cursor.moveToFirst()) {
			// Each row overwrites moodLog, so if several rows match, the last one read is
			// returned.
			do {
				moodLog = getMoodLogModelWS(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return moodLog;
	}

	/**
	 * Reads columns by name, so the cursor must contain all seven named columns. FavId is selected
	 * by the queries above but is not copied here.
	 */
	private Model_MoodLog_WS getMoodLogModelWS(Cursor cursor) {
		Model_MoodLog_WS moodLog_WS = new Model_MoodLog_WS();
		moodLog_WS.setServerLogId(cursor.getInt(cursor
				.getColumnIndex(SERVERLOGID)));
		moodLog_WS.setLogDateTime(cursor.getString(cursor
				.getColumnIndex(LOGDATETIME)));
		moodLog_WS.setHappinessLevel(cursor.getFloat(cursor
				.getColumnIndex(HAPPINESSLEVEL)));
		moodLog_WS.setProductivityLevel(cursor.getFloat(cursor
				.getColumnIndex(PRODUCTIVITYLEVEL)));
		moodLog_WS.setSexDriveLevel(cursor.getFloat(cursor
				.getColumnIndex(SEXDRIVELEVEL)));
		moodLog_WS.setStressLevel(cursor.getFloat(cursor
				.getColumnIndex(STRESSLEVEL)));
		moodLog_WS.setEnergyLevel(cursor.getFloat(cursor
				.getColumnIndex(ENERGYLEVEL)));
		return moodLog_WS;
	}

	/**
	 * Builds a ten-block bar for one day, in which each block is coloured by a mood category: 1
	 * happiness, 2 productivity, 3 energy, 4 sex drive, 5 stress. Categories with larger totals
	 * come first.
	 */
	public int[] getMaxValuesFromEachRow(String date) {
		// With no GROUP BY, the sums cover every mood row on that day and come back as a single
		// row. The query has no log-type filter and relies only on the join to MoodLog.
		String quret = "Select mLog.ServerLogId, "
				+ "sum(HappinessLevel) as totalHappinessLevel, "
				+ "sum(ProductivityLevel) as totalProductivityLevel, "
				+ "sum(SexDriveLevel) as totalSexDriveLevel, "
				+ "sum(StressLevel) as totalStressLevel, sum(EnergyLevel) as totalEnergyLevel "
				+ "from moodlog as moodlog, MasterLog mLog "
				+ "where strftime('%Y-%m-%d',mLog.LogDateTime) = strftime('%Y-%m-%d',?"
				+ ") and mLog.IsOffline = "
				+ 0
				+ " and mLog.IsDeleted = "
				+ 0
				+ " "
				+ "and mLog.ServerLogId=moodlog.ServerLogId";
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret, new String[] { String.valueOf(date) });
		int[] moodValues = null;
		if (cursor != null && cursor.moveToFirst()) {

			ArrayList<HashMap<String, Double>> valList = new ArrayList<HashMap<String, Double>>();

			// total is the sum of all five category sums; each category's share of the bar is its
			// sum divided by total.
			double total = cursor.getDouble(cursor
					.getColumnIndex("totalHappinessLevel"))
					+ cursor.getDouble(cursor
							.getColumnIndex("totalProductivityLevel"))
					+ cursor.getDouble(cursor
							.getColumnIndex("totalEnergyLevel"))
					+ cursor.getDouble(cursor
							.getColumnIndex("totalSexDriveLevel"))
					+ cursor.getDouble(cursor.getColumnIndex("totalStressLevel"));

			HashMap<String, Double> hashMap = null;

			// A category whose sum is zero or less adds no blocks. This also means the division
			// below never runs when total is zero.
			if (cursor.getDouble(cursor.getColumnIndex("totalHappinessLevel")) > 0) {

				double percentage = (cursor.getDouble(cursor
						.getColumnIndex("totalHappinessLevel")) * 100) / total;
				// The percentage is rounded to the nearest ten. Example: sums of happiness 30,
				// productivity 20, energy 10, sex drive 0 and stress 40 give a total of 100 and 3,
				// 2, 1, 0 and 4 blocks. Rounding can make the count differ from ten: three equal
				// sums give 33.3% each, so 3 blocks each and 9 in all.
				int blocks = (int) Math.round(percentage / 10.0);

				for (int i = blocks; i > 0; i--) {

					hashMap = new HashMap<String, Double>();

					hashMap.put("actualValue", cursor.getDouble(cursor
							.getColumnIndex("totalHappinessLevel")));
					hashMap.put("colorValue", 1.0);

					valList.add(hashMap);
				}
			}

			if (cursor.getDouble(cursor.getColumnIndex("totalProductivityLevel")) > 0) {

				double percentage = (cursor.getDouble(cursor
						.getColumnIndex("totalProductivityLevel")) * 100)
						/ total;
				int blocks = (int) Math.round(percentage / 10.0);

				for (int i = blocks; i > 0; i--) {

					hashMap = new HashMap<String, Double>();

					hashMap.put("actualValue", cursor.getDouble(cursor
							.getColumnIndex("totalProductivityLevel")));
					hashMap.put("colorValue", 2.0);

					valList.add(hashMap);
				}
			}

			if (cursor.getDouble(cursor.getColumnIndex("totalEnergyLevel")) > 0) {

				double percentage = (cursor.getDouble(cursor
						.getColumnIndex("totalEnergyLevel")) * 100) / total;
				int blocks = (int) Math.round(percentage / 10.0);

				for (int i = blocks; i > 0; i--) {

					hashMap = new HashMap<String, Double>();

					hashMap.put("actualValue", cursor.getDouble(cursor
							.getColumnIndex("totalEnergyLevel")));
					hashMap.put("colorValue", 3.0);

					valList.add(hashMap);
				}
			}

			if (cursor.getDouble(cursor.getColumnIndex("totalSexDriveLevel")) > 0) {

				double percentage = (cursor.getDouble(cursor
						.getColumnIndex("totalSexDriveLevel")) * 100) / total;
				int blocks = (int) Math.round(percentage / 10.0);

				for (int i = blocks; i > 0; i--) {

					hashMap = new HashMap<String, Double>();

					hashMap.put("actualValue", cursor.getDouble(cursor
							.getColumnIndex("totalSexDriveLevel")));
					hashMap.put("colorValue", 4.0);

					valList.add(hashMap);
				}
			}

			if (cursor.getDouble(cursor.getColumnIndex("totalStressLevel")) > 0) {

				double percentage = (cursor.getDouble(cursor
						.getColumnIndex("totalStressLevel")) * 100) / total;
				int blocks = (int) Math.round(percentage / 10.0);

				for (int i = blocks; i > 0; i--) {

					hashMap = new HashMap<String, Double>();
					hashMap.put("actualValue", cursor.getDouble(cursor
							.getColumnIndex("totalStressLevel")));
					hashMap.put("colorValue", 5.0);

					valList.add(hashMap);
				}
			}

			// Sorts blocks by their category's sum, largest first. Collections.sort is stable, so
			// categories with equal sums keep the order in which they were added. Continuing the
			// example above, the result is 5,5,5,5,1,1,1,2,2,3.
			Collections.sort(valList, new Comparator<HashMap<String, Double>>() {
				@Override
				public int compare(HashMap<String, Double> lhs,
						HashMap<String, Double> rhs) {
					return rhs.get("actualValue").compareTo(
							lhs.get("actualValue"));
				}
			});

			// The array length equals the number of blocks added, so it is empty when every sum is
			// zero.
			moodValues = new int[valList.size()];
			int count = 0;

			for (Iterator<HashMap<String, Double>> iterator = valList
					.iterator(); iterator.hasNext();) {

				HashMap<String, Double> hashMap2 = iterator.next();
				moodValues[count] = hashMap2.get("colorValue").intValue();
				count++;
			}

			cursor.close();

		}
		return moodValues;
	}

	/**
	 * Deletes and inserts inside one transaction, so a given ServerLogId ends with exactly one row
	 * after this call. It returns the new row id from SQLiteDatabase.insert, which is -1 if the
	 * insert fails.
	 */
	public int Insert(Model_MoodLog_DB objInfo) {
		sqldb.beginTransaction();
		ContentValues values = getContentValues(objInfo);

		// Removes any earlier row for the same server log, so saving an edited entry replaces the
		// old row instead of adding a second one.
		sqldb.delete(TableName, SERVERLOGID + " = ?",
				new String[] { String.valueOf(objInfo.ServerLogId) });

		// MoodLogId is not in the values, so the table assigns it.
		int id = (int) sqldb.insert(TableName, null, values);
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		return id;
	}

	/**
	 * Maps one row by column name, so the cursor must include MoodLogId as well as the level and
	 * ServerLogId columns. Used by SelectAll and SelectSingleRecordFromServerLogId.
	 */
	public Model_MoodLog_DB GetModel(Cursor cursor) {

		Model_MoodLog_DB moodLog = new Model_MoodLog_DB();
		moodLog.MoodLogId = cursor.getInt(cursor
				.getColumnIndex(MOODLOGID));
		moodLog.ServerLogId = cursor.getInt(cursor
				.getColumnIndex(SERVERLOGID));
		moodLog.HappinessLevel = cursor.getFloat(cursor
				.getColumnIndex(HAPPINESSLEVEL));
		moodLog.ProductivityLevel = cursor.getFloat(cursor
				.getColumnIndex(PRODUCTIVITYLEVEL));
		moodLog.SexDriveLevel = cursor.getFloat(cursor
				.getColumnIndex(SEXDRIVELEVEL));
		moodLog.StressLevel = cursor.getFloat(cursor
				.getColumnIndex(STRESSLEVEL));
		moodLog.EnergyLevel = cursor.getFloat(cursor
				.getColumnIndex(ENERGYLEVEL));

		return moodLog;
	}

	/**
	 * Contains every column except MoodLogId, and is used by Insert.
	 */
	public ContentValues getContentValues(Model_MoodLog_DB objInfo) {
		ContentValues values = new ContentValues();
		values.put(SERVERLOGID, objInfo.ServerLogId);
		values.put(HAPPINESSLEVEL, objInfo.HappinessLevel);
		values.put(PRODUCTIVITYLEVEL, objInfo.ProductivityLevel);
		values.put(SEXDRIVELEVEL, objInfo.SexDriveLevel);
		values.put(STRESSLEVEL, objInfo.StressLevel);
		values.put(ENERGYLEVEL, objInfo.EnergyLevel);
		return values;
	}

	/**
	 * Removes every row in MoodLog.
	 */
	public int deleteAll() {
		return sqldb.delete(TableName, null, null);
	}

	public Model_MoodLog_DB SelectSingleRecordFromServerLogId(int serverLogId) {
		// The left join keeps the master row even when it has no MoodLog row. Only the first
		// matching row is mapped.
		String quret = "Select * from MasterLog ml LEFT JOIN MoodLog mol ON (ml.ServerLogId = mol.ServerLogId)"
				+ " where ml.ServerLogId = "
				+ serverLogId
				+ " and ml.IsDeleted = " + 0 + " and ml.IsOffline = " + 0;
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret, null);

		Model_MoodLog_DB result = null;
		if (cursor != null && cursor.moveToFirst()) {
			result = GetModel(cursor);
		}

		cursor.close();
		return result;
	}

	public int getDataForMoodDataScreenTotalEntry(String fromDate, String toDate) {

		// Counts mood rows whose master date falls in the range. Unlike the other range queries,
		// it does not check the offline or deleted flags. The WHERE test on ml.LogDateTime drops
		// mood rows that have no master row.
		String quret = "Select ifnull(count(*),0)as totalLogEntry from MoodLog modl"
				+ " Left Join MasterLog ml ON (ml.ServerLogId = modl.ServerLogId) where "
				+ " strftime('%Y-%m-%d', ml.LogDateTime) between date(?"
				+ ") AND date(?" + ")";
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret,
				new String[] { String.valueOf(fromDate), String.valueOf(toDate) });
		if (cursor != null && cursor.moveToFirst()) {
			int logCount = cursor.getInt(cursor
					.getColumnIndex("totalLogEntry"));
			cursor.close();
			return logCount;
		}
		return 0;
	}

	/**
	 * Counts SettingMood rows in which at least one of the five track flags is 1. It returns 0
	 * when no row qualifies.
	 */
	public int getCountEnableMoodTrackLevel() {
		String quret = "SELECT"
				+ " count(*)as count_enable FROM SettingMood where "
				+ "TrackHappiness="
				+ 1
				+ " or TrackSexDrive="
				+ 1
				+ " or TrackProductivity="
				+ 1
				+ " or "
				+ "TrackEnergy="
				+ 1
				+ " " + "or TrackStress=" + 1;
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret, null);
		if (cursor != null && cursor.moveToFirst()) {
			int count = cursor.getInt(cursor
					.getColumnIndex("count_enable"));
			cursor.close();
			return count;
		}
		return 0;
	}

	public Model_MoodLog_DB getDataForMoodDataScreenForCateogryWiseListForGraph(
			String fromDate, String toDate, String MoodToCalMax) {

		// MoodToCalMax is placed into the SQL as a column name, so callers must pass a MoodLog
		// level column such as HAPPINESSLEVEL. There is no GROUP BY, so ItemCount counts every
		// non-zero row in the range, and Level and LogTypeId come from one of those rows, which
		// SQLite may pick from any of them.
		String quret = "Select count(*) as ItemCount, ifnull(" + MoodToCalMax
				+ ",0) as Level, ml.LogTypeId"
				+ " from MoodLog modl Left Join MasterLog ml On (ml.ServerLogId = modl.ServerLogId)"
				+ " WHERE strftime('%Y-%m-%d', ml.LogDateTime) between date(?"
				+ ") and date(?" + ") AND " + MoodToCalMax
				+ " <> 0.0" + " and ml.IsOffline = 0 and ml.IsDeleted = 0"
				+ " order by Count(*) Desc, " + MoodToCalMax
				+ " Desc limit 1";
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret,
				new String[] { String.valueOf(fromDate), String.valueOf(toDate) });

		Model_MoodLog_DB result = null;
		if (cursor != null && cursor.moveToFirst()) {
			result = new Model_MoodLog_DB();
			result.ItemCount = cursor.getInt(cursor
					.getColumnIndex("ItemCount"));
			result.Level = cursor.getFloat(cursor
					.getColumnIndex("Level"));
			result.LogTypeId = cursor.getInt(cursor
					.getColumnIndex("LogTypeId"));

			cursor.close();
		}
		return result;
	}

	public Model_MoodLog_DB getDataForMoodDataScreenForCateogryWiseList(
			String fromDate, String toDate, String MoodToCalMax) {

		// Groups rows by the chosen level's value and keeps the most frequent value. Example:
		// levels 3, 3 and 5 form the groups 3 with 2 rows and 5 with 1 row, giving ItemCount 2 and
		// Level 3. If two values are equally frequent, either may be returned. Null is returned
		// when no non-zero row falls in the range.
		String quret = "Select ifnull(count(*),0) as ItemCount, ifnull("
				+ MoodToCalMax
				+ ",0) as Level, ml.LogTypeId from MoodLog modl"
				+ " Left Join MasterLog ml On (ml.ServerLogId = modl.ServerLogId) WHERE "
				+ "strftime('%Y-%m-%d', ml.LogDateTime) between date(?"
				+ ") and date(?" + ") AND " + MoodToCalMax
				+ " <> 0.0 " + "and ml.IsOffline = 0 and ml.IsDeleted = 0 "
				+ "group by " + MoodToCalMax + " " + "order by "
				+ "ItemCount" + " Desc limit 1";
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret,
				new String[] { String.valueOf(fromDate), String.valueOf(toDate) });

		Model_MoodLog_DB result = null;
		if (cursor != null && cursor.moveToFirst()) {
			result = new Model_MoodLog_DB();
			result.ItemCount = cursor.getInt(cursor
					.getColumnIndex("ItemCount"));
			result.Level = cursor.getFloat(cursor
					.getColumnIndex("Level"));
			result.LogTypeId = cursor.getInt(cursor
					.getColumnIndex("LogTypeId"));
		}
		if (cursor != null)
			cursor.close();
		return result;
	}

	// Get avg working days for Graph calculations in Data Mood
	public int getAvgWorkingDaysTypeWise(String fromDate, String toDate) {
		// Counts mood entries in the range, not distinct days. Two entries on one day and one on
		// the next give 3.
		String quret = "SELECT count(*) as AvgWorkingDays FROM  MasterLog ml, MoodLog fl "
				+ "where strftime('%Y-%m-%d', ml.LogDateTime) between date(?"
				+ ") and date(?"
				+ ") AND  "
				+ "fl.ServerLogId = ml.ServerLogId and ml.IsOffline = "
				+ 0
				+ " AND "
				+ "ml.IsDeleted = "
				+ 0;
		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret,
				new String[] { String.valueOf(fromDate), String.valueOf(toDate) });
		if (cursor != null && cursor.moveToFirst()) {
			int days = cursor.getInt(cursor.getColumnIndex("AvgWorkingDays"));
			cursor.close();
			return days;
		}
		return 0;
	}

	// Get avg log entry days for Graph calculations in Data Mood
	public int getAvgLogEntryDaysTypeWise(String fromDate, String toDate) {

		// Counts distinct calendar days that have at least one mood entry. The same three entries
		// give 2.
		String quret = "SELECT count(distinct(strftime('%Y-%m-%d', ml.LogDateTime))) as day FROM "
				+ "MasterLog ml, MoodLog fl where strftime('%Y-%m-%d', ml.LogDateTime) between "
				+ "date(?"
				+ ") and date(?"
				+ ") AND  "
				+ "fl.ServerLogId = ml.ServerLogId and ml.IsOffline = "
				+ 0
				+ " AND ml.IsDeleted = " + 0;

		KcsLog.i(TAG, quret);
		Cursor cursor = sqldb.rawQuery(quret,
				new String[] { String.valueOf(fromDate), String.valueOf(toDate) });
		if (cursor != null && cursor.moveToFirst()) {
			int days = cursor.getInt(cursor.getColumnIndex("day"));
			cursor.close();
			return days;
		}
		return 0;
	}

	/**
	 * Returns the number of rows removed; this is 0 when no row has that id.
	 */
	public int deleteItemsByServerLogId(int serverLogId) {
		sqldb.beginTransaction();
		int nbRowDeleted = sqldb.delete(TableName, SERVERLOGID + " = ?",
				new String[] { String.valueOf(serverLogId) });
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		return nbRowDeleted;
	}

}
