/*
 * Groups log lists by kind, one public list each, alongside LastSyncTime, which starts as an empty
 * string. The lists stay null until assigned, and Poo and Loo logs share one element type.
 */
package com.dorsarex.model;

import java.util.ArrayList;

public class Model_GetLogs_WS {
	
	public String LastSyncTime = "";
	
	public ArrayList<Model_FoodLog_WS> FoodGetLogs;
	public ArrayList<Model_SensationLog_WS_wrapper> SensationsGetLogs;
	public ArrayList<ModelSleepLogWS> SleepGetLogs; 
	public ArrayList<Model_DrinkLog_WS_wrapper> DrinkGetLogs; 
	public ArrayList<Model_ExerciseLog_WS> ExerciseGetLogs; 
	public ArrayList<Model_SupplementsLog_WS_wrapper> SupplementsGetLogs;
	public ArrayList<Model_PooLog_LooLog_WS> PooGetLogs;
	public ArrayList<Model_PooLog_LooLog_WS> LooGetLogs;
	public ArrayList<Model_MoodLog_WS> MoodGetLogs;
	public ArrayList<Model_LifeLog_WS> LifeGetLogs;

}
