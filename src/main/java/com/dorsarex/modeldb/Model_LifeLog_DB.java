/*
 * Gson-mapped entry that pairs a master log with a type and one float level. It also has
 * unannotated fields for the item name, a percentage and totals.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_LifeLog_DB {

    @SerializedName("LifeLogId")
    public int LifeLogId;
    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("Type")
    public int Type;
    @SerializedName("EnjoyStressLevel")
    public float EnjoyStressLevel;

    public String ServerItemId;

    public String itemName;

    public float percentage;
    public String totalItemCount;
    public String totalAvgTypeLevel;

}
