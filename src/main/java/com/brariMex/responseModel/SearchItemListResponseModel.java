/*
 * Wraps a search reply that declares its own Status, Message and StatusCode keys instead of
 * extending GenericAPIResponseModel, and nests the page data under Result as a
 * SearchItemResultModel.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.SerializedName;

public class SearchItemListResponseModel
{
    /**
     * No getter reads status, so it is only visible through toString.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Result")
    private SearchItemResultModel searchItemResultModel;


    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public SearchItemResultModel getSearchItemResultModel() {
        return searchItemResultModel;
    }

    @Override
    public String toString(){
        // The Result part prints SearchItemResultModel's default Object text, because that class
        // does not override toString.
        return
                "Result{" +
                        "status = '" + status + '\'' +
                        ",message = '" + message + '\'' +
                        ",statusCode = '" + statusCode + '\'' +
                        ",Result = '" + searchItemResultModel + '\'' +
                        "}";
    }
}
