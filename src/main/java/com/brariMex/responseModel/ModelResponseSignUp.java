/*
 * Gson fills the private Result field from the Result key, and getResult returns that sign-up
 * object, or null if absent.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_SignUp_WS;

public class ModelResponseSignUp extends GenericAPIResponseModel {

    @SerializedName("Result")
    @Expose
    private Model_SignUp_WS Result;

    public Model_SignUp_WS getResult() {
        return Result;
    }
}
