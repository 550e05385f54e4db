/*
 * Gson-mapped supplement entry that links a master log to one server item, with unannotated name
 * and count strings.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SupplementLog_DB {
    @SerializedName("SupplementLogId")
    public int SupplementLogId;
    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("ServerItemId")
    public int ServerItemId;


    public String itemName;
    public String totalItemCount;
}
