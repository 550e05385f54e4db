/*
 * Binds the act_sleepdreamlist layout, a ScrollView root holding a header, a duration RadioGroup
 * with four buttons, four KcsSwitch toggles and a RecyclerView, by caching each view in a public
 * final field. The layout has no includes and no observed fields, so the dirty flags only record
 * that a first or forced pass is due. executeBindings clears those flags and writes nothing to the
 * views; any filling of the list or reaction to the switches has to be done by whoever holds the
 * fields. The static inflate and bind overloads all lead to the constructor, which runs the one
 * tree walk that resolves the views.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsRadioButton;
import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.pelletix.KcsTintableImageView;
import com.dorsarex.R;

public class ActSleepdreamlistBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts, every slot is filled either from the ID map below or by the root
    // itself.
    sIncludes = null;
    // IDs map to slots 1 to 20 and the root ScrollView takes slot 0, giving the 21 slots that the
    // constructor passes to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sleepdreamlist_imgBack, 1);
    sViewsWithIds.put(R.id.sleepdreamlist_lnrheader, 2);
    sViewsWithIds.put(R.id.sleepdreamlist_tv_label_title, 3);
    sViewsWithIds.put(R.id.sleepdreamlist_imgSleep, 4);
    sViewsWithIds.put(R.id.sleepdreamlist_tv_title, 5);
    sViewsWithIds.put(R.id.sleepdreamlist_rltvdatechooser, 6);
    sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdoGrpDuration, 7);
    sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnToday, 8);
    sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnWeek, 9);
    sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnMonth, 10);
    sViewsWithIds.put(R.id.commonLogsDataTopPortion_rdobtnYear, 11);
    sViewsWithIds.put(R.id.commonLogsDataTopPortion_imgDatePicker, 12);
    sViewsWithIds.put(R.id.sleepdreamlist_viewlinesep1, 13);
    sViewsWithIds.put(R.id.sleepdreamlist_tv_pastweek, 14);
    sViewsWithIds.put(R.id.sleepdreamlist_imgCalender, 15);
    sViewsWithIds.put(R.id.sleepdreamlist_switchSelectAll, 16);
    sViewsWithIds.put(R.id.sleepdreamlist_switchGood, 17);
    sViewsWithIds.put(R.id.sleepdreamlist_switchBad, 18);
    sViewsWithIds.put(R.id.sleepdreamlist_switchWeird, 19);
    sViewsWithIds.put(R.id.sleepdreamlist_recyclerViewSleep, 20);
  }

  // views
  public final KcsTintableImageView commonLogsDataTopPortionImgDatePicker;
  public final RadioGroup commonLogsDataTopPortionRdoGrpDuration;
  public final KcsRadioButton commonLogsDataTopPortionRdobtnMonth;
  public final KcsRadioButton commonLogsDataTopPortionRdobtnToday;
  public final KcsRadioButton commonLogsDataTopPortionRdobtnWeek;
  public final KcsRadioButton commonLogsDataTopPortionRdobtnYear;
  public final ImageView sleepdreamlistImgBack;
  public final ImageView sleepdreamlistImgCalender;
  public final ImageView sleepdreamlistImgSleep;
  public final LinearLayout sleepdreamlistLnrheader;
  public final RecyclerView sleepdreamlistRecyclerViewSleep;
  public final RelativeLayout sleepdreamlistRltvdatechooser;
  public final KcsSwitch sleepdreamlistSwitchBad;
  public final KcsSwitch sleepdreamlistSwitchGood;
  public final KcsSwitch sleepdreamlistSwitchSelectAll;
  public final KcsSwitch sleepdreamlistSwitchWeird;
  public final KcsTextView sleepdreamlistTvLabelTitle;
  public final KcsTextView sleepdreamlistTvPastweek;
  public final KcsTextView sleepdreamlistTvTitle;
  public final View sleepdreamlistViewlinesep1;
  public final ScrollView svActSleepdreamlist;
  // runtime
  private long mDirtyFlags = -1L;

  public ActSleepdreamlistBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable field slots, so nothing is watched and onFieldChange has no case to handle.
    super(bindingComponent, root, 0);
    // One walk of the view tree fills the array by slot number; each cast below relies on the view
    // at that slot having the matching widget type in the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
    this.commonLogsDataTopPortionImgDatePicker = (KcsTintableImageView) bindings[12];
    this.commonLogsDataTopPortionRdoGrpDuration = (RadioGroup) bindings[7];
    this.commonLogsDataTopPortionRdobtnMonth = (KcsRadioButton) bindings[10];
    this.commonLogsDataTopPortionRdobtnToday = (KcsRadioButton) bindings[8];
    this.commonLogsDataTopPortionRdobtnWeek = (KcsRadioButton) bindings[9];
    this.commonLogsDataTopPortionRdobtnYear = (KcsRadioButton) bindings[11];
    this.sleepdreamlistImgBack = (ImageView) bindings[1];
    this.sleepdreamlistImgCalender = (ImageView) bindings[15];
    this.sleepdreamlistImgSleep = (ImageView) bindings[4];
    this.sleepdreamlistLnrheader = (LinearLayout) bindings[2];
    this.sleepdreamlistRecyclerViewSleep = (RecyclerView) bindings[20];
    this.sleepdreamlistRltvdatechooser = (RelativeLayout) bindings[6];
    this.sleepdreamlistSwitchBad = (KcsSwitch) bindings[18];
    this.sleepdreamlistSwitchGood = (KcsSwitch) bindings[17];
    this.sleepdreamlistSwitchSelectAll = (KcsSwitch) bindings[16];
    this.sleepdreamlistSwitchWeird = (KcsSwitch) bindings[19];
    this.sleepdreamlistTvLabelTitle = (KcsTextView) bindings[3];
    this.sleepdreamlistTvPastweek = (KcsTextView) bindings[14];
    this.sleepdreamlistTvTitle = (KcsTextView) bindings[5];
    this.sleepdreamlistViewlinesep1 = (View) bindings[13];
    // Slot 0 is always the root, here the ScrollView that the bind tag check was run against.
    this.svActSleepdreamlist = (ScrollView) bindings[0];
    // Clearing the tag drops the layout marker, and setRootTag then attaches this binding to the
    // root view in its place.
    this.svActSleepdreamlist.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With nothing observed, 0x1 is the only bit this class sets, and it stands for a full
        // pass over all views.
        mDirtyFlags = 0x1L;
    }
    // A rebind is scheduled rather than run now, so several invalidations before the next frame
    // cost a single executeBindings call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // There is no child binding to ask, so pending state depends only on this binding's own
        // flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered here, so a change callback always reports that nothing
    // became dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are swapped to 0 under the lock, which is all a pass does here, and it leaves
    // hasPendingBindings false afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static ActSleepdreamlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActSleepdreamlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates into the given parent and creates this binding class from the
    // layout id.
    return DataBindingUtil.<ActSleepdreamlistBinding>inflate(inflater, R.layout.act_sleepdreamlist, root, attachToRoot, bindingComponent);
  }
  public static ActSleepdreamlistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActSleepdreamlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and not attached, so layout params from a parent are not
    // applied.
    return bind(inflater.inflate(R.layout.act_sleepdreamlist, null, false), bindingComponent);
  }
  public static ActSleepdreamlistBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActSleepdreamlistBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root view not inflated from act_sleepdreamlist lacks this exact tag, and the binding is
    // refused with its actual tag in the message.
    if (!"layout/act_sleepdreamlist_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActSleepdreamlistBinding(bindingComponent, view);
  }
}
