/*
 * Holds one bowel or bladder log entry: a comfort level stored as a float, a server log id, a
 * date-time string, a category display name and a list of item categories. The comfort level has a
 * truncating percentage getter. A static helper turns a level from 0 to 4 into a label for
 * display.
 */
package com.dorsarex.model;

import java.util.ArrayList;

public class Model_PooLog_LooLog_WS extends Model_Parent_WS {
	
	/**
	 * These constants run from 1 to 5, while comfortLevelToReadableString and
	 * COMFORT_LEVEL_MAX_VALUE use 0 to 4. For example, COMFORT_LEVEL_MID is 3, and 3 maps to
	 * "High" in that helper.
	 */
	public static final int COMFORT_LEVEL_NONE = 1;
	public static final int COMFORT_LEVEL_NONE_MID = 2;
	public static final int COMFORT_LEVEL_MID = 3;
	public static final int COMFORT_LEVEL_MID_MAX = 4;
	public static final int COMFORT_LEVEL_MAX = 5;
	
	public static final int COMFORT_LEVEL_MAX_VALUE = 4;
	
	private int ServerLogId;
	private String LogDateTime;
	private String LogCategoryDisplayName;
	private float ComfortLevel;
	/**
	 * Starts as an empty list, but setLogItemCategoryList can replace it with any list, including
	 * null.
	 */
	ArrayList<LogItemCategory> LogItemCategoryList = new ArrayList<LogItemCategory>();
	
	
	
	public int getServerLogId() {
		return ServerLogId;
	}
	public void setServerLogId(int serverLogId) {
		this.ServerLogId = serverLogId;
	}
	public ArrayList<LogItemCategory> getLogItemCategoryList() {
		return LogItemCategoryList;
	}
	public void setLogItemCategoryList(ArrayList<LogItemCategory> logItemCategoryList) {
		this.LogItemCategoryList = logItemCategoryList;
	}
	public float getComfortLevel() {
		return ComfortLevel;
	}
	
	
	public void setComfortLevel(float comfortLevel) {
		this.ComfortLevel = comfortLevel;
	}
	
	/**
	 * Truncates toward zero: a level of 0.756 gives 75.
	 */
	public int getComfortLevelInPercentage() {
		return (int) (ComfortLevel * 100);
	}
	
	public String getLogDateTime() {
		return LogDateTime;
	}
	public void setLogDateTime(String logDateTime) {
		this.LogDateTime = logDateTime;
	}
	
	/**
	 * Any value outside 0 to 4 matches no case and returns "None".
	 */
	public static String comfortLevelToReadableString(int level) {
		String strLevel = "None";
		
		switch(level) {
		case 0:
			strLevel = "None";
			break;
		case 1:
			strLevel = "Low";
			break;
		case 2:
			strLevel = "Mid";
			break;
		case 3:
			strLevel = "High";
			break;
		case 4:
			strLevel = "Max";
			break;
		}
		
		return strLevel;
	}
	
	public String getLogCategoryDisplayName() {
		return LogCategoryDisplayName;
	}
	public void setLogCategoryDisplayName(String categoryName) {
		this.LogCategoryDisplayName = categoryName;
	}
	
}
