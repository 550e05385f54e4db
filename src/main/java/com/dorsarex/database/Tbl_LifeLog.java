/*
 * Reads and writes the LifeLog table in the app's shared SQLite database and builds screen models
 * by joining it with MasterLog, LifeItem, MasterItem, LogCategoryType and MasterFavorite. The list
 * readers run one outer query over MasterLog joined to LifeLog and map each row with
 * getLifeLogModelWS. They then run a second query per log and attach its items through
 * getLifeLogModelLifeItemsWS. The statistics methods each return one number or a short list for a
 * date range, comparing dates as yyyy-mm-dd day strings so the time of day never matters. Insert
 * and deleteItemsByServerLogId wrap their statements in a transaction on the same shared
 * connection.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.modeldb.Model_LifeLog_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.List;

public class Tbl_LifeLog {
    /**
     * Tag for KcsLog; each raw query string is logged with it just before it runs.
     */
    public static String TAG = "Tbl_LifeLog";
    public static final String TableName = "LifeLog";
    /**
     * Column names used both inside SQL text and in getColumnIndex lookups, so each must match a
     * column or alias the query actually returns. CATEGORYNAME, ITEMNAME, SERVERITEMID and
     * LOGCATEGORYTYPEID name columns of the joined MasterItem and LogCategoryType tables, and
     * LOGDATETIME, FAVID and LOGTYPEID name MasterLog columns.
     */
    public static final String LIFELOGID = "LifeLogId";
    public static final String SERVERLOGID = "ServerLogId";
    public static final String ENJOYSTRESSLEVEL = "EnjoyStressLevel";
    public static final String TYPE = "Type";
    public static final String CATEGORYNAME = "LogCategoryDisplayName";
    public static final String FAVID = "FavId";
    public static final String ITEMNAME = "ItemName";
    public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
    public static final String LOGDATETIME = "LogDateTime";
    public static final String LOGENDDATETIME = "LogEndDateTime";
    public static final String LOGITEMCATEGORYID = "LogItemCategoryID";
    public static final String LOGTYPEID = "LogTypeId";
    public static final String SERVERITEMID = "ServerItemId";

    /**
     * Borrowed from the application object in the constructor; every method runs on this one
     * connection.
     */
    SQLiteDatabase sqldb;

    /**
     * The application context must be a DorsaRexApp. This class uses that app's shared database
     * and never opens or closes it.
     */
    public Tbl_LifeLog(Context context) {
        sqldb = ((DorsaRexApp)context.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Returns a list that is never null (empty when nothing matches), newest first, of log-type-5
     * logs in the day range that are neither offline nor deleted. When isOnlyForPrivate is true
     * only LifeLog Type 1 rows are kept. Each entry gets its items from a separate query.
     */
    public ArrayList<Model_LifeLog_WS> getDataForLifeHomeScreen(String startDate, String endDate, boolean isOnlyForPrivate) {
        String strQuery = "SELECT ll.ServerLogId, ms.LogDateTime, ms.LogEndDateTime, ll.EnjoyStressLevel, ll.Type, ms.FavId FROM MasterLog ms,LifeLog ll where ms.LogtypeId=5 and ms.ServerLogID=ll.ServerLogID and ms.IsOffline = 0 and ms.IsDeleted = 0";
        if (isOnlyForPrivate) {
            strQuery += " and ll.type=1";
        }
        // Both sides are cut to yyyy-mm-dd before BETWEEN, which is inclusive at both ends, so a
        // log late on endDate is still included. Dates must be strings SQLite's strftime can
        // parse, since they are spliced into the SQL text.
        strQuery += " and strftime('%Y-%m-%d',ms.LogDateTime) between  strftime('%Y-%m-%d', '" + startDate + "') and strftime('%Y-%m-%d', '" + endDate + "') order by ms.LogDateTime DESC";
        Cursor sqlCursor = null;
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);

        ArrayList<Model_LifeLog_WS> mStressData = new ArrayList<Model_LifeLog_WS>();
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            do {
                // The outer query has no FavoriteName column, so the favourite fields stay unset
                // on these models.
                Model_LifeLog_WS lifeLogModelWS = getLifeLogModelWS(sqlCursor);

                // One extra query per log. The inner joins drop any LifeItem whose MasterItem or
                // LogCategoryType row is missing, so such items never reach the model.
                strQuery = "SELECT mi.LogItemCategoryID,mi.ServerItemId, mi.ItemName, mi.LogCategoryTypeId, lct.LogCategoryDisplayName FROM LifeItem li, MasterItem mi, LogCategoryType lct where li.ServerLogId=" + lifeLogModelWS.getServerLogId() + " and li.ServerItemId=mi.ServerItemId and mi.LogCategoryTypeId = lct.LogCategoryTypeId";
                KcsLog.i(TAG, strQuery);
                Cursor sqlCursorItem = sqldb.rawQuery(strQuery, null);
                if (null != sqlCursorItem && sqlCursorItem.moveToFirst()) {
                    // Items are appended to the list the model already holds and then set back, so
                    // items present before this call are kept.
                    List<Model_LifeLog_WS.LifeItem> items = lifeLogModelWS.getListOfItems();
                    do {
                        items.add(getLifeLogModelLifeItemsWS(sqlCursorItem, lifeLogModelWS));
                    } while (sqlCursorItem.moveToNext());
                    lifeLogModelWS.setListOfItems(items);
                }
                if (null != sqlCursorItem) {
                    sqlCursorItem.close();
                }
                KcsLog.i(TAG, strQuery);
                mStressData.add(lifeLogModelWS);
            } while (sqlCursor.moveToNext());
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }

        return mStressData;
    }


    /**
     * Looks up one log by server id with its favourite details. Unlike the list readers it does
     * not filter out offline or deleted logs. It returns null when nothing matches.
     */
    public Model_LifeLog_WS getLogByServerLogId(int serverLogId) {
        // The LEFT JOIN keeps the log when it has no favourite. Selecting FavoriteName is what
        // makes getLifeLogModelWS fill FavId, FavoriteName and IsFavorite.
        String strQuery = "SELECT ll.ServerLogId, ms.LogDateTime, ms.LogEndDateTime, ll.EnjoyStressLevel, ll.Type, ms.FavId, mf.FavId, mf.FavoriteName, mf.IsDeleted FROM MasterLog ms,LifeLog ll LEFT JOIN MasterFavorite mf ON (ms.FavId = mf.FavId) where ms.LogtypeId=5 and ms.ServerLogID=ll.ServerLogID and ms.ServerLogID= " + serverLogId;

        Cursor sqlCursor = null;
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);

        Model_LifeLog_WS mStressData = null;
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            do {
                Model_LifeLog_WS lifeLogModelWS = getLifeLogModelWS(sqlCursor);

                strQuery = "SELECT LogItemCategoryID,mi.ServerItemId, mi.ItemName, mi.LogCategoryTypeId, lct.LogCategoryDisplayName FROM LifeItem li, MasterItem mi, LogCategoryType lct where li.ServerLogId=" + lifeLogModelWS.getServerLogId() + " and li.ServerItemId=mi.ServerItemId and mi.LogCategoryTypeId = lct.LogCategoryTypeId";
                KcsLog.i(TAG, strQuery);
                Cursor sqlCursorItem = sqldb.rawQuery(strQuery, null);
                if (null != sqlCursorItem && sqlCursorItem.moveToFirst()) {
                    List<Model_LifeLog_WS.LifeItem> items = lifeLogModelWS.getListOfItems();
                    do {
                        items.add(getLifeLogModelLifeItemsWS(sqlCursorItem, lifeLogModelWS));
                    } while (sqlCursorItem.moveToNext());
                    lifeLogModelWS.setListOfItems(items);
                }
                if (null != sqlCursorItem) {
                    sqlCursorItem.close();
                }
                KcsLog.i(TAG, strQuery);
                // Each outer row overwrites the result, so if the join yields several rows, the
                // one built last is returned.
                mStressData = lifeLogModelWS;
            } while (sqlCursor.moveToNext());
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }

        return mStressData;
    }

    /**
     * Itemids is spliced into IN(...) as written, so it must be a comma-separated list of numeric
     * ids such as "3,7". Only items whose LogTypeId equals type are returned, in no set order. The
     * result is null, not an empty list, when nothing matches.
     */
    public ArrayList<Model_LifeLog_WS.LifeItem> getItemsAsFavItemIdsWise(int type, String Itemids) {
        String strQuery = "Select mitem.ServerItemId,mitem.ItemName,mitem.LogTypeId,mitem.LogCategoryTypeId as LogCategoryTypeId,ltype.LogCategoryDisplayname as LogCategoryDisplayname,ltype.LogSubCategoryId as LogSubCategoryId From MasterItem mitem,LogCategoryType ltype where ServerItemId In(" + Itemids + ") and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId and mitem.LogTypeId=" + type;

        Cursor sqlCursor = null;

        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);

        ArrayList<Model_LifeLog_WS.LifeItem> mLifeItemData = null;
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            mLifeItemData = new ArrayList<Model_LifeLog_WS.LifeItem>();

            do {
                Model_LifeLog_WS.LifeItem lifeItem = new Model_LifeLog_WS.LifeItem();
                lifeItem.setServerItemId(sqlCursor.getInt(sqlCursor.getColumnIndex(SERVERITEMID)));
                lifeItem.setItemName(sqlCursor.getString(sqlCursor.getColumnIndex(ITEMNAME)));

                // Each item gets a one-element category list holding its category type id and
                // display name. LogItemCategoryId is not read here, unlike in
                // getLifeLogModelLifeItemsWS.
                ArrayList<LogItemCategory> items = new ArrayList<LogItemCategory>();
                LogItemCategory item = new LogItemCategory();
                item.LogCategoryTypeId = sqlCursor.getInt(sqlCursor.getColumnIndex(LOGCATEGORYTYPEID));
                item.LogItemTypeName = sqlCursor.getString(sqlCursor.getColumnIndex("LogCategoryDisplayname"));
                items.add(item);
                lifeItem.setLogItemCategoryList(items);
                lifeItem.setCategoryName(sqlCursor.getString(sqlCursor.getColumnIndex("LogCategoryDisplayname")));
                mLifeItemData.add(lifeItem);
            } while (sqlCursor.moveToNext());
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }

        return mLifeItemData;
    }

    /**
     * Same log and item building as getDataForLifeHomeScreen, but LIMIT 1 keeps only the latest
     * log in the range. The list has at most one element and is null when no log matches.
     */
    public ArrayList<Model_LifeLog_WS> getLastLogForDashBoard(String startDate, String endDate) {

        String strQuery = "SELECT ll.ServerLogId, ms.LogDateTime, ms.LogEndDateTime, ll.EnjoyStressLevel, ll.Type, ms.FavId FROM MasterLog ms,LifeLog ll where ms.LogtypeId=5 and ms.ServerLogID=ll.ServerLogID  and strftime('%Y-%m-%d',LogDateTime) between strftime('%Y-%m-%d',"
          + "'" + startDate + "'" + ") and strftime('%Y-%m-%d'," + "'" + endDate + "'" + ") and ms.IsOffline = 0 and ms.IsDeleted = 0 order by ms.LogDateTime DESC LIMIT 1";
        Cursor sqlCursor = null;
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);

        ArrayList<Model_LifeLog_WS> mStressData = null;
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            mStressData = new ArrayList<Model_LifeLog_WS>();
            do {
                Model_LifeLog_WS lifeLogModelWS = getLifeLogModelWS(sqlCursor);

                strQuery = "SELECT mi.LogItemCategoryID,mi.ServerItemId, mi.ItemName, mi.LogCategoryTypeId, lct.LogCategoryDisplayName FROM LifeItem li, MasterItem mi, LogCategoryType lct where li.ServerLogId=" + lifeLogModelWS.getServerLogId() + " and li.ServerItemId=mi.ServerItemId and mi.LogCategoryTypeId = lct.LogCategoryTypeId";
                KcsLog.i(TAG, strQuery);
                Cursor sqlCursorItem = sqldb.rawQuery(strQuery, null);
                if (null != sqlCursorItem && sqlCursorItem.moveToFirst()) {
                    List<Model_LifeLog_WS.LifeItem> items = lifeLogModelWS.getListOfItems();
                    do {
                        items.add(getLifeLogModelLifeItemsWS(sqlCursorItem, lifeLogModelWS));
                    } while (sqlCursorItem.moveToNext());
                    lifeLogModelWS.setListOfItems(items);
                }
                if (null != sqlCursorItem) {
                    sqlCursorItem.close();
                }
                KcsLog.i(TAG, strQuery);
                mStressData.add(lifeLogModelWS);

            } while (sqlCursor.moveToNext());
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }

        return mStressData;
    }

    /**
     * Maps the current row of an item query to a LifeItem with a one-element category list. The
     * cursor must carry LogCategoryTypeId, LogItemCategoryID, LogCategoryDisplayName, ServerItemId
     * and ItemName, which each of the three per-log item queries selects. The last constructor
     * argument is always 0.
     */
    private Model_LifeLog_WS.LifeItem getLifeLogModelLifeItemsWS(Cursor sqlCursor, Model_LifeLog_WS model_lifeLog_ws) {
        ArrayList<LogItemCategory> items = new ArrayList<LogItemCategory>();
        LogItemCategory item = new LogItemCategory();
        item.LogCategoryTypeId = sqlCursor.getInt(sqlCursor.getColumnIndex(LOGCATEGORYTYPEID));
        item.LogItemCategoryId = sqlCursor.getInt(sqlCursor.getColumnIndex(LOGITEMCATEGORYID));
        item.LogItemTypeName = sqlCursor.getString(sqlCursor.getColumnIndex(CATEGORYNAME));
        items.add(item);

        return new Model_LifeLog_WS.LifeItem(sqlCursor.getInt(sqlCursor.getColumnIndex(SERVERITEMID)),
          sqlCursor.getString(sqlCursor.getColumnIndex(ITEMNAME)),
          sqlCursor.getString(sqlCursor.getColumnIndex(CATEGORYNAME)),
          items, 0);
    }

    /**
     * Reads ServerLogId, LogDateTime, LogEndDateTime, EnjoyStressLevel and Type from the current
     * row. Every outer log query in this class selects all five.
     */
    private Model_LifeLog_WS getLifeLogModelWS(Cursor sqlCursorItem) {

        Model_LifeLog_WS lifeLogModelWS = new Model_LifeLog_WS();
        lifeLogModelWS.setServerLogId(sqlCursorItem.getInt(sqlCursorItem.getColumnIndex(SERVERLOGID)));
        lifeLogModelWS.setLogDateTime(sqlCursorItem.getString(sqlCursorItem.getColumnIndex(LOGDATETIME)));
        lifeLogModelWS.setLogEndDateTime(sqlCursorItem.getString(sqlCursorItem.getColumnIndex(LOGENDDATETIME)));
        lifeLogModelWS.setEnjoyStressLevel(sqlCursorItem.getFloat(sqlCursorItem.getColumnIndex(ENJOYSTRESSLEVEL)));
        lifeLogModelWS.setType(sqlCursorItem.getInt(sqlCursorItem.getColumnIndex(TYPE)));

        // Favorite columns are only present when the query joins MasterFavorite
        if (sqlCursorItem.getColumnIndex("FavoriteName") != -1) {
            lifeLogModelWS.setFavId(sqlCursorItem.getInt(sqlCursorItem.getColumnIndex(FAVID)));
            lifeLogModelWS.setFavoriteName(sqlCursorItem.getString(sqlCursorItem.getColumnIndex("FavoriteName")));
            // IsDeleted is NULL when no favourite row matches, which gives IsFavorite 0. Otherwise it
            // is 0 or 1, and XOR with 1 flips it, so a live favourite (IsDeleted 0)
            // gives IsFavorite 1 and a deleted one (IsDeleted 1) gives 0.
            lifeLogModelWS.setIsFavorite(sqlCursorItem.isNull(sqlCursorItem.getColumnIndex("IsDeleted")) ? 0 : sqlCursorItem.getInt(sqlCursorItem.getColumnIndex("IsDeleted")) ^ 1);
        }
        return lifeLogModelWS;
    }


    /**
     * Replaces any LifeLog row with the same ServerLogId, so repeated calls for one server log
     * leave one row. It returns the new row id cast to int, or -1 when the insert fails.
     */
    public int Insert(Model_LifeLog_DB mLifeLog) {
        // The delete and the insert commit together once setTransactionSuccessful is reached.
        sqldb.beginTransaction();
        int id = -1;

        // LifeLogId is not among the values, so the model's LifeLogId has no effect and the
        // database assigns the new row's id.
        ContentValues mContentValues = getContentValues(mLifeLog);
        sqldb.delete(TableName,
          SERVERLOGID + " = ?",
          new String[]{String.valueOf(mLifeLog.ServerLogId)});
        id = (int)sqldb.insert(TableName, null, mContentValues);

        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return id;
    }

    /**
     * The cursor must hold LifeLogId, ServerLogId, EnjoyStressLevel and Type. "Select *" and
     * "lLog.*" over LifeLog both supply them. Only these four fields are set.
     */
    public Model_LifeLog_DB GetModel(Cursor sqlCursor) {
        Model_LifeLog_DB mModel = new Model_LifeLog_DB();
        mModel.LifeLogId = sqlCursor.getInt(sqlCursor.getColumnIndex(LIFELOGID));
        mModel.ServerLogId = sqlCursor.getInt(sqlCursor.getColumnIndex(SERVERLOGID));
        mModel.EnjoyStressLevel = sqlCursor.getFloat(sqlCursor.getColumnIndex(ENJOYSTRESSLEVEL));
        mModel.Type = sqlCursor.getInt(sqlCursor.getColumnIndex(TYPE));

        return mModel;
    }

    /**
     * Holds the three columns Insert writes, keyed by the column constants.
     */
    public ContentValues getContentValues(Model_LifeLog_DB mModel) {
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(SERVERLOGID, mModel.ServerLogId);
        mContentValues.put(ENJOYSTRESSLEVEL, mModel.EnjoyStressLevel);
        mContentValues.put(TYPE, mModel.Type);

        return mContentValues;
    }

    /**
     * Returns every LifeLog row, or null rather than an empty list when the table is empty.
     */
    public ArrayList<Model_LifeLog_DB> SelectAll() {
        ArrayList<Model_LifeLog_DB> mLifeLog = null;
        Cursor sqlCursor = null;
        String strQuery = "Select * from " + TableName;
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            mLifeLog = new ArrayList<Model_LifeLog_DB>();
            do {
                mLifeLog.add(GetModel(sqlCursor));
            } while (sqlCursor.moveToNext());
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }
        return mLifeLog;
    }

    /**
     * A null where clause deletes every row; the return value is the number of rows removed.
     */
    public int deleteAll() {
        return sqldb.delete(TableName, null, null);
    }

    /**
     * Ranks the top five items in logs of the given LifeLog Type in the day range, excluding
     * offline and deleted logs. Rows go by how many (log, item) pairs each item has, ties broken
     * by name. For example, item A in three logs with levels 1, 2 and 3 gives count "3" and
     * average "2.0". The result is null when nothing matches.
     */
    public ArrayList<Model_LifeLog_DB> getDataForTypeWiseDataScreen(String startDate, String endDate, int type) {
        // The inner select groups rows by item; the outer one keeps five. HAVING Count(*) >= 1
        // holds for every group. This filters on LifeLog Type, not on MasterLog's log type.
        String strQuery = "select ServerItemId,ItemName,Count(*) as totalCount,AVG(EnjoyStressLevel) as totalAVGTypeLevel from ( SELECT llog.EnjoyStressLevel as EnjoyStressLevel,mItem.ServerItemId as ServerItemId ,mItem.ItemName as ItemName, *  FROM MasterLog mLog,LifeLog llog ,LifeItem litem,MasterItem mItem where strftime('%Y-%m-%d', mLog.LogDateTime) between  strftime('%Y-%m-%d', '" + startDate + "')  and strftime('%Y-%m-%d', '" + endDate + "') and mLog.IsOffline = 0 and mLog.IsDeleted = 0 and \nllog.ServerLogId=mLog.ServerLogId and llog.Type=" + type + " and litem.ServerLogId=mLog.ServerLogId and litem.ServerItemId=mItem.ServerItemId order by mItem.ServerItemId ) group by serverItemId having Count(*) >=1 order by Count(*) Desc,ItemName ASC limit 5";
        Cursor sqlCursor = null;
        KcsLog.i(TAG, strQuery);
        ArrayList<Model_LifeLog_DB> mLifeLog = null;
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            mLifeLog = new ArrayList<Model_LifeLog_DB>();
            do {
                Model_LifeLog_DB model_lifeLog_db = new Model_LifeLog_DB();
                // These fields are strings, so numbers come back in their text form.
                model_lifeLog_db.ServerItemId = sqlCursor.getString(sqlCursor.getColumnIndex(SERVERITEMID));
                model_lifeLog_db.itemName = sqlCursor.getString(sqlCursor.getColumnIndex(ITEMNAME));
                model_lifeLog_db.totalItemCount = sqlCursor.getString(sqlCursor.getColumnIndex("totalCount"));
                model_lifeLog_db.totalAvgTypeLevel = sqlCursor.getString(sqlCursor.getColumnIndex("totalAVGTypeLevel"));
                mLifeLog.add(model_lifeLog_db);
            } while (sqlCursor.moveToNext());
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }
        return mLifeLog;
    }

    /**
     * Adds up the per-item counts over all items, with no top-five limit, giving the total number
     * of (log, item) pairs for the Type and range. For example, a log with items A and B plus a
     * log with A gives 3. It stays 0 when no row comes back.
     */
    public int getDataForTypeDataScreenTotalEntry(String startDate, String endDate, int type) {
        String strQuery = "select (sum(totalCount)) as totalLogEntry from( select serverItemId,ItemNAme,Count(*) as totalCount from ( SELECT mItem.ServerItemId as serverItemId ,mItem.ItemName as ItemNAme, *  FROM MasterLog mLog,LifeLog llog ,LifeItem litem,MasterItem mItem where strftime('%Y-%m-%d', mLog.LogDateTime) between  strftime('%Y-%m-%d', '" + startDate + "')  and strftime('%Y-%m-%d', '" + endDate + "')  and \nllog.ServerLogId=mLog.ServerLogId  and llog.type=" + type + " and litem.ServerLogId=mLog.ServerLogId and litem.ServerItemId=mItem.ServerItemId and mLog.IsOffline = 0 and mLog.IsDeleted = 0 order by mItem.ServerItemId ) group by serverItemId having Count(*) >=1 order by Count(*) Desc )";
        Cursor sqlCursor = null;
        KcsLog.i(TAG, strQuery);
        int totalCount = 0;
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            totalCount = sqlCursor.getInt(sqlCursor.getColumnIndex("totalLogEntry"));
            sqlCursor.close();
        }
        return totalCount;
    }

    /**
     * Counts (log, item) pairs in the range whose item belongs to the given category type, over
     * every LifeLog Type, excluding offline and deleted logs. For example, two logs each holding
     * one item of that category give 2.
     */
    public int getDataForTypeScreenForCateogryWiseGraph(String startDate, String endDate, int cateogryTypeId) {

        String strQuery = "Select ifnull(count(*),0) as totalcount  from MasterLog  mLog ,LifeLog llog,LifeItem litem,MasterItem mItem  where strftime('%Y-%m-%d', mLog.LogDateTime) between  strftime('%Y-%m-%d', '" + startDate + "')  and strftime('%Y-%m-%d', '" + endDate + "')  and mLog .IsOffline = 0 and mLog .IsDeleted = 0 and llog.ServerLogId=mLog.ServerLogId  and llog.ServerLogId=litem.ServerLogId and mItem.ServerItemId=litem.ServerItemId and mItem.LogCategoryTypeId=" + cateogryTypeId;
        Cursor sqlCursor = null;
        KcsLog.i(TAG, strQuery);
        int totalCount = 0;
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            totalCount = sqlCursor.getInt(sqlCursor.getColumnIndex("totalcount"));
            sqlCursor.close();
        }
        return totalCount;
    }

    /**
     * Averages EnjoyStressLevel for logs of the given Type in the range as sum/count, then
     * multiplies by 100. getInt truncates the result, so levels stored as 0.5 and 1.0 give 0.75 *
     * 100 = 75. date() yields the same yyyy-mm-dd form as the strftime on the left.
     */
    public int getTotalTypeWisePercentage(String startdate, String endDate, int subCategoryType) {
        int totalEnjoyStressLevel = 0;
        Cursor sqlCursor = null;
        String strQuery = "SELECT  ((sum(ll.EnjoyStressLevel)/count(*))*100) as totalEnjoyStressLevel FROM MasterLog ml, LifeLog ll where strftime('%Y-%m-%d', ml.LogDateTime) between date('" + startdate + "') AND date('" + endDate + "') and ml.IsOffline = 0 and ml.IsDeleted = 0 AND  ll.ServerLogId = ml.ServerLogId and ll.Type = " + subCategoryType;
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            totalEnjoyStressLevel = sqlCursor.getInt(sqlCursor.getColumnIndex("totalEnjoyStressLevel"));
            sqlCursor.close();
        }
        return totalEnjoyStressLevel;
    }

    /**
     * Joins the item names of one log into a single comma-separated string. group_concat skips
     * NULL names, so an item without a MasterItem row adds nothing. The empty default is kept only
     * when no row comes back.
     */
    public String getServerLogIDWiseITemNAme(int serverLogId) {
        Cursor sqlCursor = null;
        String itemNames = "";
        String strQuery = "Select group_concat(mi.Itemname,',') as ItemNames ,li.LifeItemId, mi.*, lcy.LogCategoryDisplayName from LifeItem li LEFT JOIN MasterItem mi ON (li.ServerItemId = mi.ServerItemId)  LEFT JOIN LogCategoryType lcy ON (lcy.LogCategoryTypeId = mi.LogCategoryTypeId) where li.ServerLogId = " + serverLogId + " Order By li.LifeItemId";
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            itemNames = sqlCursor.getString(sqlCursor.getColumnIndex("ItemNames"));
            sqlCursor.close();
        }
        return itemNames;
    }

    /**
     * Counts log rows, not days, for the given Type in the day range, excluding offline and
     * deleted logs. Compare getAvgLogEntryDaysTypeWise.
     */
    public int getAvgWorkingDaysTypeWise(String startdate, String endDate, int subCategoryType) {

        int avgWorkingDays = 0;
        Cursor sqlCursor = null;
        // This counts matching log rows, not distinct days, so three logs on two days give 3.
        // getAvgLogEntryDaysTypeWise gives 2 for the same data.
        String strQuery = "SELECT count(*) as AvgWorkingDays FROM  MasterLog ml, LifeLog fl where strftime('%Y-%m-%d', ml.LogDateTime) between date('" + startdate + "') and date('" + endDate + "') AND  fl.ServerLogId = ml.ServerLogId and fl.Type = " + subCategoryType + " and ml.IsOffline = 0 AND ml.IsDeleted = 0";
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            avgWorkingDays = sqlCursor.getInt(sqlCursor.getColumnIndex("AvgWorkingDays"));
            sqlCursor.close();
        }
        return avgWorkingDays;
    }

    /**
     * Counts distinct calendar days that have at least one log of the given Type in the range,
     * excluding offline and deleted logs.
     */
    public int getAvgLogEntryDaysTypeWise(String startdate, String endDate, int subCategoryType) {
        int avgLogEntryDays = 0;
        Cursor sqlCursor = null;
        // Cutting LogDateTime to yyyy-mm-dd before DISTINCT makes two logs at different times on
        // one day count once.
        String strQuery = "SELECT count(distinct(strftime('%Y-%m-%d', ml.LogDateTime))) as day FROM MasterLog ml, LifeLog fl where strftime('%Y-%m-%d', ml.LogDateTime) between date('" + startdate + "') and date('" + endDate + "') AND  fl.ServerLogId = ml.ServerLogId and fl.Type = " + subCategoryType + " and ml.IsOffline = 0 AND ml.IsDeleted = 0";
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            avgLogEntryDays = sqlCursor.getInt(sqlCursor.getColumnIndex("day"));
            sqlCursor.close();
        }
        return avgLogEntryDays;
    }

    // Used to get Sub Category Type
    public int getSubCategoryType(int serverLogId) {
        int subCategoryType = 0;
        Cursor sqlCursor = null;
        String strQuery = "Select Type from LifeLog where ServerLogId =" + serverLogId;
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            subCategoryType = sqlCursor.getInt(sqlCursor.getColumnIndex(TYPE));
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }
        return subCategoryType;
    }

    // Used to Get all type count - Week, Month, Year
    public int getAllTypeCount(String startDate, String endDate) {
        int count = 0;
        Cursor cursor = null;
        // The LEFT JOIN counts every log-type-5 MasterLog row in the range, even one with no
        // LifeLog row. Offline and deleted rows are left out; there is no Type filter.
        String strQuery = "Select count(*) from MasterLog ml Left Join " + TableName + " ll ON (ll." + SERVERLOGID + " = ml." + SERVERLOGID + ") Where ml." + LOGTYPEID + "=5 " + " and  strftime('%Y-%m-%d',ml." + LOGDATETIME + ") between  strftime('%Y-%m-%d', '" + startDate + "')  and strftime('%Y-%m-%d', '" + endDate + "')"
                + " and ml.IsOffline = 0 and ml.IsDeleted = 0";
        KcsLog.i(TAG, strQuery);
        cursor = sqldb.rawQuery(strQuery, null);
        if (null != cursor && cursor.moveToFirst()) {
            // The count has no alias, so it is read by position 0.
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    /**
     * Returns the LifeLog row of the most recent log, by LogDateTime, made from the given
     * favourite, or null when there is none. Offline and deleted logs are not filtered out.
     */
    public Model_LifeLog_DB SelectFavouriteIDWiseData(int favouriteID) {
        Model_LifeLog_DB mLifeLog = null;
        Cursor sqlCursor = null;
        String strQuery = "select lLog.* from MasterLog mLog,LifeLog lLog where mLog.FavId=" + favouriteID + " and mLog.ServerLogId=lLog.ServerLogId order by mlog.logDateTime desc";
        KcsLog.i(TAG, strQuery);
        sqlCursor = sqldb.rawQuery(strQuery, null);
        if (null != sqlCursor && sqlCursor.moveToFirst()) {
            mLifeLog = GetModel(sqlCursor);
        }
        if (null != sqlCursor) {
            sqlCursor.close();
        }
        return mLifeLog;
    }


    /**
     * Removes only LifeLog rows with this ServerLogId; LifeItem rows are not touched. It returns
     * how many rows were deleted, 0 when none matched.
     */
    public int deleteItemsByServerLogId(int serverLogId) {
        sqldb.beginTransaction();
        int count = sqldb.delete(TableName,
          SERVERLOGID + " = ?",
          new String[]{String.valueOf(serverLogId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return count;
    }
}
