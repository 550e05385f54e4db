/*
 * Binds the act_supplement_homescreen layout, a RelativeLayout root holding a CoordinatorLayout
 * with a collapsing app bar, text views, a KcsRingCirlceWithPart and a dynamic LinearLayout. Two
 * included layouts become child bindings: a CommonHeaderBinding placed inside the content
 * LinearLayout and a RowAdFooterBinding under the root. Invalidation, pending checks, the
 * lifecycle owner and execution are sent to both children in the same order, header first. Field
 * slot 0 watches the footer and slot 1 the header. A change from either sets its own dirty bit,
 * while invalidateAll sets a third bit. The static inflate and bind overloads all lead to the
 * constructor.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCirlceWithPart;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActSupplementHomescreenBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Built with 18 binding slots: common_header goes inside slot 1 (the content LinearLayout)
    // with its binding in slot 2, and row_ad_footer goes inside slot 0 (the root) with its binding
    // in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(1, new String[] {"common_header"}, new int[] {2}, new int[] {R.layout.common_header});
    sIncludes.setIncludes(0, new String[] {"row_ad_footer"}, new int[] {3}, new int[] {R.layout.row_ad_footer});
    sViewsWithIds = new SparseIntArray();
    // Views with IDs take slots 4 to 17, and the constructor's casts use these same numbers, so
    // any reordering must be mirrored there.
    sViewsWithIds.put(R.id.main_content, 4);
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.collapsing_toolbar, 6);
    sViewsWithIds.put(R.id.supplement_homescreen_txtTotalLog, 7);
    sViewsWithIds.put(R.id.supplement_homescreen_txtMeal, 8);
    sViewsWithIds.put(R.id.supplement_homescreen_txtDailyGoal, 9);
    sViewsWithIds.put(R.id.supplement_homescreen_ringcirclePart, 10);
    sViewsWithIds.put(R.id.supplement_homescreen_rltBottomView, 11);
    sViewsWithIds.put(R.id.supplement_homescreen_imgLog, 12);
    sViewsWithIds.put(R.id.supplement_homescreen_imgData, 13);
    sViewsWithIds.put(R.id.supplement_homescreen_txtTodaylog, 14);
    sViewsWithIds.put(R.id.supplement_homescreen_imgGoalCompleted, 15);
    sViewsWithIds.put(R.id.exercise_homescreen_imgCalender, 16);
    sViewsWithIds.put(R.id.supplement_homescreen_lnrDynemicView, 17);
  }

  // views
  public final AppBarLayout appbar;
  public final RowAdFooterBinding banner;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final ImageView exerciseHomescreenImgCalender;
  public final CoordinatorLayout mainContent;
  public final ImageView supplementHomescreenImgData;
  public final ImageView supplementHomescreenImgGoalCompleted;
  public final ImageView supplementHomescreenImgLog;
  public final LinearLayout supplementHomescreenLnrDynemicView;
  public final KcsRingCirlceWithPart supplementHomescreenRingcirclePart;
  public final RelativeLayout supplementHomescreenRltBottomView;
  /**
   * Holds the included common_header binding rather than a view, so its own views are reached
   * through this field.
   */
  public final CommonHeaderBinding supplementHomescreenRltvHeader;
  public final KcsTextView supplementHomescreenTxtDailyGoal;
  public final KcsTextView supplementHomescreenTxtMeal;
  public final KcsTextView supplementHomescreenTxtTodaylog;
  public final KcsTextView supplementHomescreenTxtTotalLog;

  private final RelativeLayout rootLayout;
  /**
   * contentLayout is kept only so its tag can be cleared, because it carries an include and so
   * takes a binding slot without having an ID in the map.
   */
  private final LinearLayout contentLayout;
  // runtime
  private long mDirtyFlags = -1L;

  public ActSupplementHomescreenBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the count of observable field slots, matching cases 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.appbar = (AppBarLayout) bindings[5];
    this.banner = (RowAdFooterBinding) bindings[3];
    // Each included binding is registered as contained, so its rebind requests go through this
    // binding.
    setContainedBinding(this.banner);
    this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
    this.exerciseHomescreenImgCalender = (ImageView) bindings[16];
    this.mainContent = (CoordinatorLayout) bindings[4];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Both slot-0 and slot-1 views have their layout tags cleared, since they hold includes, and
    // setRootTag below then attaches this binding to the root.
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.supplementHomescreenImgData = (ImageView) bindings[13];
    this.supplementHomescreenImgGoalCompleted = (ImageView) bindings[15];
    this.supplementHomescreenImgLog = (ImageView) bindings[12];
    this.supplementHomescreenLnrDynemicView = (LinearLayout) bindings[17];
    this.supplementHomescreenRingcirclePart = (KcsRingCirlceWithPart) bindings[10];
    this.supplementHomescreenRltBottomView = (RelativeLayout) bindings[11];
    this.supplementHomescreenRltvHeader = (CommonHeaderBinding) bindings[2];
    setContainedBinding(this.supplementHomescreenRltvHeader);
    this.supplementHomescreenTxtDailyGoal = (KcsTextView) bindings[9];
    this.supplementHomescreenTxtMeal = (KcsTextView) bindings[8];
    this.supplementHomescreenTxtTodaylog = (KcsTextView) bindings[14];
    this.supplementHomescreenTxtTotalLog = (KcsTextView) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidate bit, kept apart from 0x1 (footer) and 0x2 (header). A
        // forced pass followed by a header change, for example, leaves 0x6.
        mDirtyFlags = 0x4L;
    }
    // Children are invalidated too, so a full pass redraws the header and footer and not just this
    // binding's flag state.
    supplementHomescreenRltvHeader.invalidateAll();
    banner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending here, even with this binding's
    // flags at 0.
    if (supplementHomescreenRltvHeader.hasPendingBindings()) {
        return true;
    }
    if (banner.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    supplementHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
    banner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the order in which the included bindings were registered as observed: 0
    // is the footer and 1 is the header, not their layout order.
    switch (localFieldId) {
      case 0 :
        return onChangeBanner((RowAdFooterBinding) object, fieldId);
      case 1 :
        return onChangeSupplementHomescreenRltvHeader((CommonHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
    // Field id 0 is the catch-all change for the footer, and it ORs in 0x1 so other pending bits
    // survive.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSupplementHomescreenRltvHeader(CommonHeaderBinding SupplementHomescreenRltvHeader, int fieldId) {
    // The same catch-all rule for the header, using bit 0x2. For example, flags 0x1 become 0x3 if
    // both children changed.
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
    // Reading and zeroing under the lock means a change arriving while the children run sets bits
    // for a later pass instead of being erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The layout binds no expressions of its own, so a pass consists of running the header's
    // pending bindings and then the footer's.
    executeBindingsOn(supplementHomescreenRltvHeader);
    executeBindingsOn(banner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  public static ActSupplementHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActSupplementHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates into the given parent and creates this binding class from the
    // layout id.
    return DataBindingUtil.<ActSupplementHomescreenBinding>inflate(inflater, R.layout.act_supplement_homescreen, root, attachToRoot, bindingComponent);
  }
  public static ActSupplementHomescreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActSupplementHomescreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The view is inflated without a parent and left unattached, then passed to bind for the tag
    // check.
    return bind(inflater.inflate(R.layout.act_supplement_homescreen, null, false), bindingComponent);
  }
  public static ActSupplementHomescreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActSupplementHomescreenBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root inflated from act_supplement_homescreen carries this tag. Any other view,
    // including one with a null tag, raises a RuntimeException that shows its tag.
    if (!"layout/act_supplement_homescreen_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActSupplementHomescreenBinding(bindingComponent, view);
  }
}
