/*
 * Request body for adding a favorite. Gson writes each exposed public field as JSON under its
 * annotated key, and callers fill the fields through the setters or directly.
 */
package com.brariMex.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelRequestAddFavorite {
    @Expose
    @SerializedName("ServerLogId")
    public int ServerLogId;

    @Expose
    @SerializedName("UserId")
    public String UserId;

    @Expose
    @SerializedName("FavId")
    public int FavId;

    @Expose
    @SerializedName("FavoriteName")
    public String FavoriteName;

    /**
     * ServerLogId stays 0 if this setter is never called, and Gson still writes that 0 because the
     * field is a primitive.
     */
    public void setServerLogId(int serverLogId) {
        this.ServerLogId = serverLogId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setFavId(int favId) {
        this.FavId = favId;
    }

    public void setFavoriteName(String favoriteName) {
        this.FavoriteName = favoriteName;
    }
}
