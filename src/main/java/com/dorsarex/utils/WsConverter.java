/*
 * Each public method takes one watch request and returns the phone model for it, copying the log
 * time and passing most levels through CM.getUnitIntervalValue with the matching maximum constant.
 * The favourite-based methods get their items from getFavoriteItems, which reads the favourite
 * tables only for a nonzero id. They stamp favourite id, name and the isFavorite flag on the model
 * or on each item. getCategoryList builds the one-entry category lists used by the life, poo, loo
 * and sleep models. The methods are static and keep no state, so they can be called in any order.
 */
package com.dorsarex.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FavoriteDetail;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.mobilewear.model.ModelDrinkFavoriteItemList;
import com.dorsarex.mobilewear.model.WS.Model_DrinkLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Exercise_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_FoodLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Life_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Loo_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Mood_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Poo_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_SensationLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Sleep_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Supplements_WsWear;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.modeldb.Model_MasterItem_DB;

import java.util.ArrayList;

/**
 * Turns the log requests that the watch sends into the phone's web-service request models, the
 * same models the phone's own log entry screens fill. The watch sends its levels as seek bar
 * intervals (0 to 4); the phone sends fractions, interval / 4. The watch names a favourite by its
 * id, and its items are read from the favourite tables here.
 */
public class WsConverter {

    /**
     * A food log takes its items only from the favourite: each adds its server id and its
     * ingredient flag as 1 or 0, so a true IsIngredient becomes 1. With favourite id 0 the item
     * list stays empty and isFavorite gives the not-favourite value.
     */
    public static Model_FoodLog_WS getFoodModel(Model_FoodLog_WsWear wear, Context context) {
        Model_FoodLog_WS model = new Model_FoodLog_WS(context);
        model.setLogDateTime(wear.getLogDateTime());
        model.setFoodType(wear.getFoodType());
        model.setFoodHealth(CM.getUnitIntervalValue(wear.getFoodHealth(), Model_FoodLog_WsWear.SEEKBAR_MAX_VALUE));
        model.setFoodFullness(CM.getUnitIntervalValue(wear.getFoodFullness(), Model_FoodLog_WsWear.SEEKBAR_MAX_VALUE));
        for (Model_MasterItem_DB item : getFavoriteItems(wear.getFavId(), context)) {
            model.addLogItem(item.ServerItemId, item.IsIngredient ? 1 : 0);
        }
        model.setFavId(wear.getFavId());
        model.setFavoriteName(wear.getFavName());
        model.setIsFavorite(isFavorite(wear.getFavId()));
        return model;
    }

    /**
     * The watch numbers the drink types the other way round (water 2, custom 1). Each drink item
     * keeps its own hydration; the favourite, if any, is stamped on every item.
     */
    public static Model_DrinkLog_WS_wrapper getDrinkModel(Model_DrinkLog_WsWear wear, Context context) {
        Model_DrinkLog_WS_wrapper wrapper = new Model_DrinkLog_WS_wrapper(context);
        // The wrapper's date comes from the request; each added item then gets its type and
        // hydration set on the object addLogItem returns.
        wrapper.setDataTime(wear.getLogDateTime());
        // Only the watch's water value maps to the phone's water type; any other drink type the
        // watch sends becomes custom.
        int drinkType = wear.getDrinkType() == Model_DrinkLog_WsWear.TYPE_WATER ? Model_DrinkLog_WS.TYPE_WATER : Model_DrinkLog_WS.TYPE_CUSTOM;
        // With favourite id 0 every item gets an empty favourite name, whatever name the watch
        // sent.
        String favName = wear.getFavId() == 0 ? "" : wear.getFavName();
        for (ModelDrinkFavoriteItemList.DrinkItem drinkItem : wear.getDrinkItems()) {
            // An item with server id 0 is added by its name instead of by id.
            Model_DrinkLog_WS item = drinkItem.serverItemId != 0
                    ? wrapper.addLogItem(drinkItem.serverItemId, drinkItem.isIngredient, wear.getFavId(), favName)
                    : wrapper.addLogItem(drinkItem.itemName, drinkItem.isIngredient, wear.getFavId(), favName);
            item.setDrinkType(drinkType);
            // Hydration is converted per item against the watch's hydration maximum.
            item.setDrinkHydration(CM.getUnitIntervalValue(drinkItem.currentHydration, Model_DrinkLog_WsWear.DRINK_HYDRATION_MAX_VALUE));
        }
        return wrapper;
    }

