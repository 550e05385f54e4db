/*
 * Binds the life-data screen. In one pass it finds a type-name text view, a calendar image, a food
 * container and two included bindings: a top portion and an ad footer. No variables are held. The
 * two included bindings are observed as local fields 0 and 1, setting bits 0x1 and 0x2, while
 * invalidation sets 0x4. Invalidation, lifecycle owner, pending checks and binding passes all go
 * to the top portion first, then the footer.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_life_data layout.
 */
public class ActLifeDataBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two includes in a 7-slot array. The top portion sits inside the container at slot 1,
        // with its binding in slot 2. The footer sits in the root at slot 0, with its binding in
        // slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"common_logs_data_top_portion"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.common_logs_data_top_portion});
        sIncludes.setIncludes(0, new String[] {"row_ad_footer"},
            new int[] {3},
            new int[] {com.dorsarex.R.layout.row_ad_footer});
        // The remaining views take slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.logdata_page_top_life_typename, 4);
        sViewsWithIds.put(com.dorsarex.R.id.lifedata_imgCalendar, 5);
        sViewsWithIds.put(com.dorsarex.R.id.lifedata_lnrTopFood, 6);
    }
    // views
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final android.widget.ImageView lifedataImgCalendar;
    @NonNull
    public final android.widget.LinearLayout lifedataLnrTopFood;
    @NonNull
    public final com.pelletix.KcsTextView logdataPageTopLifeTypename;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final CommonLogsDataTopPortionBinding topPortion;

    public ActLifeDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: top portion as 0 and footer as 1, matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[3];
        setContainedBinding(this.banner);
        this.lifedataImgCalendar = (android.widget.ImageView) bindings[5];
        this.lifedataLnrTopFood = (android.widget.LinearLayout) bindings[6];
        this.logdataPageTopLifeTypename = (com.pelletix.KcsTextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topPortion = (CommonLogsDataTopPortionBinding) bindings[2];
        // Each included binding is registered so its changes reach onFieldChange.
        setContainedBinding(this.topPortion);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-rebind bit and replaces other pending bits; both children are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        topPortion.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding has any bit set, or while either child has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPortion.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Holds no variables; returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Both children share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topPortion.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 goes to the top-portion handler and 1 to the footer handler; other ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopPortion((CommonLogsDataTopPortionBinding) object, fieldId);
            case 1 :
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopPortion(CommonLogsDataTopPortionBinding TopPortion, int fieldId) {
        // A whole-object change of the top portion sets bit 0x1.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // A whole-object change of the footer sets bit 0x2; other field ids leave the flags alone.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes no views directly; it clears the flags, then runs both children's pending bindings on
     * every pass, top portion first.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topPortion);
        executeBindingsOn(banner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActLifeDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLifeDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActLifeDataBinding>inflate(inflater, com.dorsarex.R.layout.act_life_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLifeDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLifeDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_life_data, null, false), bindingComponent);
    }
    @NonNull
    public static ActLifeDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLifeDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag but exactly "layout/act_life_data_0", null included, raises RuntimeException.
        if (!"layout/act_life_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLifeDataBinding(bindingComponent, view);
    }
}
