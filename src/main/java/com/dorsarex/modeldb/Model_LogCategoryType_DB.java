/*
 * Gson-mapped category type that ties a log type to a category, with a sequence, display name and
 * sub-category.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_LogCategoryType_DB {


    /**
     * Starts at 0. Gson keeps this value only when the JSON omits the key.
     */
    @SerializedName("LogCategoryTypeId")
    public int LogCategoryTypeId = 0;

    @SerializedName("LogTypeId")
    public int LogTypeId;
    @SerializedName("LogCategoryId")
    public int LogCategoryId;

    @SerializedName("LogCategorySequence")
    public int LogCategorySequence;

    @SerializedName("LogCategoryDisplayName")
    public String LogCategoryDisplayName;

    /**
     * Held as a String here, while Model_MasterItem_DB keeps LogSubCategoryId as an int.
     */
    @SerializedName("LogSubCategoryId")
    public String LogSubCategoryId;


    public float percentage;

}
