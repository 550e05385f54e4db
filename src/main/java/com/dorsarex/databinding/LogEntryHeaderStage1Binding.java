/*
 * Binds a first-stage log entry header: a RelativeLayout with a thumbnail, several text views, an
 * image and a divider. One theme object drives two of these views. Its observable color becomes
 * the log label's text color, and its observable drawable becomes the thumbnail's background.
 * Setting the theme, a change in either observable, or invalidateAll each sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then re-reads only the parts whose bits are
 * set and re-registers listeners on the theme's current observables.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class LogEntryHeaderStage1Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views with ids take slots 3 to 7, while slots 0 to 2 hold
        // the root, the thumbnail and the log label.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_generic_header, 3);
        sViewsWithIds.put(R.id.log_entry_image_back, 4);
        sViewsWithIds.put(R.id.log_entry_generic_header_sub_label, 5);
        sViewsWithIds.put(R.id.log_entry_divider_001, 6);
        sViewsWithIds.put(R.id.log_entry_generic_date_and_time, 7);
    }
    // views
    public final android.view.View logEntryDivider001;
    public final com.pelletix.KcsTextView logEntryGenericDateAndTime;
    public final com.pelletix.KcsTextView logEntryGenericHeader;
    public final com.pelletix.KcsTextView logEntryGenericHeaderLogLabel;
    public final com.pelletix.KcsTextView logEntryGenericHeaderSubLabel;
    public final android.widget.ImageView logEntryGenericHeaderThumb;
    public final android.widget.ImageView logEntryImageBack;
    public final android.widget.RelativeLayout logHeaderView;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Bit 0x1 means the color observable changed, 0x2 the image observable changed, 0x4 the theme
     * was set, and 0x8 a full invalidation. The constructor replaces the starting value of -1 with
     * 0x8.
     */
    private long mDirtyFlags = -1;

    public LogEntryHeaderStage1Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for the theme's color and 1 for its rounded image, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.logEntryDivider001 = (android.view.View) bindings[6];
        this.logEntryGenericDateAndTime = (com.pelletix.KcsTextView) bindings[7];
        this.logEntryGenericHeader = (com.pelletix.KcsTextView) bindings[3];
        this.logEntryGenericHeaderLogLabel = (com.pelletix.KcsTextView) bindings[2];
        // Tags are cleared on the three views that executeBindings or the root handling touches,
        // once each view has been captured into its field.
        this.logEntryGenericHeaderLogLabel.setTag(null);
        this.logEntryGenericHeaderSubLabel = (com.pelletix.KcsTextView) bindings[5];
        this.logEntryGenericHeaderThumb = (android.widget.ImageView) bindings[1];
        this.logEntryGenericHeaderThumb.setTag(null);
        this.logEntryImageBack = (android.widget.ImageView) bindings[4];
        this.logHeaderView = (android.widget.RelativeLayout) bindings[0];
        this.logHeaderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xd and 0xe masks, so an invalidation re-reads both the
                // color and the image.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only variable id 4 is handled, the id that setLogTypeTheme also passes to
        // notifyPropertyChanged. Other ids return false with no effect.
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so a new theme, or null, refreshes the color and the image and
     * moves both listeners to the new theme's observables.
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
        // Slot 0 is the color observable and slot 1 the image observable, as registered in
        // executeBindings. The object is cast to the type of its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeLogTypeThemeLogTypeColor((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLogTypeThemeRoundedImage((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogTypeThemeLogTypeColor(android.databinding.ObservableInt LogTypeThemeLogTypeColor, int fieldId) {
        // Only field id 0 counts as a change of the observed value. It sets bit 0x1, which the 0xd
        // mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogTypeThemeRoundedImage(android.databinding.ObservableField<android.graphics.drawable.Drawable> LogTypeThemeRoundedImage, int fieldId) {
        // Same rule for the image: field id 0 sets bit 0x2, which is checked through the 0xe mask.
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
        // Copying and clearing under the lock keeps bits set during the bind for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int logTypeThemeLogTypeColorGet = 0;
        android.databinding.ObservableInt logTypeThemeLogTypeColor = null;
        android.graphics.drawable.Drawable logTypeThemeRoundedImageGet = null;
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> logTypeThemeRoundedImage = null;

        // 0xf is the union of all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = color changed (0x1) | theme set (0x4) | invalidation (0x8). Example: only the
            // color observable fires, so the flags are 0x1. Then 0x1 & 0xd = 0x1 re-reads the
            // color, while 0x1 & 0xe = 0 leaves the background alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (logTypeTheme != null) {
                        // read logTypeTheme.logTypeColor
                        logTypeThemeLogTypeColor = logTypeTheme.logTypeColor;
                    }
                    // Registered again on each pass, so slot 0 tracks whichever color observable
                    // the current theme holds. With no theme or no color, the slot is given null.
                    updateRegistration(0, logTypeThemeLogTypeColor);


                    // A null theme or a null color observable leaves the color at 0, and that 0 is
                    // still applied as the text color below.
                    if (logTypeThemeLogTypeColor != null) {
                        // read logTypeTheme.logTypeColor.get()
                        logTypeThemeLogTypeColorGet = logTypeThemeLogTypeColor.get();
                    }
            }
            // 0xe = image changed (0x2) | theme set (0x4) | invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (logTypeTheme != null) {
                        // read logTypeTheme.roundedImage
                        logTypeThemeRoundedImage = logTypeTheme.roundedImage;
                    }
                    // Slot 1 likewise follows the current theme's image observable, or null.
                    updateRegistration(1, logTypeThemeRoundedImage);


                    // With no theme or no image observable, the drawable stays null, and the
                    // thumbnail background is set to null below.
                    if (logTypeThemeRoundedImage != null) {
                        // read logTypeTheme.roundedImage.get()
                        logTypeThemeRoundedImageGet = logTypeThemeRoundedImage.get();
                    }
            }
        }
        // Views are written only after all reads, and under the same masks, so each view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.logEntryGenericHeaderLogLabel.setTextColor(logTypeThemeLogTypeColorGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.logEntryGenericHeaderThumb, logTypeThemeRoundedImageGet);
        }
    }

    public static LogEntryHeaderStage1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LogEntryHeaderStage1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LogEntryHeaderStage1Binding) DataBindingUtil.inflate(inflater, R.layout.log_entry_header_stage1, root,
                attachToRoot, bindingComponent);
    }

    public static LogEntryHeaderStage1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LogEntryHeaderStage1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.log_entry_header_stage1, null, false), bindingComponent);
    }

    public static LogEntryHeaderStage1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LogEntryHeaderStage1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag that is missing or belongs to another layout throws RuntimeException before
        // any binding object is built.
        if (!"layout/log_entry_header_stage1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogEntryHeaderStage1Binding(bindingComponent, view);
    }
}
