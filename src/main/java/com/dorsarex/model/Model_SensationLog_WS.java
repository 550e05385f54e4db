/*
 * Holds one sensation log entry: an item, its server ids, favourite data, a good or bad type, a
 * comfort-discomfort level stored as a float, and a category name. Only the constructor that takes
 * values sets the log type to CV.LOG_TYPE_SENSATIONS. Static helpers turn a discomfort level from
 * 0 to 4, and a type, into labels for display.
 */
package com.dorsarex.model;

import com.dorsarex.utils.CV;

public class Model_SensationLog_WS extends Model_Parent_WS {
	
	/**
	 * These constants run from 1 to 5, while discomfortLevelToReadableString uses keys 0 to 4 and
	 * DISCOMFORT_LEVEL_MAX_VALUE is 4. For example, DISCOMFORT_LEVEL_MAX is 5, and 5 falls through
	 * to "None" in that helper.
	 */
	public static final int DISCOMFORT_LEVEL_NONE = 1;
	public static final int DISCOMFORT_LEVEL_NONE_MID = 2;
	public static final int DISCOMFORT_LEVEL_MID = 3;
	public static final int DISCOMFORT_LEVEL_MID_MAX = 4;
	public static final int DISCOMFORT_LEVEL_MAX = 5;
	public static final int DISCOMFORT_LEVEL_MAX_VALUE = 4;
	
	/**
	 * These two values are the only ones that typeValueToReadableString maps to a label of its
	 * own.
	 */
	public static final int TYPE_GOOD = 1;
	public static final int TYPE_BAD = 2;

	private int ServerLogId;
	private String LogDateTime;
	private String ItemName;
	private String FavoriteName;
	private int IsFavorite;
	private int FavId;
	private int ServerItemId;
	private int SensationsType;
	private float ComfortDiscomfortLevel;	
	private String categoryName;	
	
	/**
	 * The level is the comfort proportion (0 to 1). Log type 9 is set only here; the
	 * no-argument constructor leaves it at 0 until setDorsaRexTypeId is called.
	 */
	public Model_SensationLog_WS(int serverItemId,
			String logDateTime, 
			int sensationsType,
			float comfortDiscomfortLevel, 
			String itemName,
			String categoryName) {
		super();
		this.ServerItemId = serverItemId;
		this.LogDateTime = logDateTime;
		this.SensationsType = sensationsType;		
		this.ComfortDiscomfortLevel = comfortDiscomfortLevel;
		this.ItemName = itemName;
		this.categoryName = categoryName;
		// Goes through the parent's setter because the log-type field is private to
		// Model_Parent_WS.
		this.setDorsaRexTypeId(CV.LOG_TYPE_SENSATIONS);
	}
	
	/**
	 * ServerLogId, FavId, IsFavorite and SensationsType all stay 0 here, and the strings stay
	 * null.
	 */
	public Model_SensationLog_WS() {
		super();
	}

	public String getLogDateTime() {
		return LogDateTime;
	}
	public void setLogDateTime(String logDateTime) {
		this.LogDateTime = logDateTime;
	}
	
	public String getFavoriteName() {
		return FavoriteName;
	}
	public void setFavoriteName(String favoriteName) {
		this.FavoriteName = favoriteName;
	}
	public int getIsFavorite() {
		return IsFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.IsFavorite = isFavorite;
	}
	/**
	 * Reads SensationsType. The name is shorter than the field's, so the accessor and the field
	 * differ.
	 */
	public int getType() {
		return SensationsType;
	}
	public void setType(int type) {
		this.SensationsType = type;
	}
	public int getFavId() {
		return FavId;
	}
	public void setFavId(int favId) {
		this.FavId = favId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public int getServerItemId() {
		return ServerItemId;
	}
	public void setServerItemId(int serverItemId) {
		this.ServerItemId = serverItemId;
	}
	public String getItemName() {
		return ItemName;
	}
	public void setItemName(String itemName) {
		this.ItemName = itemName;
	}
	public float getComfortDiscomfortLevel() {
		return ComfortDiscomfortLevel;
	}
	
	public void setComfortDiscomfortLevel(float comfortDiscomfortLevel) {
		this.ComfortDiscomfortLevel = comfortDiscomfortLevel;
	}
	
	 /**
	  * Truncates toward zero: a level of 0.999 gives 99, not 100.
	  */
	 public int getComfortDiscomfortLevelInPercentage() {
		 return (int) (ComfortDiscomfortLevel * 100);
	 }
	
	public int getServerLogId() {
		return ServerLogId;
	}
	public void setServerLogId(int serverLogId) {
		this.ServerLogId = serverLogId;
	}
	/**
	 * Same mapping as the mood labels: 1 is "Min", and any value outside 0 to 4 returns "None".
	 */
	public static String discomfortLevelToReadableString(int level) {
		String strLevel = "None";
		
		switch(level) {
		case 0:
			strLevel = "None";
			break;
		case 1:
			strLevel = "Min";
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
	
	/**
	 * Any value other than TYPE_BAD, including 0 and TYPE_GOOD, returns "Good".
	 */
	public static String typeValueToReadableString(int type) {
		String strType = "Good";
		
		switch(type) {
		case TYPE_GOOD:
			strType = "Good";
			break;
		case TYPE_BAD:
			strType = "Bad";
			break;
		}
		return strType;
	}
}
