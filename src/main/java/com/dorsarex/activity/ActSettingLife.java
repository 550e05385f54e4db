/*
 * Hosts the life settings fragment, built with FragSettingLife.getInstance(true) and added to
 * fv_life_root on each onCreate, and finishes when the back view is tapped.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingLife;

public class ActSettingLife extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_life);
        FragSettingLife f = FragSettingLife.getInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_life_root, f).commit();

        // The back view is looked up by id and null-checked, so a layout without it simply gets no
        // back handler.
        View vBack = findViewById(R.id.iv_life_back);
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
