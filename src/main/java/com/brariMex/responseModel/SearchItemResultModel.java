/*
 * Carries a search page: totalRecords is read from its own key rather than derived from
 * searchItemList, so the two can differ.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchItemResultModel {

    @SerializedName("TotalRecords")
    private int totalRecords;
@SerializedName("SearchItemList")
    private List<SearchItemListItem> searchItemList;


    public List<SearchItemListItem> getSearchItemList() {
        return searchItemList;
    }
    public int getTotalRecords() {
        return totalRecords;
    }
}
