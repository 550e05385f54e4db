/*
 * Binds the act_causality_supplements layout and forwards one variable, logTypeTheme, to an
 * included header binding. Its views are three KcsButton fields, a ScrollView root, an inner
 * LinearLayout and the header, all read from a six-slot array that mapBindings fills.
 * setLogTypeTheme stores the value and sets bit 0x2. A header change sets 0x1, and invalidateAll
 * sets 0x4. executeBindings pushes the stored theme into the header when bit 0x2 or 0x4 is set,
 * then binds the header; inflate and bind create instances and check the layout tag.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_causality_supplements layout.
 */
public class ActCausalitySupplementsBinding extends android.databinding.ViewDataBinding  {

    /**
     * The only entry here is the header include, so mapBindings builds one child binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 ScrollView, 1 LinearLayout, 2 header, 3 items button, 4 favorites button
        // and 5 categories button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The header is included under slot 1, the LinearLayout, and stored in slot 2; nothing is
        // included under the root.
        sIncludes.setIncludes(1, new String[] {"log_entry_header_stage2"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage2});
        // Id-to-slot entries for the three buttons; the constructor reads items from 3, favorites
        // from 4 and categories from 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_supplements_items_button, 3);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_supplements_favorites_button, 4);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_supplements_categories_button, 5);
    }
    // views
    @NonNull
    public final com.pelletix.KcsButton actCausalitySupplementsCategoriesButton;
    @NonNull
    public final com.pelletix.KcsButton actCausalitySupplementsFavoritesButton;
    @NonNull
    public final com.pelletix.KcsButton actCausalitySupplementsItemsButton;
    @NonNull
    public final LogEntryHeaderStage2Binding causalitySupplementHeader;
    /**
     * The ScrollView root and the inner container come only from slots 0 and 1.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    /**
     * One observed field is reserved, index 0, for the header binding.
     */
    public ActCausalitySupplementsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills the six slots in one tree walk; each cast below expects the view type placed in
        // its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actCausalitySupplementsCategoriesButton = (com.pelletix.KcsButton) bindings[5];
        this.actCausalitySupplementsFavoritesButton = (com.pelletix.KcsButton) bindings[4];
        this.actCausalitySupplementsItemsButton = (com.pelletix.KcsButton) bindings[3];
        this.causalitySupplementHeader = (LogEntryHeaderStage2Binding) bindings[2];
        // Makes this binding the header binding's container.
        setContainedBinding(this.causalitySupplementHeader);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the mapping tag on the root view now that the field holds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass also pushes mLogTypeTheme to the header, even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 or 0x2 bits in favour of 0x4, which the 0x6
                // test in executeBindings still catches.
                mDirtyFlags = 0x4L;
        }
        causalitySupplementHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if local bits remain or the header binding has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (causalitySupplementHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.logTypeTheme is accepted; the value is cast to LogEntryGenericDataBind, so an
        // object of another type throws ClassCastException. Any other id returns false.
        boolean variableSet = true;
        if (com.dorsarex.BR.logTypeTheme == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        // The field is written before the dirty bit is set, so the next pass reads the new value.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that logTypeTheme changed, then queues a
        // rebind.
        notifyPropertyChanged(com.dorsarex.BR.logTypeTheme);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    /**
     * Passes the owner on to the header binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        causalitySupplementHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The header is the only observed field; any index other than 0 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCausalitySupplementHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only on a whole-binding change (BR._all). This bit alone does not re-push the
     * theme, because the mask below is 0x6.
     */
    private boolean onChangeCausalitySupplementHeader(LogEntryHeaderStage2Binding CausalitySupplementHeader, int fieldId) {
        if (fieldId == com.dorsarex.BR._all) {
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
        // Reads and zeroes the flags in one locked step; a theme set during the pass raises 0x2
        // again and is applied on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;

        // Mask 0x6 combines 0x2 (theme set) and 0x4 (full invalidation). For example, flags 0x1
        // give 0x1 & 0x6 = 0, so the header keeps its theme; flags 0x2 give 0x2 and the theme is
        // passed on.
        if ((dirtyFlags & 0x6L) != 0) {
            this.causalitySupplementHeader.setLogTypeTheme(logTypeTheme);
        }
        // The header is bound after it receives the theme, so it shows the new value in this same
        // pass.
        executeBindingsOn(causalitySupplementHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Supplies the default binding component.
     */
    @NonNull
    public static ActCausalitySupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalitySupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return android.databinding.DataBindingUtil.<ActCausalitySupplementsBinding>inflate(inflater, com.dorsarex.R.layout.act_causality_supplements, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCausalitySupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalitySupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then calls bind so that the tag is
        // checked.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causality_supplements, null, false), bindingComponent);
    }
    @NonNull
    public static ActCausalitySupplementsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalitySupplementsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the tag layout/act_causality_supplements_0 causes a RuntimeException that
        // quotes the tag it found.
        if (!"layout/act_causality_supplements_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalitySupplementsBinding(bindingComponent, view);
    }
}
