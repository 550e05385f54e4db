/*
 * Binds the act_food_homescreen layout, holding final references to its views and to nested
 * bindings for its two included layouts: a header and a footer. The constructor makes one
 * mapBindings pass that fills 18 slots from the include table and the id table, then casts each
 * slot to its field. Most slots are plain views known only by id, so the class does no view
 * updates of its own. Its only state is mDirtyFlags, locked on this. invalidateAll and the two
 * change handlers set it, and executeBindings clears it and then runs the header and footer
 * bindings. The static inflate and bind methods build instances after checking the root's tag.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

@SuppressWarnings("unchecked")
public class ActFoodHomescreenBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 matches the slot count given to mapBindings. The first setIncludes puts
        // common_header inside the view in slot 1 and its binding in slot 2, which becomes
        // foodHomescreenRltvHeader. The second puts row_ad_footer inside the root in slot 0, with
        // its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"common_header"},
            new int[] {2},
            new int[] {R.layout.common_header});
        sIncludes.setIncludes(0, 
            new String[] {"row_ad_footer"},
            new int[] {3},
            new int[] {R.layout.row_ad_footer});
        // Fourteen ids take slots 4 to 17, in the order listed. For example, the ring view gets
        // slot 10 and the dynamic LinearLayout slot 17, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.food_homescreen_txtTotalLog, 7);
        sViewsWithIds.put(R.id.food_homescreen_txtMeal, 8);
        sViewsWithIds.put(R.id.food_homescreen_txtDailyGoal, 9);
        sViewsWithIds.put(R.id.food_homescreen_ringcirclePart, 10);
        sViewsWithIds.put(R.id.food_homescreen_rltBottomView, 11);
        sViewsWithIds.put(R.id.food_homescreen_imgLog, 12);
        sViewsWithIds.put(R.id.food_homescreen_imgData, 13);
        sViewsWithIds.put(R.id.food_homescreen_txtTodaylog, 14);
        sViewsWithIds.put(R.id.food_homescreen_imgGoalCompleted, 15);
        sViewsWithIds.put(R.id.food_homescreen_imgCalender, 16);
        sViewsWithIds.put(R.id.food_homescreen_lnrDynemicView, 17);
    }
    public final android.support.design.widget.AppBarLayout appbar;
    public final com.dorsarex.databinding.RowAdFooterBinding banner;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.ImageView foodHomescreenImgCalender;
    public final android.widget.ImageView foodHomescreenImgData;
    public final android.widget.ImageView foodHomescreenImgGoalCompleted;
    public final android.widget.ImageView foodHomescreenImgLog;
    public final android.widget.LinearLayout foodHomescreenLnrDynemicView;
    public final com.dorvatro.KcsRingCirlceWithPart foodHomescreenRingcirclePart;
    public final android.widget.RelativeLayout foodHomescreenRltBottomView;
    public final com.dorsarex.databinding.CommonHeaderBinding foodHomescreenRltvHeader;
    public final com.pelletix.KcsTextView foodHomescreenTxtDailyGoal;
    public final com.pelletix.KcsTextView foodHomescreenTxtMeal;
    public final com.pelletix.KcsTextView foodHomescreenTxtTodaylog;
    public final com.pelletix.KcsTextView foodHomescreenTxtTotalLog;
    public final android.support.design.widget.CoordinatorLayout mainContent;

    public ActFoodHomescreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of watched local fields, 0 for banner and 1 for the header binding, as
        // onFieldChange reads them.
        super(bindingComponent, root, 2);
        // All 18 slots are filled in one walk of the tree, so each cast below must match the view
        // type stored at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[5];
        this.banner = (com.dorsarex.databinding.RowAdFooterBinding) bindings[3];
        // Registers the footer binding as a child of this one.
        setContainedBinding(this.banner);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[6];
        this.foodHomescreenImgCalender = (android.widget.ImageView) bindings[16];
        this.foodHomescreenImgData = (android.widget.ImageView) bindings[13];
        this.foodHomescreenImgGoalCompleted = (android.widget.ImageView) bindings[15];
        this.foodHomescreenImgLog = (android.widget.ImageView) bindings[12];
        this.foodHomescreenLnrDynemicView = (android.widget.LinearLayout) bindings[17];
        this.foodHomescreenRingcirclePart = (com.dorvatro.KcsRingCirlceWithPart) bindings[10];
        this.foodHomescreenRltBottomView = (android.widget.RelativeLayout) bindings[11];
        this.foodHomescreenRltvHeader = (com.dorsarex.databinding.CommonHeaderBinding) bindings[2];
        // The header binding is registered the same way; both children receive every forwarded
        // call below.
        setContainedBinding(this.foodHomescreenRltvHeader);
        this.foodHomescreenTxtDailyGoal = (com.pelletix.KcsTextView) bindings[9];
        this.foodHomescreenTxtMeal = (com.pelletix.KcsTextView) bindings[8];
        this.foodHomescreenTxtTodaylog = (com.pelletix.KcsTextView) bindings[14];
        this.foodHomescreenTxtTotalLog = (com.pelletix.KcsTextView) bindings[7];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding marker from the root and from the LinearLayout in slot 1 once
        // mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Tags the root with this binding and starts the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) stands for the whole layout; assigning it wipes bits 0x1 and 0x2
                // and keeps the value nonzero until the next pass.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated before the footer, and both before requestRebind, so the
        // scheduled pass sees them dirty.
        foodHomescreenRltvHeader.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own-flag test happens under the lock. The header and then the footer are asked
            // afterwards, and the first true answer is returned.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (foodHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        foodHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so setVariable accepts every id by returning true and keeps
        // nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dorsarex.databinding.RowAdFooterBinding) object, fieldId);
            case 1 :
                return onChangeFoodHomescreenRltvHeader((com.dorsarex.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.dorsarex.databinding.RowAdFooterBinding Banner, int fieldId) {
        // For fieldId 0 the banner bit 0x1 is raised and true tells the caller to rebind; other
        // fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFoodHomescreenRltvHeader(com.dorsarex.databinding.CommonHeaderBinding FoodHomescreenRltvHeader, int fieldId) {
        // The header change works like the banner one but raises bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing mDirtyFlags together under the lock keeps a flag set during the
            // pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the two nested bindings are executed, the header before the footer, and each one
        // does just its own pending work.
        executeBindingsOn(foodHomescreenRltvHeader);
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Banner
        flag 1 (0x2L): foodHomescreenRltvHeader
        flag 2 (0x4L): null
    flag mapping end*/
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Uses the default component. The four-argument version passes the parent and the attach
     * choice straight to DataBindingUtil.
     */
    public static ActFoodHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActFoodHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActFoodHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.act_food_homescreen, root, attachToRoot, bindingComponent);
    }
    public static ActFoodHomescreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActFoodHomescreenBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then routes the root through bind so its
        // tag is verified.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_food_homescreen, null, false), bindingComponent);
    }
    public static ActFoodHomescreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActFoodHomescreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException quoting the tag for any root not marked as this layout, a null
        // tag included. For example, a root inflated from act_food_data fails.
        if (!"layout/act_food_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFoodHomescreenBinding(bindingComponent, view);
    }

}
