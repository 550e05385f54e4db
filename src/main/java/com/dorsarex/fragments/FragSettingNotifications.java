/*
 * Builds a notification settings screen: one inflated switch row per label in a fixed list of
 * fourteen, added to a scroll container. The save bar is shown only when the argument flag asks
 * for it. Nothing is read from or written to storage, and onNextEvent does nothing.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelletix.KcsSwitch;
import com.dorsarex.R;
import com.dorsarex.databinding.FragSettingNotificationBinding;

import java.util.Random;

public class FragSettingNotifications extends FragSettingAbs {

    private FragSettingNotificationBinding mBinding;
    private final static String SHOW_SAVE_BUTTON = "save button tag";

    public FragSettingNotifications ()
    {

    }

    public static FragSettingNotifications getInstance (boolean showSaveButton)
    {
        Bundle bundle = new Bundle ();
        bundle.putBoolean (SHOW_SAVE_BUTTON , showSaveButton);
        FragSettingNotifications fragSettingNotifications = new FragSettingNotifications ();
        fragSettingNotifications.setArguments (bundle);
        return fragSettingNotifications;
    }

    @Override
    public View onCreateView (LayoutInflater inflater , ViewGroup container ,
            Bundle savedInstanceState)
    {
        View v = inflater.inflate (R.layout.frag_setting_notification , container , false);

        mBinding = DataBindingUtil.bind (v);
        init ();
        return v;
    }

    private void init ()
    {
        LayoutInflater layoutInflater = getActivity ().getLayoutInflater ();
        LinearLayout layout = null;
        for (int i = 0; i < DUMMY_NOTIFICATION_SETTING_OPTIONS.length; i++) {
            // Inflated against a throwaway LinearLayout so the row gets layout params of that
            // parent type. attachToRoot is false, so the addView below is what attaches it.
            layout = (LinearLayout) layoutInflater.inflate (R.layout.row_notification_setting , new LinearLayout (getActivity ()) , false);
            KcsSwitch sw = (KcsSwitch) layout.findViewById (R.id.frag_notification_switch);
            sw.setText (DUMMY_NOTIFICATION_SETTING_OPTIONS[i]);
            // nextInt(10) yields 0 to 9 and values 0 to 4 pass, so each switch independently
            // starts checked five times in ten.
            boolean isOn = new Random ().nextInt (10) < 5;
            sw.setChecked (isOn);
            sw.setTickMarkThumb (R.drawable.seekbar_thumb_notification);
            mBinding.fragNotificationLvScroller.addView (layout);
        }
        // getArguments() is used without a null check, which holds for instances made through
        // getInstance.
        int visiblity = getArguments ().getBoolean (SHOW_SAVE_BUTTON , false) ? View.VISIBLE : View.GONE;
        mBinding.fragNotificationFvSaveParent.setVisibility (visiblity);
    }

    @Override
    public void onNextEvent ()
    {

    }

    private static final String[] DUMMY_NOTIFICATION_SETTING_OPTIONS = new String[] {"Notification Option 1" , 
            "Notification Option 2" , "Notification Option 3" , "Notification Option 4" , "Notification Option 5" , "Notification Option 6" , "Notification Option 7" , 
            "Notification Option 8" , "Notification Option 9" , "Notification Option 10" , "Notification Option 11" , "Notification Option 12" , "Notification Option 13" , "Notification Option 14"};

}
