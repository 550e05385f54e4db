/*
 * Copies log records received in the wearable flow into the local database, with one static method
 * per log type. Each method maps the web-service model onto database models and writes a
 * type-specific row plus a master log row. That master row is keyed by the server log id and
 * tagged with a log type constant. Food, exercise and life logs also write a master item row and a
 * link row back to their own log row for each item. Drink, sensation and supplement methods take a
 * list in which each element is a separate log. When a log is flagged favorite, the favorite
 * header is written and its old detail rows are deleted before one detail row per item is added
 * again.
 */
package com.dorsarex.utils;

import android.content.Context;

import com.dorsarex.database.Tbl_DisruptorLog;
import com.dorsarex.database.Tbl_DreamLog;
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.database.Tbl_ExerciseItem;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FavoriteDetail;
import com.dorsarex.database.Tbl_FoodItem;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_LifeItem;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.database.Tbl_SupplementLog;
import com.dorsarex.model.LogItemCategory;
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
 * Holds no state: every method is static and creates a fresh table helper from the given Context
 * for each read or write, so no set-up call is needed first.
 */
public class InsertLogDataWear {

    /**
     * Insert all required data of FoodLog in flow of Wearable Implementation
     */
    public static void insertForFoodLog(Context mContext, Model_FoodLog_WS mFoodLogWs) {
        // The food log row is written first because the int its Insert returns becomes FoodLogId
        // on every food item row written in the loop below.
        Model_FoodLog_DB mFoodLogDB = new Model_FoodLog_DB();
        mFoodLogDB.ServerLogId = mFoodLogWs.getServerLogId();
        mFoodLogDB.FoodHealth = mFoodLogWs.getFoodHealth();
        mFoodLogDB.FoodFullness = mFoodLogWs.getFoodFullness();
        mFoodLogDB.Type = mFoodLogWs.getFoodType();
        int foodLogId = new Tbl_FoodLog(mContext).Insert(mFoodLogDB);

        // The master log row ties the server log id to the food type and carries the favorite id
        // and start time; in this class only sleep logs fill LogEndDateTime, so it and
        // ModifyDateTime are blanked here.
        Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();

        mModelLogInfoDb.ServerLogId = mFoodLogWs.getServerLogId();
        mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_FOOD;
        mModelLogInfoDb.FavId = mFoodLogWs.getFavId();
        mModelLogInfoDb.LogDateTime = mFoodLogWs.getLogDateTime();
        mModelLogInfoDb.FavId = mFoodLogWs.getFavId();
        mModelLogInfoDb.LogEndDateTime = "";
        mModelLogInfoDb.ModifyDateTime = "";
        new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);

