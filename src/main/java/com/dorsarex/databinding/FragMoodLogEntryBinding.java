/*
 * Binds the mood log entry layout, whose root is a ScrollView holding a back image, a header with
 * thumbnail, five question labels each paired with an interval seek bar, a divider and a
 * date-and-time label. Callers get an instance from one of the inflate or bind factories, which
 * check the root's layout tag and then run the constructor. The constructor looks up every view
 * once and exposes each as a final field. A logTypeTheme value can be stored and read back, but
 * executeBindings writes nothing to the views, so a rebind only clears the dirty flags.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class FragMoodLogEntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills. Slots run
     * from 1 to 16; slot 0 is kept for the root ScrollView, which is found by its layout tag
     * rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_image_back, 1);
        sViewsWithIds.put(R.id.log_entry_generic_header, 2);
        sViewsWithIds.put(R.id.log_entry_generic_header_thumb, 3);
        sViewsWithIds.put(R.id.log_entry_mood_item_container, 4);
        sViewsWithIds.put(R.id.frag_mood_log_entry_q1, 5);
        sViewsWithIds.put(R.id.frag_mood_log_entry_seekbar_q1, 6);
        sViewsWithIds.put(R.id.frag_mood_log_entry_q2, 7);
        sViewsWithIds.put(R.id.frag_mood_log_entry_seekbar_q2, 8);
        sViewsWithIds.put(R.id.frag_mood_log_entry_q3, 9);
        sViewsWithIds.put(R.id.frag_mood_log_entry_seekbar_q3, 10);
        sViewsWithIds.put(R.id.frag_mood_log_entry_q4, 11);
        sViewsWithIds.put(R.id.frag_mood_log_entry_seekbar_q4, 12);
        sViewsWithIds.put(R.id.frag_mood_log_entry_q5, 13);
        sViewsWithIds.put(R.id.frag_mood_log_entry_seekbar_q5, 14);
        sViewsWithIds.put(R.id.log_entry_divider_001, 15);
        sViewsWithIds.put(R.id.log_entry_generic_date_and_time, 16);
    }
    @NonNull
    public final KcsTextView fragMoodLogEntryQ1;
    @NonNull
    public final KcsTextView fragMoodLogEntryQ2;
    @NonNull
    public final KcsTextView fragMoodLogEntryQ3;
    @NonNull
    public final KcsTextView fragMoodLogEntryQ4;
    @NonNull
    public final KcsTextView fragMoodLogEntryQ5;
    @NonNull
    public final SeekBarWithIntervals2 fragMoodLogEntrySeekbarQ1;
    @NonNull
    public final SeekBarWithIntervals2 fragMoodLogEntrySeekbarQ2;
    @NonNull
    public final SeekBarWithIntervals2 fragMoodLogEntrySeekbarQ3;
    @NonNull
    public final SeekBarWithIntervals2 fragMoodLogEntrySeekbarQ4;
    @NonNull
    public final SeekBarWithIntervals2 fragMoodLogEntrySeekbarQ5;
    @NonNull
    public final View logEntryDivider001;
    @NonNull
    public final KcsTextView logEntryGenericDateAndTime;
    @NonNull
    public final KcsTextView logEntryGenericHeader;
    @NonNull
    public final ImageView logEntryGenericHeaderThumb;
    @NonNull
    public final ImageView logEntryImageBack;
    @NonNull
    public final LinearLayout logEntryMoodItemContainer;
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with the
     * single bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Passes 0 observed fields to the superclass because this layout watches no included binding
     * or observable object.
     */
    public FragMoodLogEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the array size: slot 0 for the root plus the 16 id slots above, so adding an id to
        // sViewsWithIds means raising this count to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.fragMoodLogEntryQ1 = (KcsTextView) bindings[5];
        this.fragMoodLogEntryQ2 = (KcsTextView) bindings[7];
        this.fragMoodLogEntryQ3 = (KcsTextView) bindings[9];
        this.fragMoodLogEntryQ4 = (KcsTextView) bindings[11];
        this.fragMoodLogEntryQ5 = (KcsTextView) bindings[13];
        this.fragMoodLogEntrySeekbarQ1 = (SeekBarWithIntervals2) bindings[6];
        this.fragMoodLogEntrySeekbarQ2 = (SeekBarWithIntervals2) bindings[8];
        this.fragMoodLogEntrySeekbarQ3 = (SeekBarWithIntervals2) bindings[10];
        this.fragMoodLogEntrySeekbarQ4 = (SeekBarWithIntervals2) bindings[12];
        this.fragMoodLogEntrySeekbarQ5 = (SeekBarWithIntervals2) bindings[14];
        this.logEntryDivider001 = (View) bindings[15];
        this.logEntryGenericDateAndTime = (KcsTextView) bindings[16];
        this.logEntryGenericHeader = (KcsTextView) bindings[2];
        this.logEntryGenericHeaderThumb = (ImageView) bindings[3];
        this.logEntryImageBack = (ImageView) bindings[1];
        this.logEntryMoodItemContainer = (LinearLayout) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the plain tag the root carried for lookup; setRootTag then records this binding
        // on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind, so hasPendingBindings reports true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses, and any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of logTypeTheme
        if (4 == variableId) {
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an invalidateAll on another thread is
        // either caught in this pass or left for the next one; no view is updated from the
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates through DataBindingUtil with the given parent and the default component;
     * attachToRoot decides whether the new ScrollView is added to root.
     */
    public static FragMoodLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMoodLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragMoodLogEntryBinding>inflate(inflater, R.layout.frag_mood_log_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragMoodLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMoodLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result and wraps it
        // through bind.
        return bind(inflater.inflate(R.layout.frag_mood_log_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragMoodLogEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragMoodLogEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view inflated from frag_mood_log_entry carries this tag. Any other view,
        // or one with no tag, makes this throw, and the message shows the tag that was found.
        if (!"layout/frag_mood_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMoodLogEntryBinding(bindingComponent, view);
    }
    /**
     * Stores the reference for getLogTypeTheme; no view in this layout is set from it.
     */
    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
    }
    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }
}
