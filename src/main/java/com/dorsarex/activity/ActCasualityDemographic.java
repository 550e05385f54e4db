/*
 * Lets the user set demographic filters (age range, gender, and height and weight ranges in either
 * US or metric units) and returns them to the calling activity as Intent extras. preFillData seeds
 * the form from a JSON DemographicsRequestModel passed in the launching Intent, and init then
 * attaches the listeners. Both unit sets have their own EditTexts. The switch only changes which
 * rows are visible, converting values between the two sets each time it flips. On submit,
 * validateForm compares the cm/kg fields, and the extras carry whichever unit set is currently
 * shown.
 */
package com.dorsarex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCasualityDemographicBinding;
import com.dorsarex.model.DemographicsRequestModel;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

public class ActCasualityDemographic extends ActParent implements View.OnClickListener {



    private ActCasualityDemographicBinding mBinding;
    private ActParent thisActivity;
    /**
     * Gender code kept in step with the radio group: 0 for male, 1 for female, 2 for both. It
     * starts at 2 and is sent unchanged as the "Gender" extra.
     */
    private int gender=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity=ActCasualityDemographic.this;
        mBinding= DataBindingUtil.setContentView(this,R.layout.act_casuality_demographic);
        init();
    }

    /**
     * Fills the form from the JSON stored under CV.DEMOGRAPHICS_CLASS in the launching Intent. It
     * runs before any listener is registered, so the setChecked calls here do not fire the gender
     * or switch callbacks. That is why gender is assigned by hand and no unit conversion happens.
     */
    private void preFillData(){
        Bundle bundle=getIntent().getExtras();
        Gson gson=new Gson();
        DemographicsRequestModel demographicsRequestModel=gson.fromJson(bundle.getString(CV.DEMOGRAPHICS_CLASS,""),DemographicsRequestModel.class);

       mBinding.demographicEtMinAge.setText(demographicsRequestModel.MinAge);
        mBinding.demographicMaxAge.setText(demographicsRequestModel.MaxAge);


        //Gender
        if(demographicsRequestModel.Gender!=null) {


            // Gender matching ignores case, so "male" and "Male" both select the male button. Any
            // other non-null text falls back to "both" and leaves gender at 2.
            if (demographicsRequestModel.Gender.equalsIgnoreCase("MALE")) {
                mBinding.demographicRbMale.setChecked(true);
                gender = 0;
            } else if (demographicsRequestModel.Gender.equalsIgnoreCase("FEMALE")) {
                mBinding.demographicRbFemale.setChecked(true);
                gender = 1;
            } else{
                mBinding.demographicRbBoth.setChecked(true);
            }
        }else {
            mBinding.demographicRbBoth.setChecked(true);
        }




        //Height, Weight

        if(demographicsRequestModel.MetricOrUS!=null){

            // A MetricOrUS of "0" puts the stored values into the US fields and shows the US rows.
            // Any other non-null value puts them into the cm/kg fields instead. When MetricOrUS is
            // null, no height or weight is filled and the rows keep their layout visibility.
            if(demographicsRequestModel.MetricOrUS.equalsIgnoreCase("0")){

                //Check US switch button
                mBinding.switchButton.setChecked(true);
                //Height Minimum
                mBinding.demographicHeightMinimum.setText(demographicsRequestModel.MinHeight);
                //Height Maximum
                mBinding.demographicHeightMaximum.setText(demographicsRequestModel.MaxHeight);
                //Weight Minimum
                mBinding.demographicWeightMinimum.setText(demographicsRequestModel.MinWeight);
                //Weight Maximum
                mBinding.demographicWeightMaximum.setText(demographicsRequestModel.MaxWeight);
                usEdittextVisible();

            }else{


                metricEdittextVisible();

                //uncheck US switch button
                mBinding.switchButton.setChecked(false);
                //Height Minimum
                mBinding.demographicHeightCmMinimum.setText(demographicsRequestModel.MinHeight);
                //Height Maximum
                mBinding.demographicHeightCmMaximum.setText(demographicsRequestModel.MaxHeight);
                //Weight Minimum
                mBinding.demographicWeightKgMinimum.setText(demographicsRequestModel.MinWeight);
                //Weight Maximum
                mBinding.demographicWeightKgMaximum.setText(demographicsRequestModel.MaxWeight);
            }
        }





    }



    private void init(){


        // Prefilling must happen before the listeners below are attached. Otherwise the switch
        // listener would convert the freshly loaded values.
        preFillData();

        mBinding.demographicClose.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.demographicReset.setOnClickListener(this);

        // Tapping the US minimum-height field opens the feet/inch picker on ACTION_UP. The picker
        // writes its result back into this same field.
        mBinding.demographicHeightMinimum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    ActCasualityDemographic.TimePickerFragment timePickerFragment = ActCasualityDemographic.TimePickerFragment.
                            newInstance(R.string.app_name, mBinding.demographicHeightMinimum);
                    timePickerFragment.show(thisActivity.getSupportFragmentManager(), "Height");
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally.
                return false;
            }
        });

        mBinding.demographicHeightMaximum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    ActCasualityDemographic.TimePickerFragment timePickerFragment = ActCasualityDemographic.TimePickerFragment.
                            newInstance(R.string.app_name, mBinding.demographicHeightMaximum);
                    timePickerFragment.show(thisActivity.getSupportFragmentManager(), "Height");
                }
                return false;
            }
        });

        // Re-reads all three buttons rather than using checkedId. If none is checked, gender keeps
        // its previous value.
        mBinding.demographicGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mBinding.demographicRbMale.isChecked()) {

                    gender =0;

                } else if (mBinding.demographicRbFemale.isChecked()) {

                    gender =1;

                } else if (mBinding.demographicRbBoth.isChecked()) {
                    gender =2;

                }

            }
        });

        // Flipping the switch swaps the visible rows and converts the values of the mode being
        // left into the mode being entered. For example, switching to US turns "177.80" cm into
        // 5'10". Empty fields are skipped, so their counterparts keep whatever they held.
        mBinding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    mBinding.switchButton.setText(getResources().getString(R.string.us));
                    usEdittextVisible();
                    convertCMToFeet();
                } else {
                    mBinding.switchButton.setText(getResources().getString(R.string.metrics));
                    metricEdittextVisible();
                    convertFeetToCM();
                }
            }
        });

    }



    /**
     * Shows the feet/inch and pound rows and hides the centimetre and kilogram rows.
     */
    private void usEdittextVisible(){
        mBinding.linearLayoutHeightInch.setVisibility(View.VISIBLE);
        mBinding.linearLayoutWeight.setVisibility(View.VISIBLE);
        mBinding.linearLayoutHeightCm.setVisibility(View.GONE);
        mBinding.linearLayoutWeightKg.setVisibility(View.GONE);
    }
    /**
     * The inverse of usEdittextVisible, used for metric mode.
     */
    private void metricEdittextVisible(){
        mBinding.linearLayoutHeightInch.setVisibility(View.GONE);
        mBinding.linearLayoutWeight.setVisibility(View.GONE);
        mBinding.linearLayoutHeightCm.setVisibility(View.VISIBLE);
        mBinding.linearLayoutWeightKg.setVisibility(View.VISIBLE);
    }
    /**
     * Converts the US fields into the metric fields. Each height must look like feet'inches", and
     * 5'10" becomes (5*12+10)*2.54 = 177.8, written as "177.80". A field that does not parse
     * leaves its metric counterpart unchanged.
     */
    private void convertFeetToCM() {

        //Height Minimum
        String minH= mBinding.demographicHeightMinimum.getText().toString().trim();
        if(!TextUtils.isEmpty(minH)&&minH!=null) {
            try {
                // Feet are the text before the apostrophe and inches the text between it and the
                // double quote. If either mark is missing, indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException, which is caught.
                double value = ((Double.parseDouble(minH.substring(0, minH.indexOf("'"))) * 12) + Double.parseDouble(minH.substring(minH.indexOf("'") + 1, minH.indexOf("\"")))) * 2.54;
                mBinding.demographicHeightCmMinimum.setText(String.format("%.2f", value));
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        //Height Maximum
        String maxH=mBinding.demographicHeightMaximum.getText().toString().trim();
        if(!TextUtils.isEmpty(maxH)&&maxH!=null) {

            try {
                double value = ((Double.parseDouble(maxH.substring(0, maxH.indexOf("'"))) * 12) + Double.parseDouble(maxH.substring(maxH.indexOf("'") + 1, maxH.indexOf("\"")))) * 2.54;
                mBinding.demographicHeightCmMaximum.setText(String.format("%.2f", value));
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        //weight Maximum
        String maxWC=mBinding.demographicWeightMaximum.getText().toString().trim();
        if(!TextUtils.isEmpty(maxWC)&& maxWC!=null) {
            try {
                // Pounds times 0.453592 gives kilograms. For example, "150" becomes 68.0388, shown
                // as "68.04".
                double value = Double.parseDouble(maxWC) * 0.453592;
                mBinding.demographicWeightKgMaximum.setText(String.format("%.2f", value));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //weight Minimum
        String minWC=mBinding.demographicWeightMinimum.getText().toString().trim();
        if(!TextUtils.isEmpty(minWC)&& minWC!=null) {
            try {
                double value = Double.parseDouble(minWC) * 0.453592;
                mBinding.demographicWeightKgMinimum.setText(String.format("%.2f", value));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts the cm/kg fields back into US form, for example 177.80 / 2.54 = 70 inches, written
     * as 5'10". Rounding can yield 12 inches; for example, 182.5 cm is 71.85 in
     * and is written as 5'12", which the picker's 0 to 12 inch range also allows. Likewise, 68.04
     * kg becomes 150.00 lb.
     */
    private void convertCMToFeet(){


        //Height Maximum
        String maxH=mBinding.demographicHeightCmMaximum.getText().toString().trim();
        if(!TextUtils.isEmpty(maxH)&& maxH!=null) {

            try {
                double totalInches = Double.parseDouble(maxH) / 2.54;
                // The int cast drops the fraction, giving whole feet. The rounded remainder
                // becomes the inches.
                int feet = (int) (totalInches / 12);
                int inches = (int) Math.round(totalInches - feet * 12);
                mBinding.demographicHeightMaximum.setText(feet + "'" + inches + "\"");

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }



        //Height Minimum
        String minH=mBinding.demographicHeightCmMinimum.getText().toString().trim();
        if(!TextUtils.isEmpty(minH)&& minH!=null) {

            try {
                double totalInches = Double.parseDouble(minH) / 2.54;
                int feet = (int) (totalInches / 12);
                int inches = (int) Math.round(totalInches - feet * 12);
                mBinding.demographicHeightMinimum.setText(feet + "'" + inches + "\"");

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //weight Maximum
        String maxWC=mBinding.demographicWeightKgMaximum.getText().toString().trim();
        if(!TextUtils.isEmpty(maxWC)&&maxWC!=null) {

            try {
                double value = Double.parseDouble(maxWC) / 0.453592;
                mBinding.demographicWeightMaximum.setText(String.format("%.2f", value));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //weight Minimum
        String minWC=mBinding.demographicWeightKgMinimum.getText().toString().trim();
        if(!TextUtils.isEmpty(minWC)&& minWC!=null) {

            try {
                double value = Double.parseDouble(minWC) / 0.453592;
                mBinding.demographicWeightMinimum.setText(String.format("%.2f", value));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Dialog with two NumberPickers for choosing a height in feet and inches. Pressing OK writes
     * the choice into the EditText whose id was passed to newInstance.
     */
    public static class TimePickerFragment extends DialogFragment {

        private NumberPicker mFeetPicker;
        private NumberPicker mInchPicker;
        private static EditText edtText;

        /**
         * Stores the target EditText's view id in the fragment arguments. The OK handler then
         * finds the field again in the hosting activity, because the arguments stay with the
         * fragment if it is recreated.
         */
        public static TimePickerFragment newInstance(int title, EditText editText) {

            TimePickerFragment frag = new TimePickerFragment();
            edtText = editText;
            Bundle args = new Bundle();
            args.putInt("title", title);
            args.putInt("editTextId", editText.getId());
            frag.setArguments(args);
            return frag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);


            View dialog = getActivity().getLayoutInflater().inflate(R.layout.dialog_number_picker_height, null);

            mFeetPicker = (NumberPicker) dialog.findViewById(R.id.feet_picker);
            mInchPicker = (NumberPicker) dialog.findViewById(R.id.inch_picker);

            // Feet range from 1 to 9 and inches from 0 to 12. Each opening starts at 5'0" and
            // ignores the field's current text.
            mFeetPicker.setMinValue(1);
            mInchPicker.setMinValue(0);
            mFeetPicker.setMaxValue(9);
            mInchPicker.setMaxValue(12);
            mFeetPicker.setValue(5);
            mInchPicker.setValue(0);

            return new AlertDialog.Builder(getActivity())
                    .setView(dialog)

                    .setNegativeButton(R.string.common_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }
                    )
                    .setPositiveButton(R.string.common_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    int feetVal = mFeetPicker.getValue();
                                    int mInchVal = mInchPicker.getValue();
                                    // Resolves the target by id in the current activity. It writes
                                    // the same feet'inches" format that convertFeetToCM parses.
                                    EditText target = (EditText) getActivity().findViewById(getArguments().getInt("editTextId"));
                                    target.setText(feetVal + "'" + mInchVal + "\"");
                                }
                            }
                    )
                    .create();
        }
    }

    /**
     * Checks that each maximum is not below its minimum, and stops at the first failing pair. It
     * shows a message and returns false for that pair. In US mode it first converts to cm/kg, so
     * the height and weight checks always use the metric fields.
     */
    private boolean validateForm(){

        if (mBinding.switchButton.isChecked()){
            // A side effect is that the metric fields are overwritten with values converted from
            // the US fields before they are compared.
            convertFeetToCM();
        }

        //Check Minimum age and Maximum Age
        if(!TextUtils.isEmpty(mBinding.demographicMaxAge.getText()) || !TextUtils.isEmpty(mBinding.demographicEtMinAge.getText())){
            if(CM.isNumber(mBinding.demographicMaxAge.getText().toString())<CM.isNumber(mBinding.demographicEtMinAge.getText().toString())){
                CM.showMessageOKCancel(thisActivity,"Invalid Age",null);
                return false;
            }
        }



        //Check Minimum Height and Maximum Height
        if(!TextUtils.isEmpty(mBinding.demographicHeightCmMaximum.getText()) || !TextUtils.isEmpty(mBinding.demographicHeightCmMinimum.getText())){
            if(CM.isNumber(mBinding.demographicHeightCmMaximum.getText().toString())<CM.isNumber(mBinding.demographicHeightCmMinimum.getText().toString())){
                CM.showMessageOKCancel(thisActivity,"Invalid Height",null);
                return false;
            }

        }


        //Check Minimum Weight and Maximum Weight
        if(!TextUtils.isEmpty(mBinding.demographicWeightKgMaximum.getText()) || !TextUtils.isEmpty(mBinding.demographicWeightKgMinimum.getText())){
            if(CM.isNumber(mBinding.demographicWeightKgMaximum.getText().toString())<CM.isNumber(mBinding.demographicWeightKgMinimum.getText().toString())){
                CM.showMessageOKCancel(thisActivity,"Invalid Weight",null);
                return false;
            }

        }

        return true;
    }
    @Override
    public void onClick(View view) {

        if (view==mBinding.demographicClose){
            CM.finishActivity(thisActivity);
        }else if(view==mBinding.btnSubmit){


            // Only a valid form produces a result. Empty age, height and weight fields are left
            // out of the Intent rather than sent as empty strings.
            if(validateForm()) {
                Intent intent = new Intent();

                //Minimum Age
                if (!TextUtils.isEmpty(mBinding.demographicEtMinAge.getText().toString())) {
                    intent.putExtra("MinimumAge", mBinding.demographicEtMinAge.getText().toString());
                }

                if (!TextUtils.isEmpty(mBinding.demographicMaxAge.getText().toString())) {
                    intent.putExtra("MaximumAge", mBinding.demographicMaxAge.getText().toString());
                }


                //Gender
                intent.putExtra("Gender", gender);

                //US checked or not
                intent.putExtra("isUS", mBinding.switchButton.isChecked());

                // In US mode, heights are sent as the feet'inches" text and weights as pounds.
                // Otherwise, the cm and kg texts are sent under the same keys, and "isUS" tells
                // the receiver which form it is reading.
                if(mBinding.switchButton.isChecked()){

                    if(!TextUtils.isEmpty(mBinding.demographicHeightMinimum.getText().toString())){
                        intent.putExtra("MinimumHeight",mBinding.demographicHeightMinimum.getText().toString());
                    }

                    if(!TextUtils.isEmpty(mBinding.demographicHeightMaximum.getText().toString())){
                        intent.putExtra("MaximumHeight",mBinding.demographicHeightMaximum.getText().toString());
                    }
                    if(!TextUtils.isEmpty(mBinding.demographicWeightMinimum.getText().toString())){
                        intent.putExtra("MinimumWeight",mBinding.demographicWeightMinimum.getText().toString());
                    }
                    if(!TextUtils.isEmpty(mBinding.demographicWeightMaximum.getText().toString())){
                        intent.putExtra("MaximumWeight",mBinding.demographicWeightMaximum.getText().toString());
                    }

                }else{

                    if(!TextUtils.isEmpty(mBinding.demographicHeightCmMinimum.getText().toString())){
                        intent.putExtra("MinimumHeight",mBinding.demographicHeightCmMinimum.getText().toString());
                    }

                    if(!TextUtils.isEmpty(mBinding.demographicHeightCmMaximum.getText().toString())){
                        intent.putExtra("MaximumHeight",mBinding.demographicHeightCmMaximum.getText().toString());
                    }
                    if(!TextUtils.isEmpty(mBinding.demographicWeightKgMinimum.getText().toString())){
                        intent.putExtra("MinimumWeight",mBinding.demographicWeightKgMinimum.getText().toString());
                    }
                    if(!TextUtils.isEmpty(mBinding.demographicWeightKgMaximum.getText().toString())){
                        intent.putExtra("MaximumWeight",mBinding.demographicWeightKgMaximum.getText().toString());
                    }
                }



                // RESULT_OK is set before the activity finishes so that the caller receives the
                // extras.
                setResult(RESULT_OK, intent);
                CM.finishActivity(thisActivity);
            }
        }else if(view==mBinding.demographicReset){
            reset();


        }

    }

    /**
     * Clears every age, height and weight field in both unit sets and checks "both". Because the
     * gender listener is already attached, that check also resets gender to 2. The unit switch
     * keeps its current position.
     */
    private void reset(){

        //Reset age
        mBinding.demographicEtMinAge.setText("");
        mBinding.demographicMaxAge.setText("");

        //Reset gender
        mBinding.demographicRbBoth.setChecked(true);

        //Reset Heights
        mBinding.demographicHeightCmMinimum.setText("");
        mBinding.demographicHeightCmMaximum.setText("");
        mBinding.demographicHeightMinimum.setText("");
        mBinding.demographicHeightMaximum.setText("");

        //Reset Weights
        mBinding.demographicWeightKgMinimum.setText("");
        mBinding.demographicWeightKgMaximum.setText("");
        mBinding.demographicWeightMinimum.setText("");
        mBinding.demographicWeightMaximum.setText("");

    }

}
