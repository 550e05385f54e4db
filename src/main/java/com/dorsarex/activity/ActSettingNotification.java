/*
 * Hosts the notification settings fragment, built with FragSettingNotifications.getInstance(true)
 * and added to fv_notification_root in onCreate, and finishes the activity when the back view is
 * tapped.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingNotifications;

public class ActSettingNotification extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_notification);


        FragSettingNotifications f = FragSettingNotifications.getInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_notification_root, f).commit();

        // A missing iv_notification_back view is tolerated; the screen then has no back handler.
        View vBack = findViewById(R.id.iv_notification_back);
        if (vBack != null) {
            vBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
}
