/*
 * Gson-mapped link row that joins one life log, by its local and server ids, to a single server
 * item.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_LifeItem_DB {
    @SerializedName("LifeItemId")
    public int LifeItemId;

    @SerializedName("LifeLogId")
    public int LifeLogId;
    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("ServerItemId")
    public int ServerItemId;

}
