/*
 * Holds typed references to the views of the drink-category screen and keeps two included layouts,
 * a header and a bottom section, in step with it. The constructor has mapBindings walk the
 * inflated view tree into a 17-slot array. sIncludes tells it where the included bindings go, and
 * sViewsWithIds tells it where views found by id go; each slot is then cast into a final field.
 * The only mutable state is mDirtyFlags, always accessed under the object lock. Change callbacks
 * set bits in it, invalidateAll resets it, and executeBindings clears it before forwarding
 * execution to the two child bindings. The static inflate and bind methods are the ways an
 * instance is created.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsarex.R;

public class ActCausalityCategoriesDrinkBinding extends ViewDataBinding {
    /**
     * Says which container slot hosts each include and which slot receives its binding; filled in
     * the static block at the end.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the slot indices 4 to 16 of the array returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    public final CheckBox drinkCategoriesEntryAlcohol;
    public final CheckBox drinkCategoriesEntryCaffeine;
    public final CheckBox drinkCategoriesEntryDairy;
    public final CheckBox drinkCategoriesEntryFruitsVeg;
    public final CheckBox drinkCategoriesEntryNoncaffeine;
    public final CheckBox drinkCategoriesEntryNondairy;
    public final CheckBox drinkCategoriesEntryOther;
    public final CheckBox drinkCategoriesEntrySoda;
    public final CheckBox drinkCategoriesEntryWater;
    public final LinearLayout drinkCategoriesLinearLayout;
    public final LinearLayout drinkCategoriesLinearLayoutRow1;
    public final LinearLayout drinkCategoriesLinearLayoutRow2;
    public final LinearLayout drinkCategoriesLinearLayoutRow3;
    /**
     * Bit 1 marks the bottom layout changed, bit 2 the header, and bit 4 a full invalidation.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActCausalityCategoriesDrinkBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observed fields, ids 0 and 1, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // 17 slots, indices 0 to 16; each cast below relies on its slot holding that view type in
        // the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding) bindings[3];
        // Links the included binding to this one as its container, so the child takes part in this
        // binding's rebinds.
        setContainedBinding(this.bottomSelectedLayout);
        this.commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding) bindings[2];
        setContainedBinding(this.commonCategoriesHeader);
        this.drinkCategoriesEntryAlcohol = (CheckBox) bindings[12];
        this.drinkCategoriesEntryCaffeine = (CheckBox) bindings[8];
        this.drinkCategoriesEntryDairy = (CheckBox) bindings[14];
        this.drinkCategoriesEntryFruitsVeg = (CheckBox) bindings[7];
        this.drinkCategoriesEntryNoncaffeine = (CheckBox) bindings[10];
        this.drinkCategoriesEntryNondairy = (CheckBox) bindings[15];
        this.drinkCategoriesEntryOther = (CheckBox) bindings[16];
        this.drinkCategoriesEntrySoda = (CheckBox) bindings[11];
        this.drinkCategoriesEntryWater = (CheckBox) bindings[6];
        this.drinkCategoriesLinearLayout = (LinearLayout) bindings[4];
        this.drinkCategoriesLinearLayoutRow1 = (LinearLayout) bindings[5];
        this.drinkCategoriesLinearLayoutRow2 = (LinearLayout) bindings[9];
        this.drinkCategoriesLinearLayoutRow3 = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, now that the field holds the
        // reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Replaces the -1 set above with the full-invalidation bit 4 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because a full invalidation covers the per-child bits
                // 1 and 2.
                this.mDirtyFlags = 4;
        }
        // The children are invalidated as well, since executeBindings here only forwards to them.
        this.commonCategoriesHeader.invalidateAll();
        this.bottomSelectedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the children are asked afterwards, outside it, and
        // a pending child alone makes the answer true.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonCategoriesHeader.hasPendingBindings()) {
            return true;
        }
        if (this.bottomSelectedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonCategoriesHeader.setLifecycleOwner(lifecycleOwner);
        this.bottomSelectedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two local fields reserved by the constructor's count of 2; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSelectedLayout((CommonCausalityCategoriesBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCommonCategoriesHeader((CommonCausalityCategoriesHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomSelectedLayout(CommonCausalityCategoriesBottomLayoutBinding CommonCausalityCategoriesBottomLayoutBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Example: from 0, a bottom change gives 1, and a later header change gives 1 | 2
                // = 3; executeBindings then reads 3 and resets it to 0.
                this.mDirtyFlags |= 1;
            return true;
        }
    }

    private boolean onChangeCommonCategoriesHeader(CommonCausalityCategoriesHeaderBinding CommonCausalityCategoriesHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 2;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // Reading and clearing in one locked step means a change reported while bindings
                // execute sets fresh bits for the next pass.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
        // Header first, then bottom; each child runs its own pending bindings.
        executeBindingsOn(this.commonCategoriesHeader);
        executeBindingsOn(this.bottomSelectedLayout);
    }

    public static ActCausalityCategoriesDrinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityCategoriesDrinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate both inflates the layout and builds the binding; attachToRoot
        // decides whether the new view is added to root.
        return (ActCausalityCategoriesDrinkBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_categories_drink, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityCategoriesDrinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityCategoriesDrinkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container, then
        // checks its tag and binds it.
        return bind(inflater.inflate(R.layout.act_causality_categories_drink, null, false), bindingComponent);
    }

    public static ActCausalityCategoriesDrinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityCategoriesDrinkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from another layout, or one with
        // no tag, throws, and the message shows the tag it found, or null.
        if ("layout/act_causality_categories_drink_0".equals(view.getTag())) {
            return new ActCausalityCategoriesDrinkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 0, the root RelativeLayout, contains the bottom include, whose binding lands in
        // slot 3; slot 1 contains the header, bound into slot 2.
        sIncludes.setIncludes(0, new String[]{"common_causality_categories_bottom_layout"}, new int[]{3}, new int[]{R.layout.common_causality_categories_bottom_layout});
        sIncludes.setIncludes(1, new String[]{"common_causality_categories_header"}, new int[]{2}, new int[]{R.layout.common_causality_categories_header});
        sViewsWithIds = new SparseIntArray();
        // Id-found views start at slot 4 because slots 0 to 3 are taken by the two containers and
        // the two includes.
        sViewsWithIds.put(R.id.drink_categories_linear_layout, 4);
        sViewsWithIds.put(R.id.drink_categories_linear_layout_row1, 5);
        sViewsWithIds.put(R.id.drink_categories_entry_water, 6);
        sViewsWithIds.put(R.id.drink_categories_entry_fruits_veg, 7);
        sViewsWithIds.put(R.id.drink_categories_entry_caffeine, 8);
        sViewsWithIds.put(R.id.drink_categories_linear_layout_row2, 9);
        sViewsWithIds.put(R.id.drink_categories_entry_noncaffeine, 10);
        sViewsWithIds.put(R.id.drink_categories_entry_soda, 11);
        sViewsWithIds.put(R.id.drink_categories_entry_alcohol, 12);
        sViewsWithIds.put(R.id.drink_categories_linear_layout_row3, 13);
        sViewsWithIds.put(R.id.drink_categories_entry_dairy, 14);
        sViewsWithIds.put(R.id.drink_categories_entry_nondairy, 15);
        sViewsWithIds.put(R.id.drink_categories_entry_other, 16);
    }
}
