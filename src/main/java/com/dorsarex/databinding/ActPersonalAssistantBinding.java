/*
 * Connects the inflated personal assistant screen to an ActPersonalAssistantDataBind model by
 * copying four properties of each of three buttons from the model onto the KcsButton views:
 * background, start drawable, text and visibility. The static inflate and bind methods reach the
 * constructor, which maps the view tree into fields and marks everything dirty. setDataBindModel
 * and invalidateAll then set bits in mDirtyFlags and request a rebind. executeBindings later
 * consumes those bits and writes the model values. Every method past the constructor reads or
 * writes mDirtyFlags only under the instance lock, since callers and the binding pass share it.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.ActPersonalAssistantDataBind;

public class ActPersonalAssistantBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 4 through 10 of the bindings array, for views found by id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final KcsTextView dashboardTvHeader;
    @NonNull
    public final View includeView;
    @NonNull
    public final KcsButton paBtn1;
    @NonNull
    public final KcsButton paBtn2;
    @NonNull
    public final KcsButton paBtn3;
    @NonNull
    public final LinearLayout paButtonsParent;
    @NonNull
    public final ImageView paClose;
    @NonNull
    public final RelativeLayout paHeaderParent;
    @NonNull
    public final RecyclerView paRecyclerView;
    @NonNull
    public final LinearLayout paThirdButtonLinear;
    /**
     * Bit 1 marks a newly set model and bit 2 a full invalidation; the constructor's -1 is
     * replaced by invalidateAll before any pass runs.
     */
    private long mDirtyFlags;
    @Nullable
    private ActPersonalAssistantDataBind mDataBindModel;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings returns 11 slots: slots 0 to 3 are the root and the three buttons, found through
     * their layout binding tags, and slots 4 to 10 come from sViewsWithIds. The 0 passed to super
     * means no observable fields are tracked, which matches onFieldChange returning false.
     */
    public ActPersonalAssistantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dashboardTvHeader = (KcsTextView) bindings[6];
        this.includeView = (View) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only views found through binding tags have their tag cleared after mapping; views found
        // by id keep their tags.
        this.mboundView0.setTag(null);
        this.paBtn1 = (KcsButton) bindings[1];
        this.paBtn1.setTag(null);
        this.paBtn2 = (KcsButton) bindings[2];
        this.paBtn2.setTag(null);
        this.paBtn3 = (KcsButton) bindings[3];
        this.paBtn3.setTag(null);
        this.paButtonsParent = (LinearLayout) bindings[9];
        this.paClose = (ImageView) bindings[7];
        this.paHeaderParent = (RelativeLayout) bindings[5];
        this.paRecyclerView = (RecyclerView) bindings[8];
        this.paThirdButtonLinear = (LinearLayout) bindings[10];
        // setRootTag stores this binding on the root so it can be looked up from the view.
        // invalidateAll then schedules a first pass, so the buttons are written even before any
        // model is set.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPersonalAssistantBinding) DataBindingUtil.inflate(inflater, R.layout.act_personal_assistant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the tag check below
        // still applies.
        return bind(inflater.inflate(R.layout.act_personal_assistant, null, false), bindingComponent);
    }

    @NonNull
    public static ActPersonalAssistantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPersonalAssistantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root inflated from act_personal_assistant carries this tag; any other view,
        // including one with a null tag, fails here with the tag shown in the message.
        if (!"layout/act_personal_assistant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActPersonalAssistantBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone and drops any other pending bit; because executeBindings tests 3
            // against the flags, bit 2 by itself is enough to rewrite every button.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only id 3 is accepted, and the value is cast to the model type, so another type under that
     * id throws ClassCastException; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setDataBindModel((ActPersonalAssistantDataBind) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataBindModel(@Nullable ActPersonalAssistantDataBind dataBindModel) {
        this.mDataBindModel = dataBindModel;
        synchronized (this) {
            // Bit 1 is OR-ed in so that a pending invalidation bit is kept; notifyPropertyChanged
            // uses the same id 3 that setVariable accepts.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ActPersonalAssistantDataBind getDataBindModel() {
        return this.mDataBindModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActPersonalAssistantDataBind dataBindModel = this.mDataBindModel;
        // These are the values used for a null model: visibility 0, which equals View.VISIBLE, and
        // null text, background and drawable, so clearing the model shows all three buttons empty.
        int dataBindModelButton1Visibility = 0;
        int dataBindModelButton3Visibility = 0;
        int dataBindModelButton2Visibility = 0;
        String dataBindModelButton3Text = null;
        String dataBindModelButton1Text = null;
        Drawable dataBindModelButton1Background = null;
        Drawable dataBindModelButton1Thumb = null;
        Drawable dataBindModelButton3Thumb = null;
        Drawable dataBindModelButton2Background = null;
        Drawable dataBindModelButton3Background = null;
        Drawable dataBindModelButton2Thumb = null;
        String dataBindModelButton2Text = null;
        // Example: after invalidateAll the flags are 2, and 3 & 2 is 2, so every model field is
        // read; with no bits set, nothing is read or written.
        if ((3 & dirtyFlags) != 0) {
            if (dataBindModel != null) {
                dataBindModelButton1Visibility = dataBindModel.button1_visibility;
                dataBindModelButton3Visibility = dataBindModel.button3_visibility;
                dataBindModelButton2Visibility = dataBindModel.button2_visibility;
                dataBindModelButton3Text = dataBindModel.button3_text;
                dataBindModelButton1Text = dataBindModel.button1_text;
                dataBindModelButton1Background = dataBindModel.button1_background;
                dataBindModelButton1Thumb = dataBindModel.button1_thumb;
                dataBindModelButton3Thumb = dataBindModel.button3_thumb;
                dataBindModelButton2Background = dataBindModel.button2_background;
                dataBindModelButton3Background = dataBindModel.button3_background;
                dataBindModelButton2Thumb = dataBindModel.button2_thumb;
                dataBindModelButton2Text = dataBindModel.button2_text;
            }
        }

        // Each button gets the same four writes in the same order; this block runs even when the
        // model is null, so the defaults above reach the views.
        if ((3 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.paBtn1, dataBindModelButton1Background);
            TextViewBindingAdapter.setDrawableStart(this.paBtn1, dataBindModelButton1Thumb);
            TextViewBindingAdapter.setText(this.paBtn1, dataBindModelButton1Text);
            this.paBtn1.setVisibility(dataBindModelButton1Visibility);
            ViewBindingAdapter.setBackground(this.paBtn2, dataBindModelButton2Background);
            TextViewBindingAdapter.setDrawableStart(this.paBtn2, dataBindModelButton2Thumb);
            TextViewBindingAdapter.setText(this.paBtn2, dataBindModelButton2Text);
            this.paBtn2.setVisibility(dataBindModelButton2Visibility);
            ViewBindingAdapter.setBackground(this.paBtn3, dataBindModelButton3Background);
            TextViewBindingAdapter.setDrawableStart(this.paBtn3, dataBindModelButton3Thumb);
            TextViewBindingAdapter.setText(this.paBtn3, dataBindModelButton3Text);
            this.paBtn3.setVisibility(dataBindModelButton3Visibility);
        }

    }

    static {
        // Slots 4 to 10 follow the four tag-mapped slots, and the size 11 passed to mapBindings
        // must cover the highest slot, 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeView, 4);
        sViewsWithIds.put(R.id.pa_header_parent, 5);
        sViewsWithIds.put(R.id.dashboard_tv_header, 6);
        sViewsWithIds.put(R.id.pa_close, 7);
        sViewsWithIds.put(R.id.pa_recycler_view, 8);
        sViewsWithIds.put(R.id.pa_buttons_parent, 9);
        sViewsWithIds.put(R.id.pa_third_button_linear, 10);
    }
}
