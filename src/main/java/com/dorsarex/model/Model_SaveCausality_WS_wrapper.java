/*
 * Wraps one causality report together with its list of report items. The fields are the report
 * name, id, run time, period and a past-log flag, all stored as strings, plus an int
 * cause-or-effect value. The item list starts out empty. setListOfItems keeps the caller's list
 * object itself, so later changes to that list show through getListOfItems.
 */
package com.dorsarex.model;

import java.util.ArrayList;

public class Model_SaveCausality_WS_wrapper extends Model_Parent_WS {
	
	private ArrayList<Model_CausalityReport_WS> ListOfItems = new ArrayList<Model_CausalityReport_WS>();
	/**
	 * These fields have package access, so other classes in com.dorsarex.model can set them
	 * without the setters.
	 */
	String ReportName;
	String ReportId;
	String RunDateTime;
	String ReportPeriod;
	/**
	 * The flag is kept as a String rather than a boolean, so callers compare its text.
	 */
	String IsReportAndPastLog;
	int CauseOrEffect;
	
	public String getReportName() {
		return ReportName;
	}

	public void setReportName(String reportName) {
		this.ReportName = reportName;
	}

	public String getReportId() {
		return ReportId;
	}

	public void setReportId(String reportId) {
		this.ReportId = reportId;
	}

	public String getRunDateTime() {
		return RunDateTime;
	}

	public void setRunDateTime(String runDateTime) {
		this.RunDateTime = runDateTime;
	}

	public String getReportPeriod() {
		return ReportPeriod;
	}

	public void setReportPeriod(String reportPeriod) {
		this.ReportPeriod = reportPeriod;
	}

	public String getIsReportAndPastLog() {
		return IsReportAndPastLog;
	}

	public void setIsReportAndPastLog(String isReportAndPastLog) {
		this.IsReportAndPastLog = isReportAndPastLog;
	}


	public int getCauseOrEffect() {
		return CauseOrEffect;
	}

	public void setCauseOrEffect(int causeOrEffect) {
		this.CauseOrEffect = causeOrEffect;
	}

	/**
	 * Stores the reference without copying it. Passing null makes getListOfItems return null.
	 */
	public void setListOfItems(ArrayList<Model_CausalityReport_WS> arrayList) {
		this.ListOfItems = arrayList;
	}
	public ArrayList<Model_CausalityReport_WS> getListOfItems() {
		return ListOfItems;
	}
}
