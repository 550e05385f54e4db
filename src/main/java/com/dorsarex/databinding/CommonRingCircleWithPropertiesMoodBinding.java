/*
 * Binds the mood ring circle layout: a RelativeLayout root holding two text views for a property
 * name and value, a divider view and a gradient ring. The constructor fills five slots with
 * mapBindings from the id map and casts each slot into a final field once. The layout has no
 * includes, no variables and no observed fields. The dirty flag therefore only records whether
 * executeBindings has run since the last invalidation.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircleWithGradient;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class CommonRingCircleWithPropertiesMoodBinding extends ViewDataBinding {

    /**
     * Stays null, as there are no included layouts, so only the root and the id map place views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 after the root at slot 0. For example, the ring is put at 4 and
        // cast from bindings[4].
        sViewsWithIds.put(R.id.CommonRingCircle_txtPropertyName, 1);
        sViewsWithIds.put(R.id.CommonRingCircle_txtPropertyValue, 2);
        sViewsWithIds.put(R.id.CommonRingCircle_line, 3);
        sViewsWithIds.put(R.id.CommonRingCircle_RingCirclePercentage, 4);
    }

    // views
    public final View CommonRingCircleLine;
    public final KcsRingCircleWithGradient CommonRingCircleRingCirclePercentage;
    public final KcsTextView CommonRingCircleTxtPropertyName;
    public final KcsTextView CommonRingCircleTxtPropertyValue;

    private final RelativeLayout mboundView0;
    /**
     * Every bit is set until executeBindings first clears it. invalidateAll uses bit 0 alone.
     */
    private long mDirtyFlags = -1L;

    public CommonRingCircleWithPropertiesMoodBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, so no field changes are tracked.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.CommonRingCircleLine = (View) bindings[3];
        this.CommonRingCircleRingCirclePercentage = (KcsRingCircleWithGradient) bindings[4];
        this.CommonRingCircleTxtPropertyName = (KcsTextView) bindings[1];
        this.CommonRingCircleTxtPropertyValue = (KcsTextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's tag once captured, before setRootTag links the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommonRingCircleWithPropertiesMoodBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommonRingCircleWithPropertiesMoodBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommonRingCircleWithPropertiesMoodBinding) DataBindingUtil.inflate(inflater, R.layout.common_ring_circle_with_properties_mood, root, attachToRoot, bindingComponent);
    }

    public static CommonRingCircleWithPropertiesMoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonRingCircleWithPropertiesMoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind against the layout tag.
        return bind(inflater.inflate(R.layout.common_ring_circle_with_properties_mood, null, false), bindingComponent);
    }

    public static CommonRingCircleWithPropertiesMoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonRingCircleWithPropertiesMoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails the check and throws.
        if (!"layout/common_ring_circle_with_properties_mood_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new CommonRingCircleWithPropertiesMoodBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices, as no nested binding needs invalidating.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // With no contained binding, only this object's flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for any id. Nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. There are no values to push to views, so
        // clearing them is the whole effect.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
