/*
 * Keeps the MasterFavorite table, one row per named favourite with a deleted flag, and reads
 * favourites together with their items. Plain rows go through GetModel and getContentValues, and
 * Insert writes one favourite, inserting or updating by FavId inside a transaction. The two list
 * readers share getFavoritesByLogType, which joins favourites to FavoriteDetail, MasterItem and
 * LogCategoryType and gathers each favourite's items into comma-joined id and name lists. One
 * reader builds database models and the other builds wear models. All methods use the database
 * handle taken from the application object in the constructor.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.mobilewear.model.ModelFavouriteWear;
import com.dorsarex.modeldb.Model_MasterFavorite_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_MasterFavorite {

    private SQLiteDatabase sqlDb;

    public final static String TABLE_NAME = "MasterFavorite";
    public final static String FAV_ID = "FavId";
    public final static String FAV_NAME = "FavoriteName";
    public final static String IS_DELETED = "IsDeleted";

    public static String TAG = "Tbl_MasterFavorite";

    public Tbl_MasterFavorite(Context mContext) {

        this.sqlDb = ((DorsaRexApp)mContext.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Only fills the three stored columns; nothing is read from or written to the database.
     */
    public Model_MasterFavorite_DB createDbModelInstance(int favId, String favName, int isDeleted) {
        Model_MasterFavorite_DB model = new Model_MasterFavorite_DB();

        model.FavId = favId;
        model.FavName = favName;
        model.IsDeleted = isDeleted;

        return model;
    }

    /**
     * Returns null for an empty table; FavItemIds and FavItemNames stay unset because GetModel
     * reads only the three stored columns.
     */
    public ArrayList<Model_MasterFavorite_DB> SelectAll() {
        ArrayList<Model_MasterFavorite_DB> modelArrayList = null;
        String sql = "Select * from " + TABLE_NAME;
        Model_MasterFavorite_DB model;

        KcsLog.i(TAG, sql);
        Cursor cursor = sqlDb.rawQuery(sql, null);

        if (cursor != null && cursor.moveToFirst()) {
            modelArrayList = new ArrayList<>();
            do {
                model = GetModel(cursor);
                modelArrayList.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return modelArrayList;
    }

    /**
     * Chooses by CM.isRecordExist on FavId. With no existing row it inserts and returns the new
     * row id cast to int, or -1 if the insert fails. Otherwise it updates the row whose FavId
     * matches and returns the number of rows changed. The same content, FavId included, is used in
     * both cases.
     */
    public int Insert(Model_MasterFavorite_DB model) {
        int value = 0;

        sqlDb.beginTransaction();

        ContentValues content = getContentValues(model);
        if (!CM.isRecordExist(sqlDb, TABLE_NAME, FAV_ID, String.valueOf(model.FavId)))
            value = (int) sqlDb.insert(TABLE_NAME, null, content);
        else
            value = sqlDb.update(TABLE_NAME, content, FAV_ID + " = " + model.FavId, null);

        sqlDb.setTransactionSuccessful();
        sqlDb.endTransaction();

        return value;
    }

    private Model_MasterFavorite_DB GetModel(Cursor cursor) {

        Model_MasterFavorite_DB model = new Model_MasterFavorite_DB();

        model.FavId = cursor.getInt(cursor.getColumnIndex(FAV_ID));
        model.FavName = cursor.getString(cursor.getColumnIndex(FAV_NAME));
        model.IsDeleted = cursor.getInt(cursor.getColumnIndex(IS_DELETED));

        return model;
    }

    private ContentValues getContentValues(Model_MasterFavorite_DB model) {

        ContentValues content = new ContentValues();

        content.put(FAV_ID, model.FavId);
        content.put(FAV_NAME, model.FavName);
        content.put(IS_DELETED, model.IsDeleted);

        return content;
    }


    /**
     * Takes the grouped rows from getFavoritesByLogType and closes the cursor itself. A space is
     * added after each comma in the joined names, so "Apple,Bread" is shown as "Apple, Bread"; the
     * ids are kept as the raw comma list.
     */
    public ArrayList<Model_MasterFavorite_DB> SelectFavoriteItemList(int logTypeId, int logSubCategoryId, int isDeleted) {
        ArrayList<Model_MasterFavorite_DB> modelArrayList = null;
        Model_MasterFavorite_DB model;

        Cursor cursor = getFavoritesByLogType(logTypeId, logSubCategoryId, isDeleted);

        if (cursor != null && cursor.moveToFirst()) {
            modelArrayList = new ArrayList<>();
            do {
                model = new Model_MasterFavorite_DB();

                model.FavId = cursor.getInt(cursor.getColumnIndex(FAV_ID));
                model.FavName = cursor.getString(cursor.getColumnIndex(FAV_NAME));
                model.FavItemIds = cursor.getString(cursor.getColumnIndex("FavItemIds"));
                model.FavItemNames = cursor.getString(cursor.getColumnIndex("FavItemNames")).replace(",", ", ");

                modelArrayList.add(model);
            } while (cursor.moveToNext());

        }
        if (cursor != null) cursor.close();
        return modelArrayList;
    }


    public ArrayList<ModelFavouriteWear> SelectFavoriteItemListForWear(int logTypeId, int logSubCategoryId, int isDeleted) {
        ArrayList<ModelFavouriteWear> modelArrayList = null;
        ModelFavouriteWear model;

        Cursor cursor = getFavoritesByLogType(logTypeId, logSubCategoryId, isDeleted);

        if (cursor != null && cursor.moveToFirst()) {
            modelArrayList = new ArrayList<>();
            do {
                // Rows whose favourite name is null or empty are skipped. The result is an empty
                // list when every row is skipped, but null when the query returns no rows at all.
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FAV_NAME)))) {
                    model = new ModelFavouriteWear();
                    model.setFavId(cursor.getInt(cursor.getColumnIndex(FAV_ID)));
                    model.setItemName(cursor.getString(cursor.getColumnIndex("FavItemNames")).replace(",", ", "));
                    model.setFavouriteName(cursor.getString(cursor.getColumnIndex(FAV_NAME)));
                    model.setFavItemIds(cursor.getString(cursor.getColumnIndex("FavItemIds")));
                    modelArrayList.add(model);
                }
            } while (cursor.moveToNext());

        }
        if (cursor != null) cursor.close();
        return modelArrayList;
    }

    // One row per favourite of the given log type and sub-category, with its item ids and names joined
    public Cursor getFavoritesByLogType( int logTypeId, int logSubCategoryId, int isDeleted) {
        // The inner select yields one row per favourite item whose favourite and detail rows both
        // have IsDeleted equal to isDeleted, whose item and category type both belong to
        // logTypeId, and whose category type has the given sub-category. The outer select groups
        // these by FavId and joins distinct names and distinct ids separately. Two items named
        // "Milk" therefore give two ids but one name, and the two lists need not line up.
        String query = "select " + FAV_ID + " ," + FAV_NAME + " ,"
                + "Group_concat(distinct(FavItemNames)) as FavItemNames"
                + "," + "Group_concat(distinct(FavItemIds)) as FavItemIds"
                + " from "
                +

                "(SELECT mFavDetail.ItemId as ItemId"
                + ",mFav." + FAV_ID + " as " + FAV_ID
                + ",mFav." + FAV_NAME + " as " + FAV_NAME
                + ",ltype." + Tbl_LogCategoryType.LOGCATEGORYDISPLAYNAME
                + " ," + "mFavDetail.ItemId as FavItemIds"
                + ", mitem.ItemName as FavItemNames"
                + " "
                + "FROM " + TABLE_NAME + " mFav,FavoriteDetail mFavDetail,"
                + "MasterItem mItem," + Tbl_LogCategoryType.TableName + " ltype"
                + " where "
                + "mFav.isDeleted= " + isDeleted + " and "
                + "mFavDetail.isDeleted= " + isDeleted + " and "
                + "mFav." + FAV_ID + "=mFavDetail." + FAV_ID + " and "
                + "mFavDetail.ItemId=" + "mItem.ServerItemId and "
                + "ltype." + Tbl_LogCategoryType.LOGSUBCATEGORYID + "=" + logSubCategoryId + " and "
                + "mitem.LogTypeId= " + logTypeId + " and "
                + "ltype." + Tbl_LogCategoryType.LOGTYPEID + "=" + logTypeId
                + " and "
                + "mitem.LogCategoryTypeId=ltype." + Tbl_LogCategoryType.LOGCATEGORYTYPEID
                + " order by lower(" + FAV_NAME + ") ASC, FavItemIds ASC "
                + ")"
                + " "
                + "GROUP BY " + FAV_ID + " order by lower(" + FAV_NAME + ")," + "FavItemIds ASC";
        KcsLog.i(TAG, query);

        // The cursor is returned open; the caller has to close it.
        return sqlDb.rawQuery(query, null);
    }


    /**
     * Deletes only the MasterFavorite row with this FavId, inside its own transaction, and returns
     * how many rows were removed; FavoriteDetail rows are not touched here.
     */
    public int deleteItemsByFavoriteLogId(int FavId) {
        int intRowAffected = 0;
        sqlDb.beginTransaction();
        intRowAffected = sqlDb.delete(TABLE_NAME, FAV_ID
                + " = ?", new String[]{String.valueOf(FavId)});


        sqlDb.setTransactionSuccessful();
        sqlDb.endTransaction();
        return intRowAffected;
    }

    /**
     * Removes every row, with no transaction of its own.
     */
    public int deleteAll() {
        return sqlDb.delete(TABLE_NAME, null, null);
    }
}
