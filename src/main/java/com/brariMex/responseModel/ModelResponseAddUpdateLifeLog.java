/*
 * Reply to a life log add or update call, whose Result key Gson maps onto a Model_LifeLog_WS.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_LifeLog_WS;

public class ModelResponseAddUpdateLifeLog extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    private Model_LifeLog_WS Result;

    /**
     * Null when the reply carries no Result key.
     */
    public Model_LifeLog_WS getResult() {
        return Result;
    }
}
