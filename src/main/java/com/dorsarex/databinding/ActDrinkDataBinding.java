/*
 * Binds the act_drink_data layout to typed view fields. The constructor walks the inflated tree
 * once and fills a slot array from layout tags, view ids and three included layouts, then exposes
 * each slot as a final field. The layout has no data variables of its own, so the bind work is
 * only bookkeeping. A single dirty-bit word records pending work, and invalidation, pending
 * checks, the lifecycle owner and each bind pass are passed on to all three included bindings.
 * Instances come from the static inflate and bind methods, which all end in the constructor.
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

public class ActDrinkDataBinding extends ViewDataBinding {
    /**
     * Records which slot hosts each included layout and which slot its binding fills. Slot 1 hosts
     * the top portion in slot 3, slot 0 hosts the ad footer in slot 5, and slot 2 hosts the
     * properties row in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots so views without a binding tag are still found, for example
     * R.id.appbar to slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView drinkdataImgCalendar;
    @NonNull
    public final LinearLayout drinkdataLnrTopDrink;
    @NonNull
    public final LinearLayout drinkdataLnrTopIngredients;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final CommonLogsDataTopPortionBinding topPortion;
    /**
     * Pending-work bits guarded by synchronized(this): 1 means the banner binding changed, 2 means
     * the top portion changed, and 4 means a full invalidate. The constructor starts it at -1,
     * with every bit set.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Binding of the properties row included inside drinkdataLnrTopDrink; it stays private and is
     * reached only through the forwarding methods below.
     */
    @NonNull
    private final RowLogDataWithPropertiesBinding mboundView2;

    static {
        // Twelve slots: 0 to 2 for tagged views, 3 to 5 for included bindings, and 6 to 11 for the
        // id-matched views listed next.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"common_logs_data_top_portion"}, new int[]{3},
                new int[]{R.layout.common_logs_data_top_portion});
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{5}, new int[]{R.layout.row_ad_footer});
        sIncludes.setIncludes(2, new String[]{"row_log_data_with_properties"}, new int[]{4},
                new int[]{R.layout.row_log_data_with_properties});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.drinkdata_imgCalendar, 10);
        sViewsWithIds.put(R.id.drinkdata_lnrTopIngredients, 11);
    }

    public ActDrinkDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields, banner as 0 and topPortion as 1, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Fills the slot array in one pass over the tree, and every cast below indexes it. A slot
        // number here must therefore match the static tables; appbar is bindings[7] because
        // R.id.appbar maps to 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[7];
        this.banner = (RowAdFooterBinding) bindings[5];
        // Registers the included binding as a child so that its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        this.drinkdataImgCalendar = (ImageView) bindings[10];
        this.drinkdataLnrTopDrink = (LinearLayout) bindings[2];
        // Clears the layout tag that mapBindings used to locate this view.
        this.drinkdataLnrTopDrink.setTag(null);
        this.drinkdataLnrTopIngredients = (LinearLayout) bindings[11];
        this.linearLayout1 = (LinearLayout) bindings[9];
        this.mainContent = (CoordinatorLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RowLogDataWithPropertiesBinding) bindings[4];
        this.setContainedBinding(this.mboundView2);
        this.topPortion = (CommonLogsDataTopPortionBinding) bindings[3];
        this.setContainedBinding(this.topPortion);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Must come last: invalidateAll calls into every included binding, so all of them have to
        // be assigned first.
        this.invalidateAll();
    }

    @NonNull
    public static ActDrinkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDrinkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adding it to root when attachToRoot is true, and
        // returns the binding built for it.
        return DataBindingUtil.<ActDrinkDataBinding>inflate(inflater, R.layout.act_drink_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDrinkDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDrinkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is unattached and no parent layout params apply;
        // bind then checks the root tag.
        return bind(inflater.inflate(R.layout.act_drink_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActDrinkDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDrinkDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/act_drink_data_0. Any other view,
        // including one with a null tag, is rejected with a RuntimeException naming the tag it
        // found.
        if (!"layout/act_drink_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDrinkDataBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind and replaces any earlier bits instead of adding to them.
            this.mDirtyFlags = 4L;
        }
        this.topPortion.invalidateAll();
        this.mboundView2.invalidateAll();
        this.banner.invalidateAll();
        // Schedules a bind pass only after the included bindings are marked, so that pass finds
        // all of them dirty.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first under the lock, then asks the includes in order; the first
            // true ends the check.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topPortion.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return this.banner.hasPendingBindings();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topPortion.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the banner and 1 the top portion, and any other id returns false. A true
     * result tells the caller a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeBanner((RowAdFooterBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeTopPortion((CommonLogsDataTopPortionBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // Only fieldId 0 sets bit 1 and reports a change; any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopPortion(CommonLogsDataTopPortionBinding TopPortion, int fieldId) {
        // Same rule as the banner, using bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a change flagged after this point
            // leaves a nonzero word and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With no variables to apply, the pass only runs the included bindings: the top portion,
        // then the properties row, then the banner.
        this.executeBindingsOn(this.topPortion);
        this.executeBindingsOn(this.mboundView2);
        this.executeBindingsOn(this.banner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id, so every variable is reported as accepted.
        return true;
    }
}
