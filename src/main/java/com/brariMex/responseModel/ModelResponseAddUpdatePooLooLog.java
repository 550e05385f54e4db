/*
 * Reply to a poo or loo log add or update call, whose Result key Gson maps onto a
 * Model_PooLog_LooLog_WS.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_PooLog_LooLog_WS;

public class ModelResponseAddUpdatePooLooLog extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    private Model_PooLog_LooLog_WS Result;

    /**
     * Null when the reply carries no Result key.
     */
    public Model_PooLog_LooLog_WS getResult() {
        return Result;
    }
}
