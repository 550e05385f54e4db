/*
 * Gson-mapped setting with a track flag and number, plus three free-text strings under the keys
 * DoToRelex, DoToFun and DoToTakeBreak.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingLifeStyle_DB {

    @SerializedName("SettingLifeStyleId")
    public int SettingLifeStyleId;

    @SerializedName("IsTrack")
    public int IsTrack;

    @SerializedName("TrackNumber")
    public int TrackNumber;

    @SerializedName("DoToRelex")
    public String DoToRelex;

    @SerializedName("DoToFun")
    public String DoToFun;

    @SerializedName("DoToTakeBreak")
    public String DoToTakeBreak;

}
