/*
 * Maps a paged saved-report reply: Gson fills the Result list, each Result holds one page of
 * SavedList entries with its total page count, and each SavedList carries its report's items.
 * userID, isSection and selected have no JSON annotations, and can be set after parsing through
 * setUserID, the public isSection field and setSelected.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_CausalityReport_WS;

import java.util.ArrayList;
import java.util.List;

public class ModelResponseSavedReportList extends GenericAPIResponseModel {


    /**
     * Starts as an empty list, so when the reply omits Result, object creation through the
     * no-argument constructor leaves getResult returning an empty list instead of null.
     */
    @SerializedName("Result")
    @Expose
    public List<Result> result = new ArrayList<>();

    public List<Result> getResult() {
        return result;
    }




    public class Result{
        @SerializedName("SavedList")
        @Expose
        public List<SavedList> savedList;

        /**
         * Stays 0 when the reply omits TotalPage, while savedList, which has no initializer, stays
         * null in that case.
         */
        @SerializedName("TotalPage")
        @Expose
        public int totalPage;

        public int getTotalPage() {
            return totalPage;
        }

        public List<SavedList> getSavedList()
        {
            return savedList;
        }
    }


    /**
     * Static, unlike Result, so it can be created without an enclosing instance, and it also
     * inherits GenericAPIResponseModel's fields.
     */
    public static class SavedList extends GenericAPIResponseModel{

        public String  userID;

        @SerializedName("ReportId")
        @Expose
        public int reportId;
        @SerializedName("ReportName")
        @Expose
        public String reportName;
        @SerializedName("RunDateTime")
        @Expose
        public String runDateTime;
        @SerializedName("ListOfItems")
        @Expose
        public List<Model_CausalityReport_WS> listOfItems = new ArrayList<>();
        @SerializedName("ReportPeriod")
        @Expose
        public String reportPeriod;
        /**
         * Read back by the save screen from this model's JSON when a saved report is opened: 1 cause, 2 effect.
         */
        @SerializedName("CauseOrEffect")
        @Expose
        public int causeOrEffect;

        public boolean isSection;
        /**
         * Private selection flag with no JSON annotation, read and written through isSelected and
         * setSelected.
         */
        private boolean selected;

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public int getReportId() {
            return reportId;
        }

        public String getReportName() {
            return reportName;
        }

        public String getRunDateTime() {
            return runDateTime;
        }

        public List<Model_CausalityReport_WS> getListOfItems() {
            return listOfItems;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }
}
