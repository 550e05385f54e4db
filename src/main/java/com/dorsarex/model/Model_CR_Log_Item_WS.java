/*
 * Gson-mapped item entry: a list of categories, a log type id, an item id, a name and a
 * whole-number percentage. The fields have no initializers and use boxed types, so any key absent
 * from the JSON leaves its field null.
 */
package com.dorsarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_CR_Log_Item_WS {
	/**
	 * Filled from the JSON array LogItemCategoryList, with each element mapped onto
	 * LogItemCategory by field name.
	 */
	@Expose
	@SerializedName("LogItemCategoryList")
	private ArrayList<LogItemCategory> LogItemCategoryList;

	@Expose
	@SerializedName("LogTypeId")
	private Integer logTypeId;
	
	@Expose
	@SerializedName("ItemId")
	private Integer itemId;
	
	@Expose
	@SerializedName("ItemName")
	private String itemName;
	
	/**
	 * Integer, so the percentage holds whole numbers only, and null when it is absent.
	 */
	@Expose
	@SerializedName("ItemPercentage")
	private Integer itemPercentage;

	/**
	 * Returns the stored list itself, or null when none was set or read.
	 */
	public ArrayList<LogItemCategory> getLogItemCategoryList() {
		return LogItemCategoryList;
	}

	public void setLogItemCategoryList(
			ArrayList<LogItemCategory> logItemCategoryList) {
		LogItemCategoryList = logItemCategoryList;
	}

	public Integer getLogTypeId() {
		return logTypeId;
	}

	public void setLogTypeId(Integer logTypeId) {
		this.logTypeId = logTypeId;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Integer getItemPercentage() {
		return itemPercentage;
	}

	public void setItemPercentage(Integer itemPercentage) {
		this.itemPercentage = itemPercentage;
	}
}
