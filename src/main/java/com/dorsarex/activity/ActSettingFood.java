/*
 * Hosts the food settings fragment, built with FragSettingFood.getInstance(true) and placed in
 * fv_food_root, and finishes the activity when the back view is tapped.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingFood;

public class ActSettingFood extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_food);
        // A saved state means the fragment manager is restoring the earlier fragment, so a new one
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            FragSettingFood f = FragSettingFood.getInstance(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fv_food_root, f).commit();
        }

        View vBack = findViewById(R.id.iv_food_back);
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
