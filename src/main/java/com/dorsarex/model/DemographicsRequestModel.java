/*
 * Demographic filter whose bounds are all kept as Strings, plus a unit-system field.
 */
package com.dorsarex.model;

public class DemographicsRequestModel {

	public String Gender;
	public String MinAge;
	public String MaxAge;
	public String MinWeight;
	public String MaxWeight;
	public String MinHeight;
	public String MaxHeight;
	public String MetricOrUS;

}
