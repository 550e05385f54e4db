/*
 * Reads and writes the ExerciseLog table through the application's shared SQLiteDatabase. It joins
 * that table with MasterLog on ServerLogId for log dates, favourite ids and the
 * IsOffline/IsDeleted flags, and with ExerciseItem, MasterItem and LogCategoryType for the items
 * in each log. Detail queries walk an outer cursor over matching logs and run a second query per
 * row for its items, which a private mapper turns into ExerciseItems attached to the log model.
 * List methods return null rather than an empty list when nothing matches, and count methods fall
 * back to 0. Dates are compared only by their year-month-day part, so time of day is ignored and
 * range ends are inclusive.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.modeldb.Model_ExerciseLog_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Tbl_ExerciseLog Table class.
 */

public class Tbl_ExerciseLog {



    /**
     * Used by Insert, deleteAll, deleteItemsByServerLogId and some queries; several other queries
     * spell ExerciseLog literally, so renaming the table means changing those strings too.
     */
    public static final String TableName = "ExerciseLog";

    /**
     * Column names of the ExerciseLog table. GetModel reads all six; getContentValues writes all
     * of them except EXERCISELOGID.
     */
    public static final String EXERCISELOGID = "ExerciseLogId";
    public static final String SERVERLOGID = "ServerLogId";
    public static final String INTENSITYLEVEL = "IntensityLevel";
    public static final String PERFORMANCELEVEL = "PerformanceLevel";
    public static final String RECOVERYLEVEL = "RecoveryLevel";
    public static final String TYPE = "Type";

    public static String TAG = "Tbl_ExerciseLog";
    /**
     * Handle borrowed from the application object; this class never opens or closes it.
     */
    SQLiteDatabase sqldb;

    /**
     * Columns of the joined MasterLog, MasterItem and LogCategoryType tables, used both to build
     * select lists and to find cursor columns by name. CATEGORYNAME holds the display-name column,
     * not a name column.
     */
    public static final String SERVERITEMID = "ServerItemId";
    public static final String ITEMNAME = "ItemName";
    public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
    public static final String CATEGORYNAME = "LogCategoryDisplayName";
    public static final String FAVID = "FavId";
    public static final String LOGTYPEID = "LogTypeId";
    public static final String LOGDATETIME = "LogDateTime";


    /**
     * The application context must be a DorsaRexApp, or the cast throws ClassCastException; every
     * query later runs on the handle taken here.
     */
    public Tbl_ExerciseLog(Context mContext) {
        sqldb = ((DorsaRexApp) mContext.getApplicationContext()).sqLiteDatabase;
    }

