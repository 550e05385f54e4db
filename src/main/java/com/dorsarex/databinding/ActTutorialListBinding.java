/*
 * Binds a screen whose root is a scroll view: mapBindings fills a 22-slot array, with slot 0 the
 * root found by tag and slots 1 to 21 found by view id. These cover a close icon, title labels,
 * four tutorial rows, several labels with edit or view icons, a notification switch and four
 * divider lines. The constructor casts each slot into a public field, tags the root with the
 * binding and calls invalidateAll to schedule a pass. Nothing is included, observed or bound to
 * variables. The only state is one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActTutorialListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rvActSettings;
    public final KcsTextView settingTvLabelAppVersion;
    public final KcsTextView settingTvLabelNotification;
    public final KcsTextView settingTvLabelProfile;
    public final KcsTextView settingTvLabelSubTitle;
    public final KcsTextView settingTvLabelTAndA;
    public final KcsTextView settingTvLabelTitle;
    /**
     * The divider fields are typed and cast as plain View, so any view type placed at these slots
     * is accepted.
     */
    public final View settingsLine1;
    public final View settingsLine2;
    public final View settingsLine3;
    public final View settingsLine4;
    public final ImageView settingsTvLabelContactSupport;
    public final KcsTextView settingsTvLabelNotificationEdit;
    public final ImageView settingsTvLabelProfileEdit;
    public final ImageView settingsTvLabelTAndAView;
    public final ScrollView svActSetting;
    public final ImageView switchNotificationButton;
    public final ImageView tutorialIvClose;
    public final RelativeLayout tutorialRvCaus;
    public final RelativeLayout tutorialRvGeneral;
    public final RelativeLayout tutorialRvLogging;
    public final RelativeLayout tutorialRvPas;
    private long mDirtyFlags = -1L;

    static {
        // No included layouts.
        sIncludes = null;
        // Entries are in layout order, and each id gives the slot the constructor reads. For
        // example, R.id.switch_notification_button is slot 15 and R.id.settings_line_4 is slot 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_act_settings, 1);
        sViewsWithIds.put(R.id.tutorial_iv_close, 2);
        sViewsWithIds.put(R.id.setting_tv_label_title, 3);
        sViewsWithIds.put(R.id.setting_tv_label_sub_title, 4);
        sViewsWithIds.put(R.id.tutorial_rv_general, 5);
        sViewsWithIds.put(R.id.setting_tv_label_app_version, 6);
        sViewsWithIds.put(R.id.settings_tv_label_contact_support, 7);
        sViewsWithIds.put(R.id.settings_line_1, 8);
        sViewsWithIds.put(R.id.tutorial_rv_logging, 9);
        sViewsWithIds.put(R.id.setting_tv_label_profile, 10);
        sViewsWithIds.put(R.id.settings_tv_label_profile_edit, 11);
        sViewsWithIds.put(R.id.settings_line_2, 12);
        sViewsWithIds.put(R.id.tutorial_rv_pas, 13);
        sViewsWithIds.put(R.id.setting_tv_label_notification, 14);
        sViewsWithIds.put(R.id.switch_notification_button, 15);
        sViewsWithIds.put(R.id.settings_tv_label_notification_edit, 16);
        sViewsWithIds.put(R.id.settings_line_3, 17);
        sViewsWithIds.put(R.id.tutorial_rv_caus, 18);
        sViewsWithIds.put(R.id.setting_tv_label_t_and_a, 19);
        sViewsWithIds.put(R.id.settings_tv_label_t_and_a_view, 20);
        sViewsWithIds.put(R.id.settings_line_4, 21);
    }

    public ActTutorialListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // 22 slots, indexes 0 to 21: one for the root and one for each id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.rvActSettings = (RelativeLayout) bindings[1];
        this.settingTvLabelAppVersion = (KcsTextView) bindings[6];
        this.settingTvLabelNotification = (KcsTextView) bindings[14];
        this.settingTvLabelProfile = (KcsTextView) bindings[10];
        this.settingTvLabelSubTitle = (KcsTextView) bindings[4];
        this.settingTvLabelTAndA = (KcsTextView) bindings[19];
        this.settingTvLabelTitle = (KcsTextView) bindings[3];
        this.settingsLine1 = (View) bindings[8];
        this.settingsLine2 = (View) bindings[12];
        this.settingsLine3 = (View) bindings[17];
        this.settingsLine4 = (View) bindings[21];
        this.settingsTvLabelContactSupport = (ImageView) bindings[7];
        this.settingsTvLabelNotificationEdit = (KcsTextView) bindings[16];
        this.settingsTvLabelProfileEdit = (ImageView) bindings[11];
        this.settingsTvLabelTAndAView = (ImageView) bindings[20];
        // The scroll view in slot 0 is the root; unlike the other fields, it was located by its
        // binding tag, which is cleared next.
        this.svActSetting = (ScrollView) bindings[0];
        this.svActSetting.setTag(null);
        this.switchNotificationButton = (ImageView) bindings[15];
        this.tutorialIvClose = (ImageView) bindings[2];
        this.tutorialRvCaus = (RelativeLayout) bindings[18];
        this.tutorialRvGeneral = (RelativeLayout) bindings[5];
        this.tutorialRvLogging = (RelativeLayout) bindings[9];
        this.tutorialRvPas = (RelativeLayout) bindings[13];
        // Stores the binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is consulted, because it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change is never reported as relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared as one step under the lock; no view values are set afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActTutorialListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActTutorialListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActTutorialListBinding>inflate(inflater, R.layout.act_tutorial_list, root, attachToRoot, bindingComponent);
    }
    public static ActTutorialListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActTutorialListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.act_tutorial_list, null, false), bindingComponent);
    }
    public static ActTutorialListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActTutorialListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged layout/act_tutorial_list_0 is rejected with a RuntimeException.
        if (!"layout/act_tutorial_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTutorialListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
