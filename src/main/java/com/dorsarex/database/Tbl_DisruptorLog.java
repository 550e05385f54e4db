/*
 * Reads and writes the DisruptorLog table through the SQLiteDatabase held by the application
 * object. GetModel maps one cursor row to Model_DisruptorLog_DB by column name. getContentValues
 * builds the matching column map that both inserts use. Each insert method, and the delete by
 * server log id, runs in its own transaction. The database reference is read once at construction,
 * so it must already be set on the application object at that point.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_DisruptorLog_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_DisruptorLog {

    public static String TAG = Tbl_DisruptorLog.class.getSimpleName();
    public static final String TableName = "DisruptorLog";
    public static final String SERVERDISRUPTORID = "ServerDisruptorId";
    public static final String DISRUPTORDATETIME = "DisruptorDateTime";
    public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
    public static final String LOGITEMCATEGORYID = "LogItemCategoryId";
    public static final String DISRUPTORSTRENGTH = "DisruptorStrength";
    public static final String SERVERLOGID = "ServerLogId";
    SQLiteDatabase sqldb;

    public Tbl_DisruptorLog(Context ctx)
    {
        // The cast requires the application context to be a DorsaRexApp; any other type throws
        // ClassCastException.
        sqldb = ((DorsaRexApp)ctx.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Returns null rather than an empty list when the table has no rows, so callers must check for
     * null.
     */
    public ArrayList<Model_DisruptorLog_DB> SelectAll()
    {
        ArrayList<Model_DisruptorLog_DB> lst = null;
        Model_DisruptorLog_DB model;
        Cursor csr;
        String quiry = "Select * from " + TableName;
        KcsLog.i(TAG, quiry);
        csr = sqldb.rawQuery(quiry, null);
        if (csr != null && csr.moveToFirst()) {
            lst = new ArrayList<Model_DisruptorLog_DB>();
            do {
                model = GetModel(csr);
                lst.add(model);
            }
            while (csr.moveToNext());

        }
        // The cursor is closed even when it holds no rows.
        if (csr != null) csr.close();
        return lst;
    }

    public void Insert(ArrayList<Model_DisruptorLog_DB> lst)
    {
        // All rows are committed together in one transaction. insert returns -1 for a failed row
        // instead of throwing, so the remaining rows are still committed.
        sqldb.beginTransaction();
        for (Model_DisruptorLog_DB pInfo:lst)
        {
            ContentValues vals = getContentValues(pInfo);
            sqldb.insert(TableName,null,vals);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public int Insert(Model_DisruptorLog_DB pInfo)
    {
        sqldb.beginTransaction();
        ContentValues vals = getContentValues(pInfo);
        // The long row id is narrowed to int; -1 means the insert failed.
        int id =(int) sqldb.insert(TableName,null,vals);
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
        return id;
    }

    /**
     * Columns are looked up by name, so the cursor may carry extra columns, but it needs all six
     * listed here.
     */
    public Model_DisruptorLog_DB GetModel(Cursor csr)
    {
        Model_DisruptorLog_DB modDisruptorLog = new Model_DisruptorLog_DB();
        modDisruptorLog.ServerDisruptorId = csr.getInt(csr.getColumnIndex(SERVERDISRUPTORID));
        modDisruptorLog.DisruptorDateTime = csr.getString(csr.getColumnIndex(DISRUPTORDATETIME));
        modDisruptorLog.LogCategoryTypeId = csr.getInt(csr.getColumnIndex(LOGCATEGORYTYPEID));
        modDisruptorLog.LogItemCategoryId = csr.getInt(csr.getColumnIndex(LOGITEMCATEGORYID));
        modDisruptorLog.DisruptorStrength = csr.getFloat(csr.getColumnIndex(DISRUPTORSTRENGTH));
        modDisruptorLog.ServerLogId = csr.getInt(csr.getColumnIndex(SERVERLOGID));
        return modDisruptorLog;
    }

    /**
     * Keys match the column constants, so a GetModel over a row written from these values rebuilds
     * the same fields.
     */
    public ContentValues getContentValues(Model_DisruptorLog_DB pvals)
    {
        ContentValues vals = new ContentValues();

        vals.put(SERVERDISRUPTORID,pvals.ServerDisruptorId);
        vals.put(DISRUPTORDATETIME,pvals.DisruptorDateTime);
        vals.put(LOGCATEGORYTYPEID,pvals.LogCategoryTypeId);
        vals.put(LOGITEMCATEGORYID,pvals.LogItemCategoryId);
        vals.put(DISRUPTORSTRENGTH, pvals.DisruptorStrength);
        vals.put(SERVERLOGID,pvals.ServerLogId);
        return vals;
    }

    public int deleteAll(){
         // A null where clause deletes every row; the return value is the number of rows removed.
         return sqldb.delete(TableName, null, null);
    }

    public int deleteDisruptorsByServerLogId(int pServerLogId){
        sqldb.beginTransaction();
        // The id is bound as a string argument. For example, 42 deletes every row whose
        // ServerLogId is 42 and returns how many were removed.
        int retval = sqldb.delete(TableName, SERVERLOGID + " = ?", new String[]{String.valueOf(pServerLogId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();

        return retval;
    }

}
