/*
 * Reads and writes the MasterItem table and builds the past-log queries that join it with the
 * food, drink, supplement, life, exercise and sensations log tables. Every query goes through the
 * SQLiteDatabase taken from DorsaRexApp in the constructor. Row mapping runs through GetModel for
 * full MasterItem rows. GetModel also resolves each row's category display name through the
 * category table that DorsaRexApp holds. The past-log queries are built by the get...Cursor
 * methods, and the Select... methods walk those cursors into ModelPastLogFood lists and then close
 * them. Writes go through getContentValues, which uses the same six column names that GetModel
 * reads back.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.ModelPastLogFood;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

/**
 * Table helper for MasterItem. Every method uses the one database held by DorsaRexApp and never
 * opens or closes it. Callers close the cursors that the get...Cursor methods return.
 */
public class Tbl_MasterItem {

	/**
	 * Column names of the MasterItem table; GetModel, getContentValues and the raw queries all
	 * depend on them matching the schema, and LogItemCategoryID is the key Insert uses to decide
	 * between insert and update.
	 */
	public static final String ITEMNAME="ItemName";
	public static final String LOGTYPEID="LogTypeId";
	public static final String SERVERITEMID="ServerItemId";
	public static final String LOGCATEGORYTYPEID="LogCategoryTypeId";
	public static final String LogItemCategoryID="LogItemCategoryID";
	public static final String ISINGREDIENT="IsIngredient";

	public static final String TableName = "MasterItem";
	public static String TAG = "Tbl_MasterItem";
	/**
	 * Kept so GetModel can reach the category table on DorsaRexApp for each mapped row.
	 */
	private Context context;
	SQLiteDatabase sqldb;

	public Tbl_MasterItem(Context _context) {
		context = _context;
		// The context's application object must be a DorsaRexApp, or this cast throws
		// ClassCastException.
		sqldb = ((DorsaRexApp) _context.getApplicationContext()).sqLiteDatabase;
	}

