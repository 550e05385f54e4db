/*
 * Reads and writes the FoodLog table through the app's shared SQLiteDatabase, and runs report
 * queries that join it with MasterLog, FoodItem, MasterItem, LogCategoryType and MasterFavorite.
 * Every date-filtered query compares at day precision through strftime or date() and skips
 * MasterLog rows flagged IsOffline or IsDeleted; most of them bind the dates as query arguments.
 * The home-screen, by-id and dashboard lookups build one Model_FoodLog_WS per log with
 * getFoodLogModelWS. They then run one query per log for its food items, and
 * getFoodLogModelFoodItemsWS runs one more per item for its categories, so each cursor must carry
 * the columns those helpers read by name. Writes pass through getContentValues, and Insert
 * replaces any row with the same ServerLogId inside one transaction.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.modeldb.Model_FoodLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for reading and writing the FoodLog table.
 */
public class Tbl_FoodLog{

    /**
     * Taken from the application object and shared with every other user of it; this class never
     * opens or closes it.
     */
    SQLiteDatabase sqldb;
    public static final String TableName = "FoodLog";
    public static String TAG = "Tbl_FoodLog";
    public static final String FOODLOGID = "FoodLogId";
    public static final String SERVERLOGID = "ServerLogId";
    /**
     * SERVERITEMID, ISINGREDIENT, ITEMNAME, LOGCATEGORYTYPEID, LOGITEMCATEGORYID, CATEGORYNAME,
     * LOGDATETIME and FAVID are read from joined cursors. Only SERVERLOGID, FOODHEALTH,
     * FOODFULLNESS and TYPE are written by getContentValues.
     */
    public static final String SERVERITEMID = "ServerItemId";
    public static final String ISINGREDIENT = "IsIngredient";
    public static final String ITEMNAME = "ItemName";
    public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
    public static final String FOODHEALTH = "FoodHealth";
    public static final String FOODFULLNESS = "FoodFullness";
    public static final String TYPE = "Type";
    public static final String LOGDATETIME = "LogDateTime";
    public static final String LOGTYPEID = "LogTypeId";
    public static final String LOGITEMCATEGORYID = "LogItemCategoryID";
    public static final String CATEGORYNAME = "LogCategoryDisplayName";
    public static final String FAVID = "FavId";



    public Tbl_FoodLog(Context context) {
        // The application context must be a DorsaRexApp, or this cast throws
        // ClassCastException. All instances share its database.
        sqldb = ((DorsaRexApp)context.getApplicationContext()).sqLiteDatabase;
    }

    /*
    * Returns all food log rows, or null if there are none.
    * */
    public ArrayList<Model_FoodLog_DB> SelectAll()
    {
        String SQL = "Select " +
                "* " +
                "from " + TableName ;

        KcsLog.i(TAG,SQL);
        Cursor cursor = sqldb.rawQuery(SQL, null);
        // Stays null when the table is empty, so callers must check for null rather than for an
        // empty list.
        ArrayList<Model_FoodLog_DB> list = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                list = new ArrayList<Model_FoodLog_DB>();
                do{
                    // Works because "select *" on FoodLog yields every column GetModel looks up by
                    // name.
                    Model_FoodLog_DB model = GetModel(cursor);
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /*
    * Counts the food items of the given category type logged in the date range.
    * */
    public int getDataForFoodDataScreenForCateogryWiseGraph(String startDate,String endDate,int logCategoryTypeId) {
        int totalCount = 0;
        String SQL = "";
        // Counts joined rows, not logs. A log with three food items whose MasterItem has the
        // requested category type adds 3. logCategoryTypeId is inlined as an integer; the two
        // dates are bound in order to the two placeholders. strftime drops the time, so a log late
        // on the end day still falls inside the range.
        SQL =  "select count(*) as totalcount from (Select * "+
                " from MasterLog  mLog ," + Tbl_FoodLog.TableName +" fLog,FoodItem fItem,MasterItem mItem " +
                " where strftime('%Y-%m-%d', mLog.LogDateTime) between  strftime('%Y-%m-%d', ?) "
                + " and strftime('%Y-%m-%d', ?) "
                + " and mLog.IsOffline = 0 and mLog.IsDeleted = 0" +
                " and fLog."+Tbl_FoodLog.SERVERLOGID+"=mLog.ServerLogId " +
                " and fLog."+Tbl_FoodLog.SERVERLOGID+"=fItem.ServerLogId" +
                " and mItem.ServerItemId=fItem.ServerItemId" +
                " and mItem.LogCategoryTypeId="+logCategoryTypeId+")";

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, new String[]{String.valueOf(startDate), String.valueOf(endDate)});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // count(*) with no GROUP BY returns one row even when nothing matches, so this
                // reads 0 in that case.
                totalCount = cursor.getInt(cursor.getColumnIndex("totalcount"));
                cursor.close();
            }
        }

