// Stand-in for Google Play services' Scopes (no Play services here): the scope names used in sign-in.
package com.google.android.gms.common;

public final class Scopes {
    public static final String PROFILE = "profile";
    public static final String EMAIL = "email";

    private Scopes() {
    }
}
