/*
 * Connects a shimmer skeleton layout to the view fields of its superclass. The layout has no data
 * to push into its views. The public constructor has mapBindings gather seven views from root into
 * an array. Slot 0 is cast to the shimmer frame, and slots 1 to 6 are taken from the sViewsWithIds
 * table. mDirtyFlags records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it.
 */
package com.qualatec.im.conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.shimmer.ShimmerFrameLayout;

public class DriveAuthItemSenderSkeletonViewBindingImpl extends DriveAuthItemSenderSkeletonViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array. view3 takes slot 5 and skeleton_item3 takes
        // slot 6, and the constructor passes bindings[6] before bindings[5], so the superclass
        // argument order is not the slot order.
        sViewsWithIds.put(R.id.cl_skeleton_count, 1);
        sViewsWithIds.put(R.id.skeleton_icon, 2);
        sViewsWithIds.put(R.id.skeleton_item1, 3);
        sViewsWithIds.put(R.id.skeleton_item2, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.skeleton_item3, 6);
    }

    public DriveAuthItemSenderSkeletonViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, slot 0 plus the six table entries. A table value of 7 or more would
        // need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DriveAuthItemSenderSkeletonViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[0]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[5]
            );
        // Clears the shimmer frame's tag once the view has been found. setRootTag then ties this
        // binding to root.
        this.shimmerFrameLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs executeBindings.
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
        // Returns true for every id and keeps nothing.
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
    /**
     * All bits start set, so hasPendingBindings is true from the start until invalidateAll narrows
     * the value to 1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