    /**
     * Supplement items are added by item name, not server id, and each gets the same log time and
     * favourite fields; favourite id 0 leaves the wrapper with no items.
     */
    public static Model_SupplementsLog_WS_wrapper getSupplimentModel(Model_Supplements_WsWear wear, Context context) {
        Model_SupplementsLog_WS_wrapper wrapper = new Model_SupplementsLog_WS_wrapper(context);
        wrapper.setDataTime(wear.getLogDateTime());
        for (Model_MasterItem_DB masterItem : getFavoriteItems(wear.getFavId(), context)) {
            Model_SupplementsLog_WS item = wrapper.addLogItem(masterItem.ItemName, masterItem.IsIngredient ? 1 : 0);
            item.setLogDateTime(wear.getLogDateTime());
            item.setFavId(wear.getFavId());
            item.setFavoriteName(wear.getFavName());
            item.setIsFavorite(isFavorite(wear.getFavId()));
        }
        return wrapper;
    }

    /**
     * The watch sends intensity and performance for an exercise and recovery for a recovery; the
     * level it did not set stays 0.
     */
    public static Model_ExerciseLog_WS getExerciseModel(Model_Exercise_WsWear wear, Context context) {
        // Unlike food and drink, this model is built without the context; the context serves only
        // the table reads below.
        Model_ExerciseLog_WS model = new Model_ExerciseLog_WS();
        model.setLogDateTime(wear.getLogDateTime());
        model.setType(wear.getExerciseType());
        model.setIntensityLevel(CM.getUnitIntervalValue(wear.getIntensityLevel(), Model_ExerciseLog_WS.INTENSITY_RECOVERY_PERFORMANCE_MAX_VALUE));
        model.setPerformanceLevel(CM.getUnitIntervalValue(wear.getPerformanceLevel(), Model_ExerciseLog_WS.INTENSITY_RECOVERY_PERFORMANCE_MAX_VALUE));
        model.setRecoveryLevel(CM.getUnitIntervalValue(wear.getRecoveryLevel(), Model_ExerciseLog_WS.INTENSITY_RECOVERY_PERFORMANCE_MAX_VALUE));
        // The favourite's server ids are joined with commas, so ids 12 and 7 give "12,7"; with no
        // favourite the string is empty.
        StringBuilder itemIds = new StringBuilder();
        for (Model_MasterItem_DB item : getFavoriteItems(wear.getFavId(), context)) {
            itemIds.append(itemIds.length() > 0 ? "," : "").append(item.ServerItemId);
        }
        // The ids string goes to the exercise table with the exercise log type, and the list it
        // returns becomes the model's items.
        ArrayList<Model_ExerciseLog_WS.ExerciseItems> items = new Tbl_ExerciseLog(context).getItemsAsFavItemIdsWise(CV.LOG_TYPE_EXERCISE, itemIds.toString());
        // A null result leaves the model's own item list in place.
        if (items != null) {
            model.setListOfItems(items);
        }
        model.setFavId(wear.getFavId());
        model.setFavoriteName(wear.getFavName());
        model.setIsFavorite(isFavorite(wear.getFavId()));
        return model;
    }

