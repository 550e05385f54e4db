// Stand-in for Google Play services' GoogleSignInOptions (no Google sign-in service here): the scopes asked for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /**
     * Requests no scopes here, while the library's default already asks for the profile scope.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(Collections.<String>emptySet());

    private final Set<String> scopes;

    private GoogleSignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Scope[] getScopeArray() {
        Scope[] array = new Scope[scopes.size()];
        int i = 0;
        for (String scope : scopes) {
            array[i++] = new Scope(scope);
        }
        return array;
    }

    public static final class Builder {
        private final Set<String> scopes;

        public Builder(GoogleSignInOptions options) {
            scopes = new LinkedHashSet<>(options.scopes);
        }

        public Builder requestEmail() {
            scopes.add(Scopes.EMAIL);
            return this;
        }

        public Builder requestProfile() {
            scopes.add(Scopes.PROFILE);
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope.getScopeUri());
            for (Scope more : scopes) {
                this.scopes.add(more.getScopeUri());
            }
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes);
        }
    }
}
