/*
 * Wraps the inflated common_causality_header layout and exposes its root and five child views,
 * found by id, as typed fields. The static inflate overloads either let DataBindingUtil inflate
 * the layout or inflate it directly and hand the view to bind. bind builds the binding only when
 * the view carries the expected layout tag. The constructor maps the views through sViewsWithIds
 * and marks the binding dirty. The rebind it requests only clears that dirty state, because no
 * variables or observable fields are bound.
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

import com.dorsarex.R;

public class CommonCausalityHeaderBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings works from the root and the id table alone.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. The static block at the end fills
     * slots 1 to 5, and slot 0 stays free for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView commonHeaderImgBack;
    public final ImageView commonHeaderImgMore;
    public final ImageView commonHeaderImgRing;
    public final RelativeLayout commonHeaderRltvHeader;
    public final FrameLayout frameImgDetailMore;
    private final LinearLayout mboundView0;
    /**
     * Bit mask of pending rebind work, read and written only while holding the lock on this. A
     * nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags;
    
    public CommonCausalityHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // -1 sets every bit while construction runs, and invalidateAll below then narrows it to 1.
        this.mDirtyFlags = -1;
        // Size 6 is the root in slot 0 plus the five ids in sViewsWithIds. For example, the view
        // with id common_header_imgMore lands in bindings[5] and becomes commonHeaderImgMore.
        Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);
        
        this.commonHeaderImgBack = (ImageView) bindings[2];
        this.commonHeaderImgMore = (ImageView) bindings[5];
        this.commonHeaderImgRing = (ImageView) bindings[4];
        this.commonHeaderRltvHeader = (RelativeLayout) bindings[1];
        this.frameImgDetailMore = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag once the root is mapped, so the string check in bind no
        // longer matches this view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can look it up again from that
        // view.
        setRootTag(root);
        // Queues a first executeBindings pass.
        invalidateAll();
    }
    
    public static CommonCausalityHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonCausalityHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CommonCausalityHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.common_causality_header, root, attachToRoot, bindingComponent);
    }
    
    public static CommonCausalityHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonCausalityHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then relies on bind's tag check, which throws if
        // the inflated root is not this layout.
        return bind(inflater.inflate(R.layout.common_causality_header, null, false), bindingComponent);
    }
    
    public static CommonCausalityHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static CommonCausalityHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag string. Any other tag, including
        // null, reaches the RuntimeException below.
        if ("layout/common_causality_header_0".equals(view.getTag())) {
            return new CommonCausalityHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, and requestRebind then queues executeBindings.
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
        // The layout declares no variables, so any id returns true and nothing is stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags in one locked step. No views are updated afterwards, so
            // the pass only makes hasPendingBindings return false.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    static {
        // If a slot number changes, the matching bindings index in the constructor must change
        // too, and so must the array size 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_header_rltvHeader, 1);
        sViewsWithIds.put(R.id.common_header_imgBack, 2);
        sViewsWithIds.put(R.id.frame_imgDetailMore, 3);
        sViewsWithIds.put(R.id.common_header_imgRing, 4);
        sViewsWithIds.put(R.id.common_header_imgMore, 5);
    }
}
