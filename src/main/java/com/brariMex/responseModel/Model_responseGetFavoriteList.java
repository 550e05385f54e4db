/*
 * Maps a favorites reply: the Result list holds favorites, each with its own ListOfItems entries.
 * Every field is public and read directly, since neither inner class has getters.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Model_responseGetFavoriteList extends GenericAPIResponseModel
{
    public class Result {

        @SerializedName("FavId")
        @Expose
        public int FavId;
        @SerializedName("FavoriteName")
        @Expose
        public String FavoriteName;
        @SerializedName("IsDeleted")
        @Expose
        public int IsDeleted;
        @SerializedName("ListOfItems")
        @Expose
        public List<ListOfItem> ListOfItems;

    }

    public class ListOfItem {

        @SerializedName("FavDetailId")
        @Expose
        public int FavDetailId;
        @SerializedName("ItemId")
        @Expose
        public int ItemId;
        @SerializedName("IsDeleted")
        @Expose
        public int IsDeleted;

    }



    /**
     * The field shares its name with the inner class, and in List<Result> the name denotes the
     * class, so this field holds the favorites.
     */
    @SerializedName("Result")
    @Expose
    public List<Result> Result = new ArrayList<>();

}
