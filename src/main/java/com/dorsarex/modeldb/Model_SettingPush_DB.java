/*
 * Gson-mapped setting with an id and three int push tracking values.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingPush_DB {
    @SerializedName("SettingPushId")
    public int SettingPushId;

    @SerializedName("TrackPush1")
    public int TrackPush1;

    @SerializedName("TrackPush2")
    public int TrackPush2;

    @SerializedName("TrackPush3")
    public int TrackPush3;

}
