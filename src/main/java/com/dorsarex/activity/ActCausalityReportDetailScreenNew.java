/*
 * Renders a causality report for the log items picked on a previous screen. The report arrives as
 * JSON in the intent and is shown for one side at a time, causes or effects. For the chosen side,
 * LogCountDisplay totals the connections per log category and draws them as a multi-colour ring.
 * It also builds one expandable row per category through setConnectionReport, and that row fills
 * its item strip through setLogItem. The time-frame buttons fetch a new report with
 * webCallGenerateCausalityReport, which swaps the shared response fields and redraws the side
 * being viewed. The header buttons and the top-connection strip pass the selection on to other
 * screens as JSON.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircle;
import com.dorvatro.KcsRingCircleCausalityReportRow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrolio.OnHorizontalButtonListener;
import com.pelletix.KcsCausalityReportHorizontalScrollView;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalityReportDetailNewBinding;
import com.dorsarex.model.DemographicsRequestModel;
import com.dorsarex.model.Model_CR_Log_Attributes_WS;
import com.dorsarex.model.Model_CR_Log_Item_WS;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.dorsarex.utils.KcsThemeRatingBar;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Listens for header, edit, save and time-frame clicks, and for taps from the top-connection
 * strip. The RadioGroup callback it implements is empty; the cause/effect group uses its own
 * anonymous listener set in init().
 */
public class ActCausalityReportDetailScreenNew extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnHorizontalButtonListener {
    /**
     * Binding for act_causality_report_detail_new, set in onCreate before init() runs, because
     * every method reaches its views through this field.
     */
    ActCausalityReportDetailNewBinding mBindingReportDetail;
    Gson gson = new Gson();
    /**
     * Items the user searched on, read from the intent in onCreate and serialised back into
     * intents by edit, save and the top-connection strip.
     */
    ArrayList<Model_CausalityReport_WS> selectedItems = new ArrayList<>();
    /**
     * Search request sent again, with a different time frame, by webCallGenerateCausalityReport.
     * It starts as an empty wrapper and is replaced when the intent carries
     * INTENT_SELECTED_CRITERIA.
     */
    Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
    ActCausalityReportDetailScreenNew thisActivity;

    /**
     * Report currently displayed. The cause and effect lists below are its two halves and are
     * replaced together with it after a successful refetch.
     */
    ModelResponseGetCausalityReportNew.ResultResponse mResultResponse;
    ModelResponseGetCausalityReportNew.CausesEffectsList mModelCausesList;
    ModelResponseGetCausalityReportNew.CausesEffectsList mModelEffectsList;

    /**
     * flgCause and flgEffect record that a side was found empty. The group listener then stops
     * switching back to it, which ends the cause/effect ping-pong when both sides are empty.
     */
    Boolean flgCause = false;
    Boolean flgEffect = false;
    /**
     * Set by the group listener when it switches to effects. While it is true, the effect button's
     * own click listener skips its redraw.
     */
    Boolean flgCauseEffect = false;
    /**
     * Hours of the report on screen. Starts at 24, and connectionTimeFrame highlights the matching
     * button. It changes only after a refetch returns connections.
     */
    private int mTimeFramSelected = 24;
    /**
     * Holds the latest "no causes/effects" message so that a newer message can dismiss it before
     * it is replaced.
     */
    Dialog mDialog = null;

