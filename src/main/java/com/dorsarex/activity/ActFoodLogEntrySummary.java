/*
 * Wear activity that inflates a WatchViewStub layout and, once the inner layout is ready, posts a
 * Runnable to run after a 2000 ms delay.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.wearable.view.WatchViewStub;

import com.dorsarex.R;

public class ActFoodLogEntrySummary extends Activity {
    WatchViewStub stub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        stub = (WatchViewStub) findViewById(R.id.activity_splash_watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                init(stub);
            }
        });
    }

    private void init(WatchViewStub stub) {
        actions();

    }

    private void actions() {
        // new Handler() binds to the calling thread's looper, which here is the main thread
        // because the inflation callback runs on it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }
}
