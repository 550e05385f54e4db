/*
 * Connects the act_causality_drink layout's views to typed fields and passes one bound value, a
 * LogEntryGenericDataBind theme, to an included header binding. Setting the theme or invalidating
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears those
 * bits, hands the theme to the header when bit 0x2 or 0x4 is set, and runs the header's own
 * bindings. The header is observed as local field 0, so its changes set bit 0x1. Static inflate
 * and bind methods create instances.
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

public class ActCausalityDrinkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots: 0 is the root ScrollView, 1 the RelativeLayout, 2 the included
        // header, and 3 through 8 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 1, and its binding fills slot 2, so mapBindings
        // puts a LogEntryHeaderStage2Binding there rather than a view.
        sIncludes.setIncludes(1,
                new String[] {"log_entry_header_stage2"},
                new int[] {2},
                new int[] {R.layout.log_entry_header_stage2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.causality_home_screen_title, 3);
        sViewsWithIds.put(R.id.act_causality_drink_items_button, 4);
        sViewsWithIds.put(R.id.act_causality_drink_ingrediants_button, 5);
        sViewsWithIds.put(R.id.act_causality_drink_favorites_button, 6);
        sViewsWithIds.put(R.id.act_causality_drink_categories_button, 7);
        sViewsWithIds.put(R.id.act_causality_drink_hydration_button, 8);
    }

    // views
    @NonNull
    public final KcsButton actCausalityDrinkCategoriesButton;
    @NonNull
    public final KcsButton actCausalityDrinkFavoritesButton;
    @NonNull
    public final KcsButton actCausalityDrinkHydrationButton;
    @NonNull
    public final KcsButton actCausalityDrinkIngrediantsButton;
    @NonNull
    public final KcsButton actCausalityDrinkItemsButton;
    @NonNull
    public final LogEntryHeaderStage2Binding causalityDrinkHeader;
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
     * Bits: 0x1 means the header changed, 0x2 means the theme was set, and 0x4 means a full
     * invalidation. All bits start set, but the constructor's invalidateAll replaces them with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActCausalityDrinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, which onFieldChange maps to the header.
        super(bindingComponent, root, 1);
        // The casts below depend on these slot indices matching sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actCausalityDrinkCategoriesButton = (KcsButton) bindings[7];
        this.actCausalityDrinkFavoritesButton = (KcsButton) bindings[6];
        this.actCausalityDrinkHydrationButton = (KcsButton) bindings[8];
        this.actCausalityDrinkIngrediantsButton = (KcsButton) bindings[5];
        this.actCausalityDrinkItemsButton = (KcsButton) bindings[4];
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[1];
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityDrinkHeader = (LogEntryHeaderStage2Binding) bindings[2];
        setContainedBinding(this.causalityDrinkHeader);
        this.causalityHomeScreenTitle = (KcsTextView) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4 and schedules the first bind, so the theme is passed to the
        // header even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; 0x4 alone falls inside
                // the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        causalityDrinkHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (causalityDrinkHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4 is accepted; other ids return false and store nothing. A value of the wrong
        // type fails the cast.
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
            // Bit 0x2 lies inside the 0x6 mask, so the next pass resends the theme, null included.
            mDirtyFlags |= 0x2L;
        }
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
        causalityDrinkHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCausalityDrinkHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning all of the header's properties, sets bit 0x1 and returns true; any
     * specific property id returns false.
     */
    private boolean onChangeCausalityDrinkHeader(LogEntryHeaderStage2Binding CausalityDrinkHeader, int fieldId) {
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the theme is
        // pushed. If only the header changed, 0x1 & 0x6 = 0, so it is not resent.
        if ((dirtyFlags & 0x6L) != 0) {
            this.causalityDrinkHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs whatever the flags are, so the header applies its own pending work, including the
        // theme just set, in this pass.
        executeBindingsOn(causalityDrinkHeader);
    }

    @NonNull
    public static ActCausalityDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActCausalityDrinkBinding>inflate(inflater, R.layout.act_causality_drink, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCausalityDrinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.act_causality_drink, null, false), bindingComponent);
    }
    @NonNull
    public static ActCausalityDrinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityDrinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or belongs to another layout throws, instead of building a
        // binding on it.
        if (!"layout/act_causality_drink_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityDrinkBinding(bindingComponent, view);
    }
}
