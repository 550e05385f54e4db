/*
 * Wraps the act_mood_homescreen layout, giving typed access to its header, ring, text and image
 * views plus two nested bindings, a common header and an ad footer. The static tables map each
 * view to one of 18 slots; the constructor fills the fields from the array mapBindings returns and
 * marks everything dirty. Dirty bits in mDirtyFlags are changed only under this object's lock: the
 * onChange handlers and invalidateAll set them, and executeBindings clears them and forwards the
 * pass to the two nested bindings. Callers must obtain instances through inflate or bind so the
 * root's tag can be verified first.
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

import com.dorvatro.KcsRingCirlceWithPartWithGradient;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActMoodHomescreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 18 equals the slot count: slots 0 and 1 are tagged containers, 2 and 3 hold the included
        // bindings and 4 to 17 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // common_header goes inside the container at slot 1 and is stored at slot 2; row_ad_footer
        // goes inside the root and is stored at slot 3.
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{3}, new int[]{R.layout.row_ad_footer});
        sIncludes.setIncludes(1, new String[]{"common_header"}, new int[]{2}, new int[]{R.layout.common_header});
        // Each id maps to the slot read back later, for example
        // R.id.mood_homescreen_lnrDynemicView to bindings[17].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.mood_homescreen_txtTotalLog, 7);
        sViewsWithIds.put(R.id.mood_homescreen_txtMeal, 8);
        sViewsWithIds.put(R.id.mood_homescreen_txtDailyGoal, 9);
        sViewsWithIds.put(R.id.mood_homescreen_ringcirclePart, 10);
        sViewsWithIds.put(R.id.mood_homescreen_rltBottomView, 11);
        sViewsWithIds.put(R.id.mood_homescreen_imgLog, 12);
        sViewsWithIds.put(R.id.mood_homescreen_imgData, 13);
        sViewsWithIds.put(R.id.mood_homescreen_txtTodaylog, 14);
        sViewsWithIds.put(R.id.mood_homescreen_imgGoalCompleted, 15);
        sViewsWithIds.put(R.id.mood_homescreen_imgCalender, 16);
        sViewsWithIds.put(R.id.mood_homescreen_lnrDynemicView, 17);
    }

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout mainContent;
    /**
     * Kept privately so the constructor can clear the containers' marker tags.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    @NonNull
    public final ImageView moodHomescreenImgCalender;
    @NonNull
    public final ImageView moodHomescreenImgData;
    @NonNull
    public final ImageView moodHomescreenImgGoalCompleted;
    @NonNull
    public final ImageView moodHomescreenImgLog;
    @NonNull
    public final LinearLayout moodHomescreenLnrDynemicView;
    @NonNull
    public final KcsRingCirlceWithPartWithGradient moodHomescreenRingcirclePart;
    @NonNull
    public final RelativeLayout moodHomescreenRltBottomView;
    @NonNull
    public final CommonHeaderBinding moodHomescreenRltvHeader;
    @NonNull
    public final KcsTextView moodHomescreenTxtDailyGoal;
    @NonNull
    public final KcsTextView moodHomescreenTxtMeal;
    @NonNull
    public final KcsTextView moodHomescreenTxtTodaylog;
    @NonNull
    public final KcsTextView moodHomescreenTxtTotalLog;
    /**
     * All bits start set; the constructor's invalidateAll then sets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActMoodHomescreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, matching the banner and header cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[5];
        this.banner = (RowAdFooterBinding) bindings[3];
        // Links the footer binding to this one so it is rebound and given a lifecycle owner along
        // with it.
        setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        this.mainContent = (CoordinatorLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag used by mapBindings, so both containers end with a null tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moodHomescreenImgCalender = (ImageView) bindings[16];
        this.moodHomescreenImgData = (ImageView) bindings[13];
        this.moodHomescreenImgGoalCompleted = (ImageView) bindings[15];
        this.moodHomescreenImgLog = (ImageView) bindings[12];
        this.moodHomescreenLnrDynemicView = (LinearLayout) bindings[17];
        this.moodHomescreenRingcirclePart = (KcsRingCirlceWithPartWithGradient) bindings[10];
        this.moodHomescreenRltBottomView = (RelativeLayout) bindings[11];
        // The header layout is exposed under this name even though it is an included binding
        // rather than a plain view, so callers reach its views through it.
        this.moodHomescreenRltvHeader = (CommonHeaderBinding) bindings[2];
        setContainedBinding(this.moodHomescreenRltvHeader);
        this.moodHomescreenTxtDailyGoal = (KcsTextView) bindings[9];
        this.moodHomescreenTxtMeal = (KcsTextView) bindings[8];
        this.moodHomescreenTxtTodaylog = (KcsTextView) bindings[14];
        this.moodHomescreenTxtTotalLog = (KcsTextView) bindings[7];
        // Records this binding on the root so it can be looked up from the view later.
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
            // 0x4 lies above bit 0x1 (banner) and bit 0x2 (header), marking a full invalidation
            // rather than a single include change.
            mDirtyFlags = 0x4L;
        }
        // Header and footer keep separate dirty state, so both are invalidated before the rebind
        // is requested.
        moodHomescreenRltvHeader.invalidateAll();
        banner.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the first source of pending work: own flags, then the header, then
            // the footer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moodHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class records the owner first; the same owner then reaches both included
        // layouts.
        super.setLifecycleOwner(lifecycleOwner);
        moodHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the banner and 1 the header; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
            case 1:
                return onChangeMoodHomescreenRltvHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMoodHomescreenRltvHeader(CommonHeaderBinding MoodHomescreenRltvHeader, int fieldId) {
        // Only fieldId 0, the all-fields id, sets bit 0x2 and asks for a rebind; changes to a
        // single field are not acted on here.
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
        // Swapping the flags to zero under the lock lets a concurrent change set a new bit and
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header is processed before the footer; neither pass depends on the flags read above.
        executeBindingsOn(moodHomescreenRltvHeader);
        executeBindingsOn(banner);
    }

    @NonNull
    public static ActMoodHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActMoodHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because the binding DataBindingUtil creates for act_mood_homescreen is
        // this class.
        return ((ActMoodHomescreenBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_mood_homescreen, root, attachToRoot, component));
    }

    @NonNull
    public static ActMoodHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMoodHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root is not attached and parent layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.act_mood_homescreen, null, false), component);
    }

    @NonNull
    public static ActMoodHomescreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMoodHomescreenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view without this layout's root tag, including one whose tag is null, by
        // throwing RuntimeException.
        if (!"layout/act_mood_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMoodHomescreenBinding(component, view);
    }
}
