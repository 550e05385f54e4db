package com.dorsarex.modeldb;

/**
 * A row of the MasterFavorite table (FavId, FavoriteName, IsDeleted), plus the favourite's items
 * as read by the favourite lists and the list's own flags.
 */
public class Model_MasterFavorite_DB {

    public int FavId;
    public String FavName;
    public int IsDeleted;
    /**
     * Comma-separated server item ids and item names of the favourite's items.
     */
    public String FavItemIds;
    public String FavItemNames;
    /**
     * True for a letter header row of the favourite list rather than a favourite.
     */
    public boolean isSection;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
