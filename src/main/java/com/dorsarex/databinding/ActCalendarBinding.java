/*
 * Binds the act_calendar layout to a holder object. The constructor resolves each view of the
 * inflated tree once through mapBindings and keeps them as final fields, including two nested
 * bindings for the included header and banner layouts. The bind and inflate factories either
 * inflate the layout or check an existing view's tag before they construct the object.
 * Construction ends in invalidateAll so that both nested bindings get a first pass. After that,
 * dirty flags, pending checks and lifecycle calls are mostly forwarded to the two nested bindings.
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
import com.dorsarex.R;

public class ActCalendarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final LinearLayout calendarLnrCalander;
    @NonNull
    public final KcsTextView calendarTxtDaysCount;
    @NonNull
    public final KcsTextView calendarTxtMsg;
    @NonNull
    public final CommonHeaderBinding commonHeader;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // The array has seven slots: 0 is the root, 1 the inner LinearLayout, 2 and 3 the included
        // layouts, and 4 to 6 the views with ids. Each setIncludes call gives the parent slot, the
        // include name, the slot its binding goes to, and its layout resource. For example,
        // row_ad_footer under slot 0 becomes bindings[3], which is banner.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{3}, new int[]{R.layout.row_ad_footer});
        sIncludes.setIncludes(1, new String[]{"common_header"}, new int[]{2}, new int[]{R.layout.common_header});
        // Maps each view id to its slot, so the view with calendar_txtMsg ends up at bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_lnrCalander, 4);
        sViewsWithIds.put(R.id.calendar_txtDaysCount, 5);
        sViewsWithIds.put(R.id.calendar_txtMsg, 6);
    }

    public ActCalendarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the number of observed local fields, matching ids 0 and 1, which onFieldChange
        // routes to the banner and header handlers.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ActCalendarBinding.sIncludes, ActCalendarBinding.sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[3];
        // Makes this binding the container of the banner binding, so a rebind that the banner
        // requests goes through this binding.
        this.setContainedBinding(this.banner);
        this.calendarLnrCalander = (LinearLayout) bindings[4];
        this.calendarTxtDaysCount = (KcsTextView) bindings[5];
        this.calendarTxtMsg = (KcsTextView) bindings[6];
        this.commonHeader = (CommonHeaderBinding) bindings[2];
        this.setContainedBinding(this.commonHeader);
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
        // This call must come after every field is assigned, because invalidateAll calls into
        // commonHeader and banner. It replaces the -1 above with 4 and schedules the first rebind.
        this.invalidateAll();
    }

    @NonNull
    public static ActCalendarBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCalendarBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // A null tag or one from a different layout fails equals and throws, and the tag that was
        // found appears in the message.
        if ("layout/act_calendar_0".equals(view.getTag())) {
            return new ActCalendarBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActCalendarBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCalendarBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root to bind for the
        // tag check.
        return bind(layoutInflater.inflate(R.layout.act_calendar, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActCalendarBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCalendarBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActCalendarBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_calendar, viewGroup, b, dataBindingComponent);
    }

    private boolean onChangeBanner(final RowAdFooterBinding rowAdFooterBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Field id 0 is the nested binding's whole-object change notice. It sets bit 0x1,
                // and returning true asks the base class to rebind; any other id returns false.
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonHeader(final CommonHeaderBinding commonHeaderBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock before the children run, so a notice that arrives during
        // this pass sets fresh bits for the next one. The header's bindings then run before the
        // banner's.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.commonHeader);
        this.executeBindingsOn(this.banner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The nested bindings are asked only when this binding's own flags are zero, and the
            // banner is asked only if the header has nothing pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.commonHeader.hasPendingBindings() || this.banner.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 0x4, separate from the 0x1 and 0x2 child bits. Assigning it instead of
            // or-ing also drops those child bits.
            this.mDirtyFlags = 4L;
        }
        this.commonHeader.invalidateAll();
        this.banner.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings so they follow this binding's lifecycle.
        this.commonHeader.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeBanner((RowAdFooterBinding) o, n2);
            case 1:
                return this.onChangeCommonHeader((CommonHeaderBinding) o, n2);
        }
    }
}