    /**
     * The spoken item goes in under the category the watch picked, looked up by its name.
     */
    public static Model_LifeLog_WS getLifeModel(Model_Life_WsWear wear, Context context) {
        Model_LifeLog_WS model = new Model_LifeLog_WS();
        model.setLogDateTime(wear.getLogDateTime());
        model.setType(wear.getLifeType());
        model.setEnjoyStressLevel(CM.getUnitIntervalValue(wear.getEnjoyStressLevel(), Model_Life_WsWear.SEEKBAR_MAX_VALUE));
        // An empty item name skips the master item lookup and logs server id 0.
        int serverItemId = TextUtils.isEmpty(wear.getItemName()) ? 0
                : new Tbl_MasterItem(context).SelectServerItemIdLogTypeAndItemNameWise(CV.LOG_TYPE_LIFE, wear.getItemName());
        // The category id is passed as 0, so getCategoryList looks the category up by name when
        // one is given.
        model.getListOfItems().add(new Model_LifeLog_WS.LifeItem(serverItemId, wear.getItemName(), wear.getCategoryName(),
                getCategoryList(0, wear.getCategoryName(), context), 0));
        // Life logs are never stored against a favourite.
        model.setFavId(0);
        model.setFavoriteName("");
        model.setIsFavorite(CV.IS_FAVORITE_FALSE);
        return model;
    }

    /**
     * Poo and loo requests carry the same fields and share one builder.
     */
    public static Model_PooLog_LooLog_WS getPooModel(Model_Poo_WsWear wear, Context context) {
        return getPooLooModel(wear.getLogDateTime(), wear.getLogCategoryTypeId(), wear.getLogCategoryName(), wear.getComfortLevel(), context);
    }

    public static Model_PooLog_LooLog_WS getLooModel(Model_Loo_WsWear wear, Context context) {
        return getPooLooModel(wear.getLogDateTime(), wear.getLogCategoryTypeId(), wear.getLogCategoryName(), wear.getComfortLevel(), context);
    }

    private static Model_PooLog_LooLog_WS getPooLooModel(String logDateTime, int categoryTypeId, String categoryName, int comfortLevel, Context context) {
        Model_PooLog_LooLog_WS model = new Model_PooLog_LooLog_WS();
        model.setLogDateTime(logDateTime);
        // The comfort level uses the phone model's maximum, not a watch constant.
        model.setComfortLevel(CM.getUnitIntervalValue(comfortLevel, Model_PooLog_LooLog_WS.COMFORT_LEVEL_MAX_VALUE));
        model.setLogCategoryDisplayName(categoryName);
        model.setLogItemCategoryList(getCategoryList(categoryTypeId, categoryName, context));
        return model;
    }

    /**
     * A favourite brings its items; otherwise the spoken item is logged. The watch's one level
     * goes to every item.
     */
    public static Model_SensationLog_WS_wrapper getSensationModel(Model_SensationLog_WsWear wear, Context context) {
        Model_SensationLog_WS_wrapper wrapper = new Model_SensationLog_WS_wrapper();
        // The wrapper is dated from the request even when no item is added.
        wrapper.setDataTime(wear.getLogDateTime());
        ArrayList<Model_MasterItem_DB> items = getFavoriteItems(wear.getFavId(), context);
        // The spoken item is used only when the favourite gave no items, so a favourite that has
        // items makes the item name be ignored.
        if (items.isEmpty() && !TextUtils.isEmpty(wear.getItemName())) {
            Model_MasterItem_DB spoken = new Model_MasterItem_DB();
            spoken.ItemName = wear.getItemName();
            // Its server id is looked up by name in the master item table under the sensations log
            // type.
            spoken.ServerItemId = new Tbl_MasterItem(context).SelectServerItemIdLogTypeAndItemNameWise(CV.LOG_TYPE_SENSATIONS, wear.getItemName());
            items.add(spoken);
        }
        for (Model_MasterItem_DB masterItem : items) {
            // Every item gets the same time, sensation type and converted level, so a favourite of
            // three items logs three entries.
            Model_SensationLog_WS item = new Model_SensationLog_WS(masterItem.ServerItemId, wear.getLogDateTime(), wear.getSensationsType(), 0, masterItem.ItemName, "");
            item.setComfortDiscomfortLevel(CM.getUnitIntervalValue(wear.getComfortDiscomfortLevel(), Model_SensationLog_WsWear.DISCOMFORT_LEVEL_MAX_VALUE));
            item.setFavId(wear.getFavId());
            // As for drinks, favourite id 0 blanks the favourite name.
            item.setFavoriteName(wear.getFavId() == 0 ? "" : wear.getFavName());
            item.setIsFavorite(isFavorite(wear.getFavId()));
            wrapper.getListOfItems().add(item);
        }
        return wrapper;
    }

