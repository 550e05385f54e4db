/*
 * Binds the tutorial screen: mapBindings fills an 11-slot array whose slot 0 is the root linear
 * layout, found by tag. Slots 1 to 10 are views found by id, such as a view pager, a bullet row, a
 * next label and login, sign-up, quick-start and customize buttons. The constructor casts each
 * slot into a public field and calls invalidateAll, which sets the single dirty bit and schedules
 * a pass. There are no variables, includes or observed fields, so executeBindings only clears that
 * bit.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActTutorialBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final KcsButton tutorialBtnCustomizeIT;
    public final KcsButton tutorialBtnLogin;
    public final KcsButton tutorialBtnQuickstart;
    public final KcsButton tutorialBtnSignUp;
    public final LinearLayout tutorialLinearCustomizeQuick;
    public final LinearLayout tutorialLinearLoginbuttons;
    public final LinearLayout tutorialLinearviewBullet;
    public final RelativeLayout tutorialRltvbuttonaction;
    public final KcsTextView tutorialTxtNext;
    public final ViewPager tutorialViewpager;
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings gets null and walks only this layout's own views.
        sIncludes = null;
        // Slot numbers follow the order of entries: R.id.tutorial_viewpager is read from slot 1
        // and R.id.tutorial_btnSignUp from slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_viewpager, 1);
        sViewsWithIds.put(R.id.tutorial_rltvbuttonaction, 2);
        sViewsWithIds.put(R.id.tutorial_linearview_bullet, 3);
        sViewsWithIds.put(R.id.tutorial_txtNext, 4);
        sViewsWithIds.put(R.id.tutorial_linear_customizeQuick, 5);
        sViewsWithIds.put(R.id.tutorial_btnQuickstart, 6);
        sViewsWithIds.put(R.id.tutorial_btnCustomizeIT, 7);
        sViewsWithIds.put(R.id.tutorial_linear_loginbuttons, 8);
        sViewsWithIds.put(R.id.tutorial_btnLogin, 9);
        sViewsWithIds.put(R.id.tutorial_btnSignUp, 10);
    }

    public ActTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is one more than the highest slot, 10, so every mapped view fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view found by tag, so its tag is the only one cleared.
        this.mboundView0.setTag(null);
        this.tutorialBtnCustomizeIT = (KcsButton) bindings[7];
        this.tutorialBtnLogin = (KcsButton) bindings[9];
        this.tutorialBtnQuickstart = (KcsButton) bindings[6];
        this.tutorialBtnSignUp = (KcsButton) bindings[10];
        this.tutorialLinearCustomizeQuick = (LinearLayout) bindings[5];
        this.tutorialLinearLoginbuttons = (LinearLayout) bindings[8];
        this.tutorialLinearviewBullet = (LinearLayout) bindings[3];
        this.tutorialRltvbuttonaction = (RelativeLayout) bindings[2];
        this.tutorialTxtNext = (KcsTextView) bindings[4];
        this.tutorialViewpager = (ViewPager) bindings[1];
        // Puts the binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone flag so that hasPendingBindings answers true until the next pass.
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
        // Accepts any id without storing a value, since the class has no variable field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to the constructor, there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock, so a concurrent invalidateAll is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil with R.layout.act_tutorial; root and attachToRoot decide
        // where the view is placed.
        return DataBindingUtil.<ActTutorialBinding>inflate(inflater, R.layout.act_tutorial, root, attachToRoot, bindingComponent);
    }
    public static ActTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActTutorialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_tutorial, null, false), bindingComponent);
    }
    public static ActTutorialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActTutorialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged layout/act_tutorial_0 with a RuntimeException that names the
        // tag it found.
        if (!"layout/act_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTutorialBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
