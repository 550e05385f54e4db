/*
 * Holds typed references to the views of the sleep-category layout and to its two included
 * layouts, a header and a bottom bar, and keeps them in step with the data binding framework.
 * Static tables map view ids and include names to fixed slots. The constructor reads the inflated
 * tree into those slots, and the static bind and inflate methods all end in that constructor. A
 * dirty bit mask guarded by this object's monitor records pending work: change callbacks from the
 * included bindings set bits, invalidateAll sets another and schedules a rebind, and
 * executeBindings clears the mask and forwards the pass to both children.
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

public class ActCausalityCategoriesSleepBinding extends ViewDataBinding {
    /**
     * Describes the included layouts for mapBindings: the bottom layout is placed under slot 0,
     * the root RelativeLayout, with its binding in slot 3. The header is placed under slot 1, the
     * inner LinearLayout, with its binding in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the array that mapBindings
     * returns; slots 4 to 23 are filled from this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    @NonNull
    public final RadioButton causalityCategorySleepRectangleButtonDisruptor;
    @NonNull
    public final RadioButton causalityCategorySleepRectangleButtonDream;
    @NonNull
    public final RadioGroup causalityCategorySleepRectangleButtonGroup;
    @NonNull
    public final LinearLayout causalityCategorySleepRectangleButtonLinear;
    @NonNull
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    /**
     * Bit mask of pending work: bit 1 is a bottom layout change, bit 2 is a header change and bit
     * 4 is set by invalidateAll. Every read and write holds the monitor of this binding.
     */
    private long mDirtyFlags;
    /**
     * The root and inner container are found by their binding tags rather than by id, so they are
     * kept private and their tags are cleared once read.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout sleepCategoriesLinearLayout1;
    @NonNull
    public final LinearLayout sleepCategoriesLinearLayout1Row1;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout1Row1Bad;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout1Row1Good;
    @NonNull
    public final LinearLayout sleepCategoriesLinearLayout1Row2;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout1Row2Unknown;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout1Row2Weird;
    @NonNull
    public final LinearLayout sleepCategoriesLinearLayout2;
    @NonNull
    public final LinearLayout sleepCategoriesLinearLayout2Row1;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout2Row1Pain;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout2Row1Snooring;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout2Row1Strees;
    @NonNull
    public final LinearLayout sleepCategoriesLinearLayout2Row2;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout2Row2Digestion;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout2Row2MoonWeather;
    @NonNull
    public final CheckBox sleepCategoriesLinearLayout2Row2TossingTurning;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(24)).setIncludes(0, new String[] { "common_causality_categories_bottom_layout" }, new int[] { 3 }, new int[] { R.layout.common_causality_categories_bottom_layout });
        sIncludes.setIncludes(1, new String[] { "common_causality_categories_header" }, new int[] { 2 }, new int[] { R.layout.common_causality_categories_header });
        (sViewsWithIds = new SparseIntArray()).put(R.id.causality_category_sleep_rectangle_button_linear, 4);
        // Slot numbers must agree with the casts in the constructor. Moving an entry here without
        // changing the matching cast gives a ClassCastException or the wrong view.
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.causality_category_sleep_rectangle_button_group, 5);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.causality_category_sleep_rectangle_button_dream, 6);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.causality_category_sleep_rectangle_button_disruptor, 7);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_1, 8);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_1_row1, 9);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_1_row2_unknown, 10);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_1_row1_good, 11);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_1_row2, 12);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_1_row1_bad, 13);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_1_row2_weird, 14);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2, 15);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row1, 16);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row1_snooring, 17);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row1_strees, 18);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row1_pain, 19);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row2, 20);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row2_tossing_turning, 21);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row2_moon_weather, 22);
        ActCausalityCategoriesSleepBinding.sViewsWithIds.put(R.id.sleep_categories_linear_layout_2_row2_digestion, 23);
    }
    
    /**
     * Builds the binding from a view that has already been inflated. Each public field is read
     * from the slot array, and the two included bindings are attached as children so that their
     * changes reach this object.
     */
    public ActCausalityCategoriesSleepBinding(final DataBindingComponent bindingComponent, final View view) {
        // Reserves two local observer ids, 0 for the bottom layout and 1 for the header, which are
        // the cases that onFieldChange dispatches on.
        super(bindingComponent, view, 2);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns an array of 24 entries, one per slot. Slots 2 and 3
        // hold the included bindings rather than views.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 24, ActCausalityCategoriesSleepBinding.sIncludes, ActCausalityCategoriesSleepBinding.sViewsWithIds);
        bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding)mapBindings[3];
        // Registers the child binding so that its field changes come back through onFieldChange
        // with id 0; the header below uses id 1.
        this.setContainedBinding(bottomSelectedLayout);
        causalityCategorySleepRectangleButtonDisruptor = (RadioButton)mapBindings[7];
        causalityCategorySleepRectangleButtonDream = (RadioButton)mapBindings[6];
        causalityCategorySleepRectangleButtonGroup = (RadioGroup)mapBindings[5];
        causalityCategorySleepRectangleButtonLinear = (LinearLayout)mapBindings[4];
        commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding)mapBindings[2];
        this.setContainedBinding(commonCategoriesHeader);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Clears the binding tag so that a later walk of the tree does not treat this view as
        // still waiting to be bound.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        this.mboundView1.setTag((Object)null);
        sleepCategoriesLinearLayout1 = (LinearLayout)mapBindings[8];
        sleepCategoriesLinearLayout1Row1 = (LinearLayout)mapBindings[9];
        sleepCategoriesLinearLayout1Row1Bad = (CheckBox)mapBindings[13];
        sleepCategoriesLinearLayout1Row1Good = (CheckBox)mapBindings[11];
        sleepCategoriesLinearLayout1Row2 = (LinearLayout)mapBindings[12];
        sleepCategoriesLinearLayout1Row2Unknown = (CheckBox)mapBindings[10];
        sleepCategoriesLinearLayout1Row2Weird = (CheckBox)mapBindings[14];
        sleepCategoriesLinearLayout2 = (LinearLayout)mapBindings[15];
        sleepCategoriesLinearLayout2Row1 = (LinearLayout)mapBindings[16];
        sleepCategoriesLinearLayout2Row1Pain = (CheckBox)mapBindings[19];
        sleepCategoriesLinearLayout2Row1Snooring = (CheckBox)mapBindings[17];
        sleepCategoriesLinearLayout2Row1Strees = (CheckBox)mapBindings[18];
        sleepCategoriesLinearLayout2Row2 = (LinearLayout)mapBindings[20];
        sleepCategoriesLinearLayout2Row2Digestion = (CheckBox)mapBindings[23];
        sleepCategoriesLinearLayout2Row2MoonWeather = (CheckBox)mapBindings[22];
        sleepCategoriesLinearLayout2Row2TossingTurning = (CheckBox)mapBindings[21];
        // Stores this binding on the root view, where DataBindingUtil can later find it for the
        // same view.
        this.setRootTag(view);
        // Starts the first binding pass. It overwrites the -1 set above with 4 and marks both
        // children dirty.
        this.invalidateAll();
    }
    
    /**
     * Uses the default component. Any view given here must be the root of this layout, because the
     * overload below checks its tag.
     */
    public static ActCausalityCategoriesSleepBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActCausalityCategoriesSleepBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root of this layout carries this exact tag. Any other view, or one with no tag, ends
        // in a RuntimeException instead of slots that do not match.
        if (!"layout/act_causality_categories_sleep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityCategoriesSleepBinding(dataBindingComponent, view);
    }
    
    public static ActCausalityCategoriesSleepBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActCausalityCategoriesSleepBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return bind(layoutInflater.inflate(R.layout.act_causality_categories_sleep, (ViewGroup)null, false), dataBindingComponent);
    }
    
    public static ActCausalityCategoriesSleepBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActCausalityCategoriesSleepBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // When the flag is true, DataBindingUtil attaches the new root to the given parent; with a
        // null parent nothing is attached.
        return (ActCausalityCategoriesSleepBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_causality_categories_sleep, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // Takes the mask and resets it to zero under the lock, so a change flagged after this
        // block is kept for the next pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the header pass before the bottom layout pass, which is the same order as in
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(commonCategoriesHeader);
        executeBindingsOn(bottomSelectedLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask has any bit set. Otherwise it asks the header first
        // and then the bottom layout, stopping at the first that reports work.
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
            // Replaces the mask rather than ORing into it. For example, a pending 2 from the
            // header becomes 4, and the header's own invalidateAll below covers that lost change.
            mDirtyFlags = 4L;
        }
        commonCategoriesHeader.invalidateAll();
        bottomSelectedLayout.invalidateAll();
        // Schedules executeBindings on the root view rather than running it here.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The first argument is the local observer id reserved in the constructor. Any id other
        // than 0 or 1 returns false, so no rebind follows.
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
        // Only field id 0 from the child marks this binding dirty. For example, with 4 pending the
        // mask becomes 5; any other field id returns false and is ignored.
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
                // ORs in the header bit, so with 4 pending the mask becomes 6, and both bits are
                // cleared together by the next executeBindings.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so that all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commonCategoriesHeader.setLifecycleOwner(lifecycleOwner);
        bottomSelectedLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Stores nothing and returns true for every variable id and value.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
