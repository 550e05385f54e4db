/*
 * Collects supplement log entries for one date-time and builds them from item names. addLogItem
 * looks the name up in the master-item table under the supplement log type. A match supplies the
 * server id, the canonical name, the ingredient flag and one category, while a miss falls back to
 * server id 0 and the caller's own values. The Context constructor is needed because the lookup
 * uses the parent's tblMasterItem. The other three addLogItem overloads are not overridden and
 * still return null.
 */
package com.dorsarex.model;

import android.content.Context;

import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class Model_SupplementsLog_WS_wrapper extends Model_Parent_WS {
	
	private String dataTime;
	private ArrayList<Model_SupplementsLog_WS> ListOfItems = new ArrayList<Model_SupplementsLog_WS>();
	
	/**
	 * Going through super(context) is what creates tblMasterItem. Without it, addLogItem would
	 * fail on a null table.
	 */
	public  Model_SupplementsLog_WS_wrapper (Context context) {
		super(context);		
	}
	public String getDataTime() {
		return dataTime;
	}
	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}	
	public ArrayList<Model_SupplementsLog_WS> getListOfItems() {
		return ListOfItems;
	}
	
	@Override
	public Model_SupplementsLog_WS addLogItem(String itemName, int isIngredient) {
		Model_SupplementsLog_WS supplementsLog_WS = null;
		
		Model_MasterItem_DB masterItem_DB = tblMasterItem.selectItemByItemName(CV.LOG_TYPE_SUPPLEMENTS, itemName);
		
		if (masterItem_DB != null) {
			// Builds a single category from the master item's category id and display name, so a
			// matched item always has exactly one category.
			ArrayList<LogItemCategory> listCategoryList = new ArrayList<LogItemCategory>();
			LogItemCategory logItemCategory = new LogItemCategory();
			logItemCategory.LogCategoryTypeId = masterItem_DB.LogCategoryTypeId;
			logItemCategory.LogItemTypeName = masterItem_DB.LogCategoryDisplayname;
			listCategoryList.add(logItemCategory);
			
			// The master item's boolean IsIngredient becomes 1 or 0 here, and the caller's
			// isIngredient argument is ignored. The count starts at 1.
			supplementsLog_WS = new Model_SupplementsLog_WS(masterItem_DB.ServerItemId, dataTime, masterItem_DB.ItemName, 
					listCategoryList, 1, (masterItem_DB.IsIngredient)? 1:0, masterItem_DB.LogCategoryDisplayname);
		} else {
			// No match: the server item id is 0, the category list is empty, the category name is
			// "", and the caller's name and ingredient flag are kept.
			supplementsLog_WS = new Model_SupplementsLog_WS(0, dataTime, itemName, 
					new ArrayList<LogItemCategory>(), 1, isIngredient, "");
		}		
		
		// Adds the entry to this wrapper's list and also returns it. Calling twice with the same
		// name adds two entries.
		this.getListOfItems().add(supplementsLog_WS);
		
		return supplementsLog_WS;
	}
}
