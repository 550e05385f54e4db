package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_LogType_DB {

    @SerializedName("LogTypeId")
    public int LogTypeId;
    /**
     * Model_MasterLog_DB's unannotated DorsaRexTypeName uses this same key through its field
     * name.
     */
    @SerializedName("DorsaRexTypeName")
    public String DorsaRexTypeName;
}
