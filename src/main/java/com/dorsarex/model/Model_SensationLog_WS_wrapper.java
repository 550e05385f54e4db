/*
 * Groups sensation log entries under one date-time string. There is no setter for the list, so
 * callers add entries through getListOfItems.
 */
package com.dorsarex.model;

import java.util.ArrayList;

public class Model_SensationLog_WS_wrapper extends  Model_Parent_WS {
	
	private String dataTime;
	private ArrayList<Model_SensationLog_WS> ListOfItems = new ArrayList<Model_SensationLog_WS>();
	
		
	public String getDataTime() {
		return dataTime;
	}
	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}	
	public ArrayList<Model_SensationLog_WS> getListOfItems() {
		return ListOfItems;
	}
}
