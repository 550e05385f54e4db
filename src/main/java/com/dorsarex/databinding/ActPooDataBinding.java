/*
 * Binds the poo data screen, which has no variables of its own and instead hosts three included
 * layouts: a top portion, a log data row and an ad footer, each with its own binding.
 * Invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to those
 * child bindings. mDirtyFlags only records that the banner or the top portion reported a change,
 * or that everything was invalidated. The static block registers where each included layout sits,
 * and those slot numbers must match the casts in the constructor.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsarex.R;

public class ActPooDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final ImageView poodataImgCalendar;
    @NonNull
    public final LinearLayout poodataLnrTopPoos;
    @NonNull
    public final CommonLogsDataTopPortionBinding topPortion;
    /**
     * Bit 1 marks a banner change, bit 2 a top portion change and bit 4 a full invalidation;
     * executeBindings clears them without testing any bit.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RowLogDataWithPropertiesBinding mboundView2;

    /**
     * The 2 passed to super covers the two observed children: local field 0 is the banner and
     * local field 1 is the top portion, the ids that onFieldChange switches on. The log data row
     * is contained but not observed.
     */
    public ActPooDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[7];
        this.banner = (RowAdFooterBinding) bindings[5];
        this.setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        this.linearLayout1 = (LinearLayout) bindings[9];
        this.mainContent = (CoordinatorLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The log data row binding takes slot 4 inside the LinearLayout at slot 2, and that same
        // slot 2 view is exposed as poodataLnrTopPoos.
        this.mboundView2 = (RowLogDataWithPropertiesBinding) bindings[4];
        this.setContainedBinding(this.mboundView2);
        this.poodataImgCalendar = (ImageView) bindings[10];
        this.poodataLnrTopPoos = (LinearLayout) bindings[2];
        this.poodataLnrTopPoos.setTag(null);
        this.topPortion = (CommonLogsDataTopPortionBinding) bindings[3];
        this.setContainedBinding(this.topPortion);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActPooDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPooDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPooDataBinding) DataBindingUtil.inflate(inflater, R.layout.act_poo_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPooDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPooDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_poo_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActPooDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPooDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_poo_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActPooDataBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 and then invalidates each child, so one call brings the included layouts
            // into the next pass as well.
            this.mDirtyFlags = 4;
        }

        this.topPortion.invalidateAll();
        this.mboundView2.invalidateAll();
        this.banner.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Checks this binding's own flags first, then the children in the order top portion, log
        // row, banner; the first one with pending work ends the search.
        if (this.topPortion.hasPendingBindings()) {
            return true;
        } else if (this.mboundView2.hasPendingBindings()) {
            return true;
        } else if (this.banner.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives all three children the same owner, so the included layouts follow the same lifecycle
     * as this binding.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topPortion.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports every id as set and discards the value; nothing is stored and no rebind is
     * requested.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed child changed; ids other than 0 and 1 are ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeBanner((RowAdFooterBinding) object, fieldId);
            case 1:
                return this.onChangeTopPortion((CommonLogsDataTopPortionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTopPortion(CommonLogsDataTopPortionBinding TopPortion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The flags are cleared but never read; each pass runs the children's pending bindings in a
     * fixed order: top portion, log row, then banner.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.topPortion);
        this.executeBindingsOn(this.mboundView2);
        this.executeBindingsOn(this.banner);
    }

    static {
        // The top portion sits inside slot 1 and takes slot 3, the footer sits in root slot 0 at
        // slot 5, and the log row sits in slot 2 at slot 4. Changing a slot here needs the same
        // change in the constructor's casts.
        sIncludes.setIncludes(1, new String[]{"common_logs_data_top_portion"}, new int[]{3}, new int[]{R.layout.common_logs_data_top_portion});
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{5}, new int[]{R.layout.row_ad_footer});
        sIncludes.setIncludes(2, new String[]{"row_log_data_with_properties"}, new int[]{4}, new int[]{R.layout.row_log_data_with_properties});
        // Plain id lookups fill slots 6 to 10, above the include slots and within the 11-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.poodata_imgCalendar, 10);
    }
}
