/*
 * Gson-mapped row holding a single locale string under the key locale.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_android_metadata_DB {

    @SerializedName("locale")
    public String locale;
}
