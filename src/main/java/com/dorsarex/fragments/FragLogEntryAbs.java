/*
 * Base for the life log entry pages: reads the edit-mode flag from the fragment arguments, keeps
 * an ActGenericLogEntry host reference from onAttach, and forwards back clicks and next-button
 * enabling to that host. Subclasses must supply onNext and may override the empty onDataChanged.
 */
package com.dorsarex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorsarex.activity.ActGenericLogEntry;

abstract public class FragLogEntryAbs extends Fragment {
    protected boolean isInLogEditMode;
    /**
     * Argument key; with no arguments or no such key, edit mode stays false.
     */
    public static final String IS_IN_EDIT_MODE = "is in edit mode";
    protected ActGenericLogEntry actGenericLogEntry;

    public void checkEnableNextButton() {
        // The reference is null when the host is not an ActGenericLogEntry, and then nothing is
        // enabled.
        if (actGenericLogEntry != null) {
            actGenericLogEntry.enableNextButtonClick(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ActGenericLogEntry) {
            actGenericLogEntry = (ActGenericLogEntry) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isInLogEditMode = getArguments().getBoolean(IS_IN_EDIT_MODE,
                    false);

        }
    }

    abstract public void onNext();

    public void onDataChanged() {
    }

    protected View.OnClickListener handleBackClick() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Relies on onAttach having found an ActGenericLogEntry host.
                actGenericLogEntry.onFramentBackClick();

            }
        };

    }
}
