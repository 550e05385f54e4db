/*
 * Binds the generic log-entry screen: a view pager, a bullet container, a next button and an
 * included ad-footer binding, all found in one pass over the view tree. It holds no variables. Its
 * only observed field is the footer binding, whose changes set bit 0x1; invalidation sets bit 0x2.
 * Invalidation, lifecycle owner, pending checks and each binding pass are forwarded to the footer.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_generic_log_entry layout.
 */
public class ActGenericLogEntryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The footer layout is included directly in the root at slot 0, and its binding lands in
        // slot 1 of a 5-slot array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"row_ad_footer"},
            new int[] {1},
            new int[] {com.dorsarex.R.layout.row_ad_footer});
        // The other three views take slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_viewpager, 2);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_linear_view_bullets, 3);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_next, 4);
    }
    // views
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final android.widget.LinearLayout logEntryLinearViewBullets;
    @NonNull
    public final com.pelletix.KcsButton logEntryNext;
    @NonNull
    public final com.pelletix.KcsViewPager logEntryViewpager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActGenericLogEntryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the footer binding, local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[1];
        // Registers the footer so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.banner);
        this.logEntryLinearViewBullets = (android.widget.LinearLayout) bindings[3];
        this.logEntryNext = (com.pelletix.KcsButton) bindings[4];
        this.logEntryViewpager = (com.pelletix.KcsViewPager) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-rebind bit; it replaces any pending bits, and the footer is invalidated
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        banner.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the footer still has work to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no variables; every id returns true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Gives the footer the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object footer change sets bit 0x1; other field ids return false.
     */
    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets no view values itself; the flags are taken only to clear them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings on every pass, whichever bit was set.
        executeBindingsOn(banner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActGenericLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActGenericLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActGenericLogEntryBinding>inflate(inflater, com.dorsarex.R.layout.act_generic_log_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActGenericLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActGenericLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_generic_log_entry, null, false), bindingComponent);
    }
    @NonNull
    public static ActGenericLogEntryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActGenericLogEntryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged exactly "layout/act_generic_log_entry_0", null included,
        // with RuntimeException.
        if (!"layout/act_generic_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActGenericLogEntryBinding(bindingComponent, view);
    }
}
