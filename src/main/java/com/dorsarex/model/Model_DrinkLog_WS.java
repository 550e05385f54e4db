/*
 * One drink log entry for a web-service call, extending Model_Parent_WS: type, hydration fraction,
 * name, categories, ingredient flag, count, log time, ids and favourite data. The full constructor
 * fills the entry and tags it as a drink log through setDorsaRexTypeId, while the no-argument
 * constructor only creates empty lists and does not set that type. Static constants name the drink
 * types and the hydration levels, and a static helper turns a hydration value from 0 to 4 into a
 * label.
 */
package com.dorsarex.model;

import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class Model_DrinkLog_WS extends Model_Parent_WS {

    public static final int TYPE_WATER = 1;

    public static final int TYPE_CUSTOM = 2;

    /**
     * Five hydration levels, numbered from 1 for NONE up to 5 for MAX.
     */
    public static final int DRINK_HYDRATION_TYPE_MAX = 5;
    public static final int DRINK_HYDRATION_TYPE_MID_MAX = 4;
    public static final int DRINK_HYDRATION_TYPE_MID = 3;
    public static final int DRINK_HYDRATION_TYPE_NONE_MID = 2;
    public static final int DRINK_HYDRATION_TYPE_NONE = 1;

    /**
     * Equals 4, the highest value that hydrationValueToReadableString maps to its own label.
     */
    public static final int DRINK_HYDRATION_MAX_VALUE = 4;

    private int DrinkType;
    private float DrinkHydration;
    private String ItemName;
    private ArrayList<LogItemCategory> LogItemCategoryList;
    private int IsIngredient;
    private int DrinkCount;
    private String LogDateTime;
    /**
     * Has no access modifier, so other classes in this package can reach it directly.
     */
    ArrayList<String> itemStrings;
    private int ServerItemId;
    private int ServerLogId;
    private int IsFavorite;
    private int FavId;
    private String FavoriteName;

    public ArrayList<LogItemCategory> getLogItemCategoryList() {
        return LogItemCategoryList;
    }

    public void setLogItemCategoryList(ArrayList<LogItemCategory> logItemCategoryList) {
        LogItemCategoryList = logItemCategoryList;
    }

    public ArrayList<String> getItemStrings() {
        return itemStrings;
    }

    public void setItemStrings(ArrayList<String> itemStrings) {
        this.itemStrings = itemStrings;
    }

    public int getDrinkCount() {
        return DrinkCount;
    }

    public void setDrinkCount(int drinkCount) {
        DrinkCount = drinkCount;
    }


    /**
     * drinkHydration arrives as an int and is widened to float, so this constructor can set only
     * whole values: 1 becomes 1.0f, which the percentage getter reports as 100, and fractions need
     * setDrinkHydration. ServerLogId, IsFavorite, FavId and FavoriteName keep their default 0 or
     * null, and both lists are kept by reference.
     */
    public Model_DrinkLog_WS(int serverItemId, int drinkType, int drinkHydration, String itemName, ArrayList<LogItemCategory> logItemCategoryList, int isIngredient, int drinkCount, ArrayList<String> itemStrings, String logDateTime) {

        DrinkType = drinkType;
        DrinkHydration = drinkHydration;
        ItemName = itemName;
        IsIngredient = isIngredient;
        DrinkCount = drinkCount;
        LogItemCategoryList = logItemCategoryList;
        LogDateTime = logDateTime;
        ServerItemId = serverItemId ;

        this.itemStrings = itemStrings;

        // Runs after the fields are assigned and sets the inherited log type id to
        // CV.LOG_TYPE_DRINK, marking this entry as a drink log.
        setDorsaRexTypeId(CV.LOG_TYPE_DRINK);

    }

    /**
     * Leaves both lists empty rather than null and every other field at 0 or null, and never calls
     * setDorsaRexTypeId.
     */
    public Model_DrinkLog_WS() {
        LogItemCategoryList = new ArrayList<LogItemCategory>();
        itemStrings = new ArrayList<>();
    }

    public int getServerItemId() {
        return ServerItemId;
    }

    public void setServerItemId(int serverItemId) {
        ServerItemId = serverItemId;
    }

    public int getIsIngredient() {
        return IsIngredient;
    }

    public void setIsIngredient(int isIngredient) {
        IsIngredient = isIngredient;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public float getDrinkHydration() {
        return DrinkHydration;
    }

    public void setDrinkHydration(float drinkHydration) {
        DrinkHydration = drinkHydration;
    }

    public int getServerLogId() {
        return ServerLogId;
    }

    public void setServerLogId(int serverLogId) {
        ServerLogId = serverLogId;
    }

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        LogDateTime = logDateTime;
    }

    public int getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    public String getFavoriteName() {
        return FavoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        FavoriteName = favoriteName;
    }

    public int getFavId() {
        return FavId;
    }

    public void setFavId(int favId) {
        FavId = favId;
    }

    public int getDrinkType() {
        return DrinkType;
    }

    public void setDrinkType(int drinkType) {
        DrinkType = drinkType;
    }

    /**
     * Returns the same field as getDrinkHydration; no separate default value is stored.
     */
    public float getDefaultDrinkHydration() {
        return DrinkHydration;
    }

    /**
     * The cast truncates: 0.999f gives 99.9 and then 99.
     */
    public int getDrinkHydrationInPercentage() {

        //multiply with 100 as the input DrinkHydration is in value between 0 and 1
        return (int) (DrinkHydration * 100);
    }

    public static String hydrationValueToReadableString(int hydrationValue) {

        // 1 gives Low, while 5 and any negative value fall to the default and give None, as 0
        // does.
        switch (hydrationValue) {

            case 0:
                return "None";
            case 1:
                return "Low";
            case 2:
                return "Mid";
            case 3:
                return "High";
            case 4:
                return "Max";
            default:
                return "None";
        }
    }

}
