/*
 * Gson-mapped entry holding a comfort level plus category and type ids for a master log. It also
 * has unannotated string fields for the item name and totals.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_PooLooLog_DB {

    @SerializedName("PooLooLogId")
    public int PooLooLogId;
    @SerializedName("ServerLogId")
    public int ServerLogId;


    @SerializedName("LogCategoryTypeId")
    public int LogCategoryTypeId;
    @SerializedName("LogTypeId")
    public int LogTypeId;
    @SerializedName("ComfortLevel")
    public float ComfortLevel;

    public String ServerItemId;
    public String itemName;
    public String totalItemCount;
    public String totalAvgTypeLevel;


}
