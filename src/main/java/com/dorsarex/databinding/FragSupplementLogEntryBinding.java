/*
 * Binds the frag_supplement_log_entry layout, whose root ScrollView (slot 0) holds a
 * RelativeLayout (slot 1) that includes log_entry_header_stage1 as a nested binding in slot 2. The
 * outer binding keeps the logTypeTheme variable. On each pass it forwards that variable to the
 * header binding, then runs the header's own pending bindings. Three dirty bits are shared under
 * the instance lock: 0x1 when the header reports a change, 0x2 when logTypeTheme is set, and 0x4
 * for a full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner also pass
 * through to the header.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.dorsarex.R;

public class FragSupplementLogEntryBinding extends ViewDataBinding  {

    /**
     * Sized for the 10 slots that mapBindings fills. setIncludes below attaches the include to the
     * view in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Within the view in slot 1, the include tagged "log_entry_header_stage1" becomes a
        // binding of layout log_entry_header_stage1, stored at slot 2 instead of as a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"log_entry_header_stage1"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage1});
        // Plain views take slots 3 to 9, after the root, its RelativeLayout and the included
        // header.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_rounded_button_parent, 3);
        sViewsWithIds.put(R.id.log_entry_supplement_rounded_button_fav, 4);
        sViewsWithIds.put(R.id.log_entry_input_parent, 5);
        sViewsWithIds.put(R.id.log_entry_item_input, 6);
        sViewsWithIds.put(R.id.log_entry_past_log, 7);
        sViewsWithIds.put(R.id.log_entry_eg, 8);
        sViewsWithIds.put(R.id.log_entry_supplement_item_container, 9);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView logEntryEg;
    @NonNull
    public final android.widget.RelativeLayout logEntryInputParent;
    @NonNull
    public final android.widget.MultiAutoCompleteTextView logEntryItemInput;
    @NonNull
    public final com.pelletix.KcsTextView logEntryPastLog;
    @NonNull
    public final android.widget.FrameLayout logEntryRoundedButtonParent;
    @NonNull
    public final com.dorsarex.databinding.LogEntryHeaderStage1Binding logEntrySupplementHeader;
    @NonNull
    public final android.widget.LinearLayout logEntrySupplementItemContainer;
    @NonNull
    public final android.widget.Button logEntrySupplementRoundedButtonFav;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;
    // runtime
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragSupplementLogEntryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one local observed field, id 0, which onFieldChange
        // uses for the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.logEntryEg = (com.pelletix.KcsTextView) bindings[8];
        this.logEntryInputParent = (android.widget.RelativeLayout) bindings[5];
        this.logEntryItemInput = (android.widget.MultiAutoCompleteTextView) bindings[6];
        this.logEntryPastLog = (com.pelletix.KcsTextView) bindings[7];
        this.logEntryRoundedButtonParent = (android.widget.FrameLayout) bindings[3];
        // Slot 2 holds a binding, not a view. setContainedBinding then links it to this binding as
        // its container.
        this.logEntrySupplementHeader = (com.dorsarex.databinding.LogEntryHeaderStage1Binding) bindings[2];
        setContainedBinding(this.logEntrySupplementHeader);
        this.logEntrySupplementItemContainer = (android.widget.LinearLayout) bindings[9];
        this.logEntrySupplementRoundedButtonFav = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind of this layout also rebinds the included
        // views.
        logEntrySupplementHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (logEntrySupplementHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, notifies listeners of property 4 (the id setVariable accepts) and schedules a
     * pass, so the header receives the new value on the next pass.
     */
    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        logEntrySupplementHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; no other field id exists here.
        switch (localFieldId) {
            case 0 :
                return onChangeLogEntrySupplementHeader((com.dorsarex.databinding.LogEntryHeaderStage1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntrySupplementHeader(com.dorsarex.databinding.LogEntryHeaderStage1Binding LogEntrySupplementHeader, int fieldId) {
        // Field id 0 is the change-everything id. Only that id sets bit 0x1 and returns true;
        // other ids are ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Read after the lock is released. A setLogTypeTheme that lands in between is still
            // picked up, because it sets 0x2 again and requests another pass.
            com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;

        // The mask 0x6 matches a theme change (0x2) or a full invalidation (0x4), but not 0x1. For
        // example, after construction the flags are 0x4 and 0x4 & 0x6 = 0x4, so the header gets
        // the current theme, which is null at first. If only the header changed, the flags are 0x1
        // and 0x1 & 0x6 = 0, so the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // read logTypeTheme
                logEntrySupplementHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs after the theme is pushed, so the header's pass sees the new value. It runs on
        // every pass, whatever the flags.
        executeBindingsOn(logEntrySupplementHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logEntrySupplementHeader
        flag 1 (0x2L): logTypeTheme
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static FragSupplementLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSupplementLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragSupplementLogEntryBinding>inflate(inflater, com.dorsarex.R.layout.frag_supplement_log_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragSupplementLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSupplementLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before construction.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_supplement_log_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragSupplementLogEntryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSupplementLogEntryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires the root tag "layout/frag_supplement_log_entry_0"; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/frag_supplement_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSupplementLogEntryBinding(bindingComponent, view);
    }
}
