/*
 * Gson-mapped drink setting with an int track flag and a track number.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingDrink_DB {
    @SerializedName("SettingDrinkId")
    public int SettingDrinkId;

    @SerializedName("IsTrack")
    public int IsTrack;

    @SerializedName("TrackNumber")
    public int TrackNumber;
}
