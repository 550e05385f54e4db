/*
 * Binds the sleep variant of the logs data top portion layout. It finds each id-marked view once,
 * exposes it as a final field, and nests the binding of the included common_header layout. The
 * static tables feed mapBindings in the constructor, which fills a 20-slot array whose indices are
 * fixed by those tables. Dirty state is one long guarded by this object's lock: invalidateAll and
 * the header's change callback set it, and executeBindings clears it. executeBindings hands all
 * real work to the header binding, since this layout binds no values of its own.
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

public class CommonLogDataTopPortionSleepBinding extends ViewDataBinding {

    /**
     * Describes the one include, inside a layout of 20 binding slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their fixed slot in the array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The LinearLayout at index 1 hosts the common_header include, and its binding lands at
        // index 2. These numbers must agree with the casts in the constructor.
        sIncludes.setIncludes(1, new String[]{"common_header"}, new int[]{2}, new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take indices 3 to 19, after the two root-level bound views and the
        // include. For example, txtHH is put at 13 and read back as bindings[13].
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_lnrBullet, 3);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_viewpagerGraph, 4);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdoGrpDuration, 5);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnToday, 6);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnWeek, 7);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnMonth, 8);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnYear, 9);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_imgDatePicker, 10);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rltvAvg1, 11);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtLnrHHMM, 12);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtHH, 13);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtMM, 14);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtAvg1Label, 15);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_rltvAvg2, 16);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtAvg2Value, 17);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_txtAvg2Label, 18);
        sViewsWithIds.put(R.id.commonLogsDataTopPortion_imgSleepLogDreamList, 19);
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
    public final KcsTextView commonLogsDataTopPortionTxtAvg2Label;
    public final KcsTextView commonLogsDataTopPortionTxtAvg2Value;
    public final KcsTextView commonLogsDataTopPortionTxtHH;
    public final LinearLayout commonLogsDataTopPortionTxtLnrHHMM;
    public final KcsTextView commonLogsDataTopPortionTxtMM;
    public final ViewPager commonLogsDataTopPortionViewpagerGraph;

    /**
     * Index 0, the root view.
     */
    private final LinearLayout mboundView0;
    /**
     * Index 1, the container that holds the included header.
     */
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set, so a rebind is pending even before the constructor's
     * invalidateAll. Bit 0 marks a header change and bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public CommonLogDataTopPortionSleepBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, local id 0, which the contained header binding
        // occupies.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 20 entries, placed by the root tag, the include
        // table and the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.commonHeader = (CommonHeaderBinding) bindings[2];
        // Registers the header as this binding's child, so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.commonHeader);
        this.commonLogsDataTopPortionImgDatePicker = (KcsTintableImageView) bindings[10];
        this.commonLogsDataTopPortionImgSleepLogDreamList = (ImageView) bindings[19];
        this.commonLogsDataTopPortionLnrBullet = (LinearLayout) bindings[3];
        this.commonLogsDataTopPortionRdoGrpDuration = (RadioGroup) bindings[5];
        this.commonLogsDataTopPortionRdobtnMonth = (KcsRadioButton) bindings[8];
        this.commonLogsDataTopPortionRdobtnToday = (KcsRadioButton) bindings[6];
        this.commonLogsDataTopPortionRdobtnWeek = (KcsRadioButton) bindings[7];
        this.commonLogsDataTopPortionRdobtnYear = (KcsRadioButton) bindings[9];
        this.commonLogsDataTopPortionRltvAvg1 = (RelativeLayout) bindings[11];
        this.commonLogsDataTopPortionRltvAvg2 = (RelativeLayout) bindings[16];
        this.commonLogsDataTopPortionTxtAvg1Label = (KcsTextView) bindings[15];
        this.commonLogsDataTopPortionTxtAvg2Label = (KcsTextView) bindings[18];
        this.commonLogsDataTopPortionTxtAvg2Value = (KcsTextView) bindings[17];
        this.commonLogsDataTopPortionTxtHH = (KcsTextView) bindings[13];
        this.commonLogsDataTopPortionTxtLnrHHMM = (LinearLayout) bindings[12];
        this.commonLogsDataTopPortionTxtMM = (KcsTextView) bindings[14];
        this.commonLogsDataTopPortionViewpagerGraph = (ViewPager) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the view's tag once the view has been captured. The same is done for the view at
        // index 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates the root view with this binding, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first rebind.
        invalidateAll();
    }

    public static CommonLogDataTopPortionSleepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil, which inflates the layout and creates the binding for it.
     */
    public static CommonLogDataTopPortionSleepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommonLogDataTopPortionSleepBinding) DataBindingUtil.inflate(inflater, R.layout.common_log_data_top_portion_sleep, root, attachToRoot, bindingComponent);
    }

    public static CommonLogDataTopPortionSleepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind so the root tag is checked before the
     * binding is built.
     */
    public static CommonLogDataTopPortionSleepBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_log_data_top_portion_sleep, null, false), bindingComponent);
    }

    public static CommonLogDataTopPortionSleepBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLogDataTopPortionSleepBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails because equals returns false for null.
        if (!"layout/common_log_data_top_portion_sleep_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new CommonLogDataTopPortionSleepBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending header bit with bit 1 alone, since a full rebind covers it.
            mDirtyFlags = 2L;
        }
        // Cascades the invalidation so the header rebinds in the same pass.
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Own flags are clear, so the answer depends only on the header binding.
        return commonHeader.hasPendingBindings();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: both arguments are ignored and true is returned for
        // every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Hands the same owner to the header so the included layout observes the same lifecycle.
        this.commonHeader.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the contained header binding, the only registered slot.
            case 0:
                return onChangeCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonHeader(CommonHeaderBinding CommonHeader, int fieldId) {
        // Only fieldId 0 sets bit 0. Any other field id is declined with false.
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
        // Takes and clears the flags under the lock, so a change arriving during binding starts a
        // new round. The flags are not consulted further, because the only work is the header's
        // own bindings.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Views
        executeBindingsOn(this.commonHeader);
    }

}