        // For a favorite, the header row is written and its earlier detail rows are removed, so
        // after the loop the favorite lists only this log's items instead of adding to those from
        // an earlier sync.
        if (mFoodLogWs.getIsFavorite() == CV.IS_FAVORITE_TRUE) {

            Model_MasterFavorite_DB mModelMasterFavoriteDb = new Tbl_MasterFavorite(mContext).createDbModelInstance(
                    mFoodLogWs.getFavId(), mFoodLogWs.getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
            new Tbl_MasterFavorite(mContext).Insert(mModelMasterFavoriteDb);

            new Tbl_FavoriteDetail(mContext).deleteItemsByFavoriteLogId(mModelMasterFavoriteDb.FavId);

        }

        // Clears the food item links stored under this server log id before the loop adds them
        // again, so a log that arrives a second time ends up linked to its current item list only.
        new Tbl_FoodItem(mContext).deleteItemsByServerLogId(mFoodLogWs.getServerLogId());

        // An empty item list skips the loop and leaves the log with no item links and, for a
        // favorite, no detail rows. Example: three items on a favorite log give three master item
        // rows, three food item rows and three favorite detail rows.
        int foodLogItemCount = mFoodLogWs.getListOfItems().size();

        for (int i = 0; i < foodLogItemCount; i++) {
            Model_MasterItem_DB mModelLogSubItemInfoDb = new Model_MasterItem_DB();

            mModelLogSubItemInfoDb.ServerItemId = mFoodLogWs.getListOfItems().get(i).getServerItemId();

            mModelLogSubItemInfoDb.ItemName = mFoodLogWs.getListOfItems().get(i).getItemName();
            mModelLogSubItemInfoDb.LogTypeId = CV.LOG_TYPE_FOOD;
            // Only the first category of each item is kept; an item with an empty category list
            // makes get(0) throw IndexOutOfBoundsException after the log rows and any earlier
            // items are already written.
            mModelLogSubItemInfoDb.LogCategoryTypeId = mFoodLogWs.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId();
            mModelLogSubItemInfoDb.LogItemCategoryId = mFoodLogWs.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogItemCategoryId();
            // The web-service flag is an int: 0 becomes false, and any other value, such as 1,
            // becomes true.
            mModelLogSubItemInfoDb.IsIngredient = mFoodLogWs.getListOfItems().get(i).getIsIngredient() != 0;
            new Tbl_MasterItem(mContext).Insert(mModelLogSubItemInfoDb);

            Model_FoodItem_DB mFoodLogSubItemDb = new Model_FoodItem_DB();

            mFoodLogSubItemDb.ServerLogId = mFoodLogWs.getServerLogId();
            // Links the item to the food log row inserted at the start of this method through the
            // id that Insert returned.
            mFoodLogSubItemDb.FoodLogId = foodLogId;
            mFoodLogSubItemDb.ServerItemId = mFoodLogWs.getListOfItems().get(i).getServerItemId();
            new Tbl_FoodItem(mContext).Insert(mFoodLogSubItemDb);

            // Detail rows are added under the same favorite check that deleted the old ones above,
            // so a non-favorite log never touches favorite details.
            if (mFoodLogWs.getIsFavorite() == CV.IS_FAVORITE_TRUE) {

                Model_FavoriteDetail_DB mFavoriteDetail = new Tbl_FavoriteDetail(mContext).createDbModelInstance(
                        0, mFoodLogWs.getFavId(), mFoodLogWs.getListOfItems().get(i).getServerItemId(),
                        CV.FAVORITE_ISDELETED_FALSE);

                new Tbl_FavoriteDetail(mContext).Insert(mFavoriteDetail);


            }
        }
    }

    /**
     * Insert all required data of ExerciseLog in flow of Wearable Implementation
     */
    public static void insertForExerciseLog(Context mContext, Model_ExerciseLog_WS mExerciseLogsWs) {

        Model_ExerciseLog_DB mExerciseLogDB = new Model_ExerciseLog_DB();
        mExerciseLogDB.ServerLogId = mExerciseLogsWs.getServerLogId();
        mExerciseLogDB.IntensityLevel = mExerciseLogsWs.getIntensityLevel();
        mExerciseLogDB.PerformanceLevel = mExerciseLogsWs.getPerformanceLevel();
        mExerciseLogDB.RecoveryLevel = mExerciseLogsWs.getRecoveryLevel();
        mExerciseLogDB.Type = mExerciseLogsWs.getType();

        // The returned int becomes ExerciseLogId on each exercise item row; the rest follows the
        // same order as the food flow: master log, favorite header, clearing old rows, then items.
        int exerciseLogId = new Tbl_ExerciseLog(mContext).Insert(mExerciseLogDB);
        Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
        mModelLogInfoDb.ServerLogId = mExerciseLogsWs.getServerLogId();
        mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_EXERCISE;
        mModelLogInfoDb.FavId = mExerciseLogsWs.getFavId();
        mModelLogInfoDb.LogDateTime = mExerciseLogsWs.getLogDateTime();
        mModelLogInfoDb.LogEndDateTime = "";
        mModelLogInfoDb.ModifyDateTime = "";
        new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);

