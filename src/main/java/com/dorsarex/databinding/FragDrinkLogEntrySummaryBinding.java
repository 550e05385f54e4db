/*
 * Holds the views of the drink log summary layout and passes one bound variable, a
 * LogEntryGenericDataBind theme, on to an included header binding. To get an instance, call
 * inflate or bind. bind checks the root's tag, and the constructor then maps the views, makes the
 * header a child binding and calls invalidateAll. setLogTypeTheme and changes in the header set
 * bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the object lock. If the theme bit or the full-refresh bit is set, it hands the theme to
 * the header, and it always runs the header's own pending bindings.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class FragDrinkLogEntrySummaryBinding extends android.databinding.ViewDataBinding {

    /**
     * Shared by every instance: sIncludes says the view in slot 0 contains the included header at
     * slot 1, and sViewsWithIds maps the views that have ids to slots 2 through 5 of the array
     * that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 6 matches the six slots, 0 to 5, that the constructor reads back.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"log_entry_header_stage2"},
            new int[] {1},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_summary_drink_item_scroll, 2);
        sViewsWithIds.put(com.dorsarex.R.id.login_entry_summary_drink_bottom_view, 3);
        sViewsWithIds.put(com.dorsarex.R.id.login_entry_summary_drink_add_to_fav_thumb, 4);
        sViewsWithIds.put(com.dorsarex.R.id.login_entry_summary_drink_add_to_fav_label, 5);
    }
    // views
    public final com.dorsarex.databinding.LogEntryHeaderStage2Binding logEntryDrinkSummaryHeader;
    public final com.pelletix.KcsLogEntryVerticalScrollView logEntrySummaryDrinkItemScroll;
    public final com.pelletix.KcsTextView loginEntrySummaryDrinkAddToFavLabel;
    public final android.widget.ImageView loginEntrySummaryDrinkAddToFavThumb;
    public final android.widget.FrameLayout loginEntrySummaryDrinkBottomView;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public FragDrinkLogEntrySummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed up is the count of observed local fields; onFieldChange handles only local
        // field 0, the header.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills a 6-slot array using the two tables above; each
        // cast below relies on the view at that slot having the stated type, otherwise a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logEntryDrinkSummaryHeader = (com.dorsarex.databinding.LogEntryHeaderStage2Binding) bindings[1];
        // Makes the header a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.logEntryDrinkSummaryHeader);
        this.logEntrySummaryDrinkItemScroll = (com.pelletix.KcsLogEntryVerticalScrollView) bindings[2];
        this.loginEntrySummaryDrinkAddToFavLabel = (com.pelletix.KcsTextView) bindings[5];
        this.loginEntrySummaryDrinkAddToFavThumb = (android.widget.ImageView) bindings[4];
        this.loginEntrySummaryDrinkBottomView = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Sets the full-refresh flag so that the first executeBindings pushes the theme to the
        // header, even while the theme is still null.
        invalidateAll();
    }

    /**
     * requires rebinding
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: any partial bits are replaced by 0x4,
                // which still passes the 0x6 test in executeBindings. The header is invalidated as
                // well, so both refresh on the next pass.
                mDirtyFlags = 0x4L;
        }
        logEntryDrinkSummaryHeader.invalidateAll();
        requestRebind();
    }

    /**
     * check if requires rebinding
     * @return true if requires rebinding
     */
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included header reports
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logEntryDrinkSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * set variable
     * @return true if variable is set
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled; any other id returns false. A value of the wrong type for
        // id 4 throws ClassCastException.
        switch(variableId) {
            case 4 :
                setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
                return true;
        }
        return false;
    }

    public void setLogTypeTheme(com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        // The field is written outside the lock and only the flag update is synchronized; null is
        // accepted and reaches the header as null.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that id 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so both bindings observe through it.
        super.setLifecycleOwner(lifecycleOwner);
        logEntryDrinkSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLogEntryDrinkSummaryHeader((com.dorsarex.databinding.LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryDrinkSummaryHeader(com.dorsarex.databinding.LogEntryHeaderStage2Binding LogEntryDrinkSummaryHeader, int fieldId) {
        // Only field id 0 from the header sets 0x1, and returning true asks for a rebind.
        // executeBindings tests only 0x6, so for this bit the header's work is done by
        // executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that flags set during this pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // 0x6 covers 0x2 from setLogTypeTheme and 0x4 from invalidateAll. For example, flags of
        // 0x1 alone give 0x1 & 0x6 = 0, so the theme is not passed to the header again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.logEntryDrinkSummaryHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs whatever the flags are, so pending bindings inside the header are flushed in the
        // same pass.
        executeBindingsOn(logEntryDrinkSummaryHeader);
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root.
     */
    public static FragDrinkLogEntrySummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragDrinkLogEntrySummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast assumes that DataBindingUtil maps this layout to this class.
        return (FragDrinkLogEntrySummaryBinding) DataBindingUtil.inflate(inflater,
                R.layout.frag_drink_log_entry_summary, root, attachToRoot, bindingComponent);
    }

    public static FragDrinkLogEntrySummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragDrinkLogEntrySummaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.frag_drink_log_entry_summary, null, false), bindingComponent);
    }

    public static FragDrinkLogEntrySummaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragDrinkLogEntrySummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws. equals is
        // called on the literal, so a null tag causes no NullPointerException.
        if (!"layout/frag_drink_log_entry_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDrinkLogEntrySummaryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logEntryDrinkSummaryHeader
        flag 1 (0x2L): logTypeTheme
        flag 2 (0x4L): null
    flag mapping end*/
}
