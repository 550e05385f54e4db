/*
 * Carries one favourite entry for the wear: an id, item and favourite names, a string of item ids,
 * and two ints named seekbar1 and seekbar2. The empty constructor leaves the ints at 0 and the
 * strings null, while the full constructor sets every field; getters and setters pass values
 * through unchanged.
 */
package com.dorsarex.mobilewear.model;

/**
 * Model Class  For ModelFavouriteWear type
 */
public class ModelFavouriteWear {
    int favId;
    String ItemName;
    String FavouriteName;
    /**
     * The only public field, so callers can read or write it directly as well as through
     * getFavItemIds and setFavItemIds.
     */
    public String FavItemIds;
    int seekbar1;
    int seekbar2;

    public ModelFavouriteWear() {
    }

    public ModelFavouriteWear(int favId, String itemName, String favouriteName, String favItemIds, int seekbar1, int seekbar2) {
        this.favId = favId;
        ItemName = itemName;
        FavouriteName = favouriteName;
        FavItemIds = favItemIds;
        this.seekbar1 = seekbar1;
        this.seekbar2 = seekbar2;
    }

    public int getFavId() {
        return favId;
    }

    public void setFavId(int favId) {
        this.favId = favId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getFavouriteName() {
        return FavouriteName;
    }

    public void setFavouriteName(String favouriteName) {
        FavouriteName = favouriteName;
    }

    public String getFavItemIds() {
        return FavItemIds;
    }

    public void setFavItemIds(String favItemIds) {
        FavItemIds = favItemIds;
    }

    public int getSeekbar1() {
        return seekbar1;
    }

    public void setSeekbar1(int seekbar1) {
        this.seekbar1 = seekbar1;
    }

    public int getSeekbar2() {
        return seekbar2;
    }

    public void setSeekbar2(int seekbar2) {
        this.seekbar2 = seekbar2;
    }
}
