/*
 * Request body for removing a favorite. It is built through either constructor, and Gson writes it
 * under the exposed keys.
 */
package com.brariMex.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelRequestRemoveFavorite {

    @Expose
    @SerializedName("ServerLogId")
    public int ServerLogId;

    @Expose
    @SerializedName("UserId")
    public String UserId;

    @Expose
    @SerializedName("FavId")
    public int FavId;

    public ModelRequestRemoveFavorite(int serverLogId, String userId, int favId) {
        ServerLogId = serverLogId;
        UserId = userId;
        FavId = favId;
    }

    /**
     * Leaves ServerLogId at its default 0, and Gson still sends that 0 because the field is a
     * primitive int.
     */
    public ModelRequestRemoveFavorite(String userId, int favId) {

        UserId = userId;
        FavId = favId;
    }
}
