/*
 * Describes a meal or snack log sent from the wear, parsed by Gson in MessageWsListener and
 * converted by WsConverter.getFoodModel. JSON keys must match the field names, and accessors store
 * values without checks.
 */
package com.dorsarex.mobilewear.model.WS;

/**
 * It is model for FoodLog.
 */
public class Model_FoodLog_WsWear {
    /**
     * SEEKBAR_MAX_VALUE is 4, and the type values are 1 for a meal and 2 for a snack. setFoodType,
     * setFoodFullness and setFoodHealth still accept any int.
     */
    public static final int SEEKBAR_MAX_VALUE = 4;
    public static final int TYPE_MEAL = 1;
    public static final int TYPE_SNACK = 2;

    private String LogDateTime;
    private int FoodType;

    private int FavId;
    private String favName;
    private int FoodFullness;

    private int FoodHealth;

    public int getFoodType() {
        return FoodType;
    }

    public void setFoodType(int mFoodType) {
        this.FoodType = mFoodType;
    }

    public int getFoodHealth() {
        return FoodHealth;
    }

    public void setFoodHealth(int mFoodHealth) {
        this.FoodHealth = mFoodHealth;
    }

    public int getFoodFullness() {
        return FoodFullness;
    }

    public void setFoodFullness(int mFoodFullness) {
        this.FoodFullness = mFoodFullness;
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

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }
}
