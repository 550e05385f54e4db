/*
 * Binds the life-log-entry layout to a LogEntryGenericDataBind theme and holds typed references to
 * its checkboxes, radio buttons, row containers and an included stage-1 header binding. The
 * constructor maps the inflated view tree into an array once, and invalidateAll then marks
 * everything dirty and requests a rebind. Setters and observable callbacks OR bits into
 * mDirtyFlags: 0x1 for a header change, 0x2 for a color change, 0x4 for a new theme and 0x8 for a
 * full invalidate. executeBindings takes and clears those bits, re-reads the theme's logTypeColor,
 * tints the label, passes the theme to the header and runs the header's pending bindings.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class FragLifeLogEntryBinding extends ViewDataBinding {
    /**
     * One include: the stage-1 header sits inside the view at slot 1 and takes slot 3 of the
     * 25-slot mapBindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to mapBindings slots 4 to 24; slots 0 to 3 come from binding tags or from the
     * include table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox lifeLogEntryChkCold;
    @NonNull
    public final CheckBox lifeLogEntryChkHangover;
    @NonNull
    public final CheckBox lifeLogEntryChkHormones;
    @NonNull
    public final CheckBox lifeLogEntryChkOther2;
    @NonNull
    public final CheckBox lifeLogEntryChkPlay;
    @NonNull
    public final CheckBox lifeLogEntryChkRelax;
    @NonNull
    public final CheckBox lifeLogEntryChkSex;
    @NonNull
    public final CheckBox lifeLogEntryChkVacation;
    @NonNull
    public final CheckBox lifeLogEntryChkWork;
    @NonNull
    public final CheckBox lifeLogEntryChkjetLag;
    @NonNull
    public final KcsTextView lifeLogEntryGenericHeaderLogLabel;
    @NonNull
    public final LinearLayout lifeLogEntryInsertedItemContainer;
    @NonNull
    public final LogEntryHeaderStage1Binding lifeLogEntryLifeHeader;
    @NonNull
    public final LinearLayout lifeLogEntryLinearDynamicRow1;
    @NonNull
    public final LinearLayout lifeLogEntryLinearDynamicRow2;
    @NonNull
    public final LinearLayout lifeLogEntryLinearDynamicRow3;
    @NonNull
    public final LinearLayout lifeLogEntryLinearDynamicRow4;
    @NonNull
    public final RadioButton lifeLogEntryRoundedButtonDistruptor;
    @NonNull
    public final RadioButton lifeLogEntryRoundedButtonEvent;
    @NonNull
    public final Button lifeLogEntryRoundedButtonFav;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final RadioGroup logEntryLifeRoundedButtonGroup;
    @NonNull
    public final LinearLayout logEntryLifeRoundedButtonLinear;
    /**
     * Last theme given to setLogTypeTheme, possibly null; executeBindings then falls back to color
     * 0.
     */
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Pending-work bitmask, read and written only under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final RelativeLayout innerRelativeLayout;

    static {
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[] {"log_entry_header_stage1"}, new int[] {3}, new int[] {R.layout.log_entry_header_stage1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_life_rounded_button_linear, 4);
        sViewsWithIds.put(R.id.log_entry_life_rounded_button_group, 5);
        sViewsWithIds.put(R.id.life_log_entry_rounded_button_event, 6);
        sViewsWithIds.put(R.id.life_log_entry_rounded_button_distruptor, 7);
        sViewsWithIds.put(R.id.life_log_entry_rounded_button_fav, 8);
        sViewsWithIds.put(R.id.life_log_entry_inserted_item_container, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.life_log_entry_linear_dynamic_row1, 11);
        sViewsWithIds.put(R.id.life_log_entry_chkPlay, 12);
        sViewsWithIds.put(R.id.life_log_entry_chkRelax, 13);
        sViewsWithIds.put(R.id.life_log_entry_chkWork, 14);
        sViewsWithIds.put(R.id.life_log_entry_linear_dynamic_row2, 15);
        sViewsWithIds.put(R.id.life_log_entry_chkVacation, 16);
        sViewsWithIds.put(R.id.life_log_entry_chkSex, 17);
        sViewsWithIds.put(R.id.life_log_entry_linear_dynamic_row3, 18);
        sViewsWithIds.put(R.id.life_log_entry_chkHormones, 19);
        sViewsWithIds.put(R.id.life_log_entry_chkHangover, 20);
        sViewsWithIds.put(R.id.life_log_entry_chkjetLag, 21);
        sViewsWithIds.put(R.id.life_log_entry_linear_dynamic_row4, 22);
        sViewsWithIds.put(R.id.life_log_entry_chkCold, 23);
        sViewsWithIds.put(R.id.life_log_entry_chkOther2, 24);
    }

    public FragLifeLogEntryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 reserves local field ids 0 and 1, the two cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Every bit is set here, but invalidateAll at the end replaces the value with 0x8.
        this.mDirtyFlags = -1L;
        // Walks the root once and fills 25 slots; each cast below assumes the layout puts that
        // view type in that slot.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, FragLifeLogEntryBinding.sIncludes, FragLifeLogEntryBinding.sViewsWithIds);
        this.lifeLogEntryChkCold = (CheckBox) mapBindings[23];
        this.lifeLogEntryChkHangover = (CheckBox) mapBindings[20];
        this.lifeLogEntryChkHormones = (CheckBox) mapBindings[19];
        this.lifeLogEntryChkOther2 = (CheckBox) mapBindings[24];
        this.lifeLogEntryChkPlay = (CheckBox) mapBindings[12];
        this.lifeLogEntryChkRelax = (CheckBox) mapBindings[13];
        this.lifeLogEntryChkSex = (CheckBox) mapBindings[17];
        this.lifeLogEntryChkVacation = (CheckBox) mapBindings[16];
        this.lifeLogEntryChkWork = (CheckBox) mapBindings[14];
        this.lifeLogEntryChkjetLag = (CheckBox) mapBindings[21];
        this.lifeLogEntryGenericHeaderLogLabel = (KcsTextView) mapBindings[2];
        // Clears the binding tag once the label's reference is stored.
        this.lifeLogEntryGenericHeaderLogLabel.setTag((Object)null);
        this.lifeLogEntryInsertedItemContainer = (LinearLayout) mapBindings[9];
        this.lifeLogEntryLifeHeader = (LogEntryHeaderStage1Binding) mapBindings[3];
        // Links the header as a child binding of this one.
        this.setContainedBinding(this.lifeLogEntryLifeHeader);
        this.lifeLogEntryLinearDynamicRow1 = (LinearLayout) mapBindings[11];
        this.lifeLogEntryLinearDynamicRow2 = (LinearLayout) mapBindings[15];
        this.lifeLogEntryLinearDynamicRow3 = (LinearLayout) mapBindings[18];
        this.lifeLogEntryLinearDynamicRow4 = (LinearLayout) mapBindings[22];
        this.lifeLogEntryRoundedButtonDistruptor = (RadioButton) mapBindings[7];
        this.lifeLogEntryRoundedButtonEvent = (RadioButton) mapBindings[6];
        this.lifeLogEntryRoundedButtonFav = (Button) mapBindings[8];
        this.linearLayout2 = (LinearLayout) mapBindings[10];
        this.logEntryLifeRoundedButtonGroup = (RadioGroup) mapBindings[5];
        this.logEntryLifeRoundedButtonLinear = (LinearLayout) mapBindings[4];
        this.rootScrollView = (ScrollView) mapBindings[0];
        this.rootScrollView.setTag((Object)null);
        this.innerRelativeLayout = (RelativeLayout) mapBindings[1];
        this.innerRelativeLayout.setTag((Object)null);
        // Stores this binding on the root view so later lookups of that view find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 alone passes both the 0xE and 0xC masks in
            // executeBindings, so every bound value is refreshed.
            this.mDirtyFlags = 8L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        this.lifeLogEntryLifeHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are clear, so pending work can only be in the header.
        return this.lifeLogEntryLifeHeader.hasPendingBindings();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; other ids return false with no change, and a value of the
        // wrong type fails the cast.
        if (4 == variableId) {
            this.setLogTypeTheme((LogEntryGenericDataBind)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogTypeTheme(@Nullable final LogEntryGenericDataBind logTypeTheme) {
        this.mLogTypeTheme = logTypeTheme;
        synchronized (this) {
            // Example: flags 0 become 0x4; 0x4 & 0xE and 0x4 & 0xC are both nonzero, so the label
            // color is re-read and the header gets the new theme.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lifeLogEntryLifeHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 0 is the header; id 1 is the theme's ObservableInt registered in executeBindings. Unknown
     * ids report no change.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeLifeLogEntryLifeHeader((LogEntryHeaderStage1Binding)object, fieldId);
            }
            case 1: {
                return this.onChangeLogTypeThemeLogTypeColor((ObservableInt)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLifeLogEntryLifeHeader(final LogEntryHeaderStage1Binding lifeLogEntryLifeHeader, final int mDirtyFlags) {
        // Only a field id of 0 marks the header dirty. Bit 0x1 is in neither mask below, so the
        // header is executed again without getting the theme again.
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogTypeThemeLogTypeColor(final ObservableInt observableInt, final int mDirtyFlags) {
        // Example: a color change sets 0x2. Since 0x2 & 0xE is nonzero, the label is recolored;
        // since 0x2 & 0xC is zero, the header is not given the theme again.
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set while binding runs are kept
            // for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LogEntryGenericDataBind mLogTypeTheme = this.mLogTypeTheme;
        ObservableInt logTypeTheme_logTypeColor = null;
        int logTypeColor = 0;
        resolveColor: {
            // Skips the color lookup unless 0x2, 0x4 or 0x8 is pending.
            if ((mDirtyFlags & 0xEL) == 0x0L) {
                break resolveColor;
            }
            if (mLogTypeTheme != null) {
                logTypeTheme_logTypeColor = mLogTypeTheme.logTypeColor;
            }
            // Moves the listener at local id 1 onto the current ObservableInt; passing null drops
            // the previous registration.
            this.updateRegistration(1, logTypeTheme_logTypeColor);
            if (logTypeTheme_logTypeColor != null) {
                // With no theme or no color object, logTypeColor stays 0, which is fully
                // transparent as an ARGB color.
                logTypeColor = logTypeTheme_logTypeColor.get();
            }
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            this.lifeLogEntryGenericHeaderLogLabel.setTextColor(logTypeColor);
        }
        // Mask 0xC: the header is given the theme only when the theme was replaced or everything
        // was invalidated.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.lifeLogEntryLifeHeader.setLogTypeTheme(mLogTypeTheme);
        }
        // Runs the header's own bindings in this same pass, after it may have been given the
        // theme.
        ViewDataBinding.executeBindingsOn(this.lifeLogEntryLifeHeader);
    }

    @NonNull
    public static FragLifeLogEntryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogEntryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, final DataBindingComponent component) {
        return (FragLifeLogEntryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_life_log_entry, root, attachToRoot, component);
    }

    @NonNull
    public static FragLifeLogEntryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogEntryBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent component) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.frag_life_log_entry, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragLifeLogEntryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogEntryBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view not tagged as this layout's root, including a null
        // tag.
        if (!"layout/frag_life_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLifeLogEntryBinding(bindingComponent, view);
    }
}
