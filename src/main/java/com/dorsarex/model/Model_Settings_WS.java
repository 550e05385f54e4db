package com.dorsarex.model;

import com.dorsarex.modeldb.Model_SettingDrink_DB;
import com.dorsarex.modeldb.Model_SettingExercise_DB;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.modeldb.Model_SettingLifeStyle_DB;
import com.dorsarex.modeldb.Model_SettingLoo_DB;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.modeldb.Model_SettingPoo_DB;
import com.dorsarex.modeldb.Model_SettingProfile_DB;
import com.dorsarex.modeldb.Model_SettingSensations_DB;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.modeldb.Model_SettingSuppliments_DB;

/**
 * Carries a user's settings split into one object per log category, plus a flag for showing
 * advertisements. The category fields are public and stay null until something assigns them.
 * Model_Settings_WS_wrapper holds an instance of this class under the response key it declares.
 */
public class Model_Settings_WS extends Model_Parent_WS {

	public Model_SettingProfile_DB ProfileSetting;
	public Model_SettingFood_DB FoodSetting;
	public Model_SettingDrink_DB DrinkSetting;
	public Model_SettingSuppliments_DB SupplementSetting;
	
	public Model_SettingSleep_DB SleepSetting;
	public Model_SettingLifeStyle_DB  LifeStyleSetting;
	public Model_SettingSensations_DB SensationSetting;
	public Model_SettingPoo_DB PooSetting;
	public Model_SettingLoo_DB  LooSetting;
	public Model_SettingMood_DB  MoodSetting;
	public Model_SettingExercise_DB ExerciseSetting;
	
	/**
	 * A boxed Boolean that is null until it is set. Unboxing it into a boolean while it is null
	 * throws a NullPointerException.
	 */
	private Boolean IsDisplayAdvertisement;

	public Boolean getIsDisplayAdvertisement() {
		return IsDisplayAdvertisement;
	}

	public void setIsDisplayAdvertisement(Boolean isDisplayAdvertisement) {
		IsDisplayAdvertisement = isDisplayAdvertisement;
	}
	
	
}
