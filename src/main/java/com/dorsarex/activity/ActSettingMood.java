/*
 * Hosts the mood settings fragment, which ActSetting opens from its ring's source tap. It adds
 * FragSettingMood.getInstance(true) to fv_mood_root and finishes on back.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingMood;

public class ActSettingMood extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_mood);
        FragSettingMood f = FragSettingMood.getInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fv_mood_root, f).commit();

        // The back handler is attached only when the layout contains iv_mood_back.
        View vBack = findViewById(R.id.iv_mood_back);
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
