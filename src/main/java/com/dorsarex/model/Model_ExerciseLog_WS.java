/*
 * Holds one exercise or recovery log: the items done, the time, favorite data, and three float
 * levels with integer percentage views of them. Static helpers turn level, recovery intensity and
 * type numbers into labels, and each falls back to a fixed label for values it does not list.
 * ExerciseItems is the per-item record kept in ListOfItems.
 */
package com.dorsarex.model;

import java.util.ArrayList;
import java.util.List;

public class Model_ExerciseLog_WS extends Model_Parent_WS{

	
	//database
	private int ServerLogId;
	
	//Type
	public static final int TYPE_EXERCISE = 1;
	/**
	 * Type codes that typeValueToReadableString labels: TYPE_EXERCISE (1) gives "Exercise" and
	 * TYPE_RECOVERY (2) gives "Recovery".
	 */
	public static final int TYPE_RECOVERY = 2;
	
	//values
	private List<ExerciseItems> ListOfItems = new ArrayList<ExerciseItems>();
	
	private String LogDateTime;
	private int ExerciseType;
	private int FavId;
	private String FavoriteName;
	private int IsFavorite;
	/**
	 * Stored as floats that the percentage getters treat as fractions, so 0.75 reads as 75.
	 */
	private float IntensityLevel;
	private float RecoveryLevel;
	private float PerformanceLevel;
	
	public static final int LEVEL_MAX = 5;
	public static final int LEVEL_MID = 3;
	public static final int LEVEL_NONE_MID = 2;
	
	//LEVEL
	public static final int LEVEL_NONE = 1;
	public static final int LEVEL_MID_MAX = 4;
	
	//RecoveryIntesity
	public static final int INTENSITY_RECOVERY_PERFORMANCE_MAX_VALUE = 4;

	public int getServerLogId() {
		return ServerLogId;
	}
	public void setServerLogId(int serverLogId) {
		this.ServerLogId = serverLogId;
	}
	/**
	 * Returns the live list, not a copy; setListOfItems replaces it with the caller's list
	 * reference.
	 */
	public List<ExerciseItems> getListOfItems() {
		return ListOfItems;
	}
	public void setListOfItems(List<ExerciseItems> listOfItems) {
		this.ListOfItems = listOfItems;
	}
	public String getLogDateTime() {
		return LogDateTime;
	}
	public void setLogDateTime(String logDateTime) {
		this.LogDateTime = logDateTime;
	}
	public int getIsFavorite() {
		return IsFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.IsFavorite = isFavorite;
	}
	public String getFavoriteName() {
		return FavoriteName;
	}
	public void setFavoriteName(String favoriteName) {
		this.FavoriteName = favoriteName;
	}
	/**
	 * getType and setType read and write ExerciseType, and typeValueToReadableString turns that
	 * value into a label.
	 */
	public int getType() {
		return ExerciseType;
	}
	public void setType(int type) {
		this.ExerciseType = type;
	}
	public int getFavId() {
		return FavId;
	}
	public void setFavId(int favId) {
		this.FavId = favId;
	}

	public float getIntensityLevel() {
		return IntensityLevel;
	}
	public void setIntensityLevel(float intensityLevel) {
		this.IntensityLevel = intensityLevel;
	}
	public float getRecoveryLevel() {
		return RecoveryLevel;
	}
	public void setRecoveryLevel(float recoveryLevel) {
		this.RecoveryLevel = recoveryLevel;
	}
	public float getPerformanceLevel() {
		return PerformanceLevel;
	}
	public void setPerformanceLevel(float performanceLevel) {
		this.PerformanceLevel = performanceLevel;
	}
	
	/**
	 * Multiplies by 100 and truncates toward zero: 0.756 gives 75 (75.6 cut down) and -0.5 gives
	 * -50; the other two percentage getters work the same way.
	 */
	public int getIntensityLevelInPercentage(){
		return (int) (IntensityLevel * 100);
	}
	public int getRecoveryLevelInPercentage(){
		return (int) (RecoveryLevel * 100);
	}
	public int getPerformanceLevelInPercentage(){
		return (int) (PerformanceLevel * 100);
	}
	/**
	 * Maps 4 to "Max", 3 to "High", 2 to "Mid" and 1 to "Low"; 0 and every other value, including
	 * 5 and negatives, give "None".
	 */
	public static String levelToReadableString(int levelValue){
		String levelString;
		
		switch(levelValue){
		case 4:
			levelString = "Max"; break;
		case 3:
			levelString = "High"; break;
		case 2:
			levelString = "Mid"; break;
		case 1:
			levelString = "Low"; break;
		case 0:
		default:
			levelString = "None"; break;
		}
		
		return levelString;
	}
	
	/**
	 * Maps 0 to 4 onto "Empty", "Low", "Half", "High" and "Full"; values outside that range give
	 * "Empty", so 4, equal to INTENSITY_RECOVERY_PERFORMANCE_MAX_VALUE, is the highest value with
	 * its own label.
	 */
	public static String recoveryIntesityValueToReadableString(int recoveryValue){
		String recoveryValueString;
		
		switch(recoveryValue){
		case 0:
			recoveryValueString = "Empty"; break;
		case 1:
			recoveryValueString = "Low"; break;
		case 2:
			recoveryValueString = "Half"; break;
		case 3:
			recoveryValueString = "High"; break;
		case 4:
			recoveryValueString = "Full"; break;
		default:
			recoveryValueString = "Empty"; break;
		}
		
		return recoveryValueString;
	}
	
	/**
	 * Any value other than 2, including 0, falls back to "Exercise".
	 */
	public static String typeValueToReadableString(int typeValue){
		String typeValueString;
		
		switch(typeValue){
		case 1:
			typeValueString = "Exercise"; break;
		case 2:
			typeValueString = "Recovery"; break;
		default:
			typeValueString = "Exercise"; break;
		}
		
		return typeValueString;
	}
	
	/**
	 * Static nested record for one logged exercise item; its fields are package-private, so other
	 * classes in this package can read them directly.
	 */
	public static class ExerciseItems{
		int ServerItemId;
		String ItemName;
		String categoryName;
		ArrayList<LogItemCategory> LogItemCategoryList;
		
		public ExerciseItems() {
			
		}
		/**
		 * Stores the category list reference as given, so later changes to that list by the caller
		 * show in this item.
		 */
		public ExerciseItems(int serverItemId, String itemName, String categoryName,
				ArrayList<LogItemCategory> logItemCategoryList) {
			super();
			ServerItemId = serverItemId;
			ItemName = itemName;
			this.categoryName = categoryName;
			LogItemCategoryList = logItemCategoryList;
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
		public String getCategoryName() {
			return categoryName;
		}
		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName;
		}
		public ArrayList<LogItemCategory> getLogItemCategoryList() {
			return LogItemCategoryList;
		}
		public void setLogItemCategoryList(
				ArrayList<LogItemCategory> logItemCategoryList) {
			LogItemCategoryList = logItemCategoryList;
		}
	}
}
