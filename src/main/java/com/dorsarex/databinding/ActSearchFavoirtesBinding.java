/*
 * Wraps an inflated act_search_favoirtes view tree and exposes its nine id'd views as typed final
 * fields. These are a back image, a search view, a radio group with two radio buttons and a linear
 * layout, a list, a side linear layout and a text view. The constructor maps the tree once into
 * ten slots, casts each slot into its field and then invalidates. Nothing is observed or bound, so
 * the only state is mDirtyFlags, set by invalidateAll and cleared by executeBindings under this
 * object's lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_search_favoirtes layout.
 */
public class ActSearchFavoirtesBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps nine view ids to slots 1 through 9; slot 0 is the root, for ten slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.searchfav_imgBack, 1);
        sViewsWithIds.put(com.dorsarex.R.id.searchfav_searchview, 2);
        sViewsWithIds.put(com.dorsarex.R.id.fav_category_rectangle_button_linear, 3);
        sViewsWithIds.put(com.dorsarex.R.id.fav_rectangle_button_group, 4);
        sViewsWithIds.put(com.dorsarex.R.id.fav_category_rectangle_button_tab1, 5);
        sViewsWithIds.put(com.dorsarex.R.id.fav_category_rectangle_button_tab2, 6);
        sViewsWithIds.put(com.dorsarex.R.id.searchfav_listlog, 7);
        sViewsWithIds.put(com.dorsarex.R.id.searchfav_lnrsideIndex, 8);
        sViewsWithIds.put(com.dorsarex.R.id.searchfav_txtNoRecord, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout favCategoryRectangleButtonLinear;
    @NonNull
    public final android.widget.RadioButton favCategoryRectangleButtonTab1;
    @NonNull
    public final android.widget.RadioButton favCategoryRectangleButtonTab2;
    @NonNull
    public final android.widget.RadioGroup favRectangleButtonGroup;
    /**
     * Root layout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView searchfavImgBack;
    @NonNull
    public final android.widget.ListView searchfavListlog;
    @NonNull
    public final android.widget.LinearLayout searchfavLnrsideIndex;
    @NonNull
    public final android.widget.SearchView searchfavSearchview;
    @NonNull
    public final com.pelletix.KcsTextView searchfavTxtNoRecord;

    /**
     * Passes 0 observed fields to the superclass, matching the empty switch in onFieldChange. Each
     * cast below assumes the widget type the layout has at that id; a mismatch throws
     * ClassCastException during construction.
     */
    public ActSearchFavoirtesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.favCategoryRectangleButtonLinear = (android.widget.LinearLayout) bindings[3];
        this.favCategoryRectangleButtonTab1 = (android.widget.RadioButton) bindings[5];
        this.favCategoryRectangleButtonTab2 = (android.widget.RadioButton) bindings[6];
        this.favRectangleButtonGroup = (android.widget.RadioGroup) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that bind checks.
        this.mboundView0.setTag(null);
        this.searchfavImgBack = (android.widget.ImageView) bindings[1];
        this.searchfavListlog = (android.widget.ListView) bindings[7];
        this.searchfavLnrsideIndex = (android.widget.LinearLayout) bindings[8];
        this.searchfavSearchview = (android.widget.SearchView) bindings[2];
        this.searchfavTxtNoRecord = (com.pelletix.KcsTextView) bindings[9];
        // Stores this binding on the root view, then invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, marks the whole binding invalid and replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only from an invalidation until the next executeBindings pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; no view value is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActSearchFavoirtesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates act_search_favoirtes under the optional parent, attaching only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActSearchFavoirtesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActSearchFavoirtesBinding>inflate(inflater, com.dorsarex.R.layout.act_search_favoirtes, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSearchFavoirtesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then goes through bind so the tag check still
     * applies.
     */
    @NonNull
    public static ActSearchFavoirtesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_search_favoirtes, null, false), bindingComponent);
    }
    @NonNull
    public static ActSearchFavoirtesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found unless the view's tag is the
     * act_search_favoirtes layout marker; a null tag also fails.
     */
    @NonNull
    public static ActSearchFavoirtesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_search_favoirtes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSearchFavoirtesBinding(bindingComponent, view);
    }
}
