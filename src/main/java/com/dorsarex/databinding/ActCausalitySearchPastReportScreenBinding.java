/*
 * Binds the past-report search screen layout: its constructor maps six id'd views plus the root
 * into fields, and the inflate and bind methods create instances, with bind accepting only views
 * that carry this layout's tag. The layout has no variables or expressions, so the methods that
 * would apply data only keep the dirty flags, which start with every bit set, are set to 1 by
 * invalidateAll and return to 0 in executeBindings.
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

public class ActCausalitySearchPastReportScreenBinding extends ViewDataBinding {
    /**
     * No includes, so no nested bindings are built.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 6 for the views with ids; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView searchPastReportImgBack;
    @NonNull
    public final ListView searchPastReportList;
    @NonNull
    public final LinearLayout searchPastReportListHeader;
    @NonNull
    public final KcsTextView searchPastReportListTextTitle;
    @NonNull
    public final SearchView searchPastReportSearchview;
    @NonNull
    public final KcsTextView searchPastReportTxtNoRecord;
    /**
     * Private because the root is reached only through slot 0, not through an entry in the id
     * table.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.search_past_report_imgBack, 1);
        sViewsWithIds.put(R.id.search_past_report_list_header, 2);
        sViewsWithIds.put(R.id.search_past_report_list_text_title, 3);
        sViewsWithIds.put(R.id.search_past_report_searchview, 4);
        sViewsWithIds.put(R.id.search_past_report_txtNoRecord, 5);
        // search_past_report_list takes slot 6, which the constructor casts to the ListView in
        // searchPastReportList.
        sViewsWithIds.put(R.id.search_past_report_list, 6);
    }

    public ActCausalitySearchPastReportScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // Seven slots: six ids and the root; a slot stays null if no view in the tree has that id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done, before setRootTag stores this
        // binding there.
        this.mboundView0.setTag((Object) null);
        this.searchPastReportImgBack = (ImageView) bindings[1];
        this.searchPastReportList = (ListView) bindings[6];
        this.searchPastReportListHeader = (LinearLayout) bindings[2];
        this.searchPastReportListTextTitle = (KcsTextView) bindings[3];
        this.searchPastReportSearchview = (SearchView) bindings[4];
        this.searchPastReportTxtNoRecord = (KcsTextView) bindings[5];
        setRootTag(root);
        // Schedules the first rebind pass.
        invalidateAll();
    }

    @Nullable
    public static ActCausalitySearchPastReportScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation under a parent goes through DataBindingUtil, which creates the binding matched to
     * the layout id.
     */
    @Nullable
    public static ActCausalitySearchPastReportScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCausalitySearchPastReportScreenBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_search_past_report_screen, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActCausalitySearchPastReportScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the inflated view goes to bind and through its tag check.
     */
    @Nullable
    public static ActCausalitySearchPastReportScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_causality_search_past_report_screen, null, false), bindingComponent);
    }

    @Nullable
    public static ActCausalitySearchPastReportScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any tag other than the exact layout string, null included, ends in a RuntimeException.
     */
    @Nullable
    public static ActCausalitySearchPastReportScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/act_causality_search_past_report_screen_0".equals(view.getTag())) {
            return new ActCausalitySearchPastReportScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Ignores the variable and reports true for any id.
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
     * True until executeBindings runs after construction or after invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flags to 0 under the lock; nothing else happens because nothing is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
