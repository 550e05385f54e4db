/*
 * Holds the app's shared constants: web-service hosts and reply codes, date and time patterns,
 * preference and intent-extra keys, and numeric codes for log types, categories and causality
 * attributes. It also holds the message paths and broadcast actions passed between phone and
 * watch. It has no methods. Every member is a static field read by name, so a key or code has to
 * keep its value for stored preferences, intents and replies to keep matching. Most fields are
 * final, but several are plain statics that can be reassigned at run time, and three ints have no
 * initializer and so start at 0.
 */
package com.dorsarex.utils;

import java.util.Locale;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Declares only static fields, so its members are used through the class name and an instance
 * would carry no state of its own.
 */
public class CV {

    /**
     * Shared-preference key names: values live under these exact strings, so changing a string
     * leaves anything saved under the old key unreachable.
     */
    public static final String SP_USER_ID = "SP_USER_ID";
    public static final String SP_USER_TOKEN = "SP_USER_TOKEN";
    /**
     * Once the Java escapes are resolved, the string holds the characters | \ ? * < " : > + & [ ]
     * / and ', with the backslash appearing twice; a per-character lookup such as indexOf gives
     * the same result either way.
     */
    public static final String blockCharacterSet = "|\\?*<\\\":>+&[]/'";
    /**
     * Fixed locale, so month names, weekday names and AM/PM markers come out in English whatever
     * locale the device is set to, when formatters are built with it.
     */
    public static final Locale LOCALE_USE_DATEFORMAT = Locale.US;
    /**
     * The main host carries an api/ path segment, while the test host is bare; both end with a
     * slash, so relative endpoint paths resolve beneath them.
     */
    public static final String BASE_URL = "https://mobileapi.wellnessapp.example/api/";
    public static final String BASE_URL_TEST = "https://api.wellnessapp.example/";
    public static final String PRIVACY_POLICY_URL = "https://mobileapi.wellnessapp.example/EmailTemplate/PrivacyPolicy.html";
    public static final String TERM_CONDITION_URL = "https://mobileapi.wellnessapp.example/EmailTemplate/TermsAndConditions.html";
    /**
     * OkHttp's BODY level logs request and response lines together with their headers and bodies
     * for any client this interceptor is added to.
     */
    public static final HttpLoggingInterceptor.Level LEVEL = HttpLoggingInterceptor.Level.BODY;
    public static final String HEADER_SECURITY_KEY = "a2Nzdml0YWxpdHlsb2c=";
    /**
     * Reply codes compared by value: success and completed are positive, general failure is 0, and
     * the specific failures are negative, with -4 and -5 declared further down for the watch.
     */
    public static final int WS_STATUSCODE_SUCCESS = 200;
    public static final int WS_STATUSCODE_FAIL_ERROR = 0;
    public static final int WS_STATUSCODE_USERNAME_PASSWORD_INVALID = -1;
    public static final int WS_STATUSCODE_USERBLOCKED = -2;
    public static final int WS_STATUSCODE_SESSION_EXPIRE = -3;
    public static final int WS_STATUSCODE_COMPLETED = 303;
    /**
     * Values rise from slow to fast, 2 then 5 then 15, so a larger value names a faster speed.
     */
    public static final int ANIMAITON_SPEED_SLOW = 2;
    public static final int ANIMAITON_SPEED_NORMAL = 5;
    public static final int ANIMAITON_SPEED_FAST = 15;
    /**
     * Dialog button-set choices numbered 1 to 3; none uses 0, so an unset int can't match one of
     * them.
     */
    public static final int SHOW_CANCEL = 1;
    public static final int SHOW_YES_NO = 2;
    public static final int SHOW_OK = 3;
    /**
     * MMMM spells out the full month name before the two-digit day and the year; the identical
     * pattern is declared again below as DISPLAY_DATE_FORMAT_WITH_MONTH_NAME_COMMA.
     */
    public static final String DISPLAY_DATE_FORMAT_WITH_MONTH_NAME = "MMMM dd, yyyy";
    /**
     * EEEE gives the full weekday name and hh a 12-hour clock hour from 01 to 12, so a time of
     * 14:05 shows as 02:05 after the weekday name.
     */
    public static final String DISPLAY_TIME_WITH_DAYNAME = "EEEE hh:mm aaa";
    /**
     * The watch code AW and the phone code A are distinct strings, so records from the two clients
     * stay distinguishable.
     */
    public static final String DEVICE_TYPE_WEAR = "AW";
    public static final String DEVICE_TYPE = "A";  //for android device code = "A"
    /*Shared preference mobile*/
    public static final String PREFS_PROPERTY_APP_VERSION = "prefs_appVersion";
    public static final String PREFS_GCM_REGISTRATION_ID = "prefs_registration_id";
    public static final String PREFS_GCM_DEVICE_REGISTER = "prefs_device_register";
    /**
     * Here too the key string differs from the field name, for example causeoreffect for
     * CAUSE_EFFECT; refer to the constant rather than retyping the literal.
     */
    public static final String DRINK_TO_HOME = "DrinkToHome";
    public static final String CAUSE_EFFECT = "causeoreffect";
    public static final String ONBOARD_TITLE = "ONBOARD_TITLE";
    public static final String ONBOARD_DESC = "ONBOARD_DESC";
    public static final String ONBOARD_DESC_DETAIL = "ONBOARD_DESC_DETAIL";
    public static final String ONBOARD_IMAGE = "ONBOARD_IMAGE";
    /**
     * Each bound is its own key, so a weight, height or age range travels as two extras, one for
     * the minimum and one for the maximum.
     */
    public static final String INTENT_MINIMUM_WEIGHT = "MinimumWeight";
    public static final String INTENT_MAXIMUM_WEIGHT = "MaximumWeight";
    public static final String INTENT_GENDER = "Gender";
    public static final String INTENT_MAXIMUM_HEIGHT = "MaximumHeight";
    public static final String INTENT_MINIMUM_HEIGHT = "MinimumHeight";
    public static final String INTENT_MAXIMUM_AGE = "MaximumAge";
    public static final String INTENT_MINIMUM_AGE = "MinimumAge";
    public static final String INTENT_PAFOLLOWUPDATETIME = "PAFollowUpDateTime";
    public static final String INTENT_FROM_PA = "INTENT_FROM_PA";
    public static final String INTENT_ISLOGIN = "INTENT_ISLOGIN";
    /**
     * HH is the 24-hour hour from 00 to 23, so 14:05 stays 14:05 here, unlike the hh patterns.
     */
    public static final String CAUSALITY_TIME_FORMATE = "HH:mm";
    public static final String INTENT_FROM_GO_TO_DETAIL = "INTENT_FROM_GO_TO_DETAIL";
    public static final String INTENT_IS_MIN_MAX_DATETIME = "INTENT_IS_MIN_MAX_DATETIME";
    public static final String INTENT_IS_END_DATETIME = "INTENT_IS_END_DATETIME";
    public static final String INTENT_IS_START_DATETIME = "INTENT_IS_START_DATETIME";
    /**
     * The key string spells out DATETIME_PICKER, which is not the same as the field name.
     */
    public static final String INTENT_DTPICKER_REQUEST = "INTENT_DATETIME_PICKER_REQUEST";
    public static final String INTENT_LOG_TYPE = "INTENT_LOG_TYPE";
    public static final String INTENT_DATE = "INTENT_DATE";
    public static final String INTENT_START_DATE = "INTENT_START_DATE";
    public static final String INTENT_END_DATE = "INTENT_END_DATE";
    public static final String INTENT_MIN_DATETIME_FOR_SLEEP = "INTENT_MIN_DATETIME_FOR_SLEEP";
    public static final String INTENT_MAX_DATETIME_FOR_SLEEP = "INTENT_MAX_DATETIME_FOR_SLEEP";
    public static final String INTENT_SLEEP_START_DATE = "INTENT_SLEEP_START_DATE";
    public static final String INTENT_CHECKED_INDEX = "INTENT_CHECKED_INDEX";
    /**
     * The key string is INTENT_SELECTED_CRITERIA, not the field name.
     */
    public static final String INTENT_CAUSALITY_CRITERIA = "INTENT_SELECTED_CRITERIA";
    /**
     * Picker modes are plain ints 1 to 5, so each value has to stay unique within this group.
     */
    public static final int PICKER_TYPE_DATE = 1;
    public static final int PICKER_TYPE_TIME = 2;
    public static final int PICKER_TYPE_DATE_TIME = 3;
    public static final int PICKER_TYPE_START_END_DATE = 4;
    public static final int PICKER_TYPE_FROM_CAUSALITY = 5;
    /**
     * Four consecutive values starting at 0, so they can index a four-element array in the order
     * declared.
     */
    public static final int SLEEP_TIME_12AM_6AM = 0;
    public static final int SLEEP_TIME_6AM_12PM = 1;
    public static final int SLEEP_TIME_12PM_6PM = 2;
    public static final int SLEEP_TIME_6PM_12AM = 3;
    public static final int SLEEP_TOTAL_HOUR_VALIDATION = 12;
    public static final int TOTAL_LOGS_COUNT = 10;
    public static final int DRINK_TYPE_CUSTOM = 1;
    public static final int DRINK_TYPE_WATER = 2;
    /**
     * Permission outcomes 0 to 2; GRANTED is 0, so an int still at its default value compares
     * equal to GRANTED.
     */
    public static final int GRANTED = 0;
    public static final int DENIED = 1;
    public static final int BLOCKED = 2;
    public static final int LIFE_TYPE_EVENT = 1;
    public static final int LIFE_TYPE_DISPTOR = 2;
    /**
     * IS_FAVORITE_TRUE is 1, while IS_FAVORITE_FALSE further down has no initializer and so holds
     * 0.
     */
    public static final int IS_FAVORITE_TRUE = 1;
    /**
     * A three-state flag of 1, 0 and -1 for undefined, so "not 1" covers two different cases;
     * compare against the specific constant you mean.
     */
    public static final int IS_INGREDIENT_TRUE = 1;
    public static final int IS_INGREDIENT_FALSE = 0;
    public static final int IS_INGREDIENT_UNDEFINED = -1;
    /**
     * Causality item kinds numbered 1 to 5.
     */
    public static final int CAUSALITY_TYPE_ITEM = 1;
    public static final int CAUSALITY_TYPE_INGREDIENT = 2;
    public static final int CAUSALITY_TYPE_FAVORITE = 3;
    public static final int CAUSALITY_TYPE_CATEGORY = 4;
    public static final int CAUSALITY_TYPE_ATTRIBUTE = 5;
    /**
     * Attribute numbers restart at 1 for each log kind, so a value means something only alongside
     * its log type; for example, 2 is exercise performance, food fullness, life stress, mood
     * productivity or sleep quality.
     */
    public static final int CAUSALITY_ATTRIBUTE_EXERCISE_INTENSITY_LEVEL = 1;
    public static final int CAUSALITY_ATTRIBUTE_EXERCISE_PERFORMANCE_LEVEL = 2;
    public static final int CAUSALITY_ATTRIBUTE_EXERCISE_RECOVERY_LEVEL = 3;
    public static final int CAUSALITY_ATTRIBUTE_FOOD_HEALTH = 1;
    public static final int CAUSALITY_ATTRIBUTE_FOOD_FULLNESS = 2;
    /**
     * Loo and poo comfort both use 1, which causes no confusion because each is read within its
     * own log type.
     */
    public static final int CAUSALITY_ATTRIBUTE_LOO_COMFORT_LEVEL = 1;
    public static final int CAUSALITY_ATTRIBUTE_POO_COMFORT_LEVEL = 1;
    public static final int CAUSALITY_ATTRIBUTE_LIFE_ENJOYMENT_LEVEL = 1;
    public static final int CAUSALITY_ATTRIBUTE_LIFE_STRESS_LEVEL = 2;
    public static final int CAUSALITY_ATTRIBUTE_MOOD_HAPPINESS = 1;
    public static final int CAUSALITY_ATTRIBUTE_MOOD_PRODUCTIVITY = 2;
    public static final int CAUSALITY_ATTRIBUTE_MOOD_ENERGY = 3;
    public static final int CAUSALITY_ATTRIBUTE_MOOD_SEXDRIVE = 4;
    public static final int CAUSALITY_ATTRIBUTE_MOOD_STRESS = 5;
    public static final int CAUSALITY_ATTRIBUTE_SENSATION_COMFORT_LEVEL = 1;
    public static final int CAUSALITY_ATTRIBUTE_SENSATION_DISCOMFORT_LEVEL = 2;
    /**
     * The sleep attributes are declared in the order 3, 2, 1; the values decide which attribute is
     * which, not the order of the lines.
     */
    public static final int CAUSALITY_ATTRIBUTE_SLEEP_HOURS_SLEPT = 3;
    public static final int CAUSALITY_ATTRIBUTE_SLEEP_QUALITY = 2;
    public static final int CAUSALITY_ATTRIBUTE_SLEEP_DREAM = 1;
    public static final int FOOD_TYPE_MEAL = 1;
    public static final int FOOD_TYPE_SNACK = 2;
    /**
     * Log types run 0 to 10, with 0 meaning all types together; the dream and disruptor category
     * codes below reuse 1 and 2, so keep those two groups apart.
     */
    public static final int LOG_TYPE_ALL = 0;
    public static final int LOG_TYPE_FOOD = 1;
    public static final int LOG_TYPE_DRINK = 2;
    public static final int LOG_TYPE_SUPPLEMENTS = 3;
    public static final int LOG_TYPE_SLEEP = 4;
    public static final int LOG_TYPE_LIFE = 5;
    public static final int LOG_TYPE_EXERCISE = 6;
    public static final int LOG_TYPE_POO = 7;
    public static final int LOG_TYPE_LOO = 8;
    public static final int LOG_TYPE_SENSATIONS = 9;
    public static final int LOG_TYPE_MOOD = 10;
    public static final int LOG_TYPE_SLEEP_DREAMLOG_CATEGORY = 1;
    public static final int LOG_TYPE_SLEEP_DISTRUPTOR_CATEGORY = 2;
    public static final String INTENT_FAV_ID = "intent_favorite_id";
    public static final String INTENT_FAV_NAME = "intent_favorite_name";
    /**
     * This field is a short and is not final, so other code may assign a different count at run
     * time.
     */
    public static short DATASCREEN_LIST_DECIMAL_PLACE = 1;


