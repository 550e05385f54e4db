package com.dorsarex.mobilewear.model;

import java.util.ArrayList;

/**
 * It is a model for child list for drink.
 */
public class ModelDrinkFavoriteItemList {
    /**
     * No initializer, so the list is null until assigned. isIngredient is an int, not a boolean.
     */
    public ArrayList<DrinkItem> drinkItems;

    public static class DrinkItem {
        public int categoryId;
        public int isIngredient;
        public int serverItemId;
        public String itemName;
        public int currentHydration;
    }
}
