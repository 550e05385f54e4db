/*
 * Gives typed access to the twelve id-bearing views of the act_custom_datetime_picker layout and
 * to its root, all looked up once by mapBindings when the binding is built. The static inflate
 * overloads either inflate through DataBindingUtil or inflate the layout themselves and pass the
 * root to bind, which checks the root's tag before the constructor runs. The constructor fills the
 * final view fields from the slot array, links the root to this binding and marks everything
 * dirty. With no variables or observed fields, the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears the dirty flags.
 */
package com.dorsarex.databinding;

import android.view.View;

public class ActCustomDatetimePickerBinding extends android.databinding.ViewDataBinding {

    /**
     * No layouts are included here, so mapBindings gets null and every slot it fills holds a plain
     * view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the numbering starts at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_lnrMain, 1);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_rltvCancel, 2);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_txtCancel, 3);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_rltvOk, 4);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_txtOk, 5);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_rdoGroup, 6);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_rdoFirst, 7);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_rdoSecond, 8);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetimepicker_txtDateTime, 9);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_viewSelectedPortion, 10);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_TimePicker, 11);
        sViewsWithIds.put(com.dorsarex.R.id.custom_datetime_picker_DatePicker, 12);
    }
    // views
    public final android.widget.DatePicker customDatetimePickerDatePicker;
    public final android.widget.LinearLayout customDatetimePickerLnrMain;
    public final com.pelletix.KcsRadioButton customDatetimePickerRdoFirst;
    public final android.widget.RadioGroup customDatetimePickerRdoGroup;
    public final com.pelletix.KcsRadioButton customDatetimePickerRdoSecond;
    public final android.widget.RelativeLayout customDatetimePickerRltvCancel;
    public final android.widget.RelativeLayout customDatetimePickerRltvOk;
    public final android.widget.TimePicker customDatetimePickerTimePicker;
    public final com.pelletix.KcsTextView customDatetimePickerTxtCancel;
    public final com.pelletix.KcsTextView customDatetimePickerTxtOk;
    public final android.view.View customDatetimePickerViewSelectedPortion;
    public final com.pelletix.KcsTextView customDatetimepickerTxtDateTime;
    /**
     * Root LinearLayout from slot 0, kept only so its tag can be cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActCustomDatetimePickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding has no local observable fields, so onFieldChange
        // has no field ids to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree from root once and returns 13 slots, slot i holding the view whose
        // id sViewsWithIds maps to i; each cast below must match that view's type or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.customDatetimePickerDatePicker = (android.widget.DatePicker) bindings[12];
        this.customDatetimePickerLnrMain = (android.widget.LinearLayout) bindings[1];
        this.customDatetimePickerRdoFirst = (com.pelletix.KcsRadioButton) bindings[7];
        this.customDatetimePickerRdoGroup = (android.widget.RadioGroup) bindings[6];
        this.customDatetimePickerRdoSecond = (com.pelletix.KcsRadioButton) bindings[8];
        this.customDatetimePickerRltvCancel = (android.widget.RelativeLayout) bindings[2];
        this.customDatetimePickerRltvOk = (android.widget.RelativeLayout) bindings[4];
        this.customDatetimePickerTimePicker = (android.widget.TimePicker) bindings[11];
        this.customDatetimePickerTxtCancel = (com.pelletix.KcsTextView) bindings[3];
        this.customDatetimePickerTxtOk = (com.pelletix.KcsTextView) bindings[5];
        this.customDatetimePickerViewSelectedPortion = (android.view.View) bindings[10];
        this.customDatetimepickerTxtDateTime = (com.pelletix.KcsTextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings has already read, before setRootTag links the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set: it replaces the all-ones starting value of mDirtyFlags
        // with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag this binding uses and means rebind everything; it is written
                // under the same lock that executeBindings uses to read and clear it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, ignores the value and reports it as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means an invalidateAll that races with
            // this pass is either consumed now or left for the next one; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActCustomDatetimePickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActCustomDatetimePickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, honouring attachToRoot, and builds the
        // binding for it.
        return android.databinding.DataBindingUtil.<ActCustomDatetimePickerBinding>inflate(inflater, com.dorsarex.R.layout.act_custom_datetime_picker, root, attachToRoot, bindingComponent);
    }
    public static ActCustomDatetimePickerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActCustomDatetimePickerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the tag and
        // build the binding.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_custom_datetime_picker, null, false), bindingComponent);
    }
    public static ActCustomDatetimePickerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActCustomDatetimePickerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with a null tag, for example, fails the
        // check and the message ends in "view:null".
        if (!"layout/act_custom_datetime_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCustomDatetimePickerBinding(bindingComponent, view);
    }
}
