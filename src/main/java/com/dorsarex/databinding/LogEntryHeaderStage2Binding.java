/*
 * Binds the second-stage log entry header, which the supplement summary layout includes. It is a
 * RelativeLayout with a thumbnail, two images, a log label, a sub-label and a divider. The theme's
 * observable color becomes the log label's text color, and its observable drawable becomes the
 * thumbnail's background. Four bits in mDirtyFlags record which of theme, color, image or full
 * invalidation is stale. executeBindings refreshes only the affected view and keeps listeners on
 * the theme's current observables. When included, the summary binding sets the theme here and runs
 * this binding from its own executeBindings.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class LogEntryHeaderStage2Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested includes. Views with ids fill slots 3 to 5, and slots 0 to 2 hold
        // the root, the thumbnail and the log label.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_image_back, 3);
        sViewsWithIds.put(R.id.log_entry_generic_header_sub_label2, 4);
        sViewsWithIds.put(R.id.log_entry_divider_001, 5);
    }
    // views
    public final android.view.View logEntryDivider001;
    public final com.pelletix.KcsTextView logEntryGenericHeaderLogLabel2;
    public final com.pelletix.KcsTextView logEntryGenericHeaderSubLabel2;
    public final android.widget.ImageView logEntryGenericHeaderThumb2;
    public final android.widget.ImageView logEntryImageBack;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Bit 0x1 means the color observable changed, 0x2 the image observable changed, 0x4 the theme
     * was set, and 0x8 a full invalidation. The initial -1 is replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1;

    public LogEntryHeaderStage2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots, 0 for the color and 1 for the image, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logEntryDivider001 = (android.view.View) bindings[5];
        this.logEntryGenericHeaderLogLabel2 = (com.pelletix.KcsTextView) bindings[2];
        // The root, thumbnail and log label have their tags cleared once they are captured.
        this.logEntryGenericHeaderLogLabel2.setTag(null);
        this.logEntryGenericHeaderSubLabel2 = (com.pelletix.KcsTextView) bindings[4];
        this.logEntryGenericHeaderThumb2 = (android.widget.ImageView) bindings[1];
        this.logEntryGenericHeaderThumb2.setTag(null);
        this.logEntryImageBack = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so invalidation refreshes the text color and
                // the background. The summary binding's invalidateAll reaches this method as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count; it has no nested bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled, the id used by notifyPropertyChanged in setLogTypeTheme.
        // Other ids return false.
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so each call, with a theme or null, refreshes both views and
     * re-points both listeners at the theme's current observables.
     */
    public void setLogTypeTheme(com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the slot registered in executeBindings: 0 for the color and 1
        // for the image.
        switch (localFieldId) {
            case 0 :
                return onChangeLogTypeThemeLogTypeColor((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLogTypeThemeRoundedImage((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogTypeThemeLogTypeColor(android.databinding.ObservableInt LogTypeThemeLogTypeColor, int fieldId) {
        // Field id 0 is a change of the observed int. It sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogTypeThemeRoundedImage(android.databinding.ObservableField<android.graphics.drawable.Drawable> LogTypeThemeRoundedImage, int fieldId) {
        // Field id 0 is a change of the observed drawable. It sets bit 0x2 and returns true.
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
        // Copying and clearing under the lock keeps bits set during the bind for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int logTypeThemeLogTypeColorGet = 0;
        android.databinding.ObservableInt logTypeThemeLogTypeColor = null;
        android.graphics.drawable.Drawable logTypeThemeRoundedImageGet = null;
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> logTypeThemeRoundedImage = null;

        // With none of the four bits set, no observable is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. Example: a new theme gives flags 0x4. Then 0x4 & 0xd = 0x4
            // and 0x4 & 0xe = 0x4, so both branches run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (logTypeTheme != null) {
                        // read logTypeTheme.logTypeColor
                        logTypeThemeLogTypeColor = logTypeTheme.logTypeColor;
                    }
                    // Registration is renewed on each pass, so a replaced theme's old color
                    // observable is no longer tracked in slot 0.
                    updateRegistration(0, logTypeThemeLogTypeColor);


                    // If the theme or its color is null, the value stays 0 and is still written as
                    // the text color.
                    if (logTypeThemeLogTypeColor != null) {
                        // read logTypeTheme.logTypeColor.get()
                        logTypeThemeLogTypeColorGet = logTypeThemeLogTypeColor.get();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8. An image change alone (0x2) skips the color branch, because
            // 0x2 & 0xd = 0.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (logTypeTheme != null) {
                        // read logTypeTheme.roundedImage
                        logTypeThemeRoundedImage = logTypeTheme.roundedImage;
                    }
                    // Slot 1 follows the current theme's image observable, or null when there is
                    // none.
                    updateRegistration(1, logTypeThemeRoundedImage);


                    // Without a theme or image observable, the drawable stays null and clears the
                    // thumbnail background below.
                    if (logTypeThemeRoundedImage != null) {
                        // read logTypeTheme.roundedImage.get()
                        logTypeThemeRoundedImageGet = logTypeThemeRoundedImage.get();
                    }
            }
        }
        // The writes reuse the read masks, so a view is updated only if its value was recomputed
        // in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.logEntryGenericHeaderLogLabel2.setTextColor(logTypeThemeLogTypeColorGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.logEntryGenericHeaderThumb2, logTypeThemeRoundedImageGet);
        }
    }

    public static LogEntryHeaderStage2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LogEntryHeaderStage2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LogEntryHeaderStage2Binding) DataBindingUtil.inflate(inflater, R.layout.log_entry_header_stage2, root,
                attachToRoot, bindingComponent);
    }

    public static LogEntryHeaderStage2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LogEntryHeaderStage2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.log_entry_header_stage2, null, false), bindingComponent);
    }

    public static LogEntryHeaderStage2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LogEntryHeaderStage2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or mismatched root tag throws RuntimeException before any binding object is
        // built.
        if (!"layout/log_entry_header_stage2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogEntryHeaderStage2Binding(bindingComponent, view);
    }
}
