/*
 * Data access for the MasterLog table over the application's shared SQLiteDatabase. It upserts and
 * reads log rows, turning cursor rows into Model_MasterLog_DB through GetModel and models back
 * into rows through getContentValues. It also answers the day, range and month queries behind the
 * dashboard, calendar and goal views. Most reads join MasterLog to LogType, DrinkLog, FoodLog,
 * ExerciseLog, LifeLog, MoodLog, MasterItem or LogCategoryType on ServerLogId and compare dates by
 * their yyyy-MM-dd day through strftime, so stored date strings must be in a form SQLite's date
 * functions parse. Every query closes its cursor before returning, ArrayList results are null
 * rather than empty when nothing matches, and count and status results fall back to 0.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_MasterLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Each instance holds no state of its own beyond the shared database handle, so creating several
 * instances is cheap, and they all read and write the same data.
 */
public class Tbl_MasterLog {

    /**
     * Tag passed to KcsLog with each SQL string before it runs.
     */
    public static String TAG = "Tbl_MasterLog";

    /* Table name */
    public static final String TableName = "MasterLog";

    /* Table columns string reference variables */
    public static final String SERVERLOGID = "ServerLogId";
    /**
     * Column names read by GetModel and written by getContentValues; the two methods must stay in
     * step with these and with the table schema.
     */
    public static final String LOGTYPEID = "LogTypeId";
    public static final String LOGDATETIME = "LogDateTime";
    public static final String LOGENDDATETIME = "LogEndDateTime";
    public static final String MODIFYDATETIME = "ModifyDateTime";
    public static final String FAVID = "FavId";
    public static final String ISDELETED = "IsDeleted";
    public static final String ISOFFLINE = "IsOffline";

    /**
     * Handle owned by the application object; this class never opens or closes it.
     */
    SQLiteDatabase sqldb;