    /**
     * Calendar entry states 0, 1 and 2 rise with how many entries are present: none, at least one,
     * all.
     */
    public static final int CALANDER_ENTRY_TYPE_NONE = 0;
    public static final int CALANDER_ENTRY_TYPE_AT_LEAST_ONE = 1;
    public static final int CALANDER_ENTRY_TYPE_ALL = 2;
    /**
     * These negative values lie outside the log-type range 0 to 10, so a log-type slot holding one
     * of them can't be read as a real log type.
     */
    public static final int FIRST_TIME_CAUSALITY_LOG_TYPE_VALUE_PA = -3;
    public static final int FIRST_TIME_DASHBOARD_LOG_TYPE_VALUE_PA = -2;
    /**
     * Ascending thresholds 25, 50 and 100, topping out at 100.
     */
    public static final int HOME_FOOD_PROGRESS_STATUS_LOW = 25;
    public static final int HOME_FOOD_PROGRESS_STATUS_MID = 50;
    public static final int HOME_FOOD_PROGRESS_STATUS_MAX = 100;
    /**
     * The month is a fixed 30 days and the year 365, so these counts don't follow calendar month
     * lengths or leap years; none of the three is final.
     */
    public static int DAY_WEEK_MINUS_DAYS = 7;
    public static int DAY_MONTH_MINUS_DAYS = 30;
    public static int DAY_YEAR_MINUS_DAYS = 365;
    /**
     * Category ids are neither contiguous nor grouped by log type; supplements, for instance, use
     * 119 to 122, 167, 184 and 187. Check membership in a log type id by id, not by range.
     */
    public static final int LOGCATEGORYTYPEID_SLEEP = 0;
    public static final int LOGCATEGORYTYPEID_SUPPLEMENTS_VITAMINS = 121;
    public static final int LOGCATEGORYTYPEID_SUPPLEMENTS_MINERALSELECTROLYTES = 122;
    public static final int LOGCATEGORYTYPEID_SUPPLEMENTS_RECOVERY = 120;
    public static final int LOGCATEGORYTYPEID_SUPPLEMENTS_HEALTHYFATS = 167;
    public static final int LOGCATEGORYTYPEID_SUPPLEMENTS_PERFORMANCE = 119;
    public static final int LOGCATEGORYTYPEID_SUPPLEMENTS_OTHERS = 184;
    public static final int LOGCATEGORYTYPEID_SUPPLEMENTS_MEDICATION = 187;
    public static final int LOGCATEGORYTYPEID_SLEEP_GOOD = 124;
    public static final int LOGCATEGORYTYPEID_SLEEP_BAD = 125;
    public static final int LOGCATEGORYTYPEID_SLEEP_UNKNOWN = 123;
    public static final int LOGCATEGORYTYPEID_SLEEP_PAIN = 129;
    public static final int LOGCATEGORYTYPEID_SLEEP_STRESS = 128;
    public static final int LOGCATEGORYTYPEID_SLEEP_WEIRD = 126;
    public static final int LOGCATEGORYTYPEID_SLEEP_SNORING = 127;
    public static final int LOGCATEGORYTYPEID_SLEEP_TOSSINGTURNING = 130;
    public static final int LOGCATEGORYTYPEID_SLEEP_MOONWEATHER = 131;
    public static final int LOGCATEGORYTYPEID_SLEEP_DIGESTION = 182;
    /**
     * The mood ids happen to be contiguous, 157 to 161, while the poo ids below use 150 to 153
     * plus 180.
     */
    public static final int LOGCATEGORYTYPEID_MOOD_HAPPINESS = 157;
    public static final int LOGCATEGORYTYPEID_MOOD_PRODUCTIVITY = 158;
    public static final int LOGCATEGORYTYPEID_MOOD_ENERGY = 159;
    public static final int LOGCATEGORYTYPEID_MOOD_SEXDRIVE = 160;
    public static final int LOGCATEGORYTYPEID_MOOD_STRESS = 161;
    public static final int LOGCATEGORYTYPEID_POO_SOLID = 150;
    public static final int LOGCATEGORYTYPEID_POO_WATERY = 152;
    public static final int LOGCATEGORYTYPEID_POO_DIARRHEA = 153;
    public static final int LOGCATEGORYTYPEID_POO_RABBIT = 151;
    public static final int LOGCATEGORYTYPEID_POO_OTHER = 180;
    public static final int LOGCATEGORYTYPEID_LOO_CLEAR = 154;
    public static final int LOGCATEGORYTYPEID_LOO_LIGHTYELLOW = 155;
    public static final int LOGCATEGORYTYPEID_LOO_YELLOW = 156;
    public static final int LOGCATEGORYTYPEID_LOO_OTHER = 181;
    /**
     * Fruits uses 1, far below the other food ids, which run 109 to 113 plus 171.
     */
    public static final int LOGCATEGORYTYPEID_FOOD_FRUITS = 1;
    public static final int LOGCATEGORYTYPEID_FOOD_VEGGIES = 109;
    public static final int LOGCATEGORYTYPEID_FOOD_GRAINS = 111;
    public static final int LOGCATEGORYTYPEID_FOOD_PROTEINFOODS = 110;
    public static final int LOGCATEGORYTYPEID_FOOD_DAIRY = 112;
    public static final int LOGCATEGORYTYPEID_FOOD_TREATS = 113;
    public static final int LOGCATEGORYTYPEID_FOOD_OTHER = 171;
    public static final int LOGCATEGORYTYPEID_DRINK_CAFFEINE = 116;
    public static final int LOGCATEGORYTYPEID_DRINK_NON_CAFFEINE = 185;
    public static final int LOGCATEGORYTYPEID_DRINK_DAIRY = 183;
    public static final int LOGCATEGORYTYPEID_DRINK_NON_DAIRY = 186;
    public static final int LOGCATEGORYTYPEID_DRINK_ALCOHOL = 118;
    public static final int LOGCATEGORYTYPEID_DRINK_SODA = 117;
    public static final int LOGCATEGORYTYPEID_DRINK_WATER = 114;
    public static final int LOGCATEGORYTYPEID_DRINK_FRUITSVEGGIES = 115;
    public static final int LOGCATEGORYTYPEID_DRINK_OTHER = 173;
    /**
     * An intent-extra key that sits among the category ids, and unlike them it is not final.
     */
    public static String INTENT_LOGWS_REQUEST = "intent_logws_request";
    public static final int LOGCATEGORYTYPEID_EXERCISE_STRENGTH = 140;
    public static final int LOGCATEGORYTYPEID_EXERCISE_CARDIO = 141;
    public static final int LOGCATEGORYTYPEID_EXERCISE_HIIT = 142;
    public static final int LOGCATEGORYTYPEID_EXERCISE_YOGA = 143;
    public static final int LOGCATEGORYTYPEID_EXERCISE_MASSAGE = 145;
    public static final int LOGCATEGORYTYPEID_EXERCISE_DANCE = 168;
    public static final int LOGCATEGORYTYPEID_EXERCISE_SPORT = 170;
    public static final int LOGCATEGORYTYPEID_EXERCISE_FOAMROLL = 146;
    public static final int LOGCATEGORYTYPEID_EXERCISE_STRETCH = 147;
    public static final int LOGCATEGORYTYPEID_EXERCISE_MEDITATION = 148;
    public static final int LOGCATEGORYTYPEID_EXERCISE_REST = 149;
    public static final int LOGCATEGORYTYPEID_EXERCISE_OTHER_TYPE_EXERCISE = 177;
    public static final int LOGCATEGORYTYPEID_EXERCISE_OTHER_TYPE_RECOVERY = 179;
    public static final int LOGCATEGORYTYPEID_LIFE_COLDFLU = 139;
    public static final int LOGCATEGORYTYPEID_LIFE_HANGOVER = 137;
    public static final int LOGCATEGORYTYPEID_LIFE_JETLAG = 138;
    public static final int LOGCATEGORYTYPEID_LIFE_MENSTRUATION = 136;
    public static final int LOGCATEGORYTYPEID_LIFE_OTHER_TYPE_EVENT = 174;
    public static final int LOGCATEGORYTYPEID_LIFE_OTHER_TYPE_DISRUPTOR = 176;
    public static final int LOGCATEGORYTYPEID_LIFE_VACATION = 135;
    public static final int LOGCATEGORYTYPEID_LIFE_WORKTASK = 134;
    public static final int LOGCATEGORYTYPEID_LIFE_RELAX = 133;
    public static final int LOGCATEGORYTYPEID_LIFE_PLAY = 132;
    public static final int LOGCATEGORYTYPEID_LIFE_SEX = 174;
    public static final int LOGCATEGORYTYPEID_SENSATION_GOOD = 163;
    public static final int LOGCATEGORYTYPEID_SENSATION_BAD = 166;

