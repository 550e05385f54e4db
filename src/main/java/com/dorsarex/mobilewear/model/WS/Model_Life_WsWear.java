/*
 * Describes an event or disruptor life log from the wear, parsed by Gson in MessageWsListener and
 * converted by WsConverter.getLifeModel; the accessors pass values through unchanged.
 */
package com.dorsarex.mobilewear.model.WS;

/**
 * It is model for Life log.
 */
public class Model_Life_WsWear {
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_DISRUPTOR = 2;

    /**
     * Set to 4, but setEnjoyStressLevel does not enforce it.
     */
    public static final int SEEKBAR_MAX_VALUE = 4;

    private String LogDateTime;
    private int LifeType;
    private String ItemName;
    private String categoryName;
    private int EnjoyStressLevel;

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String mLogDateTime) {
        this.LogDateTime = mLogDateTime;
    }

    public int getLifeType() {
        return LifeType;
    }

    public void setLifeType(int mLifeType) {
        LifeType = mLifeType;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String mItemName) {
        this.ItemName = mItemName;
    }

    public int getEnjoyStressLevel() {
        return EnjoyStressLevel;
    }

    public void setEnjoyStressLevel(int mEnjoyStressLevel) {
        this.EnjoyStressLevel = mEnjoyStressLevel;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Clears the entry for reuse: type and level go to 0 and both names to empty strings, while
     * LogDateTime is kept. A type of 0 matches neither TYPE_EVENT nor TYPE_DISRUPTOR.
     */
    public void reset() {
        LifeType = 0;
        ItemName = "";
        categoryName = "";
        EnjoyStressLevel = 0;
    }
}