        // Writing the header and then deleting its detail rows before the loop is what keeps the
        // favorite's item list equal to this log's items.
        if (mExerciseLogsWs.getIsFavorite() == CV.IS_FAVORITE_TRUE) {
            Model_MasterFavorite_DB mModelMasterFavoriteDb = new Tbl_MasterFavorite(mContext).createDbModelInstance(
                    mExerciseLogsWs.getFavId(), mExerciseLogsWs.getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
            new Tbl_MasterFavorite(mContext).Insert(mModelMasterFavoriteDb);

            new Tbl_FavoriteDetail(mContext).deleteItemsByFavoriteLogId(mModelMasterFavoriteDb.FavId);

        }

        // Exercise item links for this server log id are cleared before the loop adds them again,
        // so a repeated sync does not keep links to items that were dropped.
        new Tbl_ExerciseItem(mContext).deleteItemsByServerLogId(mExerciseLogsWs.getServerLogId());

        int exerciseLogItemCount = mExerciseLogsWs.getListOfItems().size();

        for (int i = 0; i < exerciseLogItemCount; i++) {
            Model_MasterItem_DB mModelLogSubItemInfoDb = new Model_MasterItem_DB();

            mModelLogSubItemInfoDb.ServerItemId = mExerciseLogsWs.getListOfItems().get(i).getServerItemId();

            mModelLogSubItemInfoDb.ItemName = mExerciseLogsWs.getListOfItems().get(i).getItemName();
            mModelLogSubItemInfoDb.LogTypeId = CV.LOG_TYPE_EXERCISE;
            // Only the first category is read, so each item must carry at least one; otherwise
            // get(0) throws part way through the writes.
            mModelLogSubItemInfoDb.LogCategoryTypeId = mExerciseLogsWs.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId();
            mModelLogSubItemInfoDb.LogItemCategoryId = mExerciseLogsWs.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogItemCategoryId();
            // Exercise items are always stored as non-ingredients; the incoming item flag is not
            // read here.
            mModelLogSubItemInfoDb.IsIngredient = false;
            new Tbl_MasterItem(mContext).Insert(mModelLogSubItemInfoDb);

            Model_ExerciseItem_DB mExerciseLogSubItemDb = new Model_ExerciseItem_DB();

            mExerciseLogSubItemDb.ServerLogId = mExerciseLogsWs.getServerLogId();
            // Points the item at the exercise log row inserted above.
            mExerciseLogSubItemDb.ExerciseLogId = exerciseLogId;
            mExerciseLogSubItemDb.ServerItemId = mExerciseLogsWs.getListOfItems().get(i).getServerItemId();
            new Tbl_ExerciseItem(mContext).Insert(mExerciseLogSubItemDb);

            // One detail row per item, keyed by the log's favorite id and the item's server id.
            if (mExerciseLogsWs.getIsFavorite() == CV.IS_FAVORITE_TRUE) {
                Model_FavoriteDetail_DB mFavoriteDetail = new Tbl_FavoriteDetail(mContext).createDbModelInstance(
                        0, mExerciseLogsWs.getFavId(), mExerciseLogsWs.getListOfItems().get(i).getServerItemId(),
                        CV.FAVORITE_ISDELETED_FALSE);

                new Tbl_FavoriteDetail(mContext).Insert(mFavoriteDetail);

            }

        }
    }

    /**
     * Insert all required data of LifeLog in flow of Wearable Implementation
     */
    public static void insertForLifeLog(Context mContext, Model_LifeLog_WS mLifeLogsWs) {

        Model_LifeLog_DB mLifeLogDB = new Model_LifeLog_DB();
        mLifeLogDB.ServerLogId = mLifeLogsWs.getServerLogId();
        mLifeLogDB.EnjoyStressLevel = mLifeLogsWs.getEnjoyStressLevel();
        mLifeLogDB.Type = mLifeLogsWs.getType();

        // The returned int is stored as LifeLogId on each life item row in the loop.
        int lifeLogId = new Tbl_LifeLog(mContext).Insert(mLifeLogDB);

        Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
        mModelLogInfoDb.ServerLogId = mLifeLogsWs.getServerLogId();
        mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_LIFE;
        mModelLogInfoDb.FavId = mLifeLogsWs.getFavId();
        mModelLogInfoDb.LogDateTime = mLifeLogsWs.getLogDateTime();

        mModelLogInfoDb.LogEndDateTime = "";
        mModelLogInfoDb.ModifyDateTime = "";
        new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);

