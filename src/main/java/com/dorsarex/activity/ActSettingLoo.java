/*
 * Hosts the loo settings fragment, built with FragSettingLoo.getInstance(true) and added to
 * fv_loo_root in onCreate, and closes the screen from the back view.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingLoo;

public class ActSettingLoo extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_loo);

        FragSettingLoo f = FragSettingLoo.getInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_loo_root, f).commit();

        // If the layout lacks iv_loo_back, the null check skips wiring, leaving no back handler.
        View vBack = findViewById(R.id.iv_loo_back);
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
