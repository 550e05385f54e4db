/*
 * Wraps the inflated act_sensation_homescreen layout, giving typed fields for its views and for
 * two included layout bindings, a header and an ad footer. The static tables tell mapBindings
 * which array slot each id-bearing view or include goes into, and the constructor casts those
 * slots into fields before invalidateAll sets a dirty bit and schedules a rebind. Dirty state
 * lives in mDirtyFlags, guarded by synchronizing on this, and a reported change in either include
 * sets its own bit through onFieldChange. executeBindings clears the flags and then runs the
 * pending bindings of both includes, since this layout binds no expressions of its own. The static
 * inflate and bind methods are the entry points, and bind rejects a root whose tag does not match
 * this layout.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActSensationHomescreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array that mapBindings fills, the same 18 the constructor
        // passes, so valid slots run 0 to 17.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        // Slot 0, the root RelativeLayout, hosts the row_ad_footer include, and that include's
        // binding is placed in slot 3, which the constructor reads into banner.
        sIncludes.setIncludes(0, 
            new String[] {"row_ad_footer"},
            new int[] {3},
            new int[] {com.dorsarex.R.layout.row_ad_footer});
        // Slot 1, the LinearLayout, hosts the common_header include, and its binding is placed in
        // slot 2, which becomes sensationHomescreenRltvHeader.
        sIncludes.setIncludes(1, 
            new String[] {"common_header"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.common_header});
        // Each view found by resource id is stored at the slot given here, 4 to 17, and the
        // constructor's bindings[n] reads depend on these exact numbers; for example, appbar is
        // put at 5 and read from bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.main_content, 4);
        sViewsWithIds.put(com.dorsarex.R.id.appbar, 5);
        sViewsWithIds.put(com.dorsarex.R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_txtTotalLog, 7);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_txtMeal, 8);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_txtDailyGoal, 9);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_ringcirclePart, 10);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_rltBottomView, 11);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_imgLog, 12);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_imgData, 13);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_txtTodaylog, 14);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_imgGoalCompleted, 15);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_imgCalender, 16);
        sViewsWithIds.put(com.dorsarex.R.id.sensation_homescreen_lnrDynemicView, 17);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    /**
     * Binding of the included ad footer, taken from slot 3; onFieldChange treats it as local field
     * 0.
     */
    @Nullable
    public final com.dorsarex.databinding.RowAdFooterBinding banner;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.design.widget.CoordinatorLayout mainContent;
    /**
     * Root view of the layout, slot 0; the constructor clears its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 container that hosts the header include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    public final android.widget.ImageView sensationHomescreenImgCalender;
    @Nullable
    public final android.widget.ImageView sensationHomescreenImgData;
    @Nullable
    public final android.widget.ImageView sensationHomescreenImgGoalCompleted;
    @Nullable
    public final android.widget.ImageView sensationHomescreenImgLog;
    @Nullable
    public final android.widget.LinearLayout sensationHomescreenLnrDynemicView;
    @Nullable
    public final com.dorvatro.KcsRingCirlceWithPart sensationHomescreenRingcirclePart;
    @Nullable
    public final android.widget.RelativeLayout sensationHomescreenRltBottomView;
    /**
     * Binding of the included common header, taken from slot 2; onFieldChange treats it as local
     * field 1.
     */
    @Nullable
    public final com.dorsarex.databinding.CommonHeaderBinding sensationHomescreenRltvHeader;
    @Nullable
    public final com.pelletix.KcsTextView sensationHomescreenTxtDailyGoal;
    @Nullable
    public final com.pelletix.KcsTextView sensationHomescreenTxtMeal;
    @Nullable
    public final com.pelletix.KcsTextView sensationHomescreenTxtTodaylog;
    @Nullable
    public final com.pelletix.KcsTextView sensationHomescreenTxtTotalLog;

    public ActSensationHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 2, is the number of local fields this binding observes, one per
        // include, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree from root and returns an array holding each found view
        // or include binding at its slot, following sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[5];
        this.banner = (com.dorsarex.databinding.RowAdFooterBinding) bindings[3];
        // Marks the footer binding as contained by this one, so a rebind it requests is forwarded
        // to this binding rather than scheduled on its own.
        setContainedBinding(this.banner);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[6];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the tag free after
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sensationHomescreenImgCalender = (android.widget.ImageView) bindings[16];
        this.sensationHomescreenImgData = (android.widget.ImageView) bindings[13];
        this.sensationHomescreenImgGoalCompleted = (android.widget.ImageView) bindings[15];
        this.sensationHomescreenImgLog = (android.widget.ImageView) bindings[12];
        this.sensationHomescreenLnrDynemicView = (android.widget.LinearLayout) bindings[17];
        this.sensationHomescreenRingcirclePart = (com.dorvatro.KcsRingCirlceWithPart) bindings[10];
        this.sensationHomescreenRltBottomView = (android.widget.RelativeLayout) bindings[11];
        this.sensationHomescreenRltvHeader = (com.dorsarex.databinding.CommonHeaderBinding) bindings[2];
        // Same containment as for the footer, so header rebinds also run through this binding.
        setContainedBinding(this.sensationHomescreenRltvHeader);
        this.sensationHomescreenTxtDailyGoal = (com.pelletix.KcsTextView) bindings[9];
        this.sensationHomescreenTxtMeal = (com.pelletix.KcsTextView) bindings[8];
        this.sensationHomescreenTxtTodaylog = (com.pelletix.KcsTextView) bindings[14];
        this.sensationHomescreenTxtTotalLog = (com.pelletix.KcsTextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 (footer) or 0x2 (header) bit is
                // replaced by 0x4, the bit for a full rebind.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, because their state is not tracked in this
        // binding's flags.
        sensationHomescreenRltvHeader.invalidateAll();
        banner.invalidateAll();
        // Schedules executeBindings; since both includes are contained, their rebinds also go
        // through this request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because this binding's executeBindings is
        // what runs it.
        if (sensationHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes so they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        sensationHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the footer and 1 is the header, the two fields declared to the
        // superclass; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dorsarex.databinding.RowAdFooterBinding) object, fieldId);
            case 1 :
                return onChangeSensationHomescreenRltvHeader((com.dorsarex.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.dorsarex.databinding.RowAdFooterBinding Banner, int fieldId) {
        // fieldId 0 is the library's id for a change of the whole object; a change to one specific
        // field returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a footer change; OR keeps any other bits already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSensationHomescreenRltvHeader(com.dorsarex.databinding.CommonHeaderBinding SensationHomescreenRltvHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 records a header change, again ORed so other pending bits survive.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id gets true.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a bit set by another thread after this
        // point waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions to apply here; the pass consists of running pending bindings in
        // the header and then in the footer.
        executeBindingsOn(sensationHomescreenRltvHeader);
        executeBindingsOn(banner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding; with
        // attachToRoot false, root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActSensationHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.act_sensation_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a parent, then
        // checks and wraps it through bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_sensation_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static ActSensationHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSensationHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; a view from another layout, or one whose
        // tag is null, fails here, and the message shows the tag it found.
        if (!"layout/act_sensation_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dorsarex.databinding.ActSensationHomescreenBinding(bindingComponent, view);
    }
}
