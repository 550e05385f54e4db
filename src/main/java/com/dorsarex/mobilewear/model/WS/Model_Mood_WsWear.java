/*
 * Describes a mood log from the wear, parsed by Gson in MessageWsListener and converted by
 * WsConverter.getMoodModel. It holds a timestamp string and five int levels with no constants, no
 * defaults beyond Java's 0 and no range checks, so any level range is set by the code that fills
 * or reads it.
 */
package com.dorsarex.mobilewear.model.WS;

public class Model_Mood_WsWear {

	private String LogDateTime;
	private int HappinessLevel;
	private int ProductivityLevel;
	private int SexDriveLevel;
	private int StressLevel;
	private int EnergyLevel;

	public String getLogDateTime() {
		return LogDateTime;
	}

	public void setLogDateTime(String mLogDateTime) {
		this.LogDateTime = mLogDateTime;
	}

	public int getHappinessLevel() {
		return HappinessLevel;
	}

	public void setHappinessLevel(int mHappinessLevel) {
		this.HappinessLevel = mHappinessLevel;
	}

	public int getProductivityLevel() {
		return ProductivityLevel;
	}

	public void setProductivityLevel(int mProductivityLevel) {
		this.ProductivityLevel = mProductivityLevel;
	}

	public int getSexDriveLevel() {
		return SexDriveLevel;
	}

	public void setSexDriveLevel(int mSexDriveLevel) {
		this.SexDriveLevel = mSexDriveLevel;
	}

	public int getStressLevel() {
		return StressLevel;
	}

	public void setStressLevel(int mStressLevel) {
		this.StressLevel = mStressLevel;
	}

	public int getEnergyLevel() {
		return EnergyLevel;
	}

	public void setEnergyLevel(int mEnergyLevel) {
		this.EnergyLevel = mEnergyLevel;
	}

}
