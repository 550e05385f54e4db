/*
 * Holds one dream entry as mapped by Gson, and turns clarity values into short labels or into
 * whole-number percentages.
 */
package com.dorsarex.modeldb;

import com.google.gson.annotations.SerializedName;

public class Model_DreamLog_DB {

    @SerializedName("ServerDreamId")
    public int ServerDreamId;
    @SerializedName("ServerLogId")
    public int ServerLogId;
    @SerializedName("LogItemCategoryId")
    public int LogItemCategoryId;
    @SerializedName("LogCategoryTypeId")
    public int LogCategoryTypeId;
    @SerializedName("Note")
    public String Note;
    @SerializedName("DreamClearity")
    public float DreamClearity;
    @SerializedName("DreamDateTime")
    public String DreamDateTime;


    public String LogCategoryDisplayName;


    /**
     * Equals the number of labelled clarity steps, 0 through DREAM_CLARITY_MAX_VALUE.
     */
    public final static int DREAM_CLARITY_TYPE_MAX = 5;


    public final static int DREAM_CLARITY_MAX_VALUE = 4;


    /**
     * Maps a clarity step to its label. Any value outside 0 to 4, such as -1 or 7, falls through
     * to "None".
     */
    public static String dreamclarityValueToReadableString(int i) {
        switch (i) {
            case DREAM_CLARITY_MAX_VALUE: return "Max";
            case 3: return "High";
            case 2: return "Mid";
            case 1: return "Low";
            case 0: return "None";

        }
        return "None";
    }

    /**
     * Scales the stored fraction by 100 and then truncates toward zero, so 0.759 gives 75, not 76.
     */
    public int getDreamClarityInPercentage() {
        return (int) (this.DreamClearity * 100);
    }

}
