/*
 * Hosts the sleep settings fragment, built with FragSettingSleep.getInstance(true) and added to
 * fv_sleep_root in onCreate, and closes the screen when the back view is tapped.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingSleep;

public class ActSettingSleep extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_sleep);

        FragSettingSleep f = FragSettingSleep.getInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_sleep_root, f).commit();

        // The back handler is attached only if iv_sleep_back exists in the layout.
        View vBack = findViewById(R.id.iv_sleep_back);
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
