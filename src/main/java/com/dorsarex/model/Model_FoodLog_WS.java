/*
 * Holds one meal or snack log with its food items, favorite data, and fullness and health levels,
 * and builds items from master item lookups. Each addLogItem overload queries tblMasterItem from
 * Model_Parent_WS and turns every matching row into one category entry. It wraps the result in a
 * FoodItems, then appends it to ListOfItems and returns it. Static helpers turn fullness and
 * health numbers into labels.
 */
package com.dorsarex.model;

import android.content.Context;

import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.List;

public class Model_FoodLog_WS extends Model_Parent_WS{
	
	// DATABASE
	private int ServerLogId;
	//variable values
	private int FoodType;
	private float FoodFullness;
	/**
	 * Both levels are floats that the percentage getters treat as fractions, so 0.5 becomes 50.
	 */
	private float FoodHealth;
	
	/**
	 * Live list of items; both addLogItem overloads append to it, and setListOfItems swaps in the
	 * caller's list reference.
	 */
	private List<FoodItems> ListOfItems = new ArrayList<FoodItems>();
	
	private String LogDateTime;
	private int FavId;
	private String FavoriteName;
	private int IsFavorite;
	
	//FOOD FULLNESS/HEALTH

	public final static int MEAL_FULLNESS_TYPE_EMPTY = 1;
	public final static int MEAL_FULLNESS_TYPE_EMPTY_HALF = 2;
	public final static int MEAL_FULLNESS_TYPE_HALF = 3;
	public final static int MEAL_FULLNESS_TYPE_HALF_FULL = 4;
	public final static int MEAL_FULLNESS_TYPE_FULL = 5;
	
	public final static int MEAL_HEALTH_TYPE_NONE = 1; //NONE
	public final static int MEAL_HEALTH_TYPE_NONE_MID = 2; //NONE MID
	public final static int MEAL_HEALTH_TYPE_MID = 3; //MID
	public final static int MEAL_HEALTH_TYPE_MID_MAX = 4; //MID MAX
	public final static int MEAL_HEALTH_TYPE_MAX = 5; //MAX
	
	/**
	 * Top of the 0 to 4 scale that fullnessValueToReadableString and healthValueToReadableString
	 * label; there, 4 gives "Full" and "Max".
	 */
	public final static int MEAL_FULLNESS_MAX_VALUE = 4;
	public final static int MEAL_HEALTH_MAX_VALUE = 4;
	
	public final static int TYPE_MEAL = 1;
	public final static int TYPE_SNACK = 2;
	
	/**
	 * The context is passed to Model_Parent_WS; tblMasterItem, used by both addLogItem overloads,
	 * comes from that parent.
	 */
	public Model_FoodLog_WS(Context context){
		super(context);
	}
	
	public List<FoodItems> getListOfItems() {
		return ListOfItems;
	}

