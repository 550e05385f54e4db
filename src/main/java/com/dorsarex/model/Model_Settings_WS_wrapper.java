package com.dorsarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the settings object so that Gson can read it from a JSON object whose key is
 * "GetProfileSettingsResponse".
 */
public class Model_Settings_WS_wrapper  extends  Model_Parent_WS {

	@Expose
	@SerializedName("GetProfileSettingsResponse")	
	private Model_Settings_WS modelSettingsWs = new Model_Settings_WS();

	public Model_Settings_WS getModelSettingsWs() {
		return modelSettingsWs;
	}

	public void setModelSettingsWs(Model_Settings_WS modelSettingsWs) {
		this.modelSettingsWs = modelSettingsWs;
	}
}
