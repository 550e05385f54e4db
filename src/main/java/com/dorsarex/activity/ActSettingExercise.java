/*
 * Hosts the exercise settings fragment, built with FragSettingExercise.getInstance(true) in
 * fv_exercise_root, and closes the screen when the back view is tapped.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.fragments.FragSettingExercise;

public class ActSettingExercise extends ActParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_exercise);

        // The fragment is added only when there is no saved state, because on recreation the
        // fragment manager brings back the one already added.
        if (savedInstanceState == null) {
            FragSettingExercise f = FragSettingExercise.getInstance(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fv_exercise_root, f).commit();
        }

        View vBack = findViewById(R.id.iv_exercise_back);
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