    public static int SLEEP_WAKEUP_TOTAL_STEPS = 30;

    public static int SETTING_SUPPLEMENTS_WATER = 30;
    public static int SETTING_DRINK_WATER = 16;
    /**
     * Key strings StatusCode here and Message below, matched exactly, including case, wherever
     * they are looked up.
     */
    public static String STATUS_CODE = "StatusCode";
    /**
     * The watch codes continue the negative run after -3, so they never share a value with the
     * reply codes above.
     */
    public static final int WS_STATUSCODE_WEAR_LOGIN = -5;
    public static final int WS_STATUSCODE_INTERNET_WEAR_ERRNO = -4;

    /**
     * hh with a gives a 12-hour hour plus an AM/PM marker, so 14:05 becomes 02:05 PM under
     * LOCALE_USE_DATEFORMAT.
     */
    public static final String TIME_FORMAT = "hh:mm a";
    /**
     * The same 12-hour hour without a marker, so 02:05 in the morning and 14:05 both print as
     * 02:05.
     */
    public static final String TIME_12_FORMAT = "hh:mm";
    /**
     * DATABASE_DATE_FORMAT is this pattern plus a space plus DATABASE_TIME_FORMAT, so a stored
     * value splits at the space into those two parts.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATABASE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * MM/dd/yyyy puts the month before the day; DISPLAY_DATE is this same pattern without the time
     * part.
     */
    public static final String DISPLAY_DATE_FORMAT = "MM/dd/yyyy hh:mm a";
    public static final String DISPLAY_DATE = "MM/dd/yyyy";
    public static final String DATABASE_TIME_FORMAT = "HH:mm:ss";
    /**
     * MMM gives the abbreviated month name, three letters in US English, while MMMM spells the
     * month out.
     */
    public static final String DISPLAY_DATE_FORMAT_WITH_MONTH_NAME_IN_THREE_LETTERS = "MMM dd, yyyy";
    public static final String DISPLAY_DATE_FORMAT_WITH_MONTH_NAME_COMMA = "MMMM dd, yyyy";
    public static final String LOG_ENTRY_DATE_FORMAT = "MMMM dd, yyyy - hh:mm aaa";
    /**
     * Formats only the 24-hour hour, so 14:05 yields 14.
     */
    public static final String TIME_FORMAT_24_HOUR = "HH";
    /**
     * The sign-up type strings differ in case style (FB, Google, Email), so compare them exactly.
     */
    public static final String SIGNUPTYPE_FACEBOOK = "FB";
    public static final String SIGNUPTYPE_GOOGLE = "Google";
    public static final String SIGNUPTYPE_EMAIL = "Email";
    /**
     * A two-character string of zeros rather than a number, so compare it as text.
     */
    public static final String SOCIALID_NORMAL = "00";

