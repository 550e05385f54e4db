/*
 * Copies log records from web-service models (the *_WS types) into local database tables, mapping
 * each one to its database model (the *_DB types). Each method first writes a row for the log's
 * own type and then a master log row that carries the same ServerLogId and a LogTypeId naming the
 * type. Itemized types (food, exercise, life, drink, sensation, supplement) also write item rows,
 * and most of them replace the master item rows for each item with one row per category. Unless
 * fromFavorite is true, a log flagged as favorite also inserts a master favorite row and clears
 * that favorite's detail rows before the item loop writes new detail rows. The class holds no
 * state; every write goes through the table objects that hang off the DorsaRexApp passed in,
 * except in insertForFoodLog2, which builds its own table helpers from a Context.
 */
package com.dorsarex.utils;

import android.content.Context;

import com.dorsarex.DorsaRexApp;
import com.dorsarex.database.Tbl_FavoriteDetail;
import com.dorsarex.database.Tbl_FoodItem;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.modeldb.Model_DisruptorLog_DB;
import com.dorsarex.modeldb.Model_DreamLog_DB;
import com.dorsarex.modeldb.Model_DrinkLog_DB;
import com.dorsarex.modeldb.Model_ExerciseItem_DB;
import com.dorsarex.modeldb.Model_ExerciseLog_DB;
import com.dorsarex.modeldb.Model_FavoriteDetail_DB;
import com.dorsarex.modeldb.Model_FoodItem_DB;
import com.dorsarex.modeldb.Model_FoodLog_DB;
import com.dorsarex.modeldb.Model_LifeItem_DB;
import com.dorsarex.modeldb.Model_LifeLog_DB;
import com.dorsarex.modeldb.Model_MasterFavorite_DB;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.modeldb.Model_MasterLog_DB;
import com.dorsarex.modeldb.Model_MoodLog_DB;
import com.dorsarex.modeldb.Model_PooLooLog_DB;
import com.dorsarex.modeldb.Model_SensationsLog_DB;
import com.dorsarex.modeldb.Model_SleepLog_DB;
import com.dorsarex.modeldb.Model_SupplementLog_DB;

import java.util.ArrayList;

/**
 * Holder of static methods only; nothing is cached between calls, so each call reads and writes
 * the database through the tables it is given.
 */
public class InsertLogData {

