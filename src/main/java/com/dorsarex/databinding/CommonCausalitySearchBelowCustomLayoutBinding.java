/*
 * Binds the common_causality_search_below_custom_layout view tree and exposes its LinearLayout
 * root and four child views by id. These are a RelativeLayout container and three ImageViews.
 * Inflation goes either through DataBindingUtil or through a direct inflate followed by bind. bind
 * constructs the binding only when the root carries this layout's tag. The constructor maps the
 * views using sViewsWithIds and schedules a rebind. That rebind has no expressions to evaluate, so
 * it only clears the dirty flag.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsarex.R;

public class CommonCausalitySearchBelowCustomLayoutBinding extends ViewDataBinding {
    /**
     * No included layouts, so only the root and the ids below are mapped.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, filled in the static block right below. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final RelativeLayout commonSearchSaveView;
    public final ImageView commonSearchViewDemographic;
    public final ImageView commonSearchViewSave;
    public final ImageView commonSearchViewSearch;
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind bits, guarded by synchronizing on this. Any nonzero value counts as pending.
     */
    private long mDirtyFlags;
    
    static {
        // Slots 1 to 4 must match the bindings indexes read in the constructor and the array size
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_search_save_view, 1);
        sViewsWithIds.put(R.id.common_search_view_save, 2);
        sViewsWithIds.put(R.id.common_search_view_demographic, 3);
        sViewsWithIds.put(R.id.common_search_view_search, 4);
    }
    
    public CommonCausalitySearchBelowCustomLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set during construction until invalidateAll resets the value to 1.
        this.mDirtyFlags = -1;
        // Size 5 covers the root plus four ids. For instance, common_search_view_demographic is
        // mapped to 3, so bindings[3] becomes commonSearchViewDemographic.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        
        // The casts assume each id sits on a view of the declared type. A mismatch in the layout
        // fails here with a ClassCastException.
        this.commonSearchSaveView = (RelativeLayout) bindings[1];
        this.commonSearchViewDemographic = (ImageView) bindings[3];
        this.commonSearchViewSave = (ImageView) bindings[2];
        this.commonSearchViewSearch = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the plain layout tag after mapping, so a later call to bind on this same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        // Stores the binding on the root so the library can retrieve it from the view.
        setRootTag(root);
        // Requests the first executeBindings pass.
        invalidateAll();
    }
    
    public static CommonCausalitySearchBelowCustomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonCausalitySearchBelowCustomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CommonCausalitySearchBelowCustomLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.common_causality_search_below_custom_layout, root, attachToRoot,
                bindingComponent);
    }
    
    public static CommonCausalitySearchBelowCustomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonCausalitySearchBelowCustomLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, and bind then verifies the tag of the result.
        return bind(inflater.inflate(R.layout.common_causality_search_below_custom_layout, null, false), bindingComponent);
    }
    
    public static CommonCausalitySearchBelowCustomLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonCausalitySearchBelowCustomLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A null or different tag goes to the exception
        // below.
        if ("layout/common_causality_search_below_custom_layout_0".equals(view.getTag())) {
            return new CommonCausalitySearchBelowCustomLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one dirty bit, stored as the long value 1, before scheduling the rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is accepted and returns true, and the value is
        // ignored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock. Nothing is bound to the views, so
            // afterwards hasPendingBindings simply reports false.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
