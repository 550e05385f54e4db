/*
 * Holds one supplement log entry: an item name, its server ids, favourite data, whether it is an
 * ingredient, a supplement count, a category name and a list of categories.
 * Model_SupplementsLog_WS_wrapper.addLogItem builds these objects with the constructor that takes
 * values. That constructor sets the log type to CV.LOG_TYPE_SUPPLEMENTS, while the no-argument
 * constructor leaves it at 0 and only creates an empty category list.
 */
package com.dorsarex.model;

import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class Model_SupplementsLog_WS extends Model_Parent_WS {
	
	private int ServerLogId;
	private String categoryName;
	private String LogDateTime;
	private String ItemName;
	/**
	 * Both are ints. The wrapper sets IsIngredient to 1 or 0 and sets SupplementCount to 1.
	 */
	private int IsIngredient, SupplementCount;
	private String FavoriteName;
	private int IsFavorite;
	private int FavId;
	private int ServerItemId;	

	/**
	 * Null only if a caller passes null to the setter or to the constructor that takes values.
	 * Both constructors shown otherwise leave it holding a list.
	 */
	ArrayList<LogItemCategory> LogItemCategoryList;
	
	public ArrayList<LogItemCategory> getLogItemCategoryList() {
		return LogItemCategoryList;
	}

	public void setLogItemCategoryList( ArrayList<LogItemCategory> logItemCategoryList) {
		this.LogItemCategoryList = logItemCategoryList;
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

	public int getFavId() {
		return FavId;
	}

	public void setFavId(int favId) {
		this.FavId = favId;
	}
	
	public int getServerLogId() {
		return ServerLogId;
	}

	public void setServerLogId(int serverLogId) {
		this.ServerLogId = serverLogId;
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
	
	public int getSupplementCount() {
		return SupplementCount;
	}

	public void setSupplementCount(int supplementCount) {
		this.SupplementCount = supplementCount;
	}

	public int getIsIngredient() {
		return IsIngredient;
	}

	public void setIsIngredient(int isIngredient) {
		this.IsIngredient = isIngredient;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}	

	/**
	 * supplementCount comes before isIngredient in the parameter list, and both are ints, so
	 * swapping them still compiles. The category list is stored by reference, and ServerLogId,
	 * FavId and IsFavorite stay 0.
	 */
	public Model_SupplementsLog_WS(int serverItemId, String logDateTime,  String itemName,
			ArrayList<LogItemCategory> logItemCategoryList, int supplementCount, int isIngredient, String categoryName) {
		super();
		LogDateTime = logDateTime;
		ItemName = itemName;
		LogItemCategoryList = logItemCategoryList;
		SupplementCount = supplementCount;
		IsIngredient = isIngredient;
		this.categoryName = categoryName;
		ServerItemId = serverItemId;
		setDorsaRexTypeId(CV.LOG_TYPE_SUPPLEMENTS);
	}

	public Model_SupplementsLog_WS() {
		super();
		LogItemCategoryList = new ArrayList<LogItemCategory>();
	}
}
