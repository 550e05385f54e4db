/*
 * Groups five lists of drink-entry data: item names, all category names, item category names,
 * quantities and hydration strings. Each setter stores the list it is given, and each getter
 * returns the stored list itself, so changes made through a returned list show up in this object.
 */
package com.dorsarex.model;

import java.util.ArrayList;
import java.util.List;

public class ModelDrinkLogEntryData {

    /**
     * Every list starts empty, so getters return a non-null list unless a setter has been passed
     * null.
     */
    private List<String> itemNames = new ArrayList<String>();
    private List<String> allCategoryNames = new ArrayList<String>();
    private List<String> itemCategoryNames = new ArrayList<String>();
    /**
     * Quantities are boxed Integers, while hydration entries are kept as Strings.
     */
    private List<Integer> itemQuantity = new ArrayList<Integer>();
    private List<String> itemHydration = new ArrayList<String>();

    public List<String> getItemNames() {
        return itemNames;
    }

    /**
     * Keeps the caller's list reference; later changes by the caller are visible here.
     */
    public void setItemNames(List<String> itemNames) {
        this.itemNames = itemNames;
    }

    public List<String> getItemCategoryNames() {
        return itemCategoryNames;
    }

    public void setItemCategoryNames(List<String> itemCategoryNames) {
        this.itemCategoryNames = itemCategoryNames;
    }

    public List<Integer> getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(List<Integer> itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public List<String> getItemHydration() {
        return itemHydration;
    }

    public void setItemHydration(List<String> itemHydration) {
        this.itemHydration = itemHydration;
    }

    public List<String> getAllCategoryNames() {
        return allCategoryNames;
    }

    public void setAllCategoryNames(List<String> allCategoryNames) {
        this.allCategoryNames = allCategoryNames;
    }
}
