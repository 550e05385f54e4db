/*
 * Wraps the inflated food-categories screen in a data-binding object that holds direct references
 * to its seven check boxes, its row and container layouts, and two included sub-bindings, a header
 * and a bottom bar. Callers get an instance through inflate or bind, and both paths end in the
 * constructor, which maps the view tree into a 15-slot array and assigns each field from a fixed
 * slot. No variables are bound, so the dirty flags only record whether an include changed or
 * everything was invalidated, and executeBindings just forwards to the two includes. After
 * construction, mDirtyFlags is read and changed only inside synchronized(this).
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

public class ActCausalityCategoriesFoodBinding extends ViewDataBinding {

    /**
     * Bottom bar include, read from slot 3 and registered as a contained binding so its rebinds
     * and lifecycle owner follow this binding.
     */
    @NonNull
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    @NonNull
    public final CheckBox foodCategoriesEntryDairy;
    @NonNull
    public final CheckBox foodCategoriesEntryFruits;
    @NonNull
    public final CheckBox foodCategoriesEntryGrains;
    @NonNull
    public final CheckBox foodCategoriesEntryOther;
    @NonNull
    public final CheckBox foodCategoriesEntryProteinFoods;
    @NonNull
    public final CheckBox foodCategoriesEntryTreats;
    @NonNull
    public final CheckBox foodCategoriesEntryVeggies;
    @NonNull
    public final LinearLayout foodCategoriesLinearLayout;
    @NonNull
    public final LinearLayout foodCategoriesLinearLayoutRow1;
    @NonNull
    public final LinearLayout foodCategoriesLinearLayoutRow2;
    @NonNull
    public final LinearLayout foodCategoriesLinearLayoutRow3;
    @NonNull
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    /**
     * Root RelativeLayout (slot 0) and the inner LinearLayout (slot 1) that hosts the header
     * include; they are used only in the constructor, to clear their tags.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * -1L sets every bit, so hasPendingBindings would report true until the constructor's
     * invalidateAll narrows the flags to 0x4 and a pass clears them.
     */
    private long mDirtyFlags = -1L;

    /**
     * 15 is the total slot count and must equal the 15 passed to mapBindings, because every slot
     * index used below has to fit inside it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the slot of the view holding the include: the root (slot 0)
        // includes the bottom bar, whose binding lands in slot 3, and the inner layout (slot 1)
        // includes the header, which lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"common_causality_categories_bottom_layout"}, new int[]{3}, new int[]{R.layout.common_causality_categories_bottom_layout});
        sIncludes.setIncludes(1, new String[]{"common_causality_categories_header"}, new int[]{2}, new int[]{R.layout.common_causality_categories_header});
        // Views with plain ids take slots 4 to 14, and the constructor reads each field back by
        // these numbers, so changing a number here needs the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.food_categories_linear_layout, 4);
        sViewsWithIds.put(R.id.food_categories_linear_layout_row1, 5);
        sViewsWithIds.put(R.id.food_categories_entry_fruits, 6);
        sViewsWithIds.put(R.id.food_categories_entry_veggies, 7);
        sViewsWithIds.put(R.id.food_categories_entry_protein_foods, 8);
        sViewsWithIds.put(R.id.food_categories_linear_layout_row2, 9);
        sViewsWithIds.put(R.id.food_categories_entry_grains, 10);
        sViewsWithIds.put(R.id.food_categories_entry_dairy, 11);
        sViewsWithIds.put(R.id.food_categories_entry_treats, 12);
        sViewsWithIds.put(R.id.food_categories_linear_layout_row3, 13);
        sViewsWithIds.put(R.id.food_categories_entry_other, 14);
    }

    public ActCausalityCategoriesFoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields, ids 0 and 1, which are the two cases
        // onFieldChange dispatches.
        super(bindingComponent, root, 2);
        // One walk over the tree fills the array by include, by id and by binding tag, so the
        // fields below are plain casts of fixed slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding) bindings[3];
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.bottomSelectedLayout);
        this.commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding) bindings[2];
        setContainedBinding(this.commonCategoriesHeader);
        this.foodCategoriesEntryDairy = (CheckBox) bindings[11];
        this.foodCategoriesEntryFruits = (CheckBox) bindings[6];
        this.foodCategoriesEntryGrains = (CheckBox) bindings[10];
        this.foodCategoriesEntryOther = (CheckBox) bindings[14];
        this.foodCategoriesEntryProteinFoods = (CheckBox) bindings[8];
        this.foodCategoriesEntryTreats = (CheckBox) bindings[12];
        this.foodCategoriesEntryVeggies = (CheckBox) bindings[7];
        this.foodCategoriesLinearLayout = (LinearLayout) bindings[4];
        this.foodCategoriesLinearLayoutRow1 = (LinearLayout) bindings[5];
        this.foodCategoriesLinearLayoutRow2 = (LinearLayout) bindings[9];
        this.foodCategoriesLinearLayoutRow3 = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slots 0 and 1 are found through their binding tags, which are cleared once read;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which in turn runs the includes'
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending include bits are dropped; the includes
                // are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        commonCategoriesHeader.invalidateAll();
        bottomSelectedLayout.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the lock, then the header, then the bottom bar; an
        // include that is still pending keeps this binding pending even when its own flags are
        // zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonCategoriesHeader.hasPendingBindings()) {
            return true;
        }
        if (bottomSelectedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonCategoriesHeader.setLifecycleOwner(lifecycleOwner);
        this.bottomSelectedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom bar and 1 the header; any other id falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSelectedLayout((CommonCausalityCategoriesBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCommonCategoriesHeader((CommonCausalityCategoriesHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSelectedLayout(CommonCausalityCategoriesBottomLayoutBinding BottomSelectedLayout, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; any other property id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonCategoriesHeader(CommonCausalityCategoriesHeaderBinding CommonCategoriesHeader, int fieldId) {
        // Only fieldId 0 sets bit 1; any other id leaves the flags unchanged.
        if (fieldId == 0) {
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
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here takes a bound value, so the pass only runs the pending work of the header
        // and then the bottom bar.
        executeBindingsOn(commonCategoriesHeader);
        executeBindingsOn(bottomSelectedLayout);
    }
    /* flag mapping
        flag 0 (0x1L): bottomSelectedLayout
        flag 1 (0x2L): commonCategoriesHeader
        flag 2 (0x4L): null
    flag mapping end*/
    public static ActCausalityCategoriesFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityCategoriesFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding it builds.
        return DataBindingUtil.<ActCausalityCategoriesFoodBinding>inflate(inflater, R.layout.act_causality_categories_food, root, attachToRoot, bindingComponent);
    }
    public static ActCausalityCategoriesFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityCategoriesFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.act_causality_categories_food, null, false), bindingComponent);
    }
    public static ActCausalityCategoriesFoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActCausalityCategoriesFoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, and a view with another tag or none throws;
        // for example, a view from another layout fails with its own tag shown in the message.
        if (!"layout/act_causality_categories_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityCategoriesFoodBinding(bindingComponent, view);
    }

    // This layout binds no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
