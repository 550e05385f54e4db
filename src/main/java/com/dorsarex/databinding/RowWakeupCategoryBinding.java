/*
 * Wraps the views of the row_wakeup_category layout in final fields so callers can reach them
 * without repeated view lookups. The inflate overloads inflate the layout, and bind wraps an
 * existing view after checking its tag; both routes end in the constructor, which finds every view
 * once through mapBindings. The layout has no variables or observed fields, so mDirtyFlags only
 * records whether a rebind has been asked for. executeBindings clears that flag and touches no
 * view.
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
import android.widget.LinearLayout;

import com.pelletix.KcsEditText;
import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;

public class RowWakeupCategoryBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
     * layout, which the constructor reads at bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_wakeup_category_txtCategorylable, 1);
        sViewsWithIds.put(R.id.row_wakeup_category_txtCategory, 2);
        sViewsWithIds.put(R.id.row_wakeup_category_txtDateTime, 3);
        sViewsWithIds.put(R.id.row_wakeup_category_inserted_item_container, 4);
        sViewsWithIds.put(R.id.row_wakeup_category_lnrDreamBottom, 5);
        sViewsWithIds.put(R.id.row_wakeup_category_seekbar_q1, 6);
        sViewsWithIds.put(R.id.row_wakeup_category_edtDreamNote, 7);
    }

    public final KcsEditText rowWakeupCategoryEdtDreamNote;
    public final KcsLogEntryHorizontalScrollView rowWakeupCategoryInsertedItemContainer;
    public final LinearLayout rowWakeupCategoryLnrDreamBottom;
    public final LinearLayout rowWakeupCategoryLnrMain;
    public final SeekBarWithIntervals2 rowWakeupCategorySeekbarQ1;
    public final KcsTextView rowWakeupCategoryTxtCategory;
    public final KcsTextView rowWakeupCategoryTxtCategorylable;
    public final KcsTextView rowWakeupCategoryTxtDateTime;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public RowWakeupCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable slots this binding can listen to; there
        // are none here.
        super(bindingComponent, root, 0);
        // Array size 8 is the root plus the seven id-mapped views, matching slots 0 to 7 below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rowWakeupCategoryEdtDreamNote = (KcsEditText) bindings[7];
        this.rowWakeupCategoryInsertedItemContainer = (KcsLogEntryHorizontalScrollView) bindings[4];
        this.rowWakeupCategoryLnrDreamBottom = (LinearLayout) bindings[5];
        this.rowWakeupCategoryLnrMain = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the same root view cannot be passed to bind
        // a second time.
        this.rowWakeupCategoryLnrMain.setTag(null);
        this.rowWakeupCategorySeekbarQ1 = (SeekBarWithIntervals2) bindings[6];
        this.rowWakeupCategoryTxtCategory = (KcsTextView) bindings[2];
        this.rowWakeupCategoryTxtCategorylable = (KcsTextView) bindings[1];
        this.rowWakeupCategoryTxtDateTime = (KcsTextView) bindings[3];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, the single bit 0x1 stands for "everything needs rebinding";
            // requestRebind then schedules a pass that runs executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidateAll until the next executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll that races with this pass
        // either is consumed here or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowWakeupCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static RowWakeupCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding for it, which ends
        // up in this class's constructor.
        return DataBindingUtil.<RowWakeupCategoryBinding>inflate(inflater, R.layout.row_wakeup_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowWakeupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowWakeupCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the new view is then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.row_wakeup_category, null, false), bindingComponent);
    }

    @NonNull
    public static RowWakeupCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static RowWakeupCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, or one already
        // bound (the constructor cleared its tag), fails with a RuntimeException.
        if (!"layout/row_wakeup_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowWakeupCategoryBinding(bindingComponent, view);
    }
}
