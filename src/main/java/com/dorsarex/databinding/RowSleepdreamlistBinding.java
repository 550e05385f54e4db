/*
 * Gives typed access to the views of the row_sleepdreamlist layout. Each factory reaches the
 * constructor through bind or DataBindingUtil. The constructor collects eight views with
 * mapBindings, assigns them to fields and schedules a first rebind. A single dirty flag, guarded
 * by the instance lock, links invalidateAll, hasPendingBindings and executeBindings, and the
 * binding holds no variables of its own.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class RowSleepdreamlistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 2 to 7. Slots 0 and 1 are not listed, so those views are resolved
     * from their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_sleepdreamlist_ring_circle_with_properties1, 2);
        sViewsWithIds.put(R.id.sleepdreamlist_txtDateTime, 3);
        sViewsWithIds.put(R.id.row_sleepdreamlist_imgIcon, 4);
        sViewsWithIds.put(R.id.row_sleepdreamlist_txtDreamType, 5);
        sViewsWithIds.put(R.id.row_sleepdreamlist_txtDreamValue, 6);
        sViewsWithIds.put(R.id.row_sleepdreamlist_txtDreamNotes, 7);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView rowSleepdreamlistImgIcon;
    public final LinearLayout rowSleepdreamlistRingCircleProperties;
    public final android.view.View rowSleepdreamlistRingCircleWithProperties1;
    public final KcsTextView rowSleepdreamlistTxtDreamNotes;
    public final KcsTextView rowSleepdreamlistTxtDreamType;
    public final KcsTextView rowSleepdreamlistTxtDreamValue;
    public final KcsTextView sleepdreamlistTxtDateTime;

    /**
     * The initial -1 has every bit set. The constructor replaces it with 0x1, and only 0 means no
     * rebind is pending.
     */
    private long mDirtyFlags = -1;

    public RowSleepdreamlistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 through 7, matching the highest index in the table. Slot 0 is always the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is held only in a private field, so callers reach it through getRoot. Its tag
        // was checked by bind and is cleared here.
        this.mboundView0.setTag(null);
        this.rowSleepdreamlistImgIcon = (ImageView) bindings[4];
        this.rowSleepdreamlistRingCircleProperties = (LinearLayout) bindings[1];
        // Slot 1 has no id mapping, so it was found by tag. Clearing the tag leaves the view
        // untagged once the field holds it.
        this.rowSleepdreamlistRingCircleProperties.setTag(null);
        this.rowSleepdreamlistRingCircleWithProperties1 = (android.view.View) bindings[2];
        this.rowSleepdreamlistTxtDreamNotes = (KcsTextView) bindings[7];
        this.rowSleepdreamlistTxtDreamType = (KcsTextView) bindings[5];
        this.rowSleepdreamlistTxtDreamValue = (KcsTextView) bindings[6];
        this.sleepdreamlistTxtDateTime = (KcsTextView) bindings[3];
        // Attaches the binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a freshly built binding reports
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id is accepted and the value is dropped. The result is true whatever is passed.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since nothing observable is registered, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock invalidateAll uses, so after this runs
        // hasPendingBindings returns false unless another invalidation follows.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RowSleepdreamlistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepdreamlistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to the parent only when attachToRoot is
        // true.
        return DataBindingUtil.<RowSleepdreamlistBinding>inflate(inflater, com.dorsarex.R.layout.row_sleepdreamlist, root, attachToRoot, bindingComponent);
    }

    public static RowSleepdreamlistBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepdreamlistBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated detached, with no parent, and then passed through the tag check
        // in bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_sleepdreamlist, null, false), bindingComponent);
    }

    public static RowSleepdreamlistBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepdreamlistBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing tag or a tag from another layout fails this check and throws. A null tag
        // cannot cause a NullPointerException, because equals is called on the literal.
        if (!"layout/row_sleepdreamlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSleepdreamlistBinding(bindingComponent, view);
    }

}
