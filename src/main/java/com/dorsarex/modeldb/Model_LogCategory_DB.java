/*
 * Gson-mapped pair of a category id and its name.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_LogCategory_DB {

    @SerializedName("LogCategoryId")
    public int LogCategoryId;

    @SerializedName("DorsaRexCategoryName")
    public String DorsaRexCategoryName;

}
