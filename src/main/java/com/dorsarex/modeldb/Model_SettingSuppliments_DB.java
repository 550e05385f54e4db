/*
 * Gson-mapped supplement setting with an int track flag and a track number.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingSuppliments_DB {
    @SerializedName("SettingSupplimentsId")
    public int SettingSupplimentsId;

    @SerializedName("IsTrack")
    public int IsTrack;

    @SerializedName("TrackNumber")
    public int TrackNumber;
}
