/*
 * Binds the act_datewiselogdata layout, exposing its id-bearing views and a nested
 * RowAdFooterBinding for the included row_ad_footer layout, both found once by mapBindings in the
 * constructor. Work is shared with the banner: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to it. A banner change arriving as
 * local id 0 sets dirty bit 0x1, a full invalidation sets bit 0x2, and executeBindings clears both
 * before running the banner's bindings. Callers reach the class through the static inflate and
 * bind overloads, and bind rejects a root lacking this layout's tag.
 */
package com.dorsarex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorvatro.KcsRingCircleWithDailyLog;
import com.dorvatro.KcsRingCirlceWithPartDateWise;
import com.dorvatro.KcsRingCirlceWithPartWithGradient;
import com.pelletix.KcsTextView;

public class ActDatewiselogdataBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, includes row_ad_footer, whose binding goes into slot 1; the array has
        // 13 slots in all.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"row_ad_footer"},
                new int[]{1},
                new int[]{com.dorsarex.R.layout.row_ad_footer});
        // Ids of the remaining views, given slots 2 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.sv_act_sleepdreamlist_home, 2);
        sViewsWithIds.put(com.dorsarex.R.id.sleepdreamlist_imgBack, 3);
        sViewsWithIds.put(com.dorsarex.R.id.sleepdreamlist_lnrheader, 4);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_txtTitle, 5);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_ringCircleHome, 6);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_ringCircleHomeGradiant, 7);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_gray_imageview, 8);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_ringCircleCausalityMulticolor, 9);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_txtCompletedLog, 10);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_txtDateLog, 11);
        sViewsWithIds.put(com.dorsarex.R.id.datewiselogdata_lnrDynamicData, 12);
    }
    // views
    public final com.dorsarex.databinding.RowAdFooterBinding banner;
    public final ImageView datewiselogdataGrayImageview;
    public final LinearLayout datewiselogdataLnrDynamicData;
    public final KcsRingCircleWithDailyLog datewiselogdataRingCircleCausalityMulticolor;
    public final KcsRingCirlceWithPartDateWise datewiselogdataRingCircleHome;
    public final KcsRingCirlceWithPartWithGradient datewiselogdataRingCircleHomeGradiant;
    public final KcsTextView datewiselogdataTxtCompletedLog;
    public final KcsTextView datewiselogdataTxtDateLog;
    public final KcsTextView datewiselogdataTxtTitle;
    /**
     * Root from slot 0, held only to clear its tag.
     */
    private final RelativeLayout mboundView0;
    public final ImageView sleepdreamlistImgBack;
    public final LinearLayout sleepdreamlistLnrheader;
    public final ScrollView svActSleepdreamlistHome;

    public ActDatewiselogdataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field id is reserved, and onFieldChange treats id 0 as the banner.
        super(bindingComponent, root, 1);
        // A slot whose view type differs from its cast below throws a ClassCastException; slot 1
        // holds a binding, not a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.banner = (com.dorsarex.databinding.RowAdFooterBinding) bindings[1];
        // Makes this binding the banner's container, so the banner's rebind requests are handled
        // through this one.
        setContainedBinding(this.banner);
        this.datewiselogdataGrayImageview = (android.widget.ImageView) bindings[8];
        this.datewiselogdataLnrDynamicData = (android.widget.LinearLayout) bindings[12];
        this.datewiselogdataRingCircleCausalityMulticolor = (com.dorvatro.KcsRingCircleWithDailyLog) bindings[9];
        this.datewiselogdataRingCircleHome = (com.dorvatro.KcsRingCirlceWithPartDateWise) bindings[6];
        this.datewiselogdataRingCircleHomeGradiant = (com.dorvatro.KcsRingCirlceWithPartWithGradient) bindings[7];
        this.datewiselogdataTxtCompletedLog = (com.pelletix.KcsTextView) bindings[10];
        this.datewiselogdataTxtDateLog = (com.pelletix.KcsTextView) bindings[11];
        this.datewiselogdataTxtTitle = (com.pelletix.KcsTextView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepdreamlistImgBack = (android.widget.ImageView) bindings[3];
        this.sleepdreamlistLnrheader = (android.widget.LinearLayout) bindings[4];
        this.svActSleepdreamlistHome = (android.widget.ScrollView) bindings[2];
        setRootTag(root);
        // Called last, because invalidateAll reaches into banner, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the banner-changed bit; plain assignment
                // drops any earlier bits in favour of 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the footer too, so both layouts rebind together.
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending banner makes this binding pending even when its own flags are 0.
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the banner after the base class stores it.
        super.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the banner, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dorsarex.databinding.RowAdFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, which ORs in 0x1 and leads the base class to request a
     * rebind; starting from 0x2, for example, the flags become 0x3.
     */
    private boolean onChangeBanner(com.dorsarex.databinding.RowAdFooterBinding Banner, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock so a change that races with this pass is kept for the next one
            // or consumed now.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the banner's pending bindings in this same pass.
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActDatewiselogdataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActDatewiselogdataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding.
        return android.databinding.DataBindingUtil.<ActDatewiselogdataBinding>inflate(inflater, com.dorsarex.R.layout.act_datewiselogdata, root, attachToRoot, bindingComponent);
    }
    public static ActDatewiselogdataBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActDatewiselogdataBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching and leaves the tag check to bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_datewiselogdata, null, false), bindingComponent);
    }
    public static ActDatewiselogdataBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActDatewiselogdataBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; a view from another layout throws
        // with its tag in the message.
        if (!"layout/act_datewiselogdata_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDatewiselogdataBinding(bindingComponent, view);
    }
}