    /**
     * Both picker patterns are identical: year, month and day separated by spaces.
     */
    public static final String DATEPICKER_DATE_FORMAT = "yyyy MM dd";
    public static final String NORMAL_DATEPICKER_DATE_FORMAT = "yyyy MM dd";
    public static final String Valid = "valid";

    public static String IS_FROM_SIGN_UP = "isFromSignUp";
    public static String SP_ISFIRST_TIME = "SP_ISFIRST_TIME";
    public static final String SP_IS_SET_PROFILE_SETTINGS_CALLED = "SP_IS_SET_PROFILE_SETTINGS_CALLED";

    /**
     * IS_CAUSALITY_TRUE is 1; the three ints after it have no initializer and so default to 0.
     */
    public static int IS_CAUSALITY_TRUE = 1;
    public static int LOG_ENTRY_QUANTITY_TOTAL = 30;
    public static int LOG_SUBCATEGORY_ID_0;
    public static int IS_FAVORITE_FALSE;
    public static int FAVORITE_ISDELETED_FALSE;

    /**
     * The key string starts with PREF_ even though the field name starts with SP_.
     */
    public static String SP_START_STEP_SERVICE_TIME = "PREF_START_STEP_SERVICE_TIME";
    /**
     * An alpha of 0.7 on a 0 to 1 scale, which means 70 percent opacity when applied as a view
     * alpha.
     */
    public static float MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA = 0.7f;
    public static String SP_ISLOGIN = "SP_ISLOGIN";
    public static String SP_TOKEN_ID = "SP_TOKEN_ID";
    public static String SP_USER_CREATED_DATETIME = "SP_USERCREATEDDATETIME";
    public static String SP_FIRST_NAME = "SP_FIRST_NAME";
    public static String SP_LAST_NAME = "SP_LAST_NAME";
    public static String SP_EMAIL_ADD = "SP_EMAIL_ADD";
    public static String SP_PASSWORD = "SP_PASSWORD";
    public static String SP_IS_AD_DISPLAY = "SP_IS_AD_DISPLAY";
    public static String SP_IS_NEWUSER = "SP_IS_NEWUSER";
    public static String SP_IS_AD_DISPLAY_COUNTER = "SP_IS_AD_DISPLAY_COUNTER";
    public static String SP_ISCIRCLE_RELOAD = "SP_ISCIRCLE_RELOAD";
    public static String SP_LAST_SLEEP_TIME = "SP_LAST_SLEEP_TIME";
    /**
     * The key string last_movement_time has a different form from the field name.
     */
    public static String PREF_LAST_PHONE_MOVEMENT_TIME = "last_movement_time";
    public static String PREF_BEFORE_SLEEP_START_MOVEMENT_STEPS = "PREF_BEFORE_SLEEP_START_MOVEMENT_STEPS";
    public static String PREFS_IS_SLEEP_START_FOR_WEAR = "prefs_sleep_start";
    public static String SP_SLEEP_LOG_ADD_DREAM_DISRUPTOR = "prefs_sleep_add_dream_diruptorlog";
    /**
     * Preference keys for sleep-entry state held as JSON strings, one for a new entry and one for
     * the entry being edited.
     */
    public static final String SP_SLEEP_LOG_ENTRY_JSON = "SP_SLEEP_LOG_ENTRY_JSON";
    public static final String SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT = "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT";
    public static final String SP_SLEEP_LOG_ENTRY_START_SLEEP = "SP_SLEEP_LOG_ENTRY_START_SLEEP";
    public static final String SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP = "SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP";
    public static final String SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST = "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST";
    public static final String IS_STEP_SERVICE_STARTED = "IS_STEP_SERVICE_STARTED";
    public static String PREFS_IS_FINISH_SLEEP = "prefs_finish_sleep";
    public static int AUTO_SLEEP_START_MINUTES_DIFFERENCE = 60;
    /**
     * The time of the last log fetch and the user it was for are kept under two separate keys.
     */
    public static String SP_LAST_SYNC_DATE_TIME_FOR_GET_LOG_WS = "SP_LAST_SYNC_DATE_TIME_FOR_GET_LOG_WS";
    public static String SP_LAST_SYNC_USER_ID = "SP_LAST_SYNC_USER_ID";
    /**
     * Display names for the ten log kinds, as plain strings; nothing here ties them to the
     * LOG_TYPE numbers above.
     */
    public static String FOOD = "Food";
    public static String DRINK = "Drink";
    public static String EXERCISE = "Exercise";
    public static String SLEEP = "Sleep";
    public static String MOOD = "Mood";
    public static String POO = "Poo";
    public static String LOO = "Loo";
    public static String SENSATIONS = "Sensations";
    public static String LIFE = "Life";
    public static String SUPPLEMENTS = "Supplements";

