/*
 * Lets a user request a password reset by email. A submit click runs isValid, checks connectivity
 * through CM, then sends the trimmed email as "UserId" in a JSON body through WebServiceClient's
 * forgot call. A progress dialog is shown before the request is enqueued and dismissed in both
 * callbacks. A non-error reply shows the server's message, and pressing OK on it finishes the
 * activity. A text watcher attached in init re-runs the field check after every edit, which needs
 * the email EditText to sit inside a TextInputLayout, either directly or through a FrameLayout.
 */
package com.dorsarex.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.selrolio.OnCommondialogListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.databinding.ActForgotpasswordBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.GenericAPIResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActForgotPassword extends ActParent implements View.OnClickListener {
    ActForgotPassword thisActivity;
    /**
     * Labels handed to CM's validators; index 0 is the email label, which checkValidation reads
     * directly.
     */
    String[] strArrValidateEmail;
    ActForgotpasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_forgotpassword);
        thisActivity = this;
        init();
    }

    private void init() {
        // Holds one entry because the email field is the only input passed to
        // CM.ValidationTextInput.
        strArrValidateEmail = new String[]{
                getResources().getString(R.string.signup_email),

        };
        setTextWatcherWatcher(mBinding.forgotpasswordEditEmail);
        mBinding.forgotpasswordBtnSubmit.setOnClickListener(this);
        mBinding.forgotpasswordImgBack.setOnClickListener(this);
        KcsDrawable.setRactangleRoundedButton(thisActivity, mBinding.forgotpasswordBtnSubmit);
    }

    @Override
    public void onBackPressed() {
        CM.finishActivity(thisActivity);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.forgotpasswordImgBack) {
            onBackPressed();
        } else if (v == mBinding.forgotpasswordBtnSubmit) {
            if (isValid()) {
                // Validation runs before the connectivity check, so an invalid email never
                // produces the no-internet message.
                if (!CM.isInternetAvailable(thisActivity)) {
                    String message = getResources().getString(R.string.msg_internet_unavailable);
                    CM.showMessageForValidation(validationMsgdialog, thisActivity, "", message, false, CV.SHOW_OK, null);
                } else {
                    String strEmail = mBinding.forgotpasswordEditEmail.getText().toString().trim();
                    // The text is trimmed before sending, so surrounding spaces typed by the user
                    // never reach the server.
                    webCallForgotPassword(strEmail);
                }
            }
        }
    }

    private void webCallForgotPassword(String strEmail) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserId", strEmail);
        showKcsDialog();
        Call<GenericAPIResponseModel> objCall = WebServiceClient.getService().forgot(jsonObject);
        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, which lets them touch the dialogs directly.
        objCall.enqueue(new Callback<GenericAPIResponseModel>() {
            @Override
            public void onResponse(Call<GenericAPIResponseModel> call, Response<GenericAPIResponseModel> response) {
                dismissKcsDialog();
                GenericAPIResponseModel model = CM.getResponse(response, GenericAPIResponseModel.class);
                // CM decides from the reply's message and status code whether it is an error; only
                // a non-error reply reaches the success dialog.
                if (!CM.isErrorInWebResponse(thisActivity, model.getMessage(), model.getStatusCode())) {
                    CM.showMessageForValidation(validationMsgdialog, thisActivity, "", model.getMessage(), false, CV.SHOW_OK, new OnCommondialogListener() {
                        @Override
                        public void OnClickListener(View View_dialog, KcsTextView KcsButton_ok, KcsTextView KcsButton_cancel) {
                            CM.finishActivity(thisActivity);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponseModel> call, Throwable t) {
                // The progress dialog is dismissed on failure too, so it never stays on screen
                // after a network error.
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private boolean isValid() {
        // Two checks run in order: CM.ValidationTextInput must return the string "valid", then the
        // email format check must pass; if either fails, the result is false.
        if (CM.ValidationTextInput(this, strArrValidateEmail, mBinding.forgotpasswordEditEmail).equals("valid")) {
            if (!CM.checkEmailFieldValidation(thisActivity, mBinding.forgotpasswordEditEmail)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * For each EditText, finds the enclosing TextInputLayout: the grandparent when the direct
     * parent is a FrameLayout, otherwise the parent. Any other nesting makes the cast throw
     * ClassCastException. It clears the layout's error, tints the field background white and
     * attaches a TextWatcherEditText.
     */
    public void setTextWatcherWatcher(EditText... ets) {
        if (ets != null && ets.length > 0) {
            for (int i = 0; i < ets.length; i++) {
                TextInputLayout til;

                if (ets[i].getParent() instanceof FrameLayout) {
                    til = (TextInputLayout) ets[i].getParent().getParent();
                } else {
                    til = (TextInputLayout) ets[i].getParent();
                }

                til.setError(null);
                // The second child is hidden only when the layout has exactly two children.
                if (til.getChildCount() == 2) {
                    til.getChildAt(1).setVisibility(View.GONE);
                }
                ets[i].getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                ets[i].addTextChangedListener(new ActForgotPassword.TextWatcherEditText(ets[i]));
            }
        }
    }

    /**
     * Only afterTextChanged acts; it passes the watched view to checkValidation once each edit is
     * complete.
     */
    class TextWatcherEditText implements TextWatcher {
        View mView;

        public TextWatcherEditText(View view) {
            mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkValidation(mView);
        }
    }

    private boolean checkValidation(View mView) {
        if (mView == mBinding.forgotpasswordEditEmail) {
            // Returns true when the email no longer passes CM.Validation; the watcher ignores this
            // value, so any visible effect comes from CM.Validation itself.
            if (!CM.Validation(strArrValidateEmail[0], mBinding.forgotpasswordEditEmail).equals("valid")) {
                return true;
            }
        }
        return false;
    }
}
