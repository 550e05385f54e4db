/*
 * Wraps an inflated act_lifestyle_homescreen view tree. Its id'd views and two nested bindings
 * become typed fields: a header inside the inner layout and an ad footer in the root. The
 * constructor maps the tree once into 13 slots, casts each slot into a final field and links both
 * nested bindings to this one. The shared state is mDirtyFlags, guarded by this object's lock.
 * Change callbacks and invalidateAll set bits, hasPendingBindings reads them, and executeBindings
 * clears them before running the nested bindings. The static inflate and bind methods all end in
 * the constructor.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_lifestyle_homescreen layout.
 */
public class ActLifestyleHomescreenBinding extends android.databinding.ViewDataBinding  {

    /**
     * Included layouts per host slot. The header goes inside the view in slot 1 and its binding
     * lands in slot 2. The footer goes inside the root in slot 0 and lands in slot 3. 13 is the
     * total slot count, the same number passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id'd view gets its own slot, 4 through 12, because the root, the inner layout and the
     * two included bindings already fill slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"common_header"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.common_header});
        sIncludes.setIncludes(0, new String[] {"row_ad_footer"},
            new int[] {3},
            new int[] {com.dorsarex.R.layout.row_ad_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_ringcirclePart, 4);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_txtTotalLog, 5);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_txtDailyGoal, 6);
        sViewsWithIds.put(com.dorsarex.R.id.life_homescreen_imgGoalCompleted, 7);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_imgLog, 8);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_txtTodaylog, 9);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_imgData, 10);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_imgCalender, 11);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_lnrDynemicView, 12);
    }
    // views
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final android.widget.ImageView lifeHomescreenImgGoalCompleted;
    @NonNull
    public final android.widget.ImageView lifestyleHomescreenImgCalender;
    @NonNull
    public final android.widget.ImageView lifestyleHomescreenImgData;
    @NonNull
    public final android.widget.ImageView lifestyleHomescreenImgLog;
    @NonNull
    public final android.widget.LinearLayout lifestyleHomescreenLnrDynemicView;
    @NonNull
    public final com.dorvatro.KcsRingCirlceWithPart lifestyleHomescreenRingcirclePart;
    /**
     * Header binding from slot 2; it is invalidated, checked and executed together with this
     * binding.
     */
    @NonNull
    public final CommonHeaderBinding lifestyleHomescreenRltvHeader;
    @NonNull
    public final com.pelletix.KcsTextView lifestyleHomescreenTxtDailyGoal;
    @NonNull
    public final com.pelletix.KcsTextView lifestyleHomescreenTxtTodaylog;
    @NonNull
    public final com.pelletix.KcsTextView lifestyleHomescreenTxtTotalLog;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner layout from slot 1, the host of the header include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Passes 2 to the superclass as the count of observed local fields, which are the ids 0 and 1
     * that onFieldChange handles. Each cast below assumes the layout puts that widget type in the
     * slot; a mismatch throws ClassCastException during construction.
     */
    public ActLifestyleHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[3];
        // Links the footer to this binding as its container; the header gets the same link below.
        setContainedBinding(this.banner);
        this.lifeHomescreenImgGoalCompleted = (android.widget.ImageView) bindings[7];
        this.lifestyleHomescreenImgCalender = (android.widget.ImageView) bindings[11];
        this.lifestyleHomescreenImgData = (android.widget.ImageView) bindings[10];
        this.lifestyleHomescreenImgLog = (android.widget.ImageView) bindings[8];
        this.lifestyleHomescreenLnrDynemicView = (android.widget.LinearLayout) bindings[12];
        this.lifestyleHomescreenRingcirclePart = (com.dorvatro.KcsRingCirlceWithPart) bindings[4];
        this.lifestyleHomescreenRltvHeader = (CommonHeaderBinding) bindings[2];
        setContainedBinding(this.lifestyleHomescreenRltvHeader);
        this.lifestyleHomescreenTxtDailyGoal = (com.pelletix.KcsTextView) bindings[6];
        this.lifestyleHomescreenTxtTodaylog = (com.pelletix.KcsTextView) bindings[9];
        this.lifestyleHomescreenTxtTotalLog = (com.pelletix.KcsTextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that bind checks; the inner layout's
        // tag is cleared the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the view can be resolved back to it, then
        // invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and replaces the all-ones starting value of
                // mDirtyFlags; bits 0x1 and 0x2 come only from the change callbacks. Both nested
                // bindings are invalidated as well, then one rebind is requested.
                mDirtyFlags = 0x4L;
        }
        lifestyleHomescreenRltvHeader.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or either nested binding still has work; the header is
        // asked before the footer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lifestyleHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variable id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lifestyleHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header and 1 the footer; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLifestyleHomescreenRltvHeader((CommonHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLifestyleHomescreenRltvHeader(CommonHeaderBinding LifestyleHomescreenRltvHeader, int fieldId) {
        // Only a whole-object change (BR._all) sets header bit 0x1 and returns true; a single
        // field id returns false and leaves the flags alone.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // Same rule as the header, but with footer bit 0x2.
        if (fieldId == com.dorsarex.BR._all) {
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
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change arriving during the pass sets
            // fresh bits for the next one. No view value is set here; the pass only runs the
            // nested bindings, header first.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(lifestyleHomescreenRltvHeader);
        executeBindingsOn(banner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates act_lifestyle_homescreen under the optional parent and attaches it
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActLifestyleHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.act_lifestyle_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then goes through bind so the tag check still
     * applies.
     */
    @NonNull
    public static ActLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_lifestyle_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static ActLifestyleHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the act_lifestyle_homescreen layout marker; any other
     * tag, null included, throws a RuntimeException naming the tag found.
     */
    @NonNull
    public static ActLifestyleHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_lifestyle_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLifestyleHomescreenBinding(bindingComponent, view);
    }
}
