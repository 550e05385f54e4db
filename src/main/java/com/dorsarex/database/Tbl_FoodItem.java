/*
 * Reads and writes the FoodItem table, whose rows tie a server item (ServerItemId) to a log
 * through ServerLogId and FoodLogId. It uses the one database handle held by the application.
 * GetModel and getContentValues convert between cursor rows and the model, and the other methods
 * select, insert or delete rows.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_FoodItem_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_FoodItem {
    public static String TAG = "Tbl_FoodItem";

    SQLiteDatabase sqldb;

    public static final String TableName = "FoodItem";
    public static final String FOODITEMID = "FoodItemId";
    public static final String SERVERLOGID = "ServerLogId";
    public static final String FOODLOGID = "FoodLogId";
    public static final String SERVERITEMID = "ServerItemId";

    public Tbl_FoodItem(Context activity) {
        // The application context must be a DorsaRexApp; all instances share its one database
        // handle.
        this.sqldb = ((DorsaRexApp) activity.getApplicationContext()).sqLiteDatabase;
    }

    //-------------------------------------------------------------
    //Select all.
    //-------------------------------------------------------------    
    public ArrayList<Model_FoodItem_DB> SelectAll() {
        ArrayList<Model_FoodItem_DB> ArrFooditems = null;
        String sql = "Select * from " + TableName;
        KcsLog.i(TAG, sql);
        Cursor cursor = sqldb.rawQuery(sql, null);
        if ((cursor != null) && (cursor.moveToFirst())) {
            ArrFooditems = new ArrayList<Model_FoodItem_DB>();
            do {
                ArrFooditems.add(GetModel(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return ArrFooditems;
    }

    //-------------------------------------------------------------
    //Insert into.
    //-------------------------------------------------------------
    public void Insert(Model_FoodItem_DB mod) {
        sqldb.beginTransaction();
        ContentValues cv = getContentValues(mod);
        sqldb.insert(TableName, null, cv);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    //------------------------------------------------------------------------------
    //Get model from cursor.
    //------------------------------------------------------------------------------    
    public Model_FoodItem_DB GetModel(Cursor cursor) {
        int ind;
        Model_FoodItem_DB mod = new Model_FoodItem_DB();
        ind = cursor.getColumnIndex(FOODITEMID);
        mod.FoodItemId = cursor.getInt(ind);
        ind = cursor.getColumnIndex(SERVERLOGID);
        mod.ServerLogId = cursor.getInt(ind);
        ind = cursor.getColumnIndex(FOODLOGID);
        mod.FoodLogId = cursor.getInt(ind);
        ind = cursor.getColumnIndex(SERVERITEMID);
        mod.ServerItemId = cursor.getInt(ind);
        return mod;
    }

    //------------------------------------------------------------------------------
    //Get content values for inserting/updating into db.
    //------------------------------------------------------------------------------    
    public ContentValues getContentValues(Model_FoodItem_DB mod) {
        // FoodItemId is not put into the values, so inserts never set it, although GetModel reads
        // it back.
        ContentValues cv = new ContentValues();
        cv.put(SERVERLOGID, mod.ServerLogId);
        cv.put(FOODLOGID, mod.FoodLogId);
        cv.put(SERVERITEMID, mod.ServerItemId);
        return cv;
    }

    //------------------------------------------------------------------------------
    //Delete all records.
    //------------------------------------------------------------------------------    
    public int deleteAll() {
        // Passes no where clause, so every row is removed, and it runs without an explicit
        // transaction.
        return sqldb.delete(TableName, null, null);
    }

    //-------------------------------------------------------------------------------------
    //Delete items by ServerLogId.
    //-------------------------------------------------------------------------------------
    public int deleteItemsByServerLogId(int serverLogId) {
        int rowsDeleted = -1;
        sqldb.beginTransaction();
        // The ServerLogId is bound as a string argument through the ? placeholder. The count of
        // removed rows is returned, which is 0 when the log has no items.
        rowsDeleted = sqldb.delete(Tbl_FoodItem.TableName, Tbl_FoodItem.SERVERLOGID + " = ?", new String[] { String.valueOf(serverLogId) });
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return rowsDeleted;
    }
}
