/*
 * Binds the act_exercise_data layout by holding final references to its views and to three nested
 * bindings for its included layouts. The constructor runs mapBindings once over the view tree.
 * That call fills a 12-slot array using the two static tables, and each slot is then cast into a
 * field. No variables are held; the only mutable state is mDirtyFlags, guarded by synchronizing on
 * this. invalidateAll and the two change handlers set it, and executeBindings clears it before
 * handing the pass to the nested bindings. Instances come from the static inflate and bind
 * methods, which reach the constructor only after the root tag check passes.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

@SuppressWarnings("unchecked")
public class ActExerciseDataBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 12 must match the count passed to mapBindings. Each setIncludes call gives
        // the slot of the view holding the include, then the layout name, the slot for its binding
        // and its layout id. So common_logs_data_top_portion sits inside the view in slot 1, and
        // its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"common_logs_data_top_portion"},
            new int[] {3},
            new int[] {R.layout.common_logs_data_top_portion});
        sIncludes.setIncludes(2, 
            new String[] {"row_log_data_with_properties"},
            new int[] {4},
            new int[] {R.layout.row_log_data_with_properties});
        sIncludes.setIncludes(0, 
            new String[] {"row_ad_footer"},
            new int[] {5},
            new int[] {R.layout.row_ad_footer});
        // Views that have an id but no binding of their own get fixed slots 6 to 11, and
        // mapBindings looks each id up here to know where to store the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.exercise_data_txtTypeName, 10);
        sViewsWithIds.put(R.id.exercisedata_imgCalendar, 11);
    }
    public final android.support.design.widget.AppBarLayout appbar;
    public final com.dorsarex.databinding.RowAdFooterBinding banner;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final com.pelletix.KcsTextView exerciseDataTxtTypeName;
    public final android.widget.ImageView exercisedataImgCalendar;
    public final android.widget.LinearLayout exercisedataLnrTopExercise;
    public final android.widget.LinearLayout linearLayout1;
    public final android.support.design.widget.CoordinatorLayout mainContent;

    public ActExerciseDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is how many watched objects this binding has, addressed as local field ids 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[7];
        this.banner = (com.dorsarex.databinding.RowAdFooterBinding) bindings[5];
        // Registers the nested binding with this one; the overrides below also forward
        // invalidation, pending checks, lifecycle owner and execution to it.
        setContainedBinding(this.banner);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.exerciseDataTxtTypeName = (com.pelletix.KcsTextView) bindings[10];
        this.exercisedataImgCalendar = (android.widget.ImageView) bindings[11];
        this.exercisedataLnrTopExercise = (android.widget.LinearLayout) bindings[2];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.exercisedataLnrTopExercise.setTag(null);
        this.linearLayout1 = (android.widget.LinearLayout) bindings[9];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorsarex.databinding.RowLogDataWithPropertiesBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.topPortion = (com.dorsarex.databinding.CommonLogsDataTopPortionBinding) bindings[3];
        setContainedBinding(this.topPortion);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below. Assigning it replaces any bits already set,
                // and any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        topPortion.invalidateAll();
        mboundView2.invalidateAll();
        banner.invalidateAll();
        // The children are invalidated before the rebind is requested, so the scheduled pass finds
        // them dirty too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock; the nested bindings are asked only afterwards,
        // outside it, and the first one with work returns true.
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
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topPortion.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are stored in this class, so every id, known or not, returns true and the
        // value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An id other than 0 or 1 returns false, which tells the caller that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dorsarex.databinding.RowAdFooterBinding) object, fieldId);
            case 1 :
                return onChangeTopPortion((com.dorsarex.databinding.CommonLogsDataTopPortionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.dorsarex.databinding.RowAdFooterBinding Banner, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0x1 and returns true so a rebind follows; any other
        // fieldId changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPortion(com.dorsarex.databinding.CommonLogsDataTopPortionBinding TopPortion, int fieldId) {
        // Same rule as onChangeBanner, but with bit 0x2.
        if (fieldId == 0) {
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
            // Copying and zeroing the flags in one locked step means a change flagged during this
            // pass sets a fresh bit and asks for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nested bindings run in the order topPortion, mboundView2, banner, and each executes only
        // what it has pending.
        executeBindingsOn(topPortion);
        executeBindingsOn(mboundView2);
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Banner
        flag 1 (0x2L): topPortion
        flag 2 (0x4L): null
    flag mapping end*/
    private final com.dorsarex.databinding.RowLogDataWithPropertiesBinding mboundView2;
    public final com.dorsarex.databinding.CommonLogsDataTopPortionBinding topPortion;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Uses the default component; the four-argument form lets the caller choose the parent and
     * whether to attach to it.
     */
    public static ActExerciseDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActExerciseDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActExerciseDataBinding>inflate(inflater, com.dorsarex.R.layout.act_exercise_data, root, attachToRoot, bindingComponent);
    }
    public static ActExerciseDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActExerciseDataBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, so the root tag is checked
        // before the constructor runs.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_exercise_data, null, false), bindingComponent);
    }
    public static ActExerciseDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActExerciseDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws a RuntimeException
        // naming the tag found. For example, a root inflated from act_food_data fails here.
        if (!"layout/act_exercise_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActExerciseDataBinding(bindingComponent, view);
    }

}
