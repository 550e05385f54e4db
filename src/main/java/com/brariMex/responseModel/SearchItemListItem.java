/*
 * Holds one search hit: Gson fills the private fields from the named keys, and callers read them
 * through getters. setLogItemName is the only setter, so the item name is the one value here that
 * can be replaced after parsing.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.LogItemCategory;

import java.util.List;

public class SearchItemListItem
{
    @SerializedName("LogItemId")
    private int logItemId;

    @SerializedName("LogItemName")
    private String logItemName;

    @SerializedName("LogCategoryName")
    private String logCategoryName;

    @SerializedName("LogTypeId")
    private int logTypeId;

    /**
     * Stays null when the reply has no LogItemCategoryList key.
     */
    @SerializedName("LogItemCategoryList")
    private List<LogItemCategory> logItemCategoryList;

    public int getLogItemId() {
        return logItemId;
    }

    public void setLogItemName(String logItemName) {
        this.logItemName = logItemName;
    }

    public String getLogItemName() {
        return logItemName;
    }

    public String getLogCategoryName() {
        return logCategoryName;
    }

    public List<LogItemCategory> getLogItemCategoryList() {
        return logItemCategoryList;
    }

    public int getLogTypeId() {
        return logTypeId;
    }
}