        // A favorite log rewrites its header and clears the old detail rows before the item loop
        // adds the new ones.
        if (mLifeLogsWs.getIsFavorite() == CV.IS_FAVORITE_TRUE) {

            Model_MasterFavorite_DB mModelMasterFavoriteDb = new Tbl_MasterFavorite(mContext).createDbModelInstance(
                    mLifeLogsWs.getFavId(), mLifeLogsWs.getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
            new Tbl_MasterFavorite(mContext).Insert(mModelMasterFavoriteDb);

            new Tbl_FavoriteDetail(mContext).deleteItemsByFavoriteLogId(mModelMasterFavoriteDb.FavId);

        }

        // Life item links for this server log id are removed so the loop below leaves only the
        // current items linked.
        new Tbl_LifeItem(mContext).deleteItemsByServerLogId(mLifeLogsWs.getServerLogId());

        int lifeLogItemCount = mLifeLogsWs.getListOfItems().size();

        for (int i = 0; i < lifeLogItemCount; i++) {

            Model_MasterItem_DB mModelLogSubItemInfoDb = new Model_MasterItem_DB();

            mModelLogSubItemInfoDb.ServerItemId = mLifeLogsWs.getListOfItems().get(i).getServerItemId();
            mModelLogSubItemInfoDb.ItemName = mLifeLogsWs.getListOfItems().get(i).getItemName();
            mModelLogSubItemInfoDb.LogTypeId = CV.LOG_TYPE_LIFE;
            // Only category 0 of each item is stored; an empty category list throws
            // IndexOutOfBoundsException.
            mModelLogSubItemInfoDb.LogCategoryTypeId = mLifeLogsWs.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId();
            mModelLogSubItemInfoDb.LogItemCategoryId = mLifeLogsWs.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogItemCategoryId();
            // Life items are always stored as non-ingredients.
            mModelLogSubItemInfoDb.IsIngredient = false;
            new Tbl_MasterItem(mContext).Insert(mModelLogSubItemInfoDb);

            Model_LifeItem_DB mLifeLogSubItemDb = new Model_LifeItem_DB();

            mLifeLogSubItemDb.ServerLogId = mLifeLogsWs.getServerLogId();
            // Links the item to the life log row written at the start of this method.
            mLifeLogSubItemDb.LifeLogId = lifeLogId;
            mLifeLogSubItemDb.ServerItemId = mLifeLogsWs.getListOfItems().get(i).getServerItemId();
            new Tbl_LifeItem(mContext).Insert(mLifeLogSubItemDb);

            if (mLifeLogsWs.getIsFavorite() == CV.IS_FAVORITE_TRUE) {

                Model_FavoriteDetail_DB mFavoriteDetail = new Tbl_FavoriteDetail(mContext).createDbModelInstance(
                        0, mLifeLogsWs.getFavId(), mLifeLogsWs.getListOfItems().get(i).getServerItemId(),
                        CV.FAVORITE_ISDELETED_FALSE);

                new Tbl_FavoriteDetail(mContext).Insert(mFavoriteDetail);

            }
        }
    }

