/*
 * Binds the act_causality_life layout: a scroll view root, a tagged container holding an included
 * stage-2 log entry header, a title and six buttons. Its one variable, logTypeTheme, is stored by
 * setLogTypeTheme, which sets dirty bit 0x2 and schedules a rebind. executeBindings later hands
 * that value to the included header and runs the header's pending bindings. Bit 0x1 records a
 * change in the header itself and 0x4 a full invalidation. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the header, so both bindings act as one.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActCausalityLifeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the container in slot 1 includes one header layout whose binding lands in
        // slot 2, and slots 3 to 9 are filled by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"log_entry_header_stage2"},
                new int[] {2},
                new int[] {com.dorsarex.R.layout.log_entry_header_stage2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_title, 3);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_life_activity_button, 4);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_life_disruptors_button, 5);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_life_favorites_button, 6);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_life_categories_button, 7);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_life_enjoyment_button, 8);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_life_stress_button, 9);
    }
    // views
    public final com.pelletix.KcsButton actCausalityLifeActivityButton;
    public final com.pelletix.KcsButton actCausalityLifeCategoriesButton;
    public final com.pelletix.KcsButton actCausalityLifeDisruptorsButton;
    public final com.pelletix.KcsButton actCausalityLifeEnjoymentButton;
    public final com.pelletix.KcsButton actCausalityLifeFavoritesButton;
    public final com.pelletix.KcsButton actCausalityLifeStressButton;
    public final android.widget.RelativeLayout actCausalityTopRelativeView;
    public final com.pelletix.KcsTextView causalityHomeScreenTitle;
    public final com.dorsarex.databinding.LogEntryHeaderStage2Binding causalityLifeHeader;
    private final android.widget.ScrollView mboundView0;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public ActCausalityLifeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, the header binding, handled as local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actCausalityLifeActivityButton = (com.pelletix.KcsButton) bindings[4];
        this.actCausalityLifeCategoriesButton = (com.pelletix.KcsButton) bindings[7];
        this.actCausalityLifeDisruptorsButton = (com.pelletix.KcsButton) bindings[5];
        this.actCausalityLifeEnjoymentButton = (com.pelletix.KcsButton) bindings[8];
        this.actCausalityLifeFavoritesButton = (com.pelletix.KcsButton) bindings[6];
        this.actCausalityLifeStressButton = (com.pelletix.KcsButton) bindings[9];
        this.actCausalityTopRelativeView = (android.widget.RelativeLayout) bindings[1];
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityHomeScreenTitle = (com.pelletix.KcsTextView) bindings[3];
        this.causalityLifeHeader = (com.dorsarex.databinding.LogEntryHeaderStage2Binding) bindings[2];
        // Links the header binding to this one so it is rebound along with it.
        setContainedBinding(this.causalityLifeHeader);
        // The root ScrollView is in slot 0 and kept private; its tag is cleared once it is mapped.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the mask to 0x4 only; because executeBindings tests 0x6, this is enough to push
     * logTypeTheme to the header again after invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        causalityLifeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (causalityLifeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The value is cast to the theme type, so an object of another type fails with
     * ClassCastException; any other id returns false without storing anything.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the logTypeTheme variable
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the theme first, then sets bit 0x2 under the lock, notifies observers of property 4
     * and requests a rebind; a null theme is stored and passed on like any other value.
     */
    public void setLogTypeTheme(com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    /**
     * Forwards the owner to the header binding as well.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        causalityLifeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCausalityLifeHeader((com.dorsarex.databinding.LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the header sets bit 0x1 and returns true; other ids are ignored. Bit 0x1
     * alone does not resend the theme, because executeBindings tests only 0x6.
     */
    private boolean onChangeCausalityLifeHeader(com.dorsarex.databinding.LogEntryHeaderStage2Binding CausalityLifeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, and the theme is read afterwards. For
     * example, after setLogTypeTheme the mask is 0x2, and 0x2 & 0x6 is non-zero, so the header
     * receives the theme. A mask of 0x1 skips that call, and only the header's own pending
     * bindings run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;

        if ((dirtyFlags & 0x6L) != 0) {
                causalityLifeHeader.setLogTypeTheme(logTypeTheme);
        }
        executeBindingsOn(causalityLifeHeader);
    }

    public static ActCausalityLifeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with this layout's resource id and casts the result to this
     * class.
     */
    public static ActCausalityLifeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityLifeBinding) DataBindingUtil.inflate(inflater, com.dorsarex.R.layout.act_causality_life, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityLifeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and routes through bind for the tag check.
     */
    public static ActCausalityLifeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causality_life, null, false), bindingComponent);
    }

    public static ActCausalityLifeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException with the tag found when the view is not this layout's root.
     */
    public static ActCausalityLifeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/act_causality_life_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityLifeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): causalityLifeHeader
        flag 1 (0x2L): logTypeTheme
        flag 2 (0x4L): null
    flag mapping end*/
}
