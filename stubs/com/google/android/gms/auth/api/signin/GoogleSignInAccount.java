// Stand-in for Google Play services' GoogleSignInAccount (no Google sign-in service here): the account that
// GoogleSignInApi read from the run's settings.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
