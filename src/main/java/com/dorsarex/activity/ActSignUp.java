/*
 * Collects a new account's first name, last name, email and password, checks them, and registers
 * the account with the remote sign-up service. A tap on submit runs the field checks in isValid,
 * then the accept-terms checkbox, the minimum password length and the password match. Only then
 * does it ask for phone-state and storage permissions. The web call starts at once through the
 * already-granted callback, or later from onRequestPermissionsResult. A successful response stores
 * the session values through CM.setSp and replaces the task with the start-up sync screen, while
 * text watchers re-check single fields as the user types.
 */
package com.dorsarex.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrolio.OnPermissionAlreadyGrant;
import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.databinding.ActSignupBinding;
import com.dorsarex.model.Model_SignUp_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseSignUp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActSignUp extends ActParent implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	// ================== Activity =======================
	ActSignupBinding mBinding;
	/**
	 * Reference to this activity, used as the context inside anonymous listeners and callbacks,
	 * where "this" would mean the listener.
	 */
	ActSignUp thisActivity;

	/**
	 * Field labels read from string resources in init and handed to the CM validation helpers. The
	 * first/last-name array is used by position: index 0 for first name and 1 for last name,
	 * matching the order of the edit texts passed in isValid and checkValidation.
	 */
	String[] strArrValidateFistLastName, strArrValidateEmail,
			strArrValidatePwd, strArrValidateConfirmPwd;

	// ================== Marsh Mellow =======================
	private final int REQ_CODE_ASK_PERM_READ_PHONE_STATE = 1112;
	/**
	 * Both permissions must be granted before the sign-up request is sent. The same array goes to
	 * the request and to the never-ask-again check, and its order matches the display names built
	 * in onClick.
	 */
	String[] strPermissoinList = new String[] {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before init, because every step there reads views from it.
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_signup);
		thisActivity = ActSignUp.this;
		init();
	}

	// =============================== INIT ===============================

	private void init() {

		strArrValidateFistLastName = new String[] {
				getString(R.string.signup_firstname),
				getString(R.string.signup_lastname) };
		strArrValidateEmail = new String[] { getString(R.string.signup_email) };
		strArrValidatePwd = new String[] { getString(R.string.signup_password) };
		strArrValidateConfirmPwd = new String[] { getString(R.string.signup_confirm_password) };

		// Only the two name fields get CM.mBlockFilter; email and password accept any input.
		mBinding.signupEditFistName.setFilters(new InputFilter[] { CM.mBlockFilter });
		mBinding.signupEditLastName.setFilters(new InputFilter[] { CM.mBlockFilter });

		// Only these four fields get live validation. The confirm-password field is checked only
		// on submit, in isValid and onClick.
		setTextWatcherWatcher(mBinding.signupEditFistName,
				mBinding.signupEditLastName, mBinding.signupEditEmail,
				mBinding.signupEditPwd);

		mBinding.signupLoginBtnSubmit.setOnClickListener(this);
		mBinding.signupImgBack.setOnClickListener(this);

		// A tap anywhere on the accept row toggles the checkbox through performClick in onClick.
		mBinding.signupLnrIAccept.setOnClickListener(this);
		KcsDrawable.setRactangleRoundedButton(thisActivity,
				mBinding.signupLoginBtnSubmit);
		setTermsConditionandPrivacyPolicy();
	}

	private void setTermsConditionandPrivacyPolicy() {

		// Builds "<prefix> <privacy policy> and <terms of use>." Each span range is taken right
		// after its append as (length minus appended length, length), so it covers just the text
		// added last. For example, a 9-character prefix plus a 14-character policy gives the range
		// 9 to 23.
		String strSpan = getResources().getString(R.string.signup_privacyterms)
				+ " ";
		SpannableStringBuilder privacyPolicy = new SpannableStringBuilder(
				strSpan);

		String strPrivacyPolicy = getResources().getString(R.string.signup_privacypolicy);
		privacyPolicy.append(strPrivacyPolicy);
		// Opens the terms screen with the privacy-policy flag set to true, or shows the
		// no-internet message when offline.
		privacyPolicy.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				if (!CM.isInternetAvailable(thisActivity)) {
					String message = getResources().getString(
							R.string.msg_internet_unavailable);
					CM.showMessageForValidation(validationMsgdialog,
							thisActivity, "", message, false, CV.SHOW_OK, null);
				} else {
					Intent intent = new Intent(ActSignUp.this, ActTermsAndConditions.class);
					intent.putExtra(CV.INTENT_IS_PRIVACY_POLICY, true);
					CM.startActivity(intent, thisActivity);
				}
			}
		}, privacyPolicy.length() - strPrivacyPolicy.length(), privacyPolicy.length(),
				0);

		String strTermsOfUse = getResources().getString(
				R.string.welcome_login_signup_termsof)
				+ ".";

		privacyPolicy.append(" and ");
		privacyPolicy.append(strTermsOfUse);
		// Same as the privacy-policy link, but passes false so the terms screen shows the terms of
		// use.
		privacyPolicy.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View widget) {

				if (!CM.isInternetAvailable(thisActivity)) {
					String message = getResources().getString(
							R.string.msg_internet_unavailable);
					CM.showMessageForValidation(validationMsgdialog,
							thisActivity, "", message, false, CV.SHOW_OK, null);
				} else {

					Intent intent = new Intent(ActSignUp.this, ActTermsAndConditions.class);
					intent.putExtra(CV.INTENT_IS_PRIVACY_POLICY, false);
					CM.startActivity(intent, thisActivity);
				}
			}
		}, privacyPolicy.length() - strTermsOfUse.length(), privacyPolicy.length(), 0);
		// Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
		mBinding.signupTxtIaccept
				.setMovementMethod(LinkMovementMethod.getInstance());

		// Covers the whole text, including both link ranges.
		privacyPolicy.setSpan(new ForegroundColorSpan(Color.WHITE), 0,privacyPolicy.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);


		mBinding.signupTxtIaccept.setText(privacyPolicy,
				TextView.BufferType.SPANNABLE);

		mBinding.signupTxtIaccept.setTextColor(CM.getColor(ActSignUp.this, R.color.white));


	}

	@Override
	public void onBackPressed() {
		// Back is routed through CM.finishActivity instead of super, so both the back key and the
		// back image close the screen the same way.
		CM.finishActivity(thisActivity);
	}

	@Override
	public void onClick(View view) {
		// Checks run in order and stop at the first failure, so only one message shows at a time:
		// field validation, then the checkbox, then password length, then password match.
		if (view == mBinding.signupLoginBtnSubmit) {
			if (isValid()) {

				if (!mBinding.signupChkIaccept.isChecked()) {
					String message = getResources().getString(
							R.string.msg_signup_accept_condition);
					CM.showMessageForValidation(validationMsgdialog,
							thisActivity, "", message, false, CV.SHOW_OK, null);
					return;
				} else if (mBinding.signupEditPwd.length() < 6) {
					String message = getResources().getString(
							R.string.msg_signup_password_validation);
					CM.showMessageForValidation(validationMsgdialog,
							thisActivity, "", message, false, CV.SHOW_OK, null);
					return;
				} else if (!mBinding.signupEditPwd
						.getText()
						.toString()
						.equals(mBinding.signupEditConfirmPwd.getText()
								.toString())) {
					String message = getResources().getString(
							R.string.msg_signup_confirm_password_validation);
					CM.showMessageForValidation(validationMsgdialog,
							thisActivity, "", message, false, CV.SHOW_OK, null);
					return;
				} else {
					// Readable names, in the same order as strPermissoinList.
					String[] strPermissionRequestNamesLocation = { "Phone State", "Write Sd Card"};
					// If every permission is already granted, the callback calls WebserviceCall at
					// once. Otherwise the answer arrives in onRequestPermissionsResult under
					// REQ_CODE_ASK_PERM_READ_PHONE_STATE.
					CM.applyMarshmallowPermission(ActSignUp.this,
							strPermissoinList,
							strPermissionRequestNamesLocation,
							REQ_CODE_ASK_PERM_READ_PHONE_STATE,
							new OnPermissionAlreadyGrant() {
								@Override
								public void onPermssionAlreadyGranted() {
									WebserviceCall();
								}
							});
				}
			}
		} else if (view == mBinding.signupImgBack) {
			CM.finishActivity(thisActivity);
		} else if (view == mBinding.signupLnrIAccept) {
			// The row forwards to the checkbox so both toggle the same state.
			mBinding.signupChkIaccept.performClick();
		}
	}

	// ================== MARSHMELLOW PERMISSION ======================
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case REQ_CODE_ASK_PERM_READ_PHONE_STATE:
			// Initialize the map with both permissions
			Map<String, Integer> perms = new HashMap<>();
			perms.put(Manifest.permission.READ_PHONE_STATE,
					PackageManager.PERMISSION_GRANTED);
			perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
					PackageManager.PERMISSION_GRANTED);
			// Fill with actual results from user
			for (int i = 0; i < permissions.length; i++)
				perms.put(permissions[i], grantResults[i]);
			// Check for both permissions
			if (perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				WebserviceCall();
			} else {
				// A positive count from CM.checkNeverAskAgainList shows a short toast. Zero or
				// less shows a dialog whose OK opens the app settings.
				int deniedOrNotAsked = CM.checkNeverAskAgainList(this,
						strPermissoinList);
				if (deniedOrNotAsked > 0) {
					Toast.makeText(
							this,
							getResources().getString(
									R.string.marshmellow_permission_denied_text),
							Toast.LENGTH_SHORT).show();
				} else {// otherwise offer to open the app settings
					CM.showMessageOKCancel(
							this,
							getResources()
									.getString(
											R.string.marshmellow_setting_permission_text),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									CM.goToSettings(thisActivity);
								}
							});
				}
			}
			break;
		default:
			// Other request codes go to the parent activity.
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}

	// ==================================== WEB ====================================

	private void WebserviceCall() {

		// Connectivity is checked here, just before the request, on both the immediate and the
		// delayed permission path.
		if (!CM.isInternetAvailable(thisActivity)) {
			String message = getResources().getString(
					R.string.msg_internet_unavailable);
			CM.showMessageForValidation(validationMsgdialog, thisActivity, "",
					message, false, CV.SHOW_OK, null);
			return;
		}

		// Text fields are trimmed before they are sent; the device token comes from
		// CM.getRegistrationId.
		Model_SignUp_WS mModel = new Model_SignUp_WS();
		mModel.setFirstName(mBinding.signupEditFistName.getText().toString().trim());
		mModel.setLastName(mBinding.signupEditLastName.getText().toString().trim());
		mModel.setEmail(mBinding.signupEditEmail.getText().toString().trim());
		mModel.setPassword(mBinding.signupEditPwd.getText().toString().trim());
		mModel.setDeviceToken(CM.getRegistrationId(thisActivity));

		webCallSignUp(mModel);
	}

	private void webCallSignUp(Model_SignUp_WS mModel) {

		// Device type, social id and sign-up type are fixed literals for this email sign-up flow.
		mModel.setDeviceId(CM.getDeviceId(thisActivity));
		mModel.setDeviceType("A");

		mModel.setSocialId("00");
		mModel.setSignUpType("Email");
		mModel.setTimeZone(CM.getCurrentTimzoneOffset());
		// The progress dialog shown here is dismissed in both onResponse and onFailure, so every
		// end of the call closes it.
		showKcsDialog();

		Call<ModelResponseSignUp> mResponseCall = WebServiceClient.getService().SignUp(mModel);
		// The call runs asynchronously; Retrofit on Android delivers both callbacks on the main
		// thread, so views can be read directly.
		mResponseCall.enqueue(new Callback<ModelResponseSignUp>() {
			@Override
			public void onResponse(Call<ModelResponseSignUp> call,
					Response<ModelResponseSignUp> response) {

				dismissKcsDialog();
				ModelResponseSignUp modelResponseSignUp = CM.getResponse(
						response, ModelResponseSignUp.class);

				// Returns early when CM.isErrorInWebResponse reports an error from the response's
				// message and status code, leaving the screen open.
				if (CM.isErrorInWebResponse(thisActivity,
						modelResponseSignUp.getMessage(),
						modelResponseSignUp.getStatusCode())) {
					return;
				}

				// Names and email are read from the fields at response time, not from the request
				// model. They are stored trimmed, as they were sent.
				CM.setSp(thisActivity,CV.SP_ISLOGIN, true);
				CM.setSp(thisActivity,CV.SP_ISFIRST_TIME, true);
				CM.setSp(thisActivity,CV.SP_TOKEN_ID, modelResponseSignUp.getResult()
						.getTokenId());
				CM.setSp(thisActivity,CV.SP_IS_NEWUSER, modelResponseSignUp
						.getResult().getIsNewUser());
				CM.setSp(thisActivity, "SP_USER_ID", modelResponseSignUp.getResult().getUserId());
				CM.setSp(thisActivity,CV.SP_FIRST_NAME, mBinding.signupEditFistName.getText()
						.toString().trim());
				CM.setSp(thisActivity,CV.SP_LAST_NAME, mBinding.signupEditLastName.getText()
						.toString().trim());
				CM.setSp(thisActivity,CV.SP_EMAIL_ADD, mBinding.signupEditEmail.getText()
						.toString().trim());

				Intent intent = new Intent(thisActivity, ActStartUpSyncScreen.class);
				intent.putExtra(CV.IS_FROM_SIGN_UP, true);
				// These flags clear the existing task, so back from the sync screen cannot return
				// to sign-up.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				CM.startActivity(intent, thisActivity);

			}

			@Override
			public void onFailure(Call<ModelResponseSignUp> callBack,
					Throwable t) {
				// Logs the failure, closes the progress dialog, then shows the shared failure
				// message.
				KcsLog.i("WebCall", t.getMessage());
				dismissKcsDialog();
				displayWebserviceOnFailureMsg();
			}
		});

	}

	// =================================== VALIDATION =======================

	private boolean isValid() {

		// Each helper returns the string "valid" on success, and the method stops at the first
		// field that fails. Email is checked twice: first by CM.checkEmailFieldValidation, then by
		// the generic ValidationTextInput.
		if (!CM.ValidationTextInput(ActSignUp.this,
				strArrValidateFistLastName, mBinding.signupEditFistName,
					mBinding.signupEditLastName).equals("valid")) {
			return false;
		}else if (!CM.checkEmailFieldValidation(thisActivity,
				mBinding.signupEditEmail)) {
			return false;
		} else if (!CM.ValidationTextInput(ActSignUp.this, strArrValidateEmail,
				mBinding.signupEditEmail).equals("valid")) {
			return false;
		} else if (!CM.ValidationTextInput(ActSignUp.this, strArrValidatePwd,
				mBinding.signupEditPwd).equals("valid")) {
			return false;
		}else if (!CM.ValidationTextInput(ActSignUp.this,strArrValidateConfirmPwd, mBinding.signupEditConfirmPwd).equals("valid")) {
			return false;
		}
		return true;
	}

	// ======================== TEXT WATCHER EDITTEXT ==========================

	public void setTextWatcherWatcher(EditText... editText) {
		// Each given EditText must be wrapped in a TextInputLayout, either directly or through a
		// FrameLayout; any other parent makes the cast throw.
		if (editText != null && editText.length > 0) {
			for (int i = 0; i < editText.length; i++) {
				TextInputLayout mTextInputLayout = null;
				// When the EditText sits inside a FrameLayout, the TextInputLayout is the
				// grandparent; otherwise it is the direct parent.
				if (editText[i].getParent() instanceof FrameLayout) {
					mTextInputLayout = (TextInputLayout) editText[i]
							.getParent().getParent();
				} else {
					mTextInputLayout = (TextInputLayout) editText[i]
							.getParent();
				}
				mTextInputLayout.setError(null);
				// Hides the second child only when the layout holds exactly two children.
				if (mTextInputLayout.getChildCount() == 2) {
					mTextInputLayout.getChildAt(1).setVisibility(View.GONE);
				}
				// SRC_IN tints the field background white.
				editText[i].getBackground().setColorFilter(
						Color.WHITE,
						PorterDuff.Mode.SRC_IN);
				editText[i]
						.addTextChangedListener(new TextWatcherEditText(
								editText[i]));

			}

		}
	}

	/**
	 * Keeps the view it was made for and re-validates just that field after each edit.
	 */
	class TextWatcherEditText implements TextWatcher {

		View mView;

		public TextWatcherEditText(View mView) {
			this.mView = mView;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			checkValidation(mView);

		}
	}

	private boolean checkValidation(View mView) {

		// Returns true when the field fails its check. The label is taken by position from the
		// matching array, so these indexes must stay in step with init.
		if (mView == mBinding.signupEditFistName) {
			if (!CM.Validation(strArrValidateFistLastName[0],
					mBinding.signupEditFistName).equals("valid")) {
				return true;
			}
		} else if (mView == mBinding.signupEditLastName) {
			if (!CM.Validation(strArrValidateFistLastName[1],
					mBinding.signupEditLastName).equals("valid")) {
				return true;
			}
		} else if (mView == mBinding.signupEditEmail) {
			if (!CM.Validation(strArrValidateEmail[0],
					mBinding.signupEditEmail).equals("valid")) {
				return true;
			}
		} else if (mView == mBinding.signupEditPwd) {
			if (!CM.Validation(strArrValidatePwd[0], mBinding.signupEditPwd)
					.equals("valid")) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isCheked) {

	}

}
