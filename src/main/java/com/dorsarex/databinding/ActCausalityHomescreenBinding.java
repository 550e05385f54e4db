/*
 * Binds the act_causality_homescreen layout. The constructor maps fourteen slots from the layout's
 * root view; two of them are included layouts wrapped in their own bindings, and the rest are
 * exposed as final view fields. The class holds no variables of its own. A 64-bit dirty mask
 * records what needs rebinding: bit 0x1 for the header include, 0x2 for the lower include and 0x4
 * for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both included bindings, so the three act as one unit.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActCausalityHomescreenBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the includes: the container at index 1 holds two included layouts whose bindings
     * land at indices 2 and 3 of the fourteen-slot bindings array, in the same order as the layout
     * names and resource ids.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array, so mapBindings can place
     * views that carry an id; slots 4 to 13 are filled this way.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[] {"common_causality_header", "common_causality_search_below_custom_layout"},
                new int[] {2, 3},
                new int[] {com.dorsarex.R.layout.common_causality_header, com.dorsarex.R.layout.common_causality_search_below_custom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_title, 4);
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_txt_description, 5);
        sViewsWithIds.put(com.dorsarex.R.id.ll_causality_radio_button, 6);
        sViewsWithIds.put(com.dorsarex.R.id.casuality_rb_individual, 7);
        sViewsWithIds.put(com.dorsarex.R.id.casuality_rb_community, 8);
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_ring_circle_Part, 9);
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_txt_selected_item, 10);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_selected_item_view, 11);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_home_screen_no_item_selected_text, 12);
        sViewsWithIds.put(com.dorsarex.R.id.act_causality_bottom_btn_run, 13);
    }
    // views
    public final com.pelletix.KcsButton actCausalityBottomBtnRun;
    public final com.pelletix.KcsTextView actCausalityHomeScreenNoItemSelectedText;
    public final android.widget.LinearLayout actCausalitySelectedItemView;
    public final android.widget.RelativeLayout actCausalityTopRelativeView;
    public final android.widget.RelativeLayout actCausalityTopView;
    public final com.dorsarex.databinding.CommonCausalitySearchBelowCustomLayoutBinding bottomportion;
    public final com.pelletix.KcsTextView casualityRbCommunity;
    public final com.pelletix.KcsTextView casualityRbIndividual;
    public final com.dorvatro.KcsCausalityRingCircleHome causalityHomeScreenRingCirclePart;
    public final com.pelletix.KcsTextView causalityHomeScreenTitle;
    public final com.pelletix.KcsTextView causalityHomeScreenTxtDescription;
    public final com.pelletix.KcsTextView causalityHomeScreenTxtSelectedItem;
    public final android.widget.LinearLayout llCausalityRadioButton;
    public final com.dorsarex.databinding.CommonCausalityHeaderBinding topPortion;

    /**
     * Passes 2 to the superclass as the number of observed local fields, matching the two include
     * bindings handled in onFieldChange as local ids 0 and 1. Each field is cast from its fixed
     * slot, so a layout whose view types differ fails here with ClassCastException.
     */
    public ActCausalityHomescreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the root's view tree and returns a 14-element array indexed by the
        // slots set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actCausalityBottomBtnRun = (com.pelletix.KcsButton) bindings[13];
        this.actCausalityHomeScreenNoItemSelectedText = (com.pelletix.KcsTextView) bindings[12];
        this.actCausalitySelectedItemView = (android.widget.LinearLayout) bindings[11];
        this.actCausalityTopRelativeView = (android.widget.RelativeLayout) bindings[0];
        // The views at slots 0 and 1 are not in the id map; their tags are cleared once they are
        // mapped, and setRootTag below records this binding on the root.
        this.actCausalityTopRelativeView.setTag(null);
        this.actCausalityTopView = (android.widget.RelativeLayout) bindings[1];
        this.actCausalityTopView.setTag(null);
        this.bottomportion = (com.dorsarex.databinding.CommonCausalitySearchBelowCustomLayoutBinding) bindings[3];
        // setContainedBinding ties the include to this binding; the same is done for topPortion
        // below.
        setContainedBinding(this.bottomportion);
        this.casualityRbCommunity = (com.pelletix.KcsTextView) bindings[8];
        this.casualityRbIndividual = (com.pelletix.KcsTextView) bindings[7];
        this.causalityHomeScreenRingCirclePart = (com.dorvatro.KcsCausalityRingCircleHome) bindings[9];
        this.causalityHomeScreenTitle = (com.pelletix.KcsTextView) bindings[4];
        this.causalityHomeScreenTxtDescription = (com.pelletix.KcsTextView) bindings[5];
        this.causalityHomeScreenTxtSelectedItem = (com.pelletix.KcsTextView) bindings[10];
        this.llCausalityRadioButton = (android.widget.LinearLayout) bindings[6];
        this.topPortion = (com.dorsarex.databinding.CommonCausalityHeaderBinding) bindings[2];
        setContainedBinding(this.topPortion);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so views are bound without the
        // caller asking.
        invalidateAll();
    }

    /**
     * Sets the mask to 0x4 alone rather than OR-ing it in, which drops any pending include bits
     * 0x1 and 0x2. It then invalidates both includes before scheduling one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        topPortion.invalidateAll();
        bottomportion.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or if either include still has pending
     * bindings; the lock is released before the includes are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPortion.hasPendingBindings()) {
            return true;
        }
        if (bottomportion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the lifecycle owner down to both includes so all three bindings share one owner.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topPortion.setLifecycleOwner(lifecycleOwner);
        bottomportion.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId selects which observed field changed: 0 is topPortion and 1 is bottomportion;
     * any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopPortion((com.dorsarex.databinding.CommonCausalityHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBottomportion((com.dorsarex.databinding.CommonCausalitySearchBelowCustomLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change notified with field id 0 sets bit 0x1 and returns true to request a rebind;
     * other field ids are ignored.
     */
    private boolean onChangeTopPortion(com.dorsarex.databinding.CommonCausalityHeaderBinding TopPortion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onChangeTopPortion but sets bit 0x2.
     */
    private boolean onChangeBottomportion(com.dorsarex.databinding.CommonCausalitySearchBelowCustomLayoutBinding Bottomportion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask under the lock, so changes arriving during the pass are kept for
     * the next one. This binding holds no variable to push, so the pass only runs the pending
     * bindings of both includes, header first.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topPortion);
        executeBindingsOn(bottomportion);
    }

    /**
     * Uses DataBindingUtil's default component; the four-argument overload is where both inflate
     * forms with a parent meet.
     */
    public static ActCausalityHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityHomescreenBinding) DataBindingUtil.inflate(inflater, com.dorsarex.R.layout.act_causality_homescreen, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityHomescreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and never attaches, then goes through bind, so the root tag check
     * applies.
     */
    public static ActCausalityHomescreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_causality_homescreen, null, false), bindingComponent);
    }

    public static ActCausalityHomescreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's root tag with a RuntimeException naming the
     * tag found; a view with no tag fails the same way.
     */
    public static ActCausalityHomescreenBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/act_causality_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityHomescreenBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topPortion
        flag 1 (0x2L): bottomportion
        flag 2 (0x4L): null
    flag mapping end*/
}
