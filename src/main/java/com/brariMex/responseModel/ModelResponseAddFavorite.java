/*
 * Reply to an add-favorite call. Gson fills the parent's shared fields and a Result holding the
 * FavoriteName and FavId values.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponseAddFavorite extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    public Result Result;

    /**
     * Returns null when the reply carries no Result key.
     */
    public Result getResult() {
        return Result;
    }

    /**
     * Non-static inner class, so every instance is tied to an enclosing ModelResponseAddFavorite.
     */
    public class Result {
        @Expose
        @SerializedName("FavoriteName")
        public String FavoriteName;

        public String getFavoriteName() {
            return FavoriteName;
        }

        @Expose
        @SerializedName("FavId")
        public int FavId;

        public int getFavId() {
            return FavId;
        }
    }
}
