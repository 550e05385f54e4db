/*
 * Gson-mapped attribute row of a report: a log type id, an attribute name, a value and a
 * percentage, each bound to the JSON key in its @SerializedName. Every field uses a boxed type, so
 * a key missing from the JSON leaves that field null, and unboxing it into int or double throws a
 * NullPointerException.
 */
package com.dorsarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_CR_Log_Attributes_WS {

	@Expose
	@SerializedName("LogTypeId")
	private Integer logTypeId;
	
	@Expose
	@SerializedName("AttributeName")
	private String attributeName;
	
	@Expose
	@SerializedName("AttributeValue")
	private Double attributeValue;
	
	/**
	 * The Java field name differs in case from its siblings, but the JSON key is fixed by the
	 * annotation, so renaming the field does not change the key.
	 */
	@Expose
	@SerializedName("AttributePercentage")
	private Double AttributePercentage;

	public Integer getLogTypeId() {
		return logTypeId;
	}

	public void setLogTypeId(Integer logTypeId) {
		this.logTypeId = logTypeId;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public Double getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(Double attributeValue) {
		this.attributeValue = attributeValue;
	}

	public Double getAttributePercentage() {
		return AttributePercentage;
	}

	public void setAttributePercentage(Double attributePercentage) {
		AttributePercentage = attributePercentage;
	}
}
