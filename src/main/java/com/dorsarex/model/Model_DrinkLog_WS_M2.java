/*
 * Holds one drink log entry as plain fields with getters and setters, and offers a static helper
 * that turns a hydration level number into a display label. Nothing here checks values; each
 * setter stores what it is given.
 */
package com.dorsarex.model;

public class Model_DrinkLog_WS_M2 {
	//database
	private int ServerLogId;

	//Type
	public static final int MEAL_HEALTH_TYPE_NONE = 1;
	/**
	 * Hydration levels read by hydrationValueToReadableString run from 1 to 3, with
	 * MEAL_HEALTH_TYPE_NONE, declared just above, as the 1.
	 */
	public static final int MEAL_HEALTH_TYPE_MID = 2;
	public static final int MEAL_HEALTH_TYPE_MAX = 3;
	
	/**
	 * Log type codes; this class uses only TYPE_WATER, as the value of LogTypeId.
	 */
	public static final int TYPE_CUSTOM = 1;
	public static final int TYPE_WATER = 2;
	/**
	 * Final and initialised where declared, so every instance carries 2 here and neither the
	 * constructor nor any setter can change it.
	 */
	public final int LogTypeId = TYPE_WATER;

	private int DrinkType;
	private int UserId;
	private String UserToken;
	private String LogDateTime;
	private int DrinkHydration;
	private String ItemName;
	private int LogCategoryTypeId;
	private int ServerItemId;
	/**
	 * Kept as an int flag rather than a boolean, and stored as passed, so any int is accepted.
	 */
	private int IsIngredient;
	private int DrinkCount;
	private int FavId;
	private String FavoriteName;
	private int IsFavorite;
	private String DeviceType;
	private String categoryName;
	
	/**
	 * Fills eight fields straight from the arguments; ServerLogId, UserId, UserToken,
	 * ServerItemId, FavId, FavoriteName, IsFavorite and DeviceType keep Java defaults (0 or null)
	 * until their setters run.
	 */
	public Model_DrinkLog_WS_M2(int drinkType, int drinkHydration, String itemName,
			int logCategoryTypeId, int isIngredient, int drinkCount, String categoryName , String logDateTime) {
		super();
		this.DrinkType = drinkType;
		this.DrinkHydration = drinkHydration;
		this.ItemName = itemName;
		this.LogCategoryTypeId = logCategoryTypeId;
		this.IsIngredient = isIngredient;
		this.DrinkCount = drinkCount;
		this.categoryName = categoryName;
		this.LogDateTime = logDateTime;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getDrinkCount() {
		return DrinkCount;
	}

	public void setDrinkCount(int drinkCount) {
		DrinkCount = drinkCount;
	}

	public int getServerItemId() {
		return ServerItemId;
	}

	public void setServerItemId(int serverItemId) {
		this.ServerItemId = serverItemId;
	}

	public int getIsIngredient() {
		return IsIngredient;
	}

	public void setIsIngredient(int isIngredient) {
		this.IsIngredient = isIngredient;
	}

	public int getLogCategoryTypeId() {
		return LogCategoryTypeId;
	}

	public void setLogCategoryTypeId(int logCategoryTypeId) {
		this.LogCategoryTypeId = logCategoryTypeId;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		this.ItemName = itemName;
	}

	public int getDrinkHydration() {
		return DrinkHydration;
	}

	public void setDrinkHydration(int drinkHydration) {
		this.DrinkHydration = drinkHydration;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		this.UserId = userId;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		this.UserToken = userToken;
	}

	public int getServerLogId() {
		return ServerLogId;
	}

	public void setServerLogId(int serverLogId) {
		this.ServerLogId = serverLogId;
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

	public int getFavId() {
		return FavId;
	}

	public void setFavId(int favId) {
		this.FavId = favId;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String deviceType) {
		this.DeviceType = deviceType;
	}

	public int getDrinkType() {
		return DrinkType;
	}

	public void setDrinkType(int drinkType) {
		this.DrinkType = drinkType;
	}
	
	/**
	 * Switches on the level: 1 gives "None", 2 gives "Mid" and 3 gives "Max"; 0, negatives and
	 * anything above 3 take the default and also give "None", so the result is never null.
	 */
	public static String hydrationValueToReadableString(int hydrationLevelValue){
		String hydrationLevelString;
		
		switch(hydrationLevelValue){
		case MEAL_HEALTH_TYPE_NONE:
			hydrationLevelString = "None"; break;
		case MEAL_HEALTH_TYPE_MID:
			hydrationLevelString = "Mid"; break;
		case MEAL_HEALTH_TYPE_MAX:
			hydrationLevelString = "Max"; break;
		default:
			hydrationLevelString = "None"; 
		}
		
		return hydrationLevelString;
	}

}
