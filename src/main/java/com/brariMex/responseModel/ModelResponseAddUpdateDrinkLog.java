/*
 * Reply to a drink log add or update call, whose Result key Gson maps onto a
 * Model_DrinkLog_WS_wrapper.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;

public class ModelResponseAddUpdateDrinkLog extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    private Model_DrinkLog_WS_wrapper Result;

    /**
     * Null when the reply carries no Result key.
     */
    public Model_DrinkLog_WS_wrapper getResult() {
        return Result;
    }
}
