/*
 * Holds one life event or disruptor log: its items, start and end times, favorite data, and a
 * float enjoyment or stress level with a percentage view. Static helpers turn level and type
 * numbers into labels, falling back to "None" and "Event". LifeItem is the per-item record kept in
 * ListOfItems.
 */
package com.dorsarex.model;

import java.util.ArrayList;
import java.util.List;

public class Model_LifeLog_WS extends Model_Parent_WS{

	//DATABASE
	private int ServerLogId;
	//Type
	public static final int TYPE_EVENT = 1;
	/**
	 * Type codes that getType and setType store in LifeType and that typeValueToReadableString
	 * labels.
	 */
	public static final int TYPE_DISRUPTOR = 2;
	
	private int LifeType;
	private List<LifeItem> ListOfItems = new ArrayList<LifeItem>();
	private String LogDateTime;
	/**
	 * End time of the entry, kept beside LogDateTime; like it, this is a plain string that nothing
	 * here parses or checks.
	 */
	private String LogEndDateTime;
	private int FavId;
	private String FavoriteName;
	private int IsFavorite;
	
	//enjoy/stress level
	private float EnjoyStressLevel;
	
	//MAX constants
	public static final int ENJOYMENT_LEVEL_MAX_VALUE = 4;
	
	//regular constants
	public static final int LEVEL_MAX = 5;
	public static final int LEVEL_MID = 3;
	public static final int LEVEL_MID_NON = 2;
	
	//level
	public static final int LEVEL_NONE = 1;
	public static final int LEVEL_MID_MAX = 4;
	
	//getters and setters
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
	public String getLogEndDateTime() {
		return LogEndDateTime;
	}
	public void setLogEndDateTime(String logEndDateTime) {
		this.LogEndDateTime = logEndDateTime;
	}
	public int getType() {
		return LifeType;
	}
	public void setType(int type) {
		this.LifeType = type;
	}

	public float getEnjoyStressLevel() {
		return EnjoyStressLevel;
	}
	/**
	 * Multiplies by 100 and truncates toward zero, so 0.756 gives 75 and 1.0 gives 100.
	 */
	public int getEnjoyStressInPercentage(){
		return (int) (EnjoyStressLevel * 100);
	}
	public void setEnjoyStressLevel(float enjoyStressLevel) {
		this.EnjoyStressLevel = enjoyStressLevel;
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

	/**
	 * Returns the live list; setListOfItems replaces it with the caller's reference rather than a
	 * copy.
	 */
	public List<LifeItem> getListOfItems() {
		return ListOfItems;
	}
	public void setListOfItems(List<LifeItem> listOfItems) {
		this.ListOfItems = listOfItems;
	}
	
	/**
	 * Maps 4 to "Max", 3 to "High", 2 to "Mid" and 1 to "Low"; 0 and any other value give "None",
	 * so ENJOYMENT_LEVEL_MAX_VALUE (4) is the top labelled level.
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
			levelString = "None"; break;
		default:
			levelString = "None"; break;
			
		}
		
		return levelString;
	}
	
	/**
	 * Only TYPE_DISRUPTOR (2) gives "Disruptor"; every other value, including 0, gives "Event".
	 */
	public static String typeValueToReadableString(int typeValue){
		String typeValueString;
		
		switch(typeValue){
		case TYPE_EVENT:
			typeValueString = "Event"; break;
		case TYPE_DISRUPTOR:
			typeValueString = "Disruptor"; break;
		default:
			typeValueString = "Event"; break;
		}
		
		return typeValueString;
	}
	
	
	
	
	
	/**
	 * Static nested record for one life item with package-private fields; the no-argument
	 * constructor leaves them at 0 or null for the setters to fill.
	 */
	public static class LifeItem{		
		int ServerItemId;
		String ItemName;
		String categoryName;
		ArrayList<LogItemCategory> LogItemCategoryList;
		/**
		 * Marked transient, so Java serialization and serializers that honour the modifier skip
		 * this field; it is set only through the constructor or setCatSmallThumb.
		 */
		transient int catSmallThumb;
		
		public LifeItem() {
			
		}
		
		/**
		 * Stores the category list reference as given, so later changes to that list by the caller
		 * show in this item.
		 */
		public LifeItem(int serverItemId, String itemName,
				String categoryName, ArrayList<LogItemCategory> logItemCategoryList, int catSmallThumb) {
			super();
			this.ServerItemId = serverItemId;
			this.ItemName = itemName;
			this.categoryName = categoryName;
			this.LogItemCategoryList = logItemCategoryList;
			this.catSmallThumb = catSmallThumb;
		}
		public int getCatSmallThumb() {
			return catSmallThumb;
		}
		public void setCatSmallThumb(int catSmallThumb) {
			this.catSmallThumb = catSmallThumb;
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
			this.LogItemCategoryList = logItemCategoryList;
		}
	}
}
