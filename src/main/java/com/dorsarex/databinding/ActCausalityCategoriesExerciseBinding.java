/*
 * Holds typed references to the views of the exercise-category screen, including a two-button
 * radio group and two groups of checkbox rows, and keeps an included header and bottom section in
 * step with it. The constructor has mapBindings walk the inflated tree into a 28-slot array.
 * sIncludes tells it where the included bindings go, and sViewsWithIds where views found by id go;
 * each slot is then cast into a final field. mDirtyFlags is the only mutable state, read and
 * written under the object lock. Change callbacks set bits in it, invalidateAll resets it, and
 * executeBindings clears it and then runs the two child bindings. Instances come from the static
 * inflate and bind methods.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dorsarex.R;

public class ActCausalityCategoriesExerciseBinding extends ViewDataBinding {
    /**
     * Records which container slot hosts each include and which slot receives its binding; set up
     * in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices 4 to 27 in the mapBindings result.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    public final RadioButton causalityCategoryExerciseRectangleButtonExercise;
    /**
     * The radio group sits in slot 5, inside the linear layout in slot 4, with its two buttons in
     * slots 6 and 7.
     */
    public final RadioGroup causalityCategoryExerciseRectangleButtonGroup;
    public final LinearLayout causalityCategoryExerciseRectangleButtonLinear;
    public final RadioButton causalityCategoryExerciseRectangleButtonRecovery;
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    public final LinearLayout exerciseCategoriesLinearLayout1;
    public final LinearLayout exerciseCategoriesLinearLayout1Row1;
    /**
     * Slot numbers follow the order of ids in the static block, not field order: in this row
     * Strength is 10, Cardio 11 and Hit 12.
     */
    public final CheckBox exerciseCategoriesLinearLayout1Row1Cardio;
    public final CheckBox exerciseCategoriesLinearLayout1Row1Hit;
    public final CheckBox exerciseCategoriesLinearLayout1Row1Strength;
    public final LinearLayout exerciseCategoriesLinearLayout1Row2;
    public final CheckBox exerciseCategoriesLinearLayout1Row2Dance;
    public final CheckBox exerciseCategoriesLinearLayout1Row2Sports;
    public final CheckBox exerciseCategoriesLinearLayout1Row2Yoga;
    public final LinearLayout exerciseCategoriesLinearLayout1Row3;
    public final CheckBox exerciseCategoriesLinearLayout1Row3Other;
    public final LinearLayout exerciseCategoriesLinearLayout2;
    public final LinearLayout exerciseCategoriesLinearLayout2Row1;
    /**
     * In this row Massage is 21, FoamRoll 22 and Stretch 23.
     */
    public final CheckBox exerciseCategoriesLinearLayout2Row1FoamRoll;
    public final CheckBox exerciseCategoriesLinearLayout2Row1Massage;
    public final CheckBox exerciseCategoriesLinearLayout2Row1Stretch;
    public final LinearLayout exerciseCategoriesLinearLayout2Row2;
    public final CheckBox exerciseCategoriesLinearLayout2Row2Meditation;
    public final CheckBox exerciseCategoriesLinearLayout2Row2Other;
    public final CheckBox exerciseCategoriesLinearLayout2Row2Rest;
    /**
     * Bit 1 is set when the bottom layout reports a change, bit 2 for the header, and bit 4 means
     * everything is invalid.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActCausalityCategoriesExerciseBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the count of local observed fields; onFieldChange handles ids 0 and 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // 28 must match the size passed to IncludedLayouts in the static block; adding a view to
        // the layout changes both.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding) bindings[3];
        // Makes this binding the container of the included one, so the child is rebound along with
        // it.
        setContainedBinding(this.bottomSelectedLayout);
        this.causalityCategoryExerciseRectangleButtonExercise = (RadioButton) bindings[6];
        this.causalityCategoryExerciseRectangleButtonGroup = (RadioGroup) bindings[5];
        this.causalityCategoryExerciseRectangleButtonLinear = (LinearLayout) bindings[4];
        this.causalityCategoryExerciseRectangleButtonRecovery = (RadioButton) bindings[7];
        this.commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding) bindings[2];
        // Same linking for the header's binding, which mapBindings placed in slot 2.
        setContainedBinding(this.commonCategoriesHeader);
        this.exerciseCategoriesLinearLayout1 = (LinearLayout) bindings[8];
        this.exerciseCategoriesLinearLayout1Row1 = (LinearLayout) bindings[9];
        this.exerciseCategoriesLinearLayout1Row1Cardio = (CheckBox) bindings[11];
        this.exerciseCategoriesLinearLayout1Row1Hit = (CheckBox) bindings[12];
        this.exerciseCategoriesLinearLayout1Row1Strength = (CheckBox) bindings[10];
        this.exerciseCategoriesLinearLayout1Row2 = (LinearLayout) bindings[13];
        this.exerciseCategoriesLinearLayout1Row2Dance = (CheckBox) bindings[15];
        this.exerciseCategoriesLinearLayout1Row2Sports = (CheckBox) bindings[16];
        this.exerciseCategoriesLinearLayout1Row2Yoga = (CheckBox) bindings[14];
        this.exerciseCategoriesLinearLayout1Row3 = (LinearLayout) bindings[17];
        this.exerciseCategoriesLinearLayout1Row3Other = (CheckBox) bindings[18];
        this.exerciseCategoriesLinearLayout2 = (LinearLayout) bindings[19];
        this.exerciseCategoriesLinearLayout2Row1 = (LinearLayout) bindings[20];
        this.exerciseCategoriesLinearLayout2Row1FoamRoll = (CheckBox) bindings[22];
        this.exerciseCategoriesLinearLayout2Row1Massage = (CheckBox) bindings[21];
        this.exerciseCategoriesLinearLayout2Row1Stretch = (CheckBox) bindings[23];
        this.exerciseCategoriesLinearLayout2Row2 = (LinearLayout) bindings[24];
        this.exerciseCategoriesLinearLayout2Row2Meditation = (CheckBox) bindings[25];
        this.exerciseCategoriesLinearLayout2Row2Other = (CheckBox) bindings[27];
        this.exerciseCategoriesLinearLayout2Row2Rest = (CheckBox) bindings[26];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag was only needed for mapBindings to find the view; the field now holds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view, where DataBindingUtil can retrieve it.
        setRootTag(root);
        // Overwrites the -1 above with bit 4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full invalidation subsumes the child bits 1 and 2.
                this.mDirtyFlags = 4;
        }
        // Both children must be invalidated too, because this binding's executeBindings only runs
        // theirs.
        this.commonCategoriesHeader.invalidateAll();
        this.bottomSelectedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags are non-zero or if either child still has
        // pending bindings; the children are queried outside the lock.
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
        // Every variable id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the bottom layout and 1 the header; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSelectedLayout((CommonCausalityCategoriesBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCommonCategoriesHeader((CommonCausalityCategoriesHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomSelectedLayout(CommonCausalityCategoriesBottomLayoutBinding CommonCausalityCategoriesBottomLayoutBinding, int fieldId) {
        // A change is recorded only for field id 0; any other id leaves the flags alone and
        // returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Worked example: with flags at 2 after a header change, a bottom change makes
                // them 2 | 1 = 3.
                this.mDirtyFlags |= 1;
            return true;
        }
    }

    private boolean onChangeCommonCategoriesHeader(CommonCausalityCategoriesHeaderBinding CommonCausalityCategoriesHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // ORed in, so a pending bottom change recorded as bit 1 is kept.
                this.mDirtyFlags |= 2;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // Taken and cleared together under the lock, so a change arriving during execution
                // sets bits for the next pass rather than being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings before the bottom section's.
        executeBindingsOn(this.commonCategoriesHeader);
        executeBindingsOn(this.bottomSelectedLayout);
    }

    public static ActCausalityCategoriesExerciseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityCategoriesExerciseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one call; with attachToRoot false, root is used
        // only to size the view and the view is not added to it.
        return (ActCausalityCategoriesExerciseBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_categories_exercise, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityCategoriesExerciseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityCategoriesExerciseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.act_causality_categories_exercise, null, false), bindingComponent);
    }

    public static ActCausalityCategoriesExerciseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityCategoriesExerciseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root view of this layout; any other tag, including null, throws, and
        // the message shows the tag found.
        if ("layout/act_causality_categories_exercise_0".equals(view.getTag())) {
            return new ActCausalityCategoriesExerciseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The count here and the mapBindings count in the constructor describe the same 28 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The root in slot 0 hosts the bottom include, bound into slot 3; the LinearLayout in slot
        // 1 hosts the header, bound into slot 2.
        sIncludes.setIncludes(0, new String[]{"common_causality_categories_bottom_layout"}, new int[]{3}, new int[]{R.layout.common_causality_categories_bottom_layout});
        sIncludes.setIncludes(1, new String[]{"common_causality_categories_header"}, new int[]{2}, new int[]{R.layout.common_causality_categories_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are the radio-button area: the outer linear layout, the group and its two
        // buttons.
        sViewsWithIds.put(R.id.causality_category_exercise_rectangle_button_linear, 4);
        sViewsWithIds.put(R.id.causality_category_exercise_rectangle_button_group, 5);
        sViewsWithIds.put(R.id.causality_category_exercise_rectangle_button_exercise, 6);
        sViewsWithIds.put(R.id.causality_category_exercise_rectangle_button_recovery, 7);
        // Slots 8 to 18 hold the first checkbox group: rows at 9, 13 and 17, each followed by its
        // checkboxes.
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1, 8);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row1, 9);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row1_strength, 10);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row1_cardio, 11);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row1_hit, 12);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row2, 13);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row2_yoga, 14);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row2_dance, 15);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row2_sports, 16);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row3, 17);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_1_row3_other, 18);
        // Slots 19 to 27 hold the second group: rows at 20 and 24, each followed by three
        // checkboxes.
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2, 19);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row1, 20);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row1_massage, 21);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row1_foam_roll, 22);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row1_stretch, 23);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row2, 24);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row2_meditation, 25);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row2_rest, 26);
        sViewsWithIds.put(R.id.exercise_categories_linear_layout_2_row2_other, 27);
    }
}
