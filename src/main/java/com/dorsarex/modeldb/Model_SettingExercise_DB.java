/*
 * Gson-mapped exercise setting with an int track flag and a track number.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingExercise_DB {
    @SerializedName("SettingExerciseId")
    public int SettingExerciseId;

    @SerializedName("IsTrack")
    public int IsTrack;

    @SerializedName("TrackNumber")
    public int TrackNumber;
}
