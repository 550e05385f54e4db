/*
 * Gson-mapped setting holding only an id and a track number.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingSensations_DB {

    @SerializedName("SettingSensationsId")
    public int SettingSensationsId;
    @SerializedName("TrackNumber")
    public int TrackNumber;
}
