/*
 * Request body naming one user and the log ids to delete.
 */
package com.brariMex.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelRequestDeleteLog {

    @Expose
    @SerializedName("UserId")
    public int userId;

    /**
     * Starts empty, so an untouched list is sent as [] rather than left out as a null field.
     */
    @Expose
    @SerializedName("DorsaRexIdList")
    public ArrayList<Integer> dorsaRexIdList = new ArrayList<>();
}
