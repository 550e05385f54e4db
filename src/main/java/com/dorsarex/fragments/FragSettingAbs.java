/*
 * Abstract fragment base requiring each settings page to handle a next event.
 */
package com.dorsarex.fragments;

import android.support.v4.app.Fragment;

public abstract class FragSettingAbs extends Fragment {
    public abstract void onNextEvent();

}
