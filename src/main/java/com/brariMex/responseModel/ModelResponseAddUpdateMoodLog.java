/*
 * Reply to a mood log add or update call, whose Result key Gson maps onto a Model_MoodLog_WS.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_MoodLog_WS;

public class ModelResponseAddUpdateMoodLog extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    private Model_MoodLog_WS Result;

    /**
     * Null when the reply carries no Result key.
     */
    public Model_MoodLog_WS getResult() {
        return Result;
    }
}