    /*----------------- * Fetches all data from exerciseLog Table. ----------------- */
    public ArrayList<Model_ExerciseLog_DB> SelectAll() {
        // Stays null until a first row is found, so an empty table yields null and not an empty
        // list.
        ArrayList<Model_ExerciseLog_DB> objects = null;
        String query = "Select * from " + TableName;
        KcsLog.i(TAG, query);
        Cursor cur = sqldb.rawQuery(query, null);
        if (cur != null && cur.moveToFirst()) {
            objects = new ArrayList<>();
            do {
                objects.add(GetModel(cur));
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return objects;
    }

    //select by datatime period
    public ArrayList<Model_ExerciseLog_WS> getDataForExerciseHomeScreen(String startDateTime, String endDateTime) {
        ArrayList<Model_ExerciseLog_WS> objects = null;

        // Keeps only log type 6 rows whose MasterLog entry is neither offline nor deleted,
        // comparing day parts only. A log at 23:59 on the end day still matches. Rows come newest
        // first, and that order is kept in the returned list.
        String query = "SELECT el." + SERVERLOGID + ", ms." + LOGDATETIME + ", el." + INTENSITYLEVEL + ", el." + PERFORMANCELEVEL + ", el." + RECOVERYLEVEL + ", el." + TYPE + ", ms." + FAVID + " FROM MasterLog ms,ExerciseLog el where ms.LogtypeId=6 and ms.ServerLogID=el.ServerLogID and strftime('%Y-%m-%d',ms." + LOGDATETIME + ") between  strftime('%Y-%m-%d', ?) and strftime('%Y-%m-%d', ?) and ms.IsOffline = 0 and ms.IsDeleted = 0 order by ms." + LOGDATETIME + " DESC";

        KcsLog.i(TAG, query);
        // Both range ends are bound as parameters, so any string that strftime can parse is
        // accepted; one it cannot parse gives NULL, and then no row matches.
        Cursor cur = sqldb.rawQuery(query, new String[]{startDateTime, endDateTime});
        if (cur != null && cur.moveToFirst()) {
            objects = new ArrayList<>();
            do {
                // Builds the log model from the outer row before the nested item query, because
                // that query needs its ServerLogId.
                Model_ExerciseLog_WS exerciseLogModelWS = getExerciseLogModelWS(cur);

                // Inner joins drop any ExerciseItem whose MasterItem or LogCategoryType row is
                // missing, so such items never reach the list.
                String qu = "SELECT mi." + SERVERITEMID + ", mi." + ITEMNAME + ", mi." + LOGCATEGORYTYPEID + ", lct." + CATEGORYNAME + " FROM ExerciseItem ei, MasterItem mi, LogCategoryType lct where ei.ServerLogId=" + exerciseLogModelWS.getServerLogId() + " and ei.ServerItemId=mi.ServerItemId and mi.LogCategoryTypeId = lct.LogCategoryTypeId";

                KcsLog.i(TAG, qu);
                Cursor clog = sqldb.rawQuery(qu, null);
                if (clog != null && clog.moveToFirst()) {
                    // Items are appended to the list the model already holds, so getListOfItems
                    // must return a modifiable, non-null list.
                    List<Model_ExerciseLog_WS.ExerciseItems> listOfItems = exerciseLogModelWS.getListOfItems();
                    do {
                        listOfItems.add(getExerciseLogModelExerciseItemsWS(clog, exerciseLogModelWS));


                    } while (clog.moveToNext());
                    exerciseLogModelWS.setListOfItems(listOfItems);
                }
                // Each inner cursor is closed before the outer cursor advances, so only one item
                // cursor is open at a time.
                if (clog != null) {
                    clog.close();
                }
                KcsLog.i(TAG, qu);

                objects.add(exerciseLogModelWS);
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return objects;
    }

    /**
     * Counts item rows, not logs: two matching logs with 3 and 2 items give 5, and a log with no
     * matching items adds 0. Unlike the home-screen query, this one does not filter on IsOffline
     * or IsDeleted, so such logs are counted too.
     */
    public int getWorkoutCount(String startDateTime, String endDateTime) {
        int workoutCount = 0;
        String query = "SELECT el." + SERVERLOGID + ", ms." + LOGDATETIME + ", el." + INTENSITYLEVEL + ", el." + PERFORMANCELEVEL + ", el." + RECOVERYLEVEL + ", el." + TYPE + ", ms." + FAVID + " FROM MasterLog ms,ExerciseLog el where ms.LogtypeId=6 and ms.ServerLogID=el.ServerLogID and strftime('%Y-%m-%d',ms." + LOGDATETIME + ") between  strftime('%Y-%m-%d', ?) and strftime('%Y-%m-%d', ?) order by ms." + LOGDATETIME + " DESC";
        KcsLog.i(TAG, query);
        Cursor cur = sqldb.rawQuery(query, new String[]{startDateTime, endDateTime});
        if (cur != null && cur.moveToFirst()) {
            do {
                Model_ExerciseLog_WS exerciseLogModelWS = getExerciseLogModelWS(cur);

                // Adds lct.LogtypeId=6, so only items whose category belongs to log type 6 are
                // counted.
                String qu = "SELECT mi." + SERVERITEMID + ", mi." + ITEMNAME + ", mi." + LOGCATEGORYTYPEID + ", lct." + CATEGORYNAME + " FROM ExerciseItem ei, MasterItem mi, LogCategoryType lct where ei.ServerLogId=" + exerciseLogModelWS.getServerLogId() + " and lct.LogtypeId=6 and ei.ServerItemId=mi.ServerItemId and mi.LogCategoryTypeId = lct.LogCategoryTypeId";

                KcsLog.i(TAG, qu);
                Cursor clog = sqldb.rawQuery(qu, null);
                if (clog != null && clog.moveToFirst()) {
                    exerciseLogModelWS.getListOfItems();
                    do {
                        workoutCount += 1;
                    } while (clog.moveToNext());
                }
                if (clog != null) {
                    clog.close();
                }
                KcsLog.i(TAG, qu);

            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return workoutCount;
    }

    /**
     * Returns null when no log type 6 entry has this ServerLogId. If the join yields more than one
     * row, each pass replaces exerciseLog, so the last row's model is returned.
     */
    public Model_ExerciseLog_WS getLogByServerLogId(int ServerLogId) {
        Model_ExerciseLog_WS exerciseLog = null;
        // The id is an int, so concatenating it cannot change the shape of the query. Offline and
        // deleted entries are not filtered out here.
        String query = "SELECT el." + SERVERLOGID + ", ms." + LOGDATETIME + ", el." + INTENSITYLEVEL + ", el." + PERFORMANCELEVEL + ", el." + RECOVERYLEVEL + ", el." + TYPE + ", ms." + FAVID + " FROM MasterLog ms,ExerciseLog el where ms.LogtypeId=6 and ms.ServerLogID=el.ServerLogID and ms.ServerLogID= " + ServerLogId;
        KcsLog.i(TAG, query);
        Cursor cur = sqldb.rawQuery(query, null);
        if (cur != null && cur.moveToFirst()) {
            do {
                exerciseLog = getExerciseLogModelWS(cur);

                String qu = "SELECT mi." + SERVERITEMID + ", mi." + ITEMNAME + ", mi." + LOGCATEGORYTYPEID + ", lct." + CATEGORYNAME + " FROM ExerciseItem ei, MasterItem mi, LogCategoryType lct where ei.ServerLogId=" + exerciseLog.getServerLogId() + " and ei.ServerItemId=mi.ServerItemId and mi.LogCategoryTypeId = lct.LogCategoryTypeId";

                KcsLog.i(TAG, qu);
                Cursor clog = sqldb.rawQuery(qu, null);

                if (clog != null && clog.moveToFirst()) {
                    List<Model_ExerciseLog_WS.ExerciseItems> listOfItems = exerciseLog.getListOfItems();
                    do {
                        listOfItems.add(getExerciseLogModelExerciseItemsWS(clog, exerciseLog));

                    } while (clog.moveToNext());
                    exerciseLog.setListOfItems(listOfItems);
                }
                if (clog != null) {
                    clog.close();
                }
                KcsLog.i(TAG, qu);

            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return exerciseLog;
    }

    /**
     * Limited to Type 1 logs and to LIMIT 1, so the loop runs at most once and returns the newest
     * qualifying entry in the range, or null if there is none.
     */
    public Model_ExerciseLog_WS getLastLogEntryForDasboard(String startDateTime, String endDateTime) {
        Model_ExerciseLog_WS exerciseLog = null;

        String query = "SELECT el." + SERVERLOGID + ", ms." + LOGDATETIME + ", el." + INTENSITYLEVEL + ", el." + PERFORMANCELEVEL + ", el." + RECOVERYLEVEL + ", el." + TYPE + ", ms." + FAVID + " FROM MasterLog ms,ExerciseLog el where ms.LogtypeId=6 and ms.ServerLogID=el.ServerLogID  and el." + TYPE + " = 1 and strftime('%Y-%m-%d',LogDateTime) between strftime('%Y-%m-%d',?) and strftime('%Y-%m-%d',?) and ms.IsOffline = 0 and ms.IsDeleted = 0 order by ms.LogDateTime DESC LIMIT 1";
        KcsLog.i(TAG, query);
        Cursor cur = sqldb.rawQuery(query, new String[]{startDateTime, endDateTime});
        if (cur != null && cur.moveToFirst()) {
            do {
                exerciseLog = getExerciseLogModelWS(cur);

                String qu = "SELECT mi." + SERVERITEMID + ", mi." + ITEMNAME + ", mi." + LOGCATEGORYTYPEID + ", lct." + CATEGORYNAME + " FROM ExerciseItem ei, MasterItem mi, LogCategoryType lct where ei.ServerLogId=" + exerciseLog.getServerLogId() + " and ei.ServerItemId=mi.ServerItemId and mi.LogCategoryTypeId = lct.LogCategoryTypeId";
                KcsLog.i(TAG, qu);
                Cursor clog = sqldb.rawQuery(qu, null);
                if (clog != null && clog.moveToFirst()) {
                    List<Model_ExerciseLog_WS.ExerciseItems> listOfItems = exerciseLog.getListOfItems();
                    do {
                        listOfItems.add(getExerciseLogModelExerciseItemsWS(clog, exerciseLog));
                    } while (clog.moveToNext());
                    exerciseLog.setListOfItems(listOfItems);
                }
                if (clog != null) {
                    clog.close();
                }
                KcsLog.i(TAG, qu);

            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return exerciseLog;
    }


    /**
     * Reads columns by name, so the cursor must carry all seven columns selected by the detail
     * queries. The floats and ints are copied as stored.
     */
    private Model_ExerciseLog_WS getExerciseLogModelWS(Cursor cur) {
        Model_ExerciseLog_WS model = new Model_ExerciseLog_WS();
        model.setServerLogId(cur.getInt(cur.getColumnIndex(SERVERLOGID)));
        model.setLogDateTime(cur.getString(cur.getColumnIndex(LOGDATETIME)));
        model.setIntensityLevel(cur.getFloat(cur.getColumnIndex(INTENSITYLEVEL)));
        model.setPerformanceLevel(cur.getFloat(cur.getColumnIndex(PERFORMANCELEVEL)));
        model.setRecoveryLevel(cur.getFloat(cur.getColumnIndex(RECOVERYLEVEL)));
        model.setType(cur.getInt(cur.getColumnIndex(TYPE)));
        model.setFavId(cur.getInt(cur.getColumnIndex(FAVID)));
        return model;
    }

    /**
     * Wraps the single category of the row in a one-element LogItemCategory list. The display name
     * also goes in as the item's category name, so both places carry the same text.
     */
    private Model_ExerciseLog_WS.ExerciseItems getExerciseLogModelExerciseItemsWS(Cursor cu, Model_ExerciseLog_WS exerciseLog) {
        ArrayList<LogItemCategory> logItemCategoryArrayList = new ArrayList<LogItemCategory>();
        LogItemCategory logItemCategory = new LogItemCategory();
        logItemCategory.LogCategoryTypeId = cu.getInt(cu.getColumnIndex(LOGCATEGORYTYPEID));
        logItemCategory.LogItemTypeName = (cu.getString(cu.getColumnIndex(CATEGORYNAME)));
        logItemCategoryArrayList.add(logItemCategory);
        return new Model_ExerciseLog_WS.ExerciseItems(cu.getInt(cu.getColumnIndex(SERVERITEMID)), cu.getString(cu.getColumnIndex(ITEMNAME)), cu.getString(cu.getColumnIndex(CATEGORYNAME)), logItemCategoryArrayList);

    }

    /*---------------------------------------------- * Counts exercise logs of type 1 on the given date. ---------------------------------------------- */
    public int getAllExerciseTypeCount(String exerciseDates) {
        // The WHERE test on dl.Type drops MasterLog rows that have no ExerciseLog match, so the
        // LEFT JOIN acts like an inner join. Only logs on the exact given day are counted, and
        // offline or deleted entries are included.
        String query = "Select count(*) from MasterLog ml Left Join exerciseLog dl ON " +
                "(dl.ServerLogId = ml.ServerLogId) Where dl.Type = 1 and strftime('%Y-%m-%d',ml.LogDateTime)" +
                " = strftime('%Y-%m-%d',?)";
        KcsLog.i(TAG, query);

        Cursor cur = sqldb.rawQuery(query, new String[]{exerciseDates});
        int executeexerciseCount = 0;
        if (cur != null && cur.moveToFirst()) {
            // count(*) returns a single row even when nothing matches, so this reads 0 in that
            // case rather than taking the fallback.
            executeexerciseCount = cur.getInt(0);
            cur.close();
        }
        return executeexerciseCount;
    }

    /**
     * Same count as the one-day overload, but over an inclusive day range and without offline or
     * deleted MasterLog entries.
     */
    public int getAllExerciseTypeCount(String startDate, String endDate) {
        String query = "Select count(*) from MasterLog ml Left Join exerciseLog dl ON " +
                "(dl.ServerLogId = ml.ServerLogId) Where dl.Type = 1 and strftime('%Y-%m-%d',ml.LogDateTime) between  strftime('%Y-%m-%d', ?) " +
                " and strftime('%Y-%m-%d', ?) and ml.IsOffline = 0 and ml.IsDeleted = 0";

        KcsLog.i(TAG, query);

        Cursor cur = sqldb.rawQuery(query, new String[]{startDate, endDate});
        int executeexerciseCount = 0;
        if (cur != null && cur.moveToFirst()) {
            executeexerciseCount = cur.getInt(0);
            cur.close();
        }
        return executeexerciseCount;
    }

    public ArrayList<Model_ExerciseLog_DB> getAllExerciseDataScreen(String startDate, String endDate) {
        ArrayList<Model_ExerciseLog_DB> execeriseObject = null;
        String qu = "SELECT el." + SERVERLOGID + ", ms." + LOGDATETIME + ", el." + INTENSITYLEVEL + ", el." + PERFORMANCELEVEL + ", el." + RECOVERYLEVEL + ", el." + TYPE + ", ms." + FAVID + " FROM MasterLog ms,ExerciseLog el where ms.LogtypeId=6 and ms.ServerLogID=el.ServerLogID and strftime('%Y-%m-%d',ms." + LOGDATETIME + ") between  strftime('%Y-%m-%d', '" + startDate + "') and strftime('%Y-%m-%d', '" + endDate + "') and ms.IsOffline = 0 and ms.IsDeleted = 0 order by ms." + LOGDATETIME + " DESC";


        // Selects every MasterLog column plus the matching ExerciseLog columns for log types whose
        // DorsaRexTypeName is 'Exercise'. GetModel then picks the ExerciseLog fields out by name,
        // and rows are ordered newest first.
        String query = "Select ml.*,el.* from MasterLog ml LEFT JOIN " + TableName + " el ON (ml.ServerLogId = el.ServerLogId) where strftime('%Y-%m-%d', LogDateTime) >= date(?) And strftime('%Y-%m-%d', LogDateTime) <= date(?)" + " AND LogTypeId IN (select LogTypeId from logtype where DorsaRexTypeName = 'Exercise') AND ml.IsOffline = 0 AND ml.IsDeleted = 0 Order By ml.LogDateTime Desc";
        KcsLog.i(TAG, query);
        // Only this query is executed; it binds the two dates through date(?) so both ends are
        // inclusive by day.
        Cursor cur = sqldb.rawQuery(query, new String[]{startDate, endDate});
        if (cur != null && cur.moveToFirst()) {
            execeriseObject = new ArrayList<Model_ExerciseLog_DB>();
            do {
                execeriseObject.add(GetModel(cur));
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return execeriseObject;
    }

    public int getDataForExerciseDataScreenTotalEntry(String startDate, String endDate, int type) {
        int totalLogEntry;
        // Three levels: the innermost joins logs, items and master items for the range and type;
        // the middle one counts rows per item; the outer one sums those counts. Item A used 3
        // times and item B twice gives 5, which equals the total number of joined item rows.
        String query = "select (sum(totalCount)) as totalLogEntry from(" +
                " select serverItemId,ItemNAme,Count(*) as totalCount from ( " +
                "SELECT mItem." + SERVERITEMID + " as serverItemId ,mItem." + ITEMNAME + " as ItemNAme, * " +
                " FROM MasterLog mLog,ExerciseLog elog ,ExerciseItem eitem,MasterItem mItem" +
                " where strftime('%Y-%m-%d', mLog.LogDateTime) between " +
                " strftime('%Y-%m-%d', ?) " +
                " and strftime('%Y-%m-%d', ?) " +
                " and \n" +
                "mLog.IsOffline = 0 and mLog.IsDeleted = 0 and elog.ServerLogId=mLog.ServerLogId " +
                " and elog.type=" + type + " and eitem.ServerLogId=mLog.ServerLogId and eitem." + SERVERITEMID +
                "=mItem." + SERVERITEMID + " order by mItem." + SERVERITEMID + " ) " +
                "group by serverItemId having Count(*) >=1 order by Count(*) Desc )";

        KcsLog.i(TAG, query);

        // sum over no groups still returns one row, so the else branch runs only when the cursor
        // itself is missing or empty.
        Cursor cur = sqldb.rawQuery(query, new String[]{startDate, endDate});

        if (cur != null && cur.moveToFirst()) {
            totalLogEntry = cur.getInt(cur.getColumnIndex("totalLogEntry"));
            cur.close();
        } else {
            totalLogEntry = 0;
        }

        return totalLogEntry;
    }

    /*------------- * Insert In to Exercise Table. ------------- */
    public int Insert(Model_ExerciseLog_DB obj) {
        // The delete and the insert share one transaction, so a ServerLogId keeps at most one row
        // and a re-insert replaces the old values. The return is the new row id cast to int, or -1
        // if the insert fails.
        sqldb.beginTransaction();
        ContentValues cVals = getContentValues(obj);
        sqldb.delete(TableName, SERVERLOGID + " = ?",
                new String[]{String.valueOf(obj.ServerLogId)});
        int returnValue = (int) sqldb.insert(TableName, null, cVals);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return returnValue;
    }

    /*------------- * get Model. ------------- */
    public Model_ExerciseLog_DB GetModel(Cursor cur) {
        // Needs a cursor carrying all six ExerciseLog columns by name; SelectAll,
        // getAllExerciseDataScreen and SelectFavouriteIDWiseData feed it such cursors.
        Model_ExerciseLog_DB _Object = new Model_ExerciseLog_DB();
        _Object.ExerciseLogId = cur.getInt(cur.getColumnIndex(EXERCISELOGID));
        _Object.ServerLogId = cur.getInt(cur.getColumnIndex(SERVERLOGID));
        _Object.IntensityLevel = cur.getFloat(cur.getColumnIndex(INTENSITYLEVEL));
        _Object.PerformanceLevel = cur.getFloat(cur.getColumnIndex(PERFORMANCELEVEL));
        _Object.RecoveryLevel = cur.getFloat(cur.getColumnIndex(RECOVERYLEVEL));
        _Object.Type = cur.getInt(cur.getColumnIndex(TYPE));
        return _Object;
    }


    /*------------- * Assign value to Content Values. ------------- */
    public ContentValues getContentValues(Model_ExerciseLog_DB _Object) {
        // ExerciseLogId is left out, so Insert never sets that column itself.
        ContentValues cv = new ContentValues();
        cv.put(SERVERLOGID, _Object.ServerLogId);
        cv.put(INTENSITYLEVEL, _Object.IntensityLevel);
        cv.put(PERFORMANCELEVEL, _Object.PerformanceLevel);
        cv.put(RECOVERYLEVEL, _Object.RecoveryLevel);
        cv.put(TYPE, _Object.Type);
        return cv;
    }


    /*------------- * Delete All Record. ------------- */
    public int deleteAll() {
        // A null where clause removes every row; the return is the number of rows deleted.
        return sqldb.delete(TableName, null, null);
    }

    public String getServerLogIDWiseITemNAme(int ServerLogId) {
        String itemNames = "";
        // group_concat folds all item names of the log into one comma-separated string. The LEFT
        // JOINs keep ExerciseItem rows even when the MasterItem or category row is missing.
        String qu = "Select group_concat(mi.Itemname,',') as ItemNames ,mi.ItemName from ExerciseItem ei LEFT JOIN MasterItem mi ON (ei.ServerItemId = mi.ServerItemId)  LEFT JOIN LogCategoryType lcy ON (lcy.LogCategoryTypeId = mi.LogCategoryTypeId) where ei.ServerLogId = " + ServerLogId + " Order By ei.ExerciseItemId";
        KcsLog.i(TAG, qu);
        Cursor cursor = sqldb.rawQuery(qu, null);
        // An aggregate query returns one row even when there are no items, so the empty-string
        // default stays only when no row comes back at all.
        if (cursor != null && cursor.moveToFirst()) {
            itemNames = cursor.getString(cursor.getColumnIndex("ItemNames"));
            cursor.close();
        }
        return itemNames;
    }

    public int getAvgWorkingDaysTypeWise(String strFromDate, String strToDate, int type) {
        int avgWorkingDays = 0;
        // Counts matching log rows of the given type in the inclusive day range; no averaging and
        // no grouping by day is done. SQLite's count is read back as text and parsed, so "4"
        // becomes 4.0 and then 4.
        String query = "SELECT count(*) as AvgWorkingDays FROM  MasterLog ml, " +
                TableName + " fl where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) and date(?) AND " +
                " fl.ServerLogId = ml.ServerLogId and fl.Type = " + type + " and ml.IsOffline = 0 AND ml.IsDeleted = 0";
        KcsLog.i(TAG, query);

        Cursor cur = sqldb.rawQuery(query, new String[]{strFromDate, strToDate});
        if (cur != null && cur.moveToFirst()) {
            avgWorkingDays = (int) Double.parseDouble(cur.getString(cur.getColumnIndex("AvgWorkingDays")));
            cur.close();
        }
        return avgWorkingDays;
    }

    public int getAvgLogEntryDaysTypeWise(String strFromDate, String strToDate, int type) {
        int avgLogEntryDays = 0;
        // Counts distinct calendar days instead of rows: three logs, two of them on the same day,
        // give 2.
        String query = "SELECT count(distinct(strftime('%Y-%m-%d', ml.LogDateTime))) as day FROM MasterLog ml, " + TableName + " fl where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) and date(?) AND " +
                " fl.ServerLogId = ml.ServerLogId and fl.Type = " + type + " and ml.IsOffline = 0 AND ml.IsDeleted = 0";
        KcsLog.i(TAG, query);

        Cursor cur = sqldb.rawQuery(query, new String[]{strFromDate, strToDate});
        if (cur != null && cur.moveToFirst()) {
            avgLogEntryDays = cur.getInt(cur.getColumnIndex("day"));
            cur.close();
        }
        return avgLogEntryDays;
    }

    public float getCategoryTypeSumRecords(String strFromDate, String strToDate, String typeWiseColoumName, int type) {
        float levelNumber = 0;
        // Averages the named column over logs of the given type; levels 3 and 4 give 3.5. With no
        // rows, sum is NULL and the division stays NULL, so ifnull turns the result into 0.
        String query = "SELECT  ifnull(sum(el." + quoteIdentifier(typeWiseColoumName) + ")/count(*),0) as Level FROM MasterLog ml, ExerciseLog el where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) AND date(?) and ml.IsOffline = 0 and ml.IsDeleted = 0 AND  el.ServerLogId = ml.ServerLogId and el.Type=" + type;
        KcsLog.i(TAG, query);
        Cursor cur = sqldb.rawQuery(query, new String[]{strFromDate, strToDate});
        if (cur != null && cur.moveToFirst()) {
            levelNumber = cur.getFloat(cur.getColumnIndex("Level"));
            cur.close();
        }
        return levelNumber;
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it: IntensityLevel becomes
     * "IntensityLevel" and a"b becomes "a""b".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public int getDataForExerciseDataScreenForCateogryWiseGraph(String startDateTime, String endDateTime, int LogCategoryTypeId) {
       int totalCount=0;
        // Counts item rows of one category across non-offline, non-deleted logs in the range, for
        // every exercise Type and log type; a log with two items of that category adds 2.
        String query = "Select ifnull(count(*),0) as totalcount  from MasterLog  mLog ,ExerciseLog elog,ExerciseItem eitem,MasterItem mItem  where strftime('%Y-%m-%d', mLog.LogDateTime) between  strftime('%Y-%m-%d', ?) " +
                " and strftime('%Y-%m-%d', ?) " + " and mLog.IsOffline = 0 and " +
                "mLog.IsDeleted = 0 and elog.ServerLogId=mLog.ServerLogId  " +
                "and elog.ServerLogId=eitem.ServerLogId and mItem.ServerItemId=eitem.ServerItemId and mItem.LogCategoryTypeId=" + LogCategoryTypeId;
        KcsLog.i(TAG, query);
        Cursor cur = sqldb.rawQuery(query, new String[]{startDateTime, endDateTime});
        if (cur != null && cur.moveToFirst()) {
            totalCount=cur.getInt(cur.getColumnIndex("totalcount"));
            cur.close();
        }
        return totalCount;

    }

    public ArrayList<Model_ExerciseLog_DB> getDataForTypeWiseDataScreen(String startDateTime, String endDateTime, int type) {
        String typeCoulmnName;
        // TYPE_EXERCISE averages IntensityLevel; any other value falls back to RecoveryLevel. The
        // column name comes only from these two constants.
        if (type == Model_ExerciseLog_WS.TYPE_EXERCISE) {
            typeCoulmnName = INTENSITYLEVEL;
        } else {
            typeCoulmnName = RECOVERYLEVEL;
        }
        ArrayList<Model_ExerciseLog_DB> execeriseObject = null;

        // Returns at most five items, ranked by how often they appear in logs of the given type.
        // Ties are broken by item name ascending, and each item carries the average level of its
        // logs.
        String query = "select " + SERVERITEMID + "," + ITEMNAME + ",Count(*) as totalCount,AVG(" + typeCoulmnName + ") as totalAVGTypeLevel" +
                " from ( " +
                "SELECT elog." + typeCoulmnName + " as " + typeCoulmnName + ",mItem." + SERVERITEMID + " as " + SERVERITEMID + " ,mItem." + ITEMNAME + " as " + ITEMNAME + ", * " +
                " FROM MasterLog mLog,ExerciseLog elog ,ExerciseItem eitem,MasterItem mItem" +
                " where strftime('%Y-%m-%d', mLog.LogDateTime) between " +
                " strftime('%Y-%m-%d', ?) " +
                " and strftime('%Y-%m-%d', ?) " +
                " and \n" +
                "mLog.IsOffline = 0 and mLog.IsDeleted = 0 and elog.ServerLogId=mLog.ServerLogId and elog.Type=" + type +
                " and eitem.ServerLogId=mLog.ServerLogId and eitem." + SERVERITEMID + "=mItem." + SERVERITEMID + " order by mItem." + SERVERITEMID + " ) group by serverItemId " +
                "having Count(*) >=1 order by Count(*) Desc," + ITEMNAME + " ASC limit 5";
        KcsLog.i(TAG, query);
        Cursor cur = sqldb.rawQuery(query, new String[]{startDateTime, endDateTime});
        if (cur != null && cur.moveToFirst()) {
            execeriseObject = new ArrayList<Model_ExerciseLog_DB>();
            do {

                Model_ExerciseLog_DB model_exerciseLog_db = new Model_ExerciseLog_DB();

                // Every value is kept as a string, including the count and the average, so callers
                // must parse them.
                model_exerciseLog_db.ServerItemId = cur.getString(cur.getColumnIndex(SERVERITEMID));
                model_exerciseLog_db.itemName = cur.getString(cur.getColumnIndex(ITEMNAME));
                model_exerciseLog_db.totalItemCount = cur.getString(cur.getColumnIndex("totalCount"));
                model_exerciseLog_db.totalAvgTypeLevel = cur.getString(cur.getColumnIndex("totalAVGTypeLevel"));
                execeriseObject.add(model_exerciseLog_db);


            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return execeriseObject;
    }

    public ArrayList<Model_ExerciseLog_WS.ExerciseItems> getItemsAsFavItemIdsWise(int LogTypeId, String FavitemIds) {

        ArrayList<Model_ExerciseLog_WS.ExerciseItems> listLogItemCategories = null;
        // Builds one ? placeholder per non-empty, trimmed id: " 12, ,7" gives "?,?" with the
        // arguments "12" and "7". A null or all-blank input leaves both empty.
        StringBuilder placeholders = new StringBuilder();
        List<String> favIdArgs = new ArrayList<>();
        if (FavitemIds != null) {
            for (String favId : FavitemIds.split(",")) {
                String trimmed = favId.trim();
                if (trimmed.length() == 0) {
                    continue;
                }
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                favIdArgs.add(trimmed);
            }
        }
        // Only the ids are bound; LogTypeId is an int and is concatenated, which limits the
        // results to items of that log type.
        String query = "Select mitem." +
                "" + SERVERITEMID + ",mitem." + ITEMNAME + ",mitem.LogTypeId," +
                "mitem.LogCategoryTypeId,ltype.LogCategoryDisplayname as LogCategoryDisplayname," +
                "ltype.LogSubCategoryId as LogSubCategoryId From " +
                "MasterItem mitem,LogCategoryType ltype where ServerItemId In(" + placeholders + ") " +
                "and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId and mitem.LogTypeId=" + LogTypeId;

        KcsLog.i(TAG, query);
        Cursor cursor = sqldb.rawQuery(query, favIdArgs.toArray(new String[0]));
        if (cursor != null && cursor.moveToFirst()) {
            listLogItemCategories = new ArrayList<>();
            do {
                // Fills the same shape as getExerciseLogModelExerciseItemsWS, but through setters,
                // because this query's columns carry different aliases.
                Model_ExerciseLog_WS.ExerciseItems exerciseItems = new Model_ExerciseLog_WS.ExerciseItems();
                exerciseItems.setServerItemId(cursor.getInt(cursor.getColumnIndex("" + SERVERITEMID + "")));
                exerciseItems.setItemName(cursor.getString(cursor.getColumnIndex("" + ITEMNAME + "")));
                ArrayList<LogItemCategory> logItemCategoryArrayList = new ArrayList<LogItemCategory>();
                LogItemCategory logItemCategory = new LogItemCategory();
                logItemCategory.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex("LogCategoryTypeId"));
                logItemCategory.LogItemTypeName = (cursor.getString(cursor.getColumnIndex("LogCategoryDisplayname")));
                logItemCategoryArrayList.add(logItemCategory);
                exerciseItems.setLogItemCategoryList(logItemCategoryArrayList);
                exerciseItems.setCategoryName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayname")));
                listLogItemCategories.add(exerciseItems);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return listLogItemCategories;
    }

    /**
     * Returns the Type of the log, or 0 when no ExerciseLog row has this ServerLogId.
     */
    public int getSubCategoryType(int ServerLogId) {
        int Type = 0;
        String query = "Select Type from ExerciseLog where ServerLogId =" + ServerLogId;
        KcsLog.i(TAG, query);
        Cursor cursor = sqldb.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            Type = cursor.getInt(cursor.getColumnIndex("Type"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return Type;
    }


    /*Fetches queried data from exerciseLog Table*/
    public Model_ExerciseLog_DB SelectFavouriteIDWiseData(int favId) {
        Model_ExerciseLog_DB exerciseDB = null;
        // Sorting by logDateTime descending and reading only the first row returns the newest log
        // that used this favourite, or null if none did. Offline and deleted entries are not
        // excluded.
        String query = "select fLog.* from MasterLog mLog,ExerciseLog fLog " +
                "where mLog.FavId=" + favId + " and mLog.ServerLogId=fLog.ServerLogId " +
                "order by mLog.logDateTime desc";
        KcsLog.i(TAG, query);

        Cursor cur = sqldb.rawQuery(query, null);

        if (cur != null && cur.moveToFirst()) {
            exerciseDB = GetModel(cur);
        }
        if (cur != null) {
            cur.close();
        }
        return exerciseDB;
    }

    /*-------------------------------------------
     *  Delete Record By ServerLogId.
    -------------------------------------------*/
    public int deleteItemsByServerLogId(int serverLogId) {
        // Removes only the ExerciseLog row or rows for this id; ExerciseItem and MasterLog rows
        // stay, so callers must clear those themselves. The return is the number of rows deleted.
        sqldb.beginTransaction();
        int deleteCount = sqldb.delete(TableName, SERVERLOGID + " = ?",
                new String[]{String.valueOf(serverLogId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return deleteCount;
    }
}
