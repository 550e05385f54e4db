/*
 * Signs a user in with an email and password, or with a Facebook or Google account, and sends the
 * details to a web service. The email path checks the fields, checks connectivity and asks for
 * runtime permissions, then calls login. The social paths collect an id, name and email from the
 * provider, then call SignUp. On a good response the returned token and user id are saved through
 * CM.setSp, the next screen starts and this one finishes. mIsGoogleLogin records which action to
 * resume after the permission dialog, and callbackManager carries Facebook results from
 * onActivityResult back to the SDK button.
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
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.selrolio.OnPermissionAlreadyGrant;
import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.databinding.ActSigninBinding;
import com.dorsarex.model.Model_SignUp_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseSignUp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for every button on the screen, and as the connection-failure
 * listener that enableAutoManage in FBGoogleLogin requires.
 */
public class ActSignIn extends ActParent implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    ActSigninBinding mBinding;
    ActSignIn thisActivity;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code sent with the Google sign-in intent; onActivityResult compares against it to
     * keep Google results apart from Facebook ones.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Created in onCreate and registered with the hidden Facebook button; it only sees results
     * that onActivityResult forwards to it.
     */
    private CallbackManager callbackManager;
    /**
     * Set just before permissions are requested, and read in onRequestPermissionsResult to decide
     * whether granting resumes googlePlusLogIn or WebserviceCall.
     */
    private boolean mIsGoogleLogin = false;
    /**
     * Both the email button and the Google button use this one request code, which is why
     * mIsGoogleLogin is needed to tell them apart.
     */
    private final int REQ_CODE_ASK_PERM_READ_PHONE_STATE = 1112;
    private String TAG = "SignIn";
    /**
     * Asked for before any login starts; onRequestPermissionsResult requires exactly these two to
     * be granted.
     */
    String[] strPermissoinList = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Index-matched labels for strPermissoinList, passed with it to CM.applyMarshmallowPermission.
     */
    String strPermissionMessage[] = {
            "Phone State",
            "Write Sd Card"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The SDK setup and callbackManager creation run before setContentView inflates the layout
        // holding the Facebook login button and before FBGoogleLogin registers on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.act_signin);
        thisActivity = this;

        // Runs after mBinding is set, since every step in init reads views from it.
        init();
    }


    /**
     * Fills the validation message arrays before attaching text watchers, because checkValidation
     * reads index 0 of them as soon as any text changes.
     */
    private void init() {

        strArrValidateEmail = new String[]{getResources().getString(R.string.signup_email)};
        strArrValidatePassword = new String[]{getResources().getString(R.string.signup_password)};
        setTextWatcherWatcher(mBinding.signinEditEmail, mBinding.signinEditPwd);

        mBinding.signinLoginBtnSubmit.setOnClickListener(this);
        mBinding.signinImgBack.setOnClickListener(this);
        mBinding.welcomeLoginTxtFbButton.setOnClickListener(this);
        mBinding.welcomeLoginTxtGPlusButton.setOnClickListener(this);
        mBinding.signinTxtForgotPassword.setOnClickListener(this);


        KcsDrawable.setRactangleRoundedButton(thisActivity, mBinding.signinLoginBtnSubmit);

        FBGoogleLogin();
    }

    /**
     * Sets up the two provider SDK buttons, which stay hidden; the visible layout buttons forward
     * to them through onClick.
     */
    private void FBGoogleLogin() {

        mBinding.welcomeLoginSdkTxtFbButton.setReadPermissions(Arrays.asList("user_friends", "basic_info", "email"));


        // On success the Facebook profile is fetched, and sign-up continues from there. A cancel
        // does nothing, and an error shows the exception message as a toast.
        mBinding.welcomeLoginSdkTxtFbButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                getUserDetailsFromFacebook(loginResult);

            }


            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(thisActivity, exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Email is requested because handleGoogleSignInResult refuses an account that comes back
        // without one.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestProfile()
                .requestScopes(new Scope(Scopes.PROFILE))
                .build();

        // enableAutoManage ties the client's lifecycle to this activity and sends failures to
        // onConnectionFailed. Each time it connects, googleSignOut clears any Google account still
        // signed in from before.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
            public void onConnected(Bundle bundle) {
                googleSignOut();
            }
            @Override
            public void onConnectionSuspended(int i) {}
        })
                .build();

        mBinding.welcomeLoginSdkTxtGPlusButton.setSize(SignInButton.SIZE_STANDARD);
        mBinding.welcomeLoginSdkTxtGPlusButton.setScopes(gso.getScopeArray());

        // Hidden on purpose; welcomeLoginTxtFbButton and welcomeLoginTxtGPlusButton stand in for
        // them.
        mBinding.welcomeLoginSdkTxtFbButton.setVisibility(View.GONE);
        mBinding.welcomeLoginSdkTxtGPlusButton.setVisibility(View.GONE);


    }


    /**
     * The status of the sign-out is not examined.
     */
    public void googleSignOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    /**
     * Only a result carrying RC_SIGN_IN goes to the Google handler; every other request code,
     * Facebook's among them, is passed to callbackManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Opens the Google account picker; the chosen account comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    public void googlePlusLogIn() {

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Builds a sign-up request from the Google account. An empty display name becomes "Guest" and
     * the last name is always empty. The request goes out only when the account has a non-empty
     * email; otherwise a message is shown and no call is made. A failed result only shows a toast.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Model_SignUp_WS modelSignUp = new Model_SignUp_WS();
            modelSignUp.setSocialId(acct.getId());

            modelSignUp.setFirstName((TextUtils.isEmpty(acct.getDisplayName())) ? "Guest" : acct.getDisplayName());

            modelSignUp.setSignUpType("Google");
            modelSignUp.setDeviceToken(CM.getRegistrationId(thisActivity));
            modelSignUp.setLastName("");

            if(acct.getEmail()!=null && acct.getEmail().length()>0){
                modelSignUp.setEmail(acct.getEmail());
                // The progress dialog is shown here because the Google path has not shown one yet,
                // unlike the Facebook path.
                showKcsDialog();
                webCallSignUp(modelSignUp);
            }else{
                dismissKcsDialog();
                CM.showMessageForValidation(validationMsgdialog ,thisActivity, "", getResources().getString(R.string.msg_facebook_notgettingemail1), true, CV.SHOW_OK, null);
            }


        } else {

            Toast.makeText(this , getString(R.string.google_login_failed) , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress dialog first; it stays up until webCallSignUp's callback or one of the
     * early exits below dismisses it. A null profile object dismisses it and stops with no
     * message.
     */
    private void getUserDetailsFromFacebook(LoginResult loginResult) {
        showKcsDialog();

        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object == null) {
                    dismissKcsDialog();
                    return;
                }
                try {

                    Model_SignUp_WS modelSignUp = new Model_SignUp_WS();
                    // getString throws JSONException when id, first_name or last_name is missing;
                    // the catch below then dismisses the dialog with no message. Email is checked
                    // with has() first so that an account without one leads to the validation
                    // message instead.
                    modelSignUp.setSocialId(object.getString("id"));
                    modelSignUp.setFirstName(object.getString("first_name"));
                    modelSignUp.setLastName(object.getString("last_name"));
                    modelSignUp.setSignUpType("FB");
                    modelSignUp.setDeviceToken(CM.getRegistrationId(thisActivity));
                    if(object.has("email") && object.getString("email")!=null && object.getString("email").length()>0){
                        modelSignUp.setEmail(object.getString("email"));
                        webCallSignUp(modelSignUp);
                    }else{
                        dismissKcsDialog();
                        CM.showMessageForValidation(validationMsgdialog ,thisActivity, "", getResources().getString(R.string.msg_facebook_notgettingemail), true, CV.SHOW_OK, null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissKcsDialog();
                }
            }
        });

        Bundle parameters = new Bundle();
        // The callback reads id, first_name, last_name and email; name is requested but not read.
        parameters.putString("fields", "id, name, first_name, last_name, email");
        request.setParameters(parameters);
        request.executeAsync();

    }

    /**
     * Like googleSignOut, the returned status is not examined.
     */
    public void googleRevokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }


    /**
     * Adds device id, device type "A" and time-zone offset to the provider's details, then posts
     * them to SignUp. An error response signs out of Google, revokes access and logs out of
     * Facebook, so the next attempt starts with no account chosen. On success the result is
     * stored, and first name, last name and email come from the request model, not from the
     * response.
     */
    private void webCallSignUp(final Model_SignUp_WS modelSignUp) {

        modelSignUp.setDeviceId(CM.getDeviceId(thisActivity));
        modelSignUp.setDeviceType("A");
        modelSignUp.setTimeZone(CM.getCurrentTimzoneOffset());

        WebServiceClient.getService().SignUp(modelSignUp).enqueue(new Callback<ModelResponseSignUp>() {

            @Override
            public void onResponse(Call<ModelResponseSignUp> call, Response<ModelResponseSignUp> response) {

                dismissKcsDialog();
                // dismissKcsDialog runs before any check, so the dialog closes on both the error
                // and the success branch.
                ModelResponseSignUp model = CM.getResponse(response, ModelResponseSignUp.class);

                if (CM.isErrorInWebResponse(thisActivity, model.getMessage(), model.getStatusCode())) {
                    googleSignOut();
                    googleRevokeAccess();
                    if (FacebookSdk.isInitialized()) {
                        LoginManager.getInstance().logOut();
                    }

                    return;
                }

                CM.setSp(thisActivity, CV.SP_ISLOGIN, true);
                CM.setSp(thisActivity, CV.SP_ISFIRST_TIME, true);
                // Token id, new-user flag and user id come from model.getResult(); the name and
                // email that follow are those sent in modelSignUp.
                CM.setSp(thisActivity, CV.SP_TOKEN_ID, model.getResult().getTokenId());
                CM.setSp(thisActivity, CV.SP_IS_NEWUSER, model.getResult().getIsNewUser());
                CM.setSp(thisActivity, "SP_USER_ID", model.getResult().getUserId());
                CM.setSp(thisActivity, CV.SP_FIRST_NAME, modelSignUp.getFirstName());
                CM.setSp(thisActivity, CV.SP_LAST_NAME, modelSignUp.getLastName());
                CM.setSp(thisActivity, CV.SP_EMAIL_ADD, modelSignUp.getEmail());

                /**
                 * New users start with the tutorial screen,
                 * others with the start-up sync screen.
                 */
                if (model.getResult().getIsNewUser().equalsIgnoreCase("1")) {
                    CM.startActivity(thisActivity, ActTutorial.class);
                } else {
                    CM.startActivity(thisActivity, ActStartUpSyncScreen.class);
                }
                // Finishes after starting the next screen, so Back does not return to sign-in.
                CM.finishActivity(thisActivity);
            }

            // Reached when the call fails without a response. The providers are also signed out
            // here, matching the error branch of onResponse.
            @Override
            public void onFailure(Call<ModelResponseSignUp> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();

                if (FacebookSdk.isInitialized()) {
                    LoginManager.getInstance().logOut();
                }
                googleSignOut();
                googleRevokeAccess();

            }
        });
    }


    /**
     * Back always opens ActWelcomeLogin and finishes this screen, whatever lies below it in the
     * task.
     */
    @Override
    public void onBackPressed() {
        CM.startActivity(thisActivity, ActWelcomeLogin.class);
        CM.finishActivity(thisActivity);
    }


    /**
     * Picks the action by comparing v against the bound view instances.
     */
    @Override
    public void onClick(View v) {

        if (v == mBinding.signinLoginBtnSubmit) {

            // Checks run in order: field validation, then connectivity, then permissions.
            // WebserviceCall runs at once only if the permissions are already granted; otherwise
            // onRequestPermissionsResult resumes it.
            if (isValid()) {

                if (!CM.isInternetAvailable(thisActivity)) {
                    String[] strArrValiadtes = new String[]{getResources().getString(R.string.msg_internet_unavailable)};
                    CM.showMessageForValidation(validationMsgdialog ,thisActivity, "", strArrValiadtes[0], false, CV.SHOW_OK, null);

                    return;
                }
                // Cleared so that a permission grant resumes the email login and not a Google
                // sign-in left over from an earlier tap.
                mIsGoogleLogin = false;
                CM.applyMarshmallowPermission(this, strPermissoinList, strPermissionMessage, REQ_CODE_ASK_PERM_READ_PHONE_STATE, new OnPermissionAlreadyGrant() {
                    @Override
                    public void onPermssionAlreadyGranted() {
                        WebserviceCall();
                    }
                });

            }

        } else if (v == mBinding.welcomeLoginTxtFbButton) {

            // Forwards to the hidden SDK button, whose registered callback handles the outcome.
            mBinding.welcomeLoginSdkTxtFbButton.performClick();

        } else if (v == mBinding.welcomeLoginTxtGPlusButton) {

            // Unlike the email path, no connectivity check runs before the Google picker opens.
            mIsGoogleLogin = true;
            CM.applyMarshmallowPermission(this, strPermissoinList, strPermissionMessage, REQ_CODE_ASK_PERM_READ_PHONE_STATE, new OnPermissionAlreadyGrant() {
                @Override
                public void onPermssionAlreadyGranted() {
                    googlePlusLogIn();
                }
            });

        } else if (v == mBinding.signinImgBack) {
            onBackPressed();

        } else if (v == mBinding.signinTxtForgotPassword) {

            CM.startActivity(this, ActForgotPassword.class);
        }
    }


    /**
     * Both the email and the password are trimmed before they are sent.
     */
    private void WebserviceCall() {

        Model_SignUp_WS modelSignUp = new Model_SignUp_WS();
        modelSignUp.setEmail(mBinding.signinEditEmail.getText().toString().trim());
        modelSignUp.setPassword(mBinding.signinEditPwd.getText().toString().trim());
        webCallLogIn(modelSignUp);
    }

    /**
     * Marks the request as an email login with social id "00" and type "Email", and shows the
     * dialog before enqueueing. On success it stores the token, new-user flag, user id and created
     * date-time, then always goes to ActStartUpSyncScreen. On an error response it just returns,
     * since no provider session needs to be cleared.
     */
    private void webCallLogIn(final Model_SignUp_WS modelSignUp) {

        modelSignUp.setDeviceId(CM.getDeviceId(thisActivity));
        modelSignUp.setDeviceType("A");
        modelSignUp.setSocialId("00");
        modelSignUp.setSignUpType("Email");
        modelSignUp.setTimeZone(CM.getCurrentTimzoneOffset());
        modelSignUp.setDeviceToken(CM.getRegistrationId(this));
        showKcsDialog();

       WebServiceClient.getService().login(modelSignUp).enqueue(new Callback<ModelResponseSignUp>() {
            @Override
            public void onResponse(Call<ModelResponseSignUp> call, Response<ModelResponseSignUp> response) {
                dismissKcsDialog();
                ModelResponseSignUp model = CM.getResponse(response, ModelResponseSignUp.class);

                if (CM.isErrorInWebResponse(thisActivity, model.getMessage(), model.getStatusCode()))
                    return;

                CM.setSp(thisActivity, CV.SP_ISLOGIN, true);
                CM.setSp(thisActivity, CV.SP_TOKEN_ID, model.getResult().getTokenId());
                CM.setSp(thisActivity, CV.SP_IS_NEWUSER, model.getResult().getIsNewUser());
                CM.setSp(thisActivity, "SP_USER_ID", model.getResult().getUserId());
               CM.setSp(thisActivity, CV.SP_USER_CREATED_DATETIME, model.getResult().getUserCreatedDateTime());
                CM.startActivity(thisActivity, ActStartUpSyncScreen.class);
                CM.finishActivity(thisActivity);
            }

            @Override
            public void onFailure(Call<ModelResponseSignUp> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    /**
     * Each holds one message string, set in init from resources.
     */
    String strArrValidateEmail[];
    String strArrValidatePassword[];


    /**
     * Stops at the first failing check: email through CM.ValidationTextInput, then email format,
     * then password. A check passes when CM.ValidationTextInput returns the string "valid".
     */
    private boolean isValid() {

        String strMsg = CM.ValidationTextInput(this, strArrValidateEmail, mBinding.signinEditEmail);
        if (!strMsg.equals("valid"))
            return false;

        if (!CM.checkEmailFieldValidation(thisActivity ,mBinding.signinEditEmail)){
            return false;
        }

        strMsg = CM.ValidationTextInput(this, strArrValidatePassword, mBinding.signinEditPwd);
        if (!strMsg.equals("valid"))
            return false;

        return true;
    }

    /**
     * For each field it finds the TextInputLayout one level up, or two when a FrameLayout wraps
     * the field; the cast requires that layout to be there. It clears the error, hides the
     * layout's second child when there are exactly two, tints the field and attaches a watcher. A
     * null or empty argument does nothing.
     */
    public void setTextWatcherWatcher(EditText... text) {

        if (text != null && text.length > 0) {

            for (int i = 0; i < text.length; i++) {

                TextInputLayout txtInputLayout;

                /*TO Check this is the relative structure .*/
                if (text[i].getParent() instanceof FrameLayout)
                    txtInputLayout = (TextInputLayout) text[i].getParent().getParent();
                else
                    txtInputLayout = (TextInputLayout) text[i].getParent();

                txtInputLayout.setError(null);
                /*For error components invisible*/
                if (txtInputLayout.getChildCount() == 2)
                    txtInputLayout.getChildAt(1).setVisibility(View.GONE);

                /*Tint the field background white*/
                text[i].getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

                text[i].addTextChangedListener(new TextWatcherEditText(text[i]));
            }
        }
    }

    /**
     * Re-validates its own field only after each change; the other two callbacks are empty.
     */
    class TextWatcherEditText implements TextWatcher {

        View mView;

        public TextWatcherEditText(View view) {
            mView = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkValidation(mView);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Returns true when the field fails CM.Validation and false otherwise. afterTextChanged does
     * not use the result, so the visible effect is whatever CM.Validation does to the field. A
     * view that is neither field returns false.
     */
    private boolean checkValidation(View v) {

        String strMsg;

        if (v == mBinding.signinEditEmail) {
            strMsg = CM.Validation(strArrValidateEmail[0], mBinding.signinEditEmail);
            if (!strMsg.equals("valid"))
                return true;
        }

        if (v == mBinding.signinEditPwd) {
            strMsg = CM.Validation(strArrValidatePassword[0], mBinding.signinEditPwd);
            if (!strMsg.equals("valid"))
                return true;
        }
        return false;
    }


    /**
     * Connection failures from the auto-managed Google client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * An empty grantResults, as when the request is interrupted, leaves the login not resumed.
     * Both permissions start as granted and are then overwritten by the reported results, so one
     * missing from the arrays still counts as granted. For example, if only READ_PHONE_STATE is
     * reported as granted, both read as granted and the pending login resumes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_ASK_PERM_READ_PHONE_STATE: {
                if (grantResults.length == 0)
                    break;
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for permissions
                if (perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    if (mIsGoogleLogin){
                        googlePlusLogIn();
                    }else{
                        WebserviceCall();
                    }

                } else {

                    // Denied: check for permissions set to never ask again
                    int count = CM.checkNeverAskAgainList(this, strPermissoinList);
                    // When CM.checkNeverAskAgainList counts one or more, only a toast appears;
                    // otherwise a dialog whose OK calls CM.goToSettings.
                    if (count > 0) {
                        Toast.makeText(this, getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
                    } else {
                        CM.showMessageOKCancel(this, getResources().getString(R.string.marshmellow_setting_permission_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CM.goToSettings(thisActivity);
                            }
                        });
                    }
                }
            }
            // Ends the permission case so it does not fall through to the super call.
            break;
            default: {
                // Request codes other than REQ_CODE_ASK_PERM_READ_PHONE_STATE are handed to the
                // parent unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
