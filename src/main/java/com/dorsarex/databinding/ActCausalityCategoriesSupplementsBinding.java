/*
 * Holds typed references to the views of the supplement-category layout, seven check boxes in
 * three rows, together with an included header and an included bottom bar. The static tables give
 * each view or included binding a fixed slot, and the constructor reads the inflated tree into
 * those slots. The static bind and inflate methods all lead to that constructor. A dirty mask
 * under this object's monitor is set by invalidateAll and by change callbacks from the two
 * children, and it is cleared by executeBindings, which then forwards the pass to the header and
 * the bottom bar.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsarex.R;

public class ActCausalityCategoriesSupplementsBinding extends ViewDataBinding {
    /**
     * The header is included under slot 1, the inner LinearLayout, with its binding in slot 2. The
     * bottom layout is included under slot 0, the root, with its binding in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids without binding expressions to slots 4 to 14; each number must match a cast in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    @NonNull
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    /**
     * Bit 1 marks a bottom layout change, bit 2 a header change and bit 4 a full invalidation. All
     * access is inside synchronized blocks on this binding.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final CheckBox supplementCategoriesEntryHealthyFats;
    @NonNull
    public final CheckBox supplementCategoriesEntryMedication;
    @NonNull
    public final CheckBox supplementCategoriesEntryMineralsElectrolytes;
    @NonNull
    public final CheckBox supplementCategoriesEntryOther;
    @NonNull
    public final CheckBox supplementCategoriesEntryPerformance;
    @NonNull
    public final CheckBox supplementCategoriesEntryRecovery;
    @NonNull
    public final CheckBox supplementCategoriesEntryVitamins;
    @NonNull
    public final LinearLayout supplementCategoriesLinearLayout;
    @NonNull
    public final LinearLayout supplementCategoriesLinearLayoutRow1;
    @NonNull
    public final LinearLayout supplementCategoriesLinearLayoutRow2;
    @NonNull
    public final LinearLayout supplementCategoriesLinearLayoutRow3;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(15)).setIncludes(1, new String[] { "common_causality_categories_header" }, new int[] { 2 }, new int[] { R.layout.common_causality_categories_header });
        sIncludes.setIncludes(0, new String[] { "common_causality_categories_bottom_layout" }, new int[] { 3 }, new int[] { R.layout.common_causality_categories_bottom_layout });
        (sViewsWithIds = new SparseIntArray()).put(R.id.supplement_categories_linear_layout, 4);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_linear_layout_row1, 5);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_entry_performance, 6);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_entry_recovery, 7);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_entry_vitamins, 8);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_linear_layout_row2, 9);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_entry_minerals_electrolytes, 10);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_entry_healthy_fats, 11);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_entry_medication, 12);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_linear_layout_row3, 13);
        ActCausalityCategoriesSupplementsBinding.sViewsWithIds.put(R.id.supplement_categories_entry_other, 14);
    }
    
    /**
     * Binds the given inflated view. The 15-slot array from mapBindings is unpacked into fields,
     * and the two included bindings are attached as children.
     */
    public ActCausalityCategoriesSupplementsBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two local observer ids: 0 belongs to the bottom layout and 1 to the header, as
        // dispatched in onFieldChange.
        super(bindingComponent, view, 2);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, view, 15, ActCausalityCategoriesSupplementsBinding.sIncludes, ActCausalityCategoriesSupplementsBinding.sViewsWithIds);
        bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding)mapBindings[3];
        // Links the child to this binding so that changes in it are reported here and lead to a
        // rebind.
        this.setContainedBinding(bottomSelectedLayout);
        commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding)mapBindings[2];
        this.setContainedBinding(commonCategoriesHeader);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // The root and inner container were found by tag, so their tags are cleared so that they
        // are not bound again.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        this.mboundView1.setTag((Object)null);
        supplementCategoriesEntryHealthyFats = (CheckBox)mapBindings[11];
        supplementCategoriesEntryMedication = (CheckBox)mapBindings[12];
        supplementCategoriesEntryMineralsElectrolytes = (CheckBox)mapBindings[10];
        supplementCategoriesEntryOther = (CheckBox)mapBindings[14];
        supplementCategoriesEntryPerformance = (CheckBox)mapBindings[6];
        supplementCategoriesEntryRecovery = (CheckBox)mapBindings[7];
        supplementCategoriesEntryVitamins = (CheckBox)mapBindings[8];
        supplementCategoriesLinearLayout = (LinearLayout)mapBindings[4];
        supplementCategoriesLinearLayoutRow1 = (LinearLayout)mapBindings[5];
        supplementCategoriesLinearLayoutRow2 = (LinearLayout)mapBindings[9];
        supplementCategoriesLinearLayoutRow3 = (LinearLayout)mapBindings[13];
        // Records this binding on the root view so that later lookups of the view return this
        // object.
        this.setRootTag(view);
        // Replaces the initial -1 with 4, marks both children dirty and requests the first pass.
        this.invalidateAll();
    }
    
    public static ActCausalityCategoriesSupplementsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActCausalityCategoriesSupplementsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only the root of this layout has this tag. Passing a child view or a root from another
        // layout throws instead of building a binding with wrong slots.
        if (!"layout/act_causality_categories_supplements_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityCategoriesSupplementsBinding(dataBindingComponent, view);
    }
    
    public static ActCausalityCategoriesSupplementsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActCausalityCategoriesSupplementsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The view is created with no parent and is not attached; the caller decides where it
        // goes.
        return bind(layoutInflater.inflate(R.layout.act_causality_categories_supplements, (ViewGroup)null, false), dataBindingComponent);
    }
    
    public static ActCausalityCategoriesSupplementsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActCausalityCategoriesSupplementsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into the given parent and attaches only when the flag is true.
        return (ActCausalityCategoriesSupplementsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_causality_categories_supplements, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // Reading and clearing happen under the same lock, so a flag set during this pass is not
        // lost.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both children are always run, whatever bits were set.
        executeBindingsOn(commonCategoriesHeader);
        executeBindingsOn(bottomSelectedLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Checks the mask first and only then asks the children, header before bottom layout.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return commonCategoriesHeader.hasPendingBindings() || bottomSelectedLayout.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 outright, which drops any 1 or 2 already pending; the calls to
            // invalidateAll on the children that follow make up for that.
            mDirtyFlags = 4L;
        }
        commonCategoriesHeader.invalidateAll();
        bottomSelectedLayout.invalidateAll();
        // Requests an asynchronous pass instead of calling executeBindings directly.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Ids other than 0 and 1 return false, which tells the framework that nothing here
        // changed.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return onChangeBottomSelectedLayout((CommonCausalityCategoriesBottomLayoutBinding)o, n2);
            }
            case 1: {
                return onChangeCommonCategoriesHeader((CommonCausalityCategoriesHeaderBinding)o, n2);
            }
        }
    }
    
    private boolean onChangeBottomSelectedLayout(final CommonCausalityCategoriesBottomLayoutBinding binding, final int n) {
        // With 4 already pending, a whole-object change with field id 0 gives 4 | 1 = 5; other
        // field ids leave the mask as it is.
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCommonCategoriesHeader(final CommonCausalityCategoriesHeaderBinding binding, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Sets bit 2, so 4 becomes 6; executeBindings later resets the whole mask to 0 at
                // once.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Applies the owner to this binding first and then to each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        commonCategoriesHeader.setLifecycleOwner(lifecycleOwner);
        bottomSelectedLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Ignores the id and the value and returns true for all of them.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
