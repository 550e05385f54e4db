/*
 * Runs the welcome screen, which offers email sign-up, sign-in to an existing account, and social
 * sign-up through Facebook or Google. The custom Facebook and Google buttons record the chosen
 * provider in socialIsFB and ask for runtime permissions through signIn. Once those are granted,
 * the code either clicks the hidden Facebook SDK button or launches the Google sign-in intent.
 * Each provider's result fills a Model_SignUp_WS, and when an email is present webCallSignUp posts
 * it. On success that call saves the session values to shared preferences and opens the next
 * screen; on any error it signs out of both social providers.
 */
package com.dorsarex.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.DorraTec.StepService;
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
import com.dorsarex.databinding.ActWelcomeLoginBinding;
import com.dorsarex.model.Model_SignUp_WS;
import com.dorsarex.service.MyAlarmReceiver;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseSignUp;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActWelcomeLogin extends ActParent implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    ActWelcomeLogin thisActivity;
    ActWelcomeLoginBinding mBinding;
    /**
     * Request code shared by signIn and onRequestPermissionsResult, so the permission result for a
     * social sign-in can be told apart from other requests.
     */
    private final int REQ_CODE_ASK_PERM_READ_PHONE_STATE = 1112;
    /**
     * 1 means Facebook and 2 means Google. onClick sets it before signIn, and it is read again
     * once permissions are granted. Any value other than 2 takes the Facebook path.
     */
    private int socialIsFB = 1;
    /**
     * Parallel to strPermissionMessage: entry i of the messages labels entry i here when both are
     * passed to CM.applyMarshmallowPermission, so the two arrays must keep the same order and
     * length.
     */
    String[] strPermissoinList = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] strPermissionMessage = {"Phone State", "Google+ Account", "Write Sd Card"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The SDK is initialised and callbackManager created before init runs, because init
        // registers the Facebook callback against callbackManager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        super.onCreate(savedInstanceState);
        // The binding must exist before init, since every view access below goes through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_welcome_login);
        thisActivity = this;
        init();
    }

    private void init() {
        setTermsConditionandPrivacyPolicy();
        setListener();

        //FB
        mBinding.welcomeLoginSdkTxtFbButton.setReadPermissions(Arrays.asList("user_friends", "public_profile", "email"));
        // Callback registration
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
                // A cancel is ignored; an error only shows the SDK message, and no sign-up is
                // attempted.
                Toast.makeText(thisActivity, exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        // Email is requested because both sign-up paths stop when the account has no email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().requestScopes(new Scope(Scopes.PROFILE)).build();

        // enableAutoManage ties the client's connection to this activity's lifecycle and routes
        // failures to onConnectionFailed. On connect the client signs out, so googlePlusLogIn
        // starts from a signed-out Google session.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(@Nullable Bundle bundle) {
                //once the google api client is connected, sign out immediately
                googleSignOut();
            }

            @Override
            public void onConnectionSuspended(int i) {

            }
        }).build();

        // The SDK Google button is set up with the same scopes as gso, although it is hidden
        // below.
        mBinding.welcomeLoginSdkTxtGPlusButton.setSize(SignInButton.SIZE_STANDARD);
        mBinding.welcomeLoginSdkTxtGPlusButton.setScopes(gso.getScopeArray());

        //Hide the SDK login buttons
        mBinding.welcomeLoginSdkTxtFbButton.setVisibility(View.GONE);
        mBinding.welcomeLoginSdkTxtGPlusButton.setVisibility(View.GONE);
    }

    /**
     * Needs mGoogleApiClient from init. The sign-out status is ignored, so a failed sign-out goes
     * unnoticed.
     */
    public void googleSignOut() {

        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    private void setListener() {
        mBinding.welcomeLoginTxtEmailButton.setOnClickListener(this);
        mBinding.welcomeLoginTxtFbButton.setOnClickListener(this);
        mBinding.welcomeLoginTxtGPlusButton.setOnClickListener(this);
        mBinding.welcomeLoginBtnLogIn.setOnClickListener(this);
        KcsDrawable.setRactangleRoundedButton(thisActivity, mBinding.welcomeLoginBtnLogIn);
    }


    /**
     * Builds the continue text, a space, and then the terms text, with only the trailing terms
     * part white and clickable. If the continue text has 10 characters and the terms text has 5,
     * the total length is 16 and both spans cover 11 to 16.
     */
    private void setTermsConditionandPrivacyPolicy() {
        String sourceString = getResources().getString(R.string.welcome_login_signup_continue);

        SpannableStringBuilder style = new SpannableStringBuilder(sourceString);
        style.append(" " + getResources().getString(R.string.welcome_login_signup_termsof));
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.WHITE);

        // The span's onClick is empty, so the terms screen is opened by the TextView click
        // listener set further down.
        style.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }, style.length() - getResources().getString(R.string.welcome_login_signup_termsof).length(), style.length(), 0
        );

        // The start is worked out as the end minus the terms length, so this must run after the
        // append. SPAN_INCLUSIVE_INCLUSIVE extends the colour to text inserted at either edge.
        style.setSpan(fgcspan, style.length() - getResources().getString(R.string.welcome_login_signup_termsof).length(),
                style.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mBinding.welcomeSignupTxtContinuing.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.welcomeSignupTxtContinuing.setText(style, TextView.BufferType.SPANNABLE);
        mBinding.welcomeSignupTxtContinuing.setTextColor(CM.getColor(this, R.color.white));
        mBinding.welcomeSignupTxtContinuing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, a validation dialog is shown and the terms screen is not opened.
                if (!CM.isInternetAvailable(thisActivity)) {
                    String validationMessage = getResources().getString(R.string.msg_internet_unavailable);
                    CM.showMessageForValidation(validationMsgdialog, thisActivity, "", validationMessage, false, CV.SHOW_OK, null);
                    return;
                }
                Intent intent = new Intent(thisActivity, ActTermsAndConditions.class);
                // false is passed for CV.INTENT_IS_PRIVACY_POLICY, so ActTermsAndConditions
                // receives the terms case rather than the privacy policy.
                intent.putExtra(CV.INTENT_IS_PRIVACY_POLICY, false);
                CM.startActivity(intent, ActWelcomeLogin.this);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity. The email button opens ActSignUp and leaves this screen
        // on the back stack, while Log In opens ActSignIn and finishes this screen.
        if (view == mBinding.welcomeLoginTxtEmailButton) {
            CM.startActivity(thisActivity, ActSignUp.class);
        } else if (view == mBinding.welcomeLoginTxtFbButton) {
            socialIsFB = 1;
            signIn();
        } else if (view == mBinding.welcomeLoginTxtGPlusButton) {
            socialIsFB = 2;
            signIn();
        } else if (view == mBinding.welcomeLoginBtnLogIn) {
            CM.startActivity(thisActivity, ActSignIn.class);
            CM.finishActivity(thisActivity);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RC_SIGN_IN results go to the Google handler. Every other result goes to callbackManager,
        // and that is what fires the Facebook callback registered in init.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getUserDetailsFromFacebook(LoginResult loginResult) {

        // Every exit must dismiss this dialog. A null object, a missing email and a JSON error
        // dismiss it here; a sign-up request leaves the dismissal to the callbacks in
        // webCallSignUp.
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
                    // getString throws JSONException when id, first_name or last_name is absent,
                    // and the catch below handles it.
                    modelSignUp.setSocialId(object.getString("id"));
                    modelSignUp.setFirstName(object.getString("first_name"));
                    modelSignUp.setLastName(object.getString("last_name"));
                    modelSignUp.setSignUpType("FB");
                    modelSignUp.setDeviceToken(CM.getRegistrationId(thisActivity));

                    // Email can be missing from the Graph response; without one no sign-up is
                    // attempted and a message explains why.
                    if (object.has("email") && object.getString("email") != null && object.getString("email").length() > 0) {
                        modelSignUp.setEmail(object.getString("email"));
                        webCallSignUp(modelSignUp);
                    } else {
                        dismissKcsDialog();
                        CM.showMessageForValidation(validationMsgdialog, thisActivity, "",
                                getResources().getString(R.string.msg_facebook_notgettingemail), true, CV.SHOW_OK, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissKcsDialog();
                }
            }
        });

        Bundle parameters = new Bundle();
        // These are the fields read in onCompleted, and the request runs asynchronously.
        parameters.putString("fields", "id, name, first_name, last_name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Disconnects the app from the Google account. The status is ignored.
     */
    public void googleRevokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    //General Code
    private void webCallSignUp(Model_SignUp_WS modelSignUp) {
        // Adds the device fields common to both providers. The caller must already have shown the
        // progress dialog, because both callbacks dismiss it.
        modelSignUp.setDeviceId(CM.getDeviceId(thisActivity));
        modelSignUp.setDeviceType("A");
        modelSignUp.setTimeZone(CM.getCurrentTimzoneOffset());

        // The request is queued asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread.
        Call<ModelResponseSignUp> call = WebServiceClient.getService().SignUp(modelSignUp);
        call.enqueue(new Callback<ModelResponseSignUp>() {
            @Override
            public void onResponse(Call<ModelResponseSignUp> call, Response<ModelResponseSignUp> response) {
                dismissKcsDialog();
                ModelResponseSignUp modelResponseSignUp = CM.getResponse(response, ModelResponseSignUp.class);
                // On a server-reported error, both Google and Facebook sessions are cleared so the
                // next attempt starts from scratch.
                if (CM.isErrorInWebResponse(thisActivity, modelResponseSignUp.getMessage(), modelResponseSignUp.getStatusCode())) {
                    googleSignOut();
                    googleRevokeAccess();
                    if (FacebookSdk.isInitialized()) {
                        LoginManager.getInstance().logOut();
                    }
                } else {
                    // Saves login flags, token, ids, names and email. SP_USER_ID is a literal key,
                    // and BaseActivity.getUserId_2 reads it back with the same literal.
                    CM.setSp(thisActivity, CV.SP_ISLOGIN, true);
                    CM.setSp(thisActivity, CV.SP_ISFIRST_TIME, true);
                    CM.setSp(thisActivity, CV.SP_TOKEN_ID, modelResponseSignUp.getResult().getTokenId());
                    CM.setSp(thisActivity, CV.SP_IS_NEWUSER, modelResponseSignUp.getResult().getIsNewUser());
                    CM.setSp(thisActivity, "SP_USER_ID", modelResponseSignUp.getResult().getUserId());
                    CM.setSp(thisActivity, CV.SP_FIRST_NAME, modelSignUp.getFirstName());
                    CM.setSp(thisActivity, CV.SP_LAST_NAME, modelSignUp.getLastName());
                    CM.setSp(thisActivity, CV.SP_EMAIL_ADD, modelSignUp.getEmail());

                    // "1" in any letter case sends a new user to the tutorial. Any other value
                    // opens the sync screen. This screen is then finished in both cases.
                    if (modelResponseSignUp.getResult().getIsNewUser().equalsIgnoreCase("1")) {
                        CM.startActivity(thisActivity, ActTutorial.class);
                    } else {
                        CM.startActivity(thisActivity, ActStartUpSyncScreen.class);
                    }
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseSignUp> call, Throwable t) {
                // A transport failure logs the error, shows the generic network message and signs
                // out of both providers.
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

    private void signIn() {
        // If every permission is already granted, the callback runs the provider branch at once.
        // Otherwise the outcome arrives in onRequestPermissionsResult, which repeats the same
        // branch.
        CM.applyMarshmallowPermission(this, strPermissoinList, strPermissionMessage, REQ_CODE_ASK_PERM_READ_PHONE_STATE, new OnPermissionAlreadyGrant() {
            @Override
            public void onPermssionAlreadyGranted() {
                if (socialIsFB == 2) {
                    googlePlusLogIn();
                } else {
                    mBinding.welcomeLoginSdkTxtFbButton.performClick();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_ASK_PERM_READ_PHONE_STATE: {
                // If request is cancelled, the result arrays are empty.
                HashMap<String, Integer> mPermissionMap = new HashMap<>();
                mPermissionMap.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                mPermissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                mPermissionMap.put(Manifest.permission.GET_ACCOUNTS, PackageManager.PERMISSION_DENIED);
                for (int i = 0; i < permissions.length; i++)
                    mPermissionMap.put(permissions[i], grantResults[i]);
                // Only phone state and accounts decide whether sign-in continues; the storage
                // result is not checked.
                if (mPermissionMap.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && mPermissionMap.get(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                    if (socialIsFB == 2) {
                        googlePlusLogIn();
                    } else {
                        mBinding.welcomeLoginSdkTxtFbButton.performClick();
                    }
                } else {
                    // When the never-ask-again count is above zero a toast is shown. Otherwise a
                    // dialog offers to open the app settings.
                    if (CM.checkNeverAskAgainList(thisActivity, strPermissoinList) > 0) {
                        Toast.makeText(thisActivity, getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
                    } else {
                        CM.showMessageOKCancel(thisActivity, getResources().getString(R.string.marshmellow_setting_permission_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CM.goToSettings(thisActivity);
                            }
                        });
                    }
                }
                break;
            }

            default:
                // Other request codes are left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //Google Plus Methods
    private static final int RC_SIGN_IN = 9001;
    /**
     * The client is assigned in init, so it is null until onCreate has run.
     */
    private GoogleApiClient mGoogleApiClient;

    public void googlePlusLogIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The result comes back through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Model_SignUp_WS modelSignUp = new Model_SignUp_WS();
            modelSignUp.setSocialId(acct.getId());
            // An empty display name becomes "Guest". The last name is always empty on the Google
            // path.
            modelSignUp.setFirstName((TextUtils.isEmpty(acct.getDisplayName()) ? "Guest" : acct.getDisplayName()));
            modelSignUp.setSignUpType("Google");
            modelSignUp.setDeviceToken(CM.getRegistrationId(thisActivity));
            modelSignUp.setLastName("");
            //validation on EmailId
            if (acct.getEmail() != null && acct.getEmail().length() > 0) {
                modelSignUp.setEmail(acct.getEmail());
                // Unlike the Facebook path, the progress dialog is only shown once an email has
                // been confirmed.
                showKcsDialog();
                webCallSignUp(modelSignUp);
            } else {
                dismissKcsDialog();
                CM.showMessageForValidation(validationMsgdialog, thisActivity, "",
                        getResources().getString(R.string.msg_facebook_notgettingemail1), true, CV.SHOW_OK, null);
            }
        } else {
            // Any unsuccessful result, including a cancelled picker, only shows a toast.
            Toast.makeText(this, getString(R.string.google_login_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    //Facebook Methods
    private CallbackManager callbackManager;

    @Override
    protected void onResume() {
        super.onResume();
        // StepService is stopped each time this screen comes to the foreground.
        thisActivity.stopService(new Intent(thisActivity, StepService.class));
        Intent intent = new Intent(thisActivity, MyAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(thisActivity, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) thisActivity.getSystemService(thisActivity.ALARM_SERVICE);
    }
}