    /**
     * CONSTANT_DATE fits DATABASE_DATE_FORMAT and CONSTANT_DATE_WITHOUTTIME fits DATE_FORMAT, so
     * each parses with its matching pattern.
     */
    public static String CONSTANT_DATE = "1900-01-01 00:00:00";
    public static String CONSTANT_DATE_WITHOUTTIME = "1900-01-01";


    public static String CAUSALITY_ATTRIBUTE_SUBTYPE = "causality_attribute_subtype";

    public static int DEMOGRAPHICS = 10291;
    public static String DEMOGRAPHICS_CLASS = "DemoGraphics";

    public static String MESSAGE = "Message";
    public static String MESSAGE_DASHBOARD = "fetch_dashboard";

    /**
     * Each message path starts with a slash and differs from the others, so an incoming message
     * can be routed by its path string alone.
     */
    public static String PATH_DASHBOARD = "/mobile_dashboard";
    public static String PATH_CHECK_LOGIN = "/mobile_check_login";
    public static String PATH_WEBSERVICE = "/mobile_webservice";
    public static String PATH_FAVORITES = "/mobile_favorite";
    public static String PATH_SLEEP_LOG = "/mobile_sleep_log";
    public static String PATH_DRINK_FAVORITE = "/drink_favorite";
    public static String PATH_APP_LOGOUT = "/mobile_app_logout";
    // Watch side: the local broadcasts (and their extras) that carry the phone's replies to the screens
    public static String ACTION_SYNC_LOGIN = "sync_login";
    public static String ACTION_SYNC_MESSAGE_CHECK_LOGIN = "sync_message_check_login";
    public static String ACTION_SYNC_MAIN = "sync_main";
    public static String ACTION_SYNC_MESSAGE_DASHBOARD = "sync_message_dashboard";
    /**
     * Each action is paired with the extra key declared beside it; for example,
     * MESSAGE_WS_RESPONSE follows ACTION_SYNC_MESSAGE_WS and MESSAGE_RESPONSE_FAVORITE follows
     * ACTION_SYNC_MESSAGE_FAVOURITE.
     */
    public static String ACTION_SYNC_MESSAGE_WS = "sync_message_ws";
    public static String MESSAGE_WS_RESPONSE = "message_ws_response";
    public static String ACTION_SYNC_MESSAGE_FAVOURITE = "sync_message_favourite";
    public static String MESSAGE_RESPONSE_FAVORITE = "message_response_favorite";
    public static String ACTION_SYNC_SLEEP = "sync_sleep";
    public static String SLEEP_LOG_STATUS = "sleep_log_status";
    public static String SLEEP_STOPTIMER = "sleep_stoptimer";
    public static String ACTION_DRINK_FAVORITE = "sync_drink_favorite";
    public static String ACTION_DRINK_FAVORITE_EXTRA = "drink_favorite_extra";
    /** Watch SP (int): 0 normally, -1 while an error or login-retry screen is up. */
    public static String DEVICE_CONNECTION = "DEVICE_CONNECTION";

