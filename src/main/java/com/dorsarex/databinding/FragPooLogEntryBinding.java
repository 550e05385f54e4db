/*
 * Binds the poo log entry layout: a ScrollView root with a RelativeLayout that includes the
 * stage-one log entry header, followed by an item container holding one question label and its
 * interval seek bar. The logTypeTheme set here is passed down to the included header binding,
 * which owns its own views. Bits in mDirtyFlags track the header (0x1), the theme (0x2) and a full
 * invalidation (0x4). setLogTypeTheme and invalidateAll set these bits, and executeBindings reads
 * and clears them, forwards the theme when needed and then runs the header's pending bindings.
 * Invalidation and lifecycle owner changes are forwarded to the header too.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class FragPooLogEntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six slots. The include sits inside slot 1, the RelativeLayout, and the
        // log_entry_header_stage1 binding it creates goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"log_entry_header_stage1"},
            new int[] {2},
            new int[] {R.layout.log_entry_header_stage1});
        // Slots 3 to 5 are found by id; slot 0 is the root ScrollView and slot 1 is the tagged
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_poo_item_container, 3);
        sViewsWithIds.put(R.id.frag_poo_log_entry_q1, 4);
        sViewsWithIds.put(R.id.frag_poo_log_entry_seekbar_q1, 5);
    }
    @NonNull
    public final KcsTextView fragPooLogEntryQ1;
    @NonNull
    public final SeekBarWithIntervals2 fragPooLogEntrySeekbarQ1;
    @NonNull
    public final LogEntryHeaderStage1Binding logEntryPooHeader;
    @NonNull
    public final LinearLayout logEntryPooItemContainer;
    @NonNull
    private final RelativeLayout mboundView1;
    private LogEntryGenericDataBind mLogTypeTheme;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    public FragPooLogEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed field, which onFieldChange handles as local field 0, the included
        // header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fragPooLogEntryQ1 = (KcsTextView) bindings[4];
        this.fragPooLogEntrySeekbarQ1 = (SeekBarWithIntervals2) bindings[5];
        this.logEntryPooHeader = (LogEntryHeaderStage1Binding) bindings[2];
        // Links the header's binding to this one, so the header rebinds from this binding's
        // executeBindings instead of scheduling rebinds on its own.
        setContainedBinding(this.logEntryPooHeader);
        this.logEntryPooItemContainer = (LinearLayout) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Because executeBindings tests 0x6, this bit
                // forces the theme to be pushed to the header on the next pass.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header as well, so its views are rebuilt in the same pass.
        logEntryPooHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, since executeBindings will
        // run it.
        if (logEntryPooHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of logTypeTheme
        if (4 == variableId) {
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLogEntryPooHeader((LogEntryHeaderStage1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryPooHeader(LogEntryHeaderStage1Binding LogEntryPooHeader, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets bit 0x1 and returns true so a rebind follows; other
            // field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // 0x6 selects the theme bit and the invalidation bit. A fresh binding holds 0x4, and 0x4 &
        // 0x6 is nonzero, so the current theme, possibly null, is pushed. A header-only change
        // leaves 0x1, and 0x1 & 0x6 is 0, so the theme is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            logEntryPooHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs the header's pending bindings on every pass, whether or not the theme was
        // forwarded.
        executeBindingsOn(logEntryPooHeader);
    }

    public static FragPooLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPooLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragPooLogEntryBinding>inflate(inflater, R.layout.frag_poo_log_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPooLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPooLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.frag_poo_log_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragPooLogEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPooLogEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root inflated from frag_poo_log_entry, and names the tag
        // actually found.
        if (!"layout/frag_poo_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPooLogEntryBinding(bindingComponent, view);
    }
    /* flag bit map
        flag 0 (0x1L): logEntryPooHeader
        flag 1 (0x2L): logTypeTheme
        flag 2 (0x4L): null
    flag mapping end*/
    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        // Sets the theme bit under the lock, then notifies observers of property 4 and schedules a
        // rebind that forwards the new value to the header.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included header so both bindings follow one lifecycle.
        logEntryPooHeader.setLifecycleOwner(lifecycleOwner);
    }
}
