/*
 * Connects the act_causality_food layout's buttons, title, containers and included header to typed
 * fields, and forwards a LogEntryGenericDataBind theme to the header. Calling setLogTypeTheme or
 * invalidateAll marks mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags, passes the theme to the header when bit 0x2 or 0x4 is set, and then executes the header.
 * The header is observed as local field 0, and a full change to it sets bit 0x1. The inflate
 * overloads create instances, directly or through bind's tag check.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class ActCausalityFoodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the ScrollView root, 1 the RelativeLayout, 2 the header binding, and 3
        // through 9 the views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include lives inside the view in slot 1, and mapBindings stores its binding in slot
        // 2.
        sIncludes.setIncludes(1,
                new String[] {"log_entry_header_stage2"},
                new int[] {2},
                new int[] {R.layout.log_entry_header_stage2});
        // Each id maps to the slot that the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.causality_home_screen_title, 3);
        sViewsWithIds.put(R.id.act_causality_food_items_button, 4);
        sViewsWithIds.put(R.id.act_causality_food_ingrediants_button, 5);
        sViewsWithIds.put(R.id.act_causality_food_favorites_button, 6);
        sViewsWithIds.put(R.id.act_causality_food_categories_button, 7);
        sViewsWithIds.put(R.id.act_causality_food_health_button, 8);
        sViewsWithIds.put(R.id.act_causality_food_fullness_button, 9);
    }

    // views
    @NonNull
    public final KcsButton actCausalityFoodCategoriesButton;
    @NonNull
    public final KcsButton actCausalityFoodFavoritesButton;
    @NonNull
    public final KcsButton actCausalityFoodFullnessButton;
    @NonNull
    public final KcsButton actCausalityFoodHealthButton;
    @NonNull
    public final KcsButton actCausalityFoodIngrediantsButton;
    @NonNull
    public final KcsButton actCausalityFoodItemsButton;
    @NonNull
    public final LogEntryHeaderStage2Binding causalityFoodHeader;
    @NonNull
    public final KcsTextView causalityHomeScreenTitle;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout actCausalityTopRelativeView;
    // variables
    @Nullable
    private LogEntryGenericDataBind mLogTypeTheme;

    /**
     * Bit 0x1 means the header changed, 0x2 means the theme was set, and 0x4 means a full
     * invalidation. The -1 start value is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActCausalityFoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves observed local field 0 for the header.
        super(bindingComponent, root, 1);
        // Returns ten entries indexed as in the static block, and the casts below rely on that
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actCausalityFoodCategoriesButton = (KcsButton) bindings[7];
        this.actCausalityFoodFavoritesButton = (KcsButton) bindings[6];
        this.actCausalityFoodFullnessButton = (KcsButton) bindings[9];
        this.actCausalityFoodHealthButton = (KcsButton) bindings[8];
        this.actCausalityFoodIngrediantsButton = (KcsButton) bindings[5];
        this.actCausalityFoodItemsButton = (KcsButton) bindings[4];
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityFoodHeader = (LogEntryHeaderStage2Binding) bindings[2];
        setContainedBinding(this.causalityFoodHeader);
        this.causalityHomeScreenTitle = (KcsTextView) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first pass hands the theme, even a null one, to the
        // header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so 0x1 is dropped; bit 0x4 alone passes the 0x6 test
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        causalityFoodHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if it has its own bits set or if the header has work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (causalityFoodHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4 is handled; other ids return false. A value of the wrong type fails the cast.
        boolean variableSet = true;
        // 4 is the binding id of logTypeTheme
        if (4 == variableId) {
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings resend the theme to the header.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding about id 4 before the rebind runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        causalityFoodHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCausalityFoodHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCausalityFoodHeader(LogEntryHeaderStage2Binding CausalityFoodHeader, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: flags 0x4 give 0x4 & 0x6 = 0x4, so the theme is sent. Flags 0x1 give 0, so the
        // header is only executed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.causalityFoodHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs every pass, so the header applies the theme just set and its own changes.
        executeBindingsOn(causalityFoodHeader);
    }

    @NonNull
    public static ActCausalityFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActCausalityFoodBinding>inflate(inflater, R.layout.act_causality_food, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCausalityFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag-checked bind.
        return bind(inflater.inflate(R.layout.act_causality_food, null, false), bindingComponent);
    }
    @NonNull
    public static ActCausalityFoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityFoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a null tag or another layout's tag throws instead of being bound.
        if (!"layout/act_causality_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityFoodBinding(bindingComponent, view);
    }
}
