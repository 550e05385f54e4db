/*
 * Binds the act_sleep_log_entry layout by resolving its views and one included row_ad_footer
 * layout into final fields, with a dirty-flag word that tracks whether a rebind is due. The footer
 * binding is handled as a child of this one. Invalidation, pending checks, the lifecycle owner and
 * binding execution are all passed down to it. A change it reports through field slot 0 marks this
 * binding dirty. Every static inflate and bind overload ends in the constructor, so the view
 * lookup there runs once per instance.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsViewPager;
import com.dorsarex.R;

public class ActSleepLogEntryBinding extends ViewDataBinding {
  /**
   * Built with 7 binding slots in total: the footer include sits under slot 0 (the root view) and
   * its binding is placed in slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"row_ad_footer"}, new int[] {1}, new int[] {R.layout.row_ad_footer});
    sViewsWithIds = new SparseIntArray();
    // Views with IDs take slots 2 to 6, and the constructor casts bindings[n] by these same
    // numbers, so the map and the casts must change together.
    sViewsWithIds.put(R.id.log_entry_viewpager, 2);
    sViewsWithIds.put(R.id.log_entry_image_back, 3);
    sViewsWithIds.put(R.id.log_entry_relative_bottom, 4);
    sViewsWithIds.put(R.id.log_entry_linear_view_bullets, 5);
    sViewsWithIds.put(R.id.log_entry_next, 6);
  }

  // views
  public final RowAdFooterBinding banner;
  public final ImageView logEntryImageBack;
  public final LinearLayout logEntryLinearViewBullets;
  public final KcsButton logEntryNext;
  public final RelativeLayout logEntryRelativeBottom;
  public final KcsViewPager logEntryViewpager;

  private final RelativeLayout rootLayout;
  // runtime
  private long mDirtyFlags = -1L;

  public ActSleepLogEntryBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observable field slots, matching the single case 0 handled in
    // onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.banner = (RowAdFooterBinding) bindings[1];
    // Registering the footer as a contained binding makes this binding its container, so the
    // footer's rebind requests go through this binding.
    setContainedBinding(this.banner);
    this.logEntryImageBack = (ImageView) bindings[3];
    this.logEntryLinearViewBullets = (LinearLayout) bindings[5];
    this.logEntryNext = (KcsButton) bindings[6];
    this.logEntryRelativeBottom = (RelativeLayout) bindings[4];
    this.logEntryViewpager = (KcsViewPager) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's tag removes the layout marker that bind checked, and setRootTag then
    // attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means everything must be rebound and is kept apart from bit 0x1, which only
        // footer changes set; it also replaces the initial -1.
        mDirtyFlags = 0x2L;
    }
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
    // Pending work in the footer counts as pending here even when this binding's own flags are 0.
    if (banner.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    banner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBanner((RowAdFooterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
    // Field id 0 is the catch-all change for the footer. For example, flags 0 become 0x1, and
    // hasPendingBindings returns true until executeBindings resets them.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed under the lock, so a change that arrives while bindings run sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This layout binds no expressions of its own, so the only work is running the footer's
    // pending bindings.
    executeBindingsOn(banner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  public static ActSleepLogEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActSleepLogEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActSleepLogEntryBinding>inflate(inflater, R.layout.act_sleep_log_entry, root, attachToRoot, bindingComponent);
  }
  public static ActSleepLogEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActSleepLogEntryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and left unattached, then bind checks its tag and builds
    // the binding.
    return bind(inflater.inflate(R.layout.act_sleep_log_entry, null, false), bindingComponent);
  }
  public static ActSleepLogEntryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActSleepLogEntryBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view not inflated from this layout lacks this tag. A view with no tag, for example, fails
    // with "view tag isn't correct on view:null".
    if (!"layout/act_sleep_log_entry_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActSleepLogEntryBinding(bindingComponent, view);
  }
}
