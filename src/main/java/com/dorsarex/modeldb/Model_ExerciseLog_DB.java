/*
 * Gson-mapped exercise entry holding a type and three float levels for a master log.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_ExerciseLog_DB {

    @SerializedName("ExerciseLogId")
    public int ExerciseLogId;

    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("Type")
    public int Type;

    @SerializedName("IntensityLevel")
    public float IntensityLevel;

    @SerializedName("RecoveryLevel")
    public float RecoveryLevel;

    @SerializedName("PerformanceLevel")
    public float PerformanceLevel;

    /**
     * This ServerItemId is a String, unlike the int one in the item rows. It has no annotation,
     * and neither do the three fields after it.
     */
    public String ServerItemId;
    public String itemName;
    public String totalItemCount;
    public String totalAvgTypeLevel;

}
