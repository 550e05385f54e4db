/*
 * Shows a rating screen for one attribute of a logged category and returns the chosen rating to
 * the calling activity. The caller passes a log type under "INTENT_LOG_TYPE" and a subtype (or,
 * for the mood category, an inner mood type). init fills the sliders with labelled steps, and
 * setSeekBarAndTextForLogTypes then sets the label, colours, thumb and tag. For some types it also
 * replaces the first slider's steps, and in every handled case it hides the second and third
 * sliders. The interval listeners keep the latest slider values in fields, and the add button
 * packs the first slider's value, its tag and its label into a Model_CausalityReport_WS list
 * returned as the activity result. The back arrow and the system back key both close the screen
 * through CM.finishActivity.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalityAttributesBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click listener for two views, the header back arrow and the bottom add button, both
 * registered in init. onClick tells them apart by comparing view identity.
 */
public class ActCausalityAttributesScreen extends AppCompatActivity implements View.OnClickListener {
    public static final int MEAL_HEALTH_MAX_VALUE = 4;

    /**
     * Alias of this, set in onCreate before init runs. It is passed as the Context to the CM
     * colour lookups and the ContextCompat drawable calls.
     */
    ActCausalityAttributesScreen thisActivity;
    /**
     * Created in onCreate. Every view access goes through it, so it must be assigned before init
     * or setListeners touch any view.
     */
    ActCausalityAttributesBinding mBindingsAttributes;
    /**
     * Latest value of the first slider after conversion by CM.getUnitIntervalValue. It stays 0.0f
     * until the user moves the slider, so pressing add straight away reports "0.0". This is the
     * only slider value written into the returned model.
     */
    private float valueOfFirstSeekBar = 0.0f;
    /**
     * Updated by its own listener but read only by the log line in onClick. Every branch of
     * setSeekBarAndTextForLogTypes hides this slider.
     */
    private float valueOfSecondSeekBar = 0.0f;
    private float valueOfThirdSeekBar = 0.0f;
    /**
     * Category code read from the intent. It chooses the branch in setSeekBarAndTextForLogTypes
     * and is copied into both the result model and the result bundle. A missing extra gives 0,
     * which matches no case there.
     */
    int logType;
    /**
     * Created lazily on the first add press and returned under the "resultData" extra. onDestroy
     * empties it and sets it to null.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    /**
     * Used only to render the result list as a JsonArray for the log output.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires. Then the binding is created,
        // because init and setListeners both read views through it.
        super.onCreate(savedInstanceState);
        thisActivity = ActCausalityAttributesScreen.this;
        // DataBindingUtil.setContentView inflates the layout, attaches it to the activity and
        // returns the generated binding in one call.
        mBindingsAttributes = DataBindingUtil.setContentView(this, R.layout.act_causality_attributes);
        init();
        setListeners();
    }


    private void init() {
        // Read from the key "INTENT_LOG_TYPE", the same key onClick writes back into the result
        // bundle.
        logType = getIntent().getIntExtra("INTENT_LOG_TYPE", 0);
        // The header title is the same common-attributes string for every log type.
        mBindingsAttributes.commonCategoriesHeader.causalityHomeScreenTitle.setText(getResources().getString(R.string.common_attributes));


        // The fullness steps go only to the food category with subtype 2. Every other combination,
        // including food with no subtype, starts with the meal-health steps from getSeekBarItem1.
        // Some branches of setSeekBarAndTextForLogTypes call setItems again, and because that
        // method runs afterwards their steps win. For example, log type 5 with subtype 2 starts
        // with getSeekBarItem1 and is switched to getSeekBarItemDiscomfort.
        if (logType == 1) {

            if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 2) {
                mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem2Food());
            } else {
                mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem1());
            }
        } else {
            mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem1());

        }


        // The third slider receives the drink-overall steps here, although each handled log type
        // hides it straight afterwards.
        mBindingsAttributes.actCausalityAttributeSeekBar3.setItems(getSeekBarItem3());
        // Must come after the setItems calls above so that the per-type setItems calls inside this
        // method replace the defaults rather than being overwritten by them.
        setSeekBarAndTextForLogTypes(logType);

        // Both views send their clicks to onClick on this activity.
        mBindingsAttributes.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
        mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
    }

    private void setListeners() {
        // Each slider gets its own listener object, and each listener writes only its own value
        // field.
        mBindingsAttributes.actCausalityAttributeSeekBar1.setIntervalChangeListener(intervalChangeListener1);
        mBindingsAttributes.actCausalityAttributeSeekBar2.setIntervalChangeListener(intervalChangeListener2);
        mBindingsAttributes.actCausalityAttributeSeekBar3.setIntervalChangeListener(intervalChangeListener3);
    }

    /**
     * Converts the raw interval index with CM.getUnitIntervalValue, using the divisor 4, and
     * stores the result. onClick reads the field only when add is pressed, so just the last change
     * before that press counts.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener1 = new SeekBarWithIntervals2.OnIntervalChangeListener() {


        @Override
        public void onIntervalChanged(int interval) {
            valueOfFirstSeekBar = CM.getUnitIntervalValue(interval, 4);
        }
    };

    /**
     * Same conversion as the first listener, written to the second slider's field.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener2 = new SeekBarWithIntervals2.OnIntervalChangeListener() {


        @Override
        public void onIntervalChanged(int interval) {
            valueOfSecondSeekBar = CM.getUnitIntervalValue(interval, 4);
        }
    };

    /**
     * Same conversion again, written to the third slider's field.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener3 = new SeekBarWithIntervals2.OnIntervalChangeListener() {


        @Override
        public void onIntervalChanged(int interval) {
            valueOfThirdSeekBar = CM.getUnitIntervalValue(interval, 4);
        }
    };


    /**
     * Each case tints the add button and the line above it with CM's hover colour for its category
     * and hides the second and third sliders with their labels. It then gives the first slider a
     * label, a tint, a thumb drawable and a tag. The tag is the attribute id that onClick casts to
     * Integer for setItemId, so it must always be set as an int. Types with no case, such as 0 or
     * 3, leave the colours and the extra sliders untouched and set no tag.
     */
    private void setSeekBarAndTextForLogTypes(int logType) {
        switch (logType) {
            case 1:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity));
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                // Food needs the subtype extra to be present. Subtype 1 gives the health label
                // with tag 1, and subtype 2 gives the fullness label with tag 2, matching the
                // fullness steps init chose. Any other subtype leaves the first label and tag
                // unset.
                if (getIntent().hasExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE)) {
                    if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 1) {
                        mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_food_health));
                        mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_FOOD, thisActivity));
                        mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                        mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_food));
                    } else if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 2) {
                        mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_food_fullness));
                        mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_FOOD, thisActivity));
                        mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(2);
                        mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_food));

                    }
                }
                break;

            // Drink has a single attribute, so the subtype is not read and the tag is always 1.
            case 2:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, thisActivity));
                //hide second and third seekbar
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_drink_hydration));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_DRINK, thisActivity));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_drink));
                break;
            // Sleep maps subtype 2 to sleep quality with tag 2 and subtype 1 to dream clarity with
            // tag 1. The steps stay the meal-health ones from init.
            case 4:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity));
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                // Unlike the food case, there is no hasExtra check here, so a missing subtype
                // reads as 0 and matches neither branch.
                if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 2) {

                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_sleep_sleep_quality));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(2);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_sleep));
                } else if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 1) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_sleep_dream_clarity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_sleep));
                }
                break;
            // Life replaces the steps from init. Subtype 1 (enjoyment) keeps the getSeekBarItem1
            // icons, and subtype 2 (stress level) switches to the icon set from
            // getSeekBarItemDiscomfort, both under the same option labels.
            case 5:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity));
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 1) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_life_enjoyment));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_LIFE, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem1());
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_life));
                } else if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 2) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_life_stress_level));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_LIFE, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItemDiscomfort());
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(2);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_life));
                }
                break;
            // Exercise is the only category with three subtypes, and the tag equals the subtype, 1
            // to 3. For example, subtype 3 labels the slider as recovery and later yields item id
            // 3. The steps stay those from init.
            case 6:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity));
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 1) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_exercise_intensity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_exercise));
                } else if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 2) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_exercise_performance));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(2);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_exercise));
                } else if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 3) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_exercise_recovery));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(3);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_exercise));
                }
                break;
            // Poo has one attribute, comfort, with tag 1 regardless of subtype.
            case 7:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_POO, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_POO, thisActivity));
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_poo_comfort));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_POO, thisActivity));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_poo));
                break;
            // Loo has one attribute, comfort, with tag 1 regardless of subtype.
            case 8:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_LOO, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_LOO, thisActivity));
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_loo_comfort));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_LOO, thisActivity));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_loo));
                break;
            // Sensations follows the life pattern. Subtype 1 (comfort) resets the steps to
            // getSeekBarItem1, and subtype 2 (discomfort) uses the discomfort icon set. Tags are 1
            // and 2.
            case 9:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity));
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 1) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_sensation_comfort));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem1());
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_sensations));
                } else if (getIntent().getIntExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 0) == 2) {
                    mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_attribute_sensation_discomfort));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity));
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItemDiscomfort());
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(2);
                    mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_sensations));
                }
                break;
            // Mood hides the extra sliders and sets its category colours here. It passes the rest
            // to setSeekBarAndTextForMoodTypes only when "mood_inner_data_type" is present.
            // Without that extra, the first slider keeps the steps from init and gets no tag.
            case 10:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_MOOD, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(CV.LOG_TYPE_MOOD, thisActivity));
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeText3.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar3.setVisibility(View.GONE);
                if (getIntent().hasExtra("mood_inner_data_type")) {
                    setSeekBarAndTextForMoodTypes(getIntent().getIntExtra("mood_inner_data_type", 0));
                }
                break;
        }
    }

    /**
     * Inner types 1 to 5 each set the label, the text-only steps from getSeekBarItem, a
     * mood-specific tint and thumb, and a tag equal to the inner type. Each also moves the slider
     * with setInterval(CM.getProportionalValue(0f, Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE)).
     * The button and line colours set by case 10 are replaced using CM.getHoverColorByLogType with
     * these codes: inner 1 uses 1, 2 uses 2, 3 uses 9, 4 uses 4 and 5 uses 6. An inner type
     * outside 1 to 5 keeps the case-10 colours and sets no tag.
     */
    private void setSeekBarAndTextForMoodTypes(int moodInnerType) {
        switch (moodInnerType) {
            case 1:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(1, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(1, thisActivity));
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_mood_happiness_attribute));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem());
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_happinesslevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setInterval(CM.getProportionalValue(0f, Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(1);
                break;
            case 2:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(2, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(2, thisActivity));
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_mood_productivity_attribute));
                // Only the productivity branch hides the second slider and its label again; case
                // 10 has already hidden them before this method is called.
                mBindingsAttributes.actCausalityAttributeText2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar2.setVisibility(View.GONE);
                mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem());
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_productivitylevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setInterval(CM.getProportionalValue(0f, Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(2);
                break;
            case 3:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(9, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(9, thisActivity));
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_mood_energy_attribute));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem());
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(ContextCompat.getColor(thisActivity, R.color.mood_energylevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_energylevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setInterval(CM.getProportionalValue(0f, Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(3);
                break;
            case 4:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(4, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(4, thisActivity));
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_mood_sex_drive_attribute));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem());
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_sexdrivelevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setInterval(CM.getProportionalValue(0f, Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(4);
                break;
            case 5:
                mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton.setBackgroundColor(CM.getHoverColorByLogType(6, thisActivity));
                mBindingsAttributes.bottomSelectedLayout.bottomTopLineView.setBackgroundColor(CM.getHoverColorByLogType(6, thisActivity));
                mBindingsAttributes.actCausalityAttributeText1.setText(getResources().getString(R.string.causality_mood_stress_attribute));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setItems(getSeekBarItem());
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarDrawableFilter(ContextCompat.getColor(thisActivity, R.color.mood_stresslevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_stresslevel));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setInterval(CM.getProportionalValue(0f, Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
                mBindingsAttributes.actCausalityAttributeSeekBar1.setTag(5);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow hands closing to CM.finishActivity. This branch does not call setResult.
        if (v == mBindingsAttributes.commonCategoriesHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBindingsAttributes.bottomSelectedLayout.actCausalityAddSelectedButton) {

            // The list survives only until onDestroy. Because finish() follows right after, it
            // normally carries just the entry built below.
            if (causalityReportModelArr == null) {
                causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();
            }
            Bundle resultBundle = new Bundle();
            // Both log lines are diagnostic only. The second slider's value and label shown here
            // are not put into the result.
            Log.i("log_tag", "Value of the both seek bar :: " + valueOfFirstSeekBar + " :: " + valueOfSecondSeekBar);
            Log.i("log_tag", "String of the textView1 : " + mBindingsAttributes.actCausalityAttributeText1.getText().toString() + " :: And textview2 : " + mBindingsAttributes.actCausalityAttributeText2.getText().toString());
            Model_CausalityReport_WS causalityModelObj = new Model_CausalityReport_WS();
            // The cast requires the tag to be an Integer, and tags are set only inside the switch
            // branches above. For example, sleep with subtype 2 yields item id 2.
            causalityModelObj.setItemId((Integer) mBindingsAttributes.actCausalityAttributeSeekBar1.getTag());
            causalityModelObj.setLogType(logType);
            // Every entry produced by this screen is given item type 5, whatever the log type.
            causalityModelObj.setItemType(5);
            // Concatenating with an empty string formats the float through Java's default
            // conversion, so 0.0f becomes "0.0" and 0.5f becomes "0.5".
            causalityModelObj.setItemValue("" + valueOfFirstSeekBar);
            // The stored name is the label text currently shown, so it follows the string resource
            // chosen for the log type and subtype.
            causalityModelObj.setItemName(mBindingsAttributes.actCausalityAttributeText1.getText().toString());

            causalityReportModelArr.add(causalityModelObj);

            // The JSON form is built only for the log line that follows. The bundle carries the
            // list object itself.
            JsonArray jsonArray = gson.toJsonTree(causalityReportModelArr).getAsJsonArray();
            Log.i("log_tag", "Json Array : " + jsonArray);
            // The log type is echoed back so the caller can tell which category the entries belong
            // to.
            resultBundle.putInt("INTENT_LOG_TYPE", logType);
            // An entry was added just above, so the size check always passes here and "resultData"
            // is always put.
            if (causalityReportModelArr != null && causalityReportModelArr.size() > 0) {
                // ArrayList implements Serializable, which lets the whole list travel as one extra
                // under "resultData".
                resultBundle.putSerializable("resultData", causalityReportModelArr);
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtras(resultBundle);
            // setResult must come before finish() for RESULT_OK and this intent to reach the
            // caller's onActivityResult.
            setResult(RESULT_OK, resultIntent);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity first. performClick then also runs onClick's
        // back-arrow branch, which calls CM.finishActivity without setting any result.
        super.onBackPressed();
        mBindingsAttributes.commonCategoriesHeader.commonHeaderImgBack.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The second operand repeats the null test, so the block runs whenever the list exists,
        // even when it is empty. Clearing and nulling drops the entries when the activity is
        // destroyed.
        if (causalityReportModelArr != null && (causalityReportModelArr.size() > 0 || causalityReportModelArr != null)) {
            causalityReportModelArr.clear();
            causalityReportModelArr = null;
        }
    }

    /**
     * Builds one step per meal-health option string and pairs it with the drawable id at the same
     * index of the none/mid/max typed array. The number of labels decides the number of steps, and
     * getResourceId gives 0 for an entry that holds no resource. The TypedArray is recycled only
     * after the loop, because it must not be read after recycle().
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem1() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> mealHtArr = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < mealHtArr.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(mealHtArr.get(i), typedArray.getResourceId(i, 0)));
        }
        typedArray.recycle();
        return items;
    }

    /**
     * Uses the same meal-health labels as getSeekBarItem1 but takes the icons from the _for_bad
     * typed array. It serves the stress and discomfort attributes.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemDiscomfort() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max_for_bad);
        List<String> mealHtArr = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < mealHtArr.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(mealHtArr.get(i), typedArray.getResourceId(i, 0)));
        }
        typedArray.recycle();
        return items;
    }

    /**
     * Pairs the same labels with the same icon array as getSeekBarItem1, so both produce equal
     * step lists.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem2() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> mealHtArr = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < mealHtArr.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(mealHtArr.get(i), typedArray.getResourceId(i, 0)));
        }
        typedArray.recycle();
        return items;
    }

    /**
     * Pairs the meal-fullness labels with the empty/half/full icons. init uses it only for food
     * with subtype 2.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem2Food() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.common_seek_bar_empty_half_full);
        List<String> mealHtArr = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_fullness_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < mealHtArr.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(mealHtArr.get(i), typedArray.getResourceId(i, 0)));
        }
        typedArray.recycle();
        return items;
    }

    /**
     * Pairs the drink-overall labels with the none/mid/max icons and is used to fill the third
     * slider in init.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem3() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> mealHtArr = Arrays.asList(getResources().getStringArray(R.array.log_entry_drink_overall_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < mealHtArr.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(mealHtArr.get(i), typedArray.getResourceId(i, 0)));
        }
        typedArray.recycle();
        return items;
    }

    /**
     * Mood steps carry text only. They are built with the three-argument Item constructor, with
     * zeros in place of the other two values, and no TypedArray is opened, so nothing needs
     * recycling.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> moodArr = Arrays.asList(getResources().getStringArray(R.array.log_entry_mood_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < moodArr.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(moodArr.get(i), 0, 0));

        }

        return items;
    }
}
