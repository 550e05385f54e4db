/*
 * Binds the common_header layout, exposing its LinearLayout root and six child views by id. Among
 * these is a KcsTextView at common_header_txtHeader, next to the back, ring and more images, the
 * header RelativeLayout and a FrameLayout. The static inflate methods create the view tree through
 * DataBindingUtil or inflate it directly and pass it to bind. bind accepts only a root tagged for
 * this layout. After the constructor maps the views, it marks the binding dirty. The resulting
 * executeBindings pass clears the flag and touches no view.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class CommonHeaderBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each child id its slot in the bindings array. Slots 1 to 6 are set in the closing
     * static block.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView commonHeaderImgBack;
    public final ImageView commonHeaderImgMore;
    public final ImageView commonHeaderImgRing;
    public final RelativeLayout commonHeaderRltvHeader;
    public final KcsTextView commonHeaderTxtHeader;
    public final FrameLayout frameImgDetailMore;
    private final LinearLayout mboundView0;
    /**
     * Dirty bit mask, accessed only inside synchronized (this). Nonzero means a rebind is pending.
     */
    private long mDirtyFlags;
    
    public CommonHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // -1 keeps every bit set during construction, and invalidateAll later replaces it with 1.
        this.mDirtyFlags = -1;
        // 7 slots hold the root at index 0 and six ids. For example, common_header_txtHeader maps
        // to 3, so bindings[3] is cast to KcsTextView for commonHeaderTxtHeader.
        Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        
        this.commonHeaderImgBack = (ImageView) bindings[2];
        this.commonHeaderImgMore = (ImageView) bindings[6];
        this.commonHeaderImgRing = (ImageView) bindings[5];
        this.commonHeaderRltvHeader = (RelativeLayout) bindings[1];
        // Throws ClassCastException if the view with this id in the layout is not a KcsTextView.
        this.commonHeaderTxtHeader = (KcsTextView) bindings[3];
        this.frameImgDetailMore = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the mapped root, so bind's string check will not match this
        // view again.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Starts the first rebind cycle.
        invalidateAll();
    }
    
    public static CommonHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CommonHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.common_header, root, attachToRoot, bindingComponent);
    }
    
    public static CommonHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.common_header, null, false), bindingComponent);
    }
    
    public static CommonHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag string passes. Any other tag, null included, leads to the
        // RuntimeException.
        if ("layout/common_header_0".equals(view.getTag())) {
            return new CommonHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single dirty bit, then requestRebind queues executeBindings.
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
        // Returns true for any variable id without storing anything, since the layout has no
        // variables.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change triggers a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags atomically under the lock. With no expressions to apply,
            // clearing is the whole effect.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    static {
        // Renumbering a slot requires the matching constructor index to change, and growing the
        // list requires the array size 7 to grow too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_header_rltvHeader, 1);
        sViewsWithIds.put(R.id.common_header_imgBack, 2);
        sViewsWithIds.put(R.id.common_header_txtHeader, 3);
        sViewsWithIds.put(R.id.frame_imgDetailMore, 4);
        sViewsWithIds.put(R.id.common_header_imgRing, 5);
        sViewsWithIds.put(R.id.common_header_imgMore, 6);
    }
}
