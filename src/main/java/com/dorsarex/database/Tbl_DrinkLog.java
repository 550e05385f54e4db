/*
 * Reads and writes the DrinkLog table on the app-wide SQLite connection. It inserts and deletes
 * drink rows keyed by server log id, and builds raw SQL that joins DrinkLog with MasterLog,
 * MasterItem, LogCategoryType and MasterFavorite for screens and statistics. GetModel maps plain
 * DrinkLog rows. getDrinkLogModelWS maps joined rows and runs a second query per row to attach
 * item categories. Most read queries keep only MasterLog rows with IsOffline = 0 and IsDeleted = 0
 * and compare dates by their day part through strftime. Most list readers return null rather than
 * an empty list when nothing matches.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.mobilewear.model.ModelDrinkFavoriteItemList;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.modeldb.Model_DrinkLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_DrinkLog {


    /**
     * Log tag used when most built queries are written to KcsLog before they run.
     */
    public static String TAG = "Tbl_DrinkLog";

    /**
     * Database handle shared through the application object; nothing in this class opens or closes
     * it.
     */
    SQLiteDatabase sqldb;

    public static final String TableName = "DrinkLog";
    public static final String DRINKLOGID = "DrinkLogId";
    public static final String SERVERLOGID = "ServerLogId";
    public static final String SERVERITEMID = "ServerItemId";
    public static final String DRINKHYDRATION = "DrinkHydration";
    public static final String FAVID = "FavId";
    public static final String LOGDATETIME = "LogDateTime";
    /**
     * CATEGORYNAME and CATEGORYDISPLAYNAME both name the LogCategoryDisplayName column, and
     * LOGCATEGORYTYPEID and LOG_CATEGORY_TYPE_ID both name LogCategoryTypeId, so either spelling
     * reads the same cursor column.
     */
    public static final String CATEGORYNAME = "LogCategoryDisplayName";
    public static final String CATEGORYDISPLAYNAME = "LogCategoryDisplayName";
    public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
    public static final String LOGITEMCATEGORYID = "LogItemCategoryID";
    public static final String ITEMNAME = "ItemName";
    public static final String LOG_CATEGORY_TYPE_ID = "LogCategoryTypeId";
    /**
     * Column written by getContentValues from model.Type and read back by getDrinkLogModelWS as
     * the drink type.
     */
    public static final String TYPE = "TYPE";

    public Tbl_DrinkLog(Context context) {
        super();
        // The context's application object must be a DorsaRexApp or the cast throws
        // ClassCastException; every instance therefore works on that one shared database.
        sqldb = ((DorsaRexApp) (context).getApplicationContext()).sqLiteDatabase;
    }


    /**
     * Maps each DrinkLog row through GetModel; returns null, not an empty list, when the table has
     * no rows.
     */
    public ArrayList<Model_DrinkLog_DB> SelectAll() {
        ArrayList<Model_DrinkLog_DB> lst = null;

        String Selectz = "Select * from " + TableName;
        KcsLog.i(TAG, Selectz);

        Cursor Csr = sqldb.rawQuery(Selectz, null);
        if (Csr != null && Csr.moveToFirst()) {
            lst = new ArrayList<Model_DrinkLog_DB>();

            do {
                Model_DrinkLog_DB model = GetModel(Csr);
                lst.add(model);
            } while (Csr.moveToNext());
        }
        if (Csr != null) Csr.close();
        return lst;
    }

    /**
     * Lists one row per non-ingredient item logged with LogtypeId 2 on the given day, newest
     * first. The CASE yields an empty FavouriteName when FavId is 0 or empty, and otherwise looks
     * the name up in MasterFavorite. That alias differs from the FavoriteName column that
     * getDrinkLogModelWS checks, so the name is set by hand below. strCurrentDate is cut to its
     * day part by strftime, so any time part is ignored.
     */
    public ArrayList<Model_DrinkLog_WS> getDataForDrinkHomeScreen(String strCurrentDate) {
        ArrayList<Model_DrinkLog_WS> lst = null;

        String strCurrentSelect = "SELECT distinct(mi.ServerItemId),";
        strCurrentSelect += "dl.ServerLogID, ms.LogDateTime, mi.ItemName, dl.DrinkHydration, ms.FavId,";
        strCurrentSelect += "case when ms.FavId=0 then ''  " +
                "when  ms.FavId='' then ''  " +
                "else (select FavoriteName from MasterFavorite where favId=ms.FavId)  end as FavouriteName,dl.Type  ";

        strCurrentSelect += " FROM MasterLog ms,DrinkLog dl,MasterItem mi";
        strCurrentSelect += " where ms.LogtypeId=2";
        strCurrentSelect += " and ms.ServerLogID=dl.ServerLogID  ";
        strCurrentSelect += " and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d','" + strCurrentDate + "') ";
        strCurrentSelect += " and dl.ServerItemId = mi.ServerItemId  ";
        strCurrentSelect += " and mi.IsIngredient='0' and ms.IsOffline = 0 and ms.IsDeleted = 0";
        strCurrentSelect += " order by ms.LogDateTime DESC";

        KcsLog.i(TAG, strCurrentSelect);
        Cursor mCursor = sqldb.rawQuery(strCurrentSelect, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            lst = new ArrayList<>();

            do {
                Model_DrinkLog_WS model = getDrinkLogModelWS(mCursor);
                model.setFavoriteName(mCursor.getString(mCursor.getColumnIndex("FavouriteName")));
                lst.add(model);
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) mCursor.close();
        return lst;
    }

    /**
     * Fetches the drink for one server log without the offline or deleted filters. The LEFT JOIN
     * keeps the row when the log has no favorite. If several rows come back, the loop keeps only
     * the last one mapped. Returns null when nothing matches.
     */
    public Model_DrinkLog_WS getLogByServerLogId(int serverLogId) {
        Model_DrinkLog_WS modelDrinkLogWS = null;
        String strCurrentSelect = "SELECT distinct(mi.ServerItemId),";
        strCurrentSelect += "dl.ServerLogID, mi.ItemName, ms.LogDateTime, dl.DrinkHydration,";
        strCurrentSelect += " ms.FavId,mf.FavId, mf.FavoriteName, mf.IsDeleted,dl.TYPE";
        strCurrentSelect += " FROM ";
        strCurrentSelect += "MasterLog ms,DrinkLog dl ,MasterItem mi LEFT JOIN MasterFavorite mf ON (ms.FavId = mf.FavId) ";
        strCurrentSelect += " where ms.LogtypeId=2";
        strCurrentSelect += " and ms.ServerLogID=dl.ServerLogID  ";
        strCurrentSelect += " and dl.ServerItemId = mi.ServerItemId  ";
        strCurrentSelect += " and ms.ServerLogID= " + serverLogId;

        KcsLog.i(TAG, strCurrentSelect);

        Cursor mCursor = sqldb.rawQuery(strCurrentSelect, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                modelDrinkLogWS = getDrinkLogModelWS(mCursor);
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) mCursor.close();
        return modelDrinkLogWS;
    }

    /**
     * Finds the newest water drink logged today. The date comes from CM.getCurrentDate in
     * yyyy-MM-dd form, and the category is matched by display name WATER, ignoring case. LIMIT 1
     * means the loop maps at most one row. Returns null when no water drink was logged today.
     */
    public Model_DrinkLog_WS getLastLogEntryForDasboard() {
        String CurrentDate = CM.getCurrentDate("yyyy-MM-dd");
        Model_DrinkLog_WS modelDrinkLogWS = null;
        String strCurrentSelect = "SELECT dl.ServerLogID, dl.ServerItemId, ms.LogDateTime, mi.ItemName, lct.LogCategoryDisplayName,";
        strCurrentSelect += " dl.DrinkHydration, ms.FavId, mi.LogCategoryTypeId, mf.FavId, mf.FavoriteName, mf.IsDeleted,dl.Type";
        strCurrentSelect += " FROM ";
        strCurrentSelect += "MasterLog ms,DrinkLog dl,MasterItem mi,LogCategoryType lct LEFT JOIN MasterFavorite mf ON (ms.FavId = mf.FavId) ";
        strCurrentSelect += " where ms.LogtypeId=2";
        strCurrentSelect += " and ms.ServerLogID=dl.ServerLogID  ";
        strCurrentSelect += " and mi.LogCategoryTypeId IN (Select LogCategoryTypeId from LogCategoryType Where LogCategoryDisplayName = 'WATER' COLLATE NOCASE) ";
        strCurrentSelect += " and dl.ServerItemId = mi.ServerItemId ";
        strCurrentSelect += " and mi.LogCategoryTypeId = lct.LogCategoryTypeId ";
        strCurrentSelect += " and strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d','" + CurrentDate + "') ";
        strCurrentSelect += " and ms.IsOffline = 0 and ms.IsDeleted = 0 ";
        strCurrentSelect += " order by ms.LogDateTime DESC LIMIT 1";

        KcsLog.i(TAG, strCurrentSelect);

        Cursor mCursor = sqldb.rawQuery(strCurrentSelect, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                modelDrinkLogWS = getDrinkLogModelWS(mCursor);
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) mCursor.close();
        return modelDrinkLogWS;
    }

    /**
     * Maps a joined row into Model_DrinkLog_WS, then queries MasterItem joined with
     * LogCategoryType for that row's ServerItemId. Each category and its display name are appended
     * to the lists the model already holds. The cursor must expose ServerLogId, ServerItemId,
     * LogDateTime, ItemName, DrinkHydration, FavId and TYPE. The favorite block runs only for
     * callers whose query has a FavoriteName column.
     */
    public Model_DrinkLog_WS getDrinkLogModelWS(Cursor mCursor) {
        Model_DrinkLog_WS model = new Model_DrinkLog_WS();
        model.setServerLogId(mCursor.getInt(mCursor.getColumnIndex(SERVERLOGID)));
        model.setServerItemId(mCursor.getInt(mCursor.getColumnIndex(SERVERITEMID)));
        model.setLogDateTime(mCursor.getString(mCursor.getColumnIndex(LOGDATETIME)));
        model.setItemName(mCursor.getString(mCursor.getColumnIndex(ITEMNAME)));
        model.setDrinkHydration(mCursor.getFloat(mCursor.getColumnIndex(DRINKHYDRATION)));
        model.setFavId(mCursor.getInt(mCursor.getColumnIndex(FAVID)));
        model.setDrinkType(mCursor.getInt(mCursor.getColumnIndex(TYPE)));
        String query = "SELECT mi.LogItemCategoryId,mi.LogCategoryTypeID,lct.LogCategoryDisplayName FROM MasterItem mi,LogCategoryType lct where ";
        query += " mi.serveritemid=" + mCursor.getInt(mCursor.getColumnIndex(SERVERITEMID));
        query += " and mi." + LOG_CATEGORY_TYPE_ID + " = lct." + LOGCATEGORYTYPEID;
        query += " order by mi.ServerItemId";

        Cursor cursorLogItemCategory = sqldb.rawQuery(query, null);
        if (cursorLogItemCategory != null && cursorLogItemCategory.moveToFirst()) {
            ArrayList<LogItemCategory> lst = model.getLogItemCategoryList();
            ArrayList<String> itemSting = model.getItemStrings();
            do {
                lst.add(getLogItemCategory(cursorLogItemCategory));
                // getLogItemCategory runs twice per row, once for the stored object and once just
                // to read its display name; both calls read the same cursor position.
                itemSting.add(getLogItemCategory(cursorLogItemCategory).getLogItemTypeName());
            } while (cursorLogItemCategory.moveToNext());
            model.setItemStrings(itemSting);
            model.setLogItemCategoryList(lst);
        }
        if (cursorLogItemCategory != null) cursorLogItemCategory.close();

        // Favorite columns are only present when the query joined MasterFavorite
        if (mCursor.getColumnIndex("FavoriteName") != -1) {
            model.setFavId(mCursor.getInt(mCursor.getColumnIndex(FAVID)));
            model.setFavoriteName(mCursor.getString(mCursor.getColumnIndex("FavoriteName")));
            // IsFavorite comes from the joined MasterFavorite.IsDeleted. NULL (no favorite row)
            // gives 0, IsDeleted 0 gives 0 ^ 1 = 1, and IsDeleted 1 gives 1 ^ 1 = 0.
            model.setIsFavorite(mCursor.isNull(mCursor.getColumnIndex("IsDeleted")) ? 0 : mCursor.getInt(mCursor.getColumnIndex("IsDeleted")) ^ 1);

        }
        return model;
    }

    /**
     * Reads one row of the category query built in getDrinkLogModelWS; the type name is taken from
     * LogCategoryDisplayName through CATEGORYNAME.
     */
    public LogItemCategory getLogItemCategory(Cursor mCursor) {
        LogItemCategory modelLogItemCategory = new LogItemCategory();
        modelLogItemCategory.setLogCategoryTypeId(mCursor.getInt(mCursor.getColumnIndex(LOG_CATEGORY_TYPE_ID)));
        modelLogItemCategory.setLogItemTypeName(mCursor.getString(mCursor.getColumnIndex(CATEGORYNAME)));
        modelLogItemCategory.setLogItemCategoryId(mCursor.getInt(mCursor.getColumnIndex(LOGITEMCATEGORYID)));
        return modelLogItemCategory;
    }

    /**
     * Replaces the drink row for model.ServerLogId by running the delete and the insert in one
     * transaction, so a log id keeps a single DrinkLog row. Returns the row id from insert cast to
     * int, or -1 when the insert fails.
     */
    public int Insert(Model_DrinkLog_DB model) {
        sqldb.beginTransaction();
        ContentValues cv = getContentValues(model);
        sqldb.delete(TableName, SERVERLOGID + " = ?",
                new String[]{String.valueOf(model.ServerLogId)});
        int nRow = (int) sqldb.insert(TableName, null, cv);

        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();

        return nRow;
    }

    /**
     * Reads only DrinkLogId, ServerLogId, ServerItemId and DrinkHydration; the Type column is not
     * read back here.
     */
    public Model_DrinkLog_DB GetModel(Cursor Csr) {

        Model_DrinkLog_DB model = new Model_DrinkLog_DB();
        model.DrinkLogId = Csr.getInt(Csr.getColumnIndex(DRINKLOGID));
        model.ServerLogId = Csr.getInt(Csr.getColumnIndex(SERVERLOGID));
        model.ServerItemId = Csr.getInt(Csr.getColumnIndex(SERVERITEMID));
        model.DrinkHydration = Csr.getFloat(Csr.getColumnIndex(DRINKHYDRATION));
        return model;
    }

    /**
     * Builds the values Insert writes. DrinkLogId is not among them, and Type is written even
     * though GetModel does not read it.
     */
    public ContentValues getContentValues(Model_DrinkLog_DB model) {
        ContentValues cv = new ContentValues();
        cv.put(SERVERLOGID, model.ServerLogId);
        cv.put(SERVERITEMID, model.ServerItemId);
        cv.put(DRINKHYDRATION, model.DrinkHydration);
        cv.put(TYPE, model.Type);
        return cv;
    }

    /**
     * Removes every row outside any transaction and returns how many were deleted.
     */
    public int deleteAll() {
        return sqldb.delete(TableName, null, null);

    }

    /**
     * Returns the item name of a live server log through left joins. The result stays "" when no
     * such MasterLog row exists. It may be null when the log has no DrinkLog or MasterItem match,
     * since the joined ItemName is then NULL. Only the first row is read.
     */
    public String getServerLogIDWiseITemNAme(int serverLogId) {
        String itemName = "";
        String strCurrentSelect = "Select mi." + ITEMNAME + " from MasterLog ml LEFT JOIN ";
        strCurrentSelect += Tbl_DrinkLog.TableName + " dl ";
        strCurrentSelect += "ON (ml." + SERVERLOGID + " = dl." + SERVERLOGID + ") ";
        strCurrentSelect += "LEFT JOIN MasterItem mi ";
        strCurrentSelect += "ON (mi." + SERVERITEMID + " = dl." + SERVERITEMID + ") ";
        strCurrentSelect += "LEFT JOIN LogCategoryType lct ";
        strCurrentSelect += "ON (mi." + LOG_CATEGORY_TYPE_ID + " = lct." + LOGCATEGORYTYPEID + ") ";

        strCurrentSelect += "where ml." + SERVERLOGID + " =" + serverLogId + " and ";
        strCurrentSelect += "ml.IsDeleted = 0 and " + "ml.IsOffline = 0";
        KcsLog.i(TAG, strCurrentSelect);
        Cursor mCursor = sqldb.rawQuery(strCurrentSelect, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            itemName = mCursor.getString(mCursor.getColumnIndex(ITEMNAME));
        }
        if (mCursor != null) mCursor.close();
        return itemName;
    }

    /**
     * Returns the top five items by number of distinct server logs within the inclusive day range,
     * each with its average DrinkHydration. nIsIngredient picks ingredient or non-ingredient
     * items. Ties are broken by item name, so counts C=5, A=3, B=3 come out as C, A, B. Count and
     * average are read as strings. Returns null when no rows match.
     */
    public ArrayList<Model_DrinkLog_DB> getDataForTopDrinkDataScreen(String strStartDate, String strEndDate, int nIsIngredient) {
        ArrayList<Model_DrinkLog_DB> lst = null;

        String query = "Select distinct" +
                "(ServerItemId) as ServerItemId" +
                ", ItemName" +
                ", LogTypeId" +
                ",  Count(distinct (serverLogId))  as totalLogEntry" +
                ", IsIngredient" +
                ", Avg(DrinkHydration) as avgSliderValue" +
                " from (" +
                "SELECT * " +
                " FROM MasterLog mLog" +
                ", DrinkLog dLog ," +
                " MasterItem mItem" +
                " where strftime('%Y-%m-%d', mLog." + LOGDATETIME + ") between  date('" + strStartDate + "') " +
                " AND date('" + strEndDate + "') " +
                " AND  dLog.ServerLogId = mLog.ServerLogId" +
                " AND dLog.ServerItemId = mItem.ServerItemId" +
                " AND mItem.IsIngredient = " + nIsIngredient +
                " AND mLog.IsOffline = 0" +
                " AND mLog.IsDeleted = 0" +
                " ORDER BY mItem.ServerItemId" +
                " ) group by serverItemId" +
                " having Count(distinct(serverLogId)) >=1" +
                " order by Count(distinct(serverLogId)) Desc,ItemName Asc limit 5";


        KcsLog.i(TAG, query);

        Cursor mCursor = sqldb.rawQuery((query), null);

        if (mCursor != null && mCursor.moveToFirst()) {
            lst = new ArrayList<>();

            do {
                Model_DrinkLog_DB model = new Model_DrinkLog_DB();
                model.ServerItemId = mCursor.getInt(mCursor.getColumnIndex(Tbl_DrinkLog.SERVERITEMID));
                model.itemName = mCursor.getString(mCursor.getColumnIndex(Tbl_DrinkLog.ITEMNAME));

                model.totalItemCount = mCursor.getString(mCursor.getColumnIndex("totalLogEntry"));
                model.totalAvgTypeLevel = mCursor.getString(mCursor.getColumnIndex("avgSliderValue"));
                lst.add(model);

            } while (mCursor.moveToNext());
        }
        if (mCursor != null) mCursor.close();
        return lst;
    }

    /**
     * Counts joined drink rows for non-ingredient items of one category in the inclusive day
     * range. count(*) always returns one row, so 0 means nothing matched.
     */
    public int getDataForDrinkDataScreenForCateogryWiseGraph(String strFromDate, String strToDate, int categoryTypeId) {
        int result = 0;

        String query = "Select ifnull(count(*),0) as Count ";

        query += " from MasterLog  mLog ,DrinkLog dLog, MasterItem mItem ";

        query += "where strftime('%Y-%m-%d', mLog." + LOGDATETIME + ") between date('" + strFromDate + "') " +
                " AND date('" + strToDate + "') and mLog .IsOffline = 0 and mLog .IsDeleted = 0 " +
                "AND dLog." + Tbl_DrinkLog.SERVERLOGID + " = mLog.ServerLogId " +
                "AND mItem.IsIngredient=0 " +
                "AND mItem.ServerItemId = dLog.ServerItemId " +
                "AND mItem.LogCategoryTypeId = " + categoryTypeId;

        KcsLog.i(TAG, query);

        Cursor mCursor = sqldb.rawQuery((query), null);

        if (mCursor != null && mCursor.moveToFirst()) {
            result = mCursor.getInt(mCursor.getColumnIndex("Count"));
            mCursor.close();

        }

        return result;
    }

    /**
     * Counts distinct live server logs that have a DrinkLog row in the inclusive day range.
     * IsIngredient adds an item filter unless it equals the undefined marker. onlyWater keeps
     * items whose category display name is WATER, ignoring case. The WHERE conditions on ml drop
     * rows the left join left without a MasterLog match.
     */
    public int getDrinkTotalCount(String strStartDate, String strEndDate, boolean onlyWater, int IsIngredient) {
        int result = 0;

        String query = "Select count(distinct(ml." + SERVERLOGID + ")) as Count from " +
                Tbl_DrinkLog.TableName + " dl Left Join MasterLog ml " +
                "ON (ml." + SERVERLOGID + " = dl." + Tbl_DrinkLog.SERVERLOGID + ") Left" +
                " Join MasterItem mi ON (mi." + SERVERITEMID + " = dl." + Tbl_DrinkLog.SERVERITEMID + ") ";


        query += "where  strftime('%Y-%m-%d', ml." + LOGDATETIME + ") between date('" + strStartDate + "') " +
                "AND date('" + strEndDate + "') and ml.IsOffline = 0 and ml.IsDeleted = 0";

        // -1 means no ingredient filter
        if (IsIngredient != CV.IS_INGREDIENT_UNDEFINED) {
            query += " And mi.IsIngredient=" + IsIngredient;
        }

        if (onlyWater) {
            query += " AND mi." + LOG_CATEGORY_TYPE_ID + " IN (Select " + LOGCATEGORYTYPEID + " from LogCategoryType Where " + CATEGORYNAME + " = 'WATER' COLLATE NOCASE)";

        }
        KcsLog.i(TAG, query);

        Cursor mCursor = sqldb.rawQuery((query), null);

        if (mCursor != null && mCursor.moveToFirst()) {
            result = mCursor.getInt(mCursor.getColumnIndex("Count"));
            mCursor.close();

        }

        return result;
    }

    /**
     * Averages DrinkHydration over live drink rows in the day range, scales it by 100 and
     * truncates. For example, values 0.5 and 0.75 give (1.25 / 2) * 100 = 62.5, returned as 62.0.
     * With no rows SUM is NULL, the string is null, and 0.0 is returned.
     */
    public double getDataForDrinkHydration(String strStartDate, String strEndDate) {
        int result = 0;

        String query = "SELECT (sum(dl." + Tbl_DrinkLog.DRINKHYDRATION + ")/count(*))*100 as totalDrinkHydration " +
                "FROM MasterLog ml, DrinkLog dl" +
                " where strftime('%Y-%m-%d', ml." + LOGDATETIME + ") between date('" + strStartDate + "') AND date('" + strEndDate + "') " +
                "" +
                " AND  dl.ServerLogId = ml.ServerLogId and ml.IsOffline = 0 and ml.IsDeleted = 0";

        KcsLog.i(TAG, query);

        Cursor mCursor = sqldb.rawQuery((query), null);

        if (mCursor != null && mCursor.moveToFirst()) {
            String totalDrinkHydration = mCursor.getString(mCursor.getColumnIndex("totalDrinkHydration"));
            if (totalDrinkHydration != null && totalDrinkHydration.trim().length() > 0) {
                result = (int) Double.parseDouble(totalDrinkHydration);
            }
            mCursor.close();

        }

        return (double) result;
    }


    /**
     * Counts joined rows of live water drinks in the range, so two drinks on one day add 2.
     * getAvgLogEntryDaysTypeWise gives the number of distinct days instead.
     */
    public int getAvgWorkingDaysTypeWise(String strStartDate, String strEndDate) {
        int result = 0;

        String query = "SELECT count(*) as AvgWorkingDays FROM MasterLog ml, DrinkLog dl, MasterItem mi" +
                " where strftime('%Y-%m-%d', ml." + LOGDATETIME + ") between date('" + strStartDate + "') and date('" + strEndDate + "') " +
                "AND dl." + Tbl_DrinkLog.SERVERITEMID + " = mi.ServerItemId " +
                "AND dl." + Tbl_DrinkLog.SERVERLOGID + " = ml.ServerLogId " +
                "AND ml.IsOffline = 0 " +
                "AND ml.IsDeleted = 0 " +
                "AND mi.LogCategoryTypeId IN (Select LogCategoryTypeId from LogCategoryType Where LogCategoryDisplayName = 'WATER' COLLATE NOCASE)";

        KcsLog.i(TAG, query);

        Cursor mCursor = sqldb.rawQuery((query), null);

        if (mCursor != null && mCursor.moveToFirst()) {
            result = mCursor.getInt(mCursor.getColumnIndex("AvgWorkingDays"));
            mCursor.close();

        }

        return result;
    }

    /**
     * Counts calendar days in the range with at least one live water drink. strftime cuts each
     * LogDateTime to its day before DISTINCT, so three drinks on one day count once.
     */
    public int getAvgLogEntryDaysTypeWise(String strStartDate, String strEndDate) {
        int result = 0;

        String query = "SELECT count (distinct(strftime('%Y-%m-%d', mLog." + LOGDATETIME + "))) as day" +
                " from MasterLog  mLog , DrinkLog dl, MasterItem mi " +
                "where strftime('%Y-%m-%d', mLog." + LOGDATETIME + ") between date('" + strStartDate + "') " +
                " AND date('" + strEndDate + "') " +
                "AND dl." + Tbl_DrinkLog.SERVERLOGID + " = mLog.ServerLogId and mLog.IsOffline = 0 AND mLog.IsDeleted = 0 " +
                "AND dl." + Tbl_DrinkLog.SERVERITEMID + " = mi.ServerItemId " +
                "AND mi.LogCategoryTypeId IN (Select LogCategoryTypeId from LogCategoryType Where LogCategoryDisplayName = 'WATER' COLLATE NOCASE)";

        KcsLog.i(TAG, query);

        Cursor mCursor = sqldb.rawQuery((query), null);

        if (mCursor != null && mCursor.moveToFirst()) {
            result = mCursor.getInt(mCursor.getColumnIndex("day"));
            mCursor.close();

        }

        return result;
    }
    /***
     * Drink log rows logged under a favorite
     * @param favId  favorite id
     * @return drink log rows, empty if none
     */
    public ArrayList<Model_DrinkLog_DB> SelectFavouriteIDWiseData(int favId) {
        ArrayList<Model_DrinkLog_DB> lst = new ArrayList<Model_DrinkLog_DB>();

        String Selectz = "";
        Selectz += " select dLog.* from ";
        Selectz += " MasterLog mLog,DrinkLog dLog";
        // Offline or deleted MasterLog rows are not filtered out here. GROUP BY DrinkLogId keeps
        // each drink row once even when several MasterLog rows share its ServerLogId.
        Selectz += " where mLog." + FAVID + "=" + favId;
        Selectz += " and mLog." + SERVERLOGID + "=dLog." + Tbl_DrinkLog.SERVERLOGID;
        Selectz += " group by dLog." + Tbl_DrinkLog.DRINKLOGID;
        KcsLog.i(TAG, Selectz);

        Cursor Csr = sqldb.rawQuery(Selectz, null);
        if (Csr != null && Csr.moveToFirst()) {
            do {
                Model_DrinkLog_DB model = GetModel(Csr);
                lst.add(model);
            } while (Csr.moveToNext());
        }
        if (Csr != null) Csr.close();
        return lst;
    }


    /**
     * Lists one entry per item logged under the given favorite. The subquery collects hydration,
     * item id and log id of each DrinkLog row whose MasterLog row has that FavId, and grouping by
     * ServerItemId collapses repeats of one item. Returns null when none match.
     */
    public ArrayList<ModelDrinkFavoriteItemList.DrinkItem> getDrinkLogDetailByFavId(int favId) {
        ArrayList<ModelDrinkFavoriteItemList.DrinkItem> lst = null;

        String query = "select ItemName, LogCategoryTypeId, logId, hydration, ServerItemId, IsIngredient from " +
                "(select dl." + Tbl_DrinkLog.DRINKHYDRATION + " as hydration," +
                " dl." + Tbl_DrinkLog.SERVERITEMID + " as itemId," +
                " dl." + Tbl_DrinkLog.SERVERLOGID + " as logId from MasterLog ml," +
                " " + Tbl_DrinkLog.TableName + " dl where ml." + FAVID + " = " + favId + " and dl." + Tbl_DrinkLog.SERVERLOGID + " =ml." + SERVERLOGID + ") " +
                ", MasterItem mi where mi." + SERVERITEMID + " = " +
                "itemId group by ServerItemId";


        KcsLog.i(TAG, query);

        Cursor mCursor = sqldb.rawQuery(query, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            lst = new ArrayList<ModelDrinkFavoriteItemList.DrinkItem>();
            do {
                // For categories other than the water one, the stored hydration is passed to
                // CM.getProportionalValue with 4, the value water items receive directly.
                ModelDrinkFavoriteItemList.DrinkItem drinkItem = new ModelDrinkFavoriteItemList.DrinkItem();
                // category 114 always gets the full hydration level
                int currentHydraion = mCursor.getInt(mCursor.getColumnIndex(LOG_CATEGORY_TYPE_ID)) != CV.LOGCATEGORYTYPEID_DRINK_WATER ? CM.getProportionalValue(mCursor.getFloat(mCursor.getColumnIndex("hydration")), 4) : 4;
                drinkItem.currentHydration = currentHydraion;
                drinkItem.itemName = mCursor.getString(mCursor.getColumnIndex(ITEMNAME));
                drinkItem.serverItemId = mCursor.getInt(mCursor.getColumnIndex(SERVERITEMID));
                drinkItem.isIngredient = mCursor.getInt(mCursor.getColumnIndex("IsIngredient"));
                drinkItem.categoryId = mCursor.getInt(mCursor.getColumnIndex(LOG_CATEGORY_TYPE_ID));
                lst.add(drinkItem);
            } while (mCursor.moveToNext());
        }
        if (mCursor != null) mCursor.close();
        return lst;
    }
    /***
     * Deletes the drink log rows of a server log id
     * @param serverlogId server log id whose rows are deleted
     * @return number of rows affected
     */


    public int deleteItemsByServerLogId(int serverlogId) {
        // Performs the same delete Insert runs before writing, here alone in its own transaction.
        sqldb.beginTransaction();
        int nrowAffected = sqldb.delete(TableName, SERVERLOGID + " = ?",
                new String[]{String.valueOf(serverlogId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return nrowAffected;
    }

}
