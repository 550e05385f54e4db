/*
 * Gson-mapped sleep log that extends Model_Parent_WS, where each field marked @Expose is bound to
 * the JSON key named in its @SerializedName. When the Gson instance is built to skip fields
 * without @Expose, isAutoSleepRecord and the LogItemCategoryList fields of the entries stay out of
 * the JSON, and Gson skips static fields by default. Dream and disruptor entries are non-static
 * inner classes held in two lists, each pointing at LogItemCategory objects, and a static helper
 * maps dream levels from 0 to 4 to labels.
 */
package com.dorsarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelSleepLogWS extends Model_Parent_WS {

    /**
     * Bound to the JSON key SleepType; renaming the Java field does not change the key.
     */
    @Expose
    @SerializedName("SleepType")
    public int SleepType;

    /**
     * Defaults to 0f, so the percentage is 0 until the value is set or read from JSON.
     */
    @Expose
    @SerializedName("SleepQuality")
    public float SleepQuality;

    @Expose
    @SerializedName("LogEndDateTime")
    public String LogEndDateTime;

    @Expose
    @SerializedName("LogDateTime")
    public String LogDateTime;

    @Expose
    @SerializedName("ServerLogId")
    public int ServerLogId;

    public boolean isAutoSleepRecord = false;

    /**
     * Both lists start empty; a JSON key that is present replaces the list, and one that is absent
     * leaves the empty list in place.
     */
    @Expose
    @SerializedName("DisruptorList")
    public List<DisruptorList> mDisruptorList = new ArrayList<>();
    @Expose
    @SerializedName("DreamList")
    public List<DreamList> mDreamList = new ArrayList<>();

    /**
     * Static but not final, so any code can change it for every reader.
     */
    public static int DREAM_SEEKBAR_MAX_VALUE = 4;

    public int getSleepType() {
        return SleepType;
    }

    public void setSleepType(int sleepType) {
        SleepType = sleepType;
    }

    public float getSleepQuality() {
        return SleepQuality;
    }

    /**
     * The int cast truncates: 0.756f becomes 75.6 and then 75.
     */
    public int getSleepQualityInPercentage() {

        //multiply with 100 as the input SleepQuality is in value between 0 and 1
        return (int) (SleepQuality * 100);
    }

    public void setSleepQuality(float sleepQuality) {
        SleepQuality = sleepQuality;
    }

    public String getLogEndDateTime() {
        return LogEndDateTime;
    }

    public void setLogEndDateTime(String logEndDateTime) {
        LogEndDateTime = logEndDateTime;
    }

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        LogDateTime = logDateTime;
    }

    public int getServerLogId() {
        return ServerLogId;
    }

    public void setServerLogId(int serverLogId) {
        ServerLogId = serverLogId;
    }

    /**
     * Non-static inner class, so it is created through a record instance as record.new
     * DreamList(...).
     */
    public class DreamList {
        @Expose
        @SerializedName("DreamDateTime")
        public String DreamDateTime;

        @Expose
        @SerializedName("ServerDreamId")
        public int ServerDreamId;

        @Expose
        @SerializedName("DreamClearity")
        public float DreamClearity;

        @Expose
        @SerializedName("Note")
        public String Note;

        @Expose
        @SerializedName("CategoryName")
        public String CategoryName;

        /**
         * Starts empty and has no annotation; it is filled only by the constructor or replaced by
         * the setter.
         */
        private ArrayList<LogItemCategory> LogItemCategoryList = new ArrayList<LogItemCategory>();


        /**
         * Adds the single category to the empty list, so after construction the list holds exactly
         * that one element, even when the category is null.
         */
        public DreamList(LogItemCategory category, String categoryName, String dreamDateTime, int serverDreamId, float dreamClearity, String note) {
            LogItemCategoryList.add(category);
            DreamDateTime = dreamDateTime;
            ServerDreamId = serverDreamId;
            DreamClearity = dreamClearity;
            CategoryName = categoryName;
            Note = note;
        }

        public ArrayList<LogItemCategory> getLogItemCategoryList() {
            return LogItemCategoryList;
        }

        /**
         * Replaces the whole list, so the one-element list built by the constructor is dropped.
         */
        public void setLogItemCategoryList(ArrayList<LogItemCategory> logItemCategoryList) {
            LogItemCategoryList = logItemCategoryList;
        }

        public String getDreamDateTime() {
            return DreamDateTime;
        }

        public void setDreamDateTime(String dreamDateTime) {
            DreamDateTime = dreamDateTime;
        }

        public int getServerDreamId() {
            return ServerDreamId;
        }

        public void setServerDreamId(int serverDreamId) {
            ServerDreamId = serverDreamId;
        }

        public float getDreamClearity() {
            return DreamClearity;
        }

        public void setDreamClearity(float dreamClearity) {
            DreamClearity = dreamClearity;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }
    }

    /**
     * Its fields are public and have no accessors; unlike DreamList, it takes a whole category
     * list at construction.
     */
    public class DisruptorList {

        /**
         * No initializer and no annotation, so it holds whatever list the constructor receives,
         * including null.
         */
        public ArrayList<LogItemCategory> LogItemCategoryList;

        @Expose
        @SerializedName("CategoryName")
        public String CategoryName;

        @Expose
        @SerializedName("DisruptorDateTime")
        public String DisruptorDateTime;

        @Expose
        @SerializedName("ServerDisruptorId")
        public int ServerDisruptorId;


        public DisruptorList(ArrayList<LogItemCategory> logItemCategoryList, String categoryName, String disruptorDateTime, int serverDisruptorId) {
            // Stores the caller's list reference, so later changes made by the caller show up
            // here.
            LogItemCategoryList = logItemCategoryList;
            DisruptorDateTime = disruptorDateTime;
            ServerDisruptorId = serverDisruptorId;
            CategoryName = categoryName;

        }

    }

    //used to convert the dream values into labels
    public static String dreamValueToReadableString(int dreamValue) {

        // Gives the same labels as before: 2 gives Mid, while 7 and -1 both fall to the default
        // and give None.
        switch (dreamValue) {

            case 0:
                return "None";
            case 1:
                return "Min";
            case 2:
                return "Mid";
            case 3:
                return "High";
            case 4:
                return "Max";
            default:
                return "None";
        }
    }

}
