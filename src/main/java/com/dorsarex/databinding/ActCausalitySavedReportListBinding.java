/*
 * Binds the saved-report list layout, resolving its seven id'd views and its root into fields when
 * constructed, with the static inflate and bind methods as entry points. Nothing in the layout is
 * bound to data: setVariable accepts every id, onFieldChange ignores every change, and
 * executeBindings only resets the dirty flags that invalidateAll sets. bind refuses any view whose
 * tag is not this layout's tag string.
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

public class ActCausalitySavedReportListBinding extends ViewDataBinding {
    /**
     * Null because no included layouts need nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 7 for the views with ids; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final KcsTextView causalitySavedReportListTxtTitle;
    @NonNull
    public final ImageView savedReportImgBack;
    @NonNull
    public final ListView savedreportlist;
    @NonNull
    public final LinearLayout savedreportlistLnrheader;
    @NonNull
    public final LinearLayout savedreportlistLnrsideIndex;
    @NonNull
    public final SearchView savedreportlistSearchview;
    @NonNull
    public final KcsTextView savedreportlistTxtNoRecord;
    /**
     * The root is not in the id table, so it is kept private under its slot number.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // For example, savedreportlist maps to slot 6, so the constructor casts bindings[6] to the
        // ListView field savedreportlist.
        sViewsWithIds.put(R.id.saved_report_imgBack, 1);
        sViewsWithIds.put(R.id.savedreportlist_lnrheader, 2);
        sViewsWithIds.put(R.id.causality_saved_report_list_txt_title, 3);
        sViewsWithIds.put(R.id.savedreportlist_searchview, 4);
        sViewsWithIds.put(R.id.savedreportlist_txtNoRecord, 5);
        sViewsWithIds.put(R.id.savedreportlist, 6);
        sViewsWithIds.put(R.id.savedreportlist_lnrsideIndex, 7);
    }

    public ActCausalitySavedReportListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.causalitySavedReportListTxtTitle = (KcsTextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root after mapping; setRootTag then records this binding
        // on it.
        this.mboundView0.setTag((Object) null);
        this.savedReportImgBack = (ImageView) bindings[1];
        this.savedreportlist = (ListView) bindings[6];
        this.savedreportlistLnrheader = (LinearLayout) bindings[2];
        this.savedreportlistLnrsideIndex = (LinearLayout) bindings[7];
        this.savedreportlistSearchview = (SearchView) bindings[4];
        this.savedreportlistTxtNoRecord = (KcsTextView) bindings[5];
        setRootTag(root);
        // Leaves a pending rebind, which only clears the flags.
        invalidateAll();
    }

    @Nullable
    public static ActCausalitySavedReportListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil, which picks the binding from the layout id; the three-argument
     * overload supplies the default component.
     */
    @Nullable
    public static ActCausalitySavedReportListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCausalitySavedReportListBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_saved_report_list, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActCausalitySavedReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent, and hands the view to bind, so it must pass the same
     * tag check.
     */
    @Nullable
    public static ActCausalitySavedReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_causality_saved_report_list, null, false), bindingComponent);
    }

    @Nullable
    public static ActCausalitySavedReportListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws rather than returning null when the tag differs, including when the view has no tag.
     */
    @Nullable
    public static ActCausalitySavedReportListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/act_causality_saved_report_list_0".equals(view.getTag())) {
            return new ActCausalitySavedReportListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables exist in this layout; true comes back whatever id is passed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Reads and clears the flags together under the lock; no views change.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
