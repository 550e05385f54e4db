/*
 * Gson-mapped sleep entry with a quality level and a type for a master log.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SleepLog_DB {


    @SerializedName("SleepLogId")
    public int SleepLogId;
    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("SleepQuality")
    public float SleepQuality;
    @SerializedName("SleepType")
    public int SleepType;



    /**
     * These four fields have no annotation, so Gson maps each by field name. ItemCount is a
     * String.
     */
    public int LogTypeId;
    public String LogCategoryDisplayName;
    public int LogCategoryTypeId;

    public String ItemCount;

}
