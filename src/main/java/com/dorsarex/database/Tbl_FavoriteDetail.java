/*
 * Reads and writes the FavoriteDetail table, whose rows link a favorite (FavId) to a master item
 * (ItemId) and carry an IsDeleted flag, through the single database handle held by the
 * application. SelectAll and Insert use GetModel and getContentValues to move whole rows between
 * the cursor and the model. Two read methods join FavoriteDetail to MasterItem by ItemId =
 * ServerItemId to get item names and categories for one favorite. One returns web-service food
 * items and the other returns master-item models. The delete methods remove rows by FavId or
 * remove the whole table.
 */
package com.dorsarex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.modeldb.Model_FavoriteDetail_DB;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class Tbl_FavoriteDetail {

	public static String TAG = "Tbl_FavoriteDetail";

	private SQLiteDatabase sqlDb;

	public static final String TABLE_NAME = "FavoriteDetail";
	public static final String FAV_DETAIL_ID = "FavDetailId";
	public static final String FAV_ID = "FavId";
	public static final String ITEM_ID = "ItemId";
	public static final String IS_DELETED = "IsDeleted";

	public Tbl_FavoriteDetail(Context context) {
		// The application context must be a DorsaRexApp; every instance shares its one open
		// database.
		this.sqlDb = ((DorsaRexApp) context.getApplicationContext()).sqLiteDatabase;
	}

	/**
	 * Fills a detail model from its four column values without touching the database, so the
	 * caller must call Insert to store it.
	 */
	public Model_FavoriteDetail_DB createDbModelInstance(int favDetailId,
			int favId, int itemId, int isDeleted) {
		Model_FavoriteDetail_DB favorite = new Model_FavoriteDetail_DB();
		favorite.FavDetailId = favDetailId;
		favorite.FavId = favId;
		favorite.ItemId = itemId;
		favorite.IsDeleted = isDeleted;		
		return favorite;
	}	
	
	// ----------------------------------------------------------------------------------------------------
	// Select all.
	// ----------------------------------------------------------------------------------------------------
	public ArrayList<Model_FavoriteDetail_DB> SelectAll() {
		ArrayList<Model_FavoriteDetail_DB> favDetailArrList = null;
		String query = "Select * from " + TABLE_NAME ;
		KcsLog.i(TAG, query);
		Cursor cursor = sqlDb.rawQuery(query, null);
		if ((cursor != null) && (cursor.moveToFirst())) {
			favDetailArrList = new ArrayList<Model_FavoriteDetail_DB>();
			do {
				favDetailArrList.add(GetModel(cursor));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return favDetailArrList;
	}

	// ----------------------------------------------------------------------------------------------------
	// Insert into favorite.
	// ----------------------------------------------------------------------------------------------------
	public int Insert(Model_FavoriteDetail_DB mod) {
		int id = -1;
		sqlDb.beginTransaction();
		ContentValues cv = getContentValues(mod);
		id =(int) sqlDb.insert(TABLE_NAME, null, cv);
		sqlDb.setTransactionSuccessful();
		sqlDb.endTransaction();

		return id;
	}	

	// ----------------------------------------------------------------------------------------------------
	// Get model from cursor for favorite.
	// ----------------------------------------------------------------------------------------------------
	private Model_FavoriteDetail_DB GetModel(Cursor cursor) {
		// Looks up every column by name, so the cursor must include all four FavoriteDetail
		// columns, as the Select * in SelectAll does.
		Model_FavoriteDetail_DB favDetail = new Model_FavoriteDetail_DB();
		favDetail.FavDetailId = cursor.getInt(cursor
				.getColumnIndex(Tbl_FavoriteDetail.FAV_DETAIL_ID));
		favDetail.FavId = cursor.getInt(cursor
				.getColumnIndex(Tbl_FavoriteDetail.FAV_ID));
		favDetail.ItemId = cursor.getInt(cursor
				.getColumnIndex(Tbl_FavoriteDetail.ITEM_ID));		
		favDetail.IsDeleted = cursor.getInt(cursor.
				getColumnIndex(Tbl_FavoriteDetail.IS_DELETED));			

		return favDetail;
	}

	// ----------------------------------------------------------------------------------------------------
	// Get content values for favorite.
	// ----------------------------------------------------------------------------------------------------
	private ContentValues getContentValues(Model_FavoriteDetail_DB mod) {
		ContentValues cv = new ContentValues();
		cv.put(Tbl_FavoriteDetail.FAV_DETAIL_ID, mod.FavDetailId);
		cv.put(Tbl_FavoriteDetail.FAV_ID, mod.FavId);
		cv.put(Tbl_FavoriteDetail.ITEM_ID, mod.ItemId);
		cv.put(Tbl_FavoriteDetail.IS_DELETED, mod.IsDeleted);
		return cv;
	}

	// ----------------------------------------------------------------------------------------------------
	// Delete items related to a particular FavId.
	// ----------------------------------------------------------------------------------------------------
	public int deleteItemsByFavoriteLogId(int favId) {
		int rowsDeleted = -1;
		sqlDb.beginTransaction();
		rowsDeleted = sqlDb.delete(Tbl_FavoriteDetail.TABLE_NAME,
				Tbl_FavoriteDetail.FAV_ID + " = ?",
				new String[] { String.valueOf(favId) });
		sqlDb.setTransactionSuccessful();
		sqlDb.endTransaction();
		return rowsDeleted;
	}
	
	public int deleteAll() {
		// Passes no where clause, so every row is removed, and it runs outside an explicit
		// transaction.
		return sqlDb.delete(Tbl_FavoriteDetail.TABLE_NAME, null, null);
	}	

	// ---------------------------------------------------------------------------------------------------------------
	// Get all the favorite items by favorite id. We need name and category of
	// the items.
	// ---------------------------------------------------------------------------------------------------------------
	public ArrayList<Model_FoodLog_WS.FoodItems> getFoodItemsByFavId(int favId,
			Model_FoodLog_WS dorsaRex) {
		ArrayList<Model_FoodLog_WS.FoodItems> foodArrList = null;
		// Joins MasterLog as well, so an item appears once for each MasterLog row with this FavId:
		// two such rows give every item twice. Unlike getCommonWearItemsDetailByFavId, rows are
		// not filtered on IsDeleted.
		String query = "SELECT fd.FavId, fd.ItemId, mi.ItemName, mi.LogCategoryTypeId FROM "
				+ "MasterLog ml, FavoriteDetail fd, MasterItem mi where ml.FavId = "
				+ favId
				+ " and ml.FavId = fd.FavId and fd.ItemId = mi.ServerItemId";
		
		KcsLog.i(TAG, query);
		Cursor cursor = sqlDb.rawQuery(query, null);
		// Returns null when the join finds no rows.
		if ((cursor != null) && (cursor.moveToFirst())) {
			foodArrList = new ArrayList<Model_FoodLog_WS.FoodItems>();
			do {
				int itemId = cursor.getInt(cursor
						.getColumnIndex(Tbl_FavoriteDetail.ITEM_ID));
				String itemName = cursor.getString(cursor
						.getColumnIndex("ItemName"));
				int logCategoryTypeId = cursor.getInt(cursor
						.getColumnIndex("LogCategoryTypeId"));			
				// The query reads no IsIngredient, so the item's state is left undefined.
				ArrayList<LogItemCategory> categories = new ArrayList<LogItemCategory>();
				LogItemCategory category = new LogItemCategory();
				category.LogCategoryTypeId = logCategoryTypeId;
				categories.add(category);
				// FoodItems is an inner class, so an outer Model_FoodLog_WS instance must be
				// passed in to construct it.
				foodArrList.add(dorsaRex.new FoodItems(itemId, itemName, categories,
						new ArrayList<String>(), CV.IS_INGREDIENT_UNDEFINED));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return foodArrList;
	}
	
	
	//---------------------------------------------------------------------------------------------------
	//Get all the common/wear items of a favorite that are not deleted.
	//---------------------------------------------------------------------------------------------------
	public ArrayList<Model_MasterItem_DB> getCommonWearItemsDetailByFavId(int favId) {
		// Starts as an empty list, so unlike SelectAll this method returns an empty list, never
		// null, when nothing matches.
		ArrayList<Model_MasterItem_DB> favIdDetailsArrList = new ArrayList<Model_MasterItem_DB>();
		// Only rows with IsDeleted = 0 are joined to MasterItem. Deleted rows stay in the table
		// but are left out here.
		String query = "Select mi.ServerItemId, mi.ItemName, mi.LogCategoryTypeId, mi.IsIngredient from FavoriteDetail fd, MasterItem mi where FavId = '"
				+ favId + "' and mi.ServerItemId = fd.ItemId and fd.IsDeleted = 0";
		KcsLog.i(TAG, query);
		Cursor cursor = sqlDb.rawQuery(query, null);
		
		if ((cursor != null) && (cursor.moveToFirst())) {
			do {
				Model_MasterItem_DB masterItemDB = new Model_MasterItem_DB();				
				masterItemDB.ItemName = cursor.getString(cursor
						.getColumnIndex("ItemName"));
				masterItemDB.LogCategoryTypeId = cursor.getInt(cursor
						.getColumnIndex("LogCategoryTypeId"));
				masterItemDB.ServerItemId = cursor.getInt(cursor
						.getColumnIndex("ServerItemId"));
				// Only a stored 1 maps to true. Any other value, such as 0 or 2, maps to false.
				boolean isIngredient = cursor.getInt(cursor
						.getColumnIndex("IsIngredient"))==1 ? true:false;				
				masterItemDB.IsIngredient= isIngredient;
				
				favIdDetailsArrList.add(masterItemDB);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return favIdDetailsArrList;
	}

}
