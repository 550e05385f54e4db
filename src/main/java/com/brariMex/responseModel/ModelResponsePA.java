/*
 * Reply to a PA request. Gson fills Result with log and case identifiers, a message, an image URL,
 * a follow-up time string and a list of ButtonList entries, each pairing a label with an event
 * number and a screen or log type id. Result's setters and the ButtonList constructor also let
 * client code build or amend a reply locally.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelResponsePA extends GenericAPIResponseModel {
    /**
     * Starts as an empty Result, so an absent Result key leaves this non-null, with numbers 0 and
     * strings null. An explicit JSON null still replaces it.
     */
    @Expose
    @SerializedName("Result")
    public Result result = new Result();

    public ModelResponsePA.Result getResult() {
        return result;
    }

    public class Result {
        @Expose
        @SerializedName("LogId")
        public String LogId;

        @Expose
        @SerializedName("MasterId")
        public int masterId;

        /**
         * Read as an int, while ModelRequestPA sends UserId as a string.
         */
        @Expose
        @SerializedName("UserId")
        public int userId;

        @Expose
        @SerializedName("CaseId")
        public int caseId;

        @Expose
        @SerializedName("ReplyCount")
        public int replyCount;

        @Expose
        @SerializedName("LogTypeId")
        public int logTypeId;

        @Expose
        @SerializedName("MessageText")
        public String messageText;

        /**
         * Kept as the raw JSON string; nothing here parses it into a date or time.
         */
        @Expose
        @SerializedName("PAFollowUpDateTime")
        public String PAFollowUpDateTime;

        @Expose
        @SerializedName("IsShowInteresting")
        public int IsShowInteresting;

        /**
         * Starts empty when Result is built with new Result(). setButtonList replaces the whole
         * list rather than adding to it.
         */
        @Expose
        @SerializedName("ButtonList")
        public List<ButtonList> buttonList = new ArrayList<>();

        @Expose
        @SerializedName("ImageUrl")
        public String imageUrl;

        public int getIsShowInteresting() {
            return IsShowInteresting;
        }

        public String getLogId() {
            return LogId;
        }

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCaseId() {
            return caseId;
        }

        public void setCaseId(int caseId) {
            this.caseId = caseId;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getLogTypeId() {
            return logTypeId;
        }

        public void setLogTypeId(int logTypeId) {
            this.logTypeId = logTypeId;
        }

        /**
         * messageText, imageUrl and PAFollowUpDateTime have no getters, so readers use the public
         * fields directly.
         */
        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<ButtonList> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<ButtonList> buttonList) {
            this.buttonList = buttonList;
        }
    }

    /**
     * Static nested, so buttons can be created without an enclosing reply.
     */
    public static class ButtonList {
        @Expose
        @SerializedName("ButtonText")
        public String buttonText;

        public int getEventNo() {
            return eventNo;
        }

        @Expose
        @SerializedName("EventNo")
        public int eventNo;

        /**
         * The same int serves as either a screen number or a log type id; nothing in this class
         * says which.
         */
        public int getScreenNoOrLogTypeId() {
            return screenNoOrLogTypeId;
        }

        @Expose
        @SerializedName("ScreenNoOrLogTypeId")
        public int screenNoOrLogTypeId;

        @Expose
        @SerializedName("IsIconDisplay")
        public int isIconDisplay;

        public int getSubCategoryId() {
            return subCategoryId;
        }

        @Expose
        @SerializedName("SubCategoryId")
        public int subCategoryId;

        /**
         * Sets all five exposed fields in one call. For example, new ButtonList("Yes", 1, 0, 0, 0)
         * gives a button whose getEventNo() returns 1.
         */
        public ButtonList(String buttonText, int eventNo, int screenNoOrLogTypeId, int isIconDisplay, int subCategoryId) {
            this.buttonText = buttonText;
            this.eventNo = eventNo;
            this.screenNoOrLogTypeId = screenNoOrLogTypeId;
            this.isIconDisplay = isIconDisplay;
            this.subCategoryId = subCategoryId;
        }
    }
}
