/*
 * Holds typed references to the views of the act_causality_categories_loo layout and keeps its two
 * included bindings, a bottom layout and a header, in step with it. The static tables tell
 * mapBindings where each view lands in an eight-slot array, and the constructor casts each slot
 * into a field. Dirty bits record what needs rebinding: 0x1 and 0x2 mark a change in either
 * included binding, and 0x4 marks a full invalidation. executeBindings clears those bits and runs
 * the included bindings. The static inflate and bind methods are the entry points, and bind
 * rejects a view whose tag does not name this layout.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_causality_categories_loo layout.
 */
public class ActCausalityCategoriesLooBinding extends android.databinding.ViewDataBinding  {

    /**
     * Says which included layouts sit under which parent view, so mapBindings can build their
     * bindings into the right slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root RelativeLayout, 1 the LinearLayout, 2 and 3 the included
        // bindings, and 4 to 7 the check boxes.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The bottom layout is included under slot 0, the root, and its binding is stored in slot
        // 2.
        sIncludes.setIncludes(0, new String[] {"common_causality_categories_bottom_layout"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.common_causality_categories_bottom_layout});
        // The header is included under slot 1, the LinearLayout, and its binding lands in slot 3.
        sIncludes.setIncludes(1, new String[] {"common_causality_categories_header"},
            new int[] {3},
            new int[] {com.dorsarex.R.layout.common_causality_categories_header});
        // Maps view ids to slots so that views known only by id are found. These numbers must
        // match the casts in the constructor; for example, loo_categories_entry_other goes to slot
        // 7 and is read back from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.loo_categories_entry_clear, 4);
        sViewsWithIds.put(com.dorsarex.R.id.loo_categories_entry_light_yellow, 5);
        sViewsWithIds.put(com.dorsarex.R.id.loo_categories_entry_yellow, 6);
        sViewsWithIds.put(com.dorsarex.R.id.loo_categories_entry_other, 7);
    }
    // views
    @NonNull
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    @NonNull
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    @NonNull
    public final android.widget.CheckBox looCategoriesEntryClear;
    @NonNull
    public final android.widget.CheckBox looCategoriesEntryLightYellow;
    @NonNull
    public final android.widget.CheckBox looCategoriesEntryOther;
    @NonNull
    public final android.widget.CheckBox looCategoriesEntryYellow;
    /**
     * The root and the inner container are reached only through slots 0 and 1, not by id.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The 2 passed to super reserves two observed fields, which onFieldChange numbers 0 for the
     * bottom layout and 1 for the header.
     */
    public ActCausalityCategoriesLooBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Walks the view tree once and fills the 8-slot array. A slot whose view type differs from
        // its cast below throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(this.bottomSelectedLayout);
        this.commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding) bindings[3];
        setContainedBinding(this.commonCategoriesHeader);
        this.looCategoriesEntryClear = (android.widget.CheckBox) bindings[4];
        this.looCategoriesEntryLightYellow = (android.widget.CheckBox) bindings[5];
        this.looCategoriesEntryOther = (android.widget.CheckBox) bindings[7];
        this.looCategoriesEntryYellow = (android.widget.CheckBox) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view during mapping, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is folded into the single
                // full-invalidation bit; the included bindings are invalidated as well.
                mDirtyFlags = 0x4L;
        }
        bottomSelectedLayout.invalidateAll();
        commonCategoriesHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding still has dirty bits, or if either included binding has pending
     * work. The flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSelectedLayout.hasPendingBindings()) {
            return true;
        }
        if (commonCategoriesHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Passes the owner on to both included bindings, so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSelectedLayout.setLifecycleOwner(lifecycleOwner);
        commonCategoriesHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bottom layout and slot 1 the header, matching the count given to super.
        // Any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSelectedLayout((CommonCausalityCategoriesBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCommonCategoriesHeader((CommonCausalityCategoriesHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the whole included binding changed, sets bit 0x1 and
     * returns true. Other field ids return false.
     */
    private boolean onChangeBottomSelectedLayout(CommonCausalityCategoriesBottomLayoutBinding BottomSelectedLayout, int fieldId) {
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the bottom-layout handler, but sets bit 0x2.
     */
    private boolean onChangeCommonCategoriesHeader(CommonCausalityCategoriesHeaderBinding CommonCategoriesHeader, int fieldId) {
        if (fieldId == com.dorsarex.BR._all) {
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
        // Takes and zeroes the flags under the lock, so bits set by another thread while binding
        // runs are kept for the next pass. Then the included bindings are bound, the bottom layout
        // first.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomSelectedLayout);
        executeBindingsOn(commonCategoriesHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component; attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static ActCausalityCategoriesLooBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityCategoriesLooBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for the resulting root.
        return android.databinding.DataBindingUtil.<ActCausalityCategoriesLooBinding>inflate(inflater, com.dorsarex.R.layout.act_causality_categories_loo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCausalityCategoriesLooBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so that the tag check
     * still applies.
     */
    @NonNull
    public static ActCausalityCategoriesLooBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causality_categories_loo, null, false), bindingComponent);
    }
    @NonNull
    public static ActCausalityCategoriesLooBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityCategoriesLooBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is the layout name with the suffix _0. A view from any other layout, or
        // one with no tag, fails here with a RuntimeException that shows the tag it found.
        if (!"layout/act_causality_categories_loo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityCategoriesLooBinding(bindingComponent, view);
    }
}
