/*
 * Presents a menu of tutorial topics: each row click builds an intent for the matching tutorial
 * screen, and the close icon finishes this activity. The General row opens ActTutorial with
 * isFromSetting set to true. The Logging, Pas and Caus rows open ActTutorialLogging with type 0, 1
 * or 2, which selects its image set.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.databinding.ActTutorialListBinding;

public class ActTutorialList extends ActParent implements View.OnClickListener {
    private ActTutorialListBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_tutorial_list);
        setListeners();
    }

    private void setListeners() {
        mBinding.tutorialRvGeneral.setOnClickListener(this);
        mBinding.tutorialRvLogging.setOnClickListener(this);
        mBinding.tutorialIvClose.setOnClickListener(this);
        mBinding.tutorialRvPas.setOnClickListener(this);
        mBinding.tutorialRvCaus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for the close icon and any unmatched view, so only the row branches reach
        // startActivity below.
        Intent intent = null;
        if (v == mBinding.tutorialRvGeneral) {
            intent = new Intent(this, ActTutorial.class);
            intent.putExtra("isFromSetting", true);
        } else if (v == mBinding.tutorialRvLogging) {
            intent = new Intent(this, ActTutorialLogging.class);
            // These type values must match the branches in ActTutorialLogging.init. Any other
            // value yields an empty pager there.
            intent.putExtra("type", 0);
        } else if (v == mBinding.tutorialRvPas) {
            intent = new Intent(this, ActTutorialLogging.class);
            intent.putExtra("type", 1);
        } else if (v == mBinding.tutorialRvCaus) {
            intent = new Intent(this, ActTutorialLogging.class);
            intent.putExtra("type", 2);
        } else if (v == mBinding.tutorialIvClose) {
            finish();
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