    public Tbl_MasterLog(Context context) {
        // Shares the one database held by the application object. The context's application must
        // be a DorsaRexApp or this cast throws.
        this.sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Reads every row with no date, type or flag filter, so deleted and offline rows are included.
     * Returns null, not an empty list, when the table is empty.
     */
    public ArrayList<Model_MasterLog_DB> SelectAll() {
        String sql = "Select * from " + TableName;
        KcsLog.i(TAG, sql);
        Cursor cursor = sqldb.rawQuery(sql, null);
        ArrayList<Model_MasterLog_DB> masterLogs = null;
        if (cursor != null && cursor.moveToFirst()) {
            masterLogs = new ArrayList<Model_MasterLog_DB>();
            do {
                Model_MasterLog_DB model = GetModel(cursor);
                masterLogs.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return masterLogs;
    }

    /**
     * Returns the log records of the given date for the given log type
     *
     * @param LogType : log type to select, 0 selects all log types
     */
    public ArrayList<Model_MasterLog_DB> SelectAllDateWiseLog(String date, int LogType) {

        // Each branch binds the date through "?" placeholders, while the log type is spliced into
        // the SQL as an int literal.
        String sql = "";

        // For all types, each row is matched by the day of LogEndDateTime when its type is the one
        // named 'Sleep' in LogType, and by the day of LogDateTime otherwise. The same choice
        // orders the rows, newest first.
        if (LogType == CV.LOG_TYPE_ALL) {

            // The outer WHERE keeps a type-2 row only if its ServerLogId has a DrinkLog entry
            // whose item is not an ingredient. For any other type, the test is the ServerLogId
            // value itself, which SQLite treats as true whenever it is non-zero.
            sql = "select  ServerLogId ,* from  (SELECT lType.DorsaRexTypeName,mLog.* " +
                    "FROM MasterLog mLog,LogType lType " +
                    "WHERE mLog.ISDeleted=0 and mLog.Isoffline=0 and lType.LogtypeID=mLog.LogTypeId " +
                    " and CASE WHEN mLog.LogTypeId = (select LogTypeId from LogType where DorsaRexTypeName = 'Sleep') " +
                    " THEN strftime('%Y-%m-%d', mLog.LogEndDateTime) = strftime('%Y-%m-%d', ?) " +
                    "ELSE strftime('%Y-%m-%d', mLog.LogDateTime) = strftime('%Y-%m-%d', ?) " +
                    "END " +
                    "ORDER BY CASE when mLog.LogTypeId IN (Select LogTypeId From LogType where DorsaRexTypeName == 'Sleep') " +
                    " then mLog.LogEndDateTime else mLog.LogDateTime End desc" +
                    " ) where case when LogTypeId=2 then serverLogId in (select dLog.serverLogid from DrinkLog dLog,MasterITem mItem" +
                    " where mitem.ServerITemId=dLog.SErverItemId and mItem.IsIngredient=0) else ServerLogId end ";


        } else if (LogType == CV.LOG_TYPE_DRINK) {

            // Joins through DrinkLog and MasterItem to keep only non-ingredient items, grouped per
            // log and item. A log with two such items therefore yields two rows.
            sql = "SELECT lType.DorsaRexTypeName,mLog.* " +
                    "FROM MasterLog mLog,LogType lType,DrinkLog dLog,MasterITem mItem " +
                    " where strftime('%Y-%m-%d', mLog.LogDateTime) = strftime('%Y-%m-%d', ?) " +
                    " and  lType.LogtypeID=mLog.LogTypeId" +
                    " and mLog.LogTypeId=" + LogType +
                    " and\n dLog.ServerLogId=mLog.ServerLogId and dLog.ServerItemId=mItem.ServerItemId  " +
                    " and mItem.isIngredient=0 and mLog.IsOffline = 0 and mLog.IsDeleted = 0" +
                    " group by dLog.ServerLogId,mItem.ServerItemId" +
                    " Order by mLog.LogDateTime Desc";

        } else if (LogType == CV.LOG_TYPE_SLEEP) {

            // Sleep entries are matched and ordered by the day they end, so a sleep that starts
            // late one evening appears under the following day.
            sql = "SELECT lType.DorsaRexTypeName,mLog.* FROM MasterLog mLog,LogType lType " +
                    "where strftime('%Y-%m-%d', mLog.LogEndDateTime) = strftime('%Y-%m-%d', ?) " +
                    " and lType.LogtypeID=mLog.LogTypeId" +
                    " and mLog.LogTypeId=" + LogType +
                    " and mLog.IsOffline = 0 and mLog.IsDeleted = 0" +
                    " Order by mLog.LogEndDateTime Desc";

        } else {
            sql = "SELECT lType.DorsaRexTypeName,mLog.* FROM MasterLog mLog,LogType lType " +
                    "where strftime('%Y-%m-%d', mLog.LogDateTime) = strftime('%Y-%m-%d', ?) " +
                    " and lType.LogtypeID=mLog.LogTypeId" +
                    " and mLog.LogTypeId=" + LogType +
                    " and mLog.IsOffline = 0 and mLog.IsDeleted = 0" +
                    " Order by mLog.LogDateTime Desc";
        }
        KcsLog.i(TAG, sql);
        // The all-types query has two placeholders, one in each arm of its date CASE. The other
        // queries have one. The array length must match, or rawQuery fails on the binding.
        String[] args = LogType == CV.LOG_TYPE_ALL ? new String[]{date, date} : new String[]{date};
        Cursor cursor = sqldb.rawQuery(sql, args);
        ArrayList<Model_MasterLog_DB> modelMasterLogs = null;
        if (cursor != null && cursor.moveToFirst()) {
            modelMasterLogs = new ArrayList<Model_MasterLog_DB>();
            do {
                Model_MasterLog_DB model_masterLog = GetModel(cursor);
                // DorsaRexTypeName comes from the LogType join and is not read by GetModel, so it
                // is filled in here for every row.
                model_masterLog.DorsaRexTypeName = cursor.getString(cursor.getColumnIndex("DorsaRexTypeName"));
                modelMasterLogs.add(model_masterLog);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        return modelMasterLogs;
    }

    /**
     * Upsert keyed on ServerLogId. The row is inserted when CM.isRecordExist finds no matching
     * ServerLogId, and otherwise overwritten column by column from the same ContentValues. Running
     * both the check and the write inside one transaction keeps them together.
     */
    public void Insert(Model_MasterLog_DB logDB) {
        sqldb.beginTransaction();
        ContentValues contentValues = getContentValues(logDB);
        if (!CM.isRecordExist(sqldb, TableName, SERVERLOGID, "" + logDB.ServerLogId)) {
            sqldb.insert(TableName, null, contentValues);
        } else {
            sqldb.update(TableName, contentValues, SERVERLOGID + "=" + logDB.ServerLogId, null);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Sets only the two flag columns of the row with this ServerLogId. It matches zero rows, with
     * no error, when the id is absent.
     */
    public void UpdateIfOffline(int isDeleted, int isoffline, int serverLogID) {
        sqldb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(Tbl_MasterLog.ISDELETED, isDeleted);
        values.put(Tbl_MasterLog.ISOFFLINE, isoffline);
        sqldb.update(Tbl_MasterLog.TableName, values, Tbl_MasterLog.SERVERLOGID + " = ?", new String[]{String.valueOf(serverLogID)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    /**
     * Reads each column by name, so the cursor may hold extra columns, such as DorsaRexTypeName,
     * in any order. Any flag value above 0 becomes true, which reverses the 1 or 0 that
     * getContentValues stores for a boolean.
     */
    public Model_MasterLog_DB GetModel(Cursor cursor) {
        Model_MasterLog_DB model_masterLog = new Model_MasterLog_DB();
        model_masterLog.ServerLogId = cursor.getInt(cursor.getColumnIndex(SERVERLOGID));
        model_masterLog.LogTypeId = cursor.getInt(cursor.getColumnIndex(LOGTYPEID));
        model_masterLog.LogDateTime = cursor.getString(cursor.getColumnIndex(LOGDATETIME));
        model_masterLog.LogEndDateTime = cursor.getString(cursor.getColumnIndex(LOGENDDATETIME));
        model_masterLog.ModifyDateTime = cursor.getString(cursor.getColumnIndex(MODIFYDATETIME));
        model_masterLog.FavId = cursor.getInt(cursor.getColumnIndex(FAVID));
        model_masterLog.IsDeleted = (cursor.getInt(cursor.getColumnIndex(ISDELETED)) > 0) ? true : false;
        model_masterLog.IsOffline = (cursor.getInt(cursor.getColumnIndex(ISOFFLINE)) > 0) ? true : false;
        return model_masterLog;
    }

    /**
     * Booleans are put as Boolean objects, and SQLiteDatabase binds them as 1 or 0. All eight
     * columns are always written, so an update through Insert overwrites every field.
     */
    public ContentValues getContentValues(Model_MasterLog_DB logDB) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(SERVERLOGID, logDB.ServerLogId);
        contentValues.put(LOGTYPEID, logDB.LogTypeId);
        contentValues.put(LOGDATETIME, logDB.LogDateTime);
        contentValues.put(LOGENDDATETIME, logDB.LogEndDateTime);
        contentValues.put(MODIFYDATETIME, logDB.ModifyDateTime);
        contentValues.put(FAVID, logDB.FavId);
        contentValues.put(ISDELETED, logDB.IsDeleted);
        contentValues.put(ISOFFLINE, logDB.IsOffline);
        return contentValues;
    }

    /**
     * Passing a null where-clause removes every row and returns how many were removed.
     */
    public int deleteAll() {
        return sqldb.delete(TableName, null, null);
    }

    /**
     * Returns 0 when there is no matching entry, 1 when the goal is not yet met and 2 when it is
     * met. This overload does not filter on IsDeleted or IsOffline. user_id is spliced into the
     * FROM clause as the source aliased sfood, which must supply trackNumber, and SleepHour for
     * sleep.
     */
    public synchronized int getLogEntryStatus(String date, int logTypeId, String user_id) {
        int statusId = 0;
        String Sql = "";
        if (logTypeId == CV.LOG_TYPE_SLEEP) {
            // Sleep minutes come from the JulianDay difference times 24 times 60. Example:
            // SleepHour 7 sets a threshold of (7+1)*60 = 480; a 450-minute sleep gives status 1
            // and a 500-minute sleep gives 2. The subquery yields one row per sleep log, and only
            // the first row of the result is read below.
            Sql = "select  case when totalMins=0 then 0 when ((sFood.SleepHour+1) * 60) > totalMins then 1 when ((sFood.SleepHour+1) * 60) <=  totalMins then 2 end as Status from " +
                    "(SELECT Cast(((JulianDay(LogEndDateTime) - JulianDay(LogDateTime)) * 24 *60) As Integer) as totalMins FROM " + TableName + " " + "mLog " +
                    "where strftime('%Y-%m-%d', LogEndDateTime) = strftime('%Y-%m-%d', ?) " +
                    "and " + LOGTYPEID + "=" + logTypeId + " ) ," + user_id + " sfood";
        } else {
            // Counts the type's entries on the day. Example: trackNumber 2 sets a threshold of 3,
            // so 2 entries give status 1 and 3 entries give 2.
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber + 1) > totaldateCount then 1 " +
                    "when (sFood.trackNumber + 1) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " where " +
                    "strftime('%Y-%m-%d',LogDateTime) =" + " strftime('%Y-%m-%d', ?)" +
                    "and " + LOGTYPEID + "=" + logTypeId + ") ," + user_id + " sfood";
        }

        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{date});
        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndex("Status"));
        }
        if (cursor != null) cursor.close();
        return statusId;
    }

    /**
     * Returns 1 when at least one entry of the type exists on the day and 0 otherwise. Deleted and
     * offline rows are not counted, and sleep is matched by end date. user_id is not used.
     */
    public synchronized int IsAtleastOneEntry(String date, int logTypeId, String user_id) {
        int statusId = 0;
        String Sql = "";
        if (logTypeId == CV.LOG_TYPE_SLEEP) {
            Sql = "select  case when   totaldateCount=0 then 0 when totaldateCount>=1 then 1 end as Status from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " where strftime('%Y-%m-%d',LogEndDateTime)" +
                    " = strftime('%Y-%m-%d', ?) and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " +
                    LOGTYPEID + "=" + logTypeId + ") ";
        } else {
            Sql = "select  case when   totaldateCount=0 then 0 when totaldateCount>=1 then 1 end as Status from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " where strftime('%Y-%m-%d',LogDateTime)" +
                    " = strftime('%Y-%m-%d', ?) and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " +
                    LOGTYPEID + "=" + logTypeId + ") ";
        }
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{date});
        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndex("Status"));
        }
        if (cursor != null) cursor.close();
        return statusId;
    }

    /**
     * Builds the same 0/1/2 status as getLogEntryStatus but skips deleted and offline rows and has
     * per-type rules. The result is true only for status 2.
     */
    public synchronized boolean IsDailyGoalAchieved(String date, int logTypeId, String user_id) {
        int statusId = 0;
        String Sql = "";
        if (logTypeId == CV.LOG_TYPE_SLEEP) {
            Sql = "select  case when totalMins=0 then 0 when ((sFood.SleepHour+1) * 60) > totalMins then 1 when ((sFood.SleepHour+1) * 60) <=  totalMins then 2 end as Status from " +
                    "(SELECT Cast(((JulianDay(LogEndDateTime) - JulianDay(LogDateTime)) * 24 *60) As Integer) as totalMins FROM " + TableName + " " + "mLog " +
                    "where strftime('%Y-%m-%d', LogEndDateTime) = strftime('%Y-%m-%d', ?) " +
                    " and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " +
                    LOGTYPEID + "=" + logTypeId + " ) ," + user_id + " sfood";
        } else if (logTypeId == CV.LOG_TYPE_FOOD) {
            // Food counts only entries whose FoodLog row has Type 1, against trackNumber+1.
            // Example: trackNumber 3 needs 4 such entries.
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber + 1) > totaldateCount then 1 " +
                    "when (sFood.trackNumber + 1) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " mLog, FoodLog log where strftime('%Y-%m-%d',LogDateTime) =" + " strftime('%Y-%m-%d', ?)" +
                    " and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " + LOGTYPEID + "=" + logTypeId + " and log.ServerLogId" +
                    " = mLog.ServerLogId and log.Type = 1)," + user_id + " sfood";
        } else if (logTypeId == CV.LOG_TYPE_DRINK) {
            // Drink counts only entries whose item is in the LogCategoryType named WATER, in any
            // letter case. It compares against trackNumber with no +1, so trackNumber 8 is reached
            // at 8 entries.
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber) > totaldateCount then 1 " +
                    "when (sFood.trackNumber) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " mLog, MasterItem mItem, DrinkLog log where strftime('%Y-%m-%d',LogDateTime) =" + " strftime('%Y-%m-%d', ?)" +
                    " and mLog." + ISOFFLINE + " = 0 and mLog." + ISDELETED + " = 0 and mLog." + LOGTYPEID + "=" + logTypeId + " and log.ServerLogId" +
                    " = mLog.ServerLogId and log.ServerItemId = mItem.ServerItemId and mItem.LogCategoryTypeId IN" +
                    " (Select LogCategoryTypeId from LogCategoryType Where LogCategoryDisplayName = 'WATER' COLLATE NOCASE) )," + user_id + " sfood";
        } else if (logTypeId == CV.LOG_TYPE_LOO || logTypeId == CV.LOG_TYPE_POO) {
            // The two types handled here also compare the plain count against trackNumber, with no
            // +1.
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber) > totaldateCount then 1 " +
                    "when (sFood.trackNumber) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " where strftime('%Y-%m-%d',LogDateTime) =" + " strftime('%Y-%m-%d', ?)" +
                    " and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " + LOGTYPEID + "=" + logTypeId + ") ," + user_id + " sfood";
        } else if (logTypeId == CV.LOG_TYPE_SUPPLEMENTS) {
            // Goal counts as reached once the entry count reaches the track number
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber) > totaldateCount then 1 " +
                    "when (sFood.trackNumber) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " where strftime('%Y-%m-%d',LogDateTime) =" + " strftime('%Y-%m-%d', ?)" +
                    "and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " + LOGTYPEID + "=" + logTypeId + ") ," + user_id + " sfood";
        } else {
            // Remaining types use the trackNumber+1 threshold, the same as getLogEntryStatus.
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber + 1) > totaldateCount then 1 " +
                    "when (sFood.trackNumber + 1) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " where strftime('%Y-%m-%d',LogDateTime) =" + " strftime('%Y-%m-%d', ?)" +
                    "and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " + LOGTYPEID + "=" + logTypeId + ") ," + user_id + " sfood";
        }
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{date});
        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndex("Status"));
        }
        if (cursor != null) cursor.close();
        return statusId == 2;
    }

    /**
     * Range version of the status check. It builds SQL only for the exercise and life types; both
     * dates are inclusive day bounds. The two ifs test different constants, so at most one
     * assignment runs.
     */
    public synchronized int getLogEntryStatus(String chekcStartdate, String checkEndDate, int logTypeId, String user_id) {
        int statusId = 0;
        String Sql = "";
        if (logTypeId == CV.LOG_TYPE_EXERCISE) {
            // Exercise counts only entries with an ExerciseLog row of Type 1, against
            // trackNumber+1.
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber + 1) > totaldateCount then 1 " +
                    "when (sFood.trackNumber + 1) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " mLog, ExerciseLog log where strftime('%Y-%m-%d',LogDateTime) between" + " strftime('%Y-%m-%d', ?) and" + " strftime('%Y-%m-%d', ?) and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " + LOGTYPEID + "=" + logTypeId + " and log.ServerLogId" +
                    " = mLog.ServerLogId and log.Type = 1) ," + user_id + " sfood";
        }
        if (logTypeId == CV.LOG_TYPE_LIFE) {
            Sql = "select  case when   totaldateCount=0 then 0 " +
                    "when (sFood.trackNumber + 1) > totaldateCount then 1 " +
                    "when (sFood.trackNumber + 1) <=  totaldateCount then 2 end as Status " +
                    "from (SELECT count(*) as totaldateCount " +
                    "FROM " + TableName + " mLog, LifeLog log where strftime('%Y-%m-%d',LogDateTime) between" + " strftime('%Y-%m-%d', ?) and" + " strftime('%Y-%m-%d', ?) and " + ISOFFLINE + " = 0 and " + ISDELETED + " = 0 and " + LOGTYPEID + "=" + logTypeId + " and log.ServerLogId" +
                    " = mLog.ServerLogId) ," + user_id + " sfood";
        }
        KcsLog.i(TAG, Sql);
        // The two date arguments are bound only for the types whose SQL was built above.
        String[] args = (logTypeId == CV.LOG_TYPE_EXERCISE || logTypeId == CV.LOG_TYPE_LIFE) ? new String[]{chekcStartdate, checkEndDate} : null;
        Cursor cursor = sqldb.rawQuery(Sql, args);
        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndex("Status"));
        }
        if (cursor != null) cursor.close();
        return statusId;
    }

    /**
     * Counts distinct log types with an entry on the date, with sleep taken by end date. Deleted
     * and offline rows are left out. Example: 3 types give status 1, and 10 or more give status 2.
     */
    public synchronized int getLogEntryCountForDashboardCalendar(String date) {
        int statusId = 0;
        // SQLite lets the WHERE clause use the select alias "field", so each row is dated by the
        // column the CASE picks. Grouping by LogTypeId leaves one row per type, and the outer
        // count counts those rows.
        String Sql = "select  case when   totaldateCount=0 then 0 " +
                "when 10 > totaldateCount then 1 " +
                "when 10 <=  totaldateCount then 2 end as Status " +
                "from (Select count(*) as totaldateCount From (SELECT case when logtypeid=4 then LogEndDateTime else LogDateTime end as field, * " +
                "FROM " + TableName + " where strftime('%Y-%m-%d',field) =" + " strftime('%Y-%m-%d', ?)" +
                " and IsOffline = 0 and IsDeleted = 0" +
                " group by LogTypeId))";
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{date});
        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndex("Status"));
        }
        if (cursor != null) cursor.close();
        return statusId;
    }

    /**
     * One colour per mood entry on the date, chosen by that entry's highest level. Ties go to the
     * first level tested, in the order happiness, productivity, sex drive, stress, energy. Returns
     * an empty array when there are no entries. Offline and deleted entries are left out.
     */
    public synchronized int[] getColorsForMoodForMaxLevelValue(String date) {
        // Stays an empty array when the query returns nothing, so callers never receive null.
        int looper = 0;
        int[] colorsArray = {};
        // Each CASE arm requires its level to be at least every other level, so the first arm
        // whose test holds wins a tie. There is no ORDER BY, so the colours follow the order
        // SQLite returns the rows.
        String Sql = "Select mLog.ServerLogId," +
                "case when HappinessLevel >= ProductivityLevel and HappinessLevel >= SexDriveLevel and HappinessLevel >= StressLevel and HappinessLevel >= EnergyLevel " +
                "then '#38cb74' " +
                " when ProductivityLevel >= HappinessLevel and ProductivityLevel >= SexDriveLevel and ProductivityLevel >= StressLevel and ProductivityLevel >= EnergyLevel " +
                "then '#3a99d9' " +
                " when SexDriveLevel >= HappinessLevel and SexDriveLevel >= ProductivityLevel and SexDriveLevel >= StressLevel and SexDriveLevel >= EnergyLevel " +
                "then '#9a5cb4' " +
                " when StressLevel >= HappinessLevel and StressLevel >= ProductivityLevel and StressLevel >= SexDriveLevel and StressLevel >= EnergyLevel " +
                "then '#e54d42' " +
                " when EnergyLevel>= HappinessLevel and EnergyLevel>= ProductivityLevel and EnergyLevel>= SexDriveLevel and EnergyLevel>= StressLevel " +
                "then '#e47e30' " +
                " end as ColorValue" +
                " from moodlog as moodlog, MasterLog mLog where strftime('%Y-%m-%d',mLog.LogDateTime)" +
                " = strftime('%Y-%m-%d', ?)" +
                "  and mLog.ServerLogId=moodlog.ServerLogId" +
                " and mLog.IsOffline = 0 and mLog.IsDeleted = 0";
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{date});
        if (cursor != null && cursor.moveToFirst()) {
            // The array is sized from the cursor's row count before filling, so each row gets
            // exactly one slot.
            colorsArray = new int[cursor.getCount()];
            do {
                colorsArray[looper] = Color.parseColor(cursor.getString(cursor.getColumnIndex("ColorValue")));
                looper++;
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return colorsArray;
    }

    /*Get current date entry count for Dashboard usage*/
    public int getLogEntryCountByLogTypeForDashboard(int logType) {
        int count = 0;
        // Today's date comes from CM.getCurrentDate and is embedded as a literal rather than
        // bound. Only rows that are neither deleted nor offline are counted.
        String Sql = "Select count(*) From MasterLog WHERE LogTypeId = " + logType + " AND " + "strftime('%Y-%m-%d',LogDateTime) = strftime('%Y-%m-%d','" + CM.getCurrentDate("yyyy-MM-dd") + "') and IsDeleted = 0 and IsOffline = 0";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) cursor.close();
        return count;
    }

    public int getLogEntryCountByLogTypeForDashboardForSleep(int logType) {
        int count = 0;
        // Same as the count above, but matched on the day of LogEndDateTime instead of
        // LogDateTime.
        String Sql = "Select count(*) From MasterLog WHERE LogTypeId = " + logType + " AND " + "strftime('%Y-%m-%d',LogEndDateTime) = strftime('%Y-%m-%d','" + CM.getCurrentDate("yyyy-MM-dd") + "') and IsDeleted = 0 and IsOffline = 0";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) cursor.close();
        return count;
    }

    /*Get entry count between two dates*/
    public int getLogEntryCountByLogTypeForDashboardDateWise(int logType, String currentStartDate, String currentEndDate) {
        int count = 0;
        // Both end days are included. Unlike the single-day dashboard counts, no IsDeleted or
        // IsOffline condition is applied.
        String Sql = "Select count(*) From MasterLog WHERE LogTypeId = " + logType + " AND " + "strftime('%Y-%m-%d',LogDateTime) between strftime('%Y-%m-%d', ?) and strftime('%Y-%m-%d', ?)";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{currentStartDate, currentEndDate});
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) cursor.close();
        return count;
    }

    /*Get current date entries for Dashboard usage, latest end time first*/
    public ArrayList<Model_MasterLog_DB> getLastLogEntryByLogTypeDashboard(int logType) {
        // Returns null when nothing matches. Otherwise it holds all of today's entries by end
        // date, latest end first, so index 0 is the most recent.
        ArrayList<Model_MasterLog_DB> masterLogs = null;
        String Sql = "Select * From MasterLog WHERE LogTypeId = " + logType + " and strftime('%Y-%m-%d',LogEndDateTime) = strftime('%Y-%m-%d','" + CM.getCurrentDate("yyyy-MM-dd") + "') and IsOffline = 0 and IsDeleted = 0 order by LogEndDateTime DESC";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            masterLogs = new ArrayList<Model_MasterLog_DB>();
            do {
                Model_MasterLog_DB model = GetModel(cursor);
                masterLogs.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return masterLogs;

    }

    public int getLogEntryDrinkCountDashboard(boolean isWater, String currentDate) {
        int count = 0;
        // The filters on mi added below sit in the WHERE clause, so logs with no matching
        // MasterItem row drop out despite the LEFT JOINs. The count is of distinct ServerLogId
        // values, so a log with several matching items counts once.
        String sql = "Select Count(distinct(ml.ServerLogId)) from " + TableName + " ml Left Join DrinkLog dl ON (dl.ServerLogId = ml." + SERVERLOGID + ") " +
                "Left Join MasterItem mi On (mi.ServerItemId = dl.ServerItemId) " +
                "Where strftime('%Y-%m-%d',ml.LogDateTime) = strftime('%Y-%m-%d', ?) " +
                "and ml.IsOffline = 0 " +
                "and ml.IsDeleted = 0";
        // A false flag selects non-ingredient items in any category tied to LogTypeId 2. A true
        // flag selects only the category named WATER, in any letter case.
        if (!isWater)
            sql += " and  mi.IsIngredient='0' " +
                    "and mi.LogCategoryTypeId IN (Select LogCategoryTypeId from LogCategoryType Where LogTypeId=2)";
        else
            sql += " and  mi.IsIngredient='0' and mi.LogCategoryTypeId IN (Select LogCategoryTypeId from LogCategoryType Where LogCategoryDisplayName = 'WATER' COLLATE NOCASE)";

        KcsLog.i(TAG, sql);
        Cursor cursor = sqldb.rawQuery(sql, new String[]{currentDate});
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) cursor.close();
        return count;
    }

    public int getLogEntryDrinkCountDataScreen(String datefrom, String dateTo) {
        int count = 0;
        // Count(*) counts joined rows rather than distinct logs, so a log with two matching items
        // adds 2. date(?) reduces each bound to its day, and both bounds are inclusive.
        String sql = "Select Count(*) from " + TableName + " ml Left Join DrinkLog dl ON (dl.ServerLogId = ml." + SERVERLOGID + ") " +
                "Left Join MasterItem mi On (mi.ServerItemId = dl.ServerItemId) " +
                "Where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) AND date(?) " +
                "and ml.IsOffline = 0 " +
                "and ml.IsDeleted = 0";
        sql += " and  mi.IsIngredient='0' " +
                "and mi.LogCategoryTypeId IN (Select LogCategoryTypeId from LogCategoryType Where LogTypeId=2)";
        KcsLog.i(TAG, sql);
        Cursor cursor = sqldb.rawQuery(sql, new String[]{datefrom, dateTo});
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) cursor.close();
        return count;
    }


    public int getDrinkNonIngredientEntryCountForDashboard() {
        int count = 0;
        // SQLite treats identifiers case-insensitively, so mlog and mLog are the same alias. The
        // count is per drink item row, not per log.
        String Sql = "Select count(*) From " + TableName + " mlog, DrinkLog dlog, MasterItem mitem WHERE mlog.LogTypeId = 2 AND strftime('%Y-%m-%d',mlog.LogDateTime) = strftime('%Y-%m-%d','" + CM.getCurrentDate("yyyy-MM-dd") + "') and mLog.IsOffline = 0 and mLog.IsDeleted = 0" + " and mlog.ServerLogId=dlog.ServerLogId and mitem.ServerItemId=dlog.ServerItemId " + "and mitem.IsIngredient=" + "0";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) cursor.close();
        return count;
    }


    /**
     * Clears the favourite link by setting FavId to 0 on every row that pointed at favId. It
     * returns nothing and matches zero rows when none did.
     */
    public void updateFavIdUsingMasterLog(int favId) {
        sqldb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(Tbl_MasterLog.FAVID, 0);
        sqldb.update(Tbl_MasterLog.TableName, values, Tbl_MasterLog.FAVID + "=" + favId, null);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }


    public String getLastLogEntryEndDateTime(int logTypeID) {
        String enddatetime = "";
        // Picks the newest entry of the type by start time, with no flag filter, and returns its
        // end time.
        String Sql = " select * from MasterLog mLog where LogtypeID=" + logTypeID + "    order by mLog.LogDateTime  DESC limit 1";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Stays "" when the type has no rows. It becomes null when the chosen row's
            // LogEndDateTime is NULL.
            enddatetime = cursor.getString(cursor.getColumnIndex("LogEndDateTime"));
        }
        if (cursor != null) cursor.close();
        return enddatetime;
    }


    /**
     * Returns the DateType column of one other entry whose DateType day equals the given date, or
     * null when none exists. Any value other than DESC, in any case, sorts ASC, so DESC returns
     * the latest start and ASC the earliest.
     */
    public String checkStartDateEntryExitForSelectedDate(String date, String DESCorASC, String DateType, int serverlogId) {
        String date1 = null;
        String order = (DESCorASC != null && "DESC".equalsIgnoreCase(DESCorASC.trim())) ? "DESC" : "ASC";
        // DateType is quoted as a column name here and is also the column read below, so it must
        // name a real column. The row passed as serverlogId is excluded, and only entries ending
        // after CV.CONSTANT_DATE are considered.
        String Sql = "SELECT * FROM masterLog where " +
                "Logtypeid=4 and strftime('%Y-%m-%d', " + quoteIdentifier(DateType) + ") = strftime('%Y-%m-%d', ?) " +
                " and " + "strftime('%Y-%m-%d', LogEndDateTime) > strftime('%Y-%m-%d', '" + CV.CONSTANT_DATE + "') and " +
                "serverLogId not in ('" + serverlogId + "')  order by LogDateTime  " + order + " limit 1";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{date});
        if (cursor != null && cursor.moveToFirst()) {
            date1 = cursor.getString(cursor.getColumnIndex(DateType));
        }
        if (cursor != null) cursor.close();
        return date1;
    }

    public String getCountOfSelectedMonth(int logyTypeID, String date) {
        int count = 0;
        String Sql = "";
        // Every branch groups by calendar day, so the row count is the number of distinct days in
        // the month that have entries. Example: 5 entries spread over 3 days give "3".
        if (logyTypeID == CV.LOG_TYPE_SLEEP) {

            Sql = "SELECT * FROM masterLog where " +
                    "Logtypeid=" + logyTypeID + " and " +
                    "strftime('%Y-%m', LogEndDateTime) = strftime('%Y-%m', ?) " +
                    " group by strftime('%Y-%m-%d', LogEndDateTime)";

        } else if (logyTypeID == CV.LOG_TYPE_ALL) {

            Sql = "SELECT * FROM masterLog where  " +
                    "strftime('%Y-%m', LogDateTime) = strftime('%Y-%m', ?) " +
                    " group by strftime('%Y-%m-%d', LogDateTime)";

        } else if (logyTypeID == CV.LOG_TYPE_DRINK) {

            // Drink days count only entries whose item category display name is 'Water'.
            Sql = "SELECT mLog.* FROM masterLog mLog,DrinkLog dLog,MasterItem mItem,LogCategoryType lCatType where " +
                    "mLog.Logtypeid=" + logyTypeID + " and " +
                    "strftime('%Y-%m', " + " mLog.LogDateTime) = strftime('%Y-%m', ?) " +
                    " and dLog.ServerLogId=mLog.ServerLogID " +
                    " and mItem.ServerItemId=dLog.ServerItemId " +
                    " and lCatType.LogCategoryTypeID=mItem.LogCategoryTypeId " +
                    " and lCatType.LogCategoryDisplayName='Water' group by strftime('%Y-%m-%d', mLog.LogDateTime) ";

        } else {
            Sql = "SELECT * FROM masterLog where " +
                    "Logtypeid=" + logyTypeID + " and " +
                    "strftime('%Y-%m', LogDateTime) = strftime('%Y-%m', ?) " +
                    " group by strftime('%Y-%m-%d', LogDateTime)";
        }
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, new String[]{date});
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
        }
        if (cursor != null) cursor.close();
        // Returned as text; "0" when no day matches.
        return "" + count;
    }


    /**
     * Returns the number of rows removed: 0 when the id is absent.
     */
    public int deleteItemsByServerLogId(int serverlogId) {
        sqldb.beginTransaction();
        int delete = sqldb.delete(TableName, SERVERLOGID + " = ?", new String[]{String.valueOf(serverlogId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return delete;
    }

    /**
     * Collects the ids of rows that are flagged both offline and deleted. It returns null when
     * there are none.
     */
    public ArrayList<Integer> getIsdeletedServerId() {
        String Sql = "Select * from " + TableName + " where IsOffline = 1 and IsDeleted = 1";
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, null);
        ArrayList<Integer> serverLogid = null;
        if (cursor != null && cursor.moveToFirst()) {
            serverLogid = new ArrayList<Integer>();
            do {
                serverLogid.add(cursor.getInt(cursor.getColumnIndex(SERVERLOGID)));
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return serverLogid;
    }

    /**
     * Wraps the name in double quotes and doubles any embedded double quote, so SQLite reads it as
     * a single identifier. Example: a"b becomes "a""b".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Returns 0 when no row has this ServerLogId, boxed as an Integer, so it is never null.
     */
    public Integer getLogTypeID(int serverLogId) {
        String Sql = "Select LogTypeId from " + TableName + " where ServerLogId = " + serverLogId;
        KcsLog.i(TAG, Sql);
        Cursor cursor = sqldb.rawQuery(Sql, null);
        int logTypeId = 0;
        if (cursor != null && cursor.moveToFirst()) {
            logTypeId = cursor.getInt(cursor.getColumnIndex(LOGTYPEID));
        }
        if (cursor != null) cursor.close();
        return logTypeId;
    }
}
