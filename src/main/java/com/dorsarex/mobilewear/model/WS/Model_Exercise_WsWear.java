/*
 * Describes an exercise or recovery log sent from the wear; MessageWsListener parses it with Gson
 * and passes it to WsConverter.getExerciseModel. Field names double as JSON keys, and the
 * accessors pass values through with no checks.
 */
package com.dorsarex.mobilewear.model.WS;

/**
 * It is model for Exercise Log.
 */
public class Model_Exercise_WsWear {
    /**
     * Plain values for ExerciseType; nothing here stops other numbers from being set.
     */
    public static final int TYPE_EXERCISE = 1;
    public static final int TYPE_RECOVERY = 2;

    private String LogDateTime;
    private int ExerciseType;
    private int FavId;
    private String favName;
    /**
     * The three levels start at 0, so a payload that omits one of them reports 0 rather than
     * failing.
     */
    private int IntensityLevel = 0;
    private int RecoveryLevel = 0;
    private int PerformanceLevel = 0;

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String mLogDateTime) {
        LogDateTime = mLogDateTime;
    }

    public int getExerciseType() {
        return ExerciseType;
    }

    public void setExerciseType(int mExerciseType) {
        ExerciseType = mExerciseType;
    }

    public int getFavId() {
        return FavId;
    }

    public void setFavId(int mFavId) {
        FavId = mFavId;
    }

    public int getIntensityLevel() {
        return IntensityLevel;
    }

    public void setIntensityLevel(int mIntensityLevel) {
        IntensityLevel = mIntensityLevel;
    }

    public int getRecoveryLevel() {
        return RecoveryLevel;
    }

    public void setRecoveryLevel(int mRecoveryLevel) {
        RecoveryLevel = mRecoveryLevel;
    }

    public int getPerformanceLevel() {
        return PerformanceLevel;
    }

    public void setPerformanceLevel(int mPerformanceLevel) {
        PerformanceLevel = mPerformanceLevel;
    }

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }
}
