/*
 * Shows the final step of the food log flow on the watch. When a service call starts
 * (onServiceCall), it shows a blocking progress dialog. When the call finishes
 * (onServiceCallCompleted), it closes the dialog, launches the Wear ConfirmationActivity with a
 * success animation and message, and finishes the host activity. The dialog reference is shared by
 * the completion and view-teardown paths, so whichever runs first dismisses it and the other
 * skips.
 */
package com.dorsarex.fragment.logEntry.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.R;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.utils.KcsProgressDialog;

public class FragFoodLogEntryLogRecorded extends FragLogEntryAbsWear{

    private Button btnLog;
    private View rootView;
    /**
     * Non-null only between onServiceCall and the first of onServiceCallCompleted or
     * onDestroyView; both clear it after dismissing.
     */
    private KcsProgressDialog progressDialog;

    public FragFoodLogEntryLogRecorded() {
        // Required empty public constructor
    }

    public static FragFoodLogEntryLogRecorded newInstance() {
        return new FragFoodLogEntryLogRecorded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log_entry_log_recorded, container, false);

        /**
         * Inflate appropriate stub, based on the watch shape.
         */
        final WatchViewStub stub = (WatchViewStub) rootView.findViewById(R.id.watch_view_stub);
        // The shape-specific layout needs no wiring here, so the callback is left empty.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {

            }
        });

        return rootView;
    }

    @Override
    public void onServiceCall() {
        // The dialog has an empty message; this fragment keeps a reference to it so it can be dismissed.
        progressDialog = new KcsProgressDialog(getActivity(),"",false);
        progressDialog.show();
    }

    @Override
    public void onServiceCallCompleted() {
        // The check covers a completion that arrives with no dialog, either because onServiceCall
        // never ran or because onDestroyView already dismissed it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference stops onDestroyView from dismissing the same dialog a second
            // time.
            progressDialog = null;
        }
        // Builds the confirmation before finishing the activity, because getActivity() is needed
        // as the intent's context.
        Intent intent = new Intent(getActivity(), ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.SUCCESS_ANIMATION);
        intent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, "Log Recorded!");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here stops the dialog from outliving the fragment's view if the view is torn
        // down while a call is still in flight.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
    }
}
