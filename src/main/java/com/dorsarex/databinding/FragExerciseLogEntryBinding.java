/*
 * Holds the views of the exercise log entry layout and binds one LogEntryGenericDataBind theme
 * into them. The theme's observable logTypeColor sets the text colour of a header label, and the
 * theme itself is passed on to an included stage-one header binding. bind checks the root tag, and
 * the constructor then maps 28 view slots, makes the header a child binding and invalidates
 * everything. Calls to the setter, colour changes and header changes set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, refreshes the colour observer,
 * updates the label colour and the header's theme, and then runs the header's pending bindings.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class FragExerciseLogEntryBinding extends android.databinding.ViewDataBinding {

    /**
     * sIncludes places the included header at slot 3 inside the view in slot 1; sViewsWithIds maps
     * the views that have ids to slots 4 through 27.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots, 0 to 27, matching the count that the constructor passes to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1,
            new String[] {"log_entry_header_stage1"},
            new int[] {3},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_rounded_button_parent, 4);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_food_rounded_button_group, 5);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_rounded_button_Exercise, 6);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_rounded_button_Recovery, 7);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_rounded_button_fav, 8);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_inserted_item_container, 9);
        sViewsWithIds.put(com.dorsarex.R.id.linearLayout2, 10);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_linear_dynemic_row1, 11);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_strength, 12);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_cardio, 13);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_hiit, 14);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_linear_dynemic_row2, 15);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkYoga, 16);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkDance, 17);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkSport, 18);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkOther_exercise, 19);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_linear_dynemic_row3, 20);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkMassage, 21);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkFoamRoll, 22);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkStretch, 23);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_linear_dynemic_row4, 24);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkMeditation, 25);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkRest, 26);
        sViewsWithIds.put(com.dorsarex.R.id.exercise_log_entry_chkOther_recovery, 27);
    }
    // views
    public final android.widget.CheckBox exerciseLogEntryCardio;
    public final android.widget.CheckBox exerciseLogEntryChkDance;
    public final android.widget.CheckBox exerciseLogEntryChkFoamRoll;
    public final android.widget.CheckBox exerciseLogEntryChkMassage;
    public final android.widget.CheckBox exerciseLogEntryChkMeditation;
    public final android.widget.CheckBox exerciseLogEntryChkOtherExercise;
    public final android.widget.CheckBox exerciseLogEntryChkOtherRecovery;
    public final android.widget.CheckBox exerciseLogEntryChkRest;
    public final android.widget.CheckBox exerciseLogEntryChkSport;
    public final android.widget.CheckBox exerciseLogEntryChkStretch;
    public final android.widget.CheckBox exerciseLogEntryChkYoga;
    /**
     * The label at slot 2 has no id entry and is reached only by its slot. It is the only view
     * whose text colour executeBindings sets.
     */
    public final com.pelletix.KcsTextView exerciseLogEntryGenericHeaderLogLabel;
    public final com.dorsarex.databinding.LogEntryHeaderStage1Binding exerciseLogEntryHeader;
    public final android.widget.CheckBox exerciseLogEntryHiit;
    public final android.widget.LinearLayout exerciseLogEntryInsertedItemContainer;
    public final android.widget.LinearLayout exerciseLogEntryLinearDynemicRow1;
    public final android.widget.LinearLayout exerciseLogEntryLinearDynemicRow2;
    public final android.widget.LinearLayout exerciseLogEntryLinearDynemicRow3;
    public final android.widget.LinearLayout exerciseLogEntryLinearDynemicRow4;
    public final android.widget.RadioButton exerciseLogEntryRoundedButtonExercise;
    public final android.widget.Button exerciseLogEntryRoundedButtonFav;
    public final android.widget.LinearLayout exerciseLogEntryRoundedButtonParent;
    public final android.widget.RadioButton exerciseLogEntryRoundedButtonRecovery;
    public final android.widget.CheckBox exerciseLogEntryStrength;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.RadioGroup logEntryFoodRoundedButtonGroup;
    /**
     * Slot 0 is the root ScrollView, and slot 1 is the RelativeLayout that holds the included
     * header; neither has an id entry.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public FragExerciseLogEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local fields are observed: 0 is the header and 1 is the theme's logTypeColor,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills the 28-slot array using the tables above; each cast below relies on the view at
        // that slot having the stated type, otherwise a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.exerciseLogEntryCardio = (android.widget.CheckBox) bindings[13];
        this.exerciseLogEntryChkDance = (android.widget.CheckBox) bindings[17];
        this.exerciseLogEntryChkFoamRoll = (android.widget.CheckBox) bindings[22];
        this.exerciseLogEntryChkMassage = (android.widget.CheckBox) bindings[21];
        this.exerciseLogEntryChkMeditation = (android.widget.CheckBox) bindings[25];
        this.exerciseLogEntryChkOtherExercise = (android.widget.CheckBox) bindings[19];
        this.exerciseLogEntryChkOtherRecovery = (android.widget.CheckBox) bindings[27];
        this.exerciseLogEntryChkRest = (android.widget.CheckBox) bindings[26];
        this.exerciseLogEntryChkSport = (android.widget.CheckBox) bindings[18];
        this.exerciseLogEntryChkStretch = (android.widget.CheckBox) bindings[23];
        this.exerciseLogEntryChkYoga = (android.widget.CheckBox) bindings[16];
        this.exerciseLogEntryGenericHeaderLogLabel = (com.pelletix.KcsTextView) bindings[2];
        this.exerciseLogEntryGenericHeaderLogLabel.setTag(null);
        this.exerciseLogEntryHeader = (com.dorsarex.databinding.LogEntryHeaderStage1Binding) bindings[3];
        // Makes the header a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.exerciseLogEntryHeader);
        this.exerciseLogEntryHiit = (android.widget.CheckBox) bindings[14];
        this.exerciseLogEntryInsertedItemContainer = (android.widget.LinearLayout) bindings[9];
        this.exerciseLogEntryLinearDynemicRow1 = (android.widget.LinearLayout) bindings[11];
        this.exerciseLogEntryLinearDynemicRow2 = (android.widget.LinearLayout) bindings[15];
        this.exerciseLogEntryLinearDynemicRow3 = (android.widget.LinearLayout) bindings[20];
        this.exerciseLogEntryLinearDynemicRow4 = (android.widget.LinearLayout) bindings[24];
        this.exerciseLogEntryRoundedButtonExercise = (android.widget.RadioButton) bindings[6];
        this.exerciseLogEntryRoundedButtonFav = (android.widget.Button) bindings[8];
        this.exerciseLogEntryRoundedButtonParent = (android.widget.LinearLayout) bindings[4];
        this.exerciseLogEntryRoundedButtonRecovery = (android.widget.RadioButton) bindings[7];
        this.exerciseLogEntryStrength = (android.widget.CheckBox) bindings[12];
        this.linearLayout2 = (android.widget.LinearLayout) bindings[10];
        this.logEntryFoodRoundedButtonGroup = (android.widget.RadioGroup) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Sets the full-refresh flag so that the first pass sets the label colour and the header
        // theme, even with a null theme.
        invalidateAll();
    }

    /**
     * requires rebinding
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaced by 0x8, the full-refresh bit, which passes both the 0xe test and the
                // 0xc test in executeBindings, so the colour and the theme are both pushed again.
                // The header is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        exerciseLogEntryHeader.invalidateAll();
        requestRebind();
    }

    /**
     * check if requires rebinding
     * @return true if requires rebinding
     */
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included header reports
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (exerciseLogEntryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * set variable
     * @return true if variable is set
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled; any other id returns false. A value of the wrong type for
        // id 4 throws ClassCastException.
        switch(variableId) {
            case 4 :
                setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
                return true;
        }
        return false;
    }

    public void setLogTypeTheme(com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        // The field is written outside the lock and only flag 0x4 is set under it; a null theme is
        // accepted.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that id 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so both bindings observe through it.
        super.setLifecycleOwner(lifecycleOwner);
        exerciseLogEntryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends observer callbacks by local field: 0 is the header, and 1 is the colour
        // ObservableInt registered in executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeExerciseLogEntryHeader((com.dorsarex.databinding.LogEntryHeaderStage1Binding) object, fieldId);
            case 1 :
                return onChangeLogTypeThemeLogTypeColor((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExerciseLogEntryHeader(com.dorsarex.databinding.LogEntryHeaderStage1Binding ExerciseLogEntryHeader, int fieldId) {
        // Only field id 0 from the header sets 0x1. executeBindings does not test this bit itself;
        // the header's work is done by executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLogTypeThemeLogTypeColor(android.databinding.ObservableInt LogTypeThemeLogTypeColor, int fieldId) {
        // A change to the observed colour arrives as field id 0 and sets 0x2. The 0xe test picks
        // this up, so the label is recoloured on the next pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that flags set during this pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // The defaults hold when the theme or its colour is null: a colour of 0 and no object to
        // observe.
        int logTypeThemeLogTypeColorGet = 0;
        android.databinding.ObservableInt logTypeThemeLogTypeColor = null;

        // 0xe = 0x2 | 0x4 | 0x8, meaning a colour change, a new theme or a full refresh. The
        // header bit 0x1 alone fails this test and leaves both the colour registration and the
        // label unchanged.
        if ((dirtyFlags & 0xeL) != 0) {


            // With a null theme the colour stays null, so the updateRegistration call below drops
            // any earlier colour observer.
            if (logTypeTheme != null) {
                // read logTypeTheme.logTypeColor
                logTypeThemeLogTypeColor = logTypeTheme.logTypeColor;
            }
            // observe the colour so later changes trigger a rebind
            updateRegistration(1, logTypeThemeLogTypeColor);
            // Reads the current int only when a colour object exists; otherwise 0 is kept.
            if (logTypeThemeLogTypeColor != null) {
                logTypeThemeLogTypeColorGet = logTypeThemeLogTypeColor.get();
            }
        }
        // This is the same 0xe test as above, so the label gets the value read there. With a null
        // theme or colour the label is set to 0, which is a fully transparent colour int.
        if ((dirtyFlags & 0xeL) != 0) {

            this.exerciseLogEntryGenericHeaderLogLabel.setTextColor(logTypeThemeLogTypeColorGet);
        }
        // 0xc = 0x4 | 0x8: only a new theme or a full refresh passes the theme to the header. A
        // colour change alone does not, since 0x2 & 0xc = 0.
        if ((dirtyFlags & 0xcL) != 0) {

            this.exerciseLogEntryHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs whatever the flags are, so pending bindings inside the header are flushed in the
        // same pass.
        executeBindingsOn(exerciseLogEntryHeader);
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root.
     */
    public static FragExerciseLogEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragExerciseLogEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast assumes that DataBindingUtil maps this layout to this class.
        return (FragExerciseLogEntryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_exercise_log_entry, root,
                attachToRoot, bindingComponent);
    }

    public static FragExerciseLogEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragExerciseLogEntryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.frag_exercise_log_entry, null, false), bindingComponent);
    }

    public static FragExerciseLogEntryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragExerciseLogEntryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws. equals is
        // called on the literal, so a null tag causes no NullPointerException.
        if (!"layout/frag_exercise_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragExerciseLogEntryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseLogEntryHeader
        flag 1 (0x2L): logTypeTheme.logTypeColor
        flag 2 (0x4L): logTypeTheme
        flag 3 (0x8L): null
    flag mapping end*/
}
