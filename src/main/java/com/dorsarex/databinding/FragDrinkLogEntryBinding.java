/*
 * Binds the frag_drink_log_entry layout to typed fields and carries one variable, logTypeTheme,
 * down into the included stage-one header. The layout is a ScrollView whose inner RelativeLayout
 * includes that header. setLogTypeTheme stores the value, raises bit 0x2 and requests a rebind.
 * executeBindings then copies the value into the header binding when that bit or the
 * invalidate-all bit 0x4 is set, and it always runs the header's own pass. The header is the
 * contained binding at local field 0, so its changes raise bit 0x1, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner are all forwarded to it.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class FragDrinkLogEntryBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in total. The view in slot 1 includes log_entry_header_stage1, and that
        // include's binding object, not a view, is placed in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"log_entry_header_stage1"},
            new int[] {2},
            new int[] {R.layout.log_entry_header_stage1});
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs map to slots 3 to 17. Slots 0 and 1, the ScrollView root and its RelativeLayout, are
        // found by tag instead.
        sViewsWithIds.put(R.id.log_entry_drink_rounded_button_linear, 3);
        sViewsWithIds.put(R.id.log_entry_drink_rounded_button_group, 4);
        sViewsWithIds.put(R.id.log_entry_drink_rounded_button_custom, 5);
        sViewsWithIds.put(R.id.log_entry_drink_rounded_button_water, 6);
        sViewsWithIds.put(R.id.llog_entry_drink_rounded_button_fav, 7);
        sViewsWithIds.put(R.id.log_entry_food_input_parent, 8);
        sViewsWithIds.put(R.id.log_entry_drink_item_input, 9);
        sViewsWithIds.put(R.id.log_entry_drink_past_log, 10);
        sViewsWithIds.put(R.id.log_entry_drink_eg, 11);
        sViewsWithIds.put(R.id.log_entry_drink_inserted_item_container, 12);
        sViewsWithIds.put(R.id.log_entry_drink_notable_ingredients, 13);
        sViewsWithIds.put(R.id.log_entry_drink_notable_ingredients_input_parent, 14);
        sViewsWithIds.put(R.id.log_entry_drink_notable_ingredients_input, 15);
        sViewsWithIds.put(R.id.log_entry_drink_notable_ingredients_past_log, 16);
        sViewsWithIds.put(R.id.log_entry_food_notable_ingredients_eg, 17);
    }
    // views
    public final android.widget.Button llogEntryDrinkRoundedButtonFav;
    public final com.pelletix.KcsTextView logEntryDrinkEg;
    public final com.dorsarex.databinding.LogEntryHeaderStage1Binding logEntryDrinkHeader;
    public final android.widget.LinearLayout logEntryDrinkInsertedItemContainer;
    public final android.widget.MultiAutoCompleteTextView logEntryDrinkItemInput;
    public final com.pelletix.KcsTextView logEntryDrinkNotableIngredients;
    public final android.widget.MultiAutoCompleteTextView logEntryDrinkNotableIngredientsInput;
    public final android.widget.RelativeLayout logEntryDrinkNotableIngredientsInputParent;
    public final com.pelletix.KcsTextView logEntryDrinkNotableIngredientsPastLog;
    public final com.pelletix.KcsTextView logEntryDrinkPastLog;
    public final android.widget.RadioButton logEntryDrinkRoundedButtonCustom;
    public final android.widget.RadioGroup logEntryDrinkRoundedButtonGroup;
    public final android.widget.LinearLayout logEntryDrinkRoundedButtonLinear;
    public final android.widget.RadioButton logEntryDrinkRoundedButtonWater;
    public final android.widget.RelativeLayout logEntryFoodInputParent;
    public final com.pelletix.KcsTextView logEntryFoodNotableIngredientsEg;
    private final android.widget.ScrollView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    // Dirty flags of pending bindings.
    private long mDirtyFlags = -1;

    public FragDrinkLogEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding fills with the
        // header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.llogEntryDrinkRoundedButtonFav = (android.widget.Button) bindings[7];
        this.logEntryDrinkEg = (com.pelletix.KcsTextView) bindings[11];
        this.logEntryDrinkHeader = (com.dorsarex.databinding.LogEntryHeaderStage1Binding) bindings[2];
        // Registering the header routes its change notices into onFieldChange under local id 0 and
        // lets this binding drive the header's passes.
        setContainedBinding(this.logEntryDrinkHeader);
        this.logEntryDrinkInsertedItemContainer = (android.widget.LinearLayout) bindings[12];
        this.logEntryDrinkItemInput = (android.widget.MultiAutoCompleteTextView) bindings[9];
        this.logEntryDrinkNotableIngredients = (com.pelletix.KcsTextView) bindings[13];
        this.logEntryDrinkNotableIngredientsInput = (android.widget.MultiAutoCompleteTextView) bindings[15];
        this.logEntryDrinkNotableIngredientsInputParent = (android.widget.RelativeLayout) bindings[14];
        this.logEntryDrinkNotableIngredientsPastLog = (com.pelletix.KcsTextView) bindings[16];
        this.logEntryDrinkPastLog = (com.pelletix.KcsTextView) bindings[10];
        this.logEntryDrinkRoundedButtonCustom = (android.widget.RadioButton) bindings[5];
        this.logEntryDrinkRoundedButtonGroup = (android.widget.RadioGroup) bindings[4];
        this.logEntryDrinkRoundedButtonLinear = (android.widget.LinearLayout) bindings[3];
        this.logEntryDrinkRoundedButtonWater = (android.widget.RadioButton) bindings[6];
        this.logEntryFoodInputParent = (android.widget.RelativeLayout) bindings[8];
        this.logEntryFoodNotableIngredientsEg = (com.pelletix.KcsTextView) bindings[17];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both views found by tag have their layout tags cleared after mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both named flags but inside the 0x6 mask that executeBindings
                // tests, so a full invalidation pushes the theme again. The header is invalidated
                // separately because hasPendingBindings asks it separately.
                mDirtyFlags = 0x4L;
        }
        logEntryDrinkHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // These flags can be zero while the header still owes a pass, so the header is asked too.
        if (logEntryDrinkHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setLogTypeTheme passes to
        // notifyPropertyChanged. A non-null value of another type throws ClassCastException.
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        // The field is written before bit 0x2 is raised. executeBindings reads the field only
        // after taking the flags, so the queued pass sees the new value.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same owner as this binding.
        logEntryDrinkHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header registered in the constructor. Any other id returns
            // false and causes no rebind.
            case 0 :
                return onChangeLogEntryDrinkHeader((com.dorsarex.databinding.LogEntryHeaderStage1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryDrinkHeader(com.dorsarex.databinding.LogEntryHeaderStage1Binding LogEntryDrinkHeader, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id marks the header dirty, and returning true makes the
            // base class schedule a rebind. Other field ids are ignored.
            case com.dorsarex.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: after only setLogTypeTheme the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // header gets the theme. After only a header change they are 0x1, 0x1 & 0x6 is zero, and
        // just the header's own pass runs.
        if ((dirtyFlags & 0x6L) != 0) {

            this.logEntryDrinkHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs the header's pending bindings inside this pass, whether or not the theme was
        // pushed.
        executeBindingsOn(logEntryDrinkHeader);
    }

    @NonNull
    public static FragDrinkLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDrinkLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragDrinkLogEntryBinding>inflate(inflater, R.layout.frag_drink_log_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDrinkLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDrinkLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.frag_drink_log_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragDrinkLogEntryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDrinkLogEntryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's tag, throwing a RuntimeException before any
        // cast.
        if (!"layout/frag_drink_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDrinkLogEntryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): logEntryDrinkHeader
        flag 1 (0x2L): logTypeTheme
        flag mapping end*/
}
