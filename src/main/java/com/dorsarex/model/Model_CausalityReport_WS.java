/*
 * One item of a causality report, serializable and extending Model_Parent_WS: counts, a
 * percentage, a log type, an item type, a name, an id and a value. Identity is defined by logType,
 * ItemId, ItemType and ItemName only, so two entries for the same item with different counts or
 * percentages are equal and collapse into one in a HashSet. The fields are package-private, so
 * other classes in this package can reach them without the accessors.
 */
package com.dorsarex.model;

import java.io.Serializable;

/**
 * With the serial warning suppressed, no serialVersionUID is declared, so the JVM derives one from
 * the class shape, and changing the fields changes it.
 */
@SuppressWarnings("serial")
public class Model_CausalityReport_WS extends Model_Parent_WS implements Serializable {

	int ItemTotalCount;
	float ItemPercentage;
	int ItemCount;
	int logType;
	int ItemType;
	String ItemName;
	int ItemId;
	String ItemValue;

	public int getItemTotalCount() {
		return ItemTotalCount;
	}

	public void setItemTotalCount(int itemTotalCount) {
		ItemTotalCount = itemTotalCount;
	}

	public float getItemPercentage() {
		return ItemPercentage;
	}

	public void setItemPercentage(float itemPercentage) {
		ItemPercentage = itemPercentage;
	}

	public int getItemCount() {
		return ItemCount;
	}

	public void setItemCount(int itemCount) {
		ItemCount = itemCount;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public int getLogType() {
		return logType;
	}

	public void setLogType(int logType) {
		this.logType = logType;
	}

	public int getItemId() {
		return ItemId;
	}

	public void setItemId(int itemId) {
		ItemId = itemId;
	}

	public int getItemType() {
		return ItemType;
	}

	public void setItemType(int itemType) {
		ItemType = itemType;
	}

	public String getItemValue() {
		return ItemValue;
	}

	public void setItemValue(String itemValue) {
		ItemValue = itemValue;
	}

	@Override
	public boolean equals(Object other) {
		boolean result = false;
		// Comparing getClass rather than using instanceof means an instance of a subclass is never
		// equal to an instance of this class, which keeps equals symmetric.
		if (other != null && other.getClass() == this.getClass()) {
			Model_CausalityReport_WS o = (Model_CausalityReport_WS) other;
			// The name is compared in a null-safe way: two null names count as equal, and one null
			// name against a non-null name does not.
			if (this.logType == o.getLogType() &&
					this.ItemId == o.getItemId() &&
					this.ItemType == o.getItemType() &&
					(this.ItemName == null ? o.getItemName() == null : this.ItemName.equals(o.getItemName()))) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Folds the same four fields that equals compares, so equal objects get equal hashes; for
		// example logType 1, ItemId 2, ItemType 3 and a null name give 1, then 33, then 1026, then
		// 31806, and any overflow simply wraps.
		int hash = logType;
		hash = 31 * hash + ItemId;
		hash = 31 * hash + ItemType;
		hash = 31 * hash + (ItemName != null ? ItemName.hashCode() : 0);
		return hash;
	}
}
