/*
 * Gson-mapped settings record that gathers per-measure track flags, sleep and food values, three
 * text answers and ten push notification types in one object.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_SettingMood_DB {

    @Expose
    @SerializedName("TrackEnergy")
    public int trackEnergy;
    @Expose
    @SerializedName("TrackStress")
    public int trackStress;
    @Expose
    @SerializedName("TrackSexDrive")
    public int trackSexDrive;
    @Expose
    @SerializedName("TrackHappiness")
    public int trackHappiness;
    @Expose
    @SerializedName("TrackProductivity")
    public int trackProductivity;
    @Expose
    @SerializedName("TrackNumber")
    public int trackNumber;
    @Expose
    @SerializedName("IsTrack")
    public int isTrack;
    /**
     * Held as a double here, while Model_SettingSleep_DB keeps SleepTime and SleepHour as ints.
     */
    @Expose
    @SerializedName("SleepTime")
    public double sleepTime;
    @Expose
    @SerializedName("SleepHour")
    public double sleepHour;
    @Expose
    @SerializedName("FoodHealth")
    public double foodHealth;
    /**
     * Keyed DoToRelax, which is a different key from DoToRelex in Model_SettingLifeStyle_DB.
     */
    @Expose
    @SerializedName("DoToRelax")
    public String doToRelax;
    @Expose
    @SerializedName("DoToFun")
    public String doToFun;
    @Expose
    @SerializedName("DoToTakeBreak")
    public String doToTakeBreak;

    /**
     * PushNotificationType1 through PushNotificationType10 are ten separate int fields, each under
     * its own numbered key.
     */
    @Expose
    @SerializedName("PushNotificationType1")
    public int pushNotificationType1;

    @Expose
    @SerializedName("PushNotificationType2")
    public int pushNotificationType2;

    @Expose
    @SerializedName("PushNotificationType3")
    public int pushNotificationType3;

    @Expose
    @SerializedName("PushNotificationType4")
    public int pushNotificationType4;

    @Expose
    @SerializedName("PushNotificationType5")
    public int pushNotificationType5;

    @Expose
    @SerializedName("PushNotificationType6")
    public int pushNotificationType6;

    @Expose
    @SerializedName("PushNotificationType7")
    public int pushNotificationType7;

    @Expose
    @SerializedName("PushNotificationType8")
    public int pushNotificationType8;

    @Expose
    @SerializedName("PushNotificationType9")
    public int pushNotificationType9;

    @Expose
    @SerializedName("PushNotificationType10")
    public int pushNotificationType10;

}
