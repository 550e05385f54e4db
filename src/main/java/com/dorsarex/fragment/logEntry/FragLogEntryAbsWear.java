/*
 * Base for the watch log-entry fragments: it keeps a typed reference to the host when that host is
 * an ActGeneric and offers three empty hooks that subclasses override.
 */
package com.dorsarex.fragment.logEntry;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.dorsarex.activity.ActGeneric;

public class FragLogEntryAbsWear extends Fragment {
    protected ActGeneric actGeneric;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ActGeneric) {
            actGeneric = (ActGeneric) getActivity();
        }
    }

    /**
     * The Activity overload keeps actGeneric set on older platforms that call only this variant;
     * it stays null if the host is not an ActGeneric.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getActivity() instanceof ActGeneric) {
            actGeneric = (ActGeneric) getActivity();
        }
    }

    public void onRefresh(){

    }
    public void onServiceCall(){

    }
    public void onServiceCallCompleted(){

    }
}
