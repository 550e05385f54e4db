/*
 * Gson-mapped user profile holding names, gender, age, birth date, body measures, email, a unit
 * choice and two boolean switches.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_SettingProfile_DB {

    @SerializedName("SettingProfileId")
    public int SettingProfileId;

    @SerializedName("FirstName")
    public String FirstName;

    @SerializedName("LastName")
    public String LastName;

    @SerializedName("Gender")
    public String Gender;

    /**
     * Age, Height and Weight are Strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("Age")
    public String Age;

    /**
     * The field is named dob but maps to the JSON key BirthDate.
     */
    @SerializedName("BirthDate")
    public String dob;

    @SerializedName("Height")
    public String Height;

    @SerializedName("Weight")
    public String Weight;

    @SerializedName("Email")
    public String Email;

    /**
     * Held as an int, not a boolean.
     */
    @SerializedName("MetricOrUS")
    public int MetricOrUS;


    @SerializedName("IsNotificationOnOff")
    public boolean IsNotificationOnOff;

    @SerializedName("IsAllowCommunityData")
    public boolean IsAllowCommunityData;
}
