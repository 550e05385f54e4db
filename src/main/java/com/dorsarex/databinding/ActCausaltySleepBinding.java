/*
 * Connects the sleep-causality screen's layout to code. It finds four buttons, two containers and
 * an included header binding in one pass, keeps one theme variable and forwards that theme to the
 * header. Setters and invalidation set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits and passes the work on to the header.
 * Instances come from the static inflate and bind factories.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_causalty_sleep layout.
 */
public class ActCausaltySleepBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout: the header sits inside the view at slot 1, and its
     * binding goes to slot 2 of a 7-slot bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"log_entry_header_stage2"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage2});
        // Maps view resource ids to slots 3 to 6; the constructor's casts rely on these exact slot
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_sleep_items_button, 3);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_sleep_categories_button, 4);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_sleep_quality_button, 5);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_dream_clarity_button, 6);
    }
    // views
    @NonNull
    public final com.pelletix.KcsButton actCausalityDreamClarityButton;
    @NonNull
    public final com.pelletix.KcsButton actCausalitySleepCategoriesButton;
    @NonNull
    public final com.pelletix.KcsButton actCausalitySleepItemsButton;
    @NonNull
    public final com.pelletix.KcsButton actCausalitySleepQualityButton;
    @NonNull
    public final LogEntryHeaderStage2Binding causalitySleepHeader;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public ActCausaltySleepBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the header binding is local field 0, the
        // case onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actCausalityDreamClarityButton = (com.pelletix.KcsButton) bindings[6];
        this.actCausalitySleepCategoriesButton = (com.pelletix.KcsButton) bindings[4];
        this.actCausalitySleepItemsButton = (com.pelletix.KcsButton) bindings[3];
        this.actCausalitySleepQualityButton = (com.pelletix.KcsButton) bindings[5];
        this.causalitySleepHeader = (LogEntryHeaderStage2Binding) bindings[2];
        // Registers the header as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.causalitySleepHeader);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first pass hands the header the theme, which is still
        // null at that point.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-rebind bit 0x4, then invalidates the header as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        causalitySleepHeader.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit, or while the header has pending bindings of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (causalitySleepHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.logTypeTheme and returns false for any other id; a value of another type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dorsarex.BR.logTypeTheme == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before flagging it, so the pass that the flag triggers reads the new theme;
     * null is stored and forwarded as is.
     */
    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            // Bit 0x2 marks the theme as changed; ORing keeps other pending bits.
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
        causalitySleepHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCausalitySleepHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCausalitySleepHeader(LogEntryHeaderStage2Binding CausalitySleepHeader, int fieldId) {
        // Only a whole-object change of the header sets bit 0x1; other field ids leave the flags
        // alone and return false.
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
            // Copying and zeroing under one lock means a setter running during this pass sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;

        // Mask 0x6 is theme bit 0x2 plus full-rebind bit 0x4. After setLogTypeTheme the flags are
        // 0x2, and 0x2 & 0x6 is non-zero, so the header gets the theme. A header-only change gives
        // 0x1 & 0x6 = 0, so the theme is not re-sent.
        if ((dirtyFlags & 0x6L) != 0) {
            this.causalitySleepHeader.setLogTypeTheme(logTypeTheme);
        }
        executeBindingsOn(causalitySleepHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActCausaltySleepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausaltySleepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActCausaltySleepBinding>inflate(inflater, com.dorsarex.R.layout.act_causalty_sleep, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCausaltySleepBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausaltySleepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causalty_sleep, null, false), bindingComponent);
    }
    @NonNull
    public static ActCausaltySleepBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausaltySleepBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact tag, including a null tag, is rejected with RuntimeException
        // naming the tag it found.
        if (!"layout/act_causalty_sleep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausaltySleepBinding(bindingComponent, view);
    }
}