        return totalCount;
    }

    /*
    * Averages health and fullness of the food logs of the given type in the date range.
    * */
    public Model_FoodLog_DB getDataForFoodDataScreenTopChartFoodTypeWise(String startDate,String endDate,int typeWiseFood) {
        Model_FoodLog_DB model=null;
        String SQL ="";
        // The average is built as sum divided by count over the matching logs of one Type. For
        // example, two logs with health 4 and 2 give 6 / 2 = 3. typeWiseFood is inlined into the
        // SQL.
        SQL="SELECT  " + "sum(fl." + Tbl_FoodLog.FOODHEALTH + ")/count(*) as totalFoodHealth , sum(fl." + Tbl_FoodLog.FOODFULLNESS + ")/count(*) as totalFoodFullness "+
                "FROM MasterLog ml, " + Tbl_FoodLog.TableName + " fl "+
                "where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) AND date(?) " +
                "AND ml.IsOffline = 0" +
                " AND ml.IsDeleted = 0" +
                " AND fl." + Tbl_FoodLog.SERVERLOGID + " = ml.ServerLogId" +
                " and fl." + Tbl_FoodLog.TYPE + " = " + typeWiseFood;

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, new String[]{String.valueOf(startDate), String.valueOf(endDate)});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The aggregate returns exactly one row, so a model is created whenever the query
                // runs.
                model = new Model_FoodLog_DB();
                model.totalFoodHealth = cursor.getFloat(cursor.getColumnIndex("totalFoodHealth"));
                model.totalFoodFullness = cursor.getFloat(cursor.getColumnIndex("totalFoodFullness"));
                cursor.close();
            }
        }

        return model;
    }

    /*
    * Returns the five most often logged items (ingredients or not) in the date range, or null if there are none.
    * */
    public ArrayList<Model_FoodLog_DB> getDataForFoodDataScreen(boolean isIngredient,String startDate, String endDate) {
        ArrayList<Model_FoodLog_DB> list = null;
        String SQL = "";
        // The inner query lists each (item, log) pair for items with the requested IsIngredient
        // flag. The outer query groups by item, counts distinct logs, and keeps the five highest,
        // breaking ties by name. Example: A and B each in 4 logs and C in 2 gives A, B, C.
        // FoodHealth is a bare column in a grouped query, so SQLite takes it from one row of the
        // group.
        SQL = "Select distinct(ServerItemId) as ServerItemId,ItemName,LogTypeId, IsIngredient, Count (distinct (serverLogId))  as totalCount, " +
                "(FoodHealth) as totalFoodHealth, Type from " +
                "(SELECT distinct(mItem.ServerItemId) as ServerItemId , mItem.ItemName as ItemName, *  " +
                " FROM MasterLog mLog," + Tbl_FoodLog.TableName + " fLog ,FoodItem fItem,MasterItem mItem " +
                "where strftime('%Y-%m-%d', mLog.LogDateTime) between  date(?) " +
                " AND date(?) " +
                " AND  fLog." + Tbl_FoodLog.SERVERLOGID + " = mLog.ServerLogId  " +
                " AND fItem.ServerLogId = mLog.ServerLogId " +
                "AND fItem.ServerItemId = mItem.ServerItemId " +
                " AND mItem.IsIngredient = " + (isIngredient ? 1 : 0) + " and mLog.IsOffline = 0 " +
                "AND mLog.IsDeleted = 0  ORDER BY mItem.ServerItemId) group by serverItemId " +
                "having Count(distinct(serverLogId)) >=1 " +
                "order by Count(distinct(serverLogId)) Desc,ItemName Asc limit 5";

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, new String[]{String.valueOf(startDate), String.valueOf(endDate)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Null is returned when no item matches, as in SelectAll.
                list = new ArrayList<Model_FoodLog_DB>();
                do {
                    Model_FoodLog_DB logDB = new Model_FoodLog_DB();
                    logDB.ServerItemId = cursor.getString(cursor.getColumnIndex("ServerItemId"));
                    logDB.itemName = cursor.getString(cursor.getColumnIndex("ItemName"));
                    // The count and the health value are read as strings into the model.
                    logDB.totalItemCount = cursor.getString(cursor.getColumnIndex("totalCount"));
                    logDB.totalFoodCategoryHealth = cursor.getString(cursor.getColumnIndex("totalFoodHealth"));
                    list.add(logDB);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return list;
    }

    /*
    * Counts the food log entries in the date range.
    * */
    public int getDataForFoodDataScreenTotalEntry(boolean isIngredient,String startDate, String endDate) {
        int TotalEntryCount = 0;

        String SQL = "";
        // Counts MasterLog and FoodLog pairs for LogTypeId 1 within the range. With one FoodLog
        // row per ServerLogId, as Insert keeps it, this is the number of food log entries.
        SQL = "Select count(*) From MasterLog ml ,"+ Tbl_FoodLog.TableName + " fl WHERE ml.LogTypeId=1 and ml.serverlogid=fl.serverlogid and strftime('%Y-%m-%d', ml.LogDateTime) between date(?) " +
                "AND date(?) and ml.IsOffline = 0 and ml.IsDeleted = 0";

        SQL += " ORDER BY date(LogEndDateTime) DESC";
        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, new String[]{String.valueOf(startDate), String.valueOf(endDate)});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Read by position because the count column has no alias.
                TotalEntryCount = cursor.getInt(0);
                cursor.close();
            }
        }
        return TotalEntryCount;
    }

    /*
    * Counts the logged food items (ingredients or not) in the date range.
    * */
    public int getDataForFoodDataScreenTotalEntryForDraw(boolean isIngredient,String startDate, String endDate) {
        int TotalEntryCount = 0;

        String SQL = "";
        // Counts FoodItem rows. The WHERE conditions on ml and mi reject the NULLs a missing match
        // would produce, so items without a MasterLog or MasterItem row are not counted.
        SQL = "select count(*)as totalLogEntry from FoodItem fl Left Join MasterLog ml ON (ml.ServerLogId = fl.ServerLogId) "+
                "Left Join MasterItem mi ON (mi.ServerItemId = fl.ServerItemId) where  strftime('%Y-%m-%d', ml.LogDateTime) between date(?) AND date(?) AND ml.IsOffline = 0 AND ml.IsDeleted = 0";

        // The flag becomes the literal 1 or 0, matching how IsIngredient is compared in
        // getDataForFoodDataScreen.
        SQL +=" AND mi.IsIngredient = "+ (isIngredient ? 1 : 0);

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, new String[]{String.valueOf(startDate), String.valueOf(endDate)});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                TotalEntryCount = cursor.getInt(cursor.getColumnIndex("totalLogEntry"));
                cursor.close();
            }
        }
        return TotalEntryCount;
    }

    /**
     * Returns the food logs (LogTypeId 1) of the given day, newest first, each with its items, or
     * null when there are none. The CASE yields an empty name when FavId is 0 or an empty string;
     * otherwise it looks up MasterFavorite. GROUP BY ServerLogId keeps one row per log.
     */
    public ArrayList<Model_FoodLog_WS> getDataForFoodHomeScreen(Context context, String dashBoardDateChangeToHome) {
        ArrayList<Model_FoodLog_WS> list = null;
        String SQL = "";

        SQL = "SELECT case when ms.FavId=0 then '' " +
                " when  ms.FavId='' then ''  else (select FavoriteName from MasterFavorite where favId=ms.FavId)  end as FavouriteName ,  * " +
                "FROM MasterLog ms," + Tbl_FoodLog.TableName + " fl " +
                "where ms.LogtypeId=1  and ms.ServerLogID=fl.ServerLogID" +
                " and strftime('%Y-%m-%d',ms.LogDateTime)  = strftime('%Y-%m-%d',?)" +
                " AND ms.IsOffline = 0 AND ms.IsDeleted = 0 " +
                " group by ms.ServerLogId order by ms.LogDateTime DESC";

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, new String[]{String.valueOf(dashBoardDateChangeToHome)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    Model_FoodLog_WS model_foodLog_ws = getFoodLogModelWS(context, cursor);
                    // This query exposes the favorite as FavouriteName, not FavoriteName, so the
                    // name is set here from the CASE result.
                    model_foodLog_ws.setFavoriteName(cursor.getString(cursor.getColumnIndex("FavouriteName")));
                    // A separate query per log; the ServerLogId is an int, inlined into the SQL.
                    // Items are ordered by ServerItemId.
                    String FoodItemSQL = "SELECT distinct(mi.ServerItemId)," +
                            "mi.ItemName," +
                            "mi.IsIngredient " +
                            " FROM FoodItem fi,MasterItem mi " +
                            " where fi.ServerLogId=" + model_foodLog_ws.getServerLogId() + " and " +
                            "fi.ServerItemId=mi.ServerItemId " +
                            " order by mi.ServerItemId";

                    KcsLog.i(TAG, FoodItemSQL);
                    Cursor cursorFoodItem = sqldb.rawQuery(FoodItemSQL, null);
                    if (cursorFoodItem != null) {
                        if (cursorFoodItem.moveToFirst()) {
                            // New items are appended to the list the model already holds, and that
                            // list is then stored back.
                            List<Model_FoodLog_WS.FoodItems> foodItemsList = model_foodLog_ws.getListOfItems();
                            do {
                                foodItemsList.add(getFoodLogModelFoodItemsWS(cursorFoodItem, model_foodLog_ws));
                            } while ((cursorFoodItem.moveToNext()));
                            model_foodLog_ws.setListOfItems(foodItemsList);
                        }
                        cursorFoodItem.close();
                    }
                    KcsLog.i(TAG, FoodItemSQL);

                    list.add(model_foodLog_ws);
                } while ((cursor.moveToNext()));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the food log with this ServerLogId, or null if no MasterLog and FoodLog pair with
     * LogTypeId 1 exists. No offline or deleted filter is applied. The LEFT JOIN keeps logs
     * without a favorite and supplies FavoriteName, which turns on the favorite branch in
     * getFoodLogModelWS.
     */
    public Model_FoodLog_WS getDataByServerLogId(Context mContext, int serverlogid) {
        Model_FoodLog_WS model_foodLog_ws = null ;
        String SQL = "";
        SQL = "SELECT * FROM MasterLog ms," + Tbl_FoodLog.TableName + " fl LEFT JOIN MasterFavorite mf ON (ms.FavId = mf.FavId) where ms.LogtypeId=1 and ms.ServerLogID=fl.ServerLogID and ms.ServerLogID = " + serverlogid;
        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // If the join yields several rows, each pass replaces the model, and the last
                    // row's model is returned.
                    model_foodLog_ws = getFoodLogModelWS(mContext,cursor);

                    String FoodItemSQL = "SELECT distinct(mi.ServerItemId)," +
                            "mi.ItemName," +
                            "mi.IsIngredient" +
                            " FROM  FoodItem fi,MasterItem mi " +
                            " where fi.ServerLogId=" + model_foodLog_ws.getServerLogId() + " and " +
                            "fi.ServerItemId=mi.ServerItemId";

                    KcsLog.i(TAG, FoodItemSQL);
                    Cursor cursorFoodItem = sqldb.rawQuery(FoodItemSQL, null);
                    if (cursorFoodItem != null) {
                        if (cursorFoodItem.moveToFirst()) {
                            List<Model_FoodLog_WS.FoodItems> foodItemsList = model_foodLog_ws.getListOfItems();
                            do {
                                foodItemsList.add(getFoodLogModelFoodItemsWS(cursorFoodItem, model_foodLog_ws));
                            } while ((cursorFoodItem.moveToNext()));
                            model_foodLog_ws.setListOfItems(foodItemsList);
                        }
                        cursorFoodItem.close();
                    }
                    KcsLog.i(TAG, FoodItemSQL);
                } while ((cursor.moveToNext()));
            }
            cursor.close();
        }
        return model_foodLog_ws;
    }

    /**
     * Returns today's most recent food log whose FoodLog Type is 1, with its items, or null if
     * none exists. The date comes from CM.getCurrentDate in yyyy-MM-dd form and is written into
     * the SQL.
     */
    public Model_FoodLog_WS getLastLogEntryForDashboard(Context context) {
        Model_FoodLog_WS model_foodLog_ws = null;
        String SQL = "";
        SQL = "SELECT * FROM MasterLog ms," + Tbl_FoodLog.TableName + " fl LEFT JOIN MasterFavorite mf ON (ms." +
                "FavId = mf.FavId) where ms.LogtypeId=1 and ms."
                + "ServerLogID=fl.ServerLogID and fl."  + Tbl_FoodLog.TYPE + "=1 and " +
                "strftime('%Y-%m-%d',ms.LogDateTime) = strftime('%Y-%m-%d','"+CM.getCurrentDate("yyyy-MM-dd")+"') " +
                "and ms.IsOffline = 0 and ms.IsDeleted = 0" +
                " order by ms.LogDateTime DESC LIMIT 1";
        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    model_foodLog_ws = getFoodLogModelWS(context,cursor);

                    // Unlike the other item queries, this one inner-joins LogCategoryType, so
                    // items whose LogCategoryTypeId has no matching row are left out of the list.
                    String FoodItemSQL = "SELECT mi.ServerItemId," +
                            "mi.ItemName," +
                            "mi.LogCategoryTypeId," +
                            "mi.IsIngredient," +
                            "lct.LogCategoryDisplayName " +
                            "FROM FoodItem fi,MasterItem mi," +
                            "LogCategoryType lct where "+
                            "fi.ServerLogId=" + model_foodLog_ws.getServerLogId() + " " +
                            "and fi.ServerItemId=mi.ServerItemId " +
                            "and mi.LogCategoryTypeId = lct.LogCategoryTypeId" +
                            " ";
                    KcsLog.i(TAG, FoodItemSQL);
                    Cursor cursorFoodItem = sqldb.rawQuery(FoodItemSQL, null);
                    if (cursorFoodItem != null) {
                        if (cursorFoodItem.moveToFirst()) {
                            List<Model_FoodLog_WS.FoodItems> foodItemsList = model_foodLog_ws.getListOfItems();
                            do {
                                foodItemsList.add(getFoodLogModelFoodItemsWS(cursorFoodItem, model_foodLog_ws));
                            } while ((cursorFoodItem.moveToNext()));
                            model_foodLog_ws.setListOfItems(foodItemsList);
                        }
                        cursorFoodItem.close();
                    }
                    KcsLog.i(TAG, FoodItemSQL);
                } while ((cursor.moveToNext()));
            }
            cursor.close();
        }
        return model_foodLog_ws;
    }

    /**
     * Returns every FoodLog row whose Type equals '1', or null when there are none. No MasterLog
     * filter is applied.
     */
    public ArrayList<Model_FoodLog_DB> getAllMealTypeLogs() {
        ArrayList<Model_FoodLog_DB> list = null;

        String SQL = "Select " +
                "* " +
                "from " + TableName + " where " + Tbl_FoodLog.TYPE + " = '1'";

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                list = new ArrayList<Model_FoodLog_DB>();
                do{
                    Model_FoodLog_DB model = GetModel(cursor);
                    list.add(model);
                }while (cursor.moveToNext());
            }
            cursor.close();
        }

        return list;
    }

    public int getAllMealTypeCount(String date,boolean FilterFoodSoupByType) {

        String SQL = "";
        int Count = 0;

        // Compares days as formatted strings. strftime returns NULL for a date it cannot parse,
        // and the equality then matches nothing, giving a count of 0.
        SQL = "Select count(*) From MasterLog" +
                " ml ,"+ Tbl_FoodLog.TableName + " fl WHERE ml.LogTypeId=1" +
                " and ml.serverlogid=fl.serverlogid" +
                " and strftime('%d-%m-%Y',LogDateTime) = strftime('%d-%m-%Y', ?) " +
                "and ml.IsOffline = 0 and ml.IsDeleted = 0";

        // When set, only FoodLog rows of Type 1 are counted.
        if(FilterFoodSoupByType){
            SQL+=" and fl."+Tbl_FoodLog.TYPE + "=1";
        }

        SQL += " ORDER BY date(LogEndDateTime) DESC";

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, new String[]{String.valueOf(date)});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Read by position because the count column has no alias.
                Count = cursor.getInt(0);
                cursor.close();
            }
        }

        return Count;
    }

    /**
     * Returns the new row id narrowed to int, or -1 when SQLiteDatabase.insert fails. The delete
     * and the insert run in one transaction, so the old row is not removed unless the new one is
     * also written.
     */
    public int Insert(Model_FoodLog_DB model) {
        int id = -1;
        sqldb.beginTransaction();

        // replace any existing row for the same server log
        ContentValues values = getContentValues(model);
        sqldb.delete(TableName, SERVERLOGID + " = ?", new String[]{String.valueOf(model.ServerLogId)});
        id = (int) sqldb.insert(TableName, null, values);

        // Marks the work to be committed; endTransaction without this call rolls back both the
        // delete and the insert.
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();

        return id;
    }


    /*
    * Get the model data from the DB.
    * */
    public Model_FoodLog_DB GetModel(Cursor cursor) {
        // The cursor must contain the five FoodLog columns read here. SelectAll,
        // getAllMealTypeLogs and SelectFavouriteIDWiseData select FoodLog columns, so they meet
        // this.
        Model_FoodLog_DB model = new Model_FoodLog_DB();

        model.FoodLogId = cursor.getInt(cursor.getColumnIndex(FOODLOGID));
        model.ServerLogId = cursor.getInt(cursor.getColumnIndex(SERVERLOGID));
        model.FoodHealth = cursor.getFloat(cursor.getColumnIndex(FOODHEALTH));
        model.FoodFullness = cursor.getFloat(cursor.getColumnIndex(FOODFULLNESS));
        model.Type = cursor.getInt(cursor.getColumnIndex(TYPE));

        return model;
    }

    /*
    * Retrieve the data into the model from the cursor
    * @param Cursor
    * @return Model_FoodLog_WS
    * */
    public Model_FoodLog_WS getFoodLogModelWS(Context mContext, Cursor cursor) {
        // The cursor must include MasterLog's LogDateTime and FavId along with FoodLog's
        // ServerLogId, FoodHealth, FoodFullness and Type. The favorite fields are filled only when
        // the query joined MasterFavorite and so has a FavoriteName column.
        Model_FoodLog_WS model_foodLog_ws = new Model_FoodLog_WS(mContext);
        model_foodLog_ws.setServerLogId(cursor.getInt(cursor.getColumnIndex(Tbl_FoodLog.SERVERLOGID)));
        model_foodLog_ws.setLogDateTime(cursor.getString(cursor.getColumnIndex(Tbl_FoodLog.LOGDATETIME)));
        model_foodLog_ws.setFoodHealth(cursor.getFloat(cursor.getColumnIndex(Tbl_FoodLog.FOODHEALTH)));
        model_foodLog_ws.setFoodFullness(cursor.getFloat(cursor.getColumnIndex(Tbl_FoodLog.FOODFULLNESS)));
        model_foodLog_ws.setFoodType(cursor.getInt(cursor.getColumnIndex(Tbl_FoodLog.TYPE)));
        model_foodLog_ws.setFavId(cursor.getInt(cursor.getColumnIndex(Tbl_FoodLog.FAVID)));
        if(cursor.getColumnIndex("FavoriteName")!=-1){
            model_foodLog_ws.setFavId(cursor.getInt(cursor.getColumnIndex(Tbl_FoodLog.FAVID)));
            // A log with no matching favorite gets an empty name instead of null.
            if (cursor.getString(cursor.getColumnIndex("FavoriteName"))!=null) {
                model_foodLog_ws.setFavoriteName(cursor.getString(cursor.getColumnIndex("FavoriteName")));
            }else{
                model_foodLog_ws.setFavoriteName("");
            }
            // a favorite is active while it is not deleted
            model_foodLog_ws.setIsFavorite(cursor.isNull(cursor.getColumnIndex("FavoriteName")) ? 0 : cursor.getInt(cursor.getColumnIndex("IsDeleted")) ^ 1);
        }
        return model_foodLog_ws;
    }
    /*
    * Builds a food item of the given log from the cursor, with its item categories.
    * @return Model_FoodLog_WS.FoodItems
    * */
    public Model_FoodLog_WS.FoodItems getFoodLogModelFoodItemsWS(Cursor cursor,Model_FoodLog_WS model_foodLog_ws) {
        // The cursor must be positioned on an item row with ServerItemId, ItemName and
        // IsIngredient. This method does not move it; it only queries MasterItem and
        // LogCategoryType for that item's categories.
        ArrayList<LogItemCategory> logItemCategoryList = new ArrayList<>();
        ArrayList<String> itemStrings = new ArrayList<>();
        String SQL = "";
        // The item id comes from the outer cursor and is inlined. Items with no matching
        // LogCategoryType row get empty category lists.
        SQL = "SELECT mi.LogItemCategoryId," +
                "mi.LogCategoryTypeID," +
                "lct.LogCategoryDisplayName " +
                "FROM MasterItem mi,"
                + "LogCategoryType lct where  mi.serveritemid="+cursor.getInt(cursor.getColumnIndex(SERVERITEMID))+
                " and mi.LogCategoryTypeId = lct.LogCategoryTypeId order by mi.ServerItemId";
        KcsLog.i(TAG, SQL);
        Cursor c = sqldb.rawQuery(SQL, null);
        if (c!=null){
            if (c.moveToFirst()){
                do{
                    logItemCategoryList.add(getLogItemCategory(c));
                    // This list gets the category display name of each row. It stays in the same
                    // order as logItemCategoryList.
                    itemStrings.add(getLogItemCategory(c).getLogItemTypeName());
                }while(c.moveToNext());
            }
            c.close();
        }
        // FoodItems is an inner class, so each item is created through, and tied to, the log model
        // it belongs to.
        return model_foodLog_ws.new FoodItems(cursor.getInt(cursor.getColumnIndex(SERVERITEMID)),
                cursor.getString(cursor.getColumnIndex(ITEMNAME)),
                logItemCategoryList,
                itemStrings,
                cursor.getInt(cursor.getColumnIndex(ISINGREDIENT)));
    }


    /**
     * Reads one row of the category query in getFoodLogModelFoodItemsWS; it does not move the
     * cursor.
     */
    public LogItemCategory getLogItemCategory(Cursor cursor) {
        LogItemCategory logItemCategory = new LogItemCategory();
        logItemCategory.setLogCategoryTypeId(cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID)));
        logItemCategory.setLogItemTypeName(cursor.getString(cursor.getColumnIndex(CATEGORYNAME)));
        logItemCategory.setLogItemCategoryId(cursor.getInt(cursor.getColumnIndex(LOGITEMCATEGORYID)));
        return logItemCategory;
    }

    /*
    * Set the model data to content values
    * */
    public ContentValues getContentValues(Model_FoodLog_DB model) {
        // FoodLogId is not set, so the database supplies it on insert.
        ContentValues values = new ContentValues();
        values.put(SERVERLOGID, model.ServerLogId);
        values.put(FOODHEALTH, model.FoodHealth);
        values.put(FOODFULLNESS,model.FoodFullness);
        values.put(TYPE,model.Type);
        return values;
    }

    public int deleteAll() {
        // A null where-clause removes every row in FoodLog.
        return sqldb.delete(TableName,null,null);
    }

    // Counts the log entries of the given type in the date range.
    public int getAvgWorkingDaysTypeWise(String startFormat,String endFormat,int filter_foodsoup_type) {
        String avgWorkingDay = "";
        int DayCount = 0;

        // Counts log entries, not days, despite the alias. Three entries on one day and two on
        // another give 5, while getAvgLogEntryDaysTypeWise gives 2 for the same range.
        avgWorkingDay="SELECT count(*) as AvgWorkingDays " +
                "FROM  MasterLog ml, " + Tbl_FoodLog.TableName + " fl where " +
                "strftime('%Y-%m-%d', ml.LogDateTime) between date(?) and date(?) " +
                "AND  fl." + Tbl_FoodLog.SERVERLOGID+ " = ml.ServerLogId and fl."+Tbl_FoodLog.TYPE + " = " + filter_foodsoup_type +
                " and ml.IsOffline = 0 AND ml.IsDeleted = 0";
        KcsLog.i(TAG, avgWorkingDay);
        Cursor cursor = sqldb.rawQuery(avgWorkingDay, new String[]{String.valueOf(startFormat), String.valueOf(endFormat)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                DayCount = cursor.getInt(cursor.getColumnIndex("AvgWorkingDays"));
                cursor.close();
            }
        }

        return DayCount;
    }

    // Counts the distinct days with log entries of the given type in the date range.
    public int getAvgLogEntryDaysTypeWise(String startFormat,String endFormat,int filter_foodsoup_type) {
        String LogEntryCount = "";
        int DayCount = 0;
        // Each log date is cut to its day before counting distinct values, so several entries on
        // one day count once.
        LogEntryCount = "SELECT count(distinct(strftime('%Y-%m-%d', ml.LogDateTime))) as day FROM MasterLog ml, " +
                Tbl_FoodLog.TableName + " fl where strftime('%Y-%m-%d', ml.LogDateTime) between date(?) " +
                "and date(?) AND  fl." + Tbl_FoodLog.SERVERLOGID + " = ml.ServerLogId and fl." + Tbl_FoodLog.TYPE + " = " + filter_foodsoup_type +
                " and ml.IsOffline = 0 AND ml.IsDeleted = 0";

        KcsLog.i(TAG, LogEntryCount);
        Cursor cursor = sqldb.rawQuery(LogEntryCount, new String[]{String.valueOf(startFormat), String.valueOf(endFormat)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                DayCount = cursor.getInt(cursor.getColumnIndex("day"));
                cursor.close();
            }
        }

        return DayCount;
    }

    // Returns the food log type of the given server log, or 0 if there is none.
    public int getSubCategoryType(int serverLogID){
        int foodType = 0;

        String SQL = "";

        // The id is inlined. Only the first matching row is read, and 0 is returned when none
        // exists.
        SQL = "Select " + Tbl_FoodLog.TYPE + " from " + Tbl_FoodLog.TableName + " where "+
                SERVERLOGID + " =" + serverLogID;

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                foodType = cursor.getInt(cursor.getColumnIndex(TYPE));
            }
            cursor.close();
        }
        return foodType;
    }


    public Model_FoodLog_DB SelectFavouriteIDWiseData(int fav_id) {
        // Returns the FoodLog row of the most recent log saved under this favorite id, or null
        // when there is none. No offline or deleted filter is applied.
        String SQL = "select fLog.* from " +
                "MasterLog mLog," +
                Tbl_FoodLog.TableName + " fLog where " +
                "mLog.FavId=" + fav_id +
                " and mLog.ServerLogId=" + "fLog." + Tbl_FoodLog.SERVERLOGID +
                " order by mLog.LogDateTime Desc";

        KcsLog.i(TAG, SQL);
        Cursor cursor = sqldb.rawQuery(SQL, null);
        Model_FoodLog_DB model = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                model = GetModel(cursor);
            }
            cursor.close();
        }
        return model;
    }

    public int deleteItemsByServerLogId(int serverLogId) {
        sqldb.beginTransaction();
        // Returns how many FoodLog rows had this ServerLogId. The transaction commits only after
        // setTransactionSuccessful is called.
        int rowsDeleted = sqldb.delete(TableName, SERVERLOGID + " = ?", new String[]{String.valueOf(serverLogId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();

        return rowsDeleted;
    }
}
