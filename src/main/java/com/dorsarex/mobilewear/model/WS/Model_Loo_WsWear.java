/*
 * Describes a loo log from the wear, parsed by Gson in MessageWsListener and converted by
 * WsConverter.getLooModel. Its fields and accessors have the same names and types as
 * Model_Poo_WsWear.
 */
package com.dorsarex.mobilewear.model.WS;

/**
 * It is model for Loo log.
 */
public class Model_Loo_WsWear {


    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        LogDateTime = logDateTime;
    }

    private String LogDateTime;
    private int LogCategoryTypeId;
    /**
     * Starts at 0, which is what a payload without a ComfortLevel key yields.
     */
    private int ComfortLevel = 0;

    private String LogCategoryName;

    public int getLogCategoryTypeId() {
        return LogCategoryTypeId;
    }

    public void setLogCategoryTypeId(int logCategoryTypeId) {
        LogCategoryTypeId = logCategoryTypeId;
    }

    public int getComfortLevel() {
        return ComfortLevel;
    }

    public void setComfortLevel(int comfortLevel) {
        ComfortLevel = comfortLevel;
    }

    public String getLogCategoryName() {
        return LogCategoryName;
    }

    public void setLogCategoryName(String logCategoryName) {
        LogCategoryName = logCategoryName;
    }
}
