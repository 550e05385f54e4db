/*
 * Gson-mapped row tying one item to a favorite set. IsDeleted is held as an int here, while
 * Model_MasterLog_DB uses a boolean.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_FavoriteDetail_DB {

    @SerializedName("FavDetailId")
    public int FavDetailId;
    @SerializedName("FavId")
    public int FavId;
    @SerializedName("ItemId")
    public int ItemId;
    @SerializedName("IsDeleted")
    public int IsDeleted;

}
