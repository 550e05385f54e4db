/*
 * Gson-mapped mood entry holding five float levels for a master log.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_MoodLog_DB {

    @SerializedName("MoodLogId")
    public int MoodLogId;

    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("StressLevel")
    public float StressLevel;
    @SerializedName("EnergyLevel")
    public float EnergyLevel;
    @SerializedName("SexDriveLevel")
    public float SexDriveLevel;
    @SerializedName("HappinessLevel")
    public float HappinessLevel;
    @SerializedName("ProductivityLevel")
    public float ProductivityLevel;


    /**
     * Level, LogTypeId and ItemCount have no annotation, so Gson maps each one under its own field
     * name.
     */
    public float Level;
    public int LogTypeId;


    public int ItemCount;

}
