/*
 * Builds the call-log fragment binding by mapping the inflated views into an array, handing them
 * to the base class and keeping showEmpty in step with callLogEmpty. A 64-bit dirty mask records
 * what changed: setShowEmpty and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears the mask under the object's lock, and passes showEmpty to
 * CallLogUtilsKt.setVisible only if a relevant bit was set. The lock guards only the mask;
 * mShowEmpty is written outside it.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

public class LayoutFragmentCallLogBindingImpl extends LayoutFragmentCallLogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.cl_network_disabled, 3);
        sViewsWithIds.put(R.id.iv_error_icon, 4);
        sViewsWithIds.put(R.id.tv_network_disable, 5);
        sViewsWithIds.put(R.id.tab_parent, 6);
        sViewsWithIds.put(R.id.select_bar, 7);
        sViewsWithIds.put(R.id.select_all, 8);
        sViewsWithIds.put(R.id.select_missed, 9);
        sViewsWithIds.put(R.id.encrypted_call_layout, 10);
        sViewsWithIds.put(R.id.tv_encrypted_call_title, 11);
        sViewsWithIds.put(R.id.iv_encrypted_call_close, 12);
        sViewsWithIds.put(R.id.call_log_list, 13);
        sViewsWithIds.put(R.id.no_call_lottie, 14);
        sViewsWithIds.put(R.id.fab_call, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFragmentCallLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots: the root at 0, callLogEmpty at 1 and the ids from sViewsWithIds at 2
        // to 15. sIncludes is null because no included binding layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentCallLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds. For example, R.id.call_log_list is put at
        // 13 and bindings[13] becomes callLogList. 0 observed fields are passed because showEmpty
        // is a plain boolean.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.qualatec.widget.title.home.ConversationListTitleBar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Resets the tags read during mapping on callLogEmpty and the root.
        this.callLogEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so bind and DataBindingUtil can find it again from
        // that view.
        setRootTag(root);
        // Replaces the initial all-ones mask, so the first executeBindings applies the default
        // showEmpty of false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it, but it lies inside the 0x3 mask tested in
                // executeBindings, so a full invalidate still rebinds callLogEmpty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes a Boolean, so a null variable throws NullPointerException and another
        // type throws ClassCastException. Unknown ids return false.
        if (BindingVariableIds.showEmpty == variableId) {
            setShowEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            // Bit 0x1 records the change. It is ORed in so that a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told at once; the view itself changes only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(BindingVariableIds.showEmpty);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setShowEmpty arriving during binding
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmpty = mShowEmpty;
        // The 0x3 mask covers both bits. For example, the mask is 0x1 after setShowEmpty and 0x2
        // after invalidateAll, and either gives a nonzero result here.
        if ((dirtyFlags & 0x3L) != 0) {

                io.rongcloud.beemcall.calllog.mainlist.view.CallLogUtilsKt.setVisible(this.callLogEmpty, showEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
