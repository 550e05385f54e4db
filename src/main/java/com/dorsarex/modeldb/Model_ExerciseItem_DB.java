/*
 * Gson-mapped link row that joins one exercise log, by its local and server ids, to a single
 * server item.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_ExerciseItem_DB {

    @SerializedName("ExerciseItemId")
    public int ExerciseItemId;

    @SerializedName("ExerciseLogId")
    public int ExerciseLogId;
    @SerializedName("ServerItemId")
    public int ServerItemId;
    @SerializedName("ServerLogId")
    public int ServerLogId;

}
