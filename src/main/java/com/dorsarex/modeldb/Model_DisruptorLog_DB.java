/*
 * Gson-mapped record of one disruptor entry, which links to a master log through ServerLogId; each
 * JSON key matches its field name exactly.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_DisruptorLog_DB {

    @SerializedName("ServerDisruptorId")
    public int ServerDisruptorId;
    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("DisruptorStrength")
    public float DisruptorStrength;
    @SerializedName("DisruptorDateTime")
    public String DisruptorDateTime;
    @SerializedName("LogItemCategoryId")
    public int LogItemCategoryId;
    @SerializedName("LogCategoryTypeId")
    public int LogCategoryTypeId;

}
