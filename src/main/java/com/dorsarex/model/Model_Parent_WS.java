/*
 * Base class for the web-service models: it holds the user id, token, log type, causality time
 * frame and device type that every subclass shares. The constructor that takes a Context also
 * builds a Tbl_MasterItem. Subclasses that override addLogItem use that table to look items up, so
 * they must be built with the Context constructor. The four addLogItem overloads here return null
 * until a subclass overrides them.
 */
package com.dorsarex.model;

import android.content.Context;

import com.dorsarex.database.Tbl_MasterItem;

public class Model_Parent_WS {

	/**
	 * Leaves mContext and tblMasterItem null, so any subclass code that reads tblMasterItem fails
	 * when an object is made this way.
	 */
	public Model_Parent_WS() {	
	}
	
	public Model_Parent_WS(Context context) {
		mContext = context;
		tblMasterItem = new Tbl_MasterItem(mContext);
	}
	
	private String UserId, UserToken;
	private int LogTypeId, CausalityTimeFrame;	
	/** Handset device type. */
	private String DeviceType = "A";
	/**
	 * Marked transient, so Java serialization skips these fields, and so does Gson's default
	 * setup.
	 */
	transient protected Context mContext;
	transient protected Tbl_MasterItem tblMasterItem;

	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		this.UserId = userId;
	}
	public String getUserToken() {
		return UserToken;
	}
	public void setUserToken(String userToken) {
		this.UserToken = userToken;
	}
	/**
	 * This accessor pair is named DorsaRexTypeId but reads and writes the LogTypeId field.
	 */
	public int getDorsaRexTypeId() {
		return LogTypeId;
	}
	public void setDorsaRexTypeId(int logTypeId) {
		this.LogTypeId = logTypeId;
	}
	public int getCausalityTimeFrame() {
		return CausalityTimeFrame;
	}
	public void setCausalityTimeFrame(int causalityTimeFrame) {
		this.CausalityTimeFrame = causalityTimeFrame;
	}
	public String getDeviceType() {
		return DeviceType;
	}
	public void setDeviceType(String deviceType) {
		this.DeviceType = deviceType;
	}
	
	public Object addLogItem(String itemName, int isIngredient) {
		return null;
	}
	
	public Object addLogItem(int serverItemId,  int isIngredient) {
		return null;
	}
	
	public Object addLogItem(String itemName, int isIngredient, int favId,  String favoriteName) {
		return null;
	}
	
	public Object addLogItem(int serverItemId, int isIngredient, int favId,  String favoriteName) {
		return null;
	}


}