	/**
	 * Returns all rows of the MasterItem table, or null when it is empty.
	 */
	public ArrayList<Model_MasterItem_DB> SelectAll() {
		final String query = "Select * from " + TableName;
		KcsLog.i(TAG, query);
		Cursor cursor = sqldb.rawQuery(query, null);

		// An empty table yields null rather than an empty list, so callers must null-check the
		// result.
		if (cursor != null && cursor.moveToFirst()) {
			ArrayList<Model_MasterItem_DB> modelObjectList = new ArrayList<Model_MasterItem_DB>();
			do {

				modelObjectList.add(GetModel(cursor));
			} while (cursor.moveToNext());
			cursor.close();
			return modelObjectList;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Insert method creates SQLiteDatabase object and execute Insertion query
	 * to insert object into MasterItem table.
	 * 
	 * @param modelObject
	 */
	public void Insert(Model_MasterItem_DB modelObject) {
		// The existence check and the write share one transaction, so the chosen insert or update
		// runs against the state the check saw.
		sqldb.beginTransaction();
		ContentValues values = getContentValues(modelObject);

		// Inserting Row
		if (!CM.isRecordExist(sqldb, TableName, Tbl_MasterItem.LogItemCategoryID, "" + modelObject.LogItemCategoryId)) {
			// Rows are keyed by LogItemCategoryId, not ServerItemId: a model whose
			// LogItemCategoryId is not yet present is added as a new row.
			sqldb.insert(TableName, null, values);
		} else {
			// Otherwise every row with that LogItemCategoryId is overwritten with all six values,
			// for example a second item arriving with LogItemCategoryId 7 replaces the stored row
			// for 7.
			sqldb.update(TableName, values, Tbl_MasterItem.LogItemCategoryID + "=" + modelObject.LogItemCategoryId, null);
		}
		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
	}


	/**
	 * Maps the row the cursor is positioned on; the cursor must carry all six MasterItem columns,
	 * so use it on "Select *" rows and not on the narrower past-log projections.
	 */
	public Model_MasterItem_DB GetModel(Cursor cursor) {
		
		Model_MasterItem_DB modelObject = new Model_MasterItem_DB();
		
		modelObject.ServerItemId = cursor.getInt(cursor.getColumnIndex(SERVERITEMID));
		modelObject.ItemName = cursor.getString(cursor.getColumnIndex(ITEMNAME));
		modelObject.LogTypeId = cursor.getInt(cursor.getColumnIndex(LOGTYPEID));
		modelObject.LogCategoryTypeId = cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID));
		modelObject.LogItemCategoryId = cursor.getInt(cursor.getColumnIndex(LogItemCategoryID));
		// The display name is looked up once for every mapped row, through the category table held
		// by DorsaRexApp.
		modelObject.LogCategoryDisplayname=((DorsaRexApp)context.getApplicationContext()).tbl_logCategoryType.getCategoryNameByCategoryId(cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID)));
		// IsIngredient is stored as 1 or 0, so any positive value reads back as true.
		modelObject.IsIngredient = cursor.getInt(cursor.getColumnIndex(ISINGREDIENT))>0;
		return modelObject;
		
	}

	/**
	 * Builds the column map used by Insert; the category display name is not stored and is
	 * recomputed by GetModel on every read.
	 */
	public ContentValues getContentValues(Model_MasterItem_DB modelObject) {
		ContentValues values = new ContentValues();
		values.put(SERVERITEMID, modelObject.ServerItemId);
		values.put(ITEMNAME, modelObject.ItemName);
		values.put(LOGTYPEID, modelObject.LogTypeId);
		values.put(LOGCATEGORYTYPEID, modelObject.LogCategoryTypeId);
		values.put(LogItemCategoryID, modelObject.LogItemCategoryId);
		// The Boolean is written to SQLite as 1 or 0, which GetModel turns back into a boolean
		// with the > 0 test.
		values.put(ISINGREDIENT, modelObject.IsIngredient);
		return values;
	}

	/**
	 * Delete all logs from database.
	 * 
	 */
	public int deleteAll() {
		// A null where clause removes every row; the returned count is how many rows were deleted,
		// 0 for an empty table.
		return sqldb.delete(TableName, null, null);
	}

	/**
	 * Returns the ServerItemId of the first row matching the log type and name, or 0 when nothing
	 * matches, so 0 doubles as the not-found value.
	 */
	public int SelectServerItemIdLogTypeAndItemNameWise(int LogTypeId, String ItemName) {

		ItemName = ItemName.replaceAll("'", "\\'");
		int id = 0;
		KcsLog.i(TAG, "itemName" + ItemName);
		// LogTypeId is spliced in as an integer, while the name is bound through the ? parameter;
		// COLLATE NOCASE makes "Apple" match "apple" (SQLite folds ASCII letters only).
		String query = "Select * from " + TableName + " Where " + Tbl_MasterItem.LOGTYPEID + " =" + LogTypeId + " AND " + Tbl_MasterItem.ITEMNAME + " = ? COLLATE NOCASE";

		KcsLog.i(TAG, query);
		Cursor cursor = sqldb.rawQuery(query, new String[] { ItemName });

		// Only the first matching row is used even if the name occurs more than once for that log
		// type.
		if (cursor != null && cursor.moveToFirst()) {
			Model_MasterItem_DB modelObject = GetModel(cursor);
			id = modelObject.ServerItemId;
		}
		if (cursor != null) {
			cursor.close();
		}
		return id;

	}
	/**
	 * Same match rules as SelectServerItemIdLogTypeAndItemNameWise, but returns the whole mapped
	 * row, or null when there is no match.
	 */
	public Model_MasterItem_DB selectItemByItemName(int LogTypeId, String ItemName) {

		ItemName = ItemName.replaceAll("'", "\\'");
		KcsLog.i(TAG, "itemName" + ItemName);
		String query = "Select * from " + TableName + " Where " + Tbl_MasterItem.LOGTYPEID + " =" + LogTypeId + " AND " + Tbl_MasterItem.ITEMNAME + " = ? COLLATE NOCASE";

		KcsLog.i(TAG, query);
		Cursor cursor = sqldb.rawQuery(query, new String[] { ItemName });

		if (cursor != null && cursor.moveToFirst()) {
			Model_MasterItem_DB modelObject = GetModel(cursor);
			cursor.close();
			return modelObject;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;

	}
	/**
	 * Returns every row matching the log type and name; unlike the single-row lookups it returns
	 * an empty list, not null, when nothing matches.
	 */
	public ArrayList<Model_MasterItem_DB> selectItemByItemNameArray(int LogTypeId, String ItemName) {
		ArrayList<Model_MasterItem_DB> arrayList=new ArrayList<Model_MasterItem_DB>();
		ItemName = ItemName.replaceAll("'", "\\'");
		KcsLog.i(TAG, "itemName" + ItemName);
		String query = "Select * from " + TableName + " Where " + Tbl_MasterItem.LOGTYPEID + " =" + LogTypeId + " AND " + Tbl_MasterItem.ITEMNAME + " = ? COLLATE NOCASE";

		KcsLog.i(TAG, query);
		Cursor cursor = sqldb.rawQuery(query, new String[] { ItemName });

		if (cursor != null && cursor.moveToFirst()) {

			do {

				arrayList.add(GetModel(cursor));
			} while (cursor.moveToNext());
			cursor.close();

			return arrayList;
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrayList;

	}

	/**
	 * Returns the first row with this log type and server id, or null when none exists.
	 */
	public Model_MasterItem_DB selectItemByServerItemId(int LogTypeId, int ServerItemId) {
		// The integer id is written into the SQL inside quotes; both values come from ints, so no
		// caller text reaches the query.
		String query = "Select * from " + TableName + " Where " + Tbl_MasterItem.LOGTYPEID + " =" + LogTypeId + " AND " + Tbl_MasterItem.SERVERITEMID + " = '"
				+ ServerItemId + "' COLLATE NOCASE";
		KcsLog.i(TAG, query);

		Cursor cursor = sqldb.rawQuery(query, null);

		if (cursor != null && cursor.moveToFirst()) {
			Model_MasterItem_DB modelObject = GetModel(cursor);
			cursor.close();
			return modelObject;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;

	}

	/**
	 * Returns all rows with this log type and server id, or an empty list when none exists.
	 */
	public ArrayList<Model_MasterItem_DB> selectItemByServerItemIdArray(int LogTypeId, int ServerItemId) {
		ArrayList<Model_MasterItem_DB> arrayList=new ArrayList<Model_MasterItem_DB>();
		String query = "Select * from " + TableName + " Where " + Tbl_MasterItem.LOGTYPEID + " =" + LogTypeId + " AND " + Tbl_MasterItem.SERVERITEMID + " = '"
				+ ServerItemId + "' COLLATE NOCASE";
		KcsLog.i(TAG, query);

		Cursor cursor = sqldb.rawQuery(query, null);

		if (cursor != null && cursor.moveToFirst()) {
			do {

				arrayList.add(GetModel(cursor));
			} while (cursor.moveToNext());
			cursor.close();

			return arrayList;
		}
		if (cursor != null) {
			cursor.close();
		}
		return arrayList;

	}

	/**
	 * Log types: 1 food, 2 drink, 3 supplement, 5 life, 6 exercise, 9 sensations.
	 * Returns null for any other log type.
	 */
	public Cursor getPastLogCursorUsingLogType(int logType,int Type,int isIngredient) {

		// Each branch below replaces this empty string with a full query, and an unmatched log
		// type returns before rawQuery is reached.
		String query="";

		if (logType==CV.LOG_TYPE_FOOD) {

			// Food rows come from joining each item to its FoodItem, MasterLog and FoodLog
			// entries; grouping by flog.type and item gives one row per item per food log type,
			// and flog.type supplies the Type column SelectPastLog reads.
			query="Select mitem.ServerItemId,mitem.itemName,mitem.LogCategoryTypeId,ltype.LogCategoryDisplayName,flog.type from " +
					"MasterItem mitem," +
					"MasterLog mlog ," +
					"LogCategoryType ltype," +
					"FoodLog flog," +
					"FoodItem fitem where mitem.ServerItemId=fitem.ServerItemId and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId and mitem.isIngredient="+isIngredient+" and fitem.ServerLogId=mlog.ServerLogId and flog.FoodLogId=fitem.FoodLogId group by flog.type ,mitem.ServerITemId order by lower(ItemName)";
		
		} else if(logType==CV.LOG_TYPE_DRINK){
			// Drink rows are limited to items that appear in DrinkLog and grouped per item, with
			// all joined category names merged into one string, for example "Hot" and "Tea" become
			// "Hot, Tea".
			query="Select mitem.ServerItemId,mitem.ItemName," +
					"group_concat(ltype.LogCategoryDisplayName,', ') as LogCategoryDisplayName,mitem.LogCategoryTypeId from MasterItem mitem" +
					",LogCategoryType ltype where ServerItemId IN (select distinct(ServerItemId) from DrinkLog)" +
					" and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId" +
					" and mitem.isIngredient="+isIngredient+" group by mItem.ServerItemId order by lower(ItemName)";
		} else if(logType==CV.LOG_TYPE_LIFE){
			query="Select m.ServerItemId,m.ItemName,ltype.LogCategoryDisplayName,m.LogCategoryTypeId from Masteritem m " +
					",LogCategoryType ltype where m.ServerItemId IN(Select distinct(ServerItemId)from LifeItem) and m.isIngredient="+isIngredient+
					" and ltype.LogCategoryTypeId=m.LogCategoryTypeId and ltype.LogSubCategoryId="+ Type+" order by lower(ItemName)";

			// In this life query, LifeLog.Type is fixed at 1 and the Type argument is matched
			// against LogCategoryTypeId.
			query="SELECT mi.*, lc.LogCategoryDisplayName,lt.DorsaRexTypeName,lt.LogTypeId  " +
					"FROM MasterItem mi" +
					" INNER JOIN LifeItem lt ON (mi.ServerItemId = lt.ServerItemId)" +
					" INNER JOIN LogType lt ON (lt.LogTypeId  = mi.LogTypeId)" +
					" INNER JOIN LogCategoryType lc ON (lc.LogCategoryTypeId  = mi.LogCategoryTypeId ) " +
					"INNER JOIN LifeLog ll ON (ll.ServerLogId  = lt.ServerLogId)  where ll.Type = 1 and lc.LogCategoryTypeId = "+Type+"  GROUP By mi.ServerItemId";
		} else if(logType==CV.LOG_TYPE_SUPPLEMENTS){
			// Supplement rows are the non-grouped items that appear in SupplementLog, ordered by
			// lower-cased name.
			query="Select mitem.ServerItemId,mitem.ItemName,ltype.LogCategoryDisplayName,mitem.LogCategoryTypeId from MasterItem mitem" +
					",LogCategoryType ltype " +
					"where ServerItemId IN(Select distinct(ServerItemId) from SupplementLog) and mitem.isIngredient="+isIngredient+" and ltype.LogCategoryTypeId=mitem.LogCategoryTypeId  order by lower(ItemName)";
		}  else if(logType==CV.LOG_TYPE_EXERCISE){
			// For exercise the Type argument filters LogCategoryType.LogSubCategoryId, not a log's
			// Type column.
			query="Select m.ServerItemId,m.ItemName,ltype.LogCategoryDisplayName,m.LogCategoryTypeId from Masteritem m " +
					",LogCategoryType ltype where m.ServerItemId IN(Select distinct(ServerItemId)from ExerciseItem) and m.isIngredient="+isIngredient+
					" and ltype.LogCategoryTypeId=m.LogCategoryTypeId and ltype.LogSubCategoryId="+Type+"  order by lower(ItemName)";
		} else if(logType==CV.LOG_TYPE_SENSATIONS){
			// Sensation rows carry the log's Type and ComfortDiscomfortLevel and are grouped so
			// each item appears once per sensation type.
			query="Select mitem.ServerItemId,mitem.ItemName,slog.Type,slog.ComfortDiscomfortLevel,mitem.LogCategoryTypeId from MasterItem mitem," +
					"SensationsLog slog," +
					"MasterLog mlog " +
					"where mitem.ServerItemId=slog.ServerItemId and slog.ServerLogId=mlog.ServerLogId and mitem.isIngredient="+isIngredient+" and " +
					"slog.Type="+Type+" group by mitem.ServerItemId,slog.Type order by lower(ItemName)";
		} else {
			return null;
		}
		
		KcsLog.i(TAG, query);
		
		// The caller owns the returned cursor and must close it.
		return sqldb.rawQuery(query, null);
	}
	/**
	 * Life and exercise query for a single category: Type filters LifeLog.Type or
	 * ExerciseLog.Type, categoryId filters LogCategoryTypeId, and isIngredient is not used in
	 * either query.
	 */
	public Cursor getPastLogCursorUsingLogTypeLifeExercise(int logType,int Type,int isIngredient,int categoryId) {

		String query=null;

		 if(logType==CV.LOG_TYPE_LIFE){


			query="SELECT mi.*, lc.LogCategoryDisplayName,lt.DorsaRexTypeName,lt.LogTypeId  " +
					"FROM MasterItem mi" +
					" INNER JOIN LifeItem lt ON (mi.ServerItemId = lt.ServerItemId)" +
					" INNER JOIN LogType lt ON (lt.LogTypeId  = mi.LogTypeId)" +
					" INNER JOIN LogCategoryType lc ON (lc.LogCategoryTypeId  = mi.LogCategoryTypeId ) " +
					"INNER JOIN LifeLog ll ON (ll.ServerLogId  = lt.ServerLogId)  where ll.Type = "+Type+" and lc.LogCategoryTypeId = "+categoryId+"  GROUP By mi.ServerItemId";

		}   else if(logType==CV.LOG_TYPE_EXERCISE){
			query="SELECT mi.*, lc.LogCategoryDisplayName,lt.DorsaRexTypeName,lt.LogTypeId FROM MasterItem mi " +
					"INNER JOIN ExerciseItem et ON (mi.ServerItemId = et.ServerItemId) " +
					"INNER JOIN LogType lt ON (lt.LogTypeId = mi.LogTypeId) " +
					"INNER JOIN LogCategoryType lc ON (lc.LogCategoryTypeId = mi.LogCategoryTypeId) " +
					"INNER JOIN ExerciseLog el ON (el.ServerLogId = et.ServerLogId) where el.Type = "+Type+" and lc.LogCategoryTypeId = "+categoryId+" GROUP By mi.ServerItemId";
		}


		KcsLog.i(TAG, query);

		return sqldb.rawQuery(query, null);
	}

	/**
	 * Causality variant of getPastLogCursorUsingLogType: for life and exercise the categoryId
	 * argument filters the log's Type column, and the drink query keeps one row per joined
	 * category instead of merging names.
	 */
	public Cursor getCausalityPastLogCursorUsingLogType(int logType,int isIngredient,int categoryId) {

		String query="";

		if (logType==CV.LOG_TYPE_FOOD) {

			query="Select mitem.ServerItemId,mitem.itemName,mitem.LogCategoryTypeId,ltype.LogCategoryDisplayName,flog.type from " +
					"MasterItem mitem," +
					"MasterLog mlog ," +
					"LogCategoryType ltype," +
					"FoodLog flog," +
					"FoodItem fitem where mitem.ServerItemId=fitem.ServerItemId and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId and mitem.isIngredient="+isIngredient+" and fitem.ServerLogId=mlog.ServerLogId and flog.FoodLogId=fitem.FoodLogId group by flog.type ,mitem.ServerITemId order by lower(ItemName)";

		} else if(logType==CV.LOG_TYPE_DRINK){
			query="Select mitem.ServerItemId,mitem.ItemName," +
					"ltype.LogCategoryDisplayName,mitem.LogCategoryTypeId from MasterItem mitem" +
					",LogCategoryType ltype where ServerItemId IN (select distinct(ServerItemId) from DrinkLog)" +
					" and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId" +
					" and mitem.isIngredient="+isIngredient+" order by lower(ItemName)";
		} else if(logType==CV.LOG_TYPE_LIFE){
			// Life rows also carry ServerLogId and LogDateTime from the joined logs, with one row
			// kept per item by the group clause.
			query="Select llog.ServerLogId" +
					",mitem.ServerItemId" +
					",mitem.ItemName" +
					",mitem.LogCategoryTypeId" +
					",ltype.LogCategoryDisplayName" +
					",mlog.LogDateTime" +
					" from LifeLog llog" +
					",LifeItem litem" +
					",MasterItem mitem" +
					",MasterLog mlog" +
					",LogCategoryType ltype" +
					" where llog.ServerLogId=litem.ServerLogId" +
					" and mitem.ServerItemId=litem.ServerItemId" +
					" and llog.ServerLogId=mlog.ServerLogId" +
					" and llog.Type="+categoryId+"" +
					" and mitem.IsIngredient="+isIngredient+"" +
					" and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId" +
					" group by litem.ServerItemId" +
					" order by lower(mitem.Itemname)";
		} else if(logType==CV.LOG_TYPE_SUPPLEMENTS){
			query="Select mitem.ServerItemId,mitem.ItemName,ltype.LogCategoryDisplayName,mitem.LogCategoryTypeId from MasterItem mitem" +
					",LogCategoryType ltype " +
					"where ServerItemId IN(Select distinct(ServerItemId) from SupplementLog) and mitem.isIngredient="+isIngredient+" and ltype.LogCategoryTypeId=mitem.LogCategoryTypeId  order by lower(ItemName)";
		}  else if(logType==CV.LOG_TYPE_EXERCISE){
			// Mirrors the life query with ExerciseLog and ExerciseItem; "==" is SQLite's equality
			// operator, the same as "=".
			query="Select llog.ServerLogId" +
					",mitem.ServerItemId" +
					",mitem.ItemName" +
					",mitem.LogCategoryTypeId" +
					",ltype.LogCategoryDisplayName" +
					",mlog.LogDateTime" +
					" from ExerciseLog llog" +
					",ExerciseItem litem" +
					",MasterItem mitem" +
					",MasterLog mlog" +
					",LogCategoryType ltype" +
					" where llog.ServerLogId=litem.ServerLogId" +
					" and mitem.ServerItemId=litem.ServerItemId" +
					" and llog.ServerLogId=mlog.ServerLogId" +
					" and llog.Type=="+categoryId+"" +
					" and mitem.IsIngredient="+isIngredient+"" +
					" and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId" +
					" group by litem.ServerItemId" +
					" order by lower(mitem.Itemname)";
		} else if(logType==CV.LOG_TYPE_SENSATIONS){
			// This branch filters on IsIngredient=0 directly and does not use the isIngredient
			// argument.
			query="Select mitem.ServerItemId,mitem.ItemName,slog.Type,mitem.LogCategoryTypeId,slog.ComfortDiscomfortLevel from MasterItem mitem," +
					"SensationsLog slog," +
					"MasterLog mlog " +
					"where mitem.ServerItemId=slog.ServerItemId and slog.ServerLogId=mlog.ServerLogId and mitem.isIngredient=0 " +
					"group by mitem.ServerItemId,slog.Type order by lower(ItemName)";
		} else {
			return null;
		}

		KcsLog.i(TAG, query);

		return sqldb.rawQuery(query, null);
	}
	/**
	 * Same filters as getPastLogCursorUsingLogType but projects only item names, for autocomplete
	 * lists.
	 */
	public Cursor getAutocompletePastLogCursorUsingLogType(int logType,int Type,int isIngredient) {

		String query="";

		if (logType==CV.LOG_TYPE_FOOD) {

			// DISTINCT collapses the per-type groups to one row per name, so an item logged under
			// two food types appears once.
			query="Select DISTINCT mitem.itemName from " +
					"MasterItem mitem," +
					"MasterLog mlog ," +
					"LogCategoryType ltype," +
					"FoodLog flog," +
					"FoodItem fitem where mitem.ServerItemId=fitem.ServerItemId and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId and mitem.isIngredient="+isIngredient+" and fitem.ServerLogId=mlog.ServerLogId and flog.FoodLogId=fitem.FoodLogId group by flog.type ,mitem.ServerITemId order by lower(ItemName)";

		} else if(logType==CV.LOG_TYPE_DRINK){
			query="Select DISTINCT mitem.ItemName " +
					"from MasterItem mitem" +
					",LogCategoryType ltype where ServerItemId IN (select distinct(ServerItemId) from DrinkLog)" +
					" and mitem.LogCategoryTypeId=ltype.LogCategoryTypeId" +
					" and mitem.isIngredient="+isIngredient+" order by lower(ItemName)";
		} else if(logType==CV.LOG_TYPE_LIFE){
		query="Select DISTINCT m.ItemName from Masteritem m " +
					",LogCategoryType ltype where m.ServerItemId IN(Select distinct(ServerItemId)from LifeItem) and m.isIngredient="+isIngredient+
					" and ltype.LogCategoryTypeId=m.LogCategoryTypeId and ltype.LogSubCategoryId="+Type+" order by lower(ItemName)";
		} else if(logType==CV.LOG_TYPE_SUPPLEMENTS){
			query="Select DISTINCT mitem.ItemName from MasterItem mitem" +
					",LogCategoryType ltype " +
					"where ServerItemId IN(Select distinct(ServerItemId) from SupplementLog) and mitem.isIngredient="+isIngredient+" and ltype.LogCategoryTypeId=mitem.LogCategoryTypeId  order by lower(ItemName)";
		}  else if(logType==CV.LOG_TYPE_EXERCISE){
			query="Select DISTINCT m.ItemName from Masteritem m " +
					",LogCategoryType ltype where m.ServerItemId IN(Select distinct(ServerItemId)from ExerciseItem) and m.isIngredient="+isIngredient+
					" and ltype.LogCategoryTypeId=m.LogCategoryTypeId and ltype.LogSubCategoryId="+Type+"  order by lower(ItemName)";
		} else if(logType==CV.LOG_TYPE_SENSATIONS){
			query="Select DISTINCT mitem.ItemName from MasterItem mitem," +
					"SensationsLog slog," +
					"MasterLog mlog " +
					"where mitem.ServerItemId=slog.ServerItemId and slog.ServerLogId=mlog.ServerLogId and slog.Type="+Type+" and mitem.isIngredient="+isIngredient+" group by mitem.ServerItemId,slog.Type order by lower(ItemName)";
		} else {
			return null;
		}

		KcsLog.i(TAG, query);

		return sqldb.rawQuery(query, null);
	}

	/**
	 * Turns the causality cursor into models, or returns null when the query is unknown or matches
	 * no rows.
	 */
	public ArrayList<ModelPastLogFood> SelectCausalityPastLog(int logType,int isIngredient,int categoryId) {
		final ArrayList<ModelPastLogFood> Item = new ArrayList<ModelPastLogFood>();
		Cursor cursor = getCausalityPastLogCursorUsingLogType(logType,isIngredient,categoryId);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				ModelPastLogFood  pastLogFood=new ModelPastLogFood();
				pastLogFood.setServerItemId(cursor.getInt(cursor.getColumnIndex(SERVERITEMID)));
				pastLogFood.setItemName(cursor.getString(cursor.getColumnIndex(ITEMNAME)));
				pastLogFood.setLogCategoryTypeId(cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID)));
				// The column lookup ignores case, so "Type" finds the food query's flog.type
				// column; only food and sensations carry a Type value.
				switch (logType){
					case CV.LOG_TYPE_FOOD: // food
						pastLogFood.setType(cursor.getInt(cursor.getColumnIndex("Type"))+"");
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_DRINK: // drink
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_LIFE: // life
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_SUPPLEMENTS: // supplement
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_EXERCISE: // exercise
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_SENSATIONS: // sensations
						pastLogFood.setType(cursor.getInt(cursor.getColumnIndex("Type"))+"");
						// The level is read with getInt here, whereas SelectPastLog parses it as a
						// float.
						pastLogFood.setComfortDiscomfortLevel(cursor.getInt(cursor.getColumnIndex("ComfortDiscomfortLevel")));
						break;
					default:
						break;
				}

				Item.add(pastLogFood);
			} while (cursor.moveToNext());
			cursor.close();


			return Item;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Same mapping as SelectCausalityPastLog over getPastLogCursorUsingLogType; the finally block
	 * closes the cursor on every exit, including the null return and any exception thrown while
	 * mapping.
	 */
	public ArrayList<ModelPastLogFood> SelectPastLog(int logType,int Type,int isIngredient) {
		final ArrayList<ModelPastLogFood> Item = new ArrayList<ModelPastLogFood>();
		Cursor cursor = getPastLogCursorUsingLogType(logType,Type,isIngredient);
		try {

		if (cursor != null && cursor.moveToFirst()) {
			do {
				ModelPastLogFood  pastLogFood=new ModelPastLogFood();
				pastLogFood.setServerItemId(cursor.getInt(cursor.getColumnIndex(SERVERITEMID)));
				pastLogFood.setItemName(cursor.getString(cursor.getColumnIndex(ITEMNAME)));
				pastLogFood.setLogCategoryTypeId(cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID)));
				switch (logType){
					case CV.LOG_TYPE_FOOD: // food
						pastLogFood.setType(cursor.getInt(cursor.getColumnIndex("Type"))+"");
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_DRINK: // drink
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_LIFE: // life
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_SUPPLEMENTS: // supplement
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_EXERCISE: // exercise
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
					case CV.LOG_TYPE_SENSATIONS: // sensations
						pastLogFood.setType(cursor.getInt(cursor.getColumnIndex("Type"))+"");
						// The level is read as a string and parsed, so a null or non-numeric value
						// throws NumberFormatException, and the cursor is still closed by the
						// finally block.
						pastLogFood.setComfortDiscomfortLevel(Float.parseFloat(cursor.getString(cursor.getColumnIndex("ComfortDiscomfortLevel"))));
						KcsLog.i("tag","ItemName"+pastLogFood.getItemName()+"    Comforte value"+pastLogFood.getComfortDiscomfortLevel());
						break;
					default:
						break;
				}

				Item.add(pastLogFood);
			} while (cursor.moveToNext());


			return Item;
		}
		// Reached when there is no cursor or no rows; null, not an empty list.
		return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Builds life or exercise rows for one category; categoryName must be non-null because each
	 * row's display name is compared against it.
	 */
	public ArrayList<ModelPastLogFood> SelectPastLogForSingleActivity(int logType,int Type,int isIngredient,String categoryName,int categoryId) {
		final ArrayList<ModelPastLogFood> Item = new ArrayList<ModelPastLogFood>();
		Cursor cursor = getPastLogCursorUsingLogTypeLifeExercise(logType,Type,isIngredient,categoryId);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				ModelPastLogFood  pastLogFood=new ModelPastLogFood();
				pastLogFood.setServerItemId(cursor.getInt(cursor.getColumnIndex(SERVERITEMID)));
				pastLogFood.setItemName(cursor.getString(cursor.getColumnIndex(ITEMNAME)));
				pastLogFood.setLogCategoryTypeId(cursor.getInt(cursor.getColumnIndex(LOGCATEGORYTYPEID)));
				switch (logType){

					case CV.LOG_TYPE_LIFE: // life
						pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
						break;
				case CV.LOG_TYPE_EXERCISE: // exercise
					pastLogFood.setLogCategoryDisplayName(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")));
					break;

				}
				if (logType==CV.LOG_TYPE_LIFE||logType==CV.LOG_TYPE_EXERCISE){
					// Only rows whose display name equals categoryName, ignoring case, are kept,
					// so a category with no matching name yields an empty list rather than null.
					if (categoryName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("LogCategoryDisplayName")))) {
						Item.add(pastLogFood);
					}
				} else {
					Item.add(pastLogFood);
				}
			} while (cursor.moveToNext());
			cursor.close();


			return Item;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Execute getAutocompletePastLogCursorUsingLogType to fetch Cursor and fetch ArrayList
	 *
	 * @param logType
	 * @return
	 */
	public ArrayList<String> SelectAutocompletePastLog(int logType,int Type,int isIngredient) {
		// Collects the ItemName column of each row; returns null when the query is unknown or
		// empty.
		final ArrayList<String> Item = new ArrayList<String>();
		Cursor cursor = getAutocompletePastLogCursorUsingLogType(logType,Type,isIngredient);

		if (cursor != null && cursor.moveToFirst()) {
			do {
              Item.add(cursor.getString(cursor.getColumnIndex(ITEMNAME)));
			} while (cursor.moveToNext());
			cursor.close();


			return Item;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Select food item detail and type from foodlog
	 * @return
	 */
	public ArrayList<ModelPastLogFood> SelectPastFoodLog() {
		// Lists every food log entry for non-ingredient items without grouping, so an item logged
		// three times appears three times.
		String SelectQuery="SELECT mitem.ItemName,flog.Type,mitem.ServerItemId FROM MasterItem mitem,FoodItem fitem,MasterLog mlog,FoodLog flog where mitem.ServerItemId=fitem.ServerItemId and mitem.isIngredient=0 and fitem.ServerLogId=flog.ServerLogId and fitem.ServerLogId=mlog.ServerLogId";
		KcsLog.i(TAG,SelectQuery);
		Cursor cursor = sqldb.rawQuery(SelectQuery, null);
			
		if (cursor != null && cursor.moveToFirst()) {
			ArrayList<ModelPastLogFood> modelObjectList = new ArrayList<ModelPastLogFood>();
			do {
				ModelPastLogFood  pastLogFood=new ModelPastLogFood();
				pastLogFood.setServerItemId(cursor.getInt(cursor.getColumnIndex(SERVERITEMID)));
				pastLogFood.setItemName(cursor.getString(cursor.getColumnIndex(ITEMNAME)));
				pastLogFood.setType(cursor.getInt(cursor.getColumnIndex("Type"))+"");
				
				modelObjectList.add(pastLogFood);
			} while (cursor.moveToNext());
			cursor.close();
			return modelObjectList;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}



	public String getServerLogIDWiseITemNAme(int serverlogId) {
		String itemNames="";
		
		// Merges the distinct item names of one food log into a comma-separated string, for
		// example "Egg" and "Toast" give "Egg,Toast".
		String query="Select Group_Concat(distinct(mi.ItemName)) as ItemName" +
				" from FoodItem fi " +
				"LEFT JOIN MasterItem mi ON (fi.ServerItemId = mi.ServerItemId) " +
				" LEFT JOIN LogCategoryType lcy ON (lcy.LogCategoryTypeId = mi.LogCategoryTypeId)" +
				" where fi.ServerLogId ="+serverlogId+" Order By fi.FoodItemId";
		KcsLog.i(TAG,query);
		Cursor cursor = sqldb.rawQuery(query, null);
		
		if (cursor != null && cursor.moveToFirst()) {
			// An aggregate query always returns one row, so a log with no food items gives a null
			// string here, not the empty default.
			itemNames=cursor.getString(cursor.getColumnIndex(ITEMNAME));
			cursor.close();

		}
		return itemNames;
	}
	/**
	 * itemIds is spliced into IN(...) as written, so it must be a comma-separated list of ids such
	 * as "4,9,12"; returns null when no ids match.
	 */
	public ArrayList<Model_MasterItem_DB> getItemsAsFavItemIdsWise(int logType,String itemIds) {
		String query="";
		if (logType==CV.LOG_TYPE_SENSATIONS){
			query=" Select mitem.ServerItemId,mitem.ItemName,mitem.LogTypeId," +
					"mitem.LogCategoryTypeId From MasterItem mitem where ServerItemId In("+itemIds+") and mitem.LogTypeId="+logType;
		} else{

			 // Rows are made unique on ServerItemId, ItemName and LogTypeId together, which are
			 // the only columns read below.
			 query="Select distinct(mitem.ServerItemId),mitem.ItemName,mitem.LogTypeId  From MasterItem mitem,LogCategoryType ltype  where ServerItemId In("+itemIds+") and mitem.LogTypeId="+logType;

		}
		KcsLog.i(TAG,query);
		
		Cursor cursor = sqldb.rawQuery(query, null);

		
		if (cursor != null && cursor.moveToFirst()) {
			ArrayList<Model_MasterItem_DB> modelObjectList = new ArrayList<Model_MasterItem_DB>();
			do {
				Model_MasterItem_DB masterItemDb=new Model_MasterItem_DB();
				masterItemDb.ServerItemId=(cursor.getInt(cursor.getColumnIndex(SERVERITEMID)));
				masterItemDb.ItemName=(cursor.getString(cursor.getColumnIndex(ITEMNAME)));
				masterItemDb.LogTypeId=(cursor.getInt(cursor.getColumnIndex(LOGTYPEID)));

				modelObjectList.add(masterItemDb);
			} while (cursor.moveToNext());
			cursor.close();
			return modelObjectList;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Removes every row with this server id inside a transaction and returns the number of rows
	 * deleted, 0 when none matched.
	 */
	public int deleteItemsByServerItemId(int serverItemId){
		
		sqldb.beginTransaction();

		int count=sqldb.delete(TableName, Tbl_MasterItem.SERVERITEMID+" = ?", new String[] { String.valueOf(serverItemId) });

		sqldb.setTransactionSuccessful();
		sqldb.endTransaction();
		
		return count;
	}
}
