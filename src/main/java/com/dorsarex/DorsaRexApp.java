/*
 * Prepares the app's shared state once, when the process starts. onCreate sets up crash reporting,
 * has DbHelper create the database, copies that file into the app's files area, and opens it. It
 * then loads five Roboto typefaces, builds one object per database table, and starts the web
 * service client and Stetho. Other code reaches the open database, the helper, the typefaces and
 * the table objects through public fields. The order matters: the database is created before it is
 * copied or opened, and the table objects are built after it is opened.
 */
package com.dorsarex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.stetho.Stetho;
import com.dorsarex.database.DbHelper;
import com.dorsarex.database.Tbl_DisruptorLog;
import com.dorsarex.database.Tbl_DreamLog;
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.database.Tbl_ExerciseItem;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FavoriteDetail;
import com.dorsarex.database.Tbl_FoodItem;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_GenericDB;
import com.dorsarex.database.Tbl_LifeItem;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.database.Tbl_SettingSensations;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.database.Tbl_SupplementLog;
import com.brariMex.WebServiceClient;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DorsaRexApp extends MultiDexApplication{

	/**
	 * The table objects below are created once in initializeDatabaseTable, each with the
	 * application context, and the rest of the app shares them through these public fields.
	 */
	public Tbl_MasterFavorite tbl_masterFavorite;
	public Tbl_MasterItem tbl_MasterItem;
	public Tbl_MasterLog tbl_MasterLog;                     
	public Tbl_FoodLog tbl_FoodLog;                         
	public Tbl_GenericDB tbl_genericDB;
	public Tbl_FavoriteDetail tbl_favoriteDetail;
	public Tbl_FoodItem tbl_FoodItem;
	public Tbl_ExerciseLog tbl_ExerciseLog;
	public Tbl_ExerciseItem tbl_ExerciseItem;
	public Tbl_LifeLog tbl_LifeLog;
	public Tbl_LifeItem tbl_LifeItem;
	public Tbl_PooLooLog tbl_PooLooLog;
	public Tbl_SleepLog tbl_sleepLog;
	public Tbl_DreamLog tbl_dreamLog;
	public Tbl_DisruptorLog tbl_disruptorLog;                     
	public Tbl_MoodLog tbl_MoodLog;
	public Tbl_DrinkLog tbl_DrinkLog;
	public Tbl_SensationsLog tbl_SensationsLog;
	public Tbl_SupplementLog tbl_SupplementLog;
	public Tbl_LogCategoryType tbl_logCategoryType;
	public Tbl_SettingFood tbl_settingFood;
	public Tbl_SettingDrink tbl_settingDrink;
	public Tbl_SettingExercise tbl_settingExercise;
	public Tbl_SettingLifeStyle tbl_settingLifeStyle;
	public Tbl_SettingLoo tbl_settingLoo;
	public Tbl_SettingPoo tbl_settingPoo;
	public Tbl_SettingMood tbl_settingMood;
	public Tbl_SettingSleep tbl_settingSleep;
	public Tbl_SettingSensations tbl_settingSensations;
	public Tbl_SettingSuppliments tbl_settingSuppliments;

	/**
	 * Holds the handle returned by DbHelper.openDataBase in onCreate; it is assigned even when the
	 * create or copy step before it threw.
	 */
	public SQLiteDatabase sqLiteDatabase;
	public DbHelper dbHelper;
	/**
	 * These typefaces are loaded once from assets in initializeTypeFace, so screens reuse them
	 * instead of reading the font files again.
	 */
	public Typeface mTypeFaceRobotoLight;
	public Typeface mTypeFaceRobotoMedium;
	public Typeface mTypeFaceRobotoRegular;
	public Typeface mTypeFaceRobotoThin;
	public Typeface mTypeFaceRobotoBold;

	private Context mContext;

	private DorsaRexApp dorsaRexApp;


	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs after super.attachBaseContext so the base context exists, and before onCreate so
		// classes held in secondary dex files can be loaded at startup.
		MultiDex.install(this);
	}

	/**
	 * Copies DorsaRex.sqlite from the app's database directory into a "files" subfolder under
	 * getFilesDir(). Because getFilesDir() already names the files directory, the copy lands at
	 * .../files/files/DorsaRex.sqlite. Throws IOException, including FileNotFoundException when
	 * the source database does not exist.
	 */
	public static void copyDataBase(Context context) throws IOException
	{
		
        Log.d("tag", "Copy Database called");
        
		// The input is opened before the try, so a missing source throws before any folder or
		// output file is created.
		InputStream myInput = new FileInputStream(context.getDatabasePath("DorsaRex.sqlite"));
		OutputStream myOutput = null;
		try {
		File files = new File(context.getFilesDir()+"/files/");
		
		// The result is ignored: mkdirs returns false when the folder already exists, and the copy
		// goes ahead either way.
		files.mkdirs();
		
		String outFileName = context.getFilesDir()+"/files/"+"DorsaRex.sqlite";                
		
		myOutput = new FileOutputStream(outFileName);
		
		// Copies in 1024-byte chunks until read returns -1 at end of file; a 2500-byte file is
		// written as 1024, 1024 and 452 bytes.
		byte[] buffer = new byte[1024];
		int length;
		
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		} finally {
			//Close the streams
			try {
				if (myOutput != null) {
					myOutput.close();
				}
			} finally {
				myInput.close();
			}
		}
		
		Log.d("tag", "Copy Database Done");
	}
	
	
	@Override
	public void onCreate(){
		super.onCreate();
		mContext = this.getApplicationContext();
		dorsaRexApp = this;
		 //initiate and setup The Fabric tool
		Fabric.with(this, new Crashlytics());
		dbHelper = new DbHelper(mContext);
		// createDataBase must run before the copy, since copyDataBase reads the file it prepares.
		// If either throws, the trace is printed and startup carries on.
		try {
			dbHelper.createDataBase();
			copyDataBase(this);

		} catch (IOException e) {
			e.printStackTrace();
		}

		//open or create local DB
		sqLiteDatabase = dbHelper.openDataBase();

		initializeTypeFace();
		initializeDatabaseTable();

		WebServiceClient.init(this);
		
		// Initialize Stetho with default settings
		Stetho.initializeWithDefaults(this);
	}

	/**
	 * used to initialize all the typeface required throughout the app
	 */
	private void initializeTypeFace() {
		// The font file paths inside assets come from string resources, not literals.
		mTypeFaceRobotoLight = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_light));
		mTypeFaceRobotoMedium = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_medium));
		mTypeFaceRobotoRegular = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_regular));
		mTypeFaceRobotoThin = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_thin));
		mTypeFaceRobotoBold = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_bold));
	}

	/**
	 * used to initialize all the table objects in the database
	 */
	private void initializeDatabaseTable(){
		// Every table object gets the application context, not an activity context, so keeping
		// them in this long-lived object does not keep any screen alive.
		tbl_MasterItem = new Tbl_MasterItem(mContext);
		tbl_MasterLog = new Tbl_MasterLog(mContext);
		tbl_FoodLog = new Tbl_FoodLog(mContext);
		tbl_FoodItem = new Tbl_FoodItem(mContext);
		tbl_ExerciseLog = new Tbl_ExerciseLog(mContext);
		tbl_ExerciseItem = new Tbl_ExerciseItem(mContext);
		tbl_LifeLog = new Tbl_LifeLog(mContext);
		tbl_LifeItem = new Tbl_LifeItem(mContext);
		tbl_PooLooLog = new Tbl_PooLooLog(mContext);
		tbl_MoodLog = new Tbl_MoodLog(mContext);
		tbl_DrinkLog = new Tbl_DrinkLog(mContext);
		tbl_SensationsLog = new Tbl_SensationsLog(mContext);
		tbl_SupplementLog = new Tbl_SupplementLog(mContext);
		
		tbl_settingSleep = new Tbl_SettingSleep(mContext);
		tbl_sleepLog = new Tbl_SleepLog(mContext);
		tbl_disruptorLog = new Tbl_DisruptorLog(mContext);
		tbl_dreamLog = new Tbl_DreamLog(mContext);
		tbl_logCategoryType = new Tbl_LogCategoryType(mContext);
		
		tbl_settingFood = new Tbl_SettingFood(mContext);
		tbl_settingDrink = new Tbl_SettingDrink(mContext);
		tbl_settingExercise = new Tbl_SettingExercise(mContext);
		tbl_settingLifeStyle = new Tbl_SettingLifeStyle(mContext);
		tbl_settingLoo = new Tbl_SettingLoo(mContext);
		tbl_settingPoo = new Tbl_SettingPoo(mContext);
		tbl_settingMood = new Tbl_SettingMood(mContext);
		tbl_settingSensations = new Tbl_SettingSensations(mContext);
		tbl_settingSuppliments = new Tbl_SettingSuppliments(mContext);

		tbl_masterFavorite = new Tbl_MasterFavorite(mContext);
		tbl_genericDB = new Tbl_GenericDB(mContext);
		tbl_favoriteDetail = new Tbl_FavoriteDetail(mContext);
	}
}
