package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope every web service reply shares. Subclasses add their own "Result" key, so this
 * class must not declare one.
 */
public class GenericAPIResponseModel {

    @Expose
    @SerializedName("Status")
    private boolean Status;

    /**
     * The application's status code (CV.WS_STATUSCODE_*), not the HTTP code.
     */
    @Expose
    @SerializedName("StatusCode")
    private int StatusCode;

    @Expose
    @SerializedName("Message")
    private String Message;

    public boolean isStatus() {
        return Status;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
