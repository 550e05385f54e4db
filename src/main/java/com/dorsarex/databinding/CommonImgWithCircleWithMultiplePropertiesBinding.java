/*
 * Binds the common_img_with_circle_with_multiple_properties layout and exposes four child views by
 * id. These are two KcsTextViews for a property name and value, a plain View and a LinearLayout,
 * inside a RelativeLayout root. Callers obtain the binding from an inflate overload or from bind.
 * bind insists that the view carry this layout's tag. The constructor maps views via sViewsWithIds
 * and schedules a rebind. Since nothing is bound, that rebind only resets the dirty flag.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class CommonImgWithCircleWithMultiplePropertiesBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapping relies on the root and sViewsWithIds alone.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the four named children, filled in the final static block, with slot 0
     * kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final View CommonRingCircleLine;
    public final LinearLayout CommonRingCircleLlCategory;
    public final KcsTextView CommonRingCircleTxtPropertyName;
    public final KcsTextView CommonRingCircleTxtPropertyValue;
    private final RelativeLayout mboundView0;
    /**
     * Rebind bit mask, guarded by the lock on this. hasPendingBindings is true while it is
     * nonzero.
     */
    private long mDirtyFlags;
    
    public CommonImgWithCircleWithMultiplePropertiesBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Every bit stays set until invalidateAll sets the value to 1.
        this.mDirtyFlags = -1;
        // Size 5 is the root plus four ids. For instance, CommonRingCircle_ll_category maps to 4,
        // so bindings[4] becomes CommonRingCircleLlCategory.
        Object[] bindings = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        
        // Slot 3 is typed only as View, so the layout may use any view class at
        // CommonRingCircle_line.
        this.CommonRingCircleLine = (View) bindings[3];
        this.CommonRingCircleLlCategory = (LinearLayout) bindings[4];
        // The KcsTextView casts throw ClassCastException if the layout puts another view type at
        // those ids.
        this.CommonRingCircleTxtPropertyName = (KcsTextView) bindings[1];
        this.CommonRingCircleTxtPropertyValue = (KcsTextView) bindings[2];
        // The root here is a RelativeLayout, not the LinearLayout used by the header bindings.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag after mapping, so a second call to bind on this view fails the tag
        // test.
        this.mboundView0.setTag(null);
        // Keeps this binding reachable from the root through the library's lookup.
        setRootTag(root);
        // Schedules the initial executeBindings.
        invalidateAll();
    }
    
    public static CommonImgWithCircleWithMultiplePropertiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonImgWithCircleWithMultiplePropertiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CommonImgWithCircleWithMultiplePropertiesBinding) DataBindingUtil
                .inflate(inflater, R.layout.common_img_with_circle_with_multiple_properties, root, attachToRoot, bindingComponent);
    }
    
    public static CommonImgWithCircleWithMultiplePropertiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonImgWithCircleWithMultiplePropertiesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the result's tag in
        // bind.
        return bind(inflater.inflate(R.layout.common_img_with_circle_with_multiple_properties, null, false), bindingComponent);
    }
    
    public static CommonImgWithCircleWithMultiplePropertiesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonImgWithCircleWithMultiplePropertiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the exact tag string. Anything else, null included, throws.
        if ("layout/common_img_with_circle_with_multiple_properties_0".equals(view.getTag())) {
            return new CommonImgWithCircleWithMultiplePropertiesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets dirty bit 1 and then queues a rebind.
            this.mDirtyFlags = 0x1L;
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
        // The layout has no variables, so every id returns true and is ignored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always answers false.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Grabs and zeroes the flags under one lock. No view is changed, so the pass just ends
            // the pending state.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    static {
        // Slot numbers must stay in step with the constructor's indexes and the size 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CommonRingCircle_txtPropertyName, 1);
        sViewsWithIds.put(R.id.CommonRingCircle_txtPropertyValue, 2);
        sViewsWithIds.put(R.id.CommonRingCircle_line, 3);
        sViewsWithIds.put(R.id.CommonRingCircle_ll_category, 4);
    }
}
