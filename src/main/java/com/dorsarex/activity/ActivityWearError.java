/*
 * Shows a full-screen watch error and one button that closes the app's screens. The message comes
 * from the intent's "error" extra, or is the generic connection message when that extra is null or
 * blank. It extends Activity directly rather than ActivityWearable, so it runs no connection check
 * of its own. DEVICE_CONNECTION is held at -1 while it is up, which keeps the base class from
 * opening another error screen. The value is reset to 0 by the button and in onDestroy.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

public class ActivityWearError extends Activity {

    private TextView txtError;

    private Button btnOk;
    private String strError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        strError = getIntent().getStringExtra("error");
        if(strError == null || strError.trim().isEmpty()){
            strError = getString(R.string.connection_wearmobile_error);
        }
        setContentView(R.layout.activity_wear_error);
        CM.setSp(ActivityWearError.this, CV.DEVICE_CONNECTION, -1);
        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                txtError = (TextView) findViewById(R.id.wear_error_txterror);
                btnOk = (Button) findViewById(R.id.wear_error_btnexit);
                txtError.setText(strError);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset before finishAffinity so the next launched screen starts with the
                        // connection check able to act; onDestroy sets it again, which covers
                        // closing by Back.
                        CM.setSp(ActivityWearError.this, CV.DEVICE_CONNECTION, 0);
                        finishAffinity();
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        CM.setSp(ActivityWearError.this, CV.DEVICE_CONNECTION, 0);
        super.onDestroy();
    }

}
