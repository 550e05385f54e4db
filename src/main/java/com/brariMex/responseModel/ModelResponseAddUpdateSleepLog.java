/*
 * Reply to a sleep log add or update call, whose Result key Gson maps onto a ModelSleepLogWS.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.ModelSleepLogWS;

public class ModelResponseAddUpdateSleepLog extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    private ModelSleepLogWS Result;

    /**
     * Null when the reply carries no Result key.
     */
    public ModelSleepLogWS getResult() {
        return Result;
    }
}
