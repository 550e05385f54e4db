/*
 * Reply to a food log add or update call, whose Result key Gson maps onto a Model_FoodLog_WS.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_FoodLog_WS;

public class ModelResponseAddUpdateFoodLog extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    private Model_FoodLog_WS Result;

    /**
     * Null when the reply carries no Result key.
     */
    public Model_FoodLog_WS getResult() {
        return Result;
    }
}