    /**
     * This key string contains spaces, which preference keys accept, so it works as long as
     * callers use this constant.
     */
    public static String NEW_PA_RESPONSE_SP_TAG = "pa response sp tag";
    public static String LOGID_FROM_PA_SP_TAG = "Log_id_for_new_entry";
    public static String LOGID_FROM_NOTI_SP_TAG = "Log_id_from_notification";
    public static String IS_FROM_PA_SLEEP_SP_TAG = "isFromPA";
    public static final String SP_SLEEP_ALARM_INTERVAL = "interval_sleep_alarm";
    public static final String SP_SLEEP_CURRENT_TIME = "current_time_sleep_alarm";

    public static String INTENT_CAUSALITY_RESPONSE = "intent_causality_response";
    public static String INTENT_CAUSALITY_SELECTED_ITEMS = "intent_causality_selected_items";
    public static String INTENT_PAST_LOG_TYPE = "intent_pastlog_type";
    public static String INTENT_PAST_LOG_ITEMNAME = "intent_pastlog_itemname";
    public static String INTENT_PAST_LOG_COMFORTDISCOMFORTLEVEL = "intent_pastlog_discomfortlevel";
    public static String INTENT_PAST_LOG_CATEGORYTYPE_ID = "intent_pastlog_categorytype_id";
    public static String INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME = "intent_pastlog_displayname";
    public static String INTENT_PAST_LOG_SERVER_ITEMID = "intent_pastlog_serveritemid";
    public static String INTENT_DASHBOARD_CATEGORYENABLED = "dashboard_catenabledcnt";
    public static String INTENT_DASHBOARD_DAILYLOG = "dashboaed_dailylogcnt";
    public static String LIST_FAVORITE = "listfavorite";
    public static String INTENT_IS_INGREDIENT = "intent_is_ingredient";
    public static String INTENT_IS_PRIVACY_POLICY = "intent_is_privacy_policy";
    public static String INTENT_IS_FROM_CAUSALITY = "intent_is_from_causality";
    /**
     * The key string intent_screen_iseditmod differs from the field name, so sender and receiver
     * must both use the constant.
     */
    public static String INTENT_DEFAULT_SET_TIME = "intent_screen_iseditmod";
    public static String INTENT_SERVER_ITEMID = "intent_fav_serveritemid";
    public static String INTENT_FAV_ITEMID = "intent_fav_itemid";
    public static String INTENT_LOG_SUBCATEGORY_ID = "intent_subcatgory_id";
    public static String INTENT_IS_FROM_EXERCISE = "intent_is_from_exercise";
    public static String WEAR_WS_LOGJSON = "wear_log_json";
    public static String IS_DASHBOARD_EVER_VISITED = "IS_DASHBOARD_EVER_VISITED";
    public static String IS_CAUSALITY_EVER_VISITED = "IS_CAUSALITY_EVER_VISITED";
    public static String ACTION_SCREEN_REFRESH = "action_screen_refresh";
    /**
     * The action string is sync_sleepfinish, not the field name, and it is declared apart from the
     * other sync actions above.
     */
    public static String ACTION_SYNC_FINISH_ACTIVITY = "sync_sleepfinish";
    public static final String IS_EDIT_FOR_SLEEP = "IS_EDIT_FOR_SLEEP";
    public static final String IS_COMMUNITY = "isCommunity";
    public static final String INTENT_IS_US = "isUS";


    /**
     * Here the key string is the same as the field name.
     */
    public static final String INTENT_DATA_BACK_MANAGE = "INTENT_DATA_BACK_MANAGE";

}
