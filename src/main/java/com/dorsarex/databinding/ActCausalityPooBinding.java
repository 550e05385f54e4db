/*
 * Binds the act_causality_poo layout: two buttons, a title, and an included header that receives a
 * nullable theme. The constructor maps the inflated tree into fields and registers the header as a
 * child binding. Theme changes flow from setLogTypeTheme through bit 2 of mDirtyFlags into
 * executeBindings, which forwards the theme and then runs the header's own bindings. invalidateAll
 * sets bit 4, and header field 0 reports set bit 1. The static inflate and bind methods build
 * instances, and bind checks the root tag first.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class ActCausalityPooBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final KcsButton actCausalityPooAttributesButton;
    public final KcsButton actCausalityPooCategoriesButton;
    public final RelativeLayout actCausalityTopRelativeView;
    public final KcsTextView causalityHomeScreenTitle;
    public final LogEntryHeaderStage2Binding causalityPooHeader;
    /**
     * Holds pending-work bits. They are read and cleared together under the object lock.
     */
    private long mDirtyFlags;
    @Nullable
    private LogEntryGenericDataBind mLogTypeTheme;
    private final ScrollView mboundView0;

    static {
        // Six slots in total. Slot 1 hosts the included header layout, whose binding is stored in
        // slot 2.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"log_entry_header_stage2"}, new int[] {2}, new int[] {R.layout.log_entry_header_stage2});
        // Slots 3 to 5 hold the title and the two buttons. The constructor casts by these exact
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.causality_home_screen_title, 3);
        sViewsWithIds.put(R.id.act_causality_poo_categories_button, 4);
        sViewsWithIds.put(R.id.act_causality_poo_attributes_button, 5);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted, and any other id yields false. A value of the
        // wrong type fails at the cast.
        if (4 == variableId) {
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = this.mLogTypeTheme;
        // The theme is forwarded only when bit 2 or 4 is set. For example, flags 2 give 6 & 2 = 2
        // and the call runs, while flags 1 give 0 and it is skipped.
        if ((6 & dirtyFlags) != 0) {
            this.causalityPooHeader.setLogTypeTheme(logTypeTheme);
        }
        // This always runs, so the header applies its own pending changes even when the theme is
        // unchanged.
        executeBindingsOn(this.causalityPooHeader);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves exactly bit 4, which executeBindings treats as a reason to push the theme.
            this.mDirtyFlags = 4;
        }
        this.causalityPooHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the nested header still has work.
        if (this.causalityPooHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ActCausalityPooBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, slot 0, which is routed to the header in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Overwritten with 4 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actCausalityPooAttributesButton = (KcsButton) bindings[5];
        this.actCausalityPooCategoriesButton = (KcsButton) bindings[4];
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[1];
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityHomeScreenTitle = (KcsTextView) bindings[3];
        this.causalityPooHeader = (LogEntryHeaderStage2Binding) bindings[2];
        setContainedBinding(this.causalityPooHeader);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so the header gets the current theme, null unless already set.
        invalidateAll();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.causalityPooHeader.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Field 0 is the only observed field, so every other local field id returns false.
                return onChangeCausalityPooHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCausalityPooHeader(LogEntryHeaderStage2Binding CausalityPooHeader, int fieldId) {
        switch(fieldId) {
            // Header field 0 sets bit 1 and asks for a rebind. Other ids are ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers are notified of property 4 and a rebind is queued. A null theme is passed on
        // to the header unchanged.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public static ActCausalityPooBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityPooBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityPooBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_poo, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityPooBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityPooBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.act_causality_poo, null, false), bindingComponent);
    }

    public static ActCausalityPooBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityPooBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag for this layout is accepted, and any other tag throws a RuntimeException.
        if ("layout/act_causality_poo_0".equals(view.getTag())) {
            return new ActCausalityPooBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
