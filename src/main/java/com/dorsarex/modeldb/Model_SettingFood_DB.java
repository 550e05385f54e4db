/*
 * Gson-mapped food setting with a track flag, a track number and a float FoodHealth value.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingFood_DB {
    @SerializedName("SettingFoodId")
    public int SettingFoodId;

    @SerializedName("TrackNumber")
    public int TrackNumber;

    @SerializedName("IsTrack")
    public int IsTrack;

    @SerializedName("FoodHealth")
    public float FoodHealth;
}
