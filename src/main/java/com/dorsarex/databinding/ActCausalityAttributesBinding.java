/*
 * Binds the act_causality_attributes layout. It holds three SeekBarWithIntervals2 controls with
 * their text views, plus two included layouts, a categories header and a bottom selection layout,
 * each kept as its own nested binding. The constructor resolves all ten slots once, registers both
 * nested bindings as children, and ends with invalidateAll. After that, change notices from the
 * children set bits in a shared dirty-flag word. executeBindings clears that word and runs the
 * header's pending bindings before the bottom layout's.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;

public class ActCausalityAttributesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SeekBarWithIntervals2 actCausalityAttributeSeekBar1;
    @NonNull
    public final SeekBarWithIntervals2 actCausalityAttributeSeekBar2;
    @NonNull
    public final SeekBarWithIntervals2 actCausalityAttributeSeekBar3;
    @NonNull
    public final KcsTextView actCausalityAttributeText1;
    @NonNull
    public final KcsTextView actCausalityAttributeText2;
    @NonNull
    public final KcsTextView actCausalityAttributeText3;
    @NonNull
    public final CommonCausalityCategoriesBottomLayoutBinding bottomSelectedLayout;
    @NonNull
    public final CommonCausalityCategoriesHeaderBinding commonCategoriesHeader;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // The array has ten slots: 0 is the root, 1 the inner LinearLayout, 2 the header include,
        // 3 the bottom include, and 4 to 9 the text and seek-bar views. The first setIncludes puts
        // the bottom include, found under slot 0, into slot 3. The second puts the header, found
        // under slot 1, into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_causality_categories_bottom_layout"}, new int[]{3}, new int[]{R.layout.common_causality_categories_bottom_layout});
        sIncludes.setIncludes(1, new String[]{"common_causality_categories_header"}, new int[]{2}, new int[]{R.layout.common_causality_categories_header});
        sViewsWithIds = new SparseIntArray();
        // Texts and seek bars alternate in slot order, from text1 at 4 and seek bar 1 at 5 through
        // text3 at 8 and seek bar 3 at 9.
        sViewsWithIds.put(R.id.act_causality_attribute_text1, 4);
        sViewsWithIds.put(R.id.act_causality_attribute_seek_bar_1, 5);
        sViewsWithIds.put(R.id.act_causality_attribute_text2, 6);
        sViewsWithIds.put(R.id.act_causality_attribute_seek_bar_2, 7);
        sViewsWithIds.put(R.id.act_causality_attribute_text3, 8);
        sViewsWithIds.put(R.id.act_causality_attribute_seek_bar_3, 9);
    }

    public ActCausalityAttributesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observed local fields, ids 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 10, ActCausalityAttributesBinding.sIncludes, ActCausalityAttributesBinding.sViewsWithIds);
        this.actCausalityAttributeSeekBar1 = (SeekBarWithIntervals2) bindings[5];
        this.actCausalityAttributeSeekBar2 = (SeekBarWithIntervals2) bindings[7];
        this.actCausalityAttributeSeekBar3 = (SeekBarWithIntervals2) bindings[9];
        this.actCausalityAttributeText1 = (KcsTextView) bindings[4];
        this.actCausalityAttributeText2 = (KcsTextView) bindings[6];
        this.actCausalityAttributeText3 = (KcsTextView) bindings[8];
        this.bottomSelectedLayout = (CommonCausalityCategoriesBottomLayoutBinding) bindings[3];
        // Makes this binding the container of the nested one, so a rebind that the child requests
        // goes through this binding.
        this.setContainedBinding(this.bottomSelectedLayout);
        this.commonCategoriesHeader = (CommonCausalityCategoriesHeaderBinding) bindings[2];
        this.setContainedBinding(this.commonCategoriesHeader);
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
        // Both nested fields must be set first, because invalidateAll calls into them. It replaces
        // the -1 above with 4 and schedules the first rebind.
        this.invalidateAll();
    }

    @NonNull
    public static ActCausalityAttributesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCausalityAttributesBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // A null or foreign tag fails the check and throws, and the message includes the tag that
        // was found.
        if ("layout/act_causality_attributes_0".equals(view.getTag())) {
            return new ActCausalityAttributesBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActCausalityAttributesBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCausalityAttributesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and detached, then checks the root's tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_causality_attributes, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActCausalityAttributesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCausalityAttributesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActCausalityAttributesBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_causality_attributes, viewGroup, b, dataBindingComponent);
    }

    private boolean onChangeBottomSelectedLayout(final CommonCausalityCategoriesBottomLayoutBinding commonCausalityCategoriesBottomLayoutBinding, final int n) {
        // Field id 0 is the nested binding's whole-object change notice. Bit 0x1 marks the bottom
        // layout, and returning true tells the base class to rebind; other ids return false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonCategoriesHeader(final CommonCausalityCategoriesHeaderBinding commonCausalityCategoriesHeaderBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 0x2 marks the header. It is set with or, so a pending 0x1 bit stays set.
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all bits under the lock before the children run, so a notice that arrives
        // meanwhile sets a fresh bit for the next pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.commonCategoriesHeader);
        this.executeBindingsOn(this.bottomSelectedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, and the bottom layout is asked only
        // if the header has nothing pending.
        return this.commonCategoriesHeader.hasPendingBindings() || this.bottomSelectedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4, which is bit 0x4, and also drops any child bits. Each child is then
            // invalidated before the rebind is requested.
            this.mDirtyFlags = 4L;
        }
        this.commonCategoriesHeader.invalidateAll();
        this.bottomSelectedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner as this binding.
        this.commonCategoriesHeader.setLifecycleOwner(lifecycleOwner);
        this.bottomSelectedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field id 0 is the bottom layout and id 1 is the header, even though the header
        // holds the lower slot. Any other id returns false.
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeBottomSelectedLayout((CommonCausalityCategoriesBottomLayoutBinding) o, n2);
            case 1:
                return this.onChangeCommonCategoriesHeader((CommonCausalityCategoriesHeaderBinding) o, n2);
        }
    }
}
