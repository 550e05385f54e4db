/*
 * Reply to an exercise log add or update call, whose Result key Gson maps onto a
 * Model_ExerciseLog_WS.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_ExerciseLog_WS;

public class ModelResponseAddUpdateExerciseLog extends GenericAPIResponseModel {

    @Expose
    @SerializedName("Result")
    private Model_ExerciseLog_WS Result;

    /**
     * Null when the reply carries no Result key.
     */
    public Model_ExerciseLog_WS getResult() {
        return Result;
    }
}
