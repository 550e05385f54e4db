/*
 * Wraps an inflated act_sleep_homescreen view tree. It exposes the ring view, the hour and minute
 * text views, the goal and log images, the dynamic LinearLayout and two nested bindings (a common
 * header include and an ad-footer include). mapBindings fills a sixteen-slot array using the
 * static include and id tables, and the constructor casts each slot into its field, links both
 * child bindings and schedules a first rebind. A whole-object change from the header or the footer
 * ORs its own bit into mDirtyFlags. executeBindings clears those flags and runs the header's
 * pending bindings, then the footer's. Outside code builds instances through the inflate and bind
 * factories.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_sleep_homescreen layout.
 */
public class ActSleepHomescreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The sixteen slots are 0 for the root, 1 for the inner LinearLayout, 2 for the header
        // include, 3 for the footer include and 4 through 15 for the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // The header include is found inside slot 1 and stored at slot 2, so it sits under
        // mboundView1, while the footer at slot 3 sits directly under the root at slot 0.
        sIncludes.setIncludes(1, new String[] {"common_header"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.common_header});
        sIncludes.setIncludes(0, new String[] {"row_ad_footer"},
            new int[] {3},
            new int[] {com.dorsarex.R.layout.row_ad_footer});
        // Each id maps to a fixed slot, and the constructor casts that slot to the matching view
        // type; changing an index here without changing the cast there puts the wrong view in a
        // field or throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_ringcirclePart, 4);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_txtHour, 5);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_txtH, 6);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_txtMinute, 7);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_txtM, 8);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_txtDailyGoal, 9);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_imgGoalCompleted, 10);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_imgLog, 11);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_txtTodaylog, 12);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_imgData, 13);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_imgCalender, 14);
        sViewsWithIds.put(com.dorsarex.R.id.sleep_homescreen_lnrDynemicView, 15);
    }
    // views
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.ImageView sleepHomescreenImgCalender;
    @NonNull
    public final android.widget.ImageView sleepHomescreenImgData;
    @NonNull
    public final android.widget.ImageView sleepHomescreenImgGoalCompleted;
    @NonNull
    public final android.widget.ImageView sleepHomescreenImgLog;
    @NonNull
    public final android.widget.LinearLayout sleepHomescreenLnrDynemicView;
    /**
     * A custom ring view from slot 4, which the activity code drives directly because no binding
     * expression sets it here.
     */
    @NonNull
    public final com.dorvatro.KcsRingCirlceWithPart sleepHomescreenRingcirclePart;
    /**
     * The header include's binding from slot 2; it is observed as local field 0 and invalidated,
     * checked and run together with this binding.
     */
    @NonNull
    public final CommonHeaderBinding sleepHomescreenRltvHeader;
    @NonNull
    public final com.pelletix.KcsTextView sleepHomescreenTxtDailyGoal;
    @NonNull
    public final com.pelletix.KcsTextView sleepHomescreenTxtH;
    @NonNull
    public final com.pelletix.KcsTextView sleepHomescreenTxtHour;
    @NonNull
    public final com.pelletix.KcsTextView sleepHomescreenTxtM;
    @NonNull
    public final com.pelletix.KcsTextView sleepHomescreenTxtMinute;
    @NonNull
    public final com.pelletix.KcsTextView sleepHomescreenTxtTodaylog;

    public ActSleepHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The two observed local fields are the header (0) and the banner (1), matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[3];
        // Links the footer to this binding, so the footer's rebind requests go through this
        // binding's schedule.
        setContainedBinding(this.banner);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root LinearLayout; setRootTag afterwards
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sleepHomescreenImgCalender = (android.widget.ImageView) bindings[14];
        this.sleepHomescreenImgData = (android.widget.ImageView) bindings[13];
        this.sleepHomescreenImgGoalCompleted = (android.widget.ImageView) bindings[10];
        this.sleepHomescreenImgLog = (android.widget.ImageView) bindings[11];
        this.sleepHomescreenLnrDynemicView = (android.widget.LinearLayout) bindings[15];
        this.sleepHomescreenRingcirclePart = (com.dorvatro.KcsRingCirlceWithPart) bindings[4];
        this.sleepHomescreenRltvHeader = (CommonHeaderBinding) bindings[2];
        setContainedBinding(this.sleepHomescreenRltvHeader);
        this.sleepHomescreenTxtDailyGoal = (com.pelletix.KcsTextView) bindings[9];
        this.sleepHomescreenTxtH = (com.pelletix.KcsTextView) bindings[6];
        this.sleepHomescreenTxtHour = (com.pelletix.KcsTextView) bindings[5];
        this.sleepHomescreenTxtM = (com.pelletix.KcsTextView) bindings[8];
        this.sleepHomescreenTxtMinute = (com.pelletix.KcsTextView) bindings[7];
        this.sleepHomescreenTxtTodaylog = (com.pelletix.KcsTextView) bindings[12];
        setRootTag(root);
        // Leaves the flags at 0x4 and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces any pending child bits with the single 0x4 bit,
                // because both children are invalidated on the next two lines.
                mDirtyFlags = 0x4L;
        }
        sleepHomescreenRltvHeader.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or either child has work. For example, flags 0
            // with a pending header gives true before the banner is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleepHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, keeps nothing and returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to the header and the footer, so all three bindings share
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sleepHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the include registered as local field 0; an unknown
                // localFieldId returns false below.
                return onChangeSleepHomescreenRltvHeader((CommonHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepHomescreenRltvHeader(CommonHeaderBinding SleepHomescreenRltvHeader, int fieldId) {
        // Sets bit 0x1 only for a whole-object change (BR._all). For example, flags 0 become 0x1,
        // and any other field id returns false.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // Sets bit 0x2 for a whole-object change of the footer; with the header bit already set,
        // flags go from 0x1 to 0x3.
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
        // The flags are taken and reset under the same lock as the setters, so no bit set by
        // another thread is lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings first and the footer's second.
        executeBindingsOn(sleepHomescreenRltvHeader);
        executeBindingsOn(banner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActSleepHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSleepHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding it creates.
        return android.databinding.DataBindingUtil.<ActSleepHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.act_sleep_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSleepHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSleepHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a parent, then binds
        // through the tag check.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_sleep_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static ActSleepHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSleepHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the act_sleep_homescreen root tag, including a null
        // tag, with a RuntimeException showing the actual tag.
        if (!"layout/act_sleep_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSleepHomescreenBinding(bindingComponent, view);
    }
}
