/*
 * Closing step of a log entry on the watch, with no layout of its own. The host calls
 * onServiceCall to show a progress dialog while the entry is sent, then onServiceCallCompleted.
 * That second call clears any saved sleep-start state, dismisses the dialog, starts the platform
 * success confirmation and finishes the activity shortly afterwards.
 */
package com.dorsarex.fragment.logEntry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorsarex.utils.CM;
import com.dorsarex.utils.KcsProgressDialog;

public class FragCommonLogRecorded extends FragLogEntryAbsWear {

    private Button btnLog;
    private View v;
    KcsProgressDialog progress;

    public static FragCommonLogRecorded newInstance() {
        return new FragCommonLogRecorded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty LinearLayout serves as the view, since the fragment shows only the dialog and
        // the confirmation screen.
        return new LinearLayout(getActivity());

    }
    private void init(WatchViewStub watchViewStub){

    }

    @Override
    public void onServiceCall() {
        // No dialog is created without a live, non-finishing activity, so progress can still be
        // null later.
        if (getActivity()==null || getActivity().isFinishing()) {
            return;
        }
        progress=new KcsProgressDialog(getActivity(),"",false);
        progress.show();
    }

    @Override
    public void onServiceCallCompleted() {
        // If a sleep was marked as started, its saved JSON and the flag are both reset, so the
        // next sleep entry begins clean.
        if((Boolean)CM.getSp(actGeneric,"SP_SLEEP_LOG_ENTRY_START_SLEEP",false)) {
            CM.setSp(getActivity(),"SP_SLEEP_LOG_ENTRY_JSON", "");
            CM.setSp(getActivity(),"SP_SLEEP_LOG_ENTRY_START_SLEEP",false);
        }
        // The null check covers the case where onServiceCall returned early and never created the
        // dialog.
        if(progress!=null && progress.isShowing()){
            progress.dismiss();
        }
        Intent intent = new Intent(actGeneric, ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.SUCCESS_ANIMATION);
        intent.putExtra(ConfirmationActivity.EXTRA_MESSAGE,"Log Recorded!");
        startActivity(intent);
        // The host is finished 1670 ms after the confirmation starts; this is skipped if the
        // fragment has detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 1670);
    }

    private void setListeners() {

    }

}
