// Stand-in for the Facebook SDK's AccessToken (no Facebook login service here): names the user who logged in.
package com.facebook;

public final class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
