// Stand-in for Firebase JobDispatcher's GooglePlayDriver (not served; its Play services scheduler is not here):
// holds the context that the dispatcher runs jobs in.
package com.firebase.jobdispatcher;

import android.content.Context;

public final class GooglePlayDriver {
    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }
}
