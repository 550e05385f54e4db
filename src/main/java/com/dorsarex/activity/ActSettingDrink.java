/*
 * Hosts the drink settings fragment, built with FragSettingDrink.getInstance(true) and placed in
 * fv_drink_root, and finishes when the back view is tapped.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingDrink;

public class ActSettingDrink extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_drink);
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // existing one, so no second copy is stacked on top.
        if (savedInstanceState == null) {
            FragSettingDrink f = FragSettingDrink.getInstance(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fv_drink_root, f).commit();
        }

        View vBack = findViewById(R.id.iv_drink_back);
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
