/*
 * Hosts the profile settings fragment, which ActSetting opens from its profile row. The fragment
 * is built with FragSettingProfile.getInstance(true, false) and added to fv_profile_root, and the
 * back view finishes the screen.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingProfile;

public class ActSettingProfile extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_profile);

        FragSettingProfile f = FragSettingProfile.getInstance(true, false);

        getSupportFragmentManager().beginTransaction().add(R.id.fv_profile_root, f).commit();

        // The back handler is wired only when iv_profile_back is present in the layout.
        View vBack = findViewById(R.id.iv_profile_back);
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
