/*
 * Binds the act_causality_loo layout: a scroll view root, a tagged container with an included
 * stage-2 log entry header, a title and two buttons found by id. Setting logTypeTheme through
 * setLogTypeTheme or setVariable marks bit 0x2; header changes mark 0x1 and a full invalidation
 * marks 0x4. executeBindings passes the theme to the header when 0x2 or 0x4 is set, then runs the
 * header's pending bindings. Invalidation, pending checks and the lifecycle owner are forwarded to
 * the header too.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActCausalityLooBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, container 1, header binding 2, and id-mapped views 3 to 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"log_entry_header_stage2"},
                new int[] {2},
                new int[] {com.dorsarex.R.layout.log_entry_header_stage2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_title, 3);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_loo_categories_button, 4);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_loo_attributes_button, 5);
    }
    // views
    public final com.pelletix.KcsButton actCausalityLooAttributesButton;
    public final com.pelletix.KcsButton actCausalityLooCategoriesButton;
    public final android.widget.RelativeLayout actCausalityTopRelativeView;
    public final com.pelletix.KcsTextView causalityHomeScreenTitle;
    public final com.dorsarex.databinding.LogEntryHeaderStage2Binding causalityLooHeader;
    private final android.widget.ScrollView mboundView0;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public ActCausalityLooBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Observes one local field, the included header, as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actCausalityLooAttributesButton = (com.pelletix.KcsButton) bindings[5];
        this.actCausalityLooCategoriesButton = (com.pelletix.KcsButton) bindings[4];
        this.actCausalityTopRelativeView = (android.widget.RelativeLayout) bindings[1];
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityHomeScreenTitle = (com.pelletix.KcsTextView) bindings[3];
        this.causalityLooHeader = (com.dorsarex.databinding.LogEntryHeaderStage2Binding) bindings[2];
        // Makes the header a contained binding so it rebinds with this one.
        setContainedBinding(this.causalityLooHeader);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4, invalidates the header, then requests one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        causalityLooHeader.invalidateAll();
        requestRebind();
    }

    /**
     * True if this mask is non-zero or the header still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (causalityLooHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 4; any other id leaves the theme unchanged and returns false.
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
     * Sets the field before flagging 0x2, so a rebind triggered by the request sees the new theme.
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

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        causalityLooHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCausalityLooHeader((com.dorsarex.databinding.LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 for field id 0 only; that bit alone does not resend the theme.
     */
    private boolean onChangeCausalityLooHeader(com.dorsarex.databinding.LogEntryHeaderStage2Binding CausalityLooHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock. After invalidateAll the mask is 0x4, and 0x4 &
     * 0x6 = 0x4, so the header gets the theme again before its own bindings run.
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
                causalityLooHeader.setLogTypeTheme(logTypeTheme);
        }
        executeBindingsOn(causalityLooHeader);
    }

    public static ActCausalityLooBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityLooBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityLooBinding) DataBindingUtil.inflate(inflater, com.dorsarex.R.layout.act_causality_loo, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityLooBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and never attached; bind then checks the root tag.
     */
    public static ActCausalityLooBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causality_loo, null, false), bindingComponent);
    }

    public static ActCausalityLooBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found unless the view carries this layout's root
     * tag.
     */
    public static ActCausalityLooBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/act_causality_loo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityLooBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): causalityLooHeader
        flag 1 (0x2L): logTypeTheme
        flag 2 (0x4L): null
    flag mapping end*/
}
