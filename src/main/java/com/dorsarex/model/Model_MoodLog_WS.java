/*
 * Holds one mood log entry: five mood levels stored as floats, a server log id, and two date-time
 * strings. Each level also has an int percentage getter that truncates toward zero, so a level of
 * 0.756 reads as 75. The static label helper turns a whole-number level from 0 to 4 into a word
 * for display. The user, token and log-type fields come from the parent model.
 */
package com.dorsarex.model;

public class Model_MoodLog_WS extends Model_Parent_WS {
	
	private int ServerLogId;
	private String LogDateTime;
	private String PAFollowUpDateTime;
	private float HappinessLevel;
	private float ProductivityLevel;
	private float SexDriveLevel;
	private float StressLevel;
	private float EnergyLevel;
	
	public int getServerLogId() {
		return ServerLogId;
	}
	public void setServerLogId(int serverLogId) {
		this.ServerLogId = serverLogId;
	}
	public String getLogDateTime() {
		return LogDateTime;
	}

	public void setLogDateTime(String logDateTime) {
		this.LogDateTime = logDateTime;
	}

	public String getPAFollowUpDateTime() {
		return PAFollowUpDateTime;
	}

	public void setPAFollowUpDateTime(String paFollowUpDateTime) {
		this.PAFollowUpDateTime = paFollowUpDateTime;
	}

	public float getHappinessLevel() {
		return HappinessLevel;
	}
	
	/**
	 * Multiplies by 100 and casts, which truncates: 0.5 gives 50 and 0.999 gives 99. A level above
	 * 1 would give a value over 100.
	 */
	public int getHappinessLevelInPercentage() {
		return (int) (HappinessLevel * 100);
	}

	public void setHappinessLevel(float happinessLevel) {
		this.HappinessLevel = happinessLevel;
	}

	public float getProductivityLevel() {
		return ProductivityLevel;
	}
	
	public int getProductivityLevelInPercentage() {
		return (int) (ProductivityLevel * 100);
	}

	public void setProductivityLevel(float productivityLevel) {
		this.ProductivityLevel = productivityLevel;
	}

	public float getSexDriveLevel() {
		return SexDriveLevel;
	}
	
	public int getSexDriveLevelInPercentage() {
		return (int) (SexDriveLevel * 100);
	}

	public void setSexDriveLevel(float sexDriveLevel) {
		this.SexDriveLevel = sexDriveLevel;
	}

	public float getStressLevel() {
		return StressLevel;
	}
	
	public int getStressLevelInPercentage() {
		return (int) (StressLevel * 100);
	}

	public void setStressLevel(float stressLevel) {
		this.StressLevel = stressLevel;
	}

	public float getEnergyLevel() {
		return EnergyLevel;
	}
	
	public int getEnergyLevelInPercentage() {
		return (int) (EnergyLevel * 100);
	}

	public void setEnergyLevel(float energyLevel) {
		this.EnergyLevel = energyLevel;
	}
	
	//0 None, 1 Min, 2 Mid, 3 High, 4 Max
	public static int MODDEL_SEEKBAR_MAX_VALUE = 4; 
	
	/**
	 * An input outside 0 to 4, such as -1 or 5, matches no case and keeps the starting value
	 * "None".
	 */
	public static String levelValueToReadableString(int level) {
		String strLevel = "None";
		
		switch(level) {
		case 0:
			strLevel = "None";
			break;
		case 1:
			strLevel = "Min";
			break;
		case 2:
			strLevel = "Mid";
			break;
		case 3:
			strLevel = "High";
			break;
		case 4:
			strLevel = "Max";
			break;
		}
		
		return strLevel;
	}
}
