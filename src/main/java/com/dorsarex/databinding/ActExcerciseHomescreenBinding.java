/*
 * Binds the act_excercise_homescreen layout. One scan of the inflated tree fills a 19-slot array,
 * and the constructor turns it into public fields for the app bar, the text and ring views,
 * images, layouts, and two included bindings, the header and the ad footer. Work pending for a
 * rebind is tracked in one lock-guarded bit word. Invalidation, pending checks, the lifecycle
 * owner and bind passes reach both included bindings. The layout binds no variables, and instances
 * come from the static inflate and bind methods, which check or build the view and then call the
 * constructor.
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

import com.dorvatro.KcsRingCirlceWithPart;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActExcerciseHomescreenBinding extends ViewDataBinding {
    /**
     * Include table: parent slot 1 hosts common_header, bound into slot 2, and parent slot 0 hosts
     * row_ad_footer, bound into slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id table for slots 4 to 18. linearLayout1 at 14 shifts the later views one slot higher, so
     * exerciseHomescreenLnrDynemicView ends at 18.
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
    public final ImageView exerciseHomescreenImgCalender;
    @NonNull
    public final ImageView exerciseHomescreenImgData;
    @NonNull
    public final ImageView exerciseHomescreenImgGoalCompleted;
    @NonNull
    public final ImageView exerciseHomescreenImgLog;
    @NonNull
    public final LinearLayout exerciseHomescreenLnrDynemicView;
    @NonNull
    public final KcsRingCirlceWithPart exerciseHomescreenRingcirclePart;
    @NonNull
    public final RelativeLayout exerciseHomescreenRltBottomView;
    @NonNull
    public final CommonHeaderBinding exerciseHomescreenRltvHeader;
    @NonNull
    public final KcsTextView exerciseHomescreenTxtDailyGoal;
    @NonNull
    public final KcsTextView exerciseHomescreenTxtMeal;
    @NonNull
    public final KcsTextView exerciseHomescreenTxtTodaylog;
    @NonNull
    public final KcsTextView exerciseHomescreenTxtTotalLog;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final CoordinatorLayout mainContent;
    /**
     * Locked bit word: 1 means the banner changed, 2 means the header changed, and 4 means
     * everything is invalid. The constructor starts it at -1, so all bits are set.
     */
    private long mDirtyFlags;
    /**
     * Slot 0, the root, which contains the ad footer include.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 1, which contains the header include.
     */
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // Nineteen slots: two tagged views, two includes and fifteen id-matched views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"common_header"}, new int[]{2}, new int[]{R.layout.common_header});
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{3}, new int[]{R.layout.row_ad_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.exercise_homescreen_txtTotalLog, 7);
        sViewsWithIds.put(R.id.exercise_homescreen_txtMeal, 8);
        sViewsWithIds.put(R.id.exercise_homescreen_txtDailyGoal, 9);
        sViewsWithIds.put(R.id.exercise_homescreen_ringcirclePart, 10);
        sViewsWithIds.put(R.id.exercise_homescreen_rltBottomView, 11);
        sViewsWithIds.put(R.id.exercise_homescreen_imgLog, 12);
        sViewsWithIds.put(R.id.exercise_homescreen_imgData, 13);
        sViewsWithIds.put(R.id.linearLayout1, 14);
        sViewsWithIds.put(R.id.exercise_homescreen_txtTodaylog, 15);
        sViewsWithIds.put(R.id.exercise_homescreen_imgGoalCompleted, 16);
        sViewsWithIds.put(R.id.exercise_homescreen_imgCalender, 17);
        sViewsWithIds.put(R.id.exercise_homescreen_lnrDynemicView, 18);
    }

    public ActExcerciseHomescreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are observed: the banner as id 0 and the header as id 1, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Every cast below depends on this array matching the static tables. For instance,
        // exerciseHomescreenImgCalender is bindings[17] because its id maps to 17, and a mismatch
        // would throw a ClassCastException or leave a field null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[5];
        this.banner = (RowAdFooterBinding) bindings[3];
        // Links the banner as a child binding so its rebind requests go through this binding.
        this.setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        this.exerciseHomescreenImgCalender = (ImageView) bindings[17];
        this.exerciseHomescreenImgData = (ImageView) bindings[13];
        this.exerciseHomescreenImgGoalCompleted = (ImageView) bindings[16];
        this.exerciseHomescreenImgLog = (ImageView) bindings[12];
        this.exerciseHomescreenLnrDynemicView = (LinearLayout) bindings[18];
        this.exerciseHomescreenRingcirclePart = (KcsRingCirlceWithPart) bindings[10];
        this.exerciseHomescreenRltBottomView = (RelativeLayout) bindings[11];
        this.exerciseHomescreenRltvHeader = (CommonHeaderBinding) bindings[2];
        // Links the header, found in slot 2, the same way.
        this.setContainedBinding(this.exerciseHomescreenRltvHeader);
        this.exerciseHomescreenTxtDailyGoal = (KcsTextView) bindings[9];
        this.exerciseHomescreenTxtMeal = (KcsTextView) bindings[8];
        this.exerciseHomescreenTxtTodaylog = (KcsTextView) bindings[15];
        this.exerciseHomescreenTxtTotalLog = (KcsTextView) bindings[7];
        this.linearLayout1 = (LinearLayout) bindings[14];
        this.mainContent = (CoordinatorLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the mapping tag from the root so it no longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the mapping tag from the header's container too.
        this.mboundView1.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        this.setRootTag(root);
        // Must follow the field assignments, since invalidateAll reaches into the header and
        // banner bindings.
        this.invalidateAll();
    }

    @NonNull
    public static ActExcerciseHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActExcerciseHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles both inflation and binding, honouring root and attachToRoot.
        return DataBindingUtil.<ActExcerciseHomescreenBinding>inflate(inflater, R.layout.act_excercise_homescreen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActExcerciseHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActExcerciseHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the new view is detached and must pass the tag check in bind.
        return bind(inflater.inflate(R.layout.act_excercise_homescreen, null, false), bindingComponent);
    }

    @NonNull
    public static ActExcerciseHomescreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActExcerciseHomescreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/act_excercise_homescreen_0 is accepted; any other tag, or
        // none, throws a RuntimeException that quotes the tag.
        if (!"layout/act_excercise_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActExcerciseHomescreenBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word with bit 4, the full-invalidate mark, whatever bits were set
            // before.
            this.mDirtyFlags = 4L;
        }
        this.exerciseHomescreenRltvHeader.invalidateAll();
        this.banner.invalidateAll();
        // Requested last, after both includes are invalidated, so a single pass picks up all
        // three.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The object's own bits win first; otherwise the header is asked and then the banner,
            // and the first true ends the check.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.exerciseHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        return this.banner.hasPendingBindings();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Sends the same owner to the base class, the header and the banner.
        super.setLifecycleOwner(lifecycleOwner);
        this.exerciseHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 goes to the banner handler and 1 to the header handler; any other id returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeBanner((RowAdFooterBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeExerciseHomescreenRltvHeader((CommonHeaderBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // When fieldId is 0, it sets bit 1 and returns true so a rebind is scheduled; other ids
        // change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExerciseHomescreenRltvHeader(CommonHeaderBinding ExerciseHomescreenRltvHeader, int fieldId) {
        // When fieldId is 0, it sets bit 2 for the header and reports a change.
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
            // Taking and clearing the word in one locked step keeps a concurrent flag from being
            // wiped after the read.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The pass only drives the two includes, the header and then the banner, because the
        // layout has no variables of its own.
        this.executeBindingsOn(this.exerciseHomescreenRltvHeader);
        this.executeBindingsOn(this.banner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }
}
