/*
 * Gson-mapped sleep setting whose SleepTime and SleepHour values are ints.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingSleep_DB {

    @SerializedName("SettingSleepId")
    public int SettingSleepId;
    @SerializedName("IsTrack")
    public int IsTrack;
    @SerializedName("SleepTime")
    public int SleepTime;
    @SerializedName("SleepHour")
    public int SleepHour;
}
