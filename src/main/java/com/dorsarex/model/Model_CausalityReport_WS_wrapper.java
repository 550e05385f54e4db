/*
 * Gson-mapped wrapper that extends Model_Parent_WS and carries a demographics filter, an int
 * community flag and a list of causality report items. The list has no annotations, so under an
 * expose-only Gson setup it is neither written nor read and is filled only through its setter.
 */
package com.dorsarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_CausalityReport_WS_wrapper extends Model_Parent_WS {

	@Expose
	@SerializedName("Demographics")
	private DemographicsRequestModel demographicsRequestModel;

	/**
	 * Int flag that is 0 until it is set or read from JSON.
	 */
	@Expose
	@SerializedName("IsCommunity")
	private int isCommunity;

	/**
	 * Starts empty; the setter replaces the reference, and the getter returns the stored list
	 * itself.
	 */
	private ArrayList<Model_CausalityReport_WS> ListOfItems = new ArrayList<Model_CausalityReport_WS>();

	public void setListOfItems(ArrayList<Model_CausalityReport_WS> listOfItems) {
		ListOfItems = listOfItems;
	}

	public DemographicsRequestModel getDemographicsRequestModel() {
		return demographicsRequestModel;
	}

	public void setDemographicsRequestModel(DemographicsRequestModel demographicsRequestModel) {
		this.demographicsRequestModel = demographicsRequestModel;
	}

	public int getIsCommunity() {
		return isCommunity;
	}

	public void setIsCommunity(int isCommunity) {
		this.isCommunity = isCommunity;
	}

	public ArrayList<Model_CausalityReport_WS> getListOfItems() {
		return ListOfItems;
	}
}
