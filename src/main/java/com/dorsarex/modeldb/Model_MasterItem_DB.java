/*
 * Gson-mapped master item that carries its type, category ids, server id, name and an ingredient
 * flag.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_MasterItem_DB {

    @SerializedName("LogTypeId")
    public int LogTypeId;
    @SerializedName("LogItemCategoryId")
    public int LogItemCategoryId;
    @SerializedName("LogCategoryTypeId")
    public int LogCategoryTypeId;
    @SerializedName("ServerItemId")
    public int ServerItemId;
    @SerializedName("ItemName")
    public String ItemName;

    /**
     * LogSubCategoryId and LogCategoryDisplayname have no annotation, so Gson maps each one by its
     * exact field name, including the lower-case n.
     */
    public int LogSubCategoryId;

    public String LogCategoryDisplayname;

    @SerializedName("IsIngredient")
    public boolean IsIngredient;
}
