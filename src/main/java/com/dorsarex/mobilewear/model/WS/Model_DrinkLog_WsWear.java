/*
 * Describes a drink log sent from the wear, which MessageWsListener reads with a default Gson and
 * passes to WsConverter.getDrinkModel. With default Gson, JSON keys must equal the field names
 * exactly, such as LogDateTime and DrinkType. Accessors store and return values as given, with no
 * range checks.
 */
package com.dorsarex.mobilewear.model.WS;

import com.dorsarex.mobilewear.model.ModelDrinkFavoriteItemList;

import java.util.ArrayList;

/**
 * It is model for DrinkLog.
 */
public class Model_DrinkLog_WsWear {
    /**
     * None of these constants is referenced inside this class; they are values for callers to
     * compare against.
     */
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_WATER = 2;
    public static final int DRINK_HYDRATION_MAX_VALUE = 4;

    private String LogDateTime;
    private int DrinkType;

    /**
     * Starts as an empty list, so a payload without drinkItems still yields a usable list. The
     * getter returns this same list, and the setter replaces the reference rather than copying it.
     */
    public ArrayList<ModelDrinkFavoriteItemList.DrinkItem> drinkItems = new ArrayList<ModelDrinkFavoriteItemList.DrinkItem>();

    private int FavId;
    private String favName;
    private int DrinkCount;

    public int getDrinkType() {
        return DrinkType;
    }

    public void setDrinkType(int mDrinkType) {
        this.DrinkType = mDrinkType;
    }

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String mLogDateTime) {
        this.LogDateTime = mLogDateTime;
    }

    public int getFavId() {
        return FavId;
    }

    public void setFavId(int mFavId) {
        this.FavId = mFavId;
    }

    public int getDrinkCount() {
        return DrinkCount;
    }

    public void setDrinkCount(int mDrinkCount) {
        this.DrinkCount = mDrinkCount;
    }

    public ArrayList<ModelDrinkFavoriteItemList.DrinkItem> getDrinkItems() {
        return drinkItems;
    }

    public void setDrinkItems(ArrayList<ModelDrinkFavoriteItemList.DrinkItem> mDrinkItems) {
        this.drinkItems = mDrinkItems;
    }

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }

}
