/*
 * Gson-mapped setting with an int track flag and a track number.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingPoo_DB {
    @SerializedName("SettingPooId")
    public int SettingPooId;

    @SerializedName("IsTrack")
    public int IsTrack;

    @SerializedName("TrackNumber")
    public int TrackNumber;
}
