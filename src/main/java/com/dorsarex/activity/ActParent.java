/*
 * Base activity that creates a title-less dialog kept in validationMsgdialog for subclasses, and
 * tells a subclass's listener whether a personal assistant server response is stored in shared
 * preferences. checkForNewPAData reports the stored state immediately and, when asked, requests
 * fresh data, storing the response as JSON on success or an empty string otherwise. The preference
 * change listener, registered in onCreate and removed in onDestroy, then calls the same listener
 * again whenever that stored value changes, so the screen updates once the request completes.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestPA;
import com.brariMex.responseModel.ModelResponsePA;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base activity that sets up the validation dialog and the personal assistant data checks.
 */

public class ActParent extends BaseActivity {

    /**
     * The listener from the latest checkForNewPAData call; the preference callback notifies only
     * this one.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validationMsgdialog = new Dialog(this);
        validationMsgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CM.getSharedPreferenceObject(this).registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    protected void onDestroy() {
        super.onDestroy();
        if (validationMsgdialog == null)
            return;
        // The dialog is dismissed if still showing so it is not left attached to a destroyed
        // activity.
        if (validationMsgdialog.isShowing()) {
            validationMsgdialog.dismiss();
        }
        CM.getSharedPreferenceObject(this).unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    /**
     * Reports only the stored state and skips the web request.
     */
    protected void checkForNewPAData(int logType, PaServerDataAvailableListener listener) {
        checkForNewPAData(logType, false, listener);
    }

    protected void checkForNewPAData(final int logType, boolean isUserWebServiceCall, PaServerDataAvailableListener listener) {
        this.paServerDataAvailableListener = listener;
        // A non-empty stored string means an assistant response is waiting; an empty or missing
        // value means there is none.
        String newPADataServerResponse = (String) CM.getSp(ActParent.this, CV.NEW_PA_RESPONSE_SP_TAG, "");
        if (!TextUtils.isEmpty(newPADataServerResponse)) {
            listener.onNewDataAvailable();
        } else {
            listener.onNoNewData();
        }

        // Without the web-call flag the method ends after reporting; the request below only
        // refreshes the stored value.
        if (!isUserWebServiceCall) {
            return;
        }
        ModelRequestPA modelRequestPA = new ModelRequestPA();
        modelRequestPA.setUserId(getUserId_2());

        modelRequestPA.setLogTypeId(logType);
        modelRequestPA.setUserReply("");
        Call<ModelResponsePA> call = WebServiceClient.getService().SetPAList(modelRequestPA);
        call.enqueue(new Callback<ModelResponsePA>() {
            @Override
            public void onResponse(Call<ModelResponsePA> call, Response<ModelResponsePA> response) {
                // The progress dialog is closed as soon as any response arrives, before the body
                // is checked.
                dismissKcsDialog();
                ModelResponsePA modelResponsePA = CM.getResponse(response, ModelResponsePA.class);

                // Only a parsed response with the success status code is stored; anything else
                // stores an empty string so listeners switch to the no-data state.
                if (modelResponsePA != null && modelResponsePA.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {
                    Gson gson = new GsonBuilder().create();
                    String newPAServerString = gson.toJson(modelResponsePA);
                    CM.setSp(ActParent.this, CV.NEW_PA_RESPONSE_SP_TAG, newPAServerString);
                } else {
                    CM.setSp(ActParent.this, CV.NEW_PA_RESPONSE_SP_TAG, "");
                }

            }

            @Override
            public void onFailure(Call<ModelResponsePA> call, Throwable t) {
                // On network failure the stored value is left unchanged, so the icon keeps its
                // previous state.
                KcsLog.i("WebCall", t.getMessage());
            }
        });
    }


    public interface PaServerDataAvailableListener {
        void onNewDataAvailable();

        void onNoNewData();
    }

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // The key is null when the whole file is cleared (log out) on Android 11 and later.
            if (CV.NEW_PA_RESPONSE_SP_TAG.equals(key)) {
                // Nothing is notified until a subclass has called checkForNewPAData and supplied a
                // listener.
                if (paServerDataAvailableListener != null) {
                    String newPADataServerResponse = sharedPreferences.getString(CV.NEW_PA_RESPONSE_SP_TAG, "");
                    if (TextUtils.isEmpty(newPADataServerResponse)) {
                        paServerDataAvailableListener.onNoNewData();
                    } else {
                        paServerDataAvailableListener.onNewDataAvailable();
                    }
                }
            }
        }
    };
}
