/*
 * Binds the final questionnaire layout: a RelativeLayout root holding a title, a subtitle, a
 * multi-colour ring view and a logging button. The binding has no variables. Its constructor finds
 * the four views once and exposes them as final fields. Callers then work with those fields
 * directly, while each rebind only clears the dirty flag.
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
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircleWithPartMultiColor2;
import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class FragQuestionnaireFinalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, 1 to 4; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionnaire_tv_label_title, 1);
        sViewsWithIds.put(R.id.questionnaire_tv_label_sub_title, 2);
        sViewsWithIds.put(R.id.questionnaire_rcpm2, 3);
        sViewsWithIds.put(R.id.questionnaire_bv_logging, 4);
    }
    @NonNull
    public final KcsButton questionnaireBvLogging;
    @NonNull
    public final KcsRingCircleWithPartMultiColor2 questionnaireRcpm2;
    @NonNull
    public final KcsTextView questionnaireTvLabelSubTitle;
    @NonNull
    public final KcsTextView questionnaireTvLabelTitle;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragQuestionnaireFinalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids above; this count must grow with sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the lookup tag on the root, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        this.questionnaireBvLogging = (KcsButton) bindings[4];
        this.questionnaireRcpm2 = (KcsRingCircleWithPartMultiColor2) bindings[3];
        this.questionnaireTvLabelSubTitle = (KcsTextView) bindings[2];
        this.questionnaireTvLabelTitle = (KcsTextView) bindings[1];
        setRootTag(root);
        // Leaves 0x1 set and schedules a rebind, so hasPendingBindings is true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything; this binding has no field
        // to hold a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; no view is written, so the pass only empties
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragQuestionnaireFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragQuestionnaireFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil; attachToRoot decides whether the new RelativeLayout is
        // added to root.
        return DataBindingUtil.<FragQuestionnaireFinalBinding>inflate(inflater, R.layout.frag_questionnaire_final, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragQuestionnaireFinalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragQuestionnaireFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.frag_questionnaire_final, null, false), bindingComponent);
    }
    @NonNull
    public static FragQuestionnaireFinalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragQuestionnaireFinalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root inflated from frag_questionnaire_final, and the
        // message shows the tag actually found.
        if (!"layout/frag_questionnaire_final_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragQuestionnaireFinalBinding(bindingComponent, view);
    }
}