	public void setListOfItems(List<FoodItems> listOfItems) {
		ListOfItems = listOfItems;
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

	public int getFoodType() {
		return FoodType;
	}

	public void setFoodType(int foodType) {
		this.FoodType = foodType;
	}

	public float getFoodFullness() {
		return FoodFullness;
	}

	public void setFoodFullness(float foodFullness) {
		this.FoodFullness = foodFullness;
	}

	public void setFoodHealth(float foodHealth) {
		FoodHealth = foodHealth;
	}

	public float getFoodHealth() {
		return FoodHealth;
	}
	
	/**
	 * Multiplies by 100 and truncates toward zero, so 0.756 gives 75; getFoodHealthInPercentage
	 * works the same way.
	 */
	public int getFoodFullnessInPercentage(){
		return (int) (FoodFullness * 100);
	}
	
	public int getFoodHealthInPercentage(){
		return (int) (FoodHealth * 100);
	}

	public String getLogDateTime() {
		return LogDateTime;
	}

	public void setLogDateTime(String logDateTime) {
		this.LogDateTime = logDateTime;
	}

	public int getServerLogId() {
		return ServerLogId;
	}

	public void setServerLogId(int serverLogId) {
		this.ServerLogId = serverLogId;
	}

	
	public int getFavId() {
		return FavId;
	}

	public void setFavId(int favId) {
		this.FavId = favId;
	}

	/* (non-Javadoc)
	 * @see com.dorsarex.model.Model_Parent_WS#addLogItem(java.lang.String, int)
	 */
	@Override
	public FoodItems addLogItem(String itemName, int isIngredient) {

		// Looks the name up with TYPE_MEAL (1) as the first argument; each row returned is one
		// category of the matching item.
		ArrayList<Model_MasterItem_DB> items = tblMasterItem.selectItemByItemNameArray(Model_FoodLog_WS.TYPE_MEAL, itemName);
		FoodItems item;
		
		if (items != null && !items.isEmpty()){
			// The ingredient flag comes from the first row only when the caller passed
			// CV.IS_INGREDIENT_UNDEFINED; with no match it stays as passed.
			if (isIngredient == CV.IS_INGREDIENT_UNDEFINED){
				isIngredient = items.get(0).IsIngredient ? 1 : 0;
			}
			
			ArrayList<LogItemCategory> LogItemCategoryList = new ArrayList<LogItemCategory>();
			ArrayList<String> itemStrings = new ArrayList<String>();

			for (int i = 0; i < items.size(); i++) {
				LogItemCategory logItemCategory = new LogItemCategory();
				logItemCategory.LogCategoryTypeId = items.get(i).LogCategoryTypeId;
				logItemCategory.LogItemTypeName = items.get(i).LogCategoryDisplayname;
				LogItemCategoryList.add(logItemCategory);
				itemStrings.add(items.get(i).LogCategoryDisplayname);
			}

			// ServerItemId and ItemName come from the first row only, while the categories come
			// from every row.
			item = new FoodItems(items.get(0).ServerItemId, items.get(0).ItemName, LogItemCategoryList, itemStrings, isIngredient);
		} else {
			// An unknown name still produces an item with ServerItemId 0, the name as typed and
			// empty category lists; for example "Foo" gives FoodItems(0, "Foo", [], [],
			// isIngredient).
			item = new FoodItems(0, itemName, new ArrayList<LogItemCategory>(), new ArrayList<String>(), isIngredient);
		}
		getListOfItems().add(item);
		return item;
	}
	/**
	 * Builds the item the same way as the name overload, but an unknown id throws
	 * IllegalStateException instead of falling back; the declared return type is Object, though
	 * the value is always a FoodItems.
	 */
	@Override
	public Object addLogItem(int serverItemId, int isIngredient) {
		ArrayList<Model_MasterItem_DB> items = tblMasterItem.selectItemByServerItemIdArray(Model_FoodLog_WS.TYPE_MEAL, serverItemId);
		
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
			logItemCategory.LogItemTypeName = items.get(i).LogCategoryDisplayname;
			LogItemCategoryList.add(logItemCategory);
			itemStrings.add(items.get(i).LogCategoryDisplayname);
		}

		FoodItems item = new FoodItems(items.get(0).ServerItemId, items.get(0).ItemName, LogItemCategoryList, itemStrings, isIngredient);
		getListOfItems().add(item);
		return item;
	}
	/**
	 * An inner class, not a static one: every instance is tied to an enclosing Model_FoodLog_WS,
	 * so code elsewhere must create it through an outer instance.
	 */
	public class FoodItems{
		int ServerItemId;
		String ItemName;
		ArrayList<LogItemCategory> LogItemCategoryList;
		int IsIngredient;
		ArrayList<String> itemStrings;
		
		/**
		 * Stores both list references as given, without copying them.
		 */
		public FoodItems(int serverItemId, String itemName,
				ArrayList<LogItemCategory> logItemCategoryList, ArrayList<String> itemStrings, int isIngredient) {
			super();
			this.ServerItemId = serverItemId;
			this.ItemName = itemName;
			this.LogItemCategoryList = logItemCategoryList;
			this.IsIngredient = isIngredient;
			this.itemStrings = itemStrings;
		}
		public ArrayList<LogItemCategory> getLogItemCategoryList() {
			return LogItemCategoryList;
		}
		public void setLogItemCategoryList(
				ArrayList<LogItemCategory> logItemCategoryList) {
			this.LogItemCategoryList = logItemCategoryList;
		}
		public ArrayList<String> getItemStrings() {
			return itemStrings;
		}
		public void setItemStrings(ArrayList<String> itemStrings) {
			this.itemStrings = itemStrings;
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
		public int getIsIngredient() {
			return IsIngredient;
		}
		public void setIsIngredient(int isIngredient) {
			this.IsIngredient = isIngredient;
		}
	}
	
	/**
	 * Maps 0 to 4 onto "Empty", "Low", "Half", "High" and "Full"; any other value, such as 5 or
	 * -1, gives "Empty".
	 */
	public static String fullnessValueToReadableString(int fullnessLevelValue){
		String fullnessLevelString;
		
		switch(fullnessLevelValue){
		case 0:
			fullnessLevelString = "Empty"; break;
		case 1:
			fullnessLevelString = "Low"; break;
		case 2:
			fullnessLevelString = "Half"; break;
		case 3:
			fullnessLevelString = "High"; break;
		case 4:
			fullnessLevelString = "Full"; break;
		default:
			fullnessLevelString = "Empty"; break;
		}
		
		return fullnessLevelString;
	}
	
	/**
	 * Maps 0 to 4 onto "None", "Min", "Mid", "High" and "Max"; any other value gives "None", so 0
	 * and out-of-range input share a label.
	 */
	public static String healthValueToReadableString(int healthLevelValue){
		String healthLevelString;
		
		switch(healthLevelValue){
		case 0:
			healthLevelString = "None"; break;
		case 1:
			healthLevelString = "Min"; break;
		case 2:
			healthLevelString = "Mid"; break;
		case 3:
			healthLevelString = "High"; break;
		case 4:
			healthLevelString = "Max"; break;
		default:
			healthLevelString = "None"; break;
		}
		
		return healthLevelString;
	}

}
