/*
 * Holds one row of a past food log: a server item id, a name, a type string, a section flag, a
 * category type id, a category display name and a comfort level. Every field is private and
 * reached only through its getter and setter, with no checks on the values.
 */
package com.dorsarex.model;

public class ModelPastLogFood {

    private int ServerItemId;
    private String ItemName;
    private String Type;
    /**
     * The boolean accessors are named isSection and setSection rather than getIsSection.
     */
    private boolean isSection;
    private int LogCategoryTypeId;

    /**
     * Returns null until setLogCategoryDisplayName has been called.
     */
    public String getLogCategoryDisplayName() {
        return LogCategoryDisplayName;
    }

    public void setLogCategoryDisplayName(String logCategoryDisplayName) {
        LogCategoryDisplayName = logCategoryDisplayName;
    }

    private String LogCategoryDisplayName;
    /**
     * Defaults to 0f until it is set.
     */
    private float ComfortDiscomfortLevel;

    public float getComfortDiscomfortLevel() {
        return ComfortDiscomfortLevel;
    }

    public void setComfortDiscomfortLevel(float comfortDiscomfortLevel) {
        ComfortDiscomfortLevel = comfortDiscomfortLevel;
    }


    public int getServerItemId() {
        return ServerItemId;
    }

    public void setServerItemId(int serverItemId) {
        ServerItemId = serverItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean isSection) {
        this.isSection = isSection;
    }

    public int getLogCategoryTypeId() {
        return LogCategoryTypeId;
    }

    public void setLogCategoryTypeId(int logCategoryTypeId) {
        LogCategoryTypeId = logCategoryTypeId;
    }
}
