/*
 * Binds the sleep_log_entry_header_stage1 layout to one LogEntryGenericDataBind variable and sets
 * the thumb image's background from that object's observable roundedImage. setLogTypeTheme stores
 * the object, sets dirty bit 0x2 and requests a rebind. executeBindings then moves observer slot 0
 * onto the current roundedImage and applies its drawable. A later change to that field arrives
 * through onFieldChange, which sets bit 0x1 so the next pass reapplies the background.
 * invalidateAll uses bit 0x4, and the mask 0x7 in executeBindings covers all three bits.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class SleepLogEntryHeaderStage1Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views start at slot 2 because slot 1 holds the thumb image, which is matched
        // by its tag (cleared in the constructor) rather than listed here.
        sViewsWithIds.put(R.id.log_entry_generic_header, 2);
        sViewsWithIds.put(R.id.log_entry_generic_header_log_label, 3);
        sViewsWithIds.put(R.id.log_entry_generic_header_sub_label, 4);
        sViewsWithIds.put(R.id.log_entry_divider_001, 5);
        sViewsWithIds.put(R.id.log_entry_generic_date_and_time, 6);
    }

    public final View logEntryDivider001;
    public final KcsTextView logEntryGenericDateAndTime;
    public final KcsTextView logEntryGenericHeader;
    public final KcsTextView logEntryGenericHeaderLogLabel;
    public final KcsTextView logEntryGenericHeaderSubLabel;
    public final ImageView logEntryGenericHeaderThumb;
    /**
     * The root RelativeLayout, kept private because no code reads it beyond clearing its tag.
     */
    private final RelativeLayout mboundView0;
    /**
     * May be null; executeBindings then sets a null background on the thumb.
     */
    private LogEntryGenericDataBind mLogTypeTheme;
    private long mDirtyFlags = -1L;

    public SleepLogEntryHeaderStage1Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; index 0 is used for the theme's roundedImage.
        super(bindingComponent, root, 1);
        // Size 7 covers the root, the thumb and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.logEntryDivider001 = (View) bindings[5];
        this.logEntryGenericDateAndTime = (KcsTextView) bindings[6];
        this.logEntryGenericHeader = (KcsTextView) bindings[2];
        this.logEntryGenericHeaderLogLabel = (KcsTextView) bindings[3];
        this.logEntryGenericHeaderSubLabel = (KcsTextView) bindings[4];
        this.logEntryGenericHeaderThumb = (ImageView) bindings[1];
        this.logEntryGenericHeaderThumb.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means "rebind everything"; it falls inside the 0x7 mask, so the thumb
            // background is reapplied.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id this binding uses for LogTypeTheme, the same value passed to
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized (this) {
            // Bit 0x2 marks that the theme object itself was replaced; it is set under the lock
            // that executeBindings uses to take the flags.
            mDirtyFlags |= 0x2;
        }
        // Notifies any callbacks registered on this binding for property id 4 before the rebind
        // runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration executeBindings makes, so every other slot falls
                // through to false.
                return onChangeLogTypeThemeRoundedImage((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLogTypeThemeRoundedImage(ObservableField<Drawable> LogTypeThemeRoundedImage, int fieldId) {
        // ObservableField.set reports a change with field id 0; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken; a theme set during this pass sets bit 0x2 again and
        // is handled by the next pass.
        LogEntryGenericDataBind LogTypeTheme = mLogTypeTheme;
        android.graphics.drawable.Drawable logTypeThemeRoundedImageGet = null;
        ObservableField<Drawable> LogTypeThemeRoundedImage = null;

        // Every dirty bit affects the same view, so any one triggers the update; for example,
        // after setLogTypeTheme alone the flags are 0x2, and 0x2 & 0x7 = 2, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {


            if (LogTypeTheme != null) {
                // read LogTypeTheme.roundedImage
                LogTypeThemeRoundedImage = LogTypeTheme.roundedImage;
            }
            // Re-registering on every pass moves the listener to the new theme's field, or removes
            // it when the theme or its roundedImage is null, so later set() calls reach
            // onFieldChange.
            updateRegistration(0, LogTypeThemeRoundedImage);
            if (LogTypeThemeRoundedImage != null) {
                // read LogTypeTheme.roundedImage.get()
                logTypeThemeRoundedImageGet = LogTypeThemeRoundedImage.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null drawable here clears the thumb's background.
            ViewBindingAdapter.setBackground(this.logEntryGenericHeaderThumb, logTypeThemeRoundedImageGet);
        }
    }

    @NonNull
    public static SleepLogEntryHeaderStage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SleepLogEntryHeaderStage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it.
        return DataBindingUtil.<SleepLogEntryHeaderStage1Binding>inflate(inflater, R.layout.sleep_log_entry_header_stage1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SleepLogEntryHeaderStage1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SleepLogEntryHeaderStage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind checks the tag before constructing.
        return bind(inflater.inflate(R.layout.sleep_log_entry_header_stage1, null, false), bindingComponent);
    }

    @NonNull
    public static SleepLogEntryHeaderStage1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SleepLogEntryHeaderStage1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for views from other layouts or for a root already bound,
        // whose tag the constructor cleared.
        if (!"layout/sleep_log_entry_header_stage1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SleepLogEntryHeaderStage1Binding(bindingComponent, view);
    }
}
