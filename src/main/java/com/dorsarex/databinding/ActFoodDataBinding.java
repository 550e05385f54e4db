/*
 * Binds the act_food_data layout, exposing its views and the nested bindings of its three included
 * layouts as final fields. A single mapBindings call walks the root once and fills a 12-slot array
 * from the include table and the id table; the constructor then casts each slot and registers the
 * nested bindings. mDirtyFlags, locked on this, is the only shared state. invalidateAll and the
 * change handlers raise bits in it, hasPendingBindings reads it together with the children's
 * state, and executeBindings resets it and runs each child. The static inflate and bind methods
 * create instances, rejecting a root whose tag does not match this layout.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

@SuppressWarnings("unchecked")
public class ActFoodDataBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call names the slot of the containing view, the layout name, the slot
        // for the included binding and its layout id. Here row_log_data_with_properties is placed
        // inside slot 2, which is fooddataLnrTopFood, and its binding goes to slot 4. The 12
        // matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"row_log_data_with_properties"},
            new int[] {4},
            new int[] {R.layout.row_log_data_with_properties});
        sIncludes.setIncludes(1, 
            new String[] {"common_logs_data_top_portion"},
            new int[] {3},
            new int[] {R.layout.common_logs_data_top_portion});
        sIncludes.setIncludes(0, 
            new String[] {"row_ad_footer"},
            new int[] {5},
            new int[] {R.layout.row_ad_footer});
        // The ids listed here map to slots 6 to 11; views not found in this table or the include
        // table get no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.fooddata_imgCalendar, 10);
        sViewsWithIds.put(R.id.fooddata_lnrTopIngredients, 11);
    }
    public final android.support.design.widget.AppBarLayout appbar;
    public final com.dorsarex.databinding.RowAdFooterBinding banner;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.ImageView fooddataImgCalendar;
    public final android.widget.LinearLayout fooddataLnrTopFood;
    public final android.widget.LinearLayout fooddataLnrTopIngredients;
    public final android.widget.LinearLayout linearLayout1;
    public final android.support.design.widget.CoordinatorLayout mainContent;

    public ActFoodDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of watched local fields; onFieldChange dispatches 0 to banner and 1 to
        // topPortion.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[7];
        this.banner = (com.dorsarex.databinding.RowAdFooterBinding) bindings[5];
        // Each include's binding is registered as contained, and every override below forwards its
        // work to all three of these children.
        setContainedBinding(this.banner);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.fooddataImgCalendar = (android.widget.ImageView) bindings[10];
        this.fooddataLnrTopFood = (android.widget.LinearLayout) bindings[2];
        // The null tag clears the binding marker left on the view after mapBindings has used it.
        this.fooddataLnrTopFood.setTag(null);
        this.fooddataLnrTopIngredients = (android.widget.LinearLayout) bindings[11];
        this.linearLayout1 = (android.widget.LinearLayout) bindings[9];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorsarex.databinding.RowLogDataWithPropertiesBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.topPortion = (com.dorsarex.databinding.CommonLogsDataTopPortionBinding) bindings[3];
        setContainedBinding(this.topPortion);
        // Stores this binding on the root view, then marks everything dirty and requests the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 2, the whole-layout bit, by plain assignment, so earlier bits are
                // replaced rather than merged.
                mDirtyFlags = 0x4L;
        }
        topPortion.invalidateAll();
        mboundView2.invalidateAll();
        banner.invalidateAll();
        // Children are marked first so the pass that requestRebind schedules also rebinds them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means work is waiting; the initial all-ones value counts as well, so
            // this returns true before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order after the lock is released, and the first with pending
        // work ends the check.
        if (topPortion.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topPortion.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables: any id returns true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 and 1 fall through and return false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dorsarex.databinding.RowAdFooterBinding) object, fieldId);
            case 1 :
                return onChangeTopPortion((com.dorsarex.databinding.CommonLogsDataTopPortionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.dorsarex.databinding.RowAdFooterBinding Banner, int fieldId) {
        // Only fieldId 0 marks the banner bit 0x1 and returns true; any other field returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPortion(com.dorsarex.databinding.CommonLogsDataTopPortionBinding TopPortion, int fieldId) {
        // Mirrors onChangeBanner, using bit 0x2 for topPortion.
        if (fieldId == 0) {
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
        // The snapshot and reset share one lock, so a flag raised mid-pass survives for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs pending work on topPortion, mboundView2 and then banner, in that fixed order.
        executeBindingsOn(topPortion);
        executeBindingsOn(mboundView2);
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Banner
        flag 1 (0x2L): topPortion
        flag 2 (0x4L): null
    flag mapping end*/
    private final com.dorsarex.databinding.RowLogDataWithPropertiesBinding mboundView2;
    public final com.dorsarex.databinding.CommonLogsDataTopPortionBinding topPortion;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public static ActFoodDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActFoodDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates act_food_data under the given parent and
        // builds the binding for it.
        return DataBindingUtil.<ActFoodDataBinding>inflate(inflater, com.dorsarex.R.layout.act_food_data, root, attachToRoot, bindingComponent);
    }
    public static ActFoodDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActFoodDataBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_food_data, null, false), bindingComponent);
    }
    public static ActFoodDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActFoodDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's marker, a null tag included, causes a
        // RuntimeException quoting the actual tag.
        if (!"layout/act_food_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFoodDataBinding(bindingComponent, view);
    }

}
