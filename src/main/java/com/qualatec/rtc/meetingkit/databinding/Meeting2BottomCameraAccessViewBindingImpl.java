/*
 * Concrete binding for the camera access layout: it maps the inflated tree into an array of slots,
 * hands the five views to the parent constructor and tracks a single word of dirty flags. No
 * variables or observable fields exist, so a rebind only clears the flags. hasPendingBindings
 * reports true from construction, or from any invalidateAll call, until executeBindings runs.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class Meeting2BottomCameraAccessViewBindingImpl extends Meeting2BottomCameraAccessViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.radio_button_group, 2);
        sViewsWithIds.put(R.id.radio_button_nothing, 3);
        sViewsWithIds.put(R.id.radio_button_force_to_open, 4);
        sViewsWithIds.put(R.id.radio_button_force_to_close, 5);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public Meeting2BottomCameraAccessViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Meeting2BottomCameraAccessViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by slot, not by argument order: radio_button_force_to_close sits in slot
        // 5, yet it is the second view argument, which matches the parent's field order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (MaterialRadioButton) bindings[5]
            , (MaterialRadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (MaterialRadioButton) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a pending-bindings check made right
        // after construction returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
