/*
 * Gson fills the private Result field from the Result key, and getResult returns that settings
 * object, or null if absent.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_Settings_WS;

public class ModelResponseSettings extends GenericAPIResponseModel {

    @SerializedName("Result")
    @Expose
    private Model_Settings_WS Result;

    public Model_Settings_WS getResult() {
        return Result;
    }
}
