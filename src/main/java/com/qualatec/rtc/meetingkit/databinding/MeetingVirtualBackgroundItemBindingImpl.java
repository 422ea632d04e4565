/*
 * Concrete binding for the virtual-background item. A static table maps each view id to a slot,
 * mapBindings fills a nine-slot array from the inflated tree, and the private constructor casts
 * each slot to its field. The code binds no variables and observes no fields, so the dirty flags
 * only record whether a rebind is pending.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

public class MeetingVirtualBackgroundItemBindingImpl extends MeetingVirtualBackgroundItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 belong to these ids, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.ll_action_view, 2);
        sViewsWithIds.put(R.id.iv_background_icon, 3);
        sViewsWithIds.put(R.id.tv_background_name, 4);
        sViewsWithIds.put(R.id.iv_background, 5);
        sViewsWithIds.put(R.id.ll_delete_view, 6);
        sViewsWithIds.put(R.id.iv_trash, 7);
        sViewsWithIds.put(R.id.selected_corner_view, 8);
    }

    public MeetingVirtualBackgroundItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MeetingVirtualBackgroundItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count. Each argument is cast from the slot its id was given above;
        // for example, iv_background is slot 5 and goes to ivBackground.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.qualatec.rtc.meetingkit.virtualbackground.widgets.VirtualBackgroundContainer) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag that mapBindings used, then setRootTag stores this binding on the
        // root so a later bind on the same view finds it.
        this.llBackgroundItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by this monitor because executeBindings, run later through
                // requestRebind, also writes the flags.
                mDirtyFlags = 0x1L;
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
            // The id is not checked and no value is stored; every call returns true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind only clears the flag and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-bits value is replaced by 0x1 when invalidateAll runs in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
