/*
 * Describes a good or bad sensation log from the wear, parsed by Gson in MessageWsListener and
 * converted by WsConverter.getSensationModel. Accessors store values unchanged, and reset lets one
 * instance be cleared and refilled.
 */
package com.dorsarex.mobilewear.model.WS;

/**
 * It is model for Sensation log.
 */
public class Model_SensationLog_WsWear {
    public static final int TYPE_GOOD = 1;
    public static final int TYPE_BAD = 2;

    /**
     * The named discomfort levels run from 1 to 5.
     */
    public static final int DISCOMFORT_LEVEL_NONE = 1;
    public static final int DISCOMFORT_LEVEL_NONE_MID = 2;
    public static final int DISCOMFORT_LEVEL_MID = 3;
    public static final int DISCOMFORT_LEVEL_MID_MAX = 4;
    public static final int DISCOMFORT_LEVEL_MAX = 5;

    /**
     * Separate from the named levels: DISCOMFORT_LEVEL_MAX is 5 while this value is 4, so the two
     * cannot stand in for each other.
     */
    public static final int DISCOMFORT_LEVEL_MAX_VALUE = 4;

    private String LogDateTime;
    private int FavId;
    private String favName;
    private int ComfortDiscomfortLevel;
    private String ItemName;
    private int SensationsType;

    /**
     * Clears every field except LogDateTime. The 0 written to SensationsType and
     * ComfortDiscomfortLevel matches none of the TYPE_ or DISCOMFORT_LEVEL_ constants.
     */
    public void reset() {
        ItemName = "";
        FavId = 0;
        favName = "";
        SensationsType = 0;
        ComfortDiscomfortLevel = 0;
    }

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        LogDateTime = logDateTime;
    }

    public int getFavId() {
        return FavId;
    }

    public void setFavId(int favId) {
        FavId = favId;
    }

    public int getComfortDiscomfortLevel() {
        return ComfortDiscomfortLevel;
    }

    public void setComfortDiscomfortLevel(int comfortDiscomfortLevel) {
        ComfortDiscomfortLevel = comfortDiscomfortLevel;
    }

    /**
     * @return the itemName
     */
    public String getItemName() {
        return ItemName;
    }

    /**
     * @param itemName the itemName to set
     */
    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getSensationsType() {
        return SensationsType;
    }

    public void setSensationsType(int sensationsType) {
        SensationsType = sensationsType;
    }

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }
}
