/*
 * Gson-mapped entry with a type and one comfort level for a master log and item. It also has
 * unannotated string fields for the item name and totals.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SensationsLog_DB {

    @SerializedName("Type")
    public int Type;
    @SerializedName("ComfortDiscomfortLevel")
    public float ComfortDiscomfortLevel;

    @SerializedName("SensationsLogId")
    public int SensationsLogId;

    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("ServerItemId")
    public int ServerItemId;


    public String itemName;
    public String totalAvgTypeLevel;
    public String totalItemCount;
}
