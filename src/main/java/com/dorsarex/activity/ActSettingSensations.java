/*
 * Hosts the sensations settings fragment, built with FragSettingSensations.getInstance(true) and
 * added to fv_sensations_root in onCreate, and finishes the activity from the back view.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingSensations;

public class ActSettingSensations extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_sensations);

        FragSettingSensations f = FragSettingSensations.getInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_sensations_root, f).commit();

        // The null check means a layout without iv_sensations_back simply gets no back handler.
        View vBack = findViewById(R.id.iv_sensations_back);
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
