/*
 * Holds a sensation entry with a timestamp, type, item name and comfort level. Unlike
 * Model_SensationLog_WsWear, it has no favourite fields, no constants and no reset.
 */
package com.dorsarex.mobilewear.model.WS;

/**
 * It is model for Sensation log.
 */
public class Model_Sensation_WsWear {


    private String LogDateTime;
    private int SensationsType;
    /**
     * Stored as a float, whereas Model_SensationLog_WsWear keeps this level as an int, so moving a
     * value there needs a cast that drops any fraction.
     */
    private float ComfortDiscomfortLevel;

    private String ItemName;

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        LogDateTime = logDateTime;
    }

    public int getSensationsType() {
        return SensationsType;
    }

    public void setSensationsType(int sensationsType) {
        SensationsType = sensationsType;
    }

    public float getComfortDiscomfortLevel() {
        return ComfortDiscomfortLevel;
    }

    public void setComfortDiscomfortLevel(float comfortDiscomfortLevel) {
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


}
