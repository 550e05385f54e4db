// Stand-in for the Facebook SDK's LoginManager (no Facebook login service here). A log-in answers, later on the
// main looper, the registered callback: onSuccess with the user that system property signin.id names, or
// onCancel when it is not set. No session is kept, so logOut has nothing to end.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        final String userId = System.getProperty("signin.id");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (userId == null || userId.isEmpty()) {
                target.onCancel();
            } else {
                target.onSuccess(new LoginResult(new AccessToken(userId)));
            }
        });
    }

    public void logOut() {
    }
}
