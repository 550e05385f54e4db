/*
 * Binds the terms and conditions screen: mapBindings fills a 6-slot array, with slot 0 from the
 * root's tag and slots 1 to 5 from view ids. The constructor casts each slot into a field for a
 * back button and its parent, header text, web view and progress bar. No layouts are included and
 * no fields are observed, so the single flag bit only records that a bind was requested. Instances
 * come through inflate or bind, which check the root's tag.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActTermsAndConditionsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final KcsTextView fragProfileTvHeader;
    private final RelativeLayout mboundView0;
    public final ImageView tAndCImageBack;
    public final RelativeLayout tAndCImageBackParent;
    public final ProgressBar tAndCProgress;
    public final WebView tAndCWebView;
    private long mDirtyFlags = -1L;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Each resource id names the slot its field is read from, for example R.id.t_and_c_webView
        // to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.t_and_c_image_back_parent, 1);
        sViewsWithIds.put(R.id.t_and_c_image_back, 2);
        sViewsWithIds.put(R.id.frag_profile_tv_header, 3);
        sViewsWithIds.put(R.id.t_and_c_webView, 4);
        sViewsWithIds.put(R.id.t_and_c_progress, 5);
    }

    public ActTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fragProfileTvHeader = (KcsTextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared; the rest were found by id.
        this.mboundView0.setTag(null);
        this.tAndCImageBack = (ImageView) bindings[2];
        this.tAndCImageBackParent = (RelativeLayout) bindings[1];
        this.tAndCProgress = (ProgressBar) bindings[5];
        this.tAndCWebView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and hasPendingBindings reports true until
                // executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock; there are no bound expressions, so the pass sets
            // no view values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActTermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActTermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActTermsAndConditionsBinding>inflate(inflater, R.layout.act_terms_and_conditions, root, attachToRoot, bindingComponent);
    }
    public static ActTermsAndConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActTermsAndConditionsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so LayoutInflater applies no parent layout params before
        // bind checks the tag.
        return bind(inflater.inflate(R.layout.act_terms_and_conditions, null, false), bindingComponent);
    }
    public static ActTermsAndConditionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActTermsAndConditionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/act_terms_and_conditions_0 is refused with a
        // RuntimeException naming the tag found.
        if (!"layout/act_terms_and_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTermsAndConditionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
