/*
 * Holds one inflated item card and exposes all five mapped views as typed fields, including the
 * root RelativeLayout as rlMainParent. mapBindings fills the slots using the static id table, and
 * the constructor casts them into fields. The two text fields start with capital letters, carried
 * over from their ids. Instances come from the static inflate and bind methods. The dirty-flag
 * methods run an empty rebind cycle, so the texts, rating and image container are set by callers.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_cause_effect_horizontal_item layout: one item card of a cause-and-effect row. It
 * has 5 slots, no includes and no variables.
 */
public class RowCauseEffectHorizontalItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.ll_causality_image_view, 1);
        // Ids beginning with a capital letter keep it in the field names, giving
        // CommonRingCircleTxtPropertyName rather than a lower-case name.
        sViewsWithIds.put(com.dorsarex.R.id.CommonRingCircle_txtPropertyName, 2);
        sViewsWithIds.put(com.dorsarex.R.id.CommonRingCircle_txtPropertyValue, 3);
        // The rating bar takes slot 4, the highest index, so the array size below is 5; the root
        // takes slot 0 through its tag.
        sViewsWithIds.put(com.dorsarex.R.id.rate_app_ratingBar, 4);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView CommonRingCircleTxtPropertyName;
    @NonNull
    public final com.pelletix.KcsTextView CommonRingCircleTxtPropertyValue;
    @NonNull
    public final android.widget.LinearLayout llCausalityImageView;
    @NonNull
    public final com.dorsarex.utils.KcsThemeRatingBar rateAppRatingBar;
    @NonNull
    public final android.widget.RelativeLayout rlMainParent;

    public RowCauseEffectHorizontalItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Any listed id not present in the inflated tree leaves its slot null, and the matching
        // public field is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.CommonRingCircleTxtPropertyName = (com.pelletix.KcsTextView) bindings[2];
        this.CommonRingCircleTxtPropertyValue = (com.pelletix.KcsTextView) bindings[3];
        this.llCausalityImageView = (android.widget.LinearLayout) bindings[1];
        // The cast needs the view under rate_app_ratingBar to be a KcsThemeRatingBar; a different
        // class makes the constructor throw ClassCastException.
        this.rateAppRatingBar = (com.dorsarex.utils.KcsThemeRatingBar) bindings[4];
        this.rlMainParent = (android.widget.RelativeLayout) bindings[0];
        // Unlike the other row bindings shown, the root is public here as rlMainParent. Its tag is
        // still cleared, so a second direct bind on it throws.
        this.rlMainParent.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x1 here, and one rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings has zeroed the flags, and true again after any
            // later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the method accepts every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every id falls through and the change is not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under one lock, so an invalidation from another thread
            // lands either in this pass or the next.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowCauseEffectHorizontalItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowCauseEffectHorizontalItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent is used to resolve the card's XML layout params; attachToRoot also adds the
        // card to it.
        return android.databinding.DataBindingUtil.<RowCauseEffectHorizontalItemBinding>inflate(inflater, com.dorsarex.R.layout.row_cause_effect_horizontal_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowCauseEffectHorizontalItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowCauseEffectHorizontalItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the card's XML layout params are not applied, so the caller must give
        // params when adding it.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_cause_effect_horizontal_item, null, false), bindingComponent);
    }
    @NonNull
    public static RowCauseEffectHorizontalItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowCauseEffectHorizontalItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views lacking this exact tag are refused, which includes a root whose tag this class
        // already cleared.
        if (!"layout/row_cause_effect_horizontal_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCauseEffectHorizontalItemBinding(bindingComponent, view);
    }
}
