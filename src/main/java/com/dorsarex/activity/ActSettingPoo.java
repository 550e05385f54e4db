/*
 * Hosts the poo settings fragment, built with FragSettingPoo.getInstance(true) and added to
 * fv_poo_root in onCreate, and closes the screen from the back view.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingPoo;

public class ActSettingPoo extends ActParent {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_poo);

        FragSettingPoo f = FragSettingPoo.getInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_poo_root, f).commit();

        // The null check lets a layout without iv_poo_back load without a back handler.
        View vBack = findViewById(R.id.iv_poo_back);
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
