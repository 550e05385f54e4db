/*
 * Binds one inflated row_drink_homescreen layout to typed view references, with no data
 * expressions evaluated. The static id table tells the data binding library which views to
 * collect. The constructor walks the view tree once and copies each slot into a public final
 * field. The static inflate and bind helpers are the entry points that create instances. The dirty
 * flag only tracks whether a rebind is pending, and executeBindings writes nothing to the views,
 * so callers set text and images through the fields themselves.
 */
package com.dorsarex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsarex.R;

public class RowDrinkHomescreenBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final com.pelletix.KcsTextView deleteTextview;
    public final android.widget.HorizontalScrollView rec001;
    public final LinearLayout rowDrinkHoemscreenLinearDynemicView;
    public final LinearLayout rowDrinkHoemscreenLnrMain;
    public final View rowDrinkHomescreenCommonRingCircleWithProperties1;
    public final ImageView rowDrinkHomescreenImgDrink;
    public final LinearLayout rowDrinkHomescreenLinearCommonRingCircleWithProperties;
    public final com.pelletix.KcsTextView rowDrinkHomescreenTxtDateTime;
    public final com.pelletix.KcsTextView rowDrinkHomescreenTxtDrinkType;
    public final com.pelletix.KcsTextView rowDrinkHomescreenTxtFoodFavourite;
    /**
     * Nonzero while a rebind is pending: invalidateAll sets it to 1 and executeBindings clears it
     * to 0. Every read and write happens under this object's monitor.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are left out because
        // those two views are located by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_drink_homescreen_common_ring_circle_with_properties1, 2);
        sViewsWithIds.put(R.id.row_drink_homescreen_txtDateTime, 3);
        sViewsWithIds.put(R.id.row_drink_homescreen_imgDrink, 4);
        sViewsWithIds.put(R.id.row_drink_homescreen_txtDrinkType, 5);
        sViewsWithIds.put(R.id.row_drink_homescreen_txtFoodFavourite, 6);
        sViewsWithIds.put(R.id.delete_textview, 7);
        sViewsWithIds.put(R.id.rec001, 8);
        sViewsWithIds.put(R.id.row_drink_hoemscreen_linearDynemicView, 9);
    }

    public RowDrinkHomescreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding counts as dirty even before invalidateAll
        // narrows the value to 1.
        this.mDirtyFlags = -1;
        // Returns 10 slots, indices 0 to 9: slot 0 is the root, slot 1 the other tagged layout,
        // and slots 2 to 9 come from sViewsWithIds. If a layout edit adds an id, this count and
        // the table must change together, or a cast below reads the wrong slot.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[7];
        this.rec001 = (android.widget.HorizontalScrollView) bindings[8];
        this.rowDrinkHoemscreenLinearDynemicView = (LinearLayout) bindings[9];
        this.rowDrinkHoemscreenLnrMain = (LinearLayout) bindings[0];
        // Clears the layout tag once it has been mapped, so a later bind call on this same view
        // fails the tag check and throws.
        this.rowDrinkHoemscreenLnrMain.setTag(null);
        this.rowDrinkHomescreenCommonRingCircleWithProperties1 = (View) bindings[2];
        this.rowDrinkHomescreenImgDrink = (ImageView) bindings[4];
        this.rowDrinkHomescreenLinearCommonRingCircleWithProperties = (LinearLayout) bindings[1];
        this.rowDrinkHomescreenLinearCommonRingCircleWithProperties.setTag(null);
        this.rowDrinkHomescreenTxtDateTime = (com.pelletix.KcsTextView) bindings[3];
        this.rowDrinkHomescreenTxtDrinkType = (com.pelletix.KcsTextView) bindings[5];
        this.rowDrinkHomescreenTxtFoodFavourite = (com.pelletix.KcsTextView) bindings[6];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    /**
     * Sets the pending flag under the lock, then asks the base class to schedule executeBindings;
     * the rebind is requested after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, and again after each later
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Consumes the pending flag so hasPendingBindings turns false; no view is updated here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports every variable id as accepted without storing the value passed in.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable field is registered, so a field change never marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Uses the application's default binding component; the four-argument form does the work.
     */
    public static RowDrinkHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates row_drink_homescreen into root, optionally attaches it, and builds
     * the binding; the cast assumes that layout maps to this class.
     */
    public static RowDrinkHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RowDrinkHomescreenBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.row_drink_homescreen, root, attachToRoot, bindingComponent);
    }

    public static RowDrinkHomescreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and then passes
     * the view to bind for the tag check.
     */
    public static RowDrinkHomescreenBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_drink_homescreen, null, false), bindingComponent);
    }

    public static RowDrinkHomescreenBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose plain tag is exactly layout/row_drink_homescreen_0. A null or
     * different tag, as on a view already bound once, throws a RuntimeException that names the
     * tag.
     */
    public static RowDrinkHomescreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/row_drink_homescreen_0".equals(view.getTag())) {
            return new RowDrinkHomescreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
