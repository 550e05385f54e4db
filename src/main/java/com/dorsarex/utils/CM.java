package com.dorsarex.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.KCSCalendarUtils.Model_Calendar;
import com.DorraTec.StepService;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.selrolio.CommonInputBoxListener;
import com.selrolio.OnCausalityWebCallResponseHandler;
import com.selrolio.OnCausalityWebCallResponseHandlerNew;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnPermissionAlreadyGrant;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsEditText;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.DorsaRexWearApp;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActWelcomeLogin;
import com.dorsarex.activity.ActivityWearCheckLogin;
import com.dorsarex.activity.BaseActivity;
import com.dorsarex.adapter.LogEntryAdapter;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;
import com.dorsarex.common.ModelCreator;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.database.Tbl_SettingSensations;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.databinding.DialogCommonInputBinding;
import com.dorsarex.databinding.RowAdFooterBinding;
import com.dorsarex.model.DemographicsRequestModel;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.service.MyAlarmReceiver;
import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestDeleteLog;
import com.brariMex.responseModel.GenericAPIResponseModel;
import com.brariMex.responseModel.ModelResponseGetCausalityReport;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;
import com.brariMex.responseModel.ModelResponseSettings;
import com.brariMex.responseModel.SearchItemListItem;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class CM {
    /**
     * Five fixed colors parsed from hex once, when the class loads. They are public, non-final
     * statics, so any caller can reassign them for every other user of the class.
     */
    public static int Color1 = Color.parseColor("#7abf57");
    public static int Color2 = Color.parseColor("#045ca2");
    public static int Color3 = Color.parseColor("#e75d1e");
    public static int Color4 = Color.parseColor("#a31ee1");
    public static int Color5 = Color.parseColor("#e11e1e");

    /**
     * Value chosen in showCustomSpinner. Because it is static, it holds the value from whichever
     * picker dialog changed it last. It is reset to "" each time the dialog opens and then seeded
     * from the starting position.
     */
    private static String DisplayValue;

    /**
     * Maps the font name at index 1 of the pelletix styleable to one of the app's loaded Roboto
     * faces; a missing or unknown name gets Medium. Returns null when attrs is null. The
     * application context must be a DorsaRexApp or (watch) a DorsaRexWearApp.
     */
    public static Typeface getTypeFace(Context context, AttributeSet attrs) {
        Typeface face = null;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.pelletix);
            // Index 1 is the font-name attribute within the pelletix styleable. getString returns
            // null when the attribute is absent, and that case falls through to Medium below.
            String fontFace = array.getString(1);
            // Light, Medium, Regular, Thin, Bold of the running app: the watch runs under
            // DorsaRexWearApp, which loads the same faces.
            Typeface[] faces;
            if (context.getApplicationContext() instanceof DorsaRexWearApp) {
                DorsaRexWearApp app = (DorsaRexWearApp) context.getApplicationContext();
                faces = new Typeface[]{app.mTypeFaceRobotoLight, app.mTypeFaceRobotoMedium, app.mTypeFaceRobotoRegular, app.mTypeFaceRobotoThin, app.mTypeFaceRobotoBold};
            } else {
                DorsaRexApp app = (DorsaRexApp) context.getApplicationContext();
                faces = new Typeface[]{app.mTypeFaceRobotoLight, app.mTypeFaceRobotoMedium, app.mTypeFaceRobotoRegular, app.mTypeFaceRobotoThin, app.mTypeFaceRobotoBold};
            }
            if (fontFace != null) {
                if (fontFace.equalsIgnoreCase(context.getString(R.string.fontface_roboto_light))) {
                    face = faces[0];
                } else if (fontFace.equalsIgnoreCase(context.getString(R.string.fontface_roboto_medium))) {
                    face = faces[1];
                } else if (fontFace.equalsIgnoreCase(context.getString(R.string.fontface_roboto_regular))) {
                    face = faces[2];
                } else if (fontFace.equalsIgnoreCase(context.getString(R.string.fontface_roboto_thin))) {
                    face = faces[3];
                } else if (fontFace.equalsIgnoreCase(context.getString(R.string.fontface_roboto_bold))) {
                    face = faces[4];
                } else {
                    face = faces[1];
                }
            } else {
                face = faces[1];
            }
            // The TypedArray must be recycled once read. This happens only inside the attrs check,
            // because a null attrs never obtains one.
            array.recycle();
        }
        return face;
    }

    /**
     * Each launch helper follows the start with an overridePendingTransition call, which must come
     * straight after startActivity to apply to that transition. This one slides the new screen in
     * from the left and the current one out to the right.
     */
    public static void startActivity(Activity thisActivity, Class<?> actToLaunch) {
        thisActivity.startActivity(new Intent(thisActivity, actToLaunch));
        thisActivity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
    }

    /**
     * Variant for results: the caller's onActivityResult later receives requestCode, with the same
     * horizontal slide.
     */
    public static void startActivity(Intent intent, int requestCode, Activity thisActivity) {
        thisActivity.startActivityForResult(intent, requestCode);
        thisActivity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
    }

    public static void startActivity(Intent intent, Activity thisActivity) {
        thisActivity.startActivity(intent);
        thisActivity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
    }

    /**
     * Calendar screens slide vertically instead: in from the bottom while the current screen
     * leaves to the top. finishCalenderActivity plays the reverse.
     */
    public static void startCalenderActivity(Intent intent, Activity thisActivity) {
        thisActivity.startActivity(intent);
        thisActivity.overridePendingTransition(R.anim.push_in_from_bottom, R.anim.push_out_to_top);
    }

    /**
     * An enter animation of 0 means the screen revealed underneath does not move; only the closing
     * screen slides down.
     */
    public static void finishCalenderActivity(Activity thisActivity) {
        thisActivity.finish();
        thisActivity.overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    /**
     * Finishes the screen and slides it out to the left, with no animation for the screen
     * underneath.
     */
    public static void finishActivity(Activity thisActivity) {
        thisActivity.finish();
        thisActivity.overridePendingTransition(0, R.anim.push_out_to_left);
    }

    /**
     * Scales by the panel's measured horizontal dpi against the 160 dpi baseline, not by the
     * density bucket. A panel with xdpi 320 turns 10 into Math.round(10 * 2.0) = 20 pixels, so
     * results can differ from DisplayMetrics.density scaling on the same device.
     */
    public static int dpToPx(Context mContext, int i) {
        float dpi = mContext.getResources().getDisplayMetrics().xdpi;
        return Math.round(i * (dpi / 160f));
    }

    /**
     * Fills model with the calendar marker for one log type on one day; the result goes into the
     * caller's model rather than being returned. currentdate must be "yyyy-MM-dd HH:mm:ss",
     * because it also feeds the week-boundary helpers. The switch turns the log type into the
     * settings table name that the Tbl_MasterLog queries read. An unlisted type leaves the name
     * empty; CV.LOG_TYPE_ALL takes its own branch and never reads it.
     */
    public static void getDateWisePoroperties(String currentdate, int nLogType, Model_Calendar model, Tbl_MasterLog tbl_mastetlog) {

        int entrytype = CV.CALANDER_ENTRY_TYPE_ALL;
        String tablename = "";

        switch (nLogType) {

            case CV.LOG_TYPE_FOOD:
                tablename = "SettingFood";
                break;
            case CV.LOG_TYPE_DRINK:
                tablename = "SettingDrink";
                break;
            case CV.LOG_TYPE_SUPPLEMENTS:
                tablename = "SettingSuppliments";
                break;
            case CV.LOG_TYPE_SLEEP:
                tablename = "SettingSleep";
                break;
            case CV.LOG_TYPE_LIFE:
                tablename = "SettingLifeStyle";
                break;
            case CV.LOG_TYPE_EXERCISE:
                tablename = "SettingExercise";
                break;
            case CV.LOG_TYPE_POO:
                tablename = "SettingPoo";
                break;
            case CV.LOG_TYPE_LOO:
                tablename = "SettingLoo";
                break;
            case CV.LOG_TYPE_SENSATIONS:
                tablename = "SettingSensations";
                break;
            case CV.LOG_TYPE_MOOD:
                tablename = "SettingMood";
                break;
        }

        // For all types together, the dashboard count query alone decides the marker.
        if (nLogType == CV.LOG_TYPE_ALL) {
            entrytype = tbl_mastetlog.getLogEntryCountForDashboardCalendar(currentdate);

        } else {
            // Exercise and lifestyle goals are weekly. Their status is checked over the
            // Monday-to-Sunday range that contains currentdate, computed by the two week helpers
            // with the same pattern.
            if (nLogType == CV.LOG_TYPE_EXERCISE || nLogType == CV.LOG_TYPE_LIFE) {
                int weeklyGoalStatus = tbl_mastetlog.getLogEntryStatus(getStartWeekDateUsingCurrentDate(currentdate, "yyyy-MM-dd HH:mm:ss"), getEndWeekDateUsingCurrentDate(currentdate, "yyyy-MM-dd HH:mm:ss"), nLogType, tablename);
                int atLeastOneEntry = tbl_mastetlog.IsAtleastOneEntry(currentdate, nLogType, tablename);

                // A weekly goal reached together with an entry today keeps the default type
                if (weeklyGoalStatus != 2 || atLeastOneEntry != 1) {
                    entrytype = atLeastOneEntry;
                }
            } else {
                // Other types have daily goals. Once the day's goal is met, the marker stays
                // CV.CALANDER_ENTRY_TYPE_ALL; otherwise it is whatever IsAtleastOneEntry reports.
                boolean isDailyGoalAchieved = tbl_mastetlog.IsDailyGoalAchieved(currentdate, nLogType, tablename);
                if (!isDailyGoalAchieved) {
                    entrytype = tbl_mastetlog.IsAtleastOneEntry(currentdate, nLogType, tablename);
                }
            }
        }

        // EntryType and date are written together, so the model always describes the day it was
        // computed for.
        model.EntryType = entrytype;
        model.date = currentdate;
    }

    /**
     * A StateListDrawable picks the first state set that matches, so order matters here. Selected
     * wins, then any enabled state, and the empty set placed last catches only views that are
     * disabled and not selected. The drawable used for selected has the same color as the enabled
     * one, so only a disabled view looks different.
     */
    public static Drawable hoverBackgroundFromLogType(int logType, Context context) {
        StateListDrawable states = new StateListDrawable();
        ColorDrawable normal = new ColorDrawable(getHoverColorByLogType(logType, context));
        ColorDrawable pressed = new ColorDrawable(getHoverColorByLogType(logType, context));
        ColorDrawable disable = new ColorDrawable(ContextCompat.getColor(context, R.color.log_entry_next_disabled));
        states.addState(new int[]{android.R.attr.state_selected}, pressed);
        states.addState(new int[]{android.R.attr.state_enabled}, normal);
        states.addState(new int[]{}, disable);
        return states;
    }


    /**
     * Each log type maps to its theme color. Mood uses the done-button color, and an unknown type
     * falls back to the food color.
     */
    public static int getColorByLogType(int logType, Context context) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return ContextCompat.getColor(context, R.color.food_common);
            case CV.LOG_TYPE_DRINK:
                return ContextCompat.getColor(context, R.color.drink_common);
            case CV.LOG_TYPE_SUPPLEMENTS:
                return ContextCompat.getColor(context, R.color.supplements_common);
            case CV.LOG_TYPE_SLEEP:
                return ContextCompat.getColor(context, R.color.sleep_common);
            case CV.LOG_TYPE_LIFE:
                return ContextCompat.getColor(context, R.color.life_common);
            case CV.LOG_TYPE_EXERCISE:
                return ContextCompat.getColor(context, R.color.exercise_common);
            case CV.LOG_TYPE_POO:
                return ContextCompat.getColor(context, R.color.poo_common);
            case CV.LOG_TYPE_LOO:
                return ContextCompat.getColor(context, R.color.loo_common);
            case CV.LOG_TYPE_SENSATIONS:
                return ContextCompat.getColor(context, R.color.sensations_common);
            case CV.LOG_TYPE_MOOD:
                return ContextCompat.getColor(context, R.color.mood_done_button);
            default:
                return ContextCompat.getColor(context, R.color.food_common);
        }
    }

    /**
     * Returns the same color resource as getColorByLogType for every case, including the food
     * fallback.
     */
    public static int getHoverColorByLogType(int logType, Context context) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return ContextCompat.getColor(context, R.color.food_common);
            case CV.LOG_TYPE_DRINK:
                return ContextCompat.getColor(context, R.color.drink_common);
            case CV.LOG_TYPE_SUPPLEMENTS:
                return ContextCompat.getColor(context, R.color.supplements_common);
            case CV.LOG_TYPE_SLEEP:
                return ContextCompat.getColor(context, R.color.sleep_common);
            case CV.LOG_TYPE_LIFE:
                return ContextCompat.getColor(context, R.color.life_common);
            case CV.LOG_TYPE_EXERCISE:
                return ContextCompat.getColor(context, R.color.exercise_common);
            case CV.LOG_TYPE_POO:
                return ContextCompat.getColor(context, R.color.poo_common);
            case CV.LOG_TYPE_LOO:
                return ContextCompat.getColor(context, R.color.loo_common);
            case CV.LOG_TYPE_SENSATIONS:
                return ContextCompat.getColor(context, R.color.sensations_common);
            case CV.LOG_TYPE_MOOD:
                return ContextCompat.getColor(context, R.color.mood_done_button);
            default:
                return ContextCompat.getColor(context, R.color.food_common);
        }
    }

    /**
     * Builds a fresh binding model for a log-entry screen: the type's color, a 15dp padding
     * converted by getDimension and truncated to whole pixels, and a filled circle in the same
     * color.
     */
    public static LogEntryGenericDataBind getBinderByLogType(int logType, Context context) {
        LogEntryGenericDataBind binder = new LogEntryGenericDataBind();
        binder.logTypeColor.set(getColorByLogType(logType, context));
        binder.padding.set((int) context.getResources().getDimension(R.dimen.margin_15dp));
        binder.roundedImage.set(getCircleBackgroundByLogType(logType, context));
        return binder;
    }

    /**
     * Returns a filled oval in the log type's color. A new instance is made on each call, so one
     * caller's changes to it do not affect another's.
     */
    public static GradientDrawable getCircleBackgroundByLogType(int logType, Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(getColorByLogType(logType, context));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{}, background);
        return background;
    }

    /**
     * Default look: a white fill, a grey outline and a 15dp corner radius.
     */
    public static Drawable getRoundedCornerButtonBackgroundByLogType(Context context, int logType) {
        return getRoundedCornerButtonBackgroundByLogType(context, logType, R.color.white, R.color.log_entry_grey, context.getResources().getDimension(R.dimen.margin_15dp));
    }

    /**
     * Builds a toggle-button background in the log type's color. It is solid when pressed,
     * selected or checked; about 70% opaque with an outline when disabled and checked; and
     * inActiveColor with an outline otherwise. inActiveColor and strokeColor are color resource
     * ids resolved here, while radius is already in pixels.
     */
    public static Drawable getRoundedCornerButtonBackgroundByLogType(Context context, int logType, int inActiveColor, int strokeColor, float radius) {

        final int strokeWidth = (int) context.getResources().getDimension(R.dimen.margin_1dp);

        final float roundRadius = radius;
        int setcolor = getColorByLogType(logType, context);

        // Alpha 179 of 255 is about 0.70 opacity, which marks a checked button that is disabled.
        int colorWithOpacity = ColorUtils.setAlphaComponent(setcolor, 179);

        //Pressed
        GradientDrawable PressedShape = new GradientDrawable();
        PressedShape.setShape(GradientDrawable.RECTANGLE);
        PressedShape.setColor(setcolor);
        PressedShape.setCornerRadius(roundRadius);

        //Selected
        GradientDrawable Selectedshape = new GradientDrawable();
        Selectedshape.setShape(GradientDrawable.RECTANGLE);
        Selectedshape.setColor(setcolor);
        Selectedshape.setCornerRadius(roundRadius);

        //Disabled
        GradientDrawable DisabledStateShape = new GradientDrawable();
        DisabledStateShape.setShape(GradientDrawable.RECTANGLE);
        DisabledStateShape.setColor(colorWithOpacity);
        DisabledStateShape.setStroke(strokeWidth, ContextCompat.getColor(context, strokeColor));
        DisabledStateShape.setCornerRadius(roundRadius);

        //Normal
        GradientDrawable background = new GradientDrawable();//For Button Normal State
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(ContextCompat.getColor(context, inActiveColor));
        background.setStroke(strokeWidth, ContextCompat.getColor(context, strokeColor));
        background.setCornerRadius(roundRadius);
        // Order matters here because the first matching set wins. The disabled-and-checked entry
        // must come before the plain pressed and checked ones, and the empty set must come last as
        // the fallback.
        StateListDrawable states = new StateListDrawable();//Switch State for Rounded Button
        states.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, DisabledStateShape);//Disabled
        states.addState(new int[]{android.R.attr.state_pressed}, PressedShape);//Pressed
        states.addState(new int[]{android.R.attr.state_selected}, Selectedshape);//Selected
        states.addState(new int[]{android.R.attr.state_checked}, PressedShape);//Checked
        states.addState(new int[]{android.R.attr.state_checked}, Selectedshape);//Checked
        states.addState(new int[]{}, background);//normal
        return states;
    }

    /**
     * The default text color for the unselected state is gray.
     */
    public static ColorStateList getRoundedCornerButtonTextColor(Context context) {
        return getRoundedCornerButtonTextColor(context, R.color.gray);
    }

    /**
     * Text is white whenever the matching background is filled (pressed, selected or checked) and
     * notSelectedColor otherwise. The states and colors arrays pair by index, and the empty state
     * comes last as the fallback.
     */
    public static ColorStateList getRoundedCornerButtonTextColor(Context context, int notSelectedColor) {
        int[][] state = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
                new int[]{}//not focused
        };
        int[] color = new int[]{
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, notSelectedColor)
        };
        return new ColorStateList(state, color);
    }

    /**
     * Writes the elapsed time between two timestamps into three views as hours, minutes and
     * seconds, so working must hold at least three views. A missing start or end defaults to now
     * in "yyyy-MM-dd HH:mm:ss", so pattern must accept that form whenever either input is empty.
     * Example: 10:00:00 to 11:30:15 shows 1, 30 and 15. Hours are not capped at 24, and an end
     * before the start gives negative parts, because Java division truncates toward zero.
     */
    public static void setHourMinSec(String sStartTimeDB, String sEndTimeDB, String pattern, KcsTextView... working) {  //00:00:00//HH:mm:ss
        //HH hour in day (0-23)
        //kk hour in day (1-24)
        //hh hour in am/pm (0-11)
        //mm minute in hour
        //ss second in minute

        if (sStartTimeDB == null || sStartTimeDB.length() <= 0) {
            // "Now" is formatted with a fixed pattern, not with the pattern argument used to parse
            // below.
            sStartTimeDB = getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }

        if (sEndTimeDB == null || sEndTimeDB.length() <= 0) {
            sEndTimeDB = getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }
        DateFormat format = new SimpleDateFormat(pattern, CV.LOCALE_USE_DATEFORMAT);
        try {
            Date date1 = format.parse(sStartTimeDB);
            Date date2 = format.parse(sEndTimeDB);
            long lStartTime = 0;
            long lEndTime = 0;
            lStartTime = date1.getTime();
            lEndTime = date2.getTime();
            long difference = lEndTime - lStartTime;
            long Seconds = difference / 1000;
            long minutes = Seconds / 60;
            long hour = minutes / 60;
            long day = hour / 24;
            hour = minutes / 60;
            minutes = minutes % 60;
            Seconds = Seconds % 60;
            working[0].setText(hour + "");
            working[1].setText(minutes + "");
            working[2].setText(Seconds + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies 10dp padding on all four sides, converted to whole pixels.
     */
    public static void setPaddingForRoundedCornerButton(View v, Context context) {
        int paddingHorizontal = (int) context.getResources().getDimension(R.dimen.margin_10dp);
        int paddingVertical = (int) context.getResources().getDimension(R.dimen.margin_10dp);
        v.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * The view only supplies the window token, so any view attached to the same window works, not
     * only the focused field.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The inverse of getRoundedCornerButtonBackgroundByLogType, for the custom date-time picker.
     * The idle state is the log color with a white outline; pressed, selected and checked are
     * solid white. All states use a 3dp corner radius.
     */
    public static Drawable getRoundedCornerButtonForCustomDateTimePickerBackgroundByLogType(Context context, int logType) {
        //Attributes

        final float roundRadius = context.getResources().getDimension(R.dimen.margin_3dp);
        final int strokeWidth = (int) context.getResources().getDimension(R.dimen.margin_1dp);

        //Pressed
        GradientDrawable PressedShape = new GradientDrawable();
        PressedShape.setShape(GradientDrawable.RECTANGLE);
        PressedShape.setColor(ContextCompat.getColor(context, R.color.white));
        PressedShape.setCornerRadius(roundRadius);

        //Selected
        GradientDrawable Selectedshape = new GradientDrawable();
        Selectedshape.setShape(GradientDrawable.RECTANGLE);
        Selectedshape.setColor(ContextCompat.getColor(context, R.color.white));
        Selectedshape.setCornerRadius(roundRadius);

        //Normal
        GradientDrawable background = new GradientDrawable();//For Button Normal State
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(getColorByLogType(logType, context));
        background.setStroke(strokeWidth, ContextCompat.getColor(context, R.color.white));
        background.setCornerRadius(roundRadius);
        StateListDrawable states = new StateListDrawable();//Switch State for Rounded Button

        states.addState(new int[]{android.R.attr.state_pressed}, PressedShape);//Pressed
        states.addState(new int[]{android.R.attr.state_selected}, Selectedshape);//Selected
        states.addState(new int[]{android.R.attr.state_checked}, PressedShape);//Checked
        states.addState(new int[]{android.R.attr.state_checked}, Selectedshape);//Checked
        states.addState(new int[]{}, background);//normal
        return states;
    }

    /**
     * Pairs with that background: log-color text on the white active states and white text on the
     * colored idle state. The color comes from getColorResourceIdByLogType, so logType should be
     * one of the listed types.
     */
    public static ColorStateList getRoundedCornerButtonTextColorForCustomDateTimePicker(Context context, int logType) {
        int[][] state = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
                new int[]{}//not focused
        };
        int[] color = new int[]{
                ContextCompat.getColor(context, getColorResourceIdByLogType(logType)),
                ContextCompat.getColor(context, getColorResourceIdByLogType(logType)),
                ContextCompat.getColor(context, getColorResourceIdByLogType(logType)),
                ContextCompat.getColor(context, getColorResourceIdByLogType(logType)),
                ContextCompat.getColor(context, R.color.white)
        };
        return new ColorStateList(state, color);
    }

    /**
     * Same 10dp padding on every side as setPaddingForRoundedCornerButton.
     */
    public static void setPaddingForRoundedCornerButtonForCustomDateTimePicker(View v, Context context) {
        int paddingHorizontal = (int) context.getResources().getDimension(R.dimen.margin_10dp);
        int paddingVertical = (int) context.getResources().getDimension(R.dimen.margin_10dp);
        v.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }


    /**
     * Shows a bottom-aligned picker over the strings in ar. Tapping Done hands the choice to
     * txtView and to the listener; Cancel or back dismisses without changes, and touches outside
     * are ignored. The choice lives in the static DisplayValue. ar must have at least one element,
     * and position must be -1 or a valid index, because ar is indexed before the guarded setup.
     * The dialog is shown here and the method returns null, not the dialog.
     */
    public static Dialog showCustomSpinner(final Activity activity, final KcsEditText txtView, final String ar[],
                                           String sQuantity, final int position, final OnNumberPickerListener
                                                   onNumberPickerListener) {
        DisplayValue = "";
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_customspinner);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);

        final NumberPicker pickerCity = (NumberPicker) dialog.findViewById(R.id.dialog_customspinner_list);
        final KcsTextView txtDone = (KcsTextView) dialog.findViewById(R.id.dialog_customspinner_txtDone);
        final KcsTextView txtCancel = (KcsTextView) dialog.findViewById(R.id.dialog_customspinner_txtCancel);

        final KcsTextView txtQuantity = (KcsTextView) dialog.findViewById(R.id.dialog_customspinner_txtQuantity);

        txtQuantity.setText(sQuantity);
        txtDone.setBackgroundResource(R.drawable.sel_click_hover);
        pickerCity.setWrapSelectorWheel(false);
        pickerCity.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Seeding DisplayValue means Done without scrolling returns the item shown first. A
        // position of -1 means no earlier choice, and the first item is shown.
        DisplayValue = ar[position == -1 ? 0 : position];

        Log.d("tag", "String " + DisplayValue);
        pickerCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

                // newVal is the new index into the displayed values.
                DisplayValue = pickerCity.getDisplayedValues()[newVal];
                Log.d("tag", "String " + DisplayValue);


            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txtView and the listener are each optional. With both null, Done only closes the
                // dialog.
                if (txtView != null) {
                    txtView.setText(DisplayValue);
                }
                if (onNumberPickerListener != null) {
                    onNumberPickerListener.onPickerListener(DisplayValue);
                }
                dialog.dismiss();
            }
        });

        // The range 0..ar.length-1 is set before setDisplayedValues, so it already matches the
        // array's size when NumberPicker checks that the array covers the range.
        try {
            pickerCity.setMaxValue(ar.length - 1);
            pickerCity.setMinValue(0);
            // Positions -1 and 0 both start on the first item.
            if (position == -1 || position == 0) {
                pickerCity.setValue(0);
            } else {
                pickerCity.setValue(position);
            }

            pickerCity.setDisplayedValues(ar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
        return null;
    }

    /**
     * Receives the chosen display string when the Done button of showCustomSpinner is tapped.
     */
    public interface OnNumberPickerListener {
        void onPickerListener(String sValue);
    }

    /**
     * Formats the current instant through getDate, which uses the device's default time zone.
     */
    public static String getCurrentDate(String pattern) {
        Calendar c = Calendar.getInstance();
        return getDate(c.getTimeInMillis(), pattern);
    }

    /**
     * Returns true when now lies strictly inside a window that opens two hours before today's
     * sTimeSlot and closes at today's sathour; bAddHour moves the close a day later. Both times
     * are "HH:mm". Example: slot 22:00 and sathour 06:00 with bAddHour give a window from 20:00
     * today to 06:00 tomorrow, so 23:30 passes and 19:00 fails. An unparsable time returns false.
     */
    public static boolean getSleepTimerValidation(String sTimeSlot, String sathour, boolean bAddHour) {
        boolean bvalidation = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", CV.LOCALE_USE_DATEFORMAT);
        try {
            // getCurrentDate's pattern ends in a space, so the joined text reads "yyyy-MM-dd
            // HH:mm" to match sdf.
            Date d1 = sdf.parse(getCurrentDate("yyyy-MM-dd ") + sTimeSlot);
            Calendar c1 = Calendar.getInstance();
            Calendar cathour = Calendar.getInstance();
            c1.setTime(d1);

            Date dathour = sdf.parse(getCurrentDate("yyyy-MM-dd ") + sathour);
            cathour.setTime(dathour);
            c1.add(Calendar.HOUR, -2);
            if (bAddHour) {
                cathour.add(Calendar.HOUR, 24);
            }

            Calendar c = Calendar.getInstance();
            if (c.getTime().after(c1.getTime()) && c.getTime().before(cathour.getTime())) {
                bvalidation = true;

            }
        } catch (ParseException e) {
        }
        return bvalidation;
    }

    /**
     * Formats an epoch-millisecond instant with pattern in the default time zone, using
     * CV.LOCALE_USE_DATEFORMAT for month names and digits.
     */
    public static String getDate(long milliSeconds, String pattern) {
        DateFormat formatter = new SimpleDateFormat(pattern, CV.LOCALE_USE_DATEFORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Parses date with one pattern and formats it with another; for example, "yyyy-MM-dd HH:mm:ss"
     * to "HH:mm" keeps only the hour and minute. Unparsable input returns "" rather than null, so
     * callers should test isEmpty.
     */
    public static String converDateFormate(String sOldDateFormate, String sNewDateFormate, String date) {
        DateFormat formatter = new SimpleDateFormat(sOldDateFormate, CV.LOCALE_USE_DATEFORMAT);
        try {
            Date dates = formatter.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat(sNewDateFormate, CV.LOCALE_USE_DATEFORMAT);
            String answer = dateFormat.format(dates);
            System.out.println("" + answer);
            return answer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whole days from date until now, truncated toward zero. An input 36 hours old gives 1, one 20
     * hours ahead gives 0, and one 30 hours ahead gives -1. A parse failure returns 0, which looks
     * the same as today.
     */
    public static int getDateDifferance(String pattern, String date) {
        long days = 0;
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat(pattern, CV.LOCALE_USE_DATEFORMAT);
            Date date1 = myFormat.parse(date);

            Date date2 = Calendar.getInstance().getTime();
            long diff = date2.getTime() - date1.getTime();
            days = (int) (diff / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) days;
    }

    /**
     * Shows the shared message layout in the caller's Dialog, reusing it: a dialog already showing
     * is dismissed, then rebuilt and shown through runOnUiThread, so a web callback may call this.
     * hideshowButton selects CV.SHOW_OK (OK only), CV.SHOW_YES_NO (buttons relabelled Yes and No)
     * or CV.SHOW_CANCEL (OK and Cancel). Any other value leaves Cancel at the layout's own
     * visibility. dialog and title must be non-null, because the runnable uses both unguarded.
     */
    public static void showMessageForValidation(final Dialog dialog,
                                                final Activity activity, String title, final String Message, boolean isActivityFinish, int hideshowButton, final OnCommondialogListener clickListener) {


        // A finishing activity can no longer show windows, so the call is dropped without notice.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dialog.getWindow()
                        .setLayout(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_commonmsg);
                dialog.setCanceledOnTouchOutside(false);

                KcsTextView txtMessage = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtMessage);
                txtMessage.setText(Message);

                KcsTextView txtTitle = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtTitle);
                // An empty title leaves the title view at the layout's own visibility.
                if (title.length() > 0) {
                    txtTitle.setText(title);
                    txtTitle.setVisibility(View.VISIBLE);
                }

                final KcsTextView txtOk = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtOkBtn);
                final KcsTextView txtCancel = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtCancelBtn);
                txtOk.setText(activity.getResources().getString(R.string.common_ok));
                txtCancel.setText(activity.getResources().getString(R.string.common_cancel));
                // The OK label is set before this check, so only the Yes/No case overrides it.
                if (hideshowButton == CV.SHOW_OK) {
                    txtCancel.setVisibility(View.GONE);
                } else if (hideshowButton == CV.SHOW_YES_NO) {
                    txtCancel.setVisibility(View.VISIBLE);
                    txtOk.setText(activity.getResources().getString(R.string.common_yes));
                    txtCancel.setText(activity.getResources().getString(R.string.common_no));
                } else if (hideshowButton == CV.SHOW_CANCEL) {
                    txtCancel.setVisibility(View.VISIBLE);
                }

                txtOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            // The listener receives the OK view in the second slot and null in the
                            // third, so it can tell which button was tapped; Cancel passes them
                            // the other way round.
                            clickListener.OnClickListener(v, txtOk, null);
                        }
                        // Finishing happens only on OK and only after the listener has run, so the
                        // listener still sees a live activity.
                        if (isActivityFinish) {
                            finishActivity(activity);
                        }

                    }
                });

                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.OnClickListener(v, null, txtCancel);
                        }

                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * The common message dialog with OK only; with isActivityFinish, OK finishes the activity.
     */
    public static void showPopupCommonValidation(Activity activity, String message, boolean isActivityFinish) {
        showMessageForValidation(new Dialog(activity), activity, "", message, isActivityFinish, CV.SHOW_OK, null);
    }

    /**
     * Watch: opens the screen that asks the user to log in on the phone and lets them ask again.
     */
    public static void openLogInRetryActivity(Activity activity, String message) {
        // The message is passed to that screen as the "error" extra.
        Intent intent = new Intent(activity, ActivityWearCheckLogin.class);
        intent.putExtra("error", message);
        activity.startActivity(intent);
    }

    /**
     * The same dialog as showMessageForValidation, but with no finishing-activity check, and it
     * returns the dialog it was given. Setup goes through runOnUiThread, so when called off the UI
     * thread the returned dialog may not have its content yet.
     */
    public static Dialog showMessageForValidationCause(final Dialog dialog, final Activity activity, String title, final String Message, boolean isActivityFinish, int hideshowButton, final OnCommondialogListener clickListener) {


        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dialog.getWindow()
                        .setLayout(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_commonmsg);
                dialog.setCanceledOnTouchOutside(false);

                KcsTextView txtMessage = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtMessage);
                txtMessage.setText(Message);

                KcsTextView txtTitle = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtTitle);
                if (title.length() > 0) {
                    txtTitle.setText(title);
                    txtTitle.setVisibility(View.VISIBLE);
                }

                final KcsTextView txtOk = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtOkBtn);
                final KcsTextView txtCancel = (KcsTextView) dialog
                        .findViewById(R.id.dialog_commonmsg_txtCancelBtn);
                txtOk.setText(activity.getResources().getString(R.string.common_ok));
                txtCancel.setText(activity.getResources().getString(R.string.common_cancel));
                if (hideshowButton == CV.SHOW_OK) {
                    txtCancel.setVisibility(View.GONE);
                } else if (hideshowButton == CV.SHOW_YES_NO) {
                    txtCancel.setVisibility(View.VISIBLE);
                    txtOk.setText(activity.getResources().getString(R.string.common_yes));
                    txtCancel.setText(activity.getResources().getString(R.string.common_no));
                } else if (hideshowButton == CV.SHOW_CANCEL) {
                    txtCancel.setVisibility(View.VISIBLE);
                }

                txtOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.OnClickListener(v, txtOk, null);
                        }
                        if (isActivityFinish) {
                            finishActivity(activity);
                        }

                    }
                });

                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.OnClickListener(v, null, txtCancel);
                        }

                    }
                });

                dialog.show();
            }
        });
        return dialog;
    }


    /**
     * Shows a one-field input dialog inflated through data binding. The listener receives the
     * tapped button together with the input box and reads the entered text itself, after the
     * dialog is dismissed. Button rules match showMessageForValidation. activity must be non-null,
     * and a dialog already showing is not dismissed first.
     */
    public static void showInputBoxForFavoriteEntry(final Dialog dialog, final Activity activity, String title, final String hint, boolean isActivityFinish, int hideshowButton, final CommonInputBoxListener clickListener) {


        if (activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dialog.getWindow()
                        .setLayout(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                // Inflated with a null parent; the window size and gravity set above govern how
                // the root is placed.
                final DialogCommonInputBinding mBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_common_input, null, false);
                dialog.setContentView(mBinding.getRoot());

                mBinding.dialogCommonInputBox.setHint(hint);
                mBinding.dialogCommonInputTitle.setText(title);
                if (hideshowButton == CV.SHOW_OK) {
                    mBinding.dialogCommonInputCancel.setVisibility(View.GONE);
                } else if (hideshowButton == CV.SHOW_YES_NO) {
                    mBinding.dialogCommonInputCancel.setVisibility(View.VISIBLE);
                    mBinding.dialogCommonInputOk.setText(activity.getResources().getString(R.string.common_yes));
                    mBinding.dialogCommonInputCancel.setText(activity.getResources().getString(R.string.common_no));
                } else if (hideshowButton == CV.SHOW_CANCEL) {
                    mBinding.dialogCommonInputCancel.setVisibility(View.VISIBLE);
                }

                mBinding.dialogCommonInputOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onClick(v, mBinding.dialogCommonInputOk, null, mBinding.dialogCommonInputBox);
                        }
                        if (isActivityFinish) {
                            finishActivity(activity);
                        }

                    }
                });

                mBinding.dialogCommonInputCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onClick(v, null, mBinding.dialogCommonInputCancel, mBinding.dialogCommonInputBox);
                        }

                    }
                });

                dialog.show();
            }
        });
    }


    /**
     * Checks the fields in order and stops at the first empty one. That field gets a red tint, an
     * error on its TextInputLayout, its second child shown and the focus. The method then returns
     * "Please enter <m[i]>." (or "Please <m[i]>." for the confirm-password field). Filled fields
     * before it are reset to a white tint with no error. Returns "valid" when every field has text
     * and null when texts is empty; m must be at least as long as texts.
     */
    public static String ValidationTextInput(Activity activity, String m[], EditText... texts) {
        String sError = null;
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].getText().length() > 0) {
                sError = "valid";
                TextInputLayout text;
                // A field wrapped in a FrameLayout sits one level deeper, so its TextInputLayout
                // is the grandparent. Either way, the cast assumes a TextInputLayout sits above
                // the field.
                if (texts[i].getParent() instanceof FrameLayout) {
                    text = (TextInputLayout) texts[i].getParent().getParent();
                } else {
                    text = (TextInputLayout) texts[i].getParent();
                }
                texts[i].getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                text.setError(null);
                // When the layout has exactly two children, the second is hidden here and shown
                // again in the error branch.
                if (text.getChildCount() == 2) {
                    text.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                if (texts[i].getId() == R.id.signup_editConfirmPwd) {
                    sError = "Please " + m[i] + ".";
                } else {
                    sError = "Please enter " + m[i] + ".";
                }
                texts[i].clearFocus();
                texts[i].getBackground().setColorFilter(getColor(activity, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);
                TextInputLayout text;
                if (texts[i].getParent() instanceof FrameLayout) {
                    text = (TextInputLayout) texts[i].getParent().getParent();
                } else {
                    text = (TextInputLayout) texts[i].getParent();
                }
                if (text.getChildCount() == 2) {
                    text.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text.setError(sError);
                texts[i].requestFocus();
                break;
            }
        }
        return sError;
    }

    public static boolean isEmailValid(String email) {
        Boolean b = false;

        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        b = matcher.matches();
        if (b) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Single-field form of ValidationTextInput. It returns "valid" or "Please enter <name>." and
     * updates the surrounding TextInputLayout, but on error it neither tints the field red nor
     * moves focus.
     */
    public static String Validation(String sFieldName, EditText mfield) {
        String sError = null;
        if (mfield.getText().length() > 0) {
            sError = "valid";
            TextInputLayout textinputdone;
            if (mfield.getParent() instanceof FrameLayout) {
                textinputdone = (TextInputLayout) mfield.getParent().getParent();
            } else {
                textinputdone = (TextInputLayout) mfield.getParent();
            }
            textinputdone.setError(null);
            if (textinputdone.getChildCount() == 2) {
                textinputdone.getChildAt(1).setVisibility(View.GONE);
            }
            mfield.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            sError = "Please enter " + sFieldName + ".";
            TextInputLayout textinputdone;
            if (mfield.getParent() instanceof FrameLayout) {
                textinputdone = (TextInputLayout) mfield.getParent().getParent();
            } else {
                textinputdone = (TextInputLayout) mfield.getParent();
            }
            if (textinputdone.getChildCount() == 2) {
                textinputdone.getChildAt(1).setVisibility(View.VISIBLE);
            }
            textinputdone.setError(sError);
        }
        return sError;
    }

    /**
     * On API 23 and later this uses ContextCompat; older releases use the Resources call that
     * takes no theme.
     */
    public static int getColor(Context c, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(c, id);
        } else {
            return c.getResources().getColor(id);
        }
    }

    public static boolean isInternetAvailable(Context mContext) {

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Stores value under key in the private preferences file named after the package, choosing the
     * typed putter by the value's runtime type. Any other type, including null and Double, writes
     * nothing.
     */
    public static void setSp(Context mContext, String key, Object value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        }
        // commit writes to disk before returning, so the value is saved before the next line runs.
        editor.commit();
    }

    /**
     * The default's runtime type picks which getter runs, so it must match how the key was stored:
     * reading an Integer-stored key with a String default throws ClassCastException. Anything that
     * is not a String, Boolean, Integer or Long is cast to float, so a null default throws
     * NullPointerException and a Double throws ClassCastException.
     */
    public static Object getSp(Context mContext, String key, Object returnvalue) {

        SharedPreferences mSharedPreference = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_PRIVATE);
        if (returnvalue instanceof String) {
            return mSharedPreference.getString(key, (String) returnvalue);
        } else if (returnvalue instanceof Boolean) {
            return mSharedPreference.getBoolean(key, (boolean) returnvalue);
        } else if (returnvalue instanceof Integer) {
            return mSharedPreference.getInt(key, (int) returnvalue);
        } else if (returnvalue instanceof Long) {
            return mSharedPreference.getLong(key, (long) returnvalue);
        } else {
            return mSharedPreference.getFloat(key, (float) returnvalue);
        }
    }

    /**
     * Returns the same file that setSp and getSp use, for callers that need listeners or several
     * edits in one commit.
     */
    public static SharedPreferences getSharedPreferenceObject(Context mContext) {
        return mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Treats any status other than CV.WS_STATUSCODE_SUCCESS as an error and shows msg in the
     * activity's shared validation dialog, which leaves the activity open.
     */
    public static boolean isErrorInWebResponse(BaseActivity thisActivity, String msg, int statusCode) {
        return isErrorInWebResponseWithoutErrorDialog(thisActivity, msg, statusCode, true);
    }

    /**
     * Causality form, always with the dialog; its OK button finishes the activity.
     */
    public static boolean isErrorInWebResponseCausalityPA(ActParent thisActivity, String msg, int statusCode) {
        return isErrorInWebResponseWithoutErrorDialogCausalityPA(thisActivity, msg, statusCode, true);
    }

    /**
     * Returns true for every status code except CV.WS_STATUSCODE_SUCCESS. Passing false for
     * isVisible only suppresses the dialog; the result stays the same.
     */
    public static boolean isErrorInWebResponseWithoutErrorDialog(BaseActivity thisActivity, String msg, int statusCode, boolean isVisible) {
        boolean isError = true;

        switch (statusCode) {
            case CV.WS_STATUSCODE_SUCCESS:
                isError = false;
                break;
            default:
                break;
        }

        if (isError && isVisible) {
            showMessageForValidation(thisActivity.validationMsgdialog, thisActivity, thisActivity.getResources().getString(R.string.app_name), msg, false, CV.SHOW_OK, null);
        }
        return isError;
    }

    /**
     * Same test as the BaseActivity form; the only difference is that OK on the error dialog
     * finishes the activity.
     */
    public static boolean isErrorInWebResponseWithoutErrorDialogCausalityPA(ActParent thisActivity, String msg, int statusCode, boolean isVisible) {
        boolean isError = true;

        switch (statusCode) {
            case CV.WS_STATUSCODE_SUCCESS:
                isError = false;
                break;
            default:
                break;
        }

        if (isError && isVisible) {
            showMessageForValidation(thisActivity.validationMsgdialog, thisActivity, thisActivity.getResources().getString(R.string.app_name), msg, true, CV.SHOW_OK, null);
        }
        return isError;
    }

    /**
     * The same status test with no UI, for callers without an activity.
     */
    public static boolean isErrorInWebResponseWithoutErrorDialog(int statusCode) {
        boolean isError = true;

        switch (statusCode) {
            case CV.WS_STATUSCODE_SUCCESS:
                isError = false;
                break;
            default:
                break;
        }
        return isError;
    }

    /**
     * Parses jsonStr into a Gson JsonObject and reads one top-level key. The key must be present,
     * because JsonObject.get returns null for a missing key and the call then throws. getBytes and
     * the reader both use the platform default charset, so text round-trips.
     */
    public static int getValueFromJsonAsInt(String key, String jsonStr) {

        Gson gson = new Gson();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(jsonStr.getBytes());
        JsonObject jo = gson.fromJson(new InputStreamReader(inputStream), JsonObject.class);

        return jo.get(key).getAsInt();
    }

    /**
     * String form of the same read; a numeric JSON value also converts, so 5 comes back as "5".
     */
    public static String getValueFromJson(String key, String jsonStr) {

        Gson gson = new Gson();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(jsonStr.getBytes());
        JsonObject jo = gson.fromJson(new InputStreamReader(inputStream), JsonObject.class);

        return jo.get(key).getAsString();
    }

    /**
     * Parses straight from the string, with the same rule that the key must be present.
     */
    public static boolean getValueFromJsonAsBoolean(String key, String jsonStr) {
        return new Gson().fromJson(jsonStr, JsonObject.class).get(key).getAsBoolean();
    }

    /**
     * Without READ_PHONE_STATE, a toast asks for it and "" is returned, so callers must handle an
     * empty id. This method never requests the permission itself.
     */
    public static String getDeviceId(Activity thisActivity) {
        if (ActivityCompat.checkSelfPermission(thisActivity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(thisActivity, "Please Enable permission required for telephony features", Toast.LENGTH_LONG).show();
            return "";
        } else {
            final TelephonyManager tm = (TelephonyManager) thisActivity.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }

    }

    /**
     * Returns the device's current UTC offset as a signed count of minutes. The "Z" pattern gives
     * the default zone's offset, such as "+0530", which becomes "+" plus 5 * 60 + 30, that is
     * "+330"; "-0800" becomes "-480". The calendar's GMT zone has no effect, because the formatter
     * formats in its own default zone.
     */
    public static String getCurrentTimzoneOffset() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("Z");
        format.format(cal.getTime());
        String simpleoffset = "";
        String offset = null;
        if ((format.format(cal.getTime())).contains("+") || (format.format(cal.getTime())).contains("-")) {
            simpleoffset = (format.format(cal.getTime())).substring(0, 1);
            offset = (format.format(cal.getTime())).substring(1, 3);
            offset = Integer.parseInt(offset) * 60 + "";
            // In the "+hhmm" form, characters 1–2 are hours and 3–4 are minutes. The sign is kept
            // separately and put back in front at the end.
            offset = Integer.parseInt(offset) + Integer.parseInt((format.format(cal.getTime())).substring(3, 5)) + "";
        } else {
            offset = (format.format(cal.getTime())).substring(0, 3);
            offset = (Integer.parseInt(offset) * 60) + "";
            offset = Integer.parseInt(offset) + Integer.parseInt((format.format(cal.getTime())).substring(3, 5)) + "";
        }
        return simpleoffset + offset;
    }


    /**
     * On an invalid address, marks the field the same way ValidationTextInput marks an empty one,
     * using the msg_valid_email text, and returns false. A valid address returns true without
     * clearing an earlier error.
     */
    public static boolean checkEmailFieldValidation(Activity thisActivity, EditText mField) {
        if (!isEmailValid(mField.getText().toString())) {
            String sEmailError = thisActivity.getResources().getString(R.string.msg_valid_email);
            TextInputLayout textinputdone;
            if (mField.getParent() instanceof FrameLayout) {
                textinputdone = (TextInputLayout) mField.getParent().getParent();
            } else {
                textinputdone = (TextInputLayout) mField.getParent();
            }
            if (textinputdone.getChildCount() == 2) {
                textinputdone.getChildAt(1).setVisibility(View.VISIBLE);
            }
            textinputdone.setError(sEmailError);
            mField.clearFocus();
            mField.getBackground().setColorFilter(getColor(thisActivity, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);
            mField.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Looks for rows whose sFieldName equals sKey. Single quotes in sKey are doubled so they stay
     * inside the SQL string literal; for example, it's becomes it''s. Table and column names go
     * into the query unchanged, so they must be fixed names. A null cursor is also reported as
     * found.
     */
    public static boolean isRecordExist(SQLiteDatabase db, String sTableName, String sFieldName, String sKey) {
        Cursor c = db.rawQuery("Select * from " + sTableName + " where " + sFieldName + "='" + (sKey != null ? sKey.replaceAll("'", "''") : sKey) + "'", null);
        if (c == null || c.getCount() > 0) {
            if (c != null) {
                c.close();
                return true;
            }
        } else {
            c.close();
            return false;
        }
        return true;
    }

    /**
     * month is zero-based, as in Calendar, so February is 1; in a leap year getDaysInMonth(1,
     * year) returns 29.
     */
    public static int getDaysInMonth(int month, int year) {

        Calendar calendar = new GregorianCalendar(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Today moved back by CV.DAY_WEEK_MINUS_DAYS days in the default zone. Unlike the overload
     * below, it does not align to a Monday.
     */
    public static String getStartWeekDateUsingCurrentDate(String format) {
        return getDayMinusDate(-CV.DAY_WEEK_MINUS_DAYS, format);
    }

    /**
     * Returns the Monday of the week that contains current_date, keeping its time of day,
     * formatted with format. The input must be "yyyy-MM-dd HH:mm:ss" whatever format is, and a
     * parse failure returns "". A Wednesday maps to the Monday two days earlier.
     */
    public static String getStartWeekDateUsingCurrentDate(String current_date, String format) {

        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";

            Calendar calendar = Calendar.getInstance(CV.LOCALE_USE_DATEFORMAT);
            calendar.setTime(new SimpleDateFormat(pattern, CV.LOCALE_USE_DATEFORMAT).parse(current_date));

            // Move to the Monday of the week; a Sunday belongs to the week that started six days before.
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

                // Setting DAY_OF_WEEK moves within the calendar's week, which could push a Sunday
                // forward when weeks start on Sunday. So a Sunday is instead stepped back six days
                // explicitly, to its Monday.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                calendar.add(Calendar.DAY_OF_YEAR, -6);

            } else {
                // Other days move back within the same week: a Saturday goes to the Monday five
                // days earlier.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            }

            Date startweek = calendar.getTime();

            Log.i("date week", "week start=" + startweek);

            SimpleDateFormat sdf = new SimpleDateFormat(format, CV.LOCALE_USE_DATEFORMAT);
            KcsLog.i("tag", "getStartWeekDateUsingCurrentDate date " + sdf.format(startweek));
            return sdf.format(startweek);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the Sunday that ends the week of enddate, keeping the time of day. Any other day
     * first moves to its Monday and then six days on, so a Wednesday gives the Sunday four days
     * later. Parsing uses Locale.ENGLISH and formatting uses CV.LOCALE_USE_DATEFORMAT; a parse
     * failure returns "".
     */
    public static String getEndWeekDateUsingCurrentDate(String enddate, String format) {

        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";

            Calendar calendar = Calendar.getInstance(CV.LOCALE_USE_DATEFORMAT);
            calendar.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(enddate));

            // Move to the Sunday that ends the week, unless the date already is a Sunday.
            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {

                // Uses the same Monday step as the start helper, so the two methods bound the same
                // seven days.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                calendar.add(Calendar.DAY_OF_YEAR, 6);

            }

            Date sunday = calendar.getTime();

            Log.i("date week", "week end=" + sunday);

            SimpleDateFormat sdf = new SimpleDateFormat(format, CV.LOCALE_USE_DATEFORMAT);
            KcsLog.i("tag", "getStartWeekDateUsingCurrentDate date " + sdf.format(sunday));
            return sdf.format(sunday);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shows the span from start to end as "<h>h <m>m" in a single view and returns {hours,
     * minutes}, dropping the seconds. 07:00:00 to 14:45:30 gives "7h 45m" and {7, 45}. A parse
     * failure leaves the view unchanged and returns {0, 0}.
     */
    public static int[] setHourMinSec2(String sStartTimeDB, String sEndTimeDB, String pattern, KcsTextView working) {

        int hour = 0;
        int minutes = 0;
        DateFormat format = new SimpleDateFormat(pattern, CV.LOCALE_USE_DATEFORMAT);
        try {
            Date date1 = format.parse(sEndTimeDB);
            Date date2 = format.parse(sStartTimeDB);
            long lStartTime = 0;
            long lEndTime = 0;
            lStartTime = date2.getTime();
            lEndTime = date1.getTime();
            long difference = lEndTime - lStartTime;
            long Seconds = difference / 1000;
            long totalMinutes = Seconds / 60;
            hour = (int) (totalMinutes / 60);
            long day = hour / 24;
            hour = (int) (totalMinutes / 60);
            minutes = (int) (totalMinutes % 60);
            Seconds = Seconds % 60;
            working.setText(hour + "h " + minutes + "m");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new int[]{hour, minutes};
    }

    /**
     * Splits the span across four views (hours, "h", minutes, "m") and returns the total in whole
     * minutes. For example, 8 h 5 min 40 s shows 8 / h / 5 / m and returns 485. working needs four
     * views, and any failure, including a parse error, returns 0.
     */
    public static long setHourMin(String sStartTimeDB, String sEndTimeDB, String pattern, KcsTextView... working) {  //00:00:00//HH:mm:ss
        //HH hour in day (0-23)
        //kk hour in day (1-24)
        //hh hour in am/pm (0-11)
        //mm minute in hour
        //ss second in minute

        long Seconds = 0;
        long minutes = 0;
        long hour = 0;

        DateFormat format = new SimpleDateFormat(pattern, CV.LOCALE_USE_DATEFORMAT);
        try {
            Date date1 = format.parse(sEndTimeDB);
            Date date2 = format.parse(sStartTimeDB);
            long lStartTime = 0;
            long lEndTime = 0;
            lStartTime = date2.getTime();
            lEndTime = date1.getTime();
            long difference = lEndTime - lStartTime;
            Seconds = difference / 1000;
            minutes = Seconds / 60;
            hour = minutes / 60;
            long day = hour / 24;
            hour = minutes / 60;
            minutes = minutes % 60;
            Seconds = Seconds % 60;
            working[0].setText(hour + "");
            working[1].setText("h");
            // Two leading spaces separate the minutes from the "h" view before them.
            working[2].setText("  " + minutes + "");
            working[3].setText("m");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return (hour * 60) + minutes;
    }


    /**
     * Turns any Retrofit response into a model of type r, so callers always get an object with a
     * status code. A 2xx response with a body returns the body; a 2xx without a body, or an error
     * body that cannot be read, returns the fallback model from createErrorMsgJson. Any other
     * status has its errorBody converted to r, so server error payloads reach callers in the same
     * shape as successes.
     */
    public static <T> T getResponse(Response<T> response, Class<T> r) {

        if (response.code() > 199 && response.code() < 300) {
            return response.body() == null ? new GsonBuilder().create().fromJson(createErrorMsgJson(), r) : response.body();
        } else {
            // The converter comes from WebServiceClient.getClient(), so error bodies are parsed
            // with the same converter setup as success bodies.
            Converter<ResponseBody, T> converter = WebServiceClient.getClient().responseBodyConverter(r, new Annotation[0]);
            try {
                return converter.convert(response.errorBody());
            } catch (IOException e) {
                e.printStackTrace();
                return new GsonBuilder().create().fromJson(createErrorMsgJson(), r);
            }
        }
    }

    /**
     * Gathers the first row of every settings table into one upload model. Only the profile list
     * is checked for null; each other table must return at least one row, or get(0) throws. The
     * profile query runs twice, once for the check and once for the value.
     */
    public static Model_Settings_WS getModelSettingsWSWrapperFromDB(Activity thisActivity) {

        Model_Settings_WS mWrapper = new Model_Settings_WS();
        if ((new Tbl_SettingProfile(thisActivity).SelectAll()) != null) {
            mWrapper.ProfileSetting = new Tbl_SettingProfile(thisActivity).SelectAll().get(0);
        }
        // Each Tbl_ helper opens with thisActivity and reads its whole table, of which only row 0
        // is kept.
        mWrapper.FoodSetting = new Tbl_SettingFood(thisActivity).SelectAll().get(0);
        mWrapper.DrinkSetting = new Tbl_SettingDrink(thisActivity).SelectAll().get(0);
        mWrapper.SupplementSetting = new Tbl_SettingSuppliments(thisActivity).SelectAll().get(0);
        mWrapper.SleepSetting = new Tbl_SettingSleep(thisActivity).SelectAll().get(0);
        mWrapper.LifeStyleSetting = new Tbl_SettingLifeStyle(thisActivity).SelectAll().get(0);
        mWrapper.ExerciseSetting = new Tbl_SettingExercise(thisActivity).SelectAll().get(0);
        mWrapper.PooSetting = new Tbl_SettingPoo(thisActivity).SelectAll().get(0);
        mWrapper.LooSetting = new Tbl_SettingLoo(thisActivity).SelectAll().get(0);
        mWrapper.SensationSetting = new Tbl_SettingSensations(thisActivity).SelectAll().get(0);
        mWrapper.MoodSetting = new Tbl_SettingMood(thisActivity).SelectAll().get(0);


        return mWrapper;

    }

    /**
     * Uploads the settings model after stamping the current user id onto it. A progress dialog
     * covers the call and is dismissed first in both callbacks. A non-success status shows the
     * error dialog and then calls onError; a transport failure shows the activity's failure
     * message and then calls onError. The listener may be null.
     */
    public static void webCallSetProfileSettings(final BaseActivity thisActivity, Model_Settings_WS mWrapper, final OnWebServiceCallListener webServiceCallListener) {

        mWrapper.setUserId(thisActivity.getUserId_2());
        thisActivity.showKcsDialog();

        WebServiceClient.getService().SetProfileSettings(mWrapper).enqueue(new Callback<ModelResponseSettings>() {
            @Override
            public void onResponse(Call<ModelResponseSettings> call, Response<ModelResponseSettings> response) {
                // Dismissing first keeps the progress dialog from staying on top of the error
                // dialog or of the listener's next screen.
                thisActivity.dismissKcsDialog();
                ModelResponseSettings mrs = CM.getResponse(response, ModelResponseSettings.class);
                if (isErrorInWebResponse(thisActivity, mrs.getMessage(), mrs.getStatusCode())) {
                    if (webServiceCallListener != null)
                        webServiceCallListener.onError();
                    return;
                }
                if (webServiceCallListener != null)
                    webServiceCallListener.onSuccess();
            }

            @Override
            public void onFailure(Call<ModelResponseSettings> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                thisActivity.dismissKcsDialog();
                thisActivity.displayWebserviceOnFailureMsg();
                if (webServiceCallListener != null)
                    webServiceCallListener.onError();
            }
        });
    }

    /**
     * Sorts the score into three bands: 85 and above is high, 50 to 84 is neutral, and below 50 is
     * low, so 50 reads neutral and 49 low.
     */
    public static String setSleepQuality(Activity thisActivity, int SleepQuality_range) {

        String mSleepsubtext = "";
        if (SleepQuality_range >= 85) {
            mSleepsubtext = mSleepsubtext + thisActivity.getResources().getString(R.string.sleep_high);
        } else if (SleepQuality_range >= 50) {
            mSleepsubtext = mSleepsubtext + thisActivity
                    .getResources().getString(R.string.sleep_neutral);
        } else {
            mSleepsubtext = mSleepsubtext + thisActivity
                    .getResources().getString(R.string.sleep_low);
        }
        return mSleepsubtext;
    }

    /**
     * Builds the BigDecimal from Float.toString, so rounding starts from the float's shortest
     * decimal text. 2.345f with 2 places rounds half up to 2.35. A negative decimalPlace rounds to
     * the left of the point, so 15f with -1 gives 20.
     */
    public static float roundDecimalPlace(float number, int decimalPlace) {

        BigDecimal bigDecimal = new BigDecimal(Float.toString(number));
        return bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Today minus CV.DAY_YEAR_MINUS_DAYS days: a rolling offset counted from today, not a calendar
     * boundary.
     */
    public static String getFirstDateofYear(String pattern) {
        return getDayMinusDate(-CV.DAY_YEAR_MINUS_DAYS, pattern);
    }

    /**
     * Today minus CV.DAY_MONTH_MINUS_DAYS days, again counted from today rather than aligned to
     * the calendar.
     */
    public static String getFirstDayOfMonth(String pattern) {
        return getDayMinusDate(-CV.DAY_MONTH_MINUS_DAYS, pattern);
    }

    /**
     * Adds day calendar days to now, with negative values going back, and formats the result with
     * pattern. The time of day is the time of the call.
     */
    public static String getDayMinusDate(int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, CV.LOCALE_USE_DATEFORMAT);
        return simpleDateFormat.format(date);
    }

    /**
     * Sends two local broadcasts: one whose action is the log type's display name from
     * getLogNameUsingLogType, and one with CV.ACTION_SCREEN_REFRESH. Receivers must register
     * through LocalBroadcastManager to hear either.
     */
    public static void sendBroadCastRefresh(Context mContext, int ntype) {
        Intent intent = new Intent();
        intent.setAction(getLogNameUsingLogType(ntype, mContext));
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction(CV.ACTION_SCREEN_REFRESH);
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBroadcast);
        }
    }

    /**
     * Returns a log type's display name from the home-screen title array. Type n reads index n -
     * 1, so the array order must follow the log type numbering, and a type outside the array
     * throws.
     */
    public static String getLogNameUsingLogType(int nLogType, Context mContext) {
        return mContext.getResources().getStringArray(R.array.homescreen_listitem_title)[nLogType - 1];
    }

    /**
     * Checks that the end is strictly later: equal times and unparsable input both return false.
     * Both strings must be "yyyy-MM-dd HH:mm:ss".
     */
    public static boolean isEndDateGreaterStartDate(String sStartDate, String sEndDate) {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        try {
            Date date1 = sdf.parse(sStartDate);
            Date date2 = sdf.parse(sEndDate);
            if (date2.getTime() > date1.getTime()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Half-opacity versions of the log colors for the causality rings, with food as the fallback.
     */
    public static int getRingFirstColorByLogTypeForCausalityReport(Context context, int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return ContextCompat.getColor(context, R.color.food_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_DRINK:
                return ContextCompat.getColor(context, R.color.drink_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_SUPPLEMENTS:
                return ContextCompat.getColor(context, R.color.supplements_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_SLEEP:
                return ContextCompat.getColor(context, R.color.sleep_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_LIFE:
                return ContextCompat.getColor(context, R.color.life_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_EXERCISE:
                return ContextCompat.getColor(context, R.color.exercise_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_POO:
                return ContextCompat.getColor(context, R.color.poo_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_LOO:
                return ContextCompat.getColor(context, R.color.loo_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_SENSATIONS:
                return ContextCompat.getColor(context, R.color.sensations_common_with_50_percent_oapcity);
            case CV.LOG_TYPE_MOOD:
                return ContextCompat.getColor(context, R.color.mood_common_with_50_percent_oapcity);
            default:
                return ContextCompat.getColor(context, R.color.food_common_with_50_percent_oapcity);
        }
    }

    /**
     * Reads the sleep entry being edited from its own preference key. With nothing stored, Gson
     * parses "" and returns null, so callers must handle null.
     */
    public static ModelSleepLogWS getModelFromSharePreferneceForEditMode(Activity thisActivity) {

        String jsonOutput = (String) getSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", "");
        Gson gson = new Gson();
        return gson.fromJson(jsonOutput, ModelSleepLogWS.class);
    }

    /**
     * Copies only the year, month and day from sDate into mCalendar, keeping mCalendar's own time
     * of day, and returns the resulting instant. mCalendar is changed in place. On a parse failure
     * mCalendar is left as it was and its current instant is returned.
     */
    public static long getTimeInMilliSeconds(String sDate, Calendar mCalendar) {


        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        Date date = null;
        try {
            date = dateFormat.parse(sDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            mCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            mCalendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            mCalendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCalendar.getTimeInMillis();
    }

    /**
     * Moves a "yyyy-MM-dd HH:mm:ss" timestamp by ndate days and keeps the time: 23:00:00 plus 1
     * lands at 23:00:00 the next day, rolling over month ends. Returns null on a parse failure,
     * whereas converDateFormate returns "".
     */
    public static String addRemoveDayInDate(String sDateFormate, int ndate) {


        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        Date date = null;
        try {
            date = dateFormat.parse(sDateFormate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, ndate);
            sDateFormate = dateFormat.format(cal.getTime());
            KcsLog.i("UpdatedDate=", sDateFormate);
            return sDateFormate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Absolute whole hours between two timestamps, truncated: 90 minutes apart gives 1, in either
     * order. A parse failure returns 0.
     */
    public static int getTotalhourBetweenTwoDates(String first, String last) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        Date mDate1;
        long hours = 0;
        try {
            mDate1 = dateFormat.parse(first);
            Date mDate2 = dateFormat.parse(last);
            long timeDiff = 0;
            if (mDate1.before(mDate2)) {
                timeDiff = mDate2.getTime() - mDate1.getTime();
            } else {
                timeDiff = mDate1.getTime() - mDate2.getTime();
            }
            long seconds = timeDiff / 1000;
            long minute = seconds / 60;
            hours = minute / 60;
            long days = hours / 24;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) hours;
    }

    /**
     * Slides the view in from half its width to its place over 100 ms; setFillAfter keeps it drawn
     * at the end position. A view not yet laid out has width 0 and does not move.
     */
    public static void startSwipeVisibleAnimation(View view) {

        TranslateAnimation slide = new TranslateAnimation(view.getWidth() / 2, 0, 0, 0);
        slide.setDuration(100);
        slide.setFillAfter(true);
        view.startAnimation(slide);
    }

    /**
     * Fetches a causality report through the separate causality client; initForCausalityReport
     * must run before getServiceCausality. The wrapper is forced to IsCommunity 0 with an empty
     * demographics model. The listener must be non-null: it receives the result flagged as
     * cause-or-effect, or the transport failure.
     */
    public static void callCausalityReportWS(final ActParent thisActivity, Model_CausalityReport_WS_wrapper wrapper, final OnCausalityWebCallResponseHandlerNew onWebServiceCallListener) {
        thisActivity.showKcsDialog();


        WebServiceClient.initForCausalityReport(thisActivity);
        wrapper.setIsCommunity(0);
        wrapper.setDemographicsRequestModel(new DemographicsRequestModel());

        WebServiceClient.getServiceCausality().GetCausalityReportNew(wrapper).enqueue(new Callback<ModelResponseGetCausalityReportNew>() {
            @Override
            public void onResponse(Call<ModelResponseGetCausalityReportNew> call, Response<ModelResponseGetCausalityReportNew> response) {
                thisActivity.dismissKcsDialog();
                // The progress dialog is dismissed first; after that, a finishing activity gets no
                // dialog and no callback.
                if (thisActivity.isFinishing()) return;

                ModelResponseGetCausalityReportNew mrgcr = response.body();
                // An empty body is reported only for HTTP 400, with a no-connections message.
                // Other empty responses end with no dialog and no callback.
                if (mrgcr == null) {
                    if (response.code() == 400) {
                        showMessageForValidation(thisActivity.validationMsgdialog, thisActivity, thisActivity.getString(R.string.app_name), "No connections were found related to your search criteria.", false, CV.SHOW_OK, null);
                    }
                    return;
                }
                // A body without a result shows the server's own message.
                if (mrgcr.getResult() == null) {
                    showMessageForValidation(thisActivity.validationMsgdialog, thisActivity, thisActivity.getString(R.string.app_name), mrgcr.getMessage(), false, CV.SHOW_OK, null);
                    return;
                }
                // The body is non-null here, so getResponse returns it unchanged and this step
                // adds only the status-code check.
                ModelResponseGetCausalityReportNew mrg = CM.getResponse(response, ModelResponseGetCausalityReportNew.class);
                if (isErrorInWebResponse(thisActivity, mrg.getMessage(), mrg.getStatusCode()))
                    return;
                // WebServiceClient.init is called again before the result is handed on.
                WebServiceClient.init(thisActivity);
                mrg.getResult().setIsCauseOrEffect(true);
                onWebServiceCallListener.onResponse(mrg.getResult());
            }

            @Override
            public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                thisActivity.dismissKcsDialog();
                onWebServiceCallListener.onFailure(call, t);
            }
        });
    }

    /**
     * Report call on the default service for the older listener type. It relies on getResponse and
     * the status test alone, then passes the result on without the cause-or-effect flag. The
     * listener must be non-null.
     */
    public static void callCausalityReportWS(final ActParent thisActivity, Model_CausalityReport_WS_wrapper wrapper, final OnCausalityWebCallResponseHandler onWebServiceCallListener) {
        thisActivity.showKcsDialog();
        WebServiceClient.getService().GetCausalityReport(wrapper).enqueue(new Callback<ModelResponseGetCausalityReport>() {
            @Override
            public void onResponse(Call<ModelResponseGetCausalityReport> call, Response<ModelResponseGetCausalityReport> response) {

                thisActivity.dismissKcsDialog();
                if (thisActivity.isFinishing()) return;
                ModelResponseGetCausalityReport mrg = CM.getResponse(response, ModelResponseGetCausalityReport.class);
                if (isErrorInWebResponse(thisActivity, mrg.getMessage(), mrg.getStatusCode()))
                    return;
                onWebServiceCallListener.onResponse(mrg.getResult());
            }

            @Override
            public void onFailure(Call<ModelResponseGetCausalityReport> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                thisActivity.dismissKcsDialog();

                onWebServiceCallListener.onFailure(call, t);
            }
        });
    }


    /**
     * Schedules the repeating sleep reminder from the stored sleep-time slot. It targets the
     * slot's start hour at minute 1, moved one hour earlier, on today (or tomorrow when
     * sisForNextDay is set), and pushes it a further day if that time has passed.
     * CV.SLEEP_TIME_6PM_12AM gives 18:01 minus 1 h = 17:01. The midnight slot gives 00:01 minus 1
     * h, which is 23:01 of the day before, already past, so it becomes 23:01 of the current day.
     * An unlisted slot uses hour 0, and the sleep settings row must exist.
     */
    public static void setAlarm(final Context context, boolean sisForNextDay) {
        appendLog("setAlarm called");
        int SleepTime = new Tbl_SettingSleep(context).SelectSingleRecord().SleepTime;
        Calendar calendar = Calendar.getInstance();

        if (sisForNextDay) {
            appendLog("sisForNextDay=true");
            calendar.add(Calendar.DATE, 1);
        }

        int hour = 0;
        switch (SleepTime) {
            case CV.SLEEP_TIME_6AM_12PM:
                hour = 6;
                break;
            case CV.SLEEP_TIME_12PM_6PM:
                hour = 12;
                break;
            case CV.SLEEP_TIME_6PM_12AM:
                hour = 18;
                break;
            case CV.SLEEP_TIME_12AM_6AM:
                hour = 0;
                break;
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);

        // Subtracting with HOUR rolls back across midnight into the previous day when needed.
        calendar.add(Calendar.HOUR, -1);
        // Compared with the moment of this check, so a time equal to now stays on the same day.
        if (calendar.compareTo(Calendar.getInstance()) < 0) {
            calendar.add(Calendar.DATE, 1);
        }
        scheduleNotification(context, calendar);
    }

    /**
     * Replaces any earlier reminder. The PendingIntent for MyAlarmReceiver with request code 0
     * matches the one from earlier calls, so cancel removes it before setRepeating fires every
     * half hour from the calendar's time, waking the device with RTC_WAKEUP. LogoutCall cancels
     * the same PendingIntent.
     */
    public static void scheduleNotification(Context context, final Calendar calendar) {
        Intent notificationIntent = new Intent(context, MyAlarmReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, notificationIntent, 0);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(broadcast);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_HOUR, broadcast);
        appendLog("setscheduleNotification for:" + calendar.getTime().toLocaleString());
    }

    /**
     * Posts a notification that opens the dashboard when tapped. Its id is the current time
     * truncated to an int, so each call adds a new notification rather than replacing the last
     * one.
     */
    public static void showNotification(Context mContext, String content) {
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(mContext, ActDashboard.class);
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 1, intent, 0);

        Notification.Builder mBuilder = new Notification.Builder(mContext);
        mBuilder.setAutoCancel(true);
        mBuilder.setTicker("this is ticker text");
        mBuilder.setContentTitle("Vilo");
        mBuilder.setContentText(content);
        mBuilder.setSmallIcon(android.R.drawable.alert_dark_frame);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setOngoing(false);
        mBuilder.setAutoCancel(false);
        mBuilder.build();

        Notification myNotication = mBuilder.getNotification();
        mNotificationManager.notify((int) System.currentTimeMillis(), myNotication);
    }

    /**
     * Absolute whole minutes between the two timestamps, in either order; 2 h 30 min 59 s apart
     * gives 150. A parse failure returns 0.
     */
    public static int getTotalMinBetweenTwoDates(String first, String last) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        Date mDate1;
        long minute = 0;
        try {
            mDate1 = dateFormat.parse(first);
            Date mDate2 = dateFormat.parse(last);
            long timeDiff = 0;
            if (mDate1.before(mDate2)) {
                timeDiff = mDate2.getTime() - mDate1.getTime();
            } else {
                timeDiff = mDate1.getTime() - mDate2.getTime();
            }
            long seconds = timeDiff / 1000;
            minute = seconds / 60;
            long hours = minute / 60;
            long days = hours / 24;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) minute;
    }

    /**
     * Despite the name, returns the absolute difference in milliseconds, not minutes. A parse
     * failure returns 0.
     */
    public static long getTotalMinBetweenTwoDatesSleepHome(String first, String last) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        Date mDate1;
        long timeDiff = 0;
        try {
            mDate1 = dateFormat.parse(first);
            Date mDate2 = dateFormat.parse(last);
            if (mDate1.before(mDate2)) {
                timeDiff = mDate2.getTime() - mDate1.getTime();
            } else {
                timeDiff = mDate1.getTime() - mDate2.getTime();
            }
            return timeDiff;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeDiff;
    }

    /**
     * Reads the sleep entry in progress, stored as JSON; returns null when nothing is stored.
     */
    public static ModelSleepLogWS getModelFromSharePrefernece(Context thisActivity) {

        String jsonOutput = (String) getSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");
        Gson gson = new Gson();
        return gson.fromJson(jsonOutput, ModelSleepLogWS.class);
    }

    /**
     * Returns the stored push registration id, or "" when there is none. LogoutCall keeps this key
     * when it clears the preferences.
     */
    public static String getRegistrationId(Activity thisActivity) {
        String mRegistrationId = (String) getSp(thisActivity, "prefs_registration_id", "");

        if (mRegistrationId.isEmpty()) {

            Log.i("GCM", "Registration not found.");
            return "";
        }
        return mRegistrationId;
    }


    /**
     * versionCode of this app. A failed lookup of its own package is turned into a
     * RuntimeException rather than returned.
     */
    public static int getAppVersion(Context thisActivity) {
        try {
            PackageInfo packageInfo = thisActivity.getPackageManager().getPackageInfo(thisActivity.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * versionName of this app, with the same RuntimeException on a failed lookup.
     */
    public static String getAppVersionName(Context thisActivity) {
        try {
            PackageInfo packageInfo = thisActivity.getPackageManager().getPackageInfo(thisActivity.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Same vertical slide as the calendar helpers, but started for a result delivered with
     * requestCode.
     */
    public static void startCustomDateTimePickerActivity(Intent intent, Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_in_from_bottom, R.anim.push_out_to_top);
    }

    /**
     * Reverse of the picker's opening: no animation for the screen underneath, and the picker
     * slides down.
     */
    public static void finishCustomDateTimePickerActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    /**
     * Disables the view for about 500 ms to absorb repeated taps. The wait runs on a new thread,
     * and re-enabling is posted back through v.post, because views may only be changed on the UI
     * thread.
     */
    public static void setViewDisableForTemp(final View v) {

        v.setEnabled(false);
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    v.post(new Runnable() {

                        @Override
                        public void run() {
                            v.setEnabled(true);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });

        t.start();
    }


    /**
     * Appends one line, prefixed with a local timestamp, to the causality log file, creating the
     * file first if needed. Every call opens and closes the file, and IO errors are only printed.
     */
    public static void appendLogCausality(String text) {
        text = new Date().toLocaleString() + " " + text;
        File logFile = new File("sdcard/causality.file");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as appendLogCausality, for the general log file that setAlarm and scheduleNotification
     * write to.
     */
    public static void appendLog(String text) {
        text = new Date().toLocaleString() + " " + text;
        File logFile = new File("sdcard/log.file");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Visit flags are stored in the shared preferences and read false until the matching set
     * method runs; LogoutCall's clear resets them.
     */
    public static boolean isDashBoardEverVisited(Context context) {
        return (boolean) getSp(context, CV.IS_DASHBOARD_EVER_VISITED, false);
    }

    public static boolean isCausalityEverVisited(Context context) {
        return (boolean) getSp(context, CV.IS_CAUSALITY_EVER_VISITED, false);
    }

    public static void setDashBoardVisited(Context context) {
        setSp(context, CV.IS_DASHBOARD_EVER_VISITED, true);
    }

    public static void setCausalityVisited(Context context) {
        setSp(context, CV.IS_CAUSALITY_EVER_VISITED, true);
    }

    /**
     * month is zero-based. The count depends on the default locale's first day of the week and
     * minimal days, so the same month can give different counts on differently configured devices.
     */
    public static int getWeeksInMonth(int month, int year) {
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 first, so a current day of 31 cannot roll a shorter target month
        // forward.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);

        return cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Week of the month for a zero-based month, following the default locale's week rules.
     */
    public static int getWeekNumberFromDate(int month, int year, int day) {
        // Get Calendar object set to the date given
        Calendar calndr = new GregorianCalendar(year, month, day);

        return calndr.get(Calendar.WEEK_OF_MONTH);
    }


    /**
     * Appends content to the trace file at the root of external storage. Each entry is preceded by
     * a newline so it starts on a fresh line, and createNewFile makes the file when it does not
     * exist.
     */
    public static void fileWrite(String content) {
        try {
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + "trace_addtofav");
            if (!root.exists()) {
                root.createNewFile();
            }
            FileWriter gpxwriter = new FileWriter(root, true);
            BufferedWriter out = new BufferedWriter(gpxwriter);
            out.write("\n");
            out.write(content);
            out.close();
            System.out.println("\n\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Signs the user out in a fixed order. It keeps the push registration id across the
     * preferences clear, restores the database, stops the step service and cancels the reminder
     * alarm. It then logs out of Facebook, tells the watch through SenderMessage, signs out of
     * Google when that client reports connected, clears the task and opens the login screen. The
     * application context must be a DorsaRexApp.
     */
    public static void LogoutCall(Activity thisActivity) {
        SharedPreferences.Editor editor = thisActivity.getSharedPreferences(thisActivity.getPackageName(),
                Context.MODE_PRIVATE).edit();
        // Read before clear and written back below, so the registration id survives logout.
        String mRegistrationId = getRegistrationId(thisActivity);
        editor.clear();
        editor.putString("prefs_registration_id", mRegistrationId);
        editor.commit();
        try {
            ((DorsaRexApp) thisActivity.getApplicationContext()).dbHelper.RestoreDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent mServiceIntentss = new Intent(thisActivity, StepService.class);
        thisActivity.stopService(mServiceIntentss);

        // Matches scheduleNotification's PendingIntent (same receiver, request code 0), which is
        // what lets cancel remove that alarm.
        PendingIntent mPIntent = PendingIntent.getBroadcast(thisActivity, 0,
                new Intent(thisActivity, MyAlarmReceiver.class), 0);

        final AlarmManager alarmManager = (AlarmManager) thisActivity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(mPIntent);

        //for facebook logout
        FacebookSdk.sdkInitialize(thisActivity.getApplicationContext());
        // The SDK is initialised on the line before, so LoginManager can be used here.
        LoginManager.getInstance().logOut();

        // The watch learns of the logout through the CV.PATH_APP_LOGOUT message, which carries the
        // current login status.
        ModelCreator modelCreator = new ModelCreator(thisActivity);
        String strLoginStatus = modelCreator.getLoginStatus();
        PhoneCommonManager phoneCommonManager = new PhoneCommonManager(thisActivity);
        SenderMessage sender = new SenderMessage(phoneCommonManager);
        sender.processRequest(CV.PATH_APP_LOGOUT, strLoginStatus);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        GoogleApiClient mGoogleApiClient;

        mGoogleApiClient = new GoogleApiClient.Builder(thisActivity)
                .addApiIfAvailable(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }

        Intent mLoginIntent = new Intent(thisActivity, ActWelcomeLogin.class);
        mLoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // finishAffinity closes this task's activities before the login screen starts, so back
        // cannot return to a signed-in screen.
        thisActivity.finishAffinity();
        thisActivity.startActivity(mLoginIntent);
    }

    /**
     * Offers the user's past item names for this log type and category as comma-separated
     * suggestions after two typed characters. With no past items the field gets no adapter, but
     * the double-space watcher below is always added, and each call adds another watcher.
     */
    public static void setAutoCompleteTextView(Activity activity, int nLogtype, int userId, int sCategoryId, MultiAutoCompleteTextView logEntryItemInput) {
        List<String> mStringProjectEntity = new ArrayList<>();
        ArrayList<String> mstringArrayList = new Tbl_MasterItem(activity).SelectAutocompletePastLog(nLogtype, userId, sCategoryId);
        if (mstringArrayList != null && mstringArrayList.size() > 0) {
            for (int i = 0; i < mstringArrayList.size(); i++) {

                mStringProjectEntity.add(mstringArrayList.get(i));
            }
            ArrayAdapter<String> autocomdapter = new ArrayAdapter<>(activity, R.layout.row_logentry_autocomplete_text, mStringProjectEntity);
            logEntryItemInput.setAdapter(autocomdapter);
            logEntryItemInput.setThreshold(2);
            logEntryItemInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        }
        // A typed double space becomes a comma separator
        logEntryItemInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (logEntryItemInput.getText().toString().trim().length() > 0) {
                    String mChk = logEntryItemInput.getText().toString().trim();
                    // Text that already ends in a comma is left alone, so the rewrite cannot fire
                    // again on its own output.
                    if (!mChk.substring(mChk.length() - 1).equals(",")) {
                        String mCompareLastWord = logEntryItemInput.getText().toString();
                        // When the text holds ". ", every dot becomes a space, so a dot followed
                        // by a space counts as two spaces: "apple. " becomes "apple  ", and then
                        // "apple, ".
                        if (!TextUtils.isEmpty(mCompareLastWord.trim()) && mCompareLastWord.length() > 1 && mCompareLastWord.contains(". "))
                            mCompareLastWord = mCompareLastWord.replace(".", " ");

                        if (!TextUtils.isEmpty(mCompareLastWord.trim()) && mCompareLastWord.length() > 1 && mCompareLastWord.substring(mCompareLastWord.length() - 2).equals("  ")) {
                            // The watcher is removed while the text is replaced, because setText
                            // would call onTextChanged again and recurse. The cursor is then put
                            // at the end.
                            logEntryItemInput.removeTextChangedListener(this);
                            mCompareLastWord = mCompareLastWord.trim() + mCompareLastWord.substring(mCompareLastWord.length() - 2).replace("  ", ", ");
                            logEntryItemInput.setText(mCompareLastWord);
                            logEntryItemInput.setSelection(mCompareLastWord.length());
                            logEntryItemInput.addTextChangedListener(this);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Suggestions come from LogEntryAdapter, which takes the stored user id ("0" when none), after
     * one typed character. Each picked suggestion is appended to searchItemListItems, which the
     * caller owns; items are never removed here, even when the text is edited.
     */
    public static void setAutoCompleteTextViewWeb(final Activity activity, int nLogtype, int categoryId, int subCategoryId, MultiAutoCompleteTextView logEntryItemInput, final ArrayList<SearchItemListItem> searchItemListItems) {
        String userId = (String) getSp(activity, "SP_USER_ID", "0");
        logEntryItemInput.setAdapter(new LogEntryAdapter(activity, nLogtype, userId, subCategoryId, categoryId));
        logEntryItemInput.setThreshold(1);
        logEntryItemInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        logEntryItemInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked row's model object is added as it is, so picking the same suggestion
                // twice adds it twice.
                searchItemListItems.add(((SearchItemListItem) parent.getItemAtPosition(position)));
            }
        });
        // A typed double space becomes a comma separator
        logEntryItemInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (logEntryItemInput.getText().toString().trim().length() > 0) {
                    String mChk = logEntryItemInput.getText().toString().trim();
                    if (!mChk.substring(mChk.length() - 1).equals(",")) {
                        String mCompareLastWord = logEntryItemInput.getText().toString();
                        if (!TextUtils.isEmpty(mCompareLastWord.trim()) && mCompareLastWord.length() > 1 && mCompareLastWord.contains(". "))
                            mCompareLastWord = mCompareLastWord.replace(".", " ");

                        // Same double-space-to-comma rewrite as the other autocomplete helpers.
                        if (!TextUtils.isEmpty(mCompareLastWord.trim()) && mCompareLastWord.length() > 1 && mCompareLastWord.substring(mCompareLastWord.length() - 2).equals("  ")) {
                            logEntryItemInput.removeTextChangedListener(this);
                            mCompareLastWord = mCompareLastWord.trim() + mCompareLastWord.substring(mCompareLastWord.length() - 2).replace("  ", ", ");
                            logEntryItemInput.setText(mCompareLastWord);
                            logEntryItemInput.setSelection(mCompareLastWord.length());
                            logEntryItemInput.addTextChangedListener(this);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Single-value form: suggestions after one character and no tokenizer, so picking a suggestion
     * replaces the whole text. The same double-space watcher is attached on every call.
     */
    public static void setAutoCompleteTextView(Activity activity, int nLogtype, int userId, int sCategoryId, AutoCompleteTextView logEntryItemInput) {
        List<String> mStringProjectEntity = new ArrayList<>();
        ArrayList<String> mstringArrayList = new Tbl_MasterItem(activity).SelectAutocompletePastLog(nLogtype, userId, sCategoryId);
        if (mstringArrayList != null && mstringArrayList.size() > 0) {
            for (int i = 0; i < mstringArrayList.size(); i++) {
                mStringProjectEntity.add(mstringArrayList.get(i));
            }
            ArrayAdapter<String> autocomdapter = new ArrayAdapter<>(activity, R.layout.row_logentry_autocomplete_text, mStringProjectEntity);
            logEntryItemInput.setAdapter(autocomdapter);
            logEntryItemInput.setThreshold(1);
        }

        // A typed double space becomes a comma separator
        logEntryItemInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (logEntryItemInput.getText().toString().trim().length() > 0) {
                    String mChk = logEntryItemInput.getText().toString().trim();
                    if (!mChk.substring(mChk.length() - 1).equals(",")) {
                        String mCompareLastWord = logEntryItemInput.getText().toString();
                        if (!TextUtils.isEmpty(mCompareLastWord.trim()) && mCompareLastWord.length() > 1 && mCompareLastWord.contains(". "))
                            mCompareLastWord = mCompareLastWord.replace(".", " ");

                        if (!TextUtils.isEmpty(mCompareLastWord.trim()) && mCompareLastWord.length() > 1 && mCompareLastWord.substring(mCompareLastWord.length() - 2).equals("  ")) {
                            logEntryItemInput.removeTextChangedListener(this);
                            mCompareLastWord = mCompareLastWord.trim() + mCompareLastWord.substring(mCompareLastWord.length() - 2).replace("  ", ", ");
                            logEntryItemInput.setText(mCompareLastWord);
                            logEntryItemInput.setSelection(mCompareLastWord.length());
                            logEntryItemInput.addTextChangedListener(this);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets an oval in the log color as the view's background and also returns the oval.
     */
    public static GradientDrawable getCircleBackgroundByLogTypeForSleepDreamList(int logType, Context context, ImageView view) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(getColorByLogType(logType, context));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{}, background);
        view.setBackground(states);
        return background;
    }

    /**
     * Display width in pixels from getSize; getDeviceHeight returns the height the same way.
     */
    @SuppressWarnings("deprecation")
    public static int getDeviceWidth(Activity ac) {
        Display display = ac.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @SuppressWarnings("deprecation")
    public static int getDeviceHeight(Activity ac) {
        Display display = ac.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Builds the response envelope sent to the watch: status, code, message and result as given,
     * plus the stored sleep-entry JSON and start-sleep flag read from preferences. The
     * dream-disruptor flag is fixed at false. Result goes in as a string, so a JSON result arrives
     * nested as text.
     */
    public static String createJsonModelForWear(final Context context, final int StatusCode, final boolean Status, final String Message, final String Result) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("Status", Status);
        params.put("StatusCode", StatusCode);
        params.put("Message", Message);
        params.put("SP_SLEEP_LOG_ENTRY_JSON", (String) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_JSON", ""));
        params.put(CV.SP_SLEEP_LOG_ADD_DREAM_DISRUPTOR, false);
        params.put("SP_SLEEP_LOG_ENTRY_START_SLEEP", (boolean) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false));
        params.put("Result", Result);
        return params.toString();
    }

    /**
     * Same envelope as createJsonModelForWear, with the dream-disruptor flag supplied by the
     * caller.
     */
    public static String createJsonModelForWearDreamDisruptor(final Context context, final int StatusCode, final boolean Status, final String Message, final String Result, boolean sDreamDisruptor) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("Status", Status);
        params.put("StatusCode", StatusCode);
        params.put("Message", Message);
        params.put("SP_SLEEP_LOG_ENTRY_JSON", (String) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_JSON", ""));
        params.put("SP_SLEEP_LOG_ENTRY_START_SLEEP", (boolean) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false));
        params.put(CV.SP_SLEEP_LOG_ADD_DREAM_DISRUPTOR, sDreamDisruptor);
        params.put("Result", Result);
        return params.toString();
    }


    public static boolean validate12hourEntry(Context context, String sTime, int nLogType) {
        return true;
    }


    /**
     * Login flag from preferences; false before any login and after LogoutCall clears them.
     */
    public static boolean isSignIn(Context context) {
        return (boolean) CM.getSp(context, CV.SP_ISLOGIN, false);
    }

    public static void printActivityStack(Context mcontext) {
        new ModelCreator(mcontext).getTopActivityName(mcontext);
    }

    /**
     * OK runs okListener; Cancel only dismisses the dialog.
     */
    public static void showMessageOKCancel(Activity context, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Requests whichever of the given permissions are not granted. If any of them needs a
     * rationale, an OK/Cancel dialog first names those from the parallel permissionNames array,
     * and the request runs only on OK; otherwise the request starts at once. When all are granted,
     * grant is called instead. Results arrive in the activity's onRequestPermissionsResult with
     * RequestCode.
     */
    public static void applyMarshmallowPermission(final Activity context, final String permissions[], final String permissionNames[], final int RequestCode, final OnPermissionAlreadyGrant grant) {
        final List<String> permissionsList = new ArrayList<>();
        final List<String> permissionNamesToShow = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!addPermission(context, permissionsList, permissions[i])) {
                permissionNamesToShow.add(permissionNames[i]);
            }
        }
        if (permissionsList.size() > 0) {
            if (permissionNamesToShow.size() > 0) {
                // Only permissions that need a rationale are named. With the camera denied once
                // and storage never asked, both are requested, but the message lists only the
                // camera's name.
                String message = "You need to grant access to " + permissionNamesToShow.get(0);
                for (int i = 1; i < permissionNamesToShow.size(); i++)
                    message = message + ", " + permissionNamesToShow.get(i);
                showMessageOKCancel(context, message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(context,
                                        permissionsList.toArray(new String[permissionsList.size()]),
                                        RequestCode);
                            }
                        });
                return;
            }
            ActivityCompat.requestPermissions(context, permissionsList.toArray(new String[permissionsList.size()]), RequestCode);
        } else {
            if (grant != null) {
                grant.onPermssionAlreadyGranted();
            }
        }
    }

    /**
     * Adds the permission to the list when it is not granted, and returns false only when the
     * system wants a rationale for it. Granted permissions and first-time requests return true.
     */
    private static boolean addPermission(Activity context, List<String> permissionsList, String permission) {
        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission))
                return false;
        }
        return true;
    }

    /**
     * Counts the permissions whose rationale flag is true. That flag is false both before the
     * first request and after a denial with "never ask again", so the count alone cannot tell
     * those two cases apart.
     */
    public static int checkNeverAskAgainList(Activity context, String[] permissionsToCheck) {
        int count = 0;
        for (int i = 0; i < permissionsToCheck.length; i++) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permissionsToCheck[i]))
                count++;
        }
        return count;
    }

    /**
     * Opens this app's system details page in a new task, where the user can grant permissions by
     * hand.
     */
    public static void goToSettings(Activity mContext) {
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(myAppSettings);
    }

    public static void vibrateOnPA(Activity mContext) {
    }

    /**
     * Yes/No delete confirmation built in the caller's Dialog through runOnUiThread. Yes dismisses
     * the dialog and calls the listener with the Yes view in the second slot. No hides
     * swipeOpenView (when given) and dismisses without calling the listener.
     */
    public static void showMessageForDelete(final Dialog dialog, final Activity activity, final KcsTextView swipeOpenView, final OnCommondialogListener clickListener) {


        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_commonmsg);
                dialog.setCanceledOnTouchOutside(false);

                KcsTextView txtMessage = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtMessage);
                txtMessage.setText(activity.getResources().getString(R.string.msg_delete));

                KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtTitle);

                txtTitle.setText(activity.getResources().getString(R.string.app_name));
                txtTitle.setVisibility(View.VISIBLE);

                final KcsTextView txtOk = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
                final KcsTextView txtCancel = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);

                txtCancel.setVisibility(View.VISIBLE);
                txtOk.setText(activity.getResources().getString(R.string.common_yes));
                txtCancel.setText(activity.getResources().getString(R.string.common_no));

                txtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.OnClickListener(v, txtOk, null);
                        }
                    }
                });

                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hiding the swiped-open control returns the row to its closed look when
                        // deletion is refused.
                        if (swipeOpenView != null)
                            swipeOpenView.setVisibility(View.GONE);

                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Deletes one log entry on the server, sent as a one-item id list with the user id parsed to
     * an int, so getUserId_2 must return digits. onSuccess fires only when the status code is
     * success and the body's status flag is true. A success code with a false flag calls neither
     * callback.
     */
    public static void webCallDeleteLog(final ActParent thisActivity, final int dorsaRexId, final OnWebServiceCallListener webServiceCallListener) {
        ArrayList<Integer> dorsaRexIdList = new ArrayList<Integer>();
        dorsaRexIdList.add(dorsaRexId);
        ModelRequestDeleteLog model = new ModelRequestDeleteLog();
        model.userId = Integer.parseInt(thisActivity.getUserId_2());
        model.dorsaRexIdList = dorsaRexIdList;

        thisActivity.showKcsDialog();
        WebServiceClient.getService().deleteLog(model).enqueue(new Callback<GenericAPIResponseModel>() {
            @Override
            public void onResponse(Call<GenericAPIResponseModel> call, Response<GenericAPIResponseModel> response) {

                thisActivity.dismissKcsDialog();
                GenericAPIResponseModel mGenericResponseModel = CM.getResponse(response, GenericAPIResponseModel.class);
                if (CM.isErrorInWebResponse(thisActivity, mGenericResponseModel.getMessage(), mGenericResponseModel.getStatusCode())) {
                    if (webServiceCallListener != null)
                        webServiceCallListener.onError();
                    return;
                }
                // The listener is optional; a null listener still gets the dialog handling above.
                if (webServiceCallListener != null && mGenericResponseModel.isStatus()) {
                    webServiceCallListener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponseModel> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                thisActivity.dismissKcsDialog();
                thisActivity.displayWebserviceOnFailureMsg();
                if (webServiceCallListener != null)
                    webServiceCallListener.onError();
            }
        });
    }

    // Sorts the entries by value, largest first
    public static <K, V extends Comparable<? super V>> List<Map.Entry<K, V>> HashmapSortByValues(Map<K, V> map) {
        // Copies the entries into a new list, so the map is not changed. Collections.sort is
        // stable, so equal values keep the map's iteration order; values must be non-null.
        List<Map.Entry<K, V>> list = new ArrayList<>(map.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });
        return list;
    }


    /**
     * Loads a banner into the footer's ad view and logs the error code if loading fails.
     */
    public static void setAdBanner(RowAdFooterBinding mBinding) {
        PublisherAdRequest request = new PublisherAdRequest.Builder().build();

        mBinding.fluidView.loadAd(request);
        mBinding.fluidView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("ADD_FAILED", "REASON " + errorCode);
            }
        });
    }


    /**
     * Loads a full-screen ad and shows it as soon as it loads. Whether the ad is closed or fails
     * to load, the screen then leaves: with mBackManage it just finishes; otherwise it opens the
     * dashboard as a fresh task (NEW_TASK | CLEAR_TASK) and finishes.
     */
    public static void setInterstitialAd(final Activity activity, final boolean mBackManage) {
        final InterstitialAd mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.full_image_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (mBackManage) {
                    finishActivity(activity);
                } else {
                    Intent intent = new Intent(activity, ActDashboard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    finishActivity(activity);
                }
            }

            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (mBackManage) {
                    finishActivity(activity);
                } else {
                    Intent intent = new Intent(activity, ActDashboard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    finishActivity(activity);
                }
            }
        });
    }


    /**
     * Same ad flow for a screen with a close button: paClose is re-enabled on every outcome, and
     * closing the ad or a load failure finishes the activity.
     */
    public static void setInterstitialAdClose(final Activity activity, final ImageView paClose) {
        final InterstitialAd mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.full_image_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                paClose.setEnabled(true);
                finishActivity(activity);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                paClose.setEnabled(true);
                super.onAdFailedToLoad(errorCode);
                finishActivity(activity);
            }

            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                paClose.setEnabled(true);
            }
        });
    }


    /**
     * Logs, for each signing certificate, its digest with "SHA" (SHA-1) encoded in Base64. Any
     * failure is only logged.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i("HASH", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("HASH", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("HASH", "printHashKey()", e);
        }
    }

    /**
     * Builds a readable device label from the build fields without repeating the maker when the
     * model already starts with it. Maker "abc" with model "abc one" gives "Abc One"; with model
     * "Z9" it gives "Abc Z9". The prefix test is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves the rest as it is.
     * Digits do not use up the pending capital, so "9abc" becomes "9Abc". Empty or null input is
     * returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Returns the parsed number, or 0 when sNumber is null or not numeric, so "0" and "abc" both
     * give 0.
     */
    public static double isNumber(String sNumber) {
        double d = 0;
        try {
            d = Double.parseDouble(sNumber);
        } catch (Exception e) {
        }
        return d;
    }

    /**
     * Fallback envelope for getResponse when there is no usable body: Status true, StatusCode 0, a
     * network-error Message and an empty Result object.
     */
    private static String createErrorMsgJson() {
        return "\n{\n  \"Status\": true,\n  \"StatusCode\": 0,\n  \"Message\": \"Due to network connection error we\\'re having trouble\",\n  \"Result\": {\n  \n  }\n}";
    }


    /**
     * Active-state icons for the causality screens, with the food icon as the fallback.
     */
    public static int getCausalityThumbByLogType(final int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.dashboard_foodicnact;

            case CV.LOG_TYPE_DRINK:
                return R.drawable.dashboard_drinkact;

            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.dashboard_supplementsact;

            case CV.LOG_TYPE_SLEEP:
                return R.drawable.dashboard_sleepact;

            case CV.LOG_TYPE_LIFE:
                return R.drawable.dashboard_lifeact;

            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.cau_exe;

            case CV.LOG_TYPE_POO:
                return R.drawable.dashboard_pooact;

            case CV.LOG_TYPE_LOO:
                return R.drawable.dashboard_looact;

            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.dashboard_sensationact;

            case CV.LOG_TYPE_MOOD:
                return R.drawable.cau_mood;

            default:
                return R.drawable.dashboard_foodicnact;
        }
    }


    /**
     * Maps an item id to its causality image; the parameter is an id, not a log type. Ids with no
     * case, including gaps in the sequence, fall back to cau_other, and some ids share an image.
     */
    public static int getCauseEffectLogItemImageByLogType(final int dorsaRexId) {
        switch (dorsaRexId) {
            case 0:
                return R.drawable.cau_sleepold;

            case 1:
                return R.drawable.cau_fruitsnew;

            case 109:
                return R.drawable.cau_veggies;

            case 110:
                return R.drawable.cau_protein;

            case 111:
                return R.drawable.cau_grains;

            case 112:
                return R.drawable.cau_dairy;

            case 113:
                return R.drawable.cau_treats;

            case 114:
                return R.drawable.cau_drinknew;

            case 115:
                return R.drawable.cau_fruitsveg;

            case 116:
                return R.drawable.cau_caffeine;

            case 117:
                return R.drawable.cau_softdrinks;

            case 118:
                return R.drawable.cau_alcohol;

            case 119:
                return R.drawable.cau_performance;

            case 120:
                return R.drawable.cau_recovery;

            case 121:
                return R.drawable.cau_vitamins;

            case 122:
                return R.drawable.cau_minerals;

            case 123:
                return R.drawable.cau_unknown;

            case 124:
                return R.drawable.cau_good;

            case 125:
                return R.drawable.cau_bad;

            case 126:
                return R.drawable.cau_weird;

            case 127:
                return R.drawable.cau_snoring;

            case 128:
                return R.drawable.cau_stress;

            case 129:
                return R.drawable.cau_pain;

            case 130:
                return R.drawable.cau_tossingturning;

            case 131:
                return R.drawable.cau_moonwether;

            case 132:
                return R.drawable.cau_play;

            case 133:
                return R.drawable.cau_relax;

            case 134:
                return R.drawable.cau_worktask;

            case 135:
                return R.drawable.cau_vacation;

            case 136:
                return R.drawable.cau_menstruation;

            case 137:
                return R.drawable.cau_hangover;

            case 138:
                return R.drawable.cau_jetlag;

            case 139:
                return R.drawable.cau_coldflu;

            case 140:
                return R.drawable.cau_exenew;

            case 141:
                return R.drawable.cau_cardio;

            case 142:
                return R.drawable.cau_training;

            case 143:
                return R.drawable.cau_yoga;

            case 145:
                return R.drawable.cau_massage;

            case 146:
                return R.drawable.cau_formroll;

            case 147:
                return R.drawable.cau_stretch;

            case 148:
                return R.drawable.cau_meditation;

            case 149:
                return R.drawable.cau_rest;

            case 150:
                return R.drawable.cau_solid;

            case 151:
                return R.drawable.cau_rabbit;

            case 152:
                return R.drawable.cau_loose;

            case 153:
                return R.drawable.cau_diarrhea;

            case 154:
                return R.drawable.cau_color;

            case 155:
                return R.drawable.cau_color;

            case 156:
                return R.drawable.cau_color;

            case 157:
                return R.drawable.cau_happiness;

            case 158:
                return R.drawable.cau_productivity;

            case 159:
                return R.drawable.cau_energy;

            case 160:
                return R.drawable.cau_sexdrive;

            case 161:
                return R.drawable.cau_moodstress;

            case 163:
                return R.drawable.cau_sengood;

            case 166:
                return R.drawable.cau_senbad;

            case 167:
                return R.drawable.cau_healthyfats;

            case 168:
                return R.drawable.cau_dance;

            case 170:
                return R.drawable.cau_sports;

            case 171:
                return R.drawable.cau_other;

            case 173:
                return R.drawable.cau_drinkother;

            case 174:
                return R.drawable.cau_sex;

            case 176:
                return R.drawable.cau_lifestyleother;

            case 177:
                return R.drawable.cau_exeother;

            case 179:
                return R.drawable.cau_exeother;

            case 180:
                return R.drawable.cau_pooother;

            case 181:
                return R.drawable.cau_looother;

            case 182:
                return R.drawable.cau_digestion;

            case 183:
                return R.drawable.cau_drinkdairy;

            case 184:
                return R.drawable.cau_supother;

            case 185:
                return R.drawable.cau_noncafe;

            case 186:
                return R.drawable.cau_nondairy;

            case 187:
                return R.drawable.cau_medication;

            default:
                return R.drawable.cau_other;
        }
    }

    /**
     * Returns a color resource id, not a resolved color, for each log type. Mood uses mood_common
     * here, while getColorByLogType uses the done-button color.
     */
    public static int getColorResourceIdByLogType(int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.color.food_common;
            case CV.LOG_TYPE_DRINK:
                return R.color.drink_common;
            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.color.supplements_common;
            case CV.LOG_TYPE_SLEEP:
                return R.color.sleep_common;
            case CV.LOG_TYPE_LIFE:
                return R.color.life_common;
            case CV.LOG_TYPE_EXERCISE:
                return R.color.exercise_common;
            case CV.LOG_TYPE_POO:
                return R.color.poo_common;
            case CV.LOG_TYPE_LOO:
                return R.color.loo_common;
            case CV.LOG_TYPE_SENSATIONS:
                return R.color.sensations_common;
            case CV.LOG_TYPE_MOOD:
                return R.color.mood_common;
            default:
                return R.string.app_name;
        }
    }

    /**
     * Any food type other than the two listed reads as "Meal".
     */
    public static String getFoodTypeString(int foodType) {
        switch (foodType) {
            case CV.FOOD_TYPE_MEAL:
                return "Meal";

            case CV.FOOD_TYPE_SNACK:
                return "Snack";

            default:
                return "Meal";
        }
    }

    /**
     * String resource id for each log type's name; sensations use the home-screen string.
     */
    public static int getLogNameByLogType(int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.string.log_type_food;
            case CV.LOG_TYPE_DRINK:
                return R.string.log_type_drink;
            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.string.log_type_supplements;
            case CV.LOG_TYPE_SLEEP:
                return R.string.log_type_sleep;
            case CV.LOG_TYPE_LIFE:
                return R.string.log_type_life;
            case CV.LOG_TYPE_EXERCISE:
                return R.string.log_type_exercise;
            case CV.LOG_TYPE_POO:
                return R.string.log_type_poo;
            case CV.LOG_TYPE_LOO:
                return R.string.log_type_loo;
            case CV.LOG_TYPE_SENSATIONS:
                return R.string.homescreen_sensations;
            case CV.LOG_TYPE_MOOD:
                return R.string.log_type_mood;
            default:
                return R.string.app_name;
        }
    }

    /**
     * Scales value and truncates toward zero: 0.5 of 7 gives 3, and -0.5 of 7 gives -3.
     */
    public static int getProportionalValue(final float proportion, int value) {
        return (int) (proportion * value);
    }

    /**
     * Filled-heart favorite icon for each log type, with the supplement icon as the fallback.
     */
    public static int getSelectedFavoriteImage(final int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.logentry_selected_food_heartround;
            case CV.LOG_TYPE_DRINK:
                return R.drawable.logentry_selected_drink_heartround;
            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.logentry_selected_supp_heartround;
            case CV.LOG_TYPE_SLEEP:
                return R.drawable.logentry_selected_sleep_heartround;
            case CV.LOG_TYPE_LIFE:
                return R.drawable.logentry_selected_life_heartround;
            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.logentry_selected_exe_heartround;
            case CV.LOG_TYPE_POO:
                return R.drawable.logentry_selected_poo_heartround;
            case CV.LOG_TYPE_LOO:
                return R.drawable.logentry_selected_loo_heartround;
            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.logentry_selected_sansa_heartround;
            case CV.LOG_TYPE_MOOD:
                return R.drawable.logentry_selected_mood_heartround;
            default:
                return R.drawable.logentry_selected_supp_heartround;
        }
    }

    /**
     * Small list thumbnails for each log type, with the food thumbnail as the fallback.
     */
    public static int getSmallThumbByLogType(int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.log_entry_food_col;


            case CV.LOG_TYPE_DRINK:
                return R.drawable.log_entry_drink_col;


            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.log_entry_supplement_thumb;


            case CV.LOG_TYPE_SLEEP:
                return R.drawable.data_sleep;


            case CV.LOG_TYPE_LIFE:
                return R.drawable.data_life;


            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.data_exercise;

            case CV.LOG_TYPE_POO:
                return R.drawable.log_entry_poocol;


            case CV.LOG_TYPE_LOO:
                return R.drawable.log_entry_loocol;


            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.log_entry_sensation_thumb;

            case CV.LOG_TYPE_MOOD:
                return R.drawable.moodb;


            default:
                return R.drawable.log_entry_food_col;
        }
    }

    /**
     * Large header icons for each log type on the log-entry screens.
     */
    public static int getThumbByLogEntryHeader1(final int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.logentry_food;
            case CV.LOG_TYPE_DRINK:
                return R.drawable.logentry_drink;
            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.logentry_supplement;
            case CV.LOG_TYPE_SLEEP:
                return R.drawable.logentry_sleep;
            case CV.LOG_TYPE_LIFE:
                return R.drawable.logentry_life;
            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.logentry_exercise;
            case CV.LOG_TYPE_POO:
                return R.drawable.logentry_poo;
            case CV.LOG_TYPE_LOO:
                return R.drawable.logentry_loo;
            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.logentry_sensation;
            case CV.LOG_TYPE_MOOD:
                return R.drawable.logentry_mood;
            default:
                return R.drawable.supplements;
        }
    }

    /**
     * Small header icons; poo reuses its large icon and mood uses the settings icon.
     */
    public static int getThumbByLogEntryHeader2(final int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.log_entry_foodsm;
            case CV.LOG_TYPE_DRINK:
                return R.drawable.logentry_drinksm;
            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.logentry_supplementsm;
            case CV.LOG_TYPE_SLEEP:
                return R.drawable.logentry_sleepsm;
            case CV.LOG_TYPE_LIFE:
                return R.drawable.logentry_lifesm;
            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.logentry_exercisesm;
            case CV.LOG_TYPE_POO:
                return R.drawable.logentry_poo;
            case CV.LOG_TYPE_LOO:
                return R.drawable.logentry_loosm;
            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.logentry_sensationsm;
            case CV.LOG_TYPE_MOOD:
                return R.drawable.settingmood;
            default:
                return R.drawable.supplements;
        }
    }

    /**
     * Dashboard icons for the rows of the causality report.
     */
    public static int getThumbByLogTypeForCausalityReport(final int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.dashboard_foodicn;

            case CV.LOG_TYPE_DRINK:
                return R.drawable.dashboard_drink;

            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.dashboard_supplements;

            case CV.LOG_TYPE_SLEEP:
                return R.drawable.dashboard_sleep;

            case CV.LOG_TYPE_LIFE:
                return R.drawable.dashboard_life;

            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.dashboard_exercise;

            case CV.LOG_TYPE_POO:
                return R.drawable.dashboard_poo;

            case CV.LOG_TYPE_LOO:
                return R.drawable.dashboard_loo;

            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.dashboard_sensation;

            case CV.LOG_TYPE_MOOD:
                return R.drawable.dashboard_mood;

            default:
                return R.drawable.supplements;
        }
    }

    /**
     * Float ratio of two ints: 3 of 4 gives 0.75, and a zero denominator gives Infinity or NaN
     * instead of throwing.
     */
    public static float getUnitIntervalValue(int numerator, int denominator) {
        return (numerator * 1.0f) / denominator;
    }

    /**
     * White button icons for each log type, with the dashboard mood icon as the fallback.
     */
    public static int getWhiteSmallThumbByLogType(final int logType) {
        switch (logType) {
            case CV.LOG_TYPE_FOOD:
                return R.drawable.pa_foodbtn;

            case CV.LOG_TYPE_DRINK:
                return R.drawable.pa_drinkbtn;

            case CV.LOG_TYPE_SUPPLEMENTS:
                return R.drawable.pa_suppbtn;

            case CV.LOG_TYPE_SLEEP:
                return R.drawable.pa_sleepbtn;

            case CV.LOG_TYPE_LIFE:
                return R.drawable.pa_lifebtn;

            case CV.LOG_TYPE_EXERCISE:
                return R.drawable.pa_exerbtn;

            case CV.LOG_TYPE_POO:
                return R.drawable.pa_poobtn;

            case CV.LOG_TYPE_LOO:
                return R.drawable.pa_loobtn;

            case CV.LOG_TYPE_SENSATIONS:
                return R.drawable.pa_sensbtn;

            case CV.LOG_TYPE_MOOD:
                return R.drawable.pa_moodbtn;

            default:
                return R.drawable.dashboard_mood;
        }
    }

    /**
     * Matches the four quarter steps exactly: 0 is None, 0.25 Low, 0.5 Mid and 0.75 High. Every
     * other value, such as 1.0 or 0.3, reads "Max".
     */
    public static String setMoodCategoryStatus(double mood) {
        return mood == 0 ? "None" : mood == 0.25 ? "Low" : mood == 0.50 ? "Mid" : mood == 0.75 ? "High" : "Max";
    }


    /**
     * Draws small round dots in the log color as bitmaps, with a default radius of 4dp. The normal
     * dot is faint and the highlighted one is fully opaque.
     */
    public static class IndicatorFactory {

        public static Bitmap createIndicator(int logType, Context context) {
            return createIndicator(logType, (int) context.getResources().getDimension(R.dimen.margin_4dp), context);
        }

        /**
         * The bitmap is a square twice the radius wide, and the circle fills it edge to edge.
         * setAlpha(85) comes after setColor, because setColor would reset the alpha; the dot ends
         * up about a third opaque (85/255).
         */
        public static Bitmap createIndicator(int logType, int radius, Context context) {
            Bitmap b = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);

            Paint paint = new Paint();
            paint.setColor(getColorByLogType(logType, context));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setAlpha(85);
            canvas.drawCircle(radius, radius, radius, paint);

            return b;
        }

        public static Bitmap createHighlightedIndicator(int logType, Context context) {
            return createHighlightedIndicator(logType, (int) context.getResources().getDimension(R.dimen.margin_4dp), context);
        }

        /**
         * Same dot as createIndicator, drawn at the color's own opacity.
         */
        public static Bitmap createHighlightedIndicator(int logType, int radius, Context context) {
            Bitmap b = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);

            Paint paint = new Paint();
            paint.setColor(getColorByLogType(logType, context));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            canvas.drawCircle(radius, radius, radius, paint);

            return b;
        }
    }

    /**
     * Rejects input whose inserted text appears inside the block string. The test asks whether
     * that string contains the whole source, so a single typed |, ?, * and so on is dropped.
     * Pasted text of several characters passes unless it is itself a run inside the block string.
     * Returning null keeps the input as typed. An empty source, as on deletion, returns "", which
     * changes nothing.
     */
    public static InputFilter mBlockFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


            if (source != null) {
                String sBlockCharacterSet = "|\\?*<\\\":>+&[]/'";
                if (sBlockCharacterSet.contains("" + source)) {
                    return "";
                }
            }


            return null;
        }
    };

}
