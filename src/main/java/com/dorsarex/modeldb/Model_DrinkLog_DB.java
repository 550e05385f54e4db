/*
 * Gson-mapped drink entry that links a master log to an item. It also has three unannotated string
 * fields for the item name and totals.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_DrinkLog_DB {

    @SerializedName("DrinkLogId")
    public int DrinkLogId;

    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("ServerItemId")
    public int ServerItemId;
    @SerializedName("DrinkHydration")
    public float DrinkHydration;
    /**
     * This is a boxed Integer, so a missing key leaves it null rather than 0.
     */
    @SerializedName("Type")
    public Integer Type;

    public String itemName;
    public String totalItemCount;
    public String totalAvgTypeLevel;
}
