/*
 * Request body pairing a user id with a token, both sent as JSON strings.
 */
package com.brariMex.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelRequestUpdateToken {
    @Expose
    @SerializedName("UserId")
    public String userId;

    @Expose
    @SerializedName("Token")
    public String token;
}
