/*
 * Lets a user change their password with three fields (current, new and confirm), a submit button
 * and a back image. Each field gets a watcher that re-runs CM.Validation on that field after every
 * edit. Submit runs isValid over all three fields, checks connectivity, then posts the request
 * through WebServiceClient for the user id from getUserId_2. The progress dialog shown before the
 * call is dismissed in both Retrofit callbacks. On success, tapping OK on the message passes this
 * activity to CM.finishActivity.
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
import com.dorsarex.databinding.ActChangepasswordBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.GenericAPIResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * User can update their own password by this screen.
 */
public class ActChangePassword extends ActParent implements View.OnClickListener {

    ActChangepasswordBinding mBinding;
    ActChangePassword thisActivity;
    /**
     * Field labels in the order current, new, confirm. CM.ValidationTextInput and checkValidation
     * (indexes 0 to 2) rely on this order matching the three EditTexts.
     */
    String[] strArrValidate;

    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////// START - Activity LifeCycle Methods /////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting data binding
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_changepassword);
        thisActivity = this;
        init();
    }

    /**
     * @purpose : Initialize the views from XML and assign them
     */
    private void init() {
        String strOldPwd = getResources().getString(R.string.changepassword_oldpassword);
        String strNewPwd = getResources().getString(R.string.changepassword_newpassword);
        String strConfirmPwd = getResources().getString(R.string.changepassword_confirmpassword);
        // Filled before the watchers are attached, because a watcher callback reads
        // strArrValidate.
        strArrValidate = new String[]{strOldPwd, strNewPwd, strConfirmPwd};

        // The fields are passed in the same order as strArrValidate.
        setTextWatcherWatcher(mBinding.changepasswordEditCurrentPwd, mBinding.changepasswordEditNewPassword, mBinding.changepasswordEditConfirmPassword);
        mBinding.changepasswordBtnSubmit.setOnClickListener(this);
        mBinding.changepasswordImgBack.setOnClickListener(this);

        KcsDrawable.setRactangleRoundedButton(thisActivity, mBinding.changepasswordBtnSubmit);

    }
    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed, so both the system back key and the back image end in
        // CM.finishActivity.
        CM.finishActivity(thisActivity);
    }
    //////////////////////////// END - Activity LifeCycle Methods //////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {
        if (view == mBinding.changepasswordImgBack) {
            onBackPressed();
        } else if (view == mBinding.changepasswordBtnSubmit) {
            // The raw text is read without trimming, so leading or trailing spaces become part of
            // the password that is sent.
            String strOldPwd = mBinding.changepasswordEditCurrentPwd.getText().toString();
            String strNewPwd = mBinding.changepasswordEditNewPassword.getText().toString();
            String strConfirmPwd = mBinding.changepasswordEditConfirmPassword.getText().toString();
            // Local validation runs first and the connectivity check second, so field errors still
            // show when offline; the request is sent only when both pass.
            if (isValid(strOldPwd, strNewPwd, strConfirmPwd)) {
                if (!CM.isInternetAvailable(thisActivity)){
                    String strMessage = getResources().getString(R.string.msg_internet_unavailable);
                    CM.showMessageForValidation(validationMsgdialog, thisActivity, "", strMessage, false, CV.SHOW_OK, null);
                    return;
                }
                webCallResetPassword(strOldPwd, strNewPwd);
            }
        }
    }

    //******************************************************************************************************************

    /**
     * @param strOldPwd : Old/current password
     * @param strNewPwd : New password
     * @purpose : Send the password change request to the server
     */
    private void webCallResetPassword(String strOldPwd, String strNewPwd) {
        // The request body has three properties, UserId, CurrentPassword and NewPassword. The
        // confirm value is not sent because isValid has already matched it against the new
        // password.
        JsonObject jsonObjChangePwd = new JsonObject();
        jsonObjChangePwd.addProperty("UserId", getUserId_2());
        jsonObjChangePwd.addProperty("CurrentPassword", strOldPwd);
        jsonObjChangePwd.addProperty("NewPassword", strNewPwd);
        // Shown before enqueue and dismissed first thing in onResponse and in onFailure, so every
        // completion hides it.
        showKcsDialog();
        Call<GenericAPIResponseModel> call = WebServiceClient.getService().reset(jsonObjChangePwd);
        // enqueue is asynchronous: onClick returns at once, and the callbacks run later on
        // Retrofit's callback executor, which on Android is the main thread.
        call.enqueue(new Callback<GenericAPIResponseModel>() {
            @Override
            public void onResponse(Call<GenericAPIResponseModel> call, Response<GenericAPIResponseModel> response) {
                dismissKcsDialog();
                GenericAPIResponseModel responseModel = CM.getResponse(response, GenericAPIResponseModel.class);
                // When CM.isErrorInWebResponse reports an error, the screen stays open; otherwise
                // the server's message is shown, and only tapping OK passes this activity to
                // CM.finishActivity.
                if (CM.isErrorInWebResponse(thisActivity, responseModel.getMessage(), responseModel.getStatusCode())) {
                    return;
                } else {
                    CM.showMessageForValidation(validationMsgdialog, thisActivity, "", responseModel.getMessage(), false, CV.SHOW_OK, new OnCommondialogListener() {
                        @Override
                        public void OnClickListener(View view, KcsTextView btnOk, KcsTextView btnLater) {
                            CM.finishActivity(thisActivity);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponseModel> call, Throwable t) {
                // Network or conversion failures log t.getMessage() and show the generic failure
                // message; the screen stays open for another attempt.
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// START - Validation Related Methods /////////////////////////////////

    /**
     * @param strOldPwd     : Old/current password
     * @param strNewPwd     : New password
     * @param strConfirmpwd : Confirm password
     * @return : true if all fields are valid
     * @purpose: Validate all fields before proceeding to next step. Display error message if invalid.
     */
    private boolean isValid(String strOldPwd, String strNewPwd, String strConfirmpwd) {
        TextInputLayout editTextLayout;
        // CM.ValidationTextInput must first answer "valid", in any letter case, for all three
        // fields with their labels; only then is the confirm value compared with the new one.
        if (!CM.ValidationTextInput(this, strArrValidate, mBinding.changepasswordEditCurrentPwd, mBinding.changepasswordEditNewPassword, mBinding.changepasswordEditConfirmPassword).equalsIgnoreCase("valid"))
            return false;
        else if (!strConfirmpwd.equals(strNewPwd)) {
            // The comparison is exact and case-sensitive, so "Abc1" against "abc1" fails and shows
            // msg_confirm_new_pwdnotmatch on the confirm field.
            String strErrMessage = getResources().getString(R.string.msg_confirm_new_pwdnotmatch);
            // The EditText may sit in a FrameLayout inside its TextInputLayout, so the layout is
            // one or two parents up; any other parent type would fail the cast.
            if (mBinding.changepasswordEditConfirmPassword.getParent() instanceof FrameLayout) {
                editTextLayout = (TextInputLayout) mBinding.changepasswordEditConfirmPassword.getParent().getParent();
            } else {
                editTextLayout = (TextInputLayout) mBinding.changepasswordEditConfirmPassword.getParent();
            }
            // With exactly two children, the second is made visible again, reversing what
            // setTextWatcherWatcher hid.
            if (editTextLayout.getChildCount() == 2) {
                editTextLayout.getChildAt(1).setVisibility(View.VISIBLE);
            }
            editTextLayout.setError(strErrMessage);
            mBinding.changepasswordEditConfirmPassword.clearFocus();
            // The red SRC_ATOP tint replaces the white SRC_IN tint set in setTextWatcherWatcher.
            // Focus is cleared and then requested, so the confirm field ends up focused.
            mBinding.changepasswordEditConfirmPassword.getBackground().setColorFilter(CM.getColor(thisActivity, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);
            mBinding.changepasswordEditConfirmPassword.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * @purpose Setting TextWatcher for EditText
     * @param editViews
     */
    public void setTextWatcherWatcher(EditText... editViews) {
        // Resets each field before watching it: clears the layout error, hides a second child if
        // present, tints the background white and adds a TextWatcherEditText. Calling this again
        // on the same field would add a second watcher to it.
        if (editViews != null && editViews.length > 0) {
            for (int i = 0; i < editViews.length; i++) {
                TextInputLayout editTextLayout = null;
                if (editViews[i].getParent() instanceof FrameLayout) {
                    editTextLayout = (TextInputLayout) editViews[i].getParent().getParent();
                } else
                    editTextLayout = (TextInputLayout) editViews[i].getParent();
                editTextLayout.setError(null);
                if (editTextLayout.getChildCount() == 2)
                    editTextLayout.getChildAt(1).setVisibility(View.GONE);
                editViews[i].getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                editViews[i].addTextChangedListener(new TextWatcherEditText(editViews[i]));
            }
        }
    }

    /**
     * Only afterTextChanged does work, so validation runs once per edit on the complete new text;
     * the other two callbacks are empty.
     */
    class TextWatcherEditText implements TextWatcher {
        View mView;

        public TextWatcherEditText(View view) {
            this.mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkValidation(mView);
        }
    }

    /**
     * @param v : the edited field
     * @return : true if the field is invalid
     * @purpose To validate all fields at runtime
     */
    private boolean checkValidation(View v) {
        // Returns true when CM.Validation does not answer "valid" for the edited field, using that
        // field's label from strArrValidate; any view other than the three fields returns false.
        if (v == mBinding.changepasswordEditCurrentPwd) {
            if (!CM.Validation(strArrValidate[0], mBinding.changepasswordEditCurrentPwd).equals("valid")) {
                return true;
            }
        } else if (v == mBinding.changepasswordEditNewPassword) {
            if (!CM.Validation(strArrValidate[1], mBinding.changepasswordEditNewPassword).equals("valid")) {
                return true;
            }
        } else if (v == mBinding.changepasswordEditConfirmPassword) {
            return !CM.Validation(strArrValidate[2], mBinding.changepasswordEditConfirmPassword).equals("valid");
        }
        return false;
    }
    /////////////////////////////////// END - Validation Related Methods /////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////
}
