/*
 * Gson-mapped link row that joins one food log, by its local and server ids, to a single server
 * item.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_FoodItem_DB {

    @SerializedName("FoodItemId")
    public int FoodItemId;

    @SerializedName("FoodLogId")
    public int FoodLogId;

    @SerializedName("ServerLogId")
    public int ServerLogId;

    @SerializedName("ServerItemId")
    public int ServerItemId;
}
