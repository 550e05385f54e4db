/*
 * Binds the common_img_with_circle_with_properties layout and exposes its RelativeLayout root's
 * four children by id. These are two KcsTextViews for the property name and value, a plain View
 * line and an ImageView at CommonRingCircle_RingCirclePercentage. The static inflate and bind
 * methods funnel into the constructor, and bind refuses any view not tagged for this layout.
 * Construction maps views through sViewsWithIds and marks the binding dirty. The queued
 * executeBindings only clears that mark, because the layout binds no data.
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
import android.widget.RelativeLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class CommonImgWithCircleWithPropertiesBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, populated in the static block at the end, with slot 0 reserved for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final View CommonRingCircleLine;
    public final ImageView CommonRingCircleRingCirclePercentage;
    public final KcsTextView CommonRingCircleTxtPropertyName;
    public final KcsTextView CommonRingCircleTxtPropertyValue;
    private final RelativeLayout mboundView0;
    /**
     * Pending-rebind mask, accessed under synchronized (this). Nonzero means pending.
     */
    private long mDirtyFlags;
    
    public CommonImgWithCircleWithPropertiesBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Starts with every bit set, and invalidateAll then narrows it to 1.
        this.mDirtyFlags = -1;
        // Size 5 holds the root plus four ids. For example, CommonRingCircle_RingCirclePercentage
        // is mapped to 4, so bindings[4] becomes the ImageView
        // CommonRingCircleRingCirclePercentage.
        Object[] bindings = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        
        this.CommonRingCircleLine = (View) bindings[3];
        // This slot is the one difference from the multiple-properties binding, which holds a
        // LinearLayout there instead of an ImageView.
        this.CommonRingCircleRingCirclePercentage = (ImageView) bindings[4];
        // Throws ClassCastException if the view at this id is not a KcsTextView.
        this.CommonRingCircleTxtPropertyName = (KcsTextView) bindings[1];
        this.CommonRingCircleTxtPropertyValue = (KcsTextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag after mapping, so bind's check will reject this view if it is
        // passed again.
        this.mboundView0.setTag(null);
        // Registers the binding on the root so the library can find it from the view.
        setRootTag(root);
        // Queues the first rebind.
        invalidateAll();
    }
    
    public static CommonImgWithCircleWithPropertiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonImgWithCircleWithPropertiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CommonImgWithCircleWithPropertiesBinding) DataBindingUtil.inflate(inflater, R.layout.common_img_with_circle_with_properties, root, attachToRoot, bindingComponent);
    }
    
    public static CommonImgWithCircleWithPropertiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonImgWithCircleWithPropertiesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the tag and throws on a mismatch.
        return bind(inflater.inflate(R.layout.common_img_with_circle_with_properties, null, false), bindingComponent);
    }
    
    public static CommonImgWithCircleWithPropertiesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonImgWithCircleWithPropertiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag string is accepted. Null or any other value reaches the exception.
        if ("layout/common_img_with_circle_with_properties_0".equals(view.getTag())) {
            return new CommonImgWithCircleWithPropertiesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit, followed by a rebind request.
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
        // No variables exist, so any id returns true and is not stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the flags in one locked step. No views follow, so the only effect
            // is that hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }
    
    static {
        // Changing a slot here requires the same change to the constructor's bindings index and,
        // when adding ids, to the size 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CommonRingCircle_txtPropertyName, 1);
        sViewsWithIds.put(R.id.CommonRingCircle_txtPropertyValue, 2);
        sViewsWithIds.put(R.id.CommonRingCircle_line, 3);
        sViewsWithIds.put(R.id.CommonRingCircle_RingCirclePercentage, 4);
    }
}
