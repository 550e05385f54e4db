/*
 * Wraps the act_causality_sleep_hours_slept layout: two KcsButton fields for the minimum and
 * maximum hours buttons, plus the shared bottom layout and a header, each included as a child
 * binding. mapBindings fills a six-slot array steered by the static tables, and the constructor
 * casts the slots into fields. The dirty bits follow the same scheme as the category screens: 0x1
 * is a bottom-layout change, 0x2 a header change and 0x4 a full invalidation. executeBindings
 * resets the bits and binds both children. inflate and bind create instances, and bind enforces
 * the layout tag.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_causality_sleep_hours_slept layout.
 */
public class ActCausalitySleepHoursSleptBinding extends android.databinding.ViewDataBinding  {

    /**
     * Per-parent list of included layouts, consumed by mapBindings to create the child bindings in
     * their slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 LinearLayout, 2 bottom layout, 3 header, 4 the minimum-hours button
        // and 5 the maximum-hours button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The bottom layout hangs off the root, slot 0, and is stored in slot 2.
        sIncludes.setIncludes(0, new String[] {"common_causality_categories_bottom_layout"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.common_causality_categories_bottom_layout});
        // The header layout hangs off the LinearLayout, slot 1, and is stored in slot 3; the field
        // that holds it is commonHoursSleptHeader.
        sIncludes.setIncludes(1, new String[] {"common_causality_categories_header"},
            new int[] {3},
            new int[] {com.dorsarex.R.layout.common_causality_categories_header});
        // The min button maps to 4 and the max button to 5, and the constructor reads them back
        // from those same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_hours_slept_min_hours_button, 4);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_hours_slept_max_hours_button, 5);
    }
    // views
    @NonNull
    public final com.pelletix.KcsButton actCausalityHoursSleptMaxHoursButton;
    @NonNull
    public final com.pelletix.KcsButton actCausalityHoursSleptMinHoursButton;
    @NonNull
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    @NonNull
    public final CommonCausalityCategoriesHeaderBinding commonHoursSleptHeader;
    /**
     * Reached through slots 0 and 1 only; neither has an id entry in the table above.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Reserves two observed fields, indexes 0 and 1, for the two child bindings.
     */
    public ActCausalitySleepHoursSleptBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // A single pass over the tree fills all six slots; the casts below depend on each slot
        // holding the expected view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actCausalityHoursSleptMaxHoursButton = (com.pelletix.KcsButton) bindings[5];
        this.actCausalityHoursSleptMinHoursButton = (com.pelletix.KcsButton) bindings[4];
        this.bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding) bindings[2];
        // Makes this binding the container of the bottom-layout binding.
        setContainedBinding(this.bottomSelectedLayout);
        this.commonHoursSleptHeader = (CommonCausalityCategoriesHeaderBinding) bindings[3];
        // Makes this binding the container of the header binding as well.
        setContainedBinding(this.commonHoursSleptHeader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the mapping tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Puts this binding on the root view, so it can later be recovered from the view.
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any partial bits with 0x4; both child bindings are invalidated too,
                // and one rebind is requested.
                mDirtyFlags = 0x4L;
        }
        bottomSelectedLayout.invalidateAll();
        commonHoursSleptHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit remains, or if either child binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSelectedLayout.hasPendingBindings()) {
            return true;
        }
        if (commonHoursSleptHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Holds no variables and answers true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Hands the lifecycle owner down to both child bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSelectedLayout.setLifecycleOwner(lifecycleOwner);
        commonHoursSleptHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 goes to the bottom-layout handler and 1 to the header handler; other indexes
        // mean no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSelectedLayout((CommonCausalityCategoriesBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCommonHoursSleptHeader((CommonCausalityCategoriesHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-binding change (BR._all) in the bottom layout sets 0x1 and returns true; any other
     * field id is ignored.
     */
    private boolean onChangeBottomSelectedLayout(CommonCausalityCategoriesBottomLayoutBinding BottomSelectedLayout, int fieldId) {
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the header, using bit 0x2.
     */
    private boolean onChangeCommonHoursSleptHeader(CommonCausalityCategoriesHeaderBinding CommonHoursSleptHeader, int fieldId) {
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so later bits are not lost; the
        // bottom layout is then bound before the header.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomSelectedLayout);
        executeBindingsOn(commonHoursSleptHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes the default component to the four-argument overload.
     */
    @NonNull
    public static ActCausalitySleepHoursSleptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalitySleepHoursSleptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and builds this binding for the result.
        return android.databinding.DataBindingUtil.<ActCausalitySleepHoursSleptBinding>inflate(inflater, com.dorsarex.R.layout.act_causality_sleep_hours_slept, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCausalitySleepHoursSleptBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, then routes through bind to check the tag.
     */
    @NonNull
    public static ActCausalitySleepHoursSleptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causality_sleep_hours_slept, null, false), bindingComponent);
    }
    @NonNull
    public static ActCausalitySleepHoursSleptBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalitySleepHoursSleptBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry layout/act_causality_sleep_hours_slept_0; any other value, including
        // null, throws a RuntimeException quoting it.
        if (!"layout/act_causality_sleep_hours_slept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalitySleepHoursSleptBinding(bindingComponent, view);
    }
}
