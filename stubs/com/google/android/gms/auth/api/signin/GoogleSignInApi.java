// Stand-in for Google Play services' GoogleSignInApi (no Google sign-in service here). The account is the one
// that the run's settings name: system properties signin.id, signin.email and signin.name. getSignInIntent
// carries them as extras; the sign-in screen's part (the host's: a test or launcher) is to hand that intent
// back as the activity result's data. getSignInResultFromIntent answers that account, or SIGN_IN_CANCELLED
// (12501) when the data names none (no signin.id set, or no data).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    private static final String[] ACCOUNT_SETTINGS = {"signin.id", "signin.email", "signin.name"};

    public Intent getSignInIntent(GoogleApiClient client) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        for (String setting : ACCOUNT_SETTINGS) {
            if (System.getProperty(setting) != null) {
                intent.putExtra(setting, System.getProperty(setting));
            }
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("signin.id") == null) {
            return new GoogleSignInResult(null, new Status(12501, "sign-in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("signin.id"),
                data.getStringExtra("signin.email"), data.getStringExtra("signin.name"));
        return new GoogleSignInResult(account, new Status(0));
    }

    /** No session is kept here: each sign-in reads the settings again. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }
}
