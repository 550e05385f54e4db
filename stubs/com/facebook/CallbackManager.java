// Stand-in for the Facebook SDK's CallbackManager (no Facebook login service here). Log-in results reach the
// registered callback directly from LoginManager, so no activity result is ever waiting here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
