/*
 * Builds drink log entries from master item lookups and keeps them in a list, in the order added.
 * Each addLogItem overload queries tblMasterItem from Model_Parent_WS and turns every matching row
 * into one category entry. It then creates a Model_DrinkLog_WS carrying dataTime, adds favorite
 * data when favId is non-zero, and appends and returns the entry. Set dataTime first, because each
 * new entry receives the value it holds at that moment.
 */
package com.dorsarex.model;

import android.content.Context;

import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class Model_DrinkLog_WS_wrapper extends Model_Parent_WS{
	
	private ArrayList<Model_DrinkLog_WS> ListOfItems = new ArrayList<Model_DrinkLog_WS>();
	private String dataTime;

	public Model_DrinkLog_WS_wrapper(Context context) {
		super(context);
	}

	public ArrayList<Model_DrinkLog_WS> getListOfItems() {
		return ListOfItems;
	}

	public String getDataTime() {
		return dataTime;
	}
	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	@Override
	public Model_DrinkLog_WS addLogItem(String itemName, int isIngredient, int favId, String favoriteName){

		// Each row returned is one category of the named drink; the entry takes ServerItemId and
		// ItemName from the first row only, and its categories from every row.
		ArrayList<Model_MasterItem_DB> items = tblMasterItem.selectItemByItemNameArray(CV.LOG_TYPE_DRINK, itemName);
		
		ArrayList<LogItemCategory> LogItemCategoryList = new ArrayList<LogItemCategory>();
		ArrayList<String> itemStrings = new ArrayList<String>();
		
		// The ingredient flag comes from the first row only when the caller passed
		// CV.IS_INGREDIENT_UNDEFINED and a row exists; with no match it stays as passed.
		if (isIngredient == CV.IS_INGREDIENT_UNDEFINED && items != null && !items.isEmpty()){
			isIngredient = items.get(0).IsIngredient ? 1 : 0;
		}
		
		Model_DrinkLog_WS item;
		
		if (items != null && !items.isEmpty()){
			for (int i = 0; i < items.size(); i++) {
				LogItemCategory logItemCategory = new LogItemCategory();
				logItemCategory.LogCategoryTypeId = items.get(i).LogCategoryTypeId;
				logItemCategory.LogItemTypeName = items.get(i).LogCategoryDisplayname;
				LogItemCategoryList.add(logItemCategory);
				itemStrings.add(items.get(i).LogCategoryDisplayname);
			}
			//inject a Model_DrinkLog_WS into ListOfItems arraylist
			item = new Model_DrinkLog_WS(items.get(0).ServerItemId, 
					0, 
					0, 
					items.get(0).ItemName, 
					LogItemCategoryList, 
					isIngredient, 
					1,
					itemStrings,
					dataTime);
			
		} else {
			
			// With no master row, "Water" in any letter case gets the Water category id from
			// Tbl_LogCategoryType and the label "Water", but no LogItemTypeName; for example
			// "WATER" yields one category and itemStrings ["Water"]. Any other unknown name keeps
			// empty lists and passes -1 as the second argument.
			if(itemName.equalsIgnoreCase("Water")){
				
				int waterCategoryTypeId = new Tbl_LogCategoryType(mContext).getLogCategoryTypeIdByCategoryName("Water");
				LogItemCategory logItemCategory = new LogItemCategory();
				logItemCategory.LogCategoryTypeId = waterCategoryTypeId;
				LogItemCategoryList.add(logItemCategory);
				itemStrings.add("Water");
				
				item = new Model_DrinkLog_WS(
						0, 
						0, 
						0, 
						itemName, 
						LogItemCategoryList, 
						isIngredient, 
						1,
						itemStrings,
						dataTime);
				
			} else {
				item = new Model_DrinkLog_WS(
						0, 
						-1, 
						0, 
						itemName, 
						LogItemCategoryList, 
						isIngredient, 
						1, 
						itemStrings, 
						dataTime);
			}
		}
		// A favId of 0 means no favorite; any other value marks the entry with CV.IS_FAVORITE_TRUE
		// and copies the favorite name and id.
		if(favId != 0){
			item.setIsFavorite(CV.IS_FAVORITE_TRUE);
			item.setFavoriteName(favoriteName);  
			item.setFavId(favId);
		}
		getListOfItems().add(item);

		return item;
	}

	@Override
	public Model_DrinkLog_WS addLogItem(int serverItemId, int isIngredient, int favId, String favoriteName) {
		
		ArrayList<Model_MasterItem_DB> items = tblMasterItem.selectItemByServerItemIdArray(CV.LOG_TYPE_DRINK, serverItemId);
		
		// Unlike the name overload, an unknown id has no fallback and throws
		// IllegalStateException, so callers must pass an id that the drink master table holds.
		if (items == null || items.isEmpty()){
			throw new IllegalStateException("No item found that correspond to Server Item Id " + serverItemId);
		}
		if (isIngredient == CV.IS_INGREDIENT_UNDEFINED){
			isIngredient = items.get(0).IsIngredient ? 1 : 0;
		}
		
		ArrayList<LogItemCategory> LogItemCategoryList = new ArrayList<LogItemCategory>();
		ArrayList<String> itemStrings = new ArrayList<String>();
		
		for (int i = 0; i < items.size(); i++) {
			LogItemCategory logItemCategory = new LogItemCategory();
			logItemCategory.LogCategoryTypeId = items.get(i).LogCategoryTypeId;
			// Category names come from Tbl_LogCategoryType by id rather than from the row's
			// display name, looked up once for LogItemTypeName and again for itemStrings.
			logItemCategory.LogItemTypeName = new Tbl_LogCategoryType(mContext).getCategoryNameByCategoryId(items.get(i).LogCategoryTypeId);
			itemStrings.add(new Tbl_LogCategoryType(mContext).getCategoryNameByCategoryId(items.get(i).LogCategoryTypeId));
			LogItemCategoryList.add(logItemCategory);
		}

		Model_DrinkLog_WS item = new Model_DrinkLog_WS(items.get(0).ServerItemId, 
				0, 
				0, 
				items.get(0).ItemName, 
				LogItemCategoryList, 
				isIngredient, 
				1,
				itemStrings,
				dataTime);
		if(favId != 0){
			item.setIsFavorite(CV.IS_FAVORITE_TRUE);
			item.setFavoriteName(favoriteName);  
			item.setFavId(favId);
		}
		
		getListOfItems().add(item);
		return item;
	}
}
