/*
 * Public-field request for a community search, nesting a demographics filter and carrying a page
 * number.
 */
package com.dorsarex.model;

public class CommunitySearchRequestModel {

	public String UserId;
	public int LogTypeId;
	public int LogSubCategoryId;
	public String Search;
	public DemographicsRequestModel Demographics;
	public int PageNo;
	public int IsIngredient;


}
