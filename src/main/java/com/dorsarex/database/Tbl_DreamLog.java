/*
 * Reads and writes the DreamLog table through the SQLiteDatabase held by the application object.
 * GetModel maps one cursor row to Model_DreamLog_DB by column name, and getContentValues builds
 * the column map for inserts. The date-range query also joins LogCategoryType to fill each model's
 * category display name. Inserts and the delete by server log id each run in their own
 * transaction. The database reference is read once when the object is constructed.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.modeldb.Model_DreamLog_DB;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_DreamLog {

    public static String TAG = Tbl_DreamLog.class.getSimpleName();
    public static final String TableName = "DreamLog";
    public static final String SERVERDREAMID = "ServerDreamId";
    public static final String DREAMDATETIME = "DreamDateTime";
    public static final String DREAMCLEARITY = "DreamClearity";
    public static final String LOGCATEGORYTYPEID = "LogCategoryTypeId";
    public static final String LOGITEMCATEGORYID = "LogItemCategoryId";
    public static final String NOTE = "Note";
    public static final String SERVERLOGID = "ServerLogId";

    SQLiteDatabase sqldb;

    public Tbl_DreamLog(Context ctx)
    {
        // The cast requires the application context to be a DorsaRexApp; any other type throws
        // ClassCastException.
        sqldb = ((DorsaRexApp)ctx.getApplicationContext()).sqLiteDatabase;
    }

    /**
     * Returns null rather than an empty list when the table has no rows. Models built here never
     * get LogCategoryDisplayName.
     */
    public ArrayList<Model_DreamLog_DB> SelectAll()
    {
        ArrayList<Model_DreamLog_DB> lst = null;
        Model_DreamLog_DB model;
        Cursor csr;


        String quiry = "Select * from " + TableName ;
        KcsLog.i(TAG, quiry);
        csr = sqldb.rawQuery(quiry, null);
        if (csr != null && csr.moveToFirst()) {
            lst = new ArrayList<Model_DreamLog_DB>();
            do {
                model = GetModel(csr);

                lst.add(model);
            }
            while (csr.moveToNext());

        }
        if (csr != null)
            csr.close();
        return lst;
    }

    /**
     * Both arguments must be date-time strings that SQLite's strftime can parse. The result is
     * newest first, or null when nothing matches.
     */
    public ArrayList<Model_DreamLog_DB> SelectAllDreamLogForDateWiseAndCategoryWise(String pStartDateTime,String pEndDateTime)
    {
        ArrayList<Model_DreamLog_DB> lst = null;
        Model_DreamLog_DB model;
        Cursor csr;


        // Only the date part is compared, inclusive at both ends, so a start and end on the same
        // day match every dream that day whatever its time. The inner join drops any dream whose
        // LogCategoryTypeId has no row in LogCategoryType.
        String quiry = "select dLog.*,lType.LogCategoryDisplayName  from DreamLog  dLog ,LogCategoryType lType where  strftime('%Y-%m-%d',dLog.DreamDateTime) " +
                "between strftime('%Y-%m-%d',?)  and strftime('%Y-%m-%d',?) and dLog.LogCategoryTypeId=lType.LogCategoryTypeID order by dLog.DreamDateTime DESC" ;
        KcsLog.i(TAG, quiry);
        // Dates are bound as arguments; null keeps the literal "null" text as before
        csr = sqldb.rawQuery(quiry, new String[]{String.valueOf(pStartDateTime), String.valueOf(pEndDateTime)});
        // strftime gives NULL for text it cannot parse, such as "null", and BETWEEN against NULL
        // matches nothing, so a null argument yields no rows.
        if (csr != null && csr.moveToFirst()) {
            lst = new ArrayList<Model_DreamLog_DB>();
            do {
                model = GetModel(csr);
                // The display name comes from the joined column, not from DreamLog, so GetModel
                // alone cannot read it.
                model.LogCategoryDisplayName=csr.getString(csr.getColumnIndex("LogCategoryDisplayName"));

                lst.add(model);
            }
            while (csr.moveToNext());

        }
        if (csr != null)
            csr.close();
        return lst;
    }

    public void Insert(ArrayList<Model_DreamLog_DB> lst)
    {
        // All rows are committed in one transaction. A failed row makes insert return -1 rather
        // than throw, so the other rows are still kept.
        sqldb.beginTransaction();
        for (Model_DreamLog_DB pInfo:lst)
        {
            ContentValues vals = getContentValues(pInfo);
            sqldb.insert(TableName,null,vals);
        }
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();
    }

    public int Insert(Model_DreamLog_DB pInfo)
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
     * The cursor needs all seven DreamLog columns by name; extra joined columns are ignored here.
     */
    public Model_DreamLog_DB GetModel(Cursor csr)
    {
        Model_DreamLog_DB modDreamLog = new Model_DreamLog_DB();
        modDreamLog.ServerDreamId = csr.getInt(csr.getColumnIndex(SERVERDREAMID));
        modDreamLog.ServerLogId = csr.getInt(csr.getColumnIndex(SERVERLOGID));
        modDreamLog.DreamDateTime = csr.getString(csr.getColumnIndex(DREAMDATETIME));
        // Clarity is read as a float, so fractional values written through getContentValues come
        // back as they were stored.
        modDreamLog.DreamClearity = csr.getFloat(csr.getColumnIndex(DREAMCLEARITY));
        modDreamLog.LogCategoryTypeId = csr.getInt(csr.getColumnIndex(LOGCATEGORYTYPEID));
        modDreamLog.LogItemCategoryId = csr.getInt(csr.getColumnIndex(LOGITEMCATEGORYID));
        modDreamLog.Note = csr.getString(csr.getColumnIndex(NOTE));

        return modDreamLog;
    }

    /**
     * Keys match the column constants, so a row written from these values reads back into the same
     * model fields.
     */
    public ContentValues getContentValues(Model_DreamLog_DB pvals)
    {
        ContentValues vals = new ContentValues();

        vals.put(SERVERDREAMID,pvals.ServerDreamId);
        vals.put(DREAMDATETIME,pvals.DreamDateTime);
        vals.put(DREAMCLEARITY,pvals.DreamClearity);
        vals.put(LOGCATEGORYTYPEID,pvals.LogCategoryTypeId);
        vals.put(LOGITEMCATEGORYID,pvals.LogItemCategoryId);
        vals.put(NOTE, pvals.Note);
        vals.put(SERVERLOGID,pvals.ServerLogId);



        return vals;
    }
    public int deleteAll(){
        // A null where clause deletes every row; the return value is the number of rows removed.
        return sqldb.delete(TableName, null, null);
    }
    public int deleteDreamsByServerLogId(int pServerLogId){
        sqldb.beginTransaction();
        // The id is bound as a string argument. For example, 7 removes every dream whose
        // ServerLogId is 7 and returns how many were removed.
        int retval = sqldb.delete(TableName, SERVERLOGID + " = ?", new String[]{String.valueOf(pServerLogId)});
        sqldb.setTransactionSuccessful();
        sqldb.endTransaction();

        return retval;
    }

}
