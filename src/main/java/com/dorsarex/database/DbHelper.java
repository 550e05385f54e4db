package com.dorsarex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ships a prebuilt database from assets and opens it by a fixed path instead of through
 * getWritableDatabase.
 */
public class DbHelper extends SQLiteOpenHelper {

    public static String DB_NAME = "DorsaRex.sqlite";
    private static int DB_VERSION = 3;
    public static int NEW_RECORD = 3;
    public static int UPDATED = 2;
    public static int DELETED = 1;
    private static String PACKAGENAME = "com.dorsarex";
    /**
     * This must match where SQLiteOpenHelper creates DB_NAME, so the copy, the exists check and
     * the open all touch one file.
     */
    private static String DB_PATH = "/data/data/" + PACKAGENAME + "/databases/";
    private static final String TAG = "DbHelper";

    private SQLiteDatabase myDataBase;
    private final Context myContext;


    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     *
     * @param context
     */
    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public final void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        // Copies only when the file is absent, so existing data on the device is not overwritten
        // here.
        if (!dbExist) {
            // By calling this method and empty database will be created into
            // the default system path of your application so we are gonna be
            // able to overwrite that database with our database.
            this.getReadableDatabase().close();
            copyDataBase();
        }
    }

    /**
     * Always replaces the device database with the bundled copy, discarding local changes.
     */
    public final void RestoreDatabase() throws IOException {

        // By calling this method and empty database will be created into
        // the default system path of your application so we are gonna be
        // able to overwrite that database with our database.
        this.getReadableDatabase().close();
        copyDataBase();

    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        File file = new File(DB_PATH + DB_NAME);
        return file.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering bytestream.
     * */
    private void copyDataBase() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // A read of -1 at end of stream ends the copy.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public final SQLiteDatabase openDataBase() {

        // Open the database
        String myPath = DB_PATH + DB_NAME;

        // Any earlier handle is closed first. Callers still holding it must not keep using it.
        if (myDataBase != null && myDataBase.isOpen()) {
            myDataBase.close();
        }

        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // The upgrade runs on the opened file because the helper's own version check is bypassed.
        // The version is then stamped so the upgrade runs only once.
        if (myDataBase.getVersion() != DB_VERSION) {
            this.onUpgrade(myDataBase, myDataBase.getVersion(), DB_VERSION);
        }
        myDataBase.setVersion(DB_VERSION);
        return myDataBase;
    }

    public final synchronized void closeDatabase() {

        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    /**
     * Empty because the schema comes from the asset copy, not from code.
     */
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Case 1 falls through, so a version 1 file gets both steps and a version 2 file gets only
        // GenericDB. Other versions get nothing.
        switch (oldVersion) {
            case 1:
                //Code to upgrade to version 3

                db.execSQL("alter table SettingProfile add column IsAllowCommunityData BOOL default(0)");
                db.execSQL("alter table DrinkLog add column TYPE INTEGER default(2)");


            case 2:

                db.execSQL("CREATE  TABLE GenericDB (ID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , LogTypeId INTEGER, LogItemName TEXT," +
                        " LogCategoryTypeId INTEGER, LogCategoryDisplayName TEXT)");
                break;
            default:
                break;

        }
    }

}
