/*
 * Concrete user header binding. mapBindings splits the inflated tree into three slots: slot 0 is
 * the ConstraintLayout root, kept in a private field, and slots 1 and 2 are the avatar and flag
 * handed to the parent. A single long tracks pending work. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings tests it. Nothing is bound into the
 * views, so a rebind only resets that word.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public class ItemMeetingUserHeaderBindingImpl extends ItemMeetingUserHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The avatar maps to slot 1 and the flag to slot 2. Slot 0 is the root, so mapBindings is
        // asked for three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meeting_user_head, 1);
        sViewsWithIds.put(R.id.iv_unverified_flag, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMeetingUserHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMeetingUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the flag first, so slot 2 is passed before slot 1; swapping
        // them would cast the avatar to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[1]
            );
        // The root gets its own field because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty word from its all-ones start to 1 and requests a rebind.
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
            // True from creation until the first executeBindings, since the word starts with all
            // bits set and invalidateAll sets it to 1.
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
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
