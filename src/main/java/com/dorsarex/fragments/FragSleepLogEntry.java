/*
 * Starts a sleep log, either a live session from the start control or a past entry from the date
 * and time control, and hands the flow on to ActSleepGenericLogEntry. The draft record lives in
 * shared preferences under SP_SLEEP_LOG_ENTRY_JSON, which both clicks read and both actions
 * overwrite. If that draft is an automatic sleep record, each click first asks the user to send it
 * through webCallAddUpdateAutoSleep or to discard it. Only the discard answer goes on to the
 * action the user tapped.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.selrolio.OnCommondialogListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActSleepGenericLogEntry;
import com.dorsarex.databinding.FragSleepLogEntryBinding;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogData;
import com.dorsarex.utils.KcsProgressDialog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseAddUpdateSleepLog;

import retrofit2.Call;
import retrofit2.Callback;

public class FragSleepLogEntry extends FragLogEntryAbs implements View.OnClickListener {
    /**
     * Set in onCreateView and read by init and onClick, so clicks are only handled once the view
     * exists.
     */
    private FragSleepLogEntryBinding mBinding;
    private KcsProgressDialog kcsDialog;

    public FragSleepLogEntry() {
    }

    /**
     * Plain factory: the new fragment gets no arguments, so all its state comes from shared
     * preferences and the host activity.
     */
    public static FragSleepLogEntry getInstance() {
        return new FragSleepLogEntry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sleep_log_entry, container, false);
        // Binds the already inflated view, so the binding and the returned view share one
        // hierarchy.
        mBinding = DataBindingUtil.bind(view);
        init();
        return view;
    }

    private void init() {
        // Theme colours for the sleep log type, which the layout's bindings use.
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SLEEP, getActivity()));

        mBinding.logEntrySleepHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_SLEEP));
        mBinding.logEntrySleepHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_sleep);

        // Rounded background for the date and time control: transparent fill, half-opacity white
        // second colour, and a 5dp dimension taken from resources.
        mBinding.logEntrySleepHeader.logEntryGenericDateAndTime.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_SLEEP, android.R.color.transparent, R.color.common_white_color_with_50_per_opacity, getActivity().getResources().getDimension(R.dimen.margin_5dp)));

        CM.setPaddingForRoundedCornerButton(mBinding.logEntrySleepHeader.logEntryGenericDateAndTime, getActivity());
        mBinding.logEntrySleepHeader.logEntryGenericDateAndTime.setOnClickListener(this);
        // Draws the start control as a round shape, with white as the colour argument.
        KcsDrawable.setRoundWithImage(mBinding.sleepLogEntryTxtStartRound, 0, getResources().getColor(R.color.white), 0, 2, 0);

        mBinding.sleepLogEntryTxtStartRound.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs before both branches, so it applies to either button.
        CM.setViewDisableForTemp(v);
        if (v == mBinding.sleepLogEntryTxtStartRound) {
            // The default is an empty string when no draft is stored.
            final String SleepAutoEntryJson = (String) CM.getSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
            // Gson returns null for an empty string, so mWS is null here when there is no draft;
            // the length test below comes first and keeps it from being read.
            ModelSleepLogWS mWS = new Gson().fromJson(SleepAutoEntryJson, ModelSleepLogWS.class);
            // A pending automatic sleep record has to be sent or discarded first
            if (SleepAutoEntryJson.length() > 0 && mWS.isAutoSleepRecord) {
                final String strMsg = getActivity().getString(R.string.msg_offlien_sleepauto_entry);
                CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", strMsg, false, CV.SHOW_YES_NO, new OnCommondialogListener() {
                    @Override
                    public void OnClickListener(View view, KcsTextView positiveview, KcsTextView negativeView) {
                        // A non-null positive view means the user chose to send. Any other answer
                        // drops the draft.
                        if (positiveview != null) {
                            // This branch only sends the stored record with sleep type 2. The
                            // start action is not run afterwards.
                            webCallAddUpdateAutoSleep(SleepAutoEntryJson, 2);
                        } else {
                            CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
                            // The draft is cleared before the new session is stored, so the new
                            // session overwrites nothing the user wanted.
                            performSleepLogEntryTxtStartRound();
                        }
                    }
                });

            } else {
                performSleepLogEntryTxtStartRound();
            }

        } else if (v == mBinding.logEntrySleepHeader.logEntryGenericDateAndTime) {
            // Same draft check as the start control, but discarding here leads to a past entry.
            final String SleepAutoEntryJson = (String) CM.getSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
            ModelSleepLogWS mWS = new Gson().fromJson(SleepAutoEntryJson, ModelSleepLogWS.class);
            if (SleepAutoEntryJson.length() > 0 && mWS.isAutoSleepRecord) {
                final String strMsg = getActivity().getString(R.string.msg_offlien_sleepauto_entry);
                CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", strMsg, false, CV.SHOW_YES_NO, new OnCommondialogListener() {
                    @Override
                    public void OnClickListener(View view, KcsTextView positiveview, KcsTextView negativeView) {
                        if (positiveview != null) {
                            webCallAddUpdateAutoSleep(SleepAutoEntryJson, 2);
                        } else {
                            CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
                            performlogEntryGenericDateAndTime();

                        }
                    }
                });
            } else {
                performlogEntryGenericDateAndTime();
            }

        }
    }


    @Override
    public void onDataChanged() {
    }

    /**
     * Moves the host activity's pager on, so this fragment must sit in ActSleepGenericLogEntry.
     */
    @Override
    public void onNext() {
        ((ActSleepGenericLogEntry) getActivity()).switchToNextPage();
    }

    private void performSleepLogEntryTxtStartRound() {
        // A fresh record whose only field set here is LogDateTime, the current time as "yyyy-MM-dd
        // HH:mm:ss".
        ModelSleepLogWS mWS = new ModelSleepLogWS();
        mWS.LogDateTime = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String Json = new Gson().toJson(mWS);
        // The draft and the start-sleep flag are saved before the activity's web call, so they
        // stay stored whatever that call does.
        CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", Json);
        CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_START_SLEEP", true);
        ((ActSleepGenericLogEntry) getActivity()).webCallAddUpdateSleep(mWS, true, 1);
    }

    private void performlogEntryGenericDateAndTime() {
        // A past entry sets sleep type 1 and no dates. Its dates are filled in on later pages.
        ModelSleepLogWS mWS = new ModelSleepLogWS();
        mWS.setSleepType(1);
        String Json = new Gson().toJson(mWS);
        // Three keys are written before the page switch: the past-sleep flag, the date-picker flag
        // set to false, and the draft JSON.
        CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP", true);
        CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false);
        CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", Json);
        ((ActSleepGenericLogEntry) getActivity()).switchToNextPage();
    }

    /**
     * Sends a stored automatic record with the given sleep type. With no connection, or when the
     * call fails, the record stays stored. A reply, error or success, clears the stored JSON.
     */
    public void webCallAddUpdateAutoSleep(final String json, int sleeptype) {
        // Without a connection, only a message is shown. No spinner starts and the draft is kept.
        if (!CM.isInternetAvailable(getActivity())) {
            String strMsg = getResources().getString(R.string.msg_internet_unavailable);
            CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", strMsg, false, CV.SHOW_OK, null);
            return;
        }
        ((ActParent) getActivity()).showKcsDialog();
        // The request is logged before the sleep type is overwritten, so the log shows the stored
        // type rather than the one sent.
        ModelSleepLogWS mWS = new Gson().fromJson(json, ModelSleepLogWS.class);
        CM.appendLog("FragSleepLogentry->Request:" + new Gson().toJson(mWS));
        mWS.setSleepType(sleeptype);
        Call<ModelResponseAddUpdateSleepLog> call = WebServiceClient.getService().AddUpdateSleep(mWS);
        // Asynchronous. On Android, Retrofit delivers both callbacks on the main thread, where the
        // dialog and preference calls run.
        call.enqueue(new Callback<ModelResponseAddUpdateSleepLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSleepLog> call, retrofit2.Response<ModelResponseAddUpdateSleepLog> response) {
                ((ActParent) getActivity()).dismissKcsDialog();
                ModelResponseAddUpdateSleepLog mResponse = CM.getResponse(response, ModelResponseAddUpdateSleepLog.class);
                // An error reply is logged, its message too when present. The draft is cleared
                // without saving anything locally.
                if (CM.isErrorInWebResponse(((ActParent) getActivity()), mResponse.getMessage(), mResponse.getStatusCode())) {
                    CM.appendLog("FragSleepLogentry->webCallAddUpdateAutoSleep->onResponse->isErrorInWebResponseWithoutErrorDialog=true");
                    if (mResponse.getMessage() != null) {
                        CM.appendLog(mResponse.getMessage());
                    }
                    CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
                    return;
                }

                // On success, the returned result goes into the local log store through the
                // application instance, then the draft is cleared.
                DorsaRexApp ctr = (DorsaRexApp) getActivity().getApplication();
                InsertLogData.insertForSleepLog(ctr, mResponse.getResult());
                CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSleepLog> call, Throwable t) {
                ((ActParent) getActivity()).dismissKcsDialog();
                // A failed call keeps the stored record, so the next start offers it again.
            }
        });
    }
}
