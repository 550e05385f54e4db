/*
 * Gson fills the private Result field from the Result key, and getResult returns that logs object,
 * or null if absent.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_GetLogs_WS;

public class Model_ResponseGetLogs extends GenericAPIResponseModel {

    @SerializedName("Result")
    @Expose
    private Model_GetLogs_WS Result;

    public Model_GetLogs_WS getResult() {
        return Result;
    }
}
