package com.dorsarex.mobilewear.model.WS;

import com.dorsarex.mobilewear.model.ModelFavouriteWear;

import java.util.ArrayList;

/**
 * Model Class  For FavoritelistData type
 */
public class FavoritelistData {

    /**
     * No initializer, so the list is null until assigned.
     */
    public ArrayList<ModelFavouriteWear> listfavorite;

}
