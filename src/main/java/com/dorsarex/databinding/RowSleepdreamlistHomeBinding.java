/*
 * Wraps the row_sleepdreamlist_home layout in an object whose public fields point straight at its
 * nine views. The inflate overloads either go through DataBindingUtil or inflate detached and call
 * bind, and bind rejects a view whose tag is not the layout tag before running the constructor.
 * The constructor fills the fields from the array returned by mapBindings, then invalidates
 * itself. A lock-guarded dirty flag is the only mutable state, and executeBindings merely clears
 * it.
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

public class RowSleepdreamlistHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id listed maps to one of slots 1 to 8, so only the root in slot 0 is located by its
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_sleepdreamlist_home_imgView, 1);
        sViewsWithIds.put(R.id.row_sleepdreamlist_home_lnrcenterview, 2);
        sViewsWithIds.put(R.id.row_sleepdreamlist_home_txtTitle, 3);
        sViewsWithIds.put(R.id.row_sleepdreamlist_home_txtDesc, 4);
        sViewsWithIds.put(R.id.row_sleepdreamlist_imgarrow, 5);
        sViewsWithIds.put(R.id.row_sleepdreamlist_home_txtTimeStart, 6);
        sViewsWithIds.put(R.id.row_sleepdreamlist_home_txtTimeEnd, 7);
        // delete_textview also appears in other row layouts, but mapBindings searches only this
        // root's tree, so the shared id does not clash.
        sViewsWithIds.put(R.id.delete_textview, 8);
    }
    // views
    public final KcsTextView deleteTextview;
    public final LinearLayout homescreenLnrRowMain;
    public final ImageView rowSleepdreamlistHomeImgView;
    public final LinearLayout rowSleepdreamlistHomeLnrcenterview;
    public final KcsTextView rowSleepdreamlistHomeTxtDesc;
    public final KcsTextView rowSleepdreamlistHomeTxtTimeEnd;
    public final KcsTextView rowSleepdreamlistHomeTxtTimeStart;
    public final KcsTextView rowSleepdreamlistHomeTxtTitle;
    public final ImageView rowSleepdreamlistImgarrow;

    /**
     * All bits set at first. invalidateAll in the constructor sets the flags to exactly 0x1.
     */
    private long mDirtyFlags = -1;

    public RowSleepdreamlistHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are needed because the table's largest index is 8. A slot whose view has a
        // different type makes its cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.deleteTextview = (KcsTextView) bindings[8];
        this.homescreenLnrRowMain = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because every other view here was found by id rather
        // than by tag.
        this.homescreenLnrRowMain.setTag(null);
        this.rowSleepdreamlistHomeImgView = (ImageView) bindings[1];
        this.rowSleepdreamlistHomeLnrcenterview = (LinearLayout) bindings[2];
        this.rowSleepdreamlistHomeTxtDesc = (KcsTextView) bindings[4];
        this.rowSleepdreamlistHomeTxtTimeEnd = (KcsTextView) bindings[7];
        this.rowSleepdreamlistHomeTxtTimeStart = (KcsTextView) bindings[6];
        this.rowSleepdreamlistHomeTxtTitle = (KcsTextView) bindings[3];
        this.rowSleepdreamlistImgarrow = (ImageView) bindings[5];
        // Records this binding on the root view, allowing lookup from the view afterwards.
        setRootTag(root);
        // Requests the initial rebind. Until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the instance monitor so this write cannot interleave with the
            // read-and-reset in executeBindings.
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
     * The variable id and value are ignored, and true is returned for every call.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so the answer is always that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset form one locked step. An invalidation that arrives afterwards
            // sets the flag again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RowSleepdreamlistHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepdreamlistHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The factory that honours the parent and attachToRoot arguments. DataBindingUtil performs
        // the inflation and creates the binding.
        return DataBindingUtil.<RowSleepdreamlistHomeBinding>inflate(inflater, com.dorsarex.R.layout.row_sleepdreamlist_home, root, attachToRoot, bindingComponent);
    }

    public static RowSleepdreamlistHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepdreamlistHomeBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflated root stays detached, and bind then validates its tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_sleepdreamlist_home, null, false), bindingComponent);
    }

    public static RowSleepdreamlistHomeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepdreamlistHomeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is null or belongs to another layout. Putting the literal first
        // avoids a NullPointerException on a null tag.
        if (!"layout/row_sleepdreamlist_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSleepdreamlistHomeBinding(bindingComponent, view);
    }

}
