/*
 * Wraps the frag_life_overall_enjoyment layout, exposing its question text, seek bar and an
 * included header binding, and forwards one theme object to that header. setLogTypeTheme stores
 * the theme, sets dirty bit 0x2 and requests a rebind. executeBindings later pushes the stored
 * theme into the header and then runs the header's own bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each act on both this binding and the header, which keeps the two in step.
 * The dirty bits are 0x1 for a header change, 0x2 for a new theme and 0x4 for a full refresh, all
 * guarded by the instance lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the frag_life_overall_enjoyment layout.
 */
public class FragLifeOverallEnjoymentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 4 slots, matching the mapBindings count. The header layout is included
        // under slot 0, and its binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"log_entry_header_stage2"},
            new int[] {1},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage2});
        sViewsWithIds = new android.util.SparseIntArray();
        // The question text and seek bar take slots 2 and 3, after the include's slot.
        sViewsWithIds.put(com.dorsarex.R.id.frag_life_overall_enjoyment_q1, 2);
        sViewsWithIds.put(com.dorsarex.R.id.frag_life_overall_enjoyment_seekbar_q1, 3);
    }
    // views
    @NonNull
    public final LogEntryHeaderStage2Binding fragLifeOverallEnjoymentHeader;
    @NonNull
    public final com.pelletix.KcsTextView fragLifeOverallEnjoymentQ1;
    @NonNull
    public final com.pelletix.SeekBarWithIntervals2 fragLifeOverallEnjoymentSeekbarQ1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public FragLifeOverallEnjoymentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1 holds the included layout's binding object, not a view, because the include was
        // registered for that slot.
        this.fragLifeOverallEnjoymentHeader = (LogEntryHeaderStage2Binding) bindings[1];
        // Records this binding as the container of the header binding.
        setContainedBinding(this.fragLifeOverallEnjoymentHeader);
        this.fragLifeOverallEnjoymentQ1 = (com.pelletix.KcsTextView) bindings[2];
        this.fragLifeOverallEnjoymentSeekbarQ1 = (com.pelletix.SeekBarWithIntervals2) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It also matches the 0x6 mask in executeBindings, so
                // the theme is pushed again even if it never changed.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so its own views are refreshed along with the parent's.
        fragLifeOverallEnjoymentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings also runs the
        // header's bindings.
        if (fragLifeOverallEnjoymentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the theme untouched and makes the method return false.
        if (com.dorsarex.BR.logTypeTheme == variableId) {
            // The cast throws ClassCastException for an object of another type. Null passes
            // through.
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            // ORs rather than assigns, so a pending full refresh (0x4) or header change (0x1) is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dorsarex.BR.logTypeTheme);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the same owner to the header keeps both bindings on one lifecycle.
        fragLifeOverallEnjoymentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header, as reserved by the constructor's count of 1. Any other
            // id falls through to false.
            case 0 :
                return onChangeFragLifeOverallEnjoymentHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragLifeOverallEnjoymentHeader(LogEntryHeaderStage2Binding FragLifeOverallEnjoymentHeader, int fieldId) {
        // Only this field id sets bit 0x1 and returns true. Other field ids from the header are
        // ignored.
        if (fieldId == com.dorsarex.BR._all) {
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
        // Reads the field after the flags were taken, so it is the latest theme set before this
        // pass.
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;

        // The mask 0x6 covers the theme and full-refresh bits but not 0x1. For example, flags 0x2
        // give 0x2 & 0x6 = 0x2, so the theme is pushed, while flags 0x1 give 0 and the push is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fragLifeOverallEnjoymentHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs the header's pending bindings on every pass, whether or not the theme was pushed.
        executeBindingsOn(fragLifeOverallEnjoymentHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragLifeOverallEnjoymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLifeOverallEnjoymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragLifeOverallEnjoymentBinding>inflate(inflater, com.dorsarex.R.layout.frag_life_overall_enjoyment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragLifeOverallEnjoymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLifeOverallEnjoymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_life_overall_enjoyment, null, false), bindingComponent);
    }
    @NonNull
    public static FragLifeOverallEnjoymentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLifeOverallEnjoymentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, including a null tag,
        // with a RuntimeException.
        if (!"layout/frag_life_overall_enjoyment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLifeOverallEnjoymentBinding(bindingComponent, view);
    }
}
