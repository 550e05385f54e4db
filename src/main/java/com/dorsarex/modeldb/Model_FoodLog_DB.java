/*
 * Gson-mapped food entry with type, health and fullness for a master log. It also has unannotated
 * fields for the item name and totals.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_FoodLog_DB {


    @SerializedName("FoodLogId")
    public int FoodLogId;
    @SerializedName("ServerLogId")
    public int ServerLogId;

    @SerializedName("Type")
    public int Type;

    @SerializedName("FoodHealth")
    public float FoodHealth;

    @SerializedName("FoodFullness")
    public float FoodFullness;

    public String ServerItemId;

    public String itemName;

    public float totalFoodHealth;
    public float totalFoodFullness;
    public String totalFoodCategoryHealth;
    public String totalItemCount;

    /**
     * A float count, unlike totalItemCount, which is held as a String.
     */
    public float totalCount;

}
