/*
 * Binds the act_causality_homescreen_row_layout root and exposes its two text views and delete
 * image as public fields, found by id in slots 1 to 3 of a four-slot array. It has no variables,
 * includes or observed fields. Its dirty mask therefore tracks only the full-invalidation bit 0x1,
 * and executeBindings does nothing beyond clearing that mask.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActCausalityHomescreenRowLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings is given null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_row_type_text, 1);
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_row_subtype_text, 2);
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_row_delete_button, 3);
    }
    // views
    public final android.widget.ImageView causalityHomeScreenRowDeleteButton;
    public final com.pelletix.KcsTextView causalityHomeScreenRowSubtypeText;
    public final com.pelletix.KcsTextView causalityHomeScreenRowTypeText;
    private final android.widget.RelativeLayout mboundView0;

    public ActCausalityHomescreenRowLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.causalityHomeScreenRowDeleteButton = (android.widget.ImageView) bindings[3];
        this.causalityHomeScreenRowSubtypeText = (com.pelletix.KcsTextView) bindings[2];
        this.causalityHomeScreenRowTypeText = (com.pelletix.KcsTextView) bindings[1];
        // The root RelativeLayout sits in slot 0 and is kept private; its tag is cleared once it
        // is mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x1 and schedules a rebind; hasPendingBindings stays true until
     * executeBindings clears it.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Clears the mask under the lock; with nothing bound, the only visible effect is that
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static ActCausalityHomescreenRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityHomescreenRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityHomescreenRowLayoutBinding) DataBindingUtil.inflate(inflater, com.dorsarex.R.layout.act_causality_homescreen_row_layout, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityHomescreenRowLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then runs bind so the root tag is checked.
     */
    public static ActCausalityHomescreenRowLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causality_homescreen_row_layout, null, false), bindingComponent);
    }

    public static ActCausalityHomescreenRowLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException carrying the found tag when the view is not this layout's root,
     * including a view with no tag.
     */
    public static ActCausalityHomescreenRowLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/act_causality_homescreen_row_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityHomescreenRowLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
