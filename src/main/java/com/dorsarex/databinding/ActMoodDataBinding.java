/*
 * Wraps the act_mood_data layout so callers get typed references to its views and to three nested
 * layout bindings. The static tables tell mapBindings which array slot each tagged container,
 * included layout and id-only view goes into, and the constructor reads that 11-slot array once
 * into final fields. Pending work is kept in mDirtyFlags under this object's lock: invalidateAll
 * and the two onChange handlers set bits, and executeBindings clears them and forwards the pass to
 * each nested binding. Instances come from the inflate overloads or from bind, which checks the
 * root's tag before building anything.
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

public class ActMoodDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 11 covers every slot the constructor reads: 0 to 2 for tagged containers, 3 to
        // 5 for the included layouts and 6 to 10 for the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument is the slot of the parent view, so row_ad_footer sits inside the root
        // (slot 0) and its binding is stored at slot 5; the next two calls nest their layouts
        // inside slots 2 and 1.
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{5}, new int[]{R.layout.row_ad_footer});
        sIncludes.setIncludes(2, new String[]{"row_log_data_with_properties"}, new int[]{4}, new int[]{R.layout.row_log_data_with_properties});
        sIncludes.setIncludes(1, new String[]{"common_logs_data_top_portion"}, new int[]{3}, new int[]{R.layout.common_logs_data_top_portion});
        // These views carry only an id; the value is the slot the constructor reads back, so
        // R.id.appbar arrives at bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.mooddata_imgCalendar, 10);
    }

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
    /**
     * Private handles to the tagged containers, kept so their marker tags can be cleared below.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final RowLogDataWithPropertiesBinding mboundView2;
    @NonNull
    public final ImageView mooddataImgCalendar;
    @NonNull
    public final LinearLayout mooddataLnrTopMood;
    @NonNull
    public final CommonLogsDataTopPortionBinding topPortion;
    /**
     * Starts with every bit set, and invalidateAll in the constructor then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActMoodDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[7];
        this.banner = (RowAdFooterBinding) bindings[5];
        // Registering the included binding ties it to this one, so it follows this binding's
        // rebinding and lifecycle.
        setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        this.linearLayout1 = (LinearLayout) bindings[9];
        this.mainContent = (CoordinatorLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings used to find this container, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RowLogDataWithPropertiesBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.mooddataImgCalendar = (ImageView) bindings[10];
        // Slot 2 is the container hosting row_log_data_with_properties, so its marker tag is
        // cleared as well.
        this.mooddataLnrTopMood = (LinearLayout) bindings[2];
        this.mooddataLnrTopMood.setTag(null);
        this.topPortion = (CommonLogsDataTopPortionBinding) bindings[3];
        setContainedBinding(this.topPortion);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the two change bits (0x1 for banner, 0x2 for topPortion), so a full
            // invalidation is kept apart from a single included-layout change.
            mDirtyFlags = 0x4L;
        }
        // Each nested binding keeps its own dirty state, so each one is invalidated separately.
        topPortion.invalidateAll();
        mboundView2.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock first; the nested bindings are then asked in turn,
            // and any one with work makes the answer true.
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
        // The same owner is handed to every nested binding so the included layouts observe with
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topPortion.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is banner and 1 is topPortion; any other id returns false, meaning no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
            case 1:
                return onChangeTopPortion((CommonLogsDataTopPortionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // Only fieldId 0, the all-fields id, marks bit 0x1; returning true asks the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopPortion(CommonLogsDataTopPortionBinding TopPortion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change arriving during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass runs the nested layouts' pending bindings in a fixed order: top portion, then
        // the log row, then the footer.
        executeBindingsOn(topPortion);
        executeBindingsOn(mboundView2);
        executeBindingsOn(banner);
    }

    @NonNull
    public static ActMoodDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this layout with a custom DataBindingComponent.
     *
     * @param inflater  The LayoutInflate used to inflate the view.
     * @param root      The parent that this binding should be attached to.
     * @param attachToRoot Whether the binding should be immediately attached to the parent.
     * @param component The DataBindingComponent in use.
     * @return The ViewDataBinding corresponding to the inflated views.
     */
    @NonNull
    public static ActMoodDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class from the layout id, and the cast depends on
        // act_mood_data producing this class.
        return ((ActMoodDataBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_mood_data, root, attachToRoot, component));
    }

    @NonNull
    public static ActMoodDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMoodDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, so the caller must add the returned root to a
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.act_mood_data, null, false), component);
    }

    @NonNull
    public static ActMoodDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMoodDataBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag is null or belongs to another layout fails here with a RuntimeException
        // before any slot is cast.
        if (!"layout/act_mood_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMoodDataBinding(component, view);
    }
}
