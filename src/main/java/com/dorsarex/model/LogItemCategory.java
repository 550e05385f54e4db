/*
 * Category entry for a log item whose text form is its type name and whose hash is its category
 * id, with plain accessors for the remaining fields.
 */
package com.dorsarex.model;

public class LogItemCategory {

	public String LogItemTypeName;
	public int LogItemCategoryId;
	public int LogCategoryTypeId;
	 public String LogCategoryDisplayName;
	public String getLogItemTypeName() {
		return LogItemTypeName;
	}
	public void setLogItemTypeName(String logItemTypeName) {
		LogItemTypeName = logItemTypeName;
	}
	public int getLogItemCategoryId() {
		return LogItemCategoryId;
	}
	public void setLogItemCategoryId(int logItemCategoryId) {
		LogItemCategoryId = logItemCategoryId;
	}
	public int getLogCategoryTypeId() {
		return LogCategoryTypeId;
	}
	public void setLogCategoryTypeId(int logCategoryTypeId) {
		LogCategoryTypeId = logCategoryTypeId;
	}
	


	/**
	 * Returns the type name itself, so the result is null while LogItemTypeName is unset.
	 */
	@Override
	public String toString() {
		return getLogItemTypeName();
	}
	/**
	 * equals is not overridden, so hash-based collections still treat two instances with the same
	 * category id as distinct keys; the id only chooses the bucket.
	 */
	@Override
	public int hashCode() {
		return getLogItemCategoryId();
	}
	public String getLogCategoryDisplayName() {
		return LogCategoryDisplayName;
	}
	public void setLogCategoryDisplayName(String logCategoryDisplayName) {
		LogCategoryDisplayName = logCategoryDisplayName;
	}
	

	
}
