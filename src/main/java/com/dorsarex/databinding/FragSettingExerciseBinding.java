/*
 * Holds typed references to the views of the frag_setting_exercise layout, so callers can reach
 * them without looking each one up. A static table maps ten view ids to slots 1 to 10 of an array,
 * which the constructor fills from the view tree; slot 0 holds the root RelativeLayout. Every
 * static inflate and bind overload ends in the constructor, and bind first checks the root's tag
 * so that only a view from this layout is wrapped. A long of dirty flags, guarded by the instance
 * lock, records whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;

public class FragSettingExerciseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. These numbers must
     * agree with the indices the constructor reads, or a cast there would pick the wrong view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final KcsButton bvSettingExerciseSave;
    public final ImageView fragExerciseIvThumb;
    public final KcsTextView fragExerciseQ1;
    public final SeekBarWithIntervals2 fragExerciseSeekbarQ1;
    public final KcsSwitch fragExerciseSwitch;
    public final KcsTextView fragExerciseTvHeader;
    public final KcsTextView fragExerciseTvInfo;
    public final KcsTextView fragExerciseTvLabelExercise;
    public final FrameLayout fvSettingExerciseSaveParent;
    public final ImageView ivQuestionnairePrev;
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_exercise_tv_header, 2);
        sViewsWithIds.put(R.id.frag_exercise_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_exercise_tv_label_exercise, 4);
        sViewsWithIds.put(R.id.frag_exercise_switch, 5);
        sViewsWithIds.put(R.id.frag_exercise_tv_info, 6);
        sViewsWithIds.put(R.id.frag_exercise_q1, 7);
        sViewsWithIds.put(R.id.frag_exercise_seekbar_q1, 8);
        sViewsWithIds.put(R.id.fv_setting_exercise_save_parent, 9);
        sViewsWithIds.put(R.id.bv_setting_exercise_save, 10);
    }

    public FragSettingExerciseBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // The array size is 11: slot 0 for the root plus the ten ids above. Each cast below
        // assumes the view at that id has the declared class; a mismatch throws ClassCastException
        // here.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bvSettingExerciseSave = (KcsButton) bindings[10];
        this.fragExerciseIvThumb = (ImageView) bindings[3];
        this.fragExerciseQ1 = (KcsTextView) bindings[7];
        this.fragExerciseSeekbarQ1 = (SeekBarWithIntervals2) bindings[8];
        this.fragExerciseSwitch = (KcsSwitch) bindings[5];
        this.fragExerciseTvHeader = (KcsTextView) bindings[2];
        this.fragExerciseTvInfo = (KcsTextView) bindings[6];
        this.fragExerciseTvLabelExercise = (KcsTextView) bindings[4];
        this.fvSettingExerciseSaveParent = (FrameLayout) bindings[9];
        this.ivQuestionnairePrev = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root once it has been matched; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and asks for a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to executeBindings and hasPendingBindings, which read
        // the same field under the same monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. For example, 0x1 after invalidateAll gives
            // true, and 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them to 0 in one locked step. A concurrent invalidateAll
        // therefore either lands before the copy or leaves the flags nonzero for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingExerciseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return DataBindingUtil.<FragSettingExerciseBinding>inflate(inflater, R.layout.frag_setting_exercise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied.
        // The new root then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.frag_setting_exercise, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this test. With no tag, the
        // message ends in null.
        if (!"layout/frag_setting_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSettingExerciseBinding(bindingComponent, view);
    }
}
