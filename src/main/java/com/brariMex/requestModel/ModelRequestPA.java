/*
 * Request body for a PA exchange. The caller fills the identifiers and the user's reply through
 * the setters, and Gson writes each exposed field under its annotated key.
 */
package com.brariMex.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelRequestPA
{
    public ModelRequestPA() {}

    /**
     * Sent as a JSON string, while ModelResponsePA reads the same UserId key as an int.
     */
    @Expose
    @SerializedName("UserId")
    public String userId;

    @Expose
    @SerializedName("MasterId")
    public int masterId;

    @Expose
    @SerializedName("LogTypeId")
    public int logTypeId;

    @Expose
    @SerializedName("CaseId")
    public int caseId;

    @Expose
    @SerializedName("UserReply")
    public String userReply;

    @Expose
    @SerializedName("ReplyCount")
    public int replyCount;

    /**
     * JSON keys come from the annotations, so renaming a Java field such as this capitalised one
     * leaves the wire format unchanged.
     */
    @Expose
    @SerializedName("LogId")
    public String LogId;

    /**
     * An int rather than a boolean, so it is written as a JSON number.
     */
    @Expose
    @SerializedName("IsShowInteresting")
    public int IsShowInteresting;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public void setLogTypeId(int logTypeId) {
        this.logTypeId = logTypeId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setUserReply(String userReply) {
        this.userReply = userReply;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setLogId(String log) {
        this.LogId = log;
    }

    public void setIsShowInteresting(int showInteresting) {
        IsShowInteresting = showInteresting;
    }
}
