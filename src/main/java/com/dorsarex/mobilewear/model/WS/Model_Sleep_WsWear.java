/*
 * Holds one sleep log record on the wear side: a sleep type, a quality fraction, start and end
 * timestamps kept as strings, a server id, an auto-record flag and two lists of dream and
 * disruptor entries. The entry classes are non-static inner classes, so each one must be created
 * from an existing record, as record.new DreamList(...). A static helper turns a dream level from
 * 0 to 4 into a label, and DREAM_SEEKBAR_MAX_VALUE marks the top of that range.
 */
package com.dorsarex.mobilewear.model.WS;

import java.util.ArrayList;
import java.util.List;

public class Model_Sleep_WsWear {

    public int sleepType;
    /**
     * Starts at 0.5f, so getSleepQualityInPercentage returns 50 before any setter runs.
     */
    public float SleepQuality = 0.5f;
    public String LogEndDateTime;
    public String LogDateTime;
    public int ServerLogId;

    /**
     * No method here reads or writes this flag; callers set the public field directly.
     */
    public boolean isAutoSleepRecord = false;

    /**
     * Both lists start empty rather than null, so callers can add to them or iterate them without
     * a null check.
     */
    public List<DisruptorList> mDisruptorList = new ArrayList<>();
    public List<DreamList> mDreamList = new ArrayList<>();

    /**
     * Static but not final, so a change made anywhere is seen by every reader of the field.
     */
    public static int DREAM_SEEKBAR_MAX_VALUE = 4;

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public float getSleepQuality() {
        return SleepQuality;
    }

    /**
     * Multiplies the fraction by 100, and the int cast drops the decimals: 0.5f gives 50 and
     * 0.876f gives 87, not 88; nothing clamps the result, so 1.2f gives 120.
     */
    public int getSleepQualityInPercentage() {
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
     * CategoryName has no getter or setter here, so it is read and written only through the public
     * field.
     */
    public class DreamList {
        public int CategoryTypeId;
        public String DreamDateTime;
        public int ServerDreamId;
        public float DreamClearity;
        public String Note;
        public String CategoryName;

        public DreamList(int categoryTypeId, String categoryName, String dreamDateTime, int serverDreamId, float dreamClearity, String note) {
            CategoryTypeId = categoryTypeId;
            DreamDateTime = dreamDateTime;
            ServerDreamId = serverDreamId;
            DreamClearity = dreamClearity;
            CategoryName = categoryName;
            Note = note;
        }

        public int getCategoryTypeId() {
            return CategoryTypeId;
        }

        public void setCategoryTypeId(int categoryTypeId) {
            CategoryTypeId = categoryTypeId;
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
     * Keeps a category type id, a name, a time string and a server id in public fields, with no
     * accessors.
     */
    public class DisruptorList {
        public int LogCategoryTypeId;
        public String CategoryName;
        public String DisruptorDateTime;
        public int ServerDisruptorId;

        public DisruptorList(int logCategoryTypeId, String categoryName, String disruptorDateTime, int serverDisruptorId) {
            LogCategoryTypeId = logCategoryTypeId;
            DisruptorDateTime = disruptorDateTime;
            ServerDisruptorId = serverDisruptorId;
            CategoryName = categoryName;

        }

    }

    //used to convert the dream values into labels
    public static String dreamValueToReadableString(int dreamValue) {

        // Levels 1 to 4 map to Min, Mid, High and Max; 0 and every value outside 0 to 4, such as
        // -1 or 7, give None, so the label cannot tell zero apart from an out-of-range value.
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
