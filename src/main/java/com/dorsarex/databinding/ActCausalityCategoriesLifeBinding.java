/*
 * Wraps the inflated life-categories screen in a data-binding object with direct references to a
 * radio group that holds two radio buttons, to ten check boxes laid out in two blocks of two rows,
 * and to two included sub-bindings, a header and a bottom bar. Callers get an instance through
 * inflate or bind, and both paths end in the constructor, which maps the view tree into a 24-slot
 * array and assigns each field from a fixed slot. No variables are bound, so mDirtyFlags only
 * records whether one of the two includes changed or everything was invalidated, and each binding
 * pass just forwards to the includes. After construction the flags are read and changed only
 * inside synchronized(this), so they can be shared between the thread that reports changes and the
 * one that rebinds.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dorsarex.R;

public class ActCausalityCategoriesLifeBinding extends ViewDataBinding {

    /**
     * Bottom bar include, read from slot 3 and registered as contained so that its rebinds and
     * lifecycle owner follow this binding.
     */
    @NonNull
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    /**
     * Slots 4 to 7 hold the linear wrapper, the group and its two radio buttons; field order here
     * is alphabetical, not slot order.
     */
    @NonNull
    public final RadioButton causalityCategoryLifeRectangleButtonActivities;
    @NonNull
    public final RadioButton causalityCategoryLifeRectangleButtonDisruptor;
    @NonNull
    public final RadioGroup causalityCategoryLifeRectangleButtonGroup;
    @NonNull
    public final LinearLayout causalityCategoryLifeRectangleButtonLinear;
    /**
     * Header include, read from slot 2 and registered as contained like the bottom bar.
     */
    @NonNull
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    /**
     * First block (slot 8), with row 1 (slot 9) holding play, relax and work/task, and row 2 (slot
     * 13) holding vacation and sex.
     */
    @NonNull
    public final LinearLayout lifeCategoriesLinearLayout1;
    @NonNull
    public final LinearLayout lifeCategoriesLinearLayout1Row1;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout1Row1Play;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout1Row1Relax;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout1Row1WorkTask;
    @NonNull
    public final LinearLayout lifeCategoriesLinearLayout1Row2;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout1Row2Sex;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout1Row2Vacation;
    /**
     * Second block (slot 16), with row 1 (slot 17) holding menstruation, hangover and jet lag, and
     * row 2 (slot 21) holding cold/flu and other.
     */
    @NonNull
    public final LinearLayout lifeCategoriesLinearLayout2;
    @NonNull
    public final LinearLayout lifeCategoriesLinearLayout2Row1;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout2Row1Hangover;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout2Row1JetLag;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout2Row1Menstruation;
    @NonNull
    public final LinearLayout lifeCategoriesLinearLayout2Row2;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout2Row2ColdFlu;
    @NonNull
    public final CheckBox lifeCategoriesLinearLayout2Row2Other;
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
     * 24 is the total slot count and must equal the 24 passed to mapBindings, because the highest
     * slot used below is 23.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the slot of the view holding the include: the root (slot 0)
        // includes the bottom bar, whose binding lands in slot 3, and the inner layout (slot 1)
        // includes the header, in slot 2.
        sIncludes.setIncludes(0, new String[]{"common_causality_categories_bottom_layout"}, new int[]{3}, new int[]{R.layout.common_causality_categories_bottom_layout});
        sIncludes.setIncludes(1, new String[]{"common_causality_categories_header"}, new int[]{2}, new int[]{R.layout.common_causality_categories_header});
        // Views with plain ids take slots 4 to 23 in id order, which differs from field order; for
        // example, vacation is 14 and sex is 15, so the constructor must read each field by these
        // numbers, not by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.causality_category_life_rectangle_button_linear, 4);
        sViewsWithIds.put(R.id.causality_category_life_rectangle_button_group, 5);
        sViewsWithIds.put(R.id.causality_category_life_rectangle_button_activities, 6);
        sViewsWithIds.put(R.id.causality_category_life_rectangle_button_disruptor, 7);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1, 8);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1_row1, 9);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1_row1_play, 10);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1_row1_relax, 11);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1_row1_work_task, 12);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1_row2, 13);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1_row2_vacation, 14);
        sViewsWithIds.put(R.id.life_categories_linear_layout_1_row2_sex, 15);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2, 16);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2_row1, 17);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2_row1_menstruation, 18);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2_row1_hangover, 19);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2_row1_jet_lag, 20);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2_row2, 21);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2_row2_cold_flu, 22);
        sViewsWithIds.put(R.id.life_categories_linear_layout_2_row2_other, 23);
    }

    public ActCausalityCategoriesLifeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields, ids 0 and 1, which are the two cases
        // onFieldChange dispatches.
        super(bindingComponent, root, 2);
        // One walk over the tree fills all 24 slots by include, by id and by binding tag, so every
        // field below is a plain cast of a fixed slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding) bindings[3];
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.bottomSelectedLayout);
        this.causalityCategoryLifeRectangleButtonActivities = (RadioButton) bindings[6];
        this.causalityCategoryLifeRectangleButtonDisruptor = (RadioButton) bindings[7];
        this.causalityCategoryLifeRectangleButtonGroup = (RadioGroup) bindings[5];
        this.causalityCategoryLifeRectangleButtonLinear = (LinearLayout) bindings[4];
        this.commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding) bindings[2];
        setContainedBinding(this.commonCategoriesHeader);
        this.lifeCategoriesLinearLayout1 = (LinearLayout) bindings[8];
        this.lifeCategoriesLinearLayout1Row1 = (LinearLayout) bindings[9];
        this.lifeCategoriesLinearLayout1Row1Play = (CheckBox) bindings[10];
        this.lifeCategoriesLinearLayout1Row1Relax = (CheckBox) bindings[11];
        this.lifeCategoriesLinearLayout1Row1WorkTask = (CheckBox) bindings[12];
        this.lifeCategoriesLinearLayout1Row2 = (LinearLayout) bindings[13];
        // Sex and vacation are read from slots 15 and 14, matching the table above rather than
        // their field order.
        this.lifeCategoriesLinearLayout1Row2Sex = (CheckBox) bindings[15];
        this.lifeCategoriesLinearLayout1Row2Vacation = (CheckBox) bindings[14];
        this.lifeCategoriesLinearLayout2 = (LinearLayout) bindings[16];
        this.lifeCategoriesLinearLayout2Row1 = (LinearLayout) bindings[17];
        // Hangover, jet lag and menstruation are read from slots 19, 20 and 18, again following
        // the table.
        this.lifeCategoriesLinearLayout2Row1Hangover = (CheckBox) bindings[19];
        this.lifeCategoriesLinearLayout2Row1JetLag = (CheckBox) bindings[20];
        this.lifeCategoriesLinearLayout2Row1Menstruation = (CheckBox) bindings[18];
        this.lifeCategoriesLinearLayout2Row2 = (LinearLayout) bindings[21];
        this.lifeCategoriesLinearLayout2Row2ColdFlu = (CheckBox) bindings[22];
        this.lifeCategoriesLinearLayout2Row2Other = (CheckBox) bindings[23];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slots 0 and 1 are found through their binding tags, which are cleared once read;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which runs the includes' pending
        // work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending include bits are dropped; the includes
                // are invalidated directly on the next lines instead.
                mDirtyFlags = 0x4L;
        }
        commonCategoriesHeader.invalidateAll();
        bottomSelectedLayout.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the lock, then the header, then the bottom bar; the
        // first pending one returns true, so a waiting include keeps this binding pending even
        // when its own flags are zero.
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

    /**
     * Passes the same owner to both includes, so they observe under the same lifecycle as this
     * binding.
     */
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
    public static ActCausalityCategoriesLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityCategoriesLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding it builds.
        return DataBindingUtil.<ActCausalityCategoriesLifeBinding>inflate(inflater, R.layout.act_causality_categories_life, root, attachToRoot, bindingComponent);
    }
    public static ActCausalityCategoriesLifeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityCategoriesLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.act_causality_categories_life, null, false), bindingComponent);
    }
    public static ActCausalityCategoriesLifeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActCausalityCategoriesLifeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, and a view with another tag or none throws;
        // for example, a food-categories root fails and shows its own tag in the message.
        if (!"layout/act_causality_categories_life_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityCategoriesLifeBinding(bindingComponent, view);
    }

    // This layout binds no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
