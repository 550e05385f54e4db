/*
 * Reads and writes the PooLooLog table in the application's SQLite database, and joins it with the
 * MasterLog and LogCategoryType tables to give screens lists, single entries, sums and counts.
 * Rows are written from a DB model through getContentValues. They are read back through GetModel
 * for plain table rows, or through getPooLooLogModelWS, which turns joined rows into web-service
 * style models holding one category entry. Most joined queries keep only master rows with
 * IsOffline = 0 and IsDeleted = 0, and compare dates by whole day with strftime('%Y-%m-%d', ...).
 * Every method uses the one database handle taken from the application object in the constructor.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.modeldb.Model_PooLooLog_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_PooLooLog {

    public static String TAG = "Tbl_PooLooLog";
    /**
     * getContentValues writes only ServerLogId, LogCategoryTypeId, ComfortLevel and LogTypeId.
     * PooLooLogId is read back by GetModel but never set by this class.
     */
    public static final String TableName = "PooLooLog";
    public static final String POOLOOLOGID = "PooLooLogId";
    public static final String SERVERLOGID = "ServerLogId";
    public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
    public static final String COMFORTLEVEL = "ComfortLevel";
    /**
     * LogDateTime is a MasterLog column. It is read only from the joined query results, not from
     * this table.
     */
    public static final String LOGDATETIME = "LogDateTime";
    /**
     * This holds the same text as LOGCATEGORYTYPEID, and CATEGORYNAME holds the same text as
     * LOGCATEGORYDISPLAYNAME, so either constant of each pair names the same column.
     */
    public static final String LOG_CATEGORY_TYPE_ID = "LogCategoryTypeId";
    public static final String CATEGORYNAME = "LogCategoryDisplayName";
    public static final String LOGTYPEID = "LogTypeId";
    public static final String LOGCATEGORYDISPLAYNAME = "LogCategoryDisplayName";
    public static final String FAVID = "FavId";
    public static final String LOGITEMCATEGORYID = "LogItemCategoryID";
    /**
     * Shared by every method. Transactions opened by Insert and deleteItemsByServerLogId run on
     * this same handle.
     */
    SQLiteDatabase sqldb;

    public Tbl_PooLooLog(Context context) {
        // The application context must be a DorsaRexApp, and this object uses the database held
        // by that application.
        sqldb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;


    }

    /**
     * Read All Poo And Loo log
     */
    public ArrayList<Model_PooLooLog_DB> SelectAll() {
        // Stays null when the table has no rows, so callers get null rather than an empty list and
        // must check for it.
        ArrayList<Model_PooLooLog_DB> listPooLoo = null;
        String cmdText = "Select * from " + TableName;
        KcsLog.i(TAG, cmdText);
        // The null selection arguments are fine here because the query has no placeholders.
        Cursor cursor = sqldb.rawQuery(cmdText, null);
        if (cursor != null && cursor.moveToFirst()) {
            listPooLoo = new ArrayList<>();
            do {
                Model_PooLooLog_DB model_PooLooLog_db = GetModel(cursor);
                listPooLoo.add(model_PooLooLog_db);
            } while (cursor.moveToNext());
        }
        // Closed after the loop so the cursor is released whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }
        return listPooLoo;
    }


    /**
     * Add Poo And Loo log Item
     */
    public int Insert(Model_PooLooLog_DB entity) {
        // Holds the row id returned by insert. SQLiteDatabase.insert returns -1 when the row could
        // not be inserted.
        int result = 0;
        // The delete and the insert share one transaction, so the old row for this ServerLogId and
        // the new one are committed together.
        sqldb.beginTransaction();
        ContentValues cntValues = getContentValues(entity);
        // Replace any existing row for the same server log
        sqldb.delete(TableName, SERVERLOGID + " = ?", new String[]{String.valueOf(entity.ServerLogId)});

        // Because rows with the same ServerLogId were removed just above, the table keeps at most
        // one row per server log after each Insert. For example, inserting ServerLogId 12 twice
        // leaves a single row holding the second entity's values.
        result = (int) sqldb.insert(TableName, null, cntValues);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return result;
    }


    /**
     * Reads columns by name, so the cursor must come from a query that selects all five columns,
     * as the select * in SelectAll does. It reads the current row only and leaves moving the
     * cursor to the caller.
     */
    public Model_PooLooLog_DB GetModel(Cursor cursor) {

        Model_PooLooLog_DB model = new Model_PooLooLog_DB();
        model.PooLooLogId = cursor
                .getInt(cursor.getColumnIndex(POOLOOLOGID));
        model.ServerLogId = cursor
                .getInt(cursor.getColumnIndex(SERVERLOGID));
        model.LogCategoryTypeId = cursor
                .getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
        model.ComfortLevel = cursor
                .getFloat(cursor.getColumnIndex(COMFORTLEVEL));
        model.LogTypeId = cursor.getInt(cursor.getColumnIndex(LOGTYPEID));
        return model;
    }

    /**
     * PooLooLogId is left out, so the insert does not set it. The values are keyed by the same
     * column constants GetModel reads back.
     */
    public ContentValues getContentValues(Model_PooLooLog_DB entity) {
        ContentValues values = new ContentValues();
        values.put(SERVERLOGID, entity.ServerLogId);
        values.put(LOGCATEGORYTYPEID, entity.LogCategoryTypeId);
        values.put(COMFORTLEVEL, entity.ComfortLevel);
        values.put(LOGTYPEID, entity.LogTypeId);

        return values;
    }


    /**
     * This method used for Delete All Records from Local Database
     */
    public int deleteAll() {
        // A null where clause deletes every row. The return value is the number of rows removed,
        // and no transaction is opened.
        return sqldb.delete(TableName, null, null);
    }

    /**
     * The first argument is bound to the >= test and the second to the <= test, so dateTo is the
     * start of the range and dateFrom its end. Both ends are compared by day and both are
     * inclusive.
     */
    public ArrayList<Model_PooLog_LooLog_WS> getDataForPooHomeScreen(String dateTo, String dateFrom) {
        ArrayList<Model_PooLog_LooLog_WS> models = null;
        // The comma joins act as inner joins, so a master row appears only if it has both a
        // PooLooLog row and a matching category. LogCategoryTypeId is selected from both lct and
        // pll; the join requires them to be equal, so whichever column getColumnIndex finds gives
        // the same value.
        String selectQuery = "SELECT pll.ServerLogID, ms.LogDateTime, lct.LogCategoryDisplayName,lct.LogCategoryTypeId, pll.ComfortLevel, ms.FavId, pll.LogCategoryTypeId " +
                "FROM MasterLog ms," + TableName + " pll,LogCategoryType lct where ms.LogtypeId= 7 and ms.ServerLogID=pll.ServerLogID " +
                "and strftime('%Y-%m-%d', LogDateTime) >= date(?) And strftime('%Y-%m-%d', LogDateTime) <= date(?)" +
                "and ms.IsOffline = 0 and ms.IsDeleted = 0 and pll.LogCategoryTypeId = lct.LogCategoryTypeId order by ms.LogDateTime DESC";
        KcsLog.i(TAG, selectQuery);
        // String.valueOf turns a null date into the text "null". SQLite's date() then yields NULL,
        // and no row passes the range test.
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTo), String.valueOf(dateFrom)});
        if (cursor != null && cursor.moveToFirst()) {
            models = new ArrayList<>();
            do {
                Model_PooLog_LooLog_WS model = getPooLooLogModelWS(cursor);
                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return models;
    }

    /**
     * strftime on both sides compares only the day part. A stored LogDateTime with any time of day
     * therefore matches a parameter on the same day, whatever the parameter's own time part.
     */
    public ArrayList<Model_PooLog_LooLog_WS> getDataForPooHomeScreen(String dateDefault) {
        ArrayList<Model_PooLog_LooLog_WS> models = null;
        String selectQuery = "SELECT pll.ServerLogID, ms.LogDateTime, lct.LogCategoryDisplayName,lct.LogCategoryTypeId, pll.ComfortLevel, ms.FavId, pll.LogCategoryTypeId " +
                "FROM MasterLog ms," + TableName + " pll,LogCategoryType lct where ms.LogtypeId= 7 and ms.ServerLogID=pll.ServerLogID " +
                "and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d',?) and ms.IsOffline = 0 and ms.IsDeleted = 0 and pll.LogCategoryTypeId = lct.LogCategoryTypeId order by ms.LogDateTime DESC";
        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateDefault)});
        if (cursor != null && cursor.moveToFirst()) {
            models = new ArrayList<>();
            do {
                Model_PooLog_LooLog_WS model = getPooLooLogModelWS(cursor);
                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return models;
    }

    /**
     * Returns the open cursor without reading it, so the caller must close it.
     * getDataForPooHomeScreenWeekly does this after copying the rows.
     */
    public Cursor getTotalCountWeekly(String dateTo, String dateFrom) {
        // The text is the same as in the two-date getDataForPooHomeScreen, so the two methods
        // return the same rows for the same arguments.
        String selectQuery = "SELECT pll.ServerLogID, ms.LogDateTime, lct.LogCategoryDisplayName,lct.LogCategoryTypeId, pll.ComfortLevel, ms.FavId, pll.LogCategoryTypeId " +
                "FROM MasterLog ms," + TableName + " pll,LogCategoryType lct where ms.LogtypeId= 7 and ms.ServerLogID=pll.ServerLogID " +
                "and strftime('%Y-%m-%d', LogDateTime) >= date(?) And strftime('%Y-%m-%d', LogDateTime) <= date(?)" +
                "and ms.IsOffline = 0 and ms.IsDeleted = 0 and pll.LogCategoryTypeId = lct.LogCategoryTypeId order by ms.LogDateTime DESC";
        KcsLog.i(TAG, selectQuery);
        return sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTo), String.valueOf(dateFrom)});
    }

    /**
     * Builds its list from getTotalCountWeekly's cursor and closes that cursor itself. It returns
     * null when the range has no rows.
     */
    public ArrayList<Model_PooLog_LooLog_WS> getDataForPooHomeScreenWeekly(String dateTo, String dateFrom) {
        ArrayList<Model_PooLog_LooLog_WS> models = null;
        Cursor cursor = getTotalCountWeekly(dateTo, dateFrom);
        if (cursor != null && cursor.moveToFirst()) {
            models = new ArrayList<>();
            do {
                Model_PooLog_LooLog_WS model = getPooLooLogModelWS(cursor);
                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return models;
    }

    /**
     * Both ids are concatenated into the SQL as numbers. Unlike the screen queries, this one does
     * not filter on IsOffline or IsDeleted.
     */
    public Model_PooLog_LooLog_WS getLogByServerLogId(int serverLogId, int logTypeId) {

        String selectQuery = "SELECT pll.ServerLogID, ms.LogDateTime, lct.LogCategoryDisplayName,lct.LogCategoryTypeId, pll.ComfortLevel, ms.FavId, pll.LogCategoryTypeId " +
                "FROM MasterLog ms," + TableName + " pll,LogCategoryType lct where ms.LogtypeId= " + logTypeId + " and ms.ServerLogID=pll.ServerLogID " +
                "and ms.ServerLogID= " + serverLogId + " and pll.LogCategoryTypeId = lct.LogCategoryTypeId";
        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, null);
        Model_PooLog_LooLog_WS model = null;
        // Each pass overwrites model, so if more than one row matches, the result is built from
        // the last row the cursor returns. It stays null when no row matches.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                model = getPooLooLogModelWS(cursor);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return model;
    }

    /**
     * The log type comes from the argument rather than being fixed in the query. LIMIT 1 with the
     * descending order means the list holds at most the one latest entry of that day.
     */
    public ArrayList<Model_PooLog_LooLog_WS> getLastLogForDashBoard(int logTypeId, String dateDefault) {
        ArrayList<Model_PooLog_LooLog_WS> models = null;
        String selectQuery = "SELECT pll.ServerLogID, ms.LogDateTime, lct.LogCategoryDisplayName,lct.LogCategoryTypeId, pll.ComfortLevel, ms.FavId, pll.LogCategoryTypeId" +
                " FROM MasterLog ms," + TableName + " pll,LogCategoryType lct where ms.LogtypeId= " + logTypeId + " and ms.ServerLogID=pll.ServerLogID " +
                "and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d',?) and ms.IsOffline = 0 and ms.IsDeleted = 0 and pll.LogCategoryTypeId = lct.LogCategoryTypeId order by ms.LogDateTime DESC LIMIT 1";
        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateDefault)});
        if (cursor != null && cursor.moveToFirst()) {
            models = new ArrayList<>();
            do {
                Model_PooLog_LooLog_WS model = getPooLooLogModelWS(cursor);
                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return models;
    }

    /**
     * Same shape as the single-day getDataForPooHomeScreen, but it keeps master rows with
     * LogtypeId 8 instead of 7.
     */
    public ArrayList<Model_PooLog_LooLog_WS> getDataForLooHomeScreen(String dateDefault) {
        ArrayList<Model_PooLog_LooLog_WS> models = null;

        String selectQuery = "SELECT pll.ServerLogID, ms.LogDateTime, lct.LogCategoryDisplayName,lct.LogCategoryTypeId, pll.ComfortLevel, ms.FavId, pll.LogCategoryTypeId " +
                "FROM MasterLog ms," + TableName + " pll,LogCategoryType lct where ms.LogtypeId= 8 and ms.ServerLogID=pll.ServerLogID " +
                "and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d',?) and pll.LogCategoryTypeId = lct.LogCategoryTypeId " +
                "and ms.IsOffline = 0 and ms.IsDeleted = 0 order by ms.LogDateTime DESC";
        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateDefault)});
        if (cursor != null && cursor.moveToFirst()) {
            models = new ArrayList<>();
            do {
                Model_PooLog_LooLog_WS model = getPooLooLogModelWS(cursor);
                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return models;
    }

    /**
     * Arguments are bound as in the two-date getDataForPooHomeScreen: the first is the start day
     * and the second the end day.
     */
    public ArrayList<Model_PooLog_LooLog_WS> getDataForLooDataScreen(String dateTo, String dateFrom) {
        ArrayList<Model_PooLog_LooLog_WS> models = null;

        // ml.* supplies ServerLogId and LogDateTime for getPooLooLogModelWS, and pll and lct
        // supply the category columns. The condition on pll.LogTypeId is never true for a master
        // row that has no PooLooLog match, so such rows drop out despite the LEFT JOIN. LogTypeId
        // is matched through the logtype row whose DorsaRexTypeName is 'Loo' instead of a fixed
        // number.
        String selectQuery = "Select ml.*,pll.PooLooLogId,pll.LogCategoryTypeId,pll.ComfortLevel," +
                "lct.LogCategoryDisplayName from MasterLog ml LEFT JOIN " +
                TableName + " pll ON (ml.ServerLogId = pll." + SERVERLOGID + ")  LEFT JOIN " +
                "LogCategoryType lct ON (pll." + LOGCATEGORYTYPEID + " = lct.LogCategoryTypeId)" +
                " where strftime('%Y-%m-%d', LogDateTime) >= date(?) And strftime('%Y-%m-%d', LogDateTime) <= date(?)" +
                " AND pll." + LOGTYPEID + " IN (select LogTypeId from logtype where DorsaRexTypeName = 'Loo')" +
                " AND ml.IsOffline = 0 AND ml.IsDeleted = 0 Order By ml.LogDateTime Desc";

        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTo), String.valueOf(dateFrom)});
        if (cursor != null && cursor.moveToFirst()) {
            models = new ArrayList<>();
            do {
                Model_PooLog_LooLog_WS model = getPooLooLogModelWS(cursor);
                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return models;
    }

    /**
     * Every query passed here must select ServerLogId, LogDateTime, LogCategoryTypeId,
     * LogCategoryDisplayName and ComfortLevel, because each column is looked up by name in the
     * current row.
     */
    private Model_PooLog_LooLog_WS getPooLooLogModelWS(Cursor cursor) {
        Model_PooLog_LooLog_WS pooLooLogModel = new Model_PooLog_LooLog_WS();
        pooLooLogModel.setServerLogId(cursor.getInt(cursor.getColumnIndex(SERVERLOGID)));
        pooLooLogModel.setLogDateTime(cursor.getString(cursor.getColumnIndex(LOGDATETIME)));
        // The category list always holds exactly one entry, built from this row's category id and
        // display name.
        ArrayList<LogItemCategory> logItemCategories = new ArrayList<>();
        LogItemCategory pooLooLogItemCategory = new LogItemCategory();
        pooLooLogItemCategory.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
        pooLooLogItemCategory.LogItemTypeName = cursor.getString(cursor.getColumnIndex(LOGCATEGORYDISPLAYNAME));
        logItemCategories.add(pooLooLogItemCategory);
        pooLooLogModel.setLogItemCategoryList(logItemCategories);
        pooLooLogModel.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex(LOGCATEGORYDISPLAYNAME)));
        pooLooLogModel.setComfortLevel(cursor.getFloat(cursor.getColumnIndex(COMFORTLEVEL)));
        return pooLooLogModel;
    }

    /**
     * Returns the category display name of the first matching row. If nothing matches, it returns
     * the value it was initialised with.
     */
    public String getServerLogIDWiseITemNAme(int serverLogId, int mLoogTypeId) {
        String logItemName = "";
        String selectQuery = "Select ml.*,pll.PooLooLogId,pll.LogCategoryTypeId,pll.ComfortLevel," +
                "lct.LogCategoryDisplayName from MasterLog ml LEFT JOIN " +
                TableName + " pll ON (ml.ServerLogId = pll." + SERVERLOGID + ")  LEFT JOIN " +
                "LogCategoryType lct ON (pll." + LOGCATEGORYTYPEID + " = lct.LogCategoryTypeId)" +
                " where ml.ServerLogId =" + serverLogId + " and pll." + LOGTYPEID + "=" + mLoogTypeId +
                " and ml.IsDeleted = 0 and ml.IsOffline = 0";

        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            logItemName = cursor.getString(cursor.getColumnIndex(LOGCATEGORYDISPLAYNAME));
        }
        if (cursor != null) {
            cursor.close();
        }
        return logItemName;
    }

    public float getCategoryTypeComfortSumRecords(String dateTo, String dateFrom, int logTypeId) {
        float comfortlevel = 0;
        // sum over no rows is NULL in SQLite, and ifnull turns that into 0. The aggregate always
        // gives one row, so for entries with comfort levels 2.5 and 3 the result is 5.5, and for
        // no entries it is 0.
        String selectQuery = "SELECT  ifnull(sum(pll." + COMFORTLEVEL + "),0) as " + COMFORTLEVEL + " FROM " +
                "MasterLog mLog, " + TableName + " pll  where " +
                "strftime('%Y-%m-%d', mLog.LogDateTime) between  strftime('%Y-%m-%d', ?) " +
                " and strftime('%Y-%m-%d', ?)  and mLog.IsOffline = 0 and mLog.IsDeleted = 0 and pll." +
                "ServerLogId=mLog.ServerLogId and pll." + LOGTYPEID + "=" + logTypeId;
        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTo), String.valueOf(dateFrom)});
        // The cursor is closed only inside this branch, after the value has been read.
        if (cursor != null && cursor.moveToFirst()) {
            comfortlevel = cursor.getFloat(cursor.getColumnIndex(COMFORTLEVEL));
            cursor.close();
        }
        return comfortlevel;
    }

    /**
     * Counts joined log entries of the given log type whose day lies between the two arguments,
     * both days included. count(*) gives 0 when nothing matches.
     */
    public int getDataForPooDataScreenTotalEntry(String dateTO, String dateFrom, int logTypeId) {
        int logEntry = 0;
        String selectQuery = "Select count(*)as totalLogEntry from " + TableName + " plog," +
                "MasterLog mlog " +
                "where strftime('%Y-%m-%d', mLog.LogDateTime) between  strftime('%Y-%m-%d', ?) " +
                " and strftime('%Y-%m-%d', ?)  and \n" +
                " mLog.IsOffline = 0 and mLog.IsDeleted = 0 and plog." +
                "ServerLogId=mLog.ServerLogId and plog." + LOGTYPEID + "=" + logTypeId;
        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTO), String.valueOf(dateFrom)});
        if (cursor != null && cursor.moveToFirst()) {
            logEntry = cursor.getInt(cursor.getColumnIndex("totalLogEntry"));
            cursor.close();
        }
        return logEntry;
    }

    /**
     * Like getDataForPooDataScreenTotalEntry, but it also requires the given category id. For
     * example, three matching entries, of which two have category 4, give 2 when mCategoryID is 4.
     */
    public int getDataForPooDataScreenForCateogryWiseGraph(String dateTo, String dateFrom, int logTypeId, int mCategoryID) {
        int totalcount = 0;
        String selectQuery = "Select ifnull(count(*),0) as totalcount  from MasterLog  mLog " +
                ",PooLooLog elog where strftime('%Y-%m-%d', mLog.LogDateTime) between  " +
                "strftime('%Y-%m-%d', ?) " +
                " and strftime('%Y-%m-%d', ?)  and" +
                " mLog.IsOffline = 0 and mLog.IsDeleted = 0 and elog." +
                "ServerLogId=mLog.ServerLogId and elog." +
                LOGCATEGORYTYPEID + "=" + mCategoryID + " and elog." + LOGTYPEID + "=" + logTypeId;
        KcsLog.i(TAG, selectQuery);
        Cursor cursor = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTo), String.valueOf(dateFrom)});
        if (cursor != null && cursor.moveToFirst()) {
            totalcount = cursor.getInt(cursor.getColumnIndex("totalcount"));
            cursor.close();
        }
        return totalcount;
    }

    /**
     * Counts matching log entries, not distinct days. Three entries spread over two days give 3
     * here, while getAvgLogEntryDaysTypeWise gives 2 for the same range.
     */
    public int getAvgWorkingDaysTypeWise(String dateTo, String dateFrom, int logtypeID) {
        int avgWorkingDays = 0;
        String selectQuery = "SELECT count(*) as "
                + "AvgWorkingDays FROM  MasterLog ml, " + TableName + " fl"
                + " where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) "
                + "and date(?) AND "
                + " fl.ServerLogId = ml.ServerLogId and fl." + LOGTYPEID + " = " + logtypeID
                + " and ml.IsOffline = 0 AND ml.IsDeleted = 0";
        KcsLog.i(TAG, selectQuery);
        Cursor c = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTo), String.valueOf(dateFrom)});
        if (c != null && c.moveToFirst()) {
            avgWorkingDays = c.getInt(c.getColumnIndex("AvgWorkingDays"));
            c.close();
        }
        return avgWorkingDays;
    }

    /**
     * count(distinct ...) over the day-only form of LogDateTime, so several entries on one day
     * count once.
     */
    public int getAvgLogEntryDaysTypeWise(String dateTo, String dateFrom, int logtypeID) {
        int avgLogEntryDays = 0;
        String selectQuery = "SELECT count(distinct(strftime('%Y-%m-%d', ml.LogDateTime))) as day"
                + " FROM MasterLog ml, " + TableName + " fl where strftime('%Y-%m-%d', ml.LogDateTime) between date(?)"
                + " and date(?)"
                + " AND  fl.ServerLogId = ml.ServerLogId and fl." + LOGTYPEID + " = " + logtypeID +
                " and ml.IsOffline = 0 AND ml.IsDeleted = 0";
        KcsLog.i(TAG, selectQuery);
        Cursor c = sqldb.rawQuery(selectQuery, new String[]{String.valueOf(dateTo), String.valueOf(dateFrom)});
        if (c != null && c.moveToFirst()) {
            avgLogEntryDays = c.getInt(c.getColumnIndex("day"));
            c.close();
        }
        return avgLogEntryDays;
    }

    /**
     * Deletes only this table's rows for the server log and leaves the MasterLog row in place. It
     * returns how many rows were removed: 0 when none matched, and more than 1 if duplicates
     * existed.
     */
    public int deleteItemsByServerLogId(int id) {

        int result = 0;
        sqldb.beginTransaction();

        String where = null;


        where = "[" + SERVERLOGID + "] = ? ";

        result = sqldb.delete(TableName, where, new String[]{String
                .valueOf(id)});

        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return result;
    }

}
