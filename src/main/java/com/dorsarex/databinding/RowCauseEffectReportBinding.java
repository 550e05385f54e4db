/*
 * Holds one inflated report row and exposes all eight mapped views as typed fields, including the
 * root as rowCauseEffectLnrMain. The row has an inner container, an image, two texts, an attribute
 * container, and a horizontal scroll view with its inner LinearLayout. mapBindings fills the slots
 * from the static id table, and the constructor casts them into fields. Instances come from the
 * static inflate and bind methods. The rebind cycle only sets and clears a dirty flag, so callers
 * fill the containers and texts directly.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_cause_effect_report layout: one log type of the cause-and-effect report, with its
 * attributes and a hidden item strip. It has 8 slots, no includes and no variables.
 */
public class RowCauseEffectReportBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.row_cause_effect_lnr_main_child, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_food_hoemscreen_imgFood, 2);
        // Several ids here use a food-screen prefix; the fields take their names from these ids as
        // they are written.
        sViewsWithIds.put(com.dorsarex.R.id.row_food_hoemscreen_txtFoodType, 3);
        sViewsWithIds.put(com.dorsarex.R.id.row_food_hoemscreen_txtFoodFavourite, 4);
        sViewsWithIds.put(com.dorsarex.R.id.linear_attribute, 5);
        sViewsWithIds.put(com.dorsarex.R.id.cause_horizontalScrollView, 6);
        // The inner LinearLayout of the scroll view takes slot 7, the highest index, giving an
        // array of 8 with the root at slot 0.
        sViewsWithIds.put(com.dorsarex.R.id.lnr_horizontal_scroll_view, 7);
    }
    // views
    @NonNull
    public final android.widget.HorizontalScrollView causeHorizontalScrollView;
    @NonNull
    public final android.widget.LinearLayout linearAttribute;
    @NonNull
    public final android.widget.LinearLayout lnrHorizontalScrollView;
    @NonNull
    public final android.widget.LinearLayout rowCauseEffectLnrMain;
    @NonNull
    public final android.widget.LinearLayout rowCauseEffectLnrMainChild;
    @NonNull
    public final android.widget.ImageView rowFoodHoemscreenImgFood;
    @NonNull
    public final com.pelletix.KcsTextView rowFoodHoemscreenTxtFoodFavourite;
    @NonNull
    public final com.pelletix.KcsTextView rowFoodHoemscreenTxtFoodType;

    public RowCauseEffectReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A listed id missing from the tree leaves its slot null, and the matching public field
        // stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.causeHorizontalScrollView = (android.widget.HorizontalScrollView) bindings[6];
        this.linearAttribute = (android.widget.LinearLayout) bindings[5];
        // The scroll view and its inner layout are separate fields. Children added for scrolling
        // would go into lnrHorizontalScrollView, since a HorizontalScrollView holds a single
        // direct child.
        this.lnrHorizontalScrollView = (android.widget.LinearLayout) bindings[7];
        this.rowCauseEffectLnrMain = (android.widget.LinearLayout) bindings[0];
        // The root is public here, but its layout tag is still cleared after mapping. Calling bind
        // on it again therefore throws.
        this.rowCauseEffectLnrMain.setTag(null);
        this.rowCauseEffectLnrMainChild = (android.widget.LinearLayout) bindings[1];
        this.rowFoodHoemscreenImgFood = (android.widget.ImageView) bindings[2];
        this.rowFoodHoemscreenTxtFoodFavourite = (com.pelletix.KcsTextView) bindings[4];
        this.rowFoodHoemscreenTxtFoodType = (com.pelletix.KcsTextView) bindings[3];
        setRootTag(root);
        // The flags move from all ones to 0x1, and the first rebind is requested.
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
            // Nonzero flags mean a rebind is still pending; this turns false once executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so the switch is empty and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the same lock keeps a concurrent invalidateAll
            // from being lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowCauseEffectReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowCauseEffectReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent resolves the row's XML layout params, and attachToRoot true also adds the row
        // to it.
        return android.databinding.DataBindingUtil.<RowCauseEffectReportBinding>inflate(inflater, com.dorsarex.R.layout.row_cause_effect_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowCauseEffectReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowCauseEffectReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the root's XML layout params are not applied until it is attached with
        // params.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_cause_effect_report, null, false), bindingComponent);
    }
    @NonNull
    public static RowCauseEffectReportBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowCauseEffectReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The check stops a view from another layout, or an already-bound root, from being cast
        // slot by slot.
        if (!"layout/row_cause_effect_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCauseEffectReportBinding(bindingComponent, view);
    }
}
