/*
 * Binds the frag_food_log_entry layout. The constructor pulls eighteen view slots out of the
 * inflated tree, exposes most of them as public fields and nests a stage-one header binding. The
 * only variable, the log type theme, is stored by setLogTypeTheme, which sets a dirty bit and
 * requests a rebind. executeBindings later hands the theme to the header and then runs the
 * header's own bindings. The static inflate and bind methods create instances, and bind accepts
 * only a view tagged for this layout.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class FragFoodLogEntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ScrollView foodScroll;
    public final Button llogEntryFoodRoundedButtonFav;
    public final LogEntryHeaderStage1Binding logEntryFoodHeader;
    public final RelativeLayout logEntryFoodInputParent;
    public final LinearLayout logEntryFoodInsertedItemContainer;
    public final MultiAutoCompleteTextView logEntryFoodItemInput;
    public final KcsTextView logEntryFoodNotableIngredients;
    public final KcsTextView logEntryFoodNotableIngredientsEg;
    public final MultiAutoCompleteTextView logEntryFoodNotableIngredientsInput;
    public final RelativeLayout logEntryFoodNotableIngredientsInputParent;
    public final KcsTextView logEntryFoodNotableIngredientsPastLog;
    public final KcsTextView logEntryFoodPastLog;
    public final RadioGroup logEntryFoodRoundedButtonGroup;
    public final LinearLayout logEntryFoodRoundedButtonLinear;
    public final RadioButton logEntryFoodRoundedButtonMeal;
    public final RadioButton logEntryFoodRoundedButtonSnack;
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Pending-work bits, guarded by this object's monitor: 1 means the header reported a change, 2
     * means the theme was set, and 4 means everything was invalidated. Starting at -1 sets every
     * bit, but the constructor's invalidateAll replaces that with 4.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView1;
    public final KcsTextView rowLifeLogEventEntryEg;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"log_entry_header_stage1"}, new int[]{2}, new int[]{R.layout.log_entry_header_stage1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_food_rounded_button_linear, 3);
        sViewsWithIds.put(R.id.log_entry_food_rounded_button_group, 4);
        sViewsWithIds.put(R.id.log_entry_food_rounded_button_meal, 5);
        sViewsWithIds.put(R.id.log_entry_food_rounded_button_snack, 6);
        sViewsWithIds.put(R.id.llog_entry_food_rounded_button_fav, 7);
        sViewsWithIds.put(R.id.log_entry_food_input_parent, 8);
        sViewsWithIds.put(R.id.log_entry_food_item_input, 9);
        sViewsWithIds.put(R.id.log_entry_food_past_log, 10);
        sViewsWithIds.put(R.id.row_life_log_event_entry_eg, 11);
        sViewsWithIds.put(R.id.log_entry_food_inserted_item_container, 12);
        sViewsWithIds.put(R.id.log_entry_food_notable_ingredients, 13);
        sViewsWithIds.put(R.id.log_entry_food_notable_ingredients_input_parent, 14);
        sViewsWithIds.put(R.id.log_entry_food_notable_ingredients_input, 15);
        sViewsWithIds.put(R.id.log_entry_food_notable_ingredients_past_log, 16);
        sViewsWithIds.put(R.id.log_entry_food_notable_ingredients_eg, 17);
    }

    public FragFoodLogEntryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Field 0 is the header binding, and its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.foodScroll = (ScrollView) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag below then stores this binding
        // on the root.
        this.foodScroll.setTag(null);
        this.llogEntryFoodRoundedButtonFav = (Button) bindings[7];
        this.logEntryFoodHeader = (LogEntryHeaderStage1Binding) bindings[2];
        // Registers the header as contained in this binding, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.logEntryFoodHeader);
        this.logEntryFoodInputParent = (RelativeLayout) bindings[8];
        this.logEntryFoodInsertedItemContainer = (LinearLayout) bindings[12];
        this.logEntryFoodItemInput = (MultiAutoCompleteTextView) bindings[9];
        this.logEntryFoodNotableIngredients = (KcsTextView) bindings[13];
        this.logEntryFoodNotableIngredientsEg = (KcsTextView) bindings[17];
        this.logEntryFoodNotableIngredientsInput = (MultiAutoCompleteTextView) bindings[15];
        this.logEntryFoodNotableIngredientsInputParent = (RelativeLayout) bindings[14];
        this.logEntryFoodNotableIngredientsPastLog = (KcsTextView) bindings[16];
        this.logEntryFoodPastLog = (KcsTextView) bindings[10];
        this.logEntryFoodRoundedButtonGroup = (RadioGroup) bindings[4];
        this.logEntryFoodRoundedButtonLinear = (LinearLayout) bindings[3];
        this.logEntryFoodRoundedButtonMeal = (RadioButton) bindings[5];
        this.logEntryFoodRoundedButtonSnack = (RadioButton) bindings[6];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rowLifeLogEventEntryEg = (KcsTextView) bindings[11];
        setRootTag(root);
        // This call must come after logEntryFoodHeader is assigned, because invalidateAll calls
        // into the header. It schedules the first bind.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped. Because 4 alone
            // passes the mask-6 test in executeBindings, the theme is still pushed.
            this.mDirtyFlags = 4;
        }
        this.logEntryFoodHeader.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as well, because executeBindings drives the header.
        if (this.logEntryFoodHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // Id 4 is the theme variable. A value of any other type makes this cast throw
                // ClassCastException.
                setLogTypeTheme((LogEntryGenericDataBind) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized (this) {
            // Bit 2 makes the next executeBindings push the theme to the header.
            this.mDirtyFlags |= 2;
        }
        // Uses the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logEntryFoodHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLogEntryFoodHeader((LogEntryHeaderStage1Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLogEntryFoodHeader(LogEntryHeaderStage1Binding LogEntryFoodHeader, int fieldId) {
        // Only field id 0 from the header sets bit 1. Any other id is ignored and reports no
        // change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 lies outside mask 6, so a header change alone re-executes the header without
            // passing the theme again.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs after this point
            // leaves its bit in place for the next pass, so the bit is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LogEntryGenericDataBind LogTypeTheme = this.mLogTypeTheme;
        // After setLogTypeTheme the flags are 2, and 2 & 6 = 2, so the theme is passed. After only
        // a header change the flags are 1, and 1 & 6 = 0, so the theme is skipped. A null theme is
        // passed on as null.
        if ((dirtyFlags & 6) != 0) {
            this.logEntryFoodHeader.setLogTypeTheme(LogTypeTheme);
        }
        // Runs the header's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(this.logEntryFoodHeader);
    }

    @NonNull
    public static FragFoodLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id. attachToRoot decides whether the
        // new view is added to root.
        return (FragFoodLogEntryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_food_log_entry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragFoodLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.frag_food_log_entry, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragFoodLogEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is this layout's marker on its root view. Any other tag, including null, falls
        // through to the exception.
        if ("layout/frag_food_log_entry_0".equals(view.getTag())) {
            return new FragFoodLogEntryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