    /**
     * Writes one poo row and its master log row; poo logs here have no items, no favorite handling
     * and no FavId on the master row.
     */
    public static void insertForPooLog(Context mContext, Model_PooLog_LooLog_WS mPooLogsWs) {

        Model_PooLooLog_DB mPooLogsDB = new Model_PooLooLog_DB();
        mPooLogsDB.ServerLogId = mPooLogsWs.getServerLogId();
        mPooLogsDB.ComfortLevel = mPooLogsWs.getComfortLevel();
        // Poo and loo entries share one table, and this type id is what tells the two apart.
        mPooLogsDB.LogTypeId = CV.LOG_TYPE_POO;
        // Only the first category is kept; an empty category list throws before any row is
        // written.
        mPooLogsDB.LogCategoryTypeId = mPooLogsWs.getLogItemCategoryList().get(0).getLogCategoryTypeId();

        new Tbl_PooLooLog(mContext).Insert(mPooLogsDB);

        Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
        mModelLogInfoDb.ServerLogId = mPooLogsWs.getServerLogId();
        mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_POO;
        mModelLogInfoDb.LogDateTime = mPooLogsWs.getLogDateTime();
        mModelLogInfoDb.LogEndDateTime = "";
        mModelLogInfoDb.ModifyDateTime = "";
        new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);


    }

    /**
     * Mirrors insertForPooLog except for the log type constant, which marks the shared row and
     * master row as a loo entry.
     */
    public static void insertForLooLog(Context mContext, Model_PooLog_LooLog_WS mLooLogsWs) {

        Model_PooLooLog_DB mLooLogsDB = new Model_PooLooLog_DB();
        mLooLogsDB.ServerLogId = mLooLogsWs.getServerLogId();
        mLooLogsDB.ComfortLevel = mLooLogsWs.getComfortLevel();
        mLooLogsDB.LogTypeId = CV.LOG_TYPE_LOO;
        // An empty category list makes get(0) throw before either insert runs.
        mLooLogsDB.LogCategoryTypeId = mLooLogsWs.getLogItemCategoryList().get(0).getLogCategoryTypeId();

        new Tbl_PooLooLog(mContext).Insert(mLooLogsDB);

        Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
        mModelLogInfoDb.ServerLogId = mLooLogsWs.getServerLogId();
        mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_LOO;
        mModelLogInfoDb.LogDateTime = mLooLogsWs.getLogDateTime();
        mModelLogInfoDb.LogEndDateTime = "";
        mModelLogInfoDb.ModifyDateTime = "";
        new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);


    }

    /**
     * Writes one mood row with the five copied levels and its master log row; mood logs have no
     * items, categories or favorite handling here.
     */
    public static void insertForMoodLog(Context mContext, Model_MoodLog_WS mMoodLogsWs) {

        Model_MoodLog_DB mMoodLogsDB = new Model_MoodLog_DB();
        mMoodLogsDB.ServerLogId = mMoodLogsWs.getServerLogId();
        mMoodLogsDB.HappinessLevel = mMoodLogsWs.getHappinessLevel();
        mMoodLogsDB.ProductivityLevel = mMoodLogsWs.getProductivityLevel();
        mMoodLogsDB.SexDriveLevel = mMoodLogsWs.getSexDriveLevel();
        mMoodLogsDB.StressLevel = mMoodLogsWs.getStressLevel();
        mMoodLogsDB.EnergyLevel = mMoodLogsWs.getEnergyLevel();

        new Tbl_MoodLog(mContext).Insert(mMoodLogsDB);

        Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
        mModelLogInfoDb.ServerLogId = mMoodLogsWs.getServerLogId();
        mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_MOOD;
        mModelLogInfoDb.LogDateTime = mMoodLogsWs.getLogDateTime();
        mModelLogInfoDb.LogEndDateTime = "";
        mModelLogInfoDb.ModifyDateTime = "";
        new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);
    }

    /**
     * Each list element is its own drink log with its own server log id, but the favorite decision
     * and the header come from element 0. The list must not be empty: get(0) throws
     * IndexOutOfBoundsException before anything is written.
     */
    public static void insertForDrinkLog(Context mContext, ArrayList<Model_DrinkLog_WS> mDrinkLogList) {

        // The header and the clearing of old detail rows happen once, before the loop, using only
        // the first element's favorite id and name.
        if (mDrinkLogList.get(0).getIsFavorite() == CV.IS_FAVORITE_TRUE) {
            Model_MasterFavorite_DB mModelMasterFavoriteDb = new Tbl_MasterFavorite(mContext).createDbModelInstance(
                    mDrinkLogList.get(0).getFavId(), mDrinkLogList.get(0).getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
            new Tbl_MasterFavorite(mContext).Insert(mModelMasterFavoriteDb);
            new Tbl_FavoriteDetail(mContext).deleteItemsByFavoriteLogId(mModelMasterFavoriteDb.FavId);
        }
        // Example: two drinks, the first with two categories and the second with one, give two
        // drink rows, two master log rows and three master item rows, plus two favorite detail
        // rows when element 0 is a favorite.
        for (int i = 0; i < mDrinkLogList.size(); i++) {
            Model_DrinkLog_WS mDrinkLog = mDrinkLogList.get(i);
            Model_DrinkLog_DB mDrinkLogDB = new Model_DrinkLog_DB();
            mDrinkLogDB.ServerLogId = mDrinkLog.getServerLogId();
            mDrinkLogDB.ServerItemId = mDrinkLog.getServerItemId();
            mDrinkLogDB.DrinkHydration = mDrinkLog.getDrinkHydration();

            // Drinks get no link rows; the drink row stores the item id itself.
            new Tbl_DrinkLog(mContext).Insert(mDrinkLogDB);

            Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
            mModelLogInfoDb.ServerLogId = mDrinkLog.getServerLogId();
            mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_DRINK;
            mModelLogInfoDb.FavId = mDrinkLog.getFavId();
            mModelLogInfoDb.LogDateTime = mDrinkLog.getLogDateTime();
            mModelLogInfoDb.LogEndDateTime = "";
            mModelLogInfoDb.ModifyDateTime = "";
            new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);

            // One master item row per category of the drink
            for (int j = 0; j < mDrinkLog.getLogItemCategoryList().size(); j++) {
                Model_MasterItem_DB mModelLogSubItemInfoDb = new Model_MasterItem_DB();

                mModelLogSubItemInfoDb.ServerItemId = mDrinkLog.getServerItemId();
                mModelLogSubItemInfoDb.ItemName = mDrinkLog.getItemName();
                mModelLogSubItemInfoDb.LogTypeId = CV.LOG_TYPE_DRINK;
                mModelLogSubItemInfoDb.LogCategoryTypeId = mDrinkLog.getLogItemCategoryList().get(j).getLogCategoryTypeId();
                mModelLogSubItemInfoDb.LogItemCategoryId = mDrinkLog.getLogItemCategoryList().get(j).getLogItemCategoryId();
                // The int flag maps to a boolean: 0 is false and anything else is true, and the
                // same value is repeated for every category row of this drink.
                mModelLogSubItemInfoDb.IsIngredient = mDrinkLog.getIsIngredient() != 0;

                new Tbl_MasterItem(mContext).Insert(mModelLogSubItemInfoDb);
            }

            // The check reads element 0's flag for every element, while the detail row uses each
            // element's own favorite id and item id.
            if (mDrinkLogList.get(0).getIsFavorite() == CV.IS_FAVORITE_TRUE) {

                Model_FavoriteDetail_DB mFavoriteDetail = new Tbl_FavoriteDetail(mContext).createDbModelInstance(
                        0, mDrinkLogList.get(i).getFavId(), mDrinkLogList.get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
                new Tbl_FavoriteDetail(mContext).Insert(mFavoriteDetail);

            }

        }
    }

    /**
     * Each element is a separate sensation log; as with drinks, element 0 decides the favorite,
     * and an empty list throws at get(0) before any write.
     */
    public static void insertForSensationLog(Context mContext, ArrayList<Model_SensationLog_WS> mSensationLogList) {

        // The header comes from the first element, and its old detail rows are deleted once,
        // before any new ones are added in the loop.
        if (mSensationLogList.get(0).getIsFavorite() == CV.IS_FAVORITE_TRUE) {
            Model_MasterFavorite_DB mModelMasterFavoriteDb = new Tbl_MasterFavorite(mContext).createDbModelInstance(
                    mSensationLogList.get(0).getFavId(), mSensationLogList.get(0).getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
            new Tbl_MasterFavorite(mContext).Insert(mModelMasterFavoriteDb);
            new Tbl_FavoriteDetail(mContext).deleteItemsByFavoriteLogId(mModelMasterFavoriteDb.FavId);
        }

        for (int i = 0; i < mSensationLogList.size(); i++) {

            Model_SensationLog_WS mSensationLog = mSensationLogList.get(i);

            Model_SensationsLog_DB mSensationLogDB = new Model_SensationsLog_DB();

            mSensationLogDB.ServerLogId = mSensationLog.getServerLogId();
            mSensationLogDB.ServerItemId = mSensationLog.getServerItemId();
            mSensationLogDB.ComfortDiscomfortLevel = mSensationLog.getComfortDiscomfortLevel();
            mSensationLogDB.Type = mSensationLog.getType();

            // The sensation row stores its item id and comfort level directly, so no separate link
            // table is written.
            new Tbl_SensationsLog(mContext).Insert(mSensationLogDB);

            Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
            mModelLogInfoDb.ServerLogId = mSensationLog.getServerLogId();
            mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_SENSATIONS;
            mModelLogInfoDb.FavId = mSensationLog.getFavId();
            mModelLogInfoDb.LogDateTime = mSensationLog.getLogDateTime();
            mModelLogInfoDb.LogEndDateTime = "";
            mModelLogInfoDb.ModifyDateTime = "";
            new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);


            // One master item row per sensation element; sensations carry no category list, so the
            // item id keys the row, as the phone's own sync does.
            Model_MasterItem_DB mModelLogSubItemInfoDb = new Model_MasterItem_DB();
            mModelLogSubItemInfoDb.ServerItemId = mSensationLog.getServerItemId();
            mModelLogSubItemInfoDb.LogItemCategoryId = mSensationLog.getServerItemId();
            mModelLogSubItemInfoDb.ItemName = mSensationLog.getItemName();
            mModelLogSubItemInfoDb.LogTypeId = CV.LOG_TYPE_SENSATIONS;

            // Sensation items are always stored as non-ingredients, and no category type id is set
            // on this row.
            mModelLogSubItemInfoDb.IsIngredient = false;

            new Tbl_MasterItem(mContext).Insert(mModelLogSubItemInfoDb);

            // Element 0's flag decides for all elements; each detail row uses the element's own
            // favorite id and item id.
            if (mSensationLogList.get(0).getIsFavorite() == CV.IS_FAVORITE_TRUE) {

                Model_FavoriteDetail_DB mFavoriteDetail = new Tbl_FavoriteDetail(mContext).createDbModelInstance(
                        0, mSensationLogList.get(i).getFavId(), mSensationLogList.get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);
                new Tbl_FavoriteDetail(mContext).Insert(mFavoriteDetail);
            }
        }
    }

    /**
     * Each element is a separate supplement log; element 0 decides the favorite, and an empty list
     * throws at get(0) before anything is written.
     */
    public static void insertForSupplementLog(Context mContext, ArrayList<Model_SupplementsLog_WS> mSupplementLogList) {

        if (mSupplementLogList.get(0).getIsFavorite() == CV.IS_FAVORITE_TRUE) {
            Model_MasterFavorite_DB mModelMasterFavoriteDb = new Tbl_MasterFavorite(mContext).createDbModelInstance(
                    mSupplementLogList.get(0).getFavId(), mSupplementLogList.get(0).getFavoriteName(), CV.FAVORITE_ISDELETED_FALSE);
            new Tbl_MasterFavorite(mContext).Insert(mModelMasterFavoriteDb);
            new Tbl_FavoriteDetail(mContext).deleteItemsByFavoriteLogId(mModelMasterFavoriteDb.FavId);
        }

        for (int i = 0; i < mSupplementLogList.size(); i++) {
            Model_SupplementsLog_WS mSupplementLog = mSupplementLogList.get(i);

            Model_SupplementLog_DB mSupplementLogDB = new Model_SupplementLog_DB();
            mSupplementLogDB.ServerLogId = mSupplementLog.getServerLogId();
            mSupplementLogDB.ServerItemId = mSupplementLog.getServerItemId();

            // The supplement row holds only the server log id and item id, and no link table is
            // written.
            new Tbl_SupplementLog(mContext).Insert(mSupplementLogDB);

            Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
            mModelLogInfoDb.ServerLogId = mSupplementLog.getServerLogId();
            mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_SUPPLEMENTS;
            mModelLogInfoDb.FavId = mSupplementLog.getFavId();
            mModelLogInfoDb.LogDateTime = mSupplementLog.getLogDateTime();
            mModelLogInfoDb.LogEndDateTime = "";
            mModelLogInfoDb.ModifyDateTime = "";
            new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);

            Model_MasterItem_DB mModelLogSubItemInfoDb = new Model_MasterItem_DB();
            mModelLogSubItemInfoDb.ServerItemId = mSupplementLog.getServerItemId();
            mModelLogSubItemInfoDb.ItemName = mSupplementLog.getItemName();
            mModelLogSubItemInfoDb.LogTypeId = CV.LOG_TYPE_SUPPLEMENTS;
            // Only the first category is kept; a supplement with an empty category list throws
            // here after its supplement and master log rows are written.
            mModelLogSubItemInfoDb.LogCategoryTypeId = mSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId();
            mModelLogSubItemInfoDb.LogItemCategoryId = mSupplementLog.getLogItemCategoryList().get(0).getLogItemCategoryId();
            mModelLogSubItemInfoDb.IsIngredient = false;

            new Tbl_MasterItem(mContext).Insert(mModelLogSubItemInfoDb);

            // Element 0's flag decides whether each element adds a detail row under its own
            // favorite id.
            if (mSupplementLogList.get(0).getIsFavorite() == CV.IS_FAVORITE_TRUE) {

                Model_FavoriteDetail_DB mFavoriteDetail = new Tbl_FavoriteDetail(mContext).createDbModelInstance(
                        0, mSupplementLogList.get(i).getFavId(), mSupplementLogList.get(i).getServerItemId(), CV.FAVORITE_ISDELETED_FALSE);

                new Tbl_FavoriteDetail(mContext).Insert(mFavoriteDetail);

            }


        }
    }

    /**
     * Writes one sleep row and its master log row, the only master row in this class with an end
     * time, then replaces the disruptor and dream rows stored under the same server log id.
     */
    public static void insertForSleepLog(Context mContext, ModelSleepLogWS mModelSleepMainWS) {
        Model_SleepLog_DB mModelSleepDB = new Model_SleepLog_DB();
        mModelSleepDB.ServerLogId = mModelSleepMainWS.getServerLogId();
        mModelSleepDB.SleepQuality = mModelSleepMainWS.getSleepQuality();
        new Tbl_SleepLog(mContext).Insert(mModelSleepDB);

        Model_MasterLog_DB mModelLogInfoDb = new Model_MasterLog_DB();
        mModelLogInfoDb.ServerLogId = mModelSleepMainWS.getServerLogId();
        mModelLogInfoDb.LogTypeId = CV.LOG_TYPE_SLEEP;
        mModelLogInfoDb.LogDateTime = mModelSleepMainWS.getLogDateTime();
        // The end time is read from a public field of the web-service model rather than through a
        // getter.
        mModelLogInfoDb.LogEndDateTime = mModelSleepMainWS.LogEndDateTime;
        mModelLogInfoDb.ModifyDateTime = "";

        new Tbl_MasterLog(mContext).Insert(mModelLogInfoDb);

        //inserting disruptors
        new Tbl_DisruptorLog(mContext).deleteDisruptorsByServerLogId(mModelSleepMainWS.getServerLogId());
        // Disruptors for this server log id were deleted just above, so afterwards the table holds
        // exactly this list's entries; an empty list leaves none.
        for (int i = 0; i < mModelSleepMainWS.mDisruptorList.size(); i++) {
            Model_DisruptorLog_DB model = new Model_DisruptorLog_DB();
            model.ServerLogId = mModelSleepMainWS.getServerLogId();
            model.ServerDisruptorId = mModelSleepMainWS.mDisruptorList.get(i).ServerDisruptorId;
            model.DisruptorDateTime = mModelSleepMainWS.mDisruptorList.get(i).DisruptorDateTime;
            // Only the first category of each disruptor is stored; an empty category list throws
            // IndexOutOfBoundsException.
            model.LogCategoryTypeId = mModelSleepMainWS
                    .mDisruptorList.get(i).LogItemCategoryList.get(0).LogCategoryTypeId;
            new Tbl_DisruptorLog(mContext).Insert(model);

        }

        //inserting dream
        new Tbl_DreamLog(mContext).deleteDreamsByServerLogId(mModelSleepMainWS.getServerLogId());
        // Dream rows for this server log id were deleted first, so a repeated sync does not
        // duplicate dreams; an empty list leaves the log with none.
        for (int i = 0; i < mModelSleepMainWS.mDreamList.size(); i++) {
            Model_DreamLog_DB model = new Model_DreamLog_DB();
            model.ServerLogId = mModelSleepMainWS.getServerLogId();
            model.ServerDreamId = mModelSleepMainWS.mDreamList.get(i).ServerDreamId;
            model.DreamDateTime = mModelSleepMainWS.mDreamList.get(i).DreamDateTime;
            model.DreamClearity = mModelSleepMainWS.mDreamList.get(i).DreamClearity;
            model.Note = mModelSleepMainWS.mDreamList.get(i).Note;
            // Only the first category of each dream is stored; an empty list throws.
            model.LogCategoryTypeId = mModelSleepMainWS
                    .mDreamList.get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId();
            new Tbl_DreamLog(mContext).Insert(model);

        }
    }

}
