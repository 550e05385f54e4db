/*
 * Binds the supplements screen layout: mapBindings fills an 11-slot array from the inflated tree,
 * and the constructor casts each slot into a field. Three nested bindings (a top portion, a row of
 * logged data and an ad footer) are attached as children. State lives in mDirtyFlags, guarded by
 * synchronizing on this; invalidateAll and the two change callbacks set its bits, and
 * executeBindings drains them. Each refresh, pending check and lifecycle owner is forwarded to all
 * three children so they stay in step. Instances come from the inflate and bind factories, which
 * accept only a root carrying this layout's tag.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class ActSupplementsDataBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appbar;
    public final RowAdFooterBinding banner;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout linearLayout1;
    public final CoordinatorLayout mainContent;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final RowLogDataWithPropertiesBinding mboundView2;
    public final ImageView supplementsImgCalendar;
    public final LinearLayout supplementsLnrTopSupplement;
    public final CommonLogsDataTopPortionBinding topPortion;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4. The bits
     * follow the flag mapping at the end of the class: 0x1 is banner, 0x2 is topPortion and 0x4 is
     * a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots, indexes 0 to 10. Each setIncludes call says that the view in the first
        // slot includes the named layout and that its child binding lands in the given slot. For
        // example, the view in slot 2 includes row_log_data_with_properties, and that binding goes
        // to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
                new String[]{"row_log_data_with_properties"},
                new int[]{4},
                new int[]{R.layout.row_log_data_with_properties});
        sIncludes.setIncludes(0,
                new String[]{"row_ad_footer"},
                new int[]{5},
                new int[]{R.layout.row_ad_footer});
        sIncludes.setIncludes(1,
                new String[]{"common_logs_data_top_portion"},
                new int[]{3},
                new int[]{R.layout.common_logs_data_top_portion});
        // Views found by resource id rather than by binding tag. Each id maps to the slot its
        // field is read from, for example R.id.appbar to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.supplements_imgCalendar, 10);
    }

    public ActSupplementsDataBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[7];
        this.banner = (RowAdFooterBinding) bindings[5];
        // Marks the child as contained, so its changes reach this binding and it rebinds along
        // with it.
        setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        this.linearLayout1 = (LinearLayout) bindings[9];
        this.mainContent = (CoordinatorLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This view was found by its binding tag, so the tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RowLogDataWithPropertiesBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.supplementsImgCalendar = (ImageView) bindings[10];
        this.supplementsLnrTopSupplement = (LinearLayout) bindings[2];
        this.supplementsLnrTopSupplement.setTag(null);
        this.topPortion = (CommonLogsDataTopPortionBinding) bindings[3];
        setContainedBinding(this.topPortion);
        // Stores this binding on the root view, which is where DataBindingUtil looks for an
        // existing binding.
        setRootTag(root);
        // Schedules the first bind; without it, the children would not be bound until something
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-rebind bit 0x4 rather than ORing it
                // in.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds each of
        // them dirty too.
        topPortion.invalidateAll();
        mboundView2.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each child is asked in turn; the first
        // true answer ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPortion.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets observers inside the included layouts follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topPortion.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so a caller always sees the variable as
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the banner and 1 is the top portion, as in the flag mapping; any other id
        // reports no change. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
            case 1 :
                return onChangeTopPortion((CommonLogsDataTopPortionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed in so that earlier pending bits, such as 0x2 from the top portion,
                    // survive.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPortion(CommonLogsDataTopPortionBinding TopPortion, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving while bindings run
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of its own takes a bound value; the pass only runs each child binding, in the
        // order top portion, row, footer.
        executeBindingsOn(topPortion);
        executeBindingsOn(mboundView2);
        executeBindingsOn(banner);
    }

    public static ActSupplementsDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default DataBindingComponent held by DataBindingUtil
        // is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActSupplementsDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.act_supplements_data and builds the binding;
        // attachToRoot decides whether the view is added to root.
        return DataBindingUtil.<ActSupplementsDataBinding>inflate(inflater, R.layout.act_supplements_data, root, attachToRoot, bindingComponent);
    }
    public static ActSupplementsDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActSupplementsDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the result through bind.
        return bind(inflater.inflate(R.layout.act_supplements_data, null, false), bindingComponent);
    }
    public static ActSupplementsDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActSupplementsDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/act_supplements_data_0; a view from another layout,
        // or one with no tag, throws before any binding is built.
        if (!"layout/act_supplements_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSupplementsDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): topPortion
        flag 2 (0x4L): null
    flag mapping end*/
}
