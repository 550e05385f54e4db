/*
 * Binds the general logs data top portion layout. It finds each id-marked view once and nests the
 * binding of the included common_header layout. The static tables tell mapBindings where each view
 * goes in an 18-slot array, and the constructor casts each slot into a final field. A lock-guarded
 * long records pending work: invalidateAll and changes reported by the header set it, and
 * executeBindings clears it. Each rebind only runs the header's bindings, as this layout pushes no
 * values into its own views.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelletix.KcsRadioButton;
import com.pelletix.KcsTextView;
import com.pelletix.KcsTintableImageView;
import com.dorsarex.R;

public class CommonLogsDataTopPortionBinding extends ViewDataBinding {

    /**
     * One include in a layout of 18 slots: the parent view and the nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot index for every view the fields expose.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 1 is the LinearLayout wrapping the include, and slot 2 receives the header binding.
        // The constructor's casts rely on both numbers.
        sIncludes.setIncludes(1, new String[]{"common_header"}, new int[]{2}, new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 3 to 17 in order. For example, txtAvg1Value is put at 12 and
        // cast from bindings[12].
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_lnrBullet, 3);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_viewpagerGraph, 4);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdoGrpDuration, 5);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnToday, 6);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnWeek, 7);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnMonth, 8);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnYear, 9);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_imgDatePicker, 10);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rltvAvg1, 11);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtAvg1Value, 12);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtAvg1Label, 13);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rltvAvg2, 14);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtAvg2Value, 15);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtAvg2Label, 16);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_imgSleepLogDreamList, 17);
    }

    // views
    public final CommonHeaderBinding commonHeader;
    public final KcsTintableImageView commonLogsDataTopPortionImgDatePicker;
    public final ImageView commonLogsDataTopPortionImgSleepLogDreamList;
    public final LinearLayout commonLogsDataTopPortionLnrBullet;
    public final RadioGroup commonLogsDataTopPortionRdoGrpDuration;
    public final KcsRadioButton commonLogsDataTopPortionRdobtnMonth;
    public final KcsRadioButton commonLogsDataTopPortionRdobtnToday;
    public final KcsRadioButton commonLogsDataTopPortionRdobtnWeek;
    public final KcsRadioButton commonLogsDataTopPortionRdobtnYear;
    public final RelativeLayout commonLogsDataTopPortionRltvAvg1;
    public final RelativeLayout commonLogsDataTopPortionRltvAvg2;
    public final KcsTextView commonLogsDataTopPortionTxtAvg1Label;
    public final KcsTextView commonLogsDataTopPortionTxtAvg1Value;
    public final KcsTextView commonLogsDataTopPortionTxtAvg2Label;
    public final KcsTextView commonLogsDataTopPortionTxtAvg2Value;
    public final ViewPager commonLogsDataTopPortionViewpagerGraph;

    /**
     * Slot 0, the root view.
     */
    private final LinearLayout mboundView0;
    /**
     * Slot 1, the parent of the header include.
     */
    private final LinearLayout mboundView1;
    /**
     * All bits set at construction, so work is pending at once. Bit 0 means the header changed and
     * bit 1 means everything is invalid.
     */
    private long mDirtyFlags = -1L;

    public CommonLogsDataTopPortionBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, used by the header as local field 0.
        super(bindingComponent, root, 1);
        // A single pass over the view tree yields 18 entries, one per slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.commonHeader = (CommonHeaderBinding) bindings[2];
        // Makes the header a child of this binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.commonHeader);
        this.commonLogsDataTopPortionImgDatePicker = (KcsTintableImageView) bindings[10];
        this.commonLogsDataTopPortionImgSleepLogDreamList = (ImageView) bindings[17];
        this.commonLogsDataTopPortionLnrBullet = (LinearLayout) bindings[3];
        this.commonLogsDataTopPortionRdoGrpDuration = (RadioGroup) bindings[5];
        this.commonLogsDataTopPortionRdobtnMonth = (KcsRadioButton) bindings[8];
        this.commonLogsDataTopPortionRdobtnToday = (KcsRadioButton) bindings[6];
        this.commonLogsDataTopPortionRdobtnWeek = (KcsRadioButton) bindings[7];
        this.commonLogsDataTopPortionRdobtnYear = (KcsRadioButton) bindings[9];
        this.commonLogsDataTopPortionRltvAvg1 = (RelativeLayout) bindings[11];
        this.commonLogsDataTopPortionRltvAvg2 = (RelativeLayout) bindings[14];
        this.commonLogsDataTopPortionTxtAvg1Label = (KcsTextView) bindings[13];
        this.commonLogsDataTopPortionTxtAvg1Value = (KcsTextView) bindings[12];
        this.commonLogsDataTopPortionTxtAvg2Label = (KcsTextView) bindings[16];
        this.commonLogsDataTopPortionTxtAvg2Value = (KcsTextView) bindings[15];
        this.commonLogsDataTopPortionViewpagerGraph = (ViewPager) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the view's tag after capture, as also happens for slot 1 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets the full-invalidation bit and requests the first rebind.
        invalidateAll();
    }

    public static CommonLogsDataTopPortionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses DataBindingUtil to inflate the layout and obtain its binding.
     */
    public static CommonLogsDataTopPortionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommonLogsDataTopPortionBinding) DataBindingUtil.inflate(inflater, R.layout.common_logs_data_top_portion, root, attachToRoot, bindingComponent);
    }

    public static CommonLogsDataTopPortionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLogsDataTopPortionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and checked by bind before the binding is created.
        return bind(inflater.inflate(R.layout.common_logs_data_top_portion, null, false), bindingComponent);
    }

    public static CommonLogsDataTopPortionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLogsDataTopPortionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Any other tag, or a missing one, throws.
        if (!"layout/common_logs_data_top_portion_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new CommonLogsDataTopPortionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any header bit with bit 1, since a full rebind includes the header.
            mDirtyFlags = 2L;
        }
        // Invalidates the header too, so both bind in the same pass.
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // With no own flags set, pending work can only come from the header.
        return commonHeader.hasPendingBindings();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables belong to this layout: nothing is stored and the result is true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Shares the owner with the header so both follow one lifecycle.
        this.commonHeader.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The contained header is local field 0, the only registered slot.
            case 0:
                return onChangeCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonHeader(CommonHeaderBinding CommonHeader, int fieldId) {
        // fieldId 0 sets bit 0. Other field ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so later changes schedule a fresh round.
        // Only the header binding then runs.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Views
        executeBindingsOn(this.commonHeader);
    }

}