	/**
	 * Writes one food log: a Tbl_FoodLog row, a master log row, one food item row per entry in
	 * getListOfItems(), and master item rows per category of each item. When fromFavorite is false
	 * and the log is flagged favorite, it also rewrites the favorite and its detail rows. The item
	 * list must be non-null, because its size() is read without a check.
	 */
	public static void insertForFoodLog(DorsaRexApp context,final Model_FoodLog_WS model_FoodLog_WS,final boolean fromFavorite) { 

		Model_FoodLog_DB sModel_FoodLog_DB = new Model_FoodLog_DB();
		
		sModel_FoodLog_DB.ServerLogId = model_FoodLog_WS.getServerLogId();
		sModel_FoodLog_DB.FoodHealth = model_FoodLog_WS.getFoodHealth();
		sModel_FoodLog_DB.FoodFullness = model_FoodLog_WS.getFoodFullness();
		sModel_FoodLog_DB.Type = model_FoodLog_WS.getFoodType();
		
		// The value that Insert returns is kept and stored as FoodLogId on every food item row
		// written below, which ties those items to this food log row.
		int id = context.tbl_FoodLog.Insert(sModel_FoodLog_DB);
		
		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();
		
		sModel_MasterLog_DB.ServerLogId = model_FoodLog_WS.getServerLogId();
		// The master log row is what ties this entry to the shared log list; LogTypeId tells
		// readers which type table holds the details for this ServerLogId.
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_FOOD;
		sModel_MasterLog_DB.FavId = model_FoodLog_WS.getFavId();
		sModel_MasterLog_DB.LogDateTime = model_FoodLog_WS.getLogDateTime();
		sModel_MasterLog_DB.FavId = model_FoodLog_WS.getFavId();
		// Only insertForSleepLog puts a value from the model into LogEndDateTime; every other
		// method in this class writes an empty string to both this field and ModifyDateTime.
		sModel_MasterLog_DB.LogEndDateTime = "";
		sModel_MasterLog_DB.ModifyDateTime = "";
		
		context.tbl_MasterLog.Insert(sModel_MasterLog_DB);
		// When fromFavorite is true, the favorite tables are left untouched and only the log and
		// item rows are written.
		if (!fromFavorite) {
			if(model_FoodLog_WS.getIsFavorite()==CV.IS_FAVORITE_TRUE){
				Model_MasterFavorite_DB masterFavoriteDB=context.tbl_masterFavorite.createDbModelInstance(model_FoodLog_WS.getFavId(), model_FoodLog_WS.getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
				context.tbl_masterFavorite.Insert(masterFavoriteDB);
				// Clearing the favorite's detail rows before the item loop means its item set
				// afterwards is exactly this log's items, with no entries left from an earlier
				// version of the same favorite.
				context.tbl_favoriteDetail.deleteItemsByFavoriteLogId(masterFavoriteDB.FavId);
			}
		}
		
		// Removing the food items stored under this ServerLogId before inserting makes a repeat
		// call for the same log replace its items rather than add a second copy of each.
		context.tbl_FoodItem.deleteItemsByServerLogId(model_FoodLog_WS.getServerLogId());
		
		// An empty item list writes no items; if the log is a favorite, its detail rows have
		// already been cleared above, so the favorite ends with no detail rows.
		int foodItemSize = model_FoodLog_WS.getListOfItems().size();
		Model_MasterItem_DB sModel_MasterItem_DB;
		Model_FoodItem_DB sModel_FoodItem_DB;

		for (int i = 0; i < foodItemSize; i++) {
			
				sModel_MasterItem_DB = new Model_MasterItem_DB();
				
				sModel_MasterItem_DB.ServerItemId = model_FoodLog_WS.getListOfItems().get(i).getServerItemId();
				// The delete runs before the null check on the category list, so an item whose
				// category list is null loses its old master item rows and gets no new ones.
				context.tbl_MasterItem.deleteItemsByServerItemId(sModel_MasterItem_DB.ServerItemId);
				
				sModel_MasterItem_DB.ItemName = model_FoodLog_WS.getListOfItems().get(i).getItemName();
				sModel_MasterItem_DB.LogTypeId = CV.LOG_TYPE_FOOD;
				
				if(model_FoodLog_WS.getListOfItems().get(i).getLogItemCategoryList()!=null){
					// The same model object is reused for every category, so each Insert writes
					// one row with the current category ids. For example, an item with two
					// categories ends up as two master item rows that share ServerItemId and
					// ItemName but differ in LogCategoryTypeId and LogItemCategoryId.
					for (int j = 0; j < model_FoodLog_WS.getListOfItems().get(i).getLogItemCategoryList().size(); j++) {
						sModel_MasterItem_DB.LogCategoryTypeId = model_FoodLog_WS.getListOfItems().get(i).getLogItemCategoryList().get(j).getLogCategoryTypeId();
						sModel_MasterItem_DB.LogItemCategoryId = model_FoodLog_WS.getListOfItems().get(i).getLogItemCategoryList().get(j).getLogItemCategoryId();
						// Any nonzero value from the web model counts as an ingredient: 0 maps to
						// false, and 1 or 2 both map to true.
						sModel_MasterItem_DB.IsIngredient = model_FoodLog_WS.getListOfItems().get(i).getIsIngredient()==0?false:true;
						context.tbl_MasterItem.Insert(sModel_MasterItem_DB);
					}
				}

				
			 // This row links the item, by ServerItemId, to both the server log id and the local
			 // food log id returned above.
			 sModel_FoodItem_DB = new Model_FoodItem_DB();
			 	sModel_FoodItem_DB.ServerLogId = model_FoodLog_WS.getServerLogId();
				sModel_FoodItem_DB.FoodLogId = id;
				sModel_FoodItem_DB.ServerItemId = model_FoodLog_WS.getListOfItems().get(i).getServerItemId();
				context.tbl_FoodItem.Insert(sModel_FoodItem_DB);
				
				if (!fromFavorite) {
					if(model_FoodLog_WS.getIsFavorite()==CV.IS_FAVORITE_TRUE){

						// One detail row is written per item under the favorite's FavId. The first
						// argument, 0, is passed for every row, so the detail rows are told apart
						// by FavId and ServerItemId.
						Model_FavoriteDetail_DB favoriteLog=context.tbl_favoriteDetail.createDbModelInstance(0, model_FoodLog_WS.getFavId(), model_FoodLog_WS.getListOfItems().get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
						context.tbl_favoriteDetail.Insert(favoriteLog);
					}
				}
			  
		}
	}

	/**
	 * Follows the same order as insertForFoodLog for exercise logs: exercise log row, master log
	 * row, optional favorite rewrite, a replacement of the exercise items for this ServerLogId,
	 * and then per-item master item and favorite detail rows. Items are never marked as
	 * ingredients here.
	 */
	public static void insertForExerciseLog(DorsaRexApp context,
			Model_ExerciseLog_WS model, final boolean fromFavorite) { 

		Model_ExerciseLog_DB sModel_ExerciseLog_DB = new Model_ExerciseLog_DB();

		sModel_ExerciseLog_DB.ServerLogId = model.getServerLogId();
		sModel_ExerciseLog_DB.IntensityLevel = model.getIntensityLevel();
		sModel_ExerciseLog_DB.PerformanceLevel = model.getPerformanceLevel();
		sModel_ExerciseLog_DB.RecoveryLevel = model.getRecoveryLevel();
		sModel_ExerciseLog_DB.Type = model.getType();
		// The returned value becomes ExerciseLogId on each exercise item row below.
		int exerciseLogId = context.tbl_ExerciseLog.Insert(sModel_ExerciseLog_DB);

		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();

		sModel_MasterLog_DB.ServerLogId = model.getServerLogId();
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_EXERCISE;
		sModel_MasterLog_DB.FavId = model.getFavId();
		sModel_MasterLog_DB.LogDateTime = model.getLogDateTime();
		sModel_MasterLog_DB.LogEndDateTime = "";
		sModel_MasterLog_DB.ModifyDateTime = "";

		context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

		Model_MasterItem_DB sModel_MasterItem_DB;

		Model_ExerciseItem_DB sModel_ExerciseItem_DB;
		if (!fromFavorite) {

			if(model.getIsFavorite()==CV.IS_FAVORITE_TRUE){
				Model_MasterFavorite_DB masterFavoriteDB=context.tbl_masterFavorite.createDbModelInstance(model.getFavId(), model.getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
				context.tbl_masterFavorite.Insert(masterFavoriteDB);
				// Detail rows for this FavId are removed so that the loop below rebuilds the
				// favorite from this log's items alone.
				context.tbl_favoriteDetail.deleteItemsByFavoriteLogId(masterFavoriteDB.FavId);

			}
		}
		// A repeat call for the same ServerLogId therefore replaces its exercise items instead of
		// adding to them.
		context.tbl_ExerciseItem.deleteItemsByServerLogId(model.getServerLogId());

		int exerciseItemSize = model.getListOfItems().size();
		for (int j = 0; j < exerciseItemSize; j++) {

			sModel_MasterItem_DB = new Model_MasterItem_DB();
			sModel_MasterItem_DB.ServerItemId = model.getListOfItems().get(j)
					.getServerItemId();
			sModel_MasterItem_DB.ItemName = model.getListOfItems().get(j)
					.getItemName();
			sModel_MasterItem_DB.LogTypeId = CV.LOG_TYPE_EXERCISE;
			sModel_MasterItem_DB.IsIngredient = false;
			// Old master item rows for this ServerItemId are removed before one row per category
			// is inserted. Unlike the food path, the category list is used without a null check,
			// so it must be non-null.
			context.tbl_MasterItem.deleteItemsByServerItemId(sModel_MasterItem_DB.ServerItemId);
			for (int k = 0; k < model.getListOfItems().get(j)
					.getLogItemCategoryList().size(); k++) {
				sModel_MasterItem_DB.LogItemCategoryId = model.getListOfItems()
						.get(j).getLogItemCategoryList().get(k)
						.getLogItemCategoryId();
				sModel_MasterItem_DB.LogCategoryTypeId = model.getListOfItems().get(j)
						.getLogItemCategoryList().get(k)
						.getLogCategoryTypeId();
				// One master item row is inserted per category, reusing the same object with only
				// the two category ids changed on each pass.
				context.tbl_MasterItem.Insert(sModel_MasterItem_DB);
			}

			sModel_ExerciseItem_DB = new Model_ExerciseItem_DB();

			sModel_ExerciseItem_DB.ServerLogId = model.getServerLogId();
			sModel_ExerciseItem_DB.ExerciseLogId = exerciseLogId;
			sModel_ExerciseItem_DB.ServerItemId = model.getListOfItems().get(j)
					.getServerItemId();
			context.tbl_ExerciseItem.Insert(sModel_ExerciseItem_DB);
			// This is the same favorite gate as above; it is evaluated once per item, so each item
			// gets its own detail row.
			if (!fromFavorite) {

				if(model.getIsFavorite()==CV.IS_FAVORITE_TRUE){
					Model_FavoriteDetail_DB favoriteLog=context.tbl_favoriteDetail.createDbModelInstance(0, model.getFavId(), model.getListOfItems().get(j).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
					context.tbl_favoriteDetail.Insert(favoriteLog);
				}
			}

		}
	}

	/**
	 * Writes a life log in the same sequence as insertForExerciseLog: life log row, master log
	 * row, optional favorite rewrite, replacement of the life items for this ServerLogId, and
	 * per-item master item and favorite detail rows. EnjoyStressLevel is the only level copied.
	 */
	public static void insertForLifeLog(DorsaRexApp context,
			Model_LifeLog_WS model, final boolean fromFavorite) { 

		Model_LifeLog_DB sModel_LifeLog_DB = new Model_LifeLog_DB();

		sModel_LifeLog_DB.ServerLogId = model.getServerLogId();
		sModel_LifeLog_DB.EnjoyStressLevel = model.getEnjoyStressLevel();
		sModel_LifeLog_DB.Type = model.getType();
		// The returned value is stored as LifeLogId on each life item row, linking the items to
		// this life log.
		int lifeLogId = context.tbl_LifeLog.Insert(sModel_LifeLog_DB);


		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();

		sModel_MasterLog_DB.ServerLogId = model.getServerLogId();
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_LIFE;
		sModel_MasterLog_DB.FavId = model.getFavId();
		sModel_MasterLog_DB.LogDateTime = model.getLogDateTime();
		sModel_MasterLog_DB.LogEndDateTime = "";
		sModel_MasterLog_DB.ModifyDateTime = "";

		context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

		Model_MasterItem_DB sModel_MasterItem_DB;

		Model_LifeItem_DB sModel_LifeItem_DB;

		if (!fromFavorite) {

			if(model.getIsFavorite()==CV.IS_FAVORITE_TRUE){
				Model_MasterFavorite_DB masterFavoriteDB=context.tbl_masterFavorite.createDbModelInstance(model.getFavId(), model.getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
				context.tbl_masterFavorite.Insert(masterFavoriteDB);
				context.tbl_favoriteDetail.deleteItemsByFavoriteLogId(masterFavoriteDB.FavId);

			}
		}
		
		// Without this delete, calling again for the same ServerLogId would leave the earlier life
		// item rows next to the new ones.
		context.tbl_LifeItem.deleteItemsByServerLogId(model.getServerLogId());
		
		int lifeItemSize = model.getListOfItems().size();

		for (int j = 0; j < lifeItemSize; j++) {

			sModel_MasterItem_DB = new Model_MasterItem_DB();
			sModel_MasterItem_DB.ServerItemId = model.getListOfItems().get(j)
					.getServerItemId();
			sModel_MasterItem_DB.ItemName = model.getListOfItems().get(j)
					.getItemName();
			sModel_MasterItem_DB.LogTypeId = CV.LOG_TYPE_LIFE;
			sModel_MasterItem_DB.IsIngredient = false;
			// Deleting by ServerItemId before the category loop makes the item's master rows match
			// exactly the categories in this model.
			context.tbl_MasterItem.deleteItemsByServerItemId(sModel_MasterItem_DB.ServerItemId);
			
			for (int k = 0; k < model.getListOfItems().get(j)
					.getLogItemCategoryList().size(); k++) {
				sModel_MasterItem_DB.LogCategoryTypeId = model.getListOfItems().get(j)
						.getLogItemCategoryList().get(k)
						.getLogCategoryTypeId();
				sModel_MasterItem_DB.LogItemCategoryId = model.getListOfItems()
						.get(j).getLogItemCategoryList().get(k)
						.getLogItemCategoryId();
				context.tbl_MasterItem.Insert(sModel_MasterItem_DB);
			}

			sModel_LifeItem_DB = new Model_LifeItem_DB();
			sModel_LifeItem_DB.ServerLogId = model.getServerLogId();
			sModel_LifeItem_DB.LifeLogId = lifeLogId;
			sModel_LifeItem_DB.ServerItemId = model.getListOfItems().get(j)
					.getServerItemId();
			// This row links the item to both the server log id and the local life log id.
			context.tbl_LifeItem.Insert(sModel_LifeItem_DB);

			if (!fromFavorite) {

				if(model.getIsFavorite()==CV.IS_FAVORITE_TRUE){
					Model_FavoriteDetail_DB favoriteLog=context.tbl_favoriteDetail.createDbModelInstance(0, model.getFavId(), model.getListOfItems().get(j).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
					context.tbl_favoriteDetail.Insert(favoriteLog);
				}
			}


		}
	}

	/**
	 * Writes a poo entry to the poo/loo table and a master log row. There are no items or
	 * favorites. The web model's getLogItemCategoryList() must hold at least one entry.
	 */
	public static void insertForPooLog(DorsaRexApp context,
			Model_PooLog_LooLog_WS model) { 

		Model_PooLooLog_DB sModel_PooLooLog_DB = new Model_PooLooLog_DB();

		sModel_PooLooLog_DB.ServerLogId = model.getServerLogId();
		sModel_PooLooLog_DB.ComfortLevel = model.getComfortLevel();
		sModel_PooLooLog_DB.LogTypeId = CV.LOG_TYPE_POO;
		// Only the first category's type id is stored; any further entries are ignored, and an
		// empty list throws IndexOutOfBoundsException.
		sModel_PooLooLog_DB.LogCategoryTypeId = model.getLogItemCategoryList()
				.get(0).getLogCategoryTypeId();

		context.tbl_PooLooLog.Insert(sModel_PooLooLog_DB);

		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();

		sModel_MasterLog_DB.ServerLogId = model.getServerLogId();
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_POO;
		sModel_MasterLog_DB.LogDateTime = model.getLogDateTime();
		sModel_MasterLog_DB.LogEndDateTime = "";
		sModel_MasterLog_DB.ModifyDateTime = "";

		context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

	}

	/**
	 * Same steps as insertForPooLog, but the rows are tagged LOG_TYPE_LOO, which is what separates
	 * loo entries from poo entries in the shared Tbl_PooLooLog table.
	 */
	public static void insertForLooLog(DorsaRexApp context,
			Model_PooLog_LooLog_WS model) { 

		Model_PooLooLog_DB sModel_PooLooLog_DB = new Model_PooLooLog_DB();

		sModel_PooLooLog_DB.ServerLogId = model.getServerLogId();
		sModel_PooLooLog_DB.ComfortLevel = model.getComfortLevel();
		sModel_PooLooLog_DB.LogTypeId = CV.LOG_TYPE_LOO;
		// Only the first category is read, so the list must not be empty.
		sModel_PooLooLog_DB.LogCategoryTypeId = model.getLogItemCategoryList()
				.get(0).getLogCategoryTypeId();

		context.tbl_PooLooLog.Insert(sModel_PooLooLog_DB);

		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();

		sModel_MasterLog_DB.ServerLogId = model.getServerLogId();
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_LOO;
		sModel_MasterLog_DB.LogDateTime = model.getLogDateTime();
		sModel_MasterLog_DB.LogEndDateTime = "";
		sModel_MasterLog_DB.ModifyDateTime = "";


		context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

	}

	/**
	 * Copies the five mood levels into a mood log row and adds a master log row. Mood logs have no
	 * items, categories or favorites.
	 */
	public static void insertForMoodLog(DorsaRexApp context,
			Model_MoodLog_WS model) {

		Model_MoodLog_DB sModel_MoodLog_DB = new Model_MoodLog_DB();

		sModel_MoodLog_DB.ServerLogId = model.getServerLogId();
		sModel_MoodLog_DB.HappinessLevel = model.getHappinessLevel();
		sModel_MoodLog_DB.ProductivityLevel = model.getProductivityLevel();
		sModel_MoodLog_DB.SexDriveLevel = model.getSexDriveLevel();
		sModel_MoodLog_DB.StressLevel = model.getStressLevel();
		sModel_MoodLog_DB.EnergyLevel = model.getEnergyLevel();

		context.tbl_MoodLog.Insert(sModel_MoodLog_DB);
		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();

		sModel_MasterLog_DB.ServerLogId = model.getServerLogId();
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_MOOD;
		sModel_MasterLog_DB.LogDateTime = model.getLogDateTime();
		sModel_MasterLog_DB.LogEndDateTime = "";
		sModel_MasterLog_DB.ModifyDateTime = "";

		// As with the other types, the master log row carries the same ServerLogId as the mood
		// row, which lets the two be joined.
		context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

	}

	/**
	 * Treats each element of the list as a separate drink log, each with its own drink row, master
	 * log row and master item rows. Favorite handling is decided by the first element, so when
	 * fromFavorite is false the list must be non-empty.
	 */
	public static void insertForDrinkLog(DorsaRexApp context,
			final ArrayList<Model_DrinkLog_WS> model_DrinkLog_WS,
			final boolean fromFavorite) {


		if (!fromFavorite) {

			// Element 0 alone decides whether a master favorite row is written, and its FavId and
			// favorite name are used for that row.
			if(model_DrinkLog_WS.get(0).getIsFavorite()==CV.IS_FAVORITE_TRUE){
				Model_MasterFavorite_DB masterFavoriteDB=context.tbl_masterFavorite.createDbModelInstance(model_DrinkLog_WS.get(0).getFavId(), model_DrinkLog_WS.get(0).getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
				context.tbl_masterFavorite.Insert(masterFavoriteDB);
				context.tbl_favoriteDetail.deleteItemsByFavoriteLogId(masterFavoriteDB.FavId);
			}
		}

		Model_DrinkLog_DB sModel_DrinkLog_DB;
		Model_MasterLog_DB sModel_MasterLog_DB;
		Model_MasterItem_DB sModel_MasterItem_DB;

		int size = model_DrinkLog_WS.size();

		// Each pass writes one drink log row and one master log row, so a list of three drinks
		// yields three master log rows under the three elements' ServerLogIds.
		for (int i = 0; i < size; i++) {


			sModel_DrinkLog_DB = new Model_DrinkLog_DB();
			sModel_DrinkLog_DB.ServerLogId = model_DrinkLog_WS.get(i)
					.getServerLogId();
			// Drink logs store the single item id directly on the log row, not in a separate item
			// table.
			sModel_DrinkLog_DB.ServerItemId = model_DrinkLog_WS.get(i)
					.getServerItemId();
			sModel_DrinkLog_DB.DrinkHydration = model_DrinkLog_WS.get(i)
					.getDrinkHydration();
			sModel_DrinkLog_DB.Type = model_DrinkLog_WS.get(i)
					.getDrinkType();

			context.tbl_DrinkLog.Insert(sModel_DrinkLog_DB);

			sModel_MasterLog_DB = new Model_MasterLog_DB();
			sModel_MasterLog_DB.ServerLogId = model_DrinkLog_WS.get(i)
					.getServerLogId();
			sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_DRINK;
			sModel_MasterLog_DB.FavId = model_DrinkLog_WS.get(i).getFavId();
			sModel_MasterLog_DB.LogDateTime = model_DrinkLog_WS.get(i)
					.getLogDateTime();
			sModel_MasterLog_DB.LogEndDateTime = "";
			sModel_MasterLog_DB.ModifyDateTime = "";

			context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

			sModel_MasterItem_DB = new Model_MasterItem_DB();

			sModel_MasterItem_DB.ServerItemId = model_DrinkLog_WS.get(i)
					.getServerItemId();
			sModel_MasterItem_DB.ItemName = model_DrinkLog_WS.get(i)
					.getItemName();
			sModel_MasterItem_DB.LogTypeId = CV.LOG_TYPE_DRINK;
			// The earlier master item rows for this drink are removed first, so the category loop
			// below leaves one row per current category.
			context.tbl_MasterItem.deleteItemsByServerItemId(sModel_MasterItem_DB.ServerItemId);

			for (int j = 0; j < model_DrinkLog_WS.get(i)
					.getLogItemCategoryList().size(); j++) {
				sModel_MasterItem_DB.LogCategoryTypeId = model_DrinkLog_WS.get(i)
						.getLogItemCategoryList().get(j)
						.getLogCategoryTypeId();
				sModel_MasterItem_DB.LogItemCategoryId = model_DrinkLog_WS.get(i)
						.getLogItemCategoryList().get(j)
						.getLogItemCategoryId();
				// As in the food path, any nonzero getIsIngredient() value is stored as true.
				sModel_MasterItem_DB.IsIngredient = model_DrinkLog_WS.get(i).getIsIngredient()==0?false:true;
				context.tbl_MasterItem.Insert(sModel_MasterItem_DB);
			}

			if (!fromFavorite) {

				// The gate reads element 0's favorite flag, while the detail row takes FavId and
				// ServerItemId from element i; each element therefore adds one detail row when the
				// first element is a favorite.
				if(model_DrinkLog_WS.get(0).getIsFavorite()==CV.IS_FAVORITE_TRUE){
					Model_FavoriteDetail_DB favoriteLog=context.tbl_favoriteDetail.createDbModelInstance(0, model_DrinkLog_WS.get(i).getFavId(), model_DrinkLog_WS.get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
					context.tbl_favoriteDetail.Insert(favoriteLog);
				}
			}


		}

	}

	/**
	 * Mirrors insertForDrinkLog for sensations: element 0 decides the favorite rewrite, and each
	 * element becomes its own sensation log, master log row and favorite detail row. A non-empty
	 * list is needed when fromFavorite is false.
	 */
	public static void insertForSensationLog(DorsaRexApp context,
			final ArrayList<Model_SensationLog_WS> model_SensationLog_WS,
			final boolean fromFavorite) {


		if (!fromFavorite) {

			if(model_SensationLog_WS.get(0).getIsFavorite()==CV.IS_FAVORITE_TRUE){
				Model_MasterFavorite_DB masterFavoriteDB=context.tbl_masterFavorite.createDbModelInstance(model_SensationLog_WS.get(0).getFavId(), model_SensationLog_WS.get(0).getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
				context.tbl_masterFavorite.Insert(masterFavoriteDB);
				context.tbl_favoriteDetail.deleteItemsByFavoriteLogId(masterFavoriteDB.FavId);
			}
		}

		Model_SensationsLog_DB sModel_SensationsLog_DB;

		Model_MasterLog_DB sModel_MasterLog_DB;
		Model_MasterItem_DB sModel_MasterItem_DB;

		int size = model_SensationLog_WS.size();

		for (int i = 0; i < size; i++) {

			sModel_SensationsLog_DB = new Model_SensationsLog_DB();
			sModel_SensationsLog_DB.ServerLogId = model_SensationLog_WS.get(i)
					.getServerLogId();
			sModel_SensationsLog_DB.ServerItemId = model_SensationLog_WS.get(i)
					.getServerItemId();
			sModel_SensationsLog_DB.ComfortDiscomfortLevel = model_SensationLog_WS.get(i)
					.getComfortDiscomfortLevel();
			sModel_SensationsLog_DB.Type = model_SensationLog_WS.get(i)
					.getType();

			// One sensation row is written per element, holding its server ids, its
			// ComfortDiscomfortLevel and its type.
			context.tbl_SensationsLog.Insert(sModel_SensationsLog_DB);

			sModel_MasterLog_DB = new Model_MasterLog_DB();
			sModel_MasterLog_DB.ServerLogId = model_SensationLog_WS.get(i)
					.getServerLogId();
			sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_SENSATIONS;
			sModel_MasterLog_DB.FavId = model_SensationLog_WS.get(i).getFavId();
			sModel_MasterLog_DB.LogDateTime = model_SensationLog_WS.get(i)
					.getLogDateTime();
			sModel_MasterLog_DB.LogEndDateTime = "";
			sModel_MasterLog_DB.ModifyDateTime = "";
			context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

			sModel_MasterItem_DB = new Model_MasterItem_DB();
			sModel_MasterItem_DB.ServerItemId = model_SensationLog_WS.get(i)
					.getServerItemId();
			sModel_MasterItem_DB.ItemName = model_SensationLog_WS.get(i)
					.getItemName();
			sModel_MasterItem_DB.LogTypeId = CV.LOG_TYPE_SENSATIONS;
			sModel_MasterItem_DB.LogItemCategoryId = model_SensationLog_WS.get(i).getServerItemId();
			sModel_MasterItem_DB.LogCategoryTypeId = model_SensationLog_WS.get(i).getServerItemId();
			sModel_MasterItem_DB.IsIngredient = false;

			// Exactly one master item row is written per element; there is no category loop here,
			// and no delete by ServerItemId runs before the insert.
			context.tbl_MasterItem.Insert(sModel_MasterItem_DB);

			if (!fromFavorite) {

				// Like the drink method, this gate uses element 0's flag for every element.
				if(model_SensationLog_WS.get(0).getIsFavorite()==CV.IS_FAVORITE_TRUE){
					Model_FavoriteDetail_DB favoriteLog=context.tbl_favoriteDetail.createDbModelInstance(0, model_SensationLog_WS.get(i).getFavId(), model_SensationLog_WS.get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
					context.tbl_favoriteDetail.Insert(favoriteLog);
				}
			}
		}
	}

	/**
	 * Mirrors insertForDrinkLog for supplements: element 0 decides the favorite rewrite, and each
	 * element gets a supplement row, a master log row, replaced master item rows per category and,
	 * for favorites, a detail row. A non-empty list is needed when fromFavorite is false.
	 */
	public static void insertForSupplementLog(DorsaRexApp context,
			final ArrayList<Model_SupplementsLog_WS> model_SupplementsLog_WS,
			final boolean fromFavorite) { 

		if (!fromFavorite) {

			if(model_SupplementsLog_WS.get(0).getIsFavorite()==CV.IS_FAVORITE_TRUE){
				Model_MasterFavorite_DB masterFavoriteDB=context.tbl_masterFavorite.createDbModelInstance(model_SupplementsLog_WS.get(0).getFavId(), model_SupplementsLog_WS.get(0).getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
				context.tbl_masterFavorite.Insert(masterFavoriteDB);
				context.tbl_favoriteDetail.deleteItemsByFavoriteLogId(masterFavoriteDB.FavId);
			}
		}

		Model_SupplementLog_DB sModel_SupplementLog_DB;

		Model_MasterLog_DB sModel_MasterLog_DB;
		Model_MasterItem_DB sModel_MasterItem_DB;

		int size = model_SupplementsLog_WS.size();

		for (int i = 0; i < size; i++) {
			sModel_SupplementLog_DB = new Model_SupplementLog_DB();
			sModel_SupplementLog_DB.ServerLogId = model_SupplementsLog_WS.get(i)
					.getServerLogId();
			sModel_SupplementLog_DB.ServerItemId = model_SupplementsLog_WS.get(i)
					.getServerItemId();

			// The supplement row stores only the two server ids; there are no level fields for
			// this type.
			context.tbl_SupplementLog.Insert(sModel_SupplementLog_DB);

			sModel_MasterLog_DB = new Model_MasterLog_DB();
			sModel_MasterLog_DB.ServerLogId = model_SupplementsLog_WS.get(i)
					.getServerLogId();
			sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_SUPPLEMENTS;
			sModel_MasterLog_DB.FavId = model_SupplementsLog_WS.get(i)
					.getFavId();
			sModel_MasterLog_DB.LogDateTime = model_SupplementsLog_WS.get(i)
					.getLogDateTime();
			sModel_MasterLog_DB.LogEndDateTime = "";
			sModel_MasterLog_DB.ModifyDateTime = "";

			context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

			sModel_MasterItem_DB = new Model_MasterItem_DB();
			sModel_MasterItem_DB.ServerItemId = model_SupplementsLog_WS.get(i)
					.getServerItemId();
			sModel_MasterItem_DB.ItemName = model_SupplementsLog_WS.get(i)
					.getItemName();
			sModel_MasterItem_DB.LogTypeId = CV.LOG_TYPE_SUPPLEMENTS;

			sModel_MasterItem_DB.IsIngredient = false;

			// This removes master item rows left from an earlier version of this supplement, so
			// that only the categories in this model remain.
			context.tbl_MasterItem.deleteItemsByServerItemId(sModel_MasterItem_DB.ServerItemId);

			// One master item row is inserted per category; a supplement with no categories keeps
			// no master item rows after the delete above.
			for (int j = 0; j < model_SupplementsLog_WS.get(i)
					.getLogItemCategoryList().size(); j++) {
				sModel_MasterItem_DB.LogCategoryTypeId = model_SupplementsLog_WS.get(i)
						.getLogItemCategoryList().get(j)
						.getLogCategoryTypeId();
				sModel_MasterItem_DB.LogItemCategoryId = model_SupplementsLog_WS
						.get(i).getLogItemCategoryList().get(j)
						.getLogItemCategoryId();

				context.tbl_MasterItem.Insert(sModel_MasterItem_DB);
			}
			if (!fromFavorite) {

				if(model_SupplementsLog_WS.get(0).getIsFavorite()==CV.IS_FAVORITE_TRUE){
					Model_FavoriteDetail_DB favoriteLog=context.tbl_favoriteDetail.createDbModelInstance(0, model_SupplementsLog_WS.get(i).getFavId(), model_SupplementsLog_WS.get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
					context.tbl_favoriteDetail.Insert(favoriteLog);
				}
			}

		}

	}

	/**
	 * Writes a sleep log row and a master log row, then replaces all disruptor and dream rows for
	 * the ServerLogId. Each disruptor or dream becomes one row per category it lists.
	 */
	public static void insertForSleepLog(DorsaRexApp context,
			ModelSleepLogWS model_SleepLog_WS) { 

		Model_SleepLog_DB sModel_SleepLog_DB = new Model_SleepLog_DB();
		sModel_SleepLog_DB.ServerLogId = model_SleepLog_WS.getServerLogId();
		sModel_SleepLog_DB.SleepQuality = model_SleepLog_WS.getSleepQuality();
		sModel_SleepLog_DB.SleepType = model_SleepLog_WS.getSleepType();

		context.tbl_sleepLog.Insert(sModel_SleepLog_DB);

		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();
		sModel_MasterLog_DB.ServerLogId = model_SleepLog_WS.getServerLogId();
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_SLEEP;
		sModel_MasterLog_DB.LogDateTime = model_SleepLog_WS.getLogDateTime();
		// Unlike every other method here, the end time comes from the model, read from its public
		// field rather than through a getter.
		sModel_MasterLog_DB.LogEndDateTime = model_SleepLog_WS.LogEndDateTime;
		sModel_MasterLog_DB.ModifyDateTime = "";

		context.tbl_MasterLog.Insert(sModel_MasterLog_DB);

		// Disruptors stored under this ServerLogId are cleared first, so a repeat call for the
		// same sleep log replaces the set instead of duplicating it.
		context.tbl_disruptorLog.deleteDisruptorsByServerLogId(model_SleepLog_WS.getServerLogId());
		
		int disruptorListSize = model_SleepLog_WS.mDisruptorList.size();
		Model_DisruptorLog_DB sModel_DisruptorLog_DB;

		for (int i = 0; i < disruptorListSize; i++) {
			sModel_DisruptorLog_DB = new Model_DisruptorLog_DB();
			sModel_DisruptorLog_DB.ServerLogId = model_SleepLog_WS.getServerLogId();
			sModel_DisruptorLog_DB.ServerDisruptorId = model_SleepLog_WS.mDisruptorList.get(i).ServerDisruptorId;
			sModel_DisruptorLog_DB.DisruptorDateTime = model_SleepLog_WS.mDisruptorList.get(i).DisruptorDateTime;
			// One disruptor row is inserted per category, reusing the same object. A disruptor
			// with two categories gives two rows with the same ServerDisruptorId and
			// DisruptorDateTime, while a disruptor with no categories gives none.
			for(int j=0;j<model_SleepLog_WS.mDisruptorList.get(i).LogItemCategoryList.size();j++)
			{	
				sModel_DisruptorLog_DB.LogCategoryTypeId = model_SleepLog_WS.mDisruptorList.get(i).LogItemCategoryList.get(j).getLogCategoryTypeId();
				sModel_DisruptorLog_DB.LogItemCategoryId = model_SleepLog_WS.mDisruptorList.get(i).LogItemCategoryList.get(j).getLogItemCategoryId();
				context.tbl_disruptorLog.Insert(sModel_DisruptorLog_DB);
			}
		}

		// Dreams are cleared by ServerLogId for the same reason the disruptors are: a repeat call
		// replaces them.
		context.tbl_dreamLog.deleteDreamsByServerLogId(model_SleepLog_WS.getServerLogId());
		
		int dreamListSize = model_SleepLog_WS.mDreamList.size();
		Model_DreamLog_DB sModel_DreamLog_DB;

		for (int i = 0; i < dreamListSize; i++) {
			sModel_DreamLog_DB = new Model_DreamLog_DB();
			sModel_DreamLog_DB.ServerLogId = model_SleepLog_WS.getServerLogId();
			sModel_DreamLog_DB.ServerDreamId = model_SleepLog_WS.mDreamList.get(i).ServerDreamId;
			sModel_DreamLog_DB.DreamDateTime = model_SleepLog_WS.mDreamList.get(i).DreamDateTime;
			sModel_DreamLog_DB.DreamClearity = model_SleepLog_WS.mDreamList.get(i).DreamClearity;
			sModel_DreamLog_DB.Note = model_SleepLog_WS.mDreamList.get(i).Note;
			// Each dream likewise becomes one row per category, carrying its ServerDreamId, date
			// time, DreamClearity and Note; a dream with no categories is not stored.
			for(int j=0;j<model_SleepLog_WS.mDreamList.get(i).getLogItemCategoryList().size();j++)
			{
				sModel_DreamLog_DB.LogCategoryTypeId = model_SleepLog_WS.mDreamList.get(i).getLogItemCategoryList().get(j).getLogCategoryTypeId();
				sModel_DreamLog_DB.LogItemCategoryId = model_SleepLog_WS.mDreamList.get(i).getLogItemCategoryList().get(j).getLogItemCategoryId();
				context.tbl_dreamLog.Insert(sModel_DreamLog_DB);
			}
		}
	}
	
	/*
	 * Inserts a food log using table helpers created from the given context.
	 * */
	public static void insertForFoodLog2(final Context context,
			final Model_FoodLog_WS model_FoodLog_WS) { 


		Model_FoodLog_DB sModel_FoodLog_DB = new Model_FoodLog_DB();

		sModel_FoodLog_DB.ServerLogId = model_FoodLog_WS.getServerLogId();
		sModel_FoodLog_DB.FoodHealth = model_FoodLog_WS.getFoodHealth();
		sModel_FoodLog_DB.FoodFullness = model_FoodLog_WS.getFoodFullness();
		sModel_FoodLog_DB.Type = model_FoodLog_WS.getFoodType();

		// A fresh table helper is built from the context for each table access in this method,
		// rather than using the tables held by DorsaRexApp.
		int id = new Tbl_FoodLog(context).Insert(sModel_FoodLog_DB);

		Model_MasterLog_DB sModel_MasterLog_DB = new Model_MasterLog_DB();

		sModel_MasterLog_DB.ServerLogId = model_FoodLog_WS.getServerLogId();
		sModel_MasterLog_DB.LogTypeId = CV.LOG_TYPE_FOOD;
		sModel_MasterLog_DB.FavId = model_FoodLog_WS.getFavId();
		sModel_MasterLog_DB.LogDateTime = model_FoodLog_WS.getLogDateTime();
		sModel_MasterLog_DB.FavId = model_FoodLog_WS.getFavId();
		sModel_MasterLog_DB.LogEndDateTime = "";
		sModel_MasterLog_DB.ModifyDateTime = "";

		new Tbl_MasterLog(context).Insert(sModel_MasterLog_DB);
		// This variant has no fromFavorite parameter, so a log flagged as favorite always rewrites
		// its master favorite row and detail rows.
		if(model_FoodLog_WS.getIsFavorite()==CV.IS_FAVORITE_TRUE){
			Model_MasterFavorite_DB masterFavoriteDB=new Tbl_MasterFavorite(context).createDbModelInstance(model_FoodLog_WS.getFavId(), model_FoodLog_WS.getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
			new Tbl_MasterFavorite(context).Insert(masterFavoriteDB);
			new Tbl_FavoriteDetail(context).deleteItemsByFavoriteLogId(masterFavoriteDB.FavId);

		}
		// Food items for this ServerLogId are cleared so the loop below leaves exactly this log's
		// items.
		new Tbl_FoodItem(context).deleteItemsByServerLogId(model_FoodLog_WS.getServerLogId());
		
		int foodItemSize = model_FoodLog_WS.getListOfItems().size();
		Model_MasterItem_DB sModel_MasterItem_DB;
		Model_FoodItem_DB sModel_FoodItem_DB;


		for (int i = 0; i < foodItemSize; i++) {
			sModel_MasterItem_DB = new Model_MasterItem_DB();

			sModel_MasterItem_DB.ServerItemId = model_FoodLog_WS.getListOfItems().get(i).getServerItemId();
			sModel_MasterItem_DB.ItemName = model_FoodLog_WS.getListOfItems().get(i).getItemName();
			sModel_MasterItem_DB.LogTypeId = CV.LOG_TYPE_FOOD;


			// Only the first category's type id is stored, and LogItemCategoryId is not set. Each
			// item must list at least one category, since get(0) on an empty list throws
			// IndexOutOfBoundsException.
			sModel_MasterItem_DB.LogCategoryTypeId = model_FoodLog_WS.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId();

			sModel_MasterItem_DB.IsIngredient = model_FoodLog_WS.getListOfItems().get(i).getIsIngredient()==0?false:true;

			// One master item row is written per item, with no delete by ServerItemId beforehand,
			// unlike insertForFoodLog.
			new Tbl_MasterItem(context).Insert(sModel_MasterItem_DB);

			sModel_FoodItem_DB = new Model_FoodItem_DB();
			sModel_FoodItem_DB.ServerLogId = model_FoodLog_WS.getServerLogId();
			sModel_FoodItem_DB.FoodLogId = id;
			sModel_FoodItem_DB.ServerItemId = model_FoodLog_WS.getListOfItems().get(i).getServerItemId();
			// This row links the item to the food log id that the insert returned above.
			new Tbl_FoodItem(context).Insert(sModel_FoodItem_DB);

			if(model_FoodLog_WS.getIsFavorite()==CV.IS_FAVORITE_TRUE){
				// The detail row is built through one helper instance and inserted through
				// another; both are created from the same context.
				Model_FavoriteDetail_DB favoriteDetailLog=new Tbl_FavoriteDetail(context).createDbModelInstance(0, model_FoodLog_WS.getFavId(), model_FoodLog_WS.getListOfItems().get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
				new Tbl_FavoriteDetail(context).Insert(favoriteDetailLog);
			}



		}
	}
}
