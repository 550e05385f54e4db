/*
 * Wraps the act_past_log layout with typed references to its back button, header, title, search
 * box, empty-state text, list and side index. With no included layouts and no observed fields, the
 * binding only maps views: the constructor fills eight slots from mapBindings and marks itself
 * dirty. executeBindings merely clears the flag, so a rebind pass changes no view. Instances are
 * created through inflate or bind, which checks the root view's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActPastLogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included here, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the id-only views take slots 1 to 7, for example
        // R.id.sideIndex at bindings[7].
        sViewsWithIds.put(R.id.pastfood_log_imgBack, 1);
        sViewsWithIds.put(R.id.pastfood_log_lnrheader, 2);
        sViewsWithIds.put(R.id.pastfood_log_txtTitle, 3);
        sViewsWithIds.put(R.id.pastfood_log_searchview, 4);
        sViewsWithIds.put(R.id.pastfood_log_txtNoRecord, 5);
        sViewsWithIds.put(R.id.pastfoodlog_listlog, 6);
        sViewsWithIds.put(R.id.sideIndex, 7);
    }

    @NonNull
    public final ImageView pastfoodLogImgBack;
    @NonNull
    public final LinearLayout pastfoodLogLnrheader;
    @NonNull
    public final SearchView pastfoodLogSearchview;
    @NonNull
    public final KcsTextView pastfoodLogTxtNoRecord;
    @NonNull
    public final KcsTextView pastfoodLogTxtTitle;
    @NonNull
    public final ListView pastfoodlogListlog;
    @NonNull
    public final LinearLayout sideIndex;
    private final RelativeLayout mboundView0;
    /**
     * Starts fully set, then invalidateAll in the constructor reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActPastLogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        // The 8 matches slot 0 for the root plus the seven views listed in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's marker tag once it has been mapped.
        this.mboundView0.setTag(null);
        this.pastfoodLogImgBack = (ImageView) bindings[1];
        this.pastfoodLogLnrheader = (LinearLayout) bindings[2];
        this.pastfoodLogSearchview = (SearchView) bindings[4];
        this.pastfoodLogTxtNoRecord = (KcsTextView) bindings[5];
        this.pastfoodLogTxtTitle = (KcsTextView) bindings[3];
        this.pastfoodlogListlog = (ListView) bindings[6];
        this.sideIndex = (LinearLayout) bindings[7];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, as there are no field-change bits to keep apart from it.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this object's flag is checked, since there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is the whole pass, which leaves hasPendingBindings
        // false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActPastLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this layout with a custom DataBindingComponent.
     *
     * @param inflater  The LayoutInflate used to inflate the view.
     * @param root      The parent that this binding should be attached to.
     * @param attachToRoot Whether the binding should be immediately attached to the parent.
     * @param component The DataBindingComponent in use.
     * @return The ViewDataBinding corresponding to the inflated views.
     */
    @NonNull
    public static ActPastLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil chooses this class for act_past_log, so the cast holds for that layout
        // id.
        return ((ActPastLogBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_past_log, root, attachToRoot, component));
    }

    @NonNull
    public static ActPastLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPastLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated unattached and without a parent, so the caller attaches the root.
        return bind(inflater.inflate(R.layout.act_past_log, null, false), component);
    }

    @NonNull
    public static ActPastLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPastLogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag does not match this layout's root tag, null included, makes bind throw
        // RuntimeException.
        if (!"layout/act_past_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPastLogBinding(component, view);
    }
}
