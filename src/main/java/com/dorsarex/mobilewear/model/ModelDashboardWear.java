/*
 * Holds one dashboard entry exchanged with the wear: a log type, goal and achieved values kept as
 * plain strings, and an enabled flag. The four-argument constructor is the only way to create it.
 * Each field has a getter and setter with no checks, so callers must format the strings and pick
 * valid log types themselves.
 */
package com.dorsarex.mobilewear.model;

/**
 * ModelDashboardWear is used for get
 * information and process on wear about dashboard data
 */
public class ModelDashboardWear {
    private int logType;
    private String goal;
    private String achieved;
    private boolean isEnabled;

    public ModelDashboardWear(int logType, String goal, String achieved, boolean isEnabled) {
        this.logType = logType;
        this.goal = goal;
        this.achieved = achieved;
        this.isEnabled = isEnabled;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getAchieved() {
        return achieved;
    }

    public void setAchieved(String achieved) {
        this.achieved = achieved;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