    /**
     * Read from INTENT_DATA_BACK_MANAGE and passed to CM.setInterstitialAd when back is pressed.
     */
    boolean mBackManage = false;
    /**
     * Community reports keep only the 24-hour button and send isCommunity as 1 in refetch
     * requests.
     */
    private boolean isCommunity = false;
    private DemographicsRequestModel demographicsRequestModel;
    /**
     * Callback given to checkForNewPAData. It switches the header "more" button between its
     * pulsing blue state and its plain state.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            // The dot and ring backgrounds are set before the pulse starts, so the animation plays
            // on the blue ring drawable.
            mBindingReportDetail.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBindingReportDetail.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation pulse = AnimationUtils.loadAnimation(
                    ActCausalityReportDetailScreenNew.this, R.anim.pa_button_anime);
            // The pulse is restarted from onAnimationEnd, so it loops until the activity goes
            // away.
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBindingReportDetail.commonHeaderImgRing.startAnimation(pulse);
                }
            });

            mBindingReportDetail.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            // Clearing the ring with resource 0 removes its background, leaving only the
            // more_pa_blink drawable on the more button.
            mBindingReportDetail.commonHeaderImgRing.setBackgroundResource(0);
            mBindingReportDetail.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView through DataBindingUtil inflates the layout and returns the binding used
        // by every other method.
        mBindingReportDetail = DataBindingUtil.setContentView(ActCausalityReportDetailScreenNew.this,
                R.layout.act_causality_report_detail_new);
        thisActivity = ActCausalityReportDetailScreenNew.this;
        // getExtras() must be non-null here, so this screen needs to be started with at least one
        // extra.
        isCommunity = getIntent().getExtras().getBoolean("isCommunity", false);
        init();

        // Get Data from Intent
        if (getIntent().hasExtra(CV.INTENT_CAUSALITY_RESPONSE)) {
            // This extra must be present. mResultResponse is dereferenced unconditionally further
            // down, and every LogCountDisplay call writes to it.
            String jsonResponse = getIntent().getStringExtra(CV.INTENT_CAUSALITY_RESPONSE);
            mResultResponse = gson.fromJson(jsonResponse, ModelResponseGetCausalityReportNew.ResultResponse.class);
            mModelCausesList = mResultResponse.getCausesList();
            mModelEffectsList = mResultResponse.getEffectsList();
        }

        //Get Data from intent
        if (getIntent().hasExtra("INTENT_DATA_BACK_MANAGE")) {
            // Defaults to false when the extra is missing, which is the same value getBoolean
            // would return.
            mBackManage = getIntent().getExtras().getBoolean("INTENT_DATA_BACK_MANAGE");
        } else {
            mBackManage = false;
        }

        if (getIntent().hasExtra("INTENT_SELECTED_CRITERIA")) {
            String jsonSearchCrit = getIntent().getStringExtra("INTENT_SELECTED_CRITERIA");
            modelWrapper = gson.fromJson(jsonSearchCrit, Model_CausalityReport_WS_wrapper.class);
        }

        // Checking a radio button fires the group listener attached in init(), and that listener
        // runs the first LogCountDisplay. This is why init() has to run before this point. If the
        // preferred side's list is null, neither button is checked and nothing is drawn yet.
        if (mResultResponse.getIsCauseOrEffect()) {
            if (mModelCausesList != null) {
                mBindingReportDetail.causalityReportCauseRadiobtn.setChecked(true);
            }
        } else {
            if (mModelEffectsList != null) {
                mBindingReportDetail.causalityReportEffectRadiobtn.setChecked(true);
            }
        }

        // selectedItems is only set here. Without this extra, edit, save and the top-connection
        // buttons work on an empty selection.
        if (getIntent().hasExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS)) {
            try {
                // Parses the extra first as a JSONArray, so malformed text is caught as a
                // JSONException, then maps the array onto Model_CausalityReport_WS objects through
                // Gson with a TypeToken for the generic List.
                JSONArray array = new JSONArray(getIntent().getStringExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS));
                Type listType = new TypeToken<List<Model_CausalityReport_WS>>(){}.getType();
                selectedItems = gson.fromJson(array.toString(), listType);

                // On an empty list this block is skipped and selectedItems stays the parsed empty
                // list.
                if (selectedItems.size() > 0) {

                    String searchCriteriaHeading = selectedItems.size() + " " + getResources().getString(R.string
                            .causality_report_back_search_items_text);
                    StringBuilder stringBuilder = new StringBuilder();
                    int count = 0;
                    // Caps the lines at three. With five selected items the heading text starts
                    // with "5", and only the first three "type : name" lines are appended.
                    for (Model_CausalityReport_WS item : selectedItems) {
                        if (count == 3) {
                            break;
                        }
                        int logResId = CM.getLogNameByLogType(item.getDorsaRexTypeId());
                        stringBuilder.append(getResources().getString(logResId) + " : ").append(item.getItemName() + "\n");
                        count++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // modelWrapper starts as a new wrapper, so the criteria list is built even without
        // INTENT_SELECTED_CRITERIA. addCriteriaList then needs getListOfItems() to be non-null.
        if (modelWrapper != null) {
            addCriteriaList(modelWrapper.getListOfItems());
        }

        // The first visit calls the PA check with the first-time value and true, then records the
        // visit, so every later visit takes the else branch with 0 and false.
        if (!CM.isCausalityEverVisited(ActCausalityReportDetailScreenNew.this)) {
            checkForNewPAData(CV.FIRST_TIME_CAUSALITY_LOG_TYPE_VALUE_PA, true, paServerDataAvailableListener);
            CM.setCausalityVisited(ActCausalityReportDetailScreenNew.this);
        } else {
            checkForNewPAData(0, false, paServerDataAvailableListener);
        }

        // The criteria list sits inside a scrolling parent. While a finger is down, the parent is
        // told not to intercept, so drags scroll the list and not the page.
        mBindingReportDetail.lnrLogSearchCriteria.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // ACTION_DOWN blocks interception by the parent; ACTION_UP releases it again.
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    private void init() {
        // Both radio buttons get the same drawable: width 4, sky-blue when checked and gray
        // otherwise, as passed to KcsDrawable.setCauseRadioBtnCheckBox.
        KcsDrawable.setCauseRadioBtnCheckBox(mBindingReportDetail.causalityReportCauseRadiobtn,
                4,
                ContextCompat.getColor(thisActivity, R.color.light_sky_blue_color),
                android.R.color.transparent,
                0,
                ContextCompat.getColor(thisActivity, R.color.gray)
        );

        KcsDrawable.setCauseRadioBtnCheckBox(mBindingReportDetail.causalityReportEffectRadiobtn,
                4,
                ContextCompat.getColor(thisActivity, R.color.light_sky_blue_color),
                android.R.color.transparent,
                0,
                ContextCompat.getColor(thisActivity, R.color.gray)
        );

        // The more button's listener is set twice, which leaves the same listener in place.
        mBindingReportDetail.commonHeaderImgBack.setOnClickListener(this);
        mBindingReportDetail.commonHeaderImgMore.setOnClickListener(this);

        mBindingReportDetail.causalityReportDetailImgedit.setOnClickListener(this);
        mBindingReportDetail.causalityReportDetailImgsave.setOnClickListener(this);
        mBindingReportDetail.commonHeaderImgMore.setOnClickListener(this);

        // Taps in the top-connection strip come back through OnClickListener(KcsTextView) below.
        mBindingReportDetail.causalityReportTopConnectionHorizontalView.setHorizontalButtonListener(this);
        mBindingReportDetail.causalityReport48Rb.setOnClickListener(this);
        mBindingReportDetail.causalityReport24Rb.setOnClickListener(this);
        mBindingReportDetail.causalityReport12Rb.setOnClickListener(this);
        mBindingReportDetail.causalityReport6Rb.setOnClickListener(this);

        // For community reports the 24-hour button stays visible but has its listener removed, and
        // the other three are hidden, so the time frame cannot be changed.
        if (isCommunity) {
            mBindingReportDetail.causalityReport24Rb.setOnClickListener(null);
            mBindingReportDetail.causalityReport48Rb.setVisibility(View.GONE);
            mBindingReportDetail.causalityReport12Rb.setVisibility(View.GONE);
            mBindingReportDetail.causalityReport6Rb.setVisibility(View.GONE);
        }

        // Highlights the default 24-hour button before any report is drawn.
        connectionTimeFrame();
        // Any change to the checked button redraws that side. Switching to effects always redraws.
        // Switching to causes redraws only while flgCause is false. So after a cause→effect→cause
        // bounce caused by empty lists, the bounce stops at causes without another message.
        mBindingReportDetail.causalityReportRadiobtnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is resolved to a view and compared by identity with the two bound
                // buttons. A cleared group (id -1) matches neither.
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                if (checkedRadioButton == mBindingReportDetail.causalityReportCauseRadiobtn) {
                    if (!flgCause) {
                        LogCountDisplay(mModelCausesList, getResources().getString(R.string.cause));
                    }
                } else if (checkedRadioButton == mBindingReportDetail.causalityReportEffectRadiobtn) {
                    // Marks that the group listener has already shown effects, so the effect
                    // button's click listener skips its own redraw.
                    if (!flgEffect) {
                        flgCauseEffect = true;
                    }
                    LogCountDisplay(mModelEffectsList, getResources().getString(R.string.effect));
                }
            }
        });

        // Tapping the cause button redraws causes even when it was already checked. In that case
        // the group listener does not fire, because the check did not change.
        mBindingReportDetail.causalityReportCauseRadiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogCountDisplay(mModelCausesList, getResources().getString(R.string.cause));
            }
        });

        // Redraws effects on tap only while flgCauseEffect is false. After the group listener has
        // set the flag, this listener does nothing, and effects are drawn by the group change
        // alone.
        mBindingReportDetail.causalityReportEffectRadiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flgCauseEffect) {
                    LogCountDisplay(mModelEffectsList, getResources().getString(R.string.effect));
                    flgCauseEffect = false;
                }
            }
        });


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * Requests the report again for the same criteria and the given hours. The screen state
     * changes only when the answer carries connections on at least one side.
     */
    private void webCallGenerateCausalityReport(Model_CausalityReport_WS_wrapper modelWrapper, final int hours) {
        // Prepares WebServiceClient for the causality service before getServiceCausality() is
        // used. init() is called after a response arrives.
        WebServiceClient.initForCausalityReport(getApplicationContext());

        // Shows the progress dialog. Both onResponse and onFailure dismiss it.
        showKcsDialog();
        modelWrapper.setUserId(getUserId_2());
        modelWrapper.setUserToken(getUserToken());
        modelWrapper.setCausalityTimeFrame(hours);
        modelWrapper.setDemographicsRequestModel(demographicsRequestModel);
        // The wrapper is changed in place, so the user id, token, hours, demographics and
        // community flag stay set on modelWrapper for later requests.
        modelWrapper.setIsCommunity(isCommunity ? 1 : 0);

        WebServiceClient.getServiceCausality().GetCausalityReportNew(modelWrapper).enqueue(new retrofit2.Callback<ModelResponseGetCausalityReportNew>() {
            @Override
            public void onResponse(Call<ModelResponseGetCausalityReportNew> call, Response<ModelResponseGetCausalityReportNew> response) {
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the activity is leaving.
                dismissKcsDialog();
                if (thisActivity.isFinishing()) return;

                // CM.getResponse turns the Retrofit response into the model. The CM error check
                // returns early when it reports an error for the message and status code.
                ModelResponseGetCausalityReportNew mResponse = CM.getResponse(response, ModelResponseGetCausalityReportNew.class);
                if (CM.isErrorInWebResponseCausalityPA(thisActivity, mResponse.getMessage(), mResponse.getStatusCode()))return;
                // Takes the side the user is viewing from the old report and copies it onto the
                // new one, because the new result's own flag is overwritten.
                boolean isCauseOrEffect = mResultResponse.getIsCauseOrEffect();
                ModelResponseGetCausalityReportNew.ResultResponse reportResult = mResponse.getResult();
                ModelResponseGetCausalityReportNew.CausesEffectsList causes = reportResult.getCausesList();
                ModelResponseGetCausalityReportNew.CausesEffectsList effects = reportResult.getEffectsList();

                WebServiceClient.init(getApplicationContext());

                reportResult.setIsCauseOrEffect(isCauseOrEffect);

                // Proceeds when either side has a non-null total. Example: causes with 5
                // connections and effects null proceeds. Both null or both without totals shows
                // the "no connections" message and keeps the old report and time frame.
                if (!((causes == null || causes.getTotalConnections() == null) && (effects == null || effects.getTotalConnections() == null))) {

                    // The report and both lists are replaced together, so later radio switches
                    // read the new data.
                    mResultResponse = reportResult;
                    mModelCausesList = causes;
                    mModelEffectsList = effects;

                    // Set before LogCountDisplay, whose call to connectionTimeFrame moves the
                    // underline to the new hours. If the viewed side is null, nothing is redrawn
                    // and the old highlight stays.
                    mTimeFramSelected = hours;

                    if (reportResult.getIsCauseOrEffect()) {
                        if (causes != null) {
                            LogCountDisplay(mModelCausesList, getResources().getString(R.string.cause));
                        }
                    } else {
                        if (effects != null) {
                            LogCountDisplay(mModelEffectsList, getResources().getString(R.string.effect));
                        }
                    }
                } else {
                    // Names the requested hours, for example "…for 12 Hrs", and leaves the
                    // previous report on screen.
                    CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "",
                            "No connections were found related to your search criteria for " + hours + " Hrs",
                            false, CV.SHOW_OK, null);
                }

            }

            @Override
            public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
                // Only logs the throwable message, then closes the dialog and shows the shared
                // failure message. Screen state is unchanged.
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }


    /**
     * Underlines the button matching mTimeFramSelected, colours it with the highlight colour and
     * clears the other three. Values other than 48, 24, 12 and 6 leave the styles as they are.
     */
    private void connectionTimeFrame() {
        // Each branch sets paint flags to 0 on the unselected buttons, which removes their
        // underline and any other paint flags.
        if (mTimeFramSelected == 48) {
            mBindingReportDetail.causalityReport48Rb.setPaintFlags(mBindingReportDetail.causalityReport24Rb.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mBindingReportDetail.causalityReport24Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport12Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport6Rb.setPaintFlags(0);

            // getResources().getColor(int) is the older single-argument form; init() uses
            // ContextCompat for its colours.
            mBindingReportDetail.causalityReport48Rb.setTextColor(getResources().getColor(R.color.causality_save_report_weekly_text_color));
            mBindingReportDetail.causalityReport24Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport12Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport6Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
        } else if (mTimeFramSelected == 24) {

            mBindingReportDetail.causalityReport48Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport24Rb.setPaintFlags(mBindingReportDetail.causalityReport24Rb.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mBindingReportDetail.causalityReport12Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport6Rb.setPaintFlags(0);

            mBindingReportDetail.causalityReport48Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport24Rb.setTextColor(getResources().getColor(R.color.causality_save_report_weekly_text_color));
            mBindingReportDetail.causalityReport12Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport6Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
        } else if (mTimeFramSelected == 12) {

            mBindingReportDetail.causalityReport48Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport24Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport12Rb.setPaintFlags(mBindingReportDetail.causalityReport24Rb.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mBindingReportDetail.causalityReport6Rb.setPaintFlags(0);

            mBindingReportDetail.causalityReport48Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport24Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport12Rb.setTextColor(getResources().getColor(R.color.causality_save_report_weekly_text_color));
            mBindingReportDetail.causalityReport6Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
        } else if (mTimeFramSelected == 6) {
            mBindingReportDetail.causalityReport48Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport24Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport12Rb.setPaintFlags(0);
            mBindingReportDetail.causalityReport6Rb.setPaintFlags(mBindingReportDetail.causalityReport24Rb.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            mBindingReportDetail.causalityReport48Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport24Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport12Rb.setTextColor(getResources().getColor(R.color.casuality_category_title_color));
            mBindingReportDetail.causalityReport6Rb.setTextColor(getResources().getColor(R.color.causality_save_report_weekly_text_color));
        }
    }

    /**
     * Redraws one side of the report from causesList. causeOreffect must equal the cause or effect
     * string, compared without case; it decides which radio to fall back to when the side is
     * empty. Builds a category→count map, draws the summary ring and count rows from that map
     * sorted by value, then adds one detail row per category in map insertion order.
     */
    private void LogCountDisplay(ModelResponseGetCausalityReportNew.CausesEffectsList causesList, String causeOreffect) {

        // Insertion order here fixes the order of the detail rows: food, drink, supplements,
        // sleep, life, exercise, poo, loo, sensations, mood. Categories with a zero count are left
        // out.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (causesList != null) {
            // The count getters must return non-null values here, since equals(0) is called on
            // them directly.
            if (!causesList.getFoodCount().equals(0)) {
                linkedHashMap.put(CV.FOOD, causesList.getFoodCount().toString());
            }
            if (!causesList.getDrinkCount().equals(0)) {
                linkedHashMap.put(CV.DRINK, causesList.getDrinkCount().toString());
            }
            if (!causesList.getSupplementCount().equals(0)) {
                linkedHashMap.put(CV.SUPPLEMENTS, causesList.getSupplementCount().toString());
            }
            // Sleep with a zero count is still listed when it has attributes. Its value is then
            // the attribute list's text, not a number, and the row loop below handles that case
            // without parsing it.
            if (!causesList.getSleepCount().equals(0)) {
                linkedHashMap.put(CV.SLEEP, causesList.getSleepCount().toString());
            } else if (causesList.getSleepAttributes() != null) {
                if(!causesList.getSleepAttributes().isEmpty()){
                    linkedHashMap.put(CV.SLEEP, causesList.getSleepAttributes().toString());
                }
            }
            if (!causesList.getLifeCount().equals(0)) {
                linkedHashMap.put(CV.LIFE, causesList.getLifeCount().toString());
            }
            if (!causesList.getExerciseCount().equals(0)) {
                linkedHashMap.put(CV.EXERCISE, causesList.getExerciseCount().toString());
            }
            if (!causesList.getPooCount().equals(0)) {
                linkedHashMap.put(CV.POO, causesList.getPooCount().toString());
            }
            if (!causesList.getLooCount().equals(0)) {
                linkedHashMap.put(CV.LOO, causesList.getLooCount().toString());
            }
            if (!causesList.getSensationCount().equals(0)) {
                linkedHashMap.put(CV.SENSATIONS, causesList.getSensationCount().toString());
            }
            if (!causesList.getMoodCount().equals(0)) {
                linkedHashMap.put(CV.MOOD, causesList.getMoodCount().toString());
            }
        }

        // Sets the viewed side in the shared report before checking for emptiness.
        // webCallGenerateCausalityReport reads this flag to redraw the same side after a refetch.
        if (causeOreffect.equalsIgnoreCase(getResources().getString(R.string.cause))) {
            mResultResponse.setIsCauseOrEffect(true);
            // An empty side, meaning a null list or a null or zero total, flips the flag to the
            // other side and shows a message. It then checks the other radio, whose group-listener
            // call draws that side instead. This return also ensures totalCount is positive for
            // the divisions below.
            if (causesList == null || causesList.getTotalConnections() == null || causesList.getTotalConnections() == 0) {
                flgCause = true;
                mResultResponse.setIsCauseOrEffect(false);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = CM.showMessageForValidationCause(new Dialog(thisActivity), thisActivity, "",
                        "No " + causeOreffect + " "
                                + getResources().getString(R.string.no_causes_found),
                        false, CV.SHOW_OK, null);
                // Checks the effect radio by id through the group, which triggers the group
                // listener rather than calling LogCountDisplay directly.
                RadioGroup causality_report_radiobtn_group = (RadioGroup) findViewById(R.id.causality_report_radiobtn_group);
                causality_report_radiobtn_group.check(R.id.causality_report_effect_radiobtn);
                return;
            }
        } else if (causeOreffect.equalsIgnoreCase(getResources().getString(R.string.effect))) {
            // Mirrors the cause branch. An empty effect side sets flgEffect, shows the message and
            // falls back to causes.
            mResultResponse.setIsCauseOrEffect(false);
            if (causesList == null || causesList.getTotalConnections() == null || causesList.getTotalConnections() == 0) {
                mResultResponse.setIsCauseOrEffect(true);
                flgEffect = true;
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = CM.showMessageForValidationCause(new Dialog(thisActivity), thisActivity, "",
                        "No " + causeOreffect + " "
                                + getResources().getString(R.string.no_causes_found),
                        false, CV.SHOW_OK, null);
                RadioGroup causality_report_radiobtn_group = (RadioGroup) findViewById(R.id.causality_report_radiobtn_group);
                causality_report_radiobtn_group.check(R.id.causality_report_cause_radiobtn);
                return;
            }
        }
        // Re-applies the time-frame highlight, since a refetch may have changed mTimeFramSelected.
        connectionTimeFrame();
        // The ring slices and count rows follow the order returned by CM.HashmapSortByValues, not
        // the insertion order of the map.
        List<Map.Entry<String, String>> list = CM.HashmapSortByValues(linkedHashMap);
        // Old count rows are removed so that redraws do not stack up.
        mBindingReportDetail.lnrLogMainDisplay.removeAllViews();//Remove old views

        // These three arrays line up by index with the sorted list. A slot that is never filled
        // stays 0, meaning no colour and 0 degrees. EMPTY_COLOR is never written and stays
        // zero-filled.
        int[] logTypeColors = new int[list.size()];
        int[] EMPTY_COLOR = new int[list.size()];
        float[] Percentage = new float[list.size()];
        int totalCount = 0;
        // Reaching here through the cause or effect string guarantees a non-null causesList and a
        // positive total.
        if (causesList.getTotalConnections() != null) {
            totalCount = causesList.getTotalConnections();
        }

        int i = 0;
        // The first if/else sets the row text and the integer count. The second chain, matched by
        // the category constant, fills the slice angle, the colour and the thumbnail for that
        // index.
        for (Map.Entry<String, String> entry : list) {
            String logType = entry.getKey();
            String count = entry.getValue();
            // Inflated with no parent; the row is attached by addView at the end of the loop.
            View vi = View.inflate(ActCausalityReportDetailScreenNew.this, R.layout.row_causality_log_count, null);
            ImageView imgLogType = (ImageView) vi.findViewById(R.id.row_imageview);
            KcsTextView txtViewcount = (KcsTextView) vi.findViewById(R.id.row_textview_count);

            int causeCount;
            // Handles a sleep entry that came from attributes alone. Its text and icon are hidden
            // and its count is 0, so Integer.parseInt is never applied to the list text.
            if ((CV.SLEEP == logType) && (causesList.getSleepCount() == null || causesList.getSleepCount() == 0)) {
                txtViewcount.setVisibility(View.GONE);
                imgLogType.setVisibility(View.GONE);
                causeCount = 0;
            } else {
                imgLogType.setVisibility(View.VISIBLE);
                txtViewcount.setVisibility(View.VISIBLE);

                txtViewcount.setText(logType + " " + count);
                // Every other value is a count written with Integer.toString, so it parses back.
                // Example: "3" gives 3.
                causeCount = Integer.parseInt(count);
            }

            // Matches logType by reference against the same CV constants that were used as map
            // keys.
            if (CV.FOOD == logType) {
                // Converts the share to degrees of the ring. Example: 3 food connections out of a
                // total of 12 gives 25%, so 90 degrees in Percentage[i].
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_FOOD, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_FOOD));
            } else if (CV.DRINK == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_DRINK, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_DRINK));
            } else if (CV.SUPPLEMENTS == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_SUPPLEMENTS));
            } else if (CV.SLEEP == logType) {
                // A sleep entry without a positive count gets no slice. Its angle and colour stay
                // 0 and its icon stays hidden.
                if (causesList.getSleepCount() != null && causesList.getSleepCount() > 0) {
                    float countPercentage = (causeCount * 100f) / totalCount;
                    float percentage = 360 * countPercentage / 100;

                    Percentage[i] = percentage;
                    logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity);

                    imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_SLEEP));
                }
            } else if (CV.LIFE == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_LIFE, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_LIFE));
            } else if (CV.EXERCISE == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_EXERCISE));
            } else if (CV.POO == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_POO, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_POO));
            } else if (CV.LOO == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_LOO, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_LOO));
            } else if (CV.SENSATIONS == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_SENSATIONS));
            } else if (CV.MOOD == logType) {
                float countPercentage = (causeCount * 100f) / totalCount;
                float percentage = 360 * countPercentage / 100;

                Percentage[i] = percentage;
                logTypeColors[i] = CM.getColorByLogType(CV.LOG_TYPE_MOOD, thisActivity);

                imgLogType.setImageResource(CM.getCausalityThumbByLogType(CV.LOG_TYPE_MOOD));
            }
            // Add Views to Linearlayout
            mBindingReportDetail.lnrLogMainDisplay.addView(vi);
            // i counts every entry, so index positions match the list even when a sleep slot is
            // left empty.
            i++;
        }

        // Detail rows are rebuilt from scratch, iterating the unsorted map so that categories keep
        // their fixed order.
        mBindingReportDetail.casusalityReportLogtypeRowLayout.removeAllViews();//remove old views
        // Each category passes its own id (1–10), attribute list, item list, full colour and
        // 50%-opacity colour to setConnectionReport. Mood's faded colour comes from
        // mood_common_with_50_percent_oapcity.
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
            String logType = entry.getKey();
            String count = entry.getValue();
            if (CV.FOOD == logType) {
                // The value passed for sleep can be the attribute text. setConnectionReport shows
                // the count only when the item list is non-empty.
                setConnectionReport(logType, count, 1, causesList.getFoodAttributes(), causesList.getFoodItems(), ContextCompat.getColor(thisActivity, R.color.food_common), ContextCompat.getColor(thisActivity, R.color.food_graph_color_1_with_50_percent_oapcity));
            } else if (CV.DRINK == logType) {
                setConnectionReport(logType, count, 2, causesList.getDrinkAttributes(), causesList.getDrinkItems(), ContextCompat.getColor(thisActivity, R.color.drink_common), ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1_with_50_percent_oapcity));
            } else if (CV.SUPPLEMENTS == logType) {
                setConnectionReport(logType, count, 3, causesList.getSupplementAttributes(), causesList.getSupplementItems(), ContextCompat.getColor(thisActivity, R.color.supplements_common), ContextCompat.getColor(thisActivity, R.color.supplements_graph_color_1_with_50_percent_oapcity));
            } else if (CV.SLEEP == logType) {
                setConnectionReport(logType, count, 4, causesList.getSleepAttributes(), causesList.getSleepItems(), ContextCompat.getColor(thisActivity, R.color.sleep_common), ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_1_with_50_percent_oapcity));
            } else if (CV.LIFE == logType) {
                setConnectionReport(logType, count, 5, causesList.getLifeAttributes(), causesList.getLifeItems(), ContextCompat.getColor(thisActivity, R.color.life_common), ContextCompat.getColor(thisActivity, R.color.life_graph_color_1_with_50_percent_oapcity));
            } else if (CV.EXERCISE == logType) {
                setConnectionReport(logType, count, 6, causesList.getExerciseAttributes(), causesList.getExerciseItems(), ContextCompat.getColor(thisActivity, R.color.exercise_common), ContextCompat.getColor(thisActivity, R.color.exercise_graph_color_1_with_50_percent_oapcity));
            } else if (CV.POO == logType) {
                setConnectionReport(logType, count, 7, causesList.getPooAttributes(), causesList.getPooItems(), ContextCompat.getColor(thisActivity, R.color.poo_common), ContextCompat.getColor(thisActivity, R.color.poo_graph_color_1_with_50_percent_oapcity));
            } else if (CV.LOO == logType) {
                setConnectionReport(logType, count, 8, causesList.getLooAttributes(), causesList.getLooItems(), ContextCompat.getColor(thisActivity, R.color.loo_common), ContextCompat.getColor(thisActivity, R.color.loo_graph_color_1_with_50_percent_oapcity));
            } else if (CV.SENSATIONS == logType) {
                setConnectionReport(logType, count, 9, causesList.getSensationAttributes(), causesList.getSensationItems(), ContextCompat.getColor(thisActivity, R.color.sensations_common), ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_1_with_50_percent_oapcity));
            } else if (CV.MOOD == logType) {
                setConnectionReport(logType, count, 10, causesList.getMoodAttributes(), causesList.getMoodItems(), ContextCompat.getColor(thisActivity, R.color.mood_common), ContextCompat.getColor(thisActivity, R.color.mood_common_with_50_percent_oapcity));
            }
        }

        // Requests a redraw before the ring is restyled below.
        mBindingReportDetail.causalityReportScreenCircle.invalidate();
        // Individual sections percentage
        int ringColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
        // Stroke size 2 and a radius of margin_30dp are shared by every slice of the summary ring.
        int strokeSize = 2;
        int radius = (int) getResources().getDimension(R.dimen.margin_30dp);

        // Passes the per-index colours and degree angles together with list.size() and totalCount.
        // The centre text is then set to the same total.
        KcsDrawable.setRingCircleCausalityMulitColor(thisActivity, ringColor, logTypeColors, list.size(), strokeSize, radius, mBindingReportDetail.causalityReportScreenCircle, EMPTY_COLOR, totalCount, Percentage);
        mBindingReportDetail.causalityReportSearchItemsCount.setText(totalCount + "");
        // The occurrence line is only updated when the count is non-null, so a missing value
        // leaves whatever text was there before.
        if (causesList.getNoOfOccurrences() != null) {
            mBindingReportDetail.causalityReportNoOccurance.setText(getResources().getString(R.string.no_of_occurence) + "  " + causesList.getNoOfOccurrences());
        }

    }

    /**
     * Adds one detail row for a category: a ring per attribute, plus a tap-to-expand strip of its
     * log items. attributes and logItems must be non-null.
     */
    private void setConnectionReport(String logType, String logTypeCount, int logTypeID,
                                     List<Model_CR_Log_Attributes_WS> attributes,
                                     List<Model_CR_Log_Item_WS> logItems, int logTypeColor, int colorWithOpacity) {

        // Inflates the row detached, fills in the header and appends it to the detail layout, then
        // adds its attribute rings.
        View vi = View.inflate(ActCausalityReportDetailScreenNew.this, R.layout.row_cause_effect_report, null);

        LinearLayout lnrlogType = (LinearLayout) vi.findViewById(R.id.row_cause_effect_lnr_main);
        final LinearLayout lnr_Main_Child = (LinearLayout) vi.findViewById(R.id.row_cause_effect_lnr_main_child);
        LinearLayout lnrAttributeType = (LinearLayout) vi.findViewById(R.id.linear_attribute);
        ImageView imgLogType = (ImageView) vi.findViewById(R.id.row_food_hoemscreen_imgFood);
        // The category icon gets a rounded background in the full category colour, with a corner
        // of margin_5dp.
        KcsDrawable.setRoundWithImage(imgLogType, logTypeColor, logTypeColor, (int) getResources().getDimension(R.dimen.margin_5dp), 0, 0);

        imgLogType.setImageResource(CM.getThumbByLogTypeForCausalityReport(logTypeID));
        KcsTextView txtLogType = (KcsTextView) vi.findViewById(R.id.row_food_hoemscreen_txtFoodType);

        txtLogType.setText(logType);
        txtLogType.setTextColor(logTypeColor);
        KcsTextView txtLogFavourite = (KcsTextView) vi.findViewById(R.id.row_food_hoemscreen_txtFoodFavourite);

        // A non-empty item list shows "<count> connections". An empty one shows the
        // dream_and_distruptor string, which is how an attributes-only sleep row avoids displaying
        // its list text as a count.
        if (logItems.size() > 0) {
            txtLogFavourite.setText(logTypeCount + " " + getResources().getString(R.string.connections));
        } else {
            txtLogFavourite.setText(R.string.dream_and_distruptor);
        }

        // Added to the layout before the attribute views, which go into this row's own
        // linear_attribute container.
        mBindingReportDetail.casusalityReportLogtypeRowLayout.addView(vi);

        // One ring per attribute, each showing the name, a value formatted with at most one
        // decimal, and a ring whose fill depends on the attribute name.
        for (int j = 0; j < attributes.size(); j++) {

            View attributeView = View.inflate(ActCausalityReportDetailScreenNew.this, R.layout.common_ring_circle_with_attribute, null);
            Model_CR_Log_Attributes_WS logAttributes = attributes.get(j);

            KcsTextView txtAttributeName = (KcsTextView) attributeView.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView txtAttributeValue = (KcsTextView) attributeView.findViewById(R.id.CommonRingCircle_txtPropertyValue);

            KcsRingCircle ringAttribute = (KcsRingCircle) attributeView.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

            txtAttributeName.setText(logAttributes.getAttributeName());
            // "0.#" drops a trailing zero and keeps at most one decimal. Example: 7.0 gives "7",
            // and 12.34 gives "12.3".
            DecimalFormat df = new DecimalFormat("0.#");
            String dfValue = df.format(Double.parseDouble(logAttributes.getAttributeValue() + ""));
            String dfPercentage = df.format(Double.parseDouble(logAttributes.getAttributePercentage() + ""));
            // "/Day" attributes show the value as an average but fill the ring from the percentage
            // times 100. Example: 0.45 gives a 45 fill.
            if (logAttributes.getAttributeName().contains("/Day")) {
                txtAttributeValue.setText(dfValue + " Avg.");
                int valueInInteger = 0;
                try {
                    // The cast truncates. Example: 0.456 × 100 = 45.6, which becomes 45.
                    valueInInteger = (int) (logAttributes.getAttributePercentage() * 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                KcsDrawable.setRingCircle(colorWithOpacity, logTypeColor, valueInInteger, 2, (int) getResources().getDimension(R.dimen.margin_5dp), ringAttribute, 0);

            } else if (logAttributes.getAttributeName().contains("Hours")) {
                // "Hours" attributes fill the ring with the truncated hour value. Example: 7.8
                // hours gives 7.
                txtAttributeValue.setText(dfValue + "Hrs Avg.");
                int valueInInteger = 0;
                try {
                    valueInInteger = (int) logAttributes.getAttributeValue().doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                KcsDrawable.setRingCircle(colorWithOpacity, logTypeColor, valueInInteger, 2, (int) getResources().getDimension(R.dimen.margin_5dp), ringAttribute, 0);
            } else {
                // All other attributes are treated as percentages. Example: 62.9 shows "62.9%
                // Avg." and fills 62.
                txtAttributeValue.setText(dfValue + "% Avg.");
                int valueInInteger = 0;
                try {
                    valueInInteger = (int) logAttributes.getAttributeValue().doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                KcsDrawable.setRingCircle(colorWithOpacity, logTypeColor, valueInInteger, 2, (int) getResources().getDimension(R.dimen.margin_5dp), ringAttribute, 0);
            }

            lnrAttributeType.addView(attributeView);
        }

        // The strip starts out collapsed. The click handler below finds it again by position, as
        // child 1 of the header's parent.
        final HorizontalScrollView cause_horizontalScrollView = (HorizontalScrollView) vi.findViewById(R.id.cause_horizontalScrollView);
        final LinearLayout lnrHorizontalView = (LinearLayout) vi.findViewById(R.id.lnr_horizontal_scroll_view);
        // Tapping the header toggles the item strip. Expanding rebuilds the items, tints the row
        // and scrolls to the strip. Collapsing restores white and scrolls the page to its bottom.
        lnr_Main_Child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the row layout: the header's parent must be a LinearLayout whose
                // second child is the HorizontalScrollView.
                LinearLayout linearLayout = (LinearLayout) lnr_Main_Child.getParent();
                if (linearLayout instanceof LinearLayout) {
                    // If the layout is changed so that child 1 is something else, taps do nothing.
                    if (linearLayout.getChildAt(1) instanceof HorizontalScrollView) {
                        final HorizontalScrollView hScrollview = (HorizontalScrollView) linearLayout.getChildAt(1);
                        if (hScrollview.getVisibility() == View.GONE) {
                            // Rows with no items never expand, so attributes-only rows stay
                            // collapsed.
                            if (logItems.size() > 0) {
                                // setLogItem clears the strip first, so expanding the same row
                                // repeatedly does not duplicate items.
                                setLogItem(lnrHorizontalView, logItems, logTypeColor, colorWithOpacity);
                                hScrollview.setVisibility(View.VISIBLE);
                                linearLayout.setBackgroundColor(
                                        ContextCompat.getColor(thisActivity, R.color.cause_raw_back));

                                // Posting lets layout finish after the strip becomes visible.
                                // Otherwise the offsets read by scrollToView would not yet include
                                // it.
                                mBindingReportDetail.nestedScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollToView(mBindingReportDetail.nestedScrollView, hScrollview);
                                        hScrollview.requestFocus();
                                    }
                                });
                            }
                        } else {
                            // Collapsing hides the strip but leaves its child views in place; they
                            // are rebuilt on the next expand.
                            hScrollview.setVisibility(View.GONE);
                            linearLayout.setBackgroundColor(ContextCompat.getColor(thisActivity, R.color.white));
                            // Posted for the same reason as the expand case: the scroll runs after
                            // the collapse has been laid out.
                            mBindingReportDetail.nestedScrollView.post(new Runnable() {
                                public void run() {
                                    mBindingReportDetail.nestedScrollView.scrollTo(0, mBindingReportDetail.nestedScrollView.getBottom());
                                }
                            });
                        }
                    }
                }
            }
        });

    }

    /**
     * Fills the strip with one card per log item: a ring-framed image for each of the item's
     * categories, the name, a percentage line and a star rating. Tapping a card opens
     * showItemDialog for that item.
     */
    private void setLogItem(LinearLayout lnrHorizontalView, final List<Model_CR_Log_Item_WS> logItems, final int logTypeColor, final int colorWithOpacity) {

        // Clears earlier cards, because this runs on every expand.
        lnrHorizontalView.removeAllViews();
        for (int i = 0; i < logItems.size(); i++) {

            View ItemView = View.inflate(ActCausalityReportDetailScreenNew.this, R.layout.row_cause_effect_horizontal_item, null);
            Model_CR_Log_Item_WS logItem = logItems.get(i);
            LinearLayout iamgeView = (LinearLayout) ItemView.findViewById(R.id.ll_causality_image_view);
            KcsThemeRatingBar ratingBar1 = (KcsThemeRatingBar) ItemView.findViewById(R.id.rate_app_ratingBar);
            RelativeLayout layoutMainParent = (RelativeLayout) ItemView.findViewById(R.id.rlMainParent);
            // The card's id is set to its index so that the shared-style click handler can recover
            // the item with logItems.get(v.getId()). Ids are 0, 1, 2… within this strip only.
            layoutMainParent.setId(i);
            int valueInInteger = 0;
            try {
                // The percentage is truncated for the ring. Example: 72.6 gives 72. If the call
                // throws, the fill stays 0.
                valueInInteger = logItem.getItemPercentage().intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each category image gets the same ring fill, taken from the item's percentage.
            for (int k = 0; k < logItem.getLogItemCategoryList().size(); k++) {

                View categoryView = View.inflate(ActCausalityReportDetailScreenNew.this, R.layout.row_causality_image_view, null);
                KcsRingCircleCausalityReportRow ringCircle = (KcsRingCircleCausalityReportRow) categoryView.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
                ImageView imageView = (ImageView) categoryView.findViewById(R.id.imageview_circle);
                imageView.setImageResource(CM.getCauseEffectLogItemImageByLogType(logItem.getLogItemCategoryList().get(k).getLogCategoryTypeId()));
                // Rings here use a margin_2dp size, smaller than the margin_5dp attribute rings.
                KcsDrawable.setRingCircleCausalityReportHome(colorWithOpacity, logTypeColor, valueInInteger, 2, (int) getResources().getDimension(R.dimen.margin_2dp), ringCircle, 0);

                iamgeView.addView(categoryView);
            }

            KcsTextView txtPropertyName = (KcsTextView) ItemView.findViewById(R.id.CommonRingCircle_txtPropertyName);
            txtPropertyName.setText(logItem.getItemName());

            // Type 10 items are labelled "% Average"; all others are labelled "% Related".
            int logVlaue = logItem.getLogTypeId();

            KcsTextView txtPropertyValue = (KcsTextView) ItemView.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            //ItemValue
            if (logVlaue == 10) {
                // The raw percentage is printed unformatted, so a value of 72.6 reads "72.6%
                // Average".
                txtPropertyValue.setText(logItem.getItemPercentage() + "% Average");
            } else {
                txtPropertyValue.setText(logItem.getItemPercentage() + "% Related");
            }

            // Stars come from the truncated percentage: 80–100 gives 3, 60–79 gives 2 and 40–59
            // gives 1. 0–39 hides the bar, and values outside 0–100 keep the layout's default.
            // Example: 79.9 truncates to 79, giving 2 stars.
            if (logItem.getItemPercentage().intValue() >= 80 && logItem.getItemPercentage().intValue() <= 100) {
                ratingBar1.setNumStars(3);

            } else if (logItem.getItemPercentage().intValue() >= 60 && logItem.getItemPercentage().intValue() <= 79) {

                ratingBar1.setNumStars(2);

            } else if (logItem.getItemPercentage().intValue() >= 40 && logItem.getItemPercentage().intValue() <= 59) {
                ratingBar1.setNumStars(1);

            } else if (logItem.getItemPercentage().intValue() >= 0 && logItem.getItemPercentage().intValue() <= 39) {
                ratingBar1.setVisibility(View.GONE);
            }

            txtPropertyValue.setTextColor(logTypeColor);

            lnrHorizontalView.addView(ItemView);
            layoutMainParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemDialog(logItems.get(v.getId()), logTypeColor);
                }
            });
        }

    }

    /**
     * Shows a cancellable, centred popup with the item's name, its percentage line in the category
     * colour, and the same star rule used on the card.
     */
    private void showItemDialog(Model_CR_Log_Item_WS item, int textColor) {
        // A local dialog, separate from the mDialog field that holds the empty-side message, so
        // opening an item does not dismiss that message.
        final Dialog mDialog = new Dialog(thisActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        // The content view is set before the views inside it are looked up with findViewById on
        // the dialog.
        mDialog.setContentView(R.layout.dialog_show_itemname);
        // FILL_PARENT is the older name for MATCH_PARENT, so the popup spans the full width.
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(true);
        KcsTextView tvItemName = (KcsTextView) mDialog.findViewById(R.id.tvItemName);
        KcsTextView tvItemRelated = (KcsTextView) mDialog.findViewById(R.id.tvItemRelated);
        tvItemRelated.setTextColor(textColor);
        KcsThemeRatingBar ratingBar1 = (KcsThemeRatingBar) mDialog.findViewById(R.id.rate_app_ratingBar);
        tvItemName.setText(item.getItemName());

        // Uses the same type-10 "Average" / "Related" wording as the card.
        if (item.getLogTypeId() == 10) {
            tvItemRelated.setText(item.getItemPercentage() + "% Average");
        } else {
            tvItemRelated.setText(item.getItemPercentage() + "% Related");
        }
        // Both views are made visible before the thresholds run, so only the 0–39 branch hides the
        // rating.
        ratingBar1.setVisibility(View.VISIBLE);
        tvItemRelated.setVisibility(View.VISIBLE);
        // Same banding as setLogItem. Example: 55 gives 1 star, and 30 hides the bar.
        if (item.getItemPercentage().intValue() >= 80 && item.getItemPercentage().intValue() <= 100) {
            ratingBar1.setNumStars(3);

        } else if (item.getItemPercentage().intValue() >= 60 && item.getItemPercentage().intValue() <= 79) {

            ratingBar1.setNumStars(2);

        } else if (item.getItemPercentage().intValue() >= 40 && item.getItemPercentage().intValue() <= 59) {
            ratingBar1.setNumStars(1);

        } else if (item.getItemPercentage().intValue() >= 0 && item.getItemPercentage().intValue() <= 39) {
            ratingBar1.setVisibility(View.GONE);
        }
        // Dismissed by back, by touching outside, or through its own layout. Nothing here keeps a
        // reference to it.
        mDialog.show();
    }

    @Override
    public void onClick(View v) {

        // Dispatches by comparing identity with the bound views.
        if (v == mBindingReportDetail.commonHeaderImgBack) {
            // Back is disabled before onBackPressed so that repeated taps cannot trigger it again
            // while leaving.
            mBindingReportDetail.commonHeaderImgBack.setEnabled(false);
            onBackPressed();
        } else if (v == mBindingReportDetail.causalityReportDetailImgedit) {
            // Edit sends the current selection back to the home screen as a JSON array and
            // finishes this screen.
            Intent intent = new Intent(thisActivity, ActCausalityHomeScreen.class);
            intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
            CM.startActivity(intent, thisActivity);
            CM.finishActivity(thisActivity);
        } else if (v == mBindingReportDetail.causalityReportDetailImgsave) {
            // Save keeps this screen open and passes the selection plus whether the cause radio is
            // checked, under "causeoreffect".
            Intent intent = new Intent(thisActivity, ActCausalitySaveReportScreen.class);
            intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
            // This is true only while the cause radio is checked. The effect side, or no checked
            // button, sends false.
            intent.putExtra("causeoreffect", mBindingReportDetail.causalityReportCauseRadiobtn.isChecked());
            CM.startActivity(intent, thisActivity);
        } else if (v == mBindingReportDetail.commonHeaderImgMore) {
            // The more button opens the assistant screen through CM.startCalenderActivity.
            Intent in = new Intent(thisActivity, ActPersonalAssistant.class);
            CM.startCalenderActivity(in, thisActivity);
        } else if (v == mBindingReportDetail.causalityReport48Rb) {
            // Each time-frame button refetches with the same criteria and its own hours. The
            // highlight moves only if the answer has connections.
            webCallGenerateCausalityReport(modelWrapper, 48);
        } else if (v == mBindingReportDetail.causalityReport24Rb) {
            webCallGenerateCausalityReport(modelWrapper, 24);
        } else if (v == mBindingReportDetail.causalityReport12Rb) {
            webCallGenerateCausalityReport(modelWrapper, 12);
        } else if (v == mBindingReportDetail.causalityReport6Rb) {
            webCallGenerateCausalityReport(modelWrapper, 6);
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called. Leaving the screen is left to CM.setInterstitialAd,
        // given the back flag from the intent.
        CM.setInterstitialAd(thisActivity, mBackManage);
    }

    /**
     * The view's tag must be a DataItem. "Add" appends the item to the current selection, and
     * "new" replaces the selection with just this item. Any other text passes the selection on
     * unchanged.
     */
    @Override
    public void OnClickListener(KcsTextView view) {

        // The action is chosen by the tapped view's text, compared without case against the
        // localised "add" and "new" strings.
        String clickedName = view.getText().toString();

        // The cast requires the tag to be a DataItem. The item is read before the text is checked,
        // even when neither action matches.
        KcsCausalityReportHorizontalScrollView.DataItem item = (KcsCausalityReportHorizontalScrollView.DataItem) view.getTag();
        // A new Model_CausalityReport_WS is built from the DataItem fields, with the item's log
        // type stored as the DorsaRex type id.
        if (clickedName.equalsIgnoreCase(getResources().getString(R.string.causality_top_connection_add_text))) {
            Model_CausalityReport_WS causalityItem = new Model_CausalityReport_WS();
            causalityItem.setItemId(item.getItemId());
            causalityItem.setDorsaRexTypeId(item.getLogTypeId());
            causalityItem.setItemType(item.getItemType());
            causalityItem.setItemValue(item.getItemValue());
            causalityItem.setItemName(item.getItemName());
            selectedItems.add(causalityItem);
        } else if (clickedName.equalsIgnoreCase(getResources().getString(R.string.causality_top_connection_new_text))) {
            // The selection is cleared so that it holds only the tapped item.
            if (selectedItems.size() > 0) {
                selectedItems.clear();
            }
            Model_CausalityReport_WS causalityItem = new Model_CausalityReport_WS();
            causalityItem.setItemId(item.getItemId());
            causalityItem.setDorsaRexTypeId(item.getLogTypeId());
            causalityItem.setItemType(item.getItemType());
            causalityItem.setItemValue(item.getItemValue());
            causalityItem.setItemName(item.getItemName());
            selectedItems.add(causalityItem);
        }

        // Whatever the action, this screen hands the selection to the home screen and finishes, so
        // the report is built again from there.
        Intent intent = new Intent(thisActivity, ActCausalityHomeScreen.class);
        intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
        CM.startActivity(intent, thisActivity);
        CM.finishActivity(thisActivity);
    }

    /**
     * Fills the search-criteria list and sets its heading count. listOfItems must be non-null.
     * Example: 3 items give the heading "… (3)" and three rows.
     */
    private void addCriteriaList(ArrayList<Model_CausalityReport_WS> listOfItems) {
        // Clears earlier rows before adding.
        mBindingReportDetail.lnrLogSearchCriteria.removeAllViews();
        // The count is wrapped in parentheses after the search_criteria string.
        mBindingReportDetail.causalityReportSearchCriteria.setText(getResources().getString(R.string.search_criteria) + " (" + listOfItems.size() + ")");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row shows the log name and hover colour for the item's DorsaRex type, plus a prefix
        // chosen by item type and then the item name.
        for (int i = 0; i < listOfItems.size(); i++) {
            String itemType = "";
            Model_CausalityReport_WS item = listOfItems.get(i);

            View vi = inflater.inflate(R.layout.row_search_criteria, null, false);
            KcsTextView txtSearchType = (KcsTextView) vi.findViewById(R.id.causality_home_screen_row_type_text);
            KcsTextView txtSearchSubType = (KcsTextView) vi.findViewById(R.id.causality_home_screen_row_subtype_text);
            KcsLog.i("log_tag", "dorsaRexType :" + item.getDorsaRexTypeId());
            txtSearchType.setText(CM.getLogNameByLogType(item.getDorsaRexTypeId()));
            txtSearchType.setTextColor(CM.getHoverColorByLogType(item.getDorsaRexTypeId(), thisActivity));
            // Type 4 gives "Category - ", 1 or 2 give "Past Log - ", 3 gives "Favorite - " and 5
            // gives "Attribute - ". Any other type has no prefix, so only the name is shown.
            if (listOfItems.get(i).getItemType() == 4) {
                itemType = "Category - ";
            } else if (listOfItems.get(i).getItemType() == 1 || listOfItems.get(i).getItemType() == 2) {
                itemType = "Past Log - ";
            } else if (listOfItems.get(i).getItemType() == 3) {
                itemType = "Favorite - ";
            } else if (listOfItems.get(i).getItemType() == 5) {
                itemType = "Attribute - ";
            }
            txtSearchSubType.setText(itemType + item.getItemName());
            mBindingReportDetail.lnrLogSearchCriteria.addView(vi);
        }
    }

    /**
     * Smooth-scrolls the NestedScrollView so the given view's top lines up with the top of the
     * visible area. Only the vertical offset is used.
     */
    private void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        // Get deepChild Offset
        Point childOffset = new Point();
        // The walk starts at the view's direct parent and accumulates offsets up to the scroll
        // view.
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);

        // The horizontal offset is collected but not applied.
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds child's left and top to accumulatedOffset, then recurses with the parent as the new
     * child until the parent is mainParent. Example: a strip at top 40 inside a row at top 300,
     * inside a container at top 0 directly under the scroll view, gives y = 340.
     */
    private void getDeepChildOffset(final ViewGroup mainParent,
                                    final ViewParent parent, final View child, final Point accumulatedOffset) {
        // Every ancestor up to mainParent must be a ViewGroup, and mainParent must actually be an
        // ancestor for the recursion to stop.
        ViewGroup parentGroup = (ViewGroup) parent;
        // Offsets are added before the stop check, so the child sitting directly in mainParent is
        // counted too.
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        // Stops at the scroll view itself, so its own position on screen is not added.
        if (parentGroup.equals(mainParent)) {
            return;
        }
        // Climbs one level: the current parent becomes the child, and its own parent becomes the
        // next parent.
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

}
