/*
 * Connects the sensation log-entry screen's view tree to typed fields and passes one theme value
 * down to a nested header binding. The constructor resolves views from a 14-slot array built from
 * the id and include tables in the static block, then marks everything dirty. setLogTypeTheme sets
 * a dirty bit and requests a rebind. executeBindings then reads and clears the bits under the
 * object lock, pushes the theme to the header when needed and runs the header's own pending work.
 * Changes reported by the header also mark this binding dirty through onFieldChange.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

/**
 * Only logEntrySensationHeader takes part in rebinding; every other view field is just assigned
 * once in the constructor.
 */
public class FragSensationLogEntryBinding extends ViewDataBinding {
    /**
     * One include: the header layout sits inside the view at slot 1, and its binding is stored at
     * slot 2 of the mapped array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the array from mapBindings; slots 3 through 13 are
     * filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button llogEntrySensationRoundedButtonFav;
    public final KcsTextView logEntrySensationEg;
    public final LogEntryHeaderStage1Binding logEntrySensationHeader;
    public final RelativeLayout logEntrySensationInputParent;
    public final LinearLayout logEntrySensationInsertedItemContainer;
    public final MultiAutoCompleteTextView logEntrySensationItemInput;
    public final KcsTextView logEntrySensationPastLog;
    public final RadioButton logEntrySensationRoundedButtonBad;
    public final RadioButton logEntrySensationRoundedButtonGood;
    public final RadioGroup logEntrySensationRoundedButtonGroup;
    public final LinearLayout logEntrySensationRoundedButtonLinear;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * May be null, in which case null is passed to the header on the next binding pass.
     */
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Guarded by synchronized(this). Bit 1 means the header reported a change, bit 2 means the
     * theme was set, and bit 4 means everything must be rebound.
     */
    private long mDirtyFlags;
    public final KcsTextView rowLifeLogEventEntryIdea;

    /**
     * The theme is stored before bit 2 is set, so the pass that sees the bit reads the new value.
     * Id 4 in notifyPropertyChanged is the same id setVariable accepts.
     */
    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind logTypeTheme) {
        this.mLogTypeTheme = logTypeTheme;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"log_entry_header_stage1"}, new int[]{2}, new int[]{R.layout.log_entry_header_stage1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_sensation_rounded_button_linear, 3);
        sViewsWithIds.put(R.id.log_entry_sensation_rounded_button_group, 4);
        sViewsWithIds.put(R.id.log_entry_sensation_rounded_button_good, 5);
        sViewsWithIds.put(R.id.log_entry_sensation_rounded_button_bad, 6);
        sViewsWithIds.put(R.id.llog_entry_sensation_rounded_button_fav, 7);
        sViewsWithIds.put(R.id.log_entry_sensation_input_parent, 8);
        sViewsWithIds.put(R.id.log_entry_sensation_item_input, 9);
        sViewsWithIds.put(R.id.row_life_log_event_entry_idea, 10);
        sViewsWithIds.put(R.id.log_entry_sensation_past_log, 11);
        sViewsWithIds.put(R.id.log_entry_sensation_eg, 12);
        sViewsWithIds.put(R.id.log_entry_sensation_inserted_item_container, 13);
    }

    public FragSensationLogEntryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed local field, index 0, which onFieldChange maps to the
        // header.
        super(bindingComponent, root, 1);
        // All bits are set so the binding counts as pending until invalidateAll narrows them
        // below.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root ScrollView, slot 1 the RelativeLayout holding the include, and slot 2
        // the header binding.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llogEntrySensationRoundedButtonFav = (Button)bindings[7];
        this.logEntrySensationEg = (KcsTextView)bindings[12];
        this.logEntrySensationHeader = (LogEntryHeaderStage1Binding)bindings[2];
        this.setContainedBinding(this.logEntrySensationHeader);
        this.logEntrySensationInputParent = (RelativeLayout)bindings[8];
        this.logEntrySensationInsertedItemContainer = (LinearLayout)bindings[13];
        this.logEntrySensationItemInput = (MultiAutoCompleteTextView)bindings[9];
        this.logEntrySensationPastLog = (KcsTextView)bindings[11];
        this.logEntrySensationRoundedButtonBad = (RadioButton)bindings[6];
        this.logEntrySensationRoundedButtonGood = (RadioButton)bindings[5];
        this.logEntrySensationRoundedButtonGroup = (RadioGroup)bindings[4];
        this.logEntrySensationRoundedButtonLinear = (LinearLayout)bindings[3];
        this.mboundView0 = (ScrollView)bindings[0];
        // The tags on these two views only served to locate them during mapping, so they are
        // cleared.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.rowLifeLogEventEntryIdea = (KcsTextView)bindings[10];
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigning 4 instead of OR-ing drops bits 1 and 2. That is harmless because bit 4 alone
     * passes the 6L mask in executeBindings. The header keeps its own flags, so it is invalidated
     * separately.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.logEntrySensationHeader.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if any local bit is set; otherwise the header decides, so queued work in the header
     * keeps this binding pending too.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.logEntrySensationHeader.hasPendingBindings();
    }

    /**
     * Only id 4 is known. A non-null value of another type makes the cast throw
     * ClassCastException, and any other id returns false with nothing changed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 4:
                this.setLogTypeTheme((LogEntryGenericDataBind)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * The same owner goes to the header so both bindings use one lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logEntrySensationHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header slot reserved in the constructor; returning true asks for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLogEntrySensationHeader((LogEntryHeaderStage1Binding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only the header's field id 0 sets bit 1; any other id returns false. Bit 1 alone fails the
     * 6L mask, so it triggers no theme push, only the header's own pass.
     */
    private boolean onChangeLogEntrySensationHeader(LogEntryHeaderStage1Binding LogEntrySensationHeader, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LogEntryGenericDataBind logTypeTheme = this.mLogTypeTheme;
        // Mask 6 covers bits 2 and 4. Flags 2 after setLogTypeTheme or 4 after invalidateAll push
        // the theme, while flags 1 from a header change give 1 & 6 = 0 and skip it.
        if ((dirtyFlags & 6L) != 0L) {
            this.logEntrySensationHeader.setLogTypeTheme(logTypeTheme);
        }

        // Runs whatever the flags are, so the header applies its own pending work, including the
        // theme just set on it.
        executeBindingsOn(this.logEntrySensationHeader);
    }

    @NonNull
    public static FragSensationLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil builds the binding registered for this layout id, and the result is cast to
     * this class.
     */
    @NonNull
    public static FragSensationLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragSensationLogEntryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_sensation_log_entry, root, attachToRoot, component);
    }

    @NonNull
    public static FragSensationLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind, so the root tag check
     * applies.
     */
    @NonNull
    public static FragSensationLogEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.frag_sensation_log_entry, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragSensationLogEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the root tag equals this layout's marker string; a view with
     * no tag fails too, because equals(null) is false.
     */
    @NonNull
    public static FragSensationLogEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/frag_sensation_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragSensationLogEntryBinding(bindingComponent, view);
        }
    }
}