    /**
     * A mood log carries five converted levels and no items or favourite fields.
     */
    public static Model_MoodLog_WS getMoodModel(Model_Mood_WsWear wear, Context context) {
        Model_MoodLog_WS model = new Model_MoodLog_WS();
        model.setLogDateTime(wear.getLogDateTime());
        model.setHappinessLevel(CM.getUnitIntervalValue(wear.getHappinessLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
        model.setProductivityLevel(CM.getUnitIntervalValue(wear.getProductivityLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
        model.setEnergyLevel(CM.getUnitIntervalValue(wear.getEnergyLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
        model.setSexDriveLevel(CM.getUnitIntervalValue(wear.getSexDriveLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
        model.setStressLevel(CM.getUnitIntervalValue(wear.getStressLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
        return model;
    }

    /**
     * Sleep quality is already a fraction on both sides. Each dream and disruptor carries its one
     * category.
     */
    public static ModelSleepLogWS getSleepModel(Model_Sleep_WsWear wear, Context context) {
        ModelSleepLogWS model = new ModelSleepLogWS();
        model.setSleepType(wear.getSleepType());
        model.setSleepQuality(wear.getSleepQuality());
        model.setLogDateTime(wear.getLogDateTime());
        model.setLogEndDateTime(wear.getLogEndDateTime());
        model.setServerLogId(wear.getServerLogId());
        model.isAutoSleepRecord = wear.isAutoSleepRecord;
        for (Model_Sleep_WsWear.DreamList dream : wear.mDreamList) {
            // A dream takes the single category object from the one-entry list, while a disruptor
            // takes the whole list.
            model.mDreamList.add(model.new DreamList(getCategoryList(dream.CategoryTypeId, dream.CategoryName, context).get(0),
                    dream.CategoryName, dream.DreamDateTime, dream.ServerDreamId, dream.DreamClearity, dream.Note));
        }
        for (Model_Sleep_WsWear.DisruptorList disruptor : wear.mDisruptorList) {
            model.mDisruptorList.add(model.new DisruptorList(getCategoryList(disruptor.LogCategoryTypeId, disruptor.CategoryName, context),
                    disruptor.CategoryName, disruptor.DisruptorDateTime, disruptor.ServerDisruptorId));
        }
        return model;
    }

    /**
     * The favourite's items that are not deleted; none for favourite id 0.
     */
    private static ArrayList<Model_MasterItem_DB> getFavoriteItems(int favId, Context context) {
        // The tables are read only for a nonzero id; id 0 gives a new empty list that a caller may
        // add to, as getSensationModel does.
        return favId == 0 ? new ArrayList<Model_MasterItem_DB>() : new Tbl_FavoriteDetail(context).getCommonWearItemsDetailByFavId(favId);
    }

    /**
     * Any nonzero id, such as 5, gives IS_FAVORITE_TRUE; 0 gives IS_FAVORITE_FALSE.
     */
    private static int isFavorite(int favId) {
        return favId != 0 ? CV.IS_FAVORITE_TRUE : CV.IS_FAVORITE_FALSE;
    }

    /**
     * A one-category list; a category id of 0 is looked up by the category's display name.
     */
    private static ArrayList<LogItemCategory> getCategoryList(int categoryTypeId, String categoryName, Context context) {
        LogItemCategory category = new LogItemCategory();
        // The given id is kept when it is nonzero or when there is no name to look up, so id 0
        // with an empty name stays 0; only id 0 with a name goes to the category table.
        category.LogCategoryTypeId = categoryTypeId != 0 || TextUtils.isEmpty(categoryName) ? categoryTypeId
                : new Tbl_LogCategoryType(context).getLogCategoryTypeIdByCategoryName(categoryName);
        category.LogItemTypeName = categoryName;
        ArrayList<LogItemCategory> list = new ArrayList<>();
        list.add(category);
        return list;
    }
}
