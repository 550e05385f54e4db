/*
 * Gson-mapped log header with start, end and modify times, offline and deleted flags and a
 * favorite id. It also holds a list of food item rows.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_MasterLog_DB {

    @SerializedName("ServerLogId")
    public int ServerLogId;

    @SerializedName("LogTypeId")
    public int LogTypeId;

    public String DorsaRexTypeName;

    @SerializedName("LogDateTime")
    public String LogDateTime;
    @SerializedName("LogEndDateTime")
    public String LogEndDateTime;

    @SerializedName("ModifyDateTime")
    public String ModifyDateTime;

    @SerializedName("IsOffline")
    public boolean IsOffline;

    @SerializedName("IsDeleted")
    public boolean IsDeleted;

    @SerializedName("FavId")
    public int FavId;


    /**
     * Starts as an empty list, so code can add items without a null check. An absent listOfItems
     * key leaves this list in place; when the key is present, Gson replaces it.
     */
    public ArrayList<Model_FoodItem_DB> listOfItems
            = new ArrayList<>();

}
