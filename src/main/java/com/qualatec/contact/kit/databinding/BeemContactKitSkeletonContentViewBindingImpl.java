/*
 * Supplies the concrete skeleton binding, which has no variables or expressions. The constructor
 * maps the layout into a 23-slot array, with slot 0 for the root and 1 to 22 for ID-bearing
 * children. It passes the slots to the parent constructor in that class's parameter order, then
 * marks itself dirty. The dirty flag, guarded by synchronizing on this, is the only mutable state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.shimmer.ShimmerFrameLayout;

public class BeemContactKitSkeletonContentViewBindingImpl extends BeemContactKitSkeletonContentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are assigned in this order, not the field order. From slot 7, each icon and its
        // name take consecutive slots: icon N is at 2N+5 and name N at 2N+6, so icon 3 is slot 11,
        // name 3 is slot 12, and name 8 is slot 22.
        sViewsWithIds.put(R.id.cl_skeleton_count, 1);
        sViewsWithIds.put(R.id.skeleton_search, 2);
        sViewsWithIds.put(R.id.skeleton_item1, 3);
        sViewsWithIds.put(R.id.skeleton_item2, 4);
        sViewsWithIds.put(R.id.skeleton_item3, 5);
        sViewsWithIds.put(R.id.skeleton_item4, 6);
        sViewsWithIds.put(R.id.skeleton_user_icon1, 7);
        sViewsWithIds.put(R.id.skeleton_user_name1, 8);
        sViewsWithIds.put(R.id.skeleton_user_icon2, 9);
        sViewsWithIds.put(R.id.skeleton_user_name2, 10);
        sViewsWithIds.put(R.id.skeleton_user_icon3, 11);
        sViewsWithIds.put(R.id.skeleton_user_name3, 12);
        sViewsWithIds.put(R.id.skeleton_user_icon4, 13);
        sViewsWithIds.put(R.id.skeleton_user_name4, 14);
        sViewsWithIds.put(R.id.skeleton_user_icon5, 15);
        sViewsWithIds.put(R.id.skeleton_user_name5, 16);
        sViewsWithIds.put(R.id.skeleton_user_icon6, 17);
        sViewsWithIds.put(R.id.skeleton_user_name6, 18);
        sViewsWithIds.put(R.id.skeleton_user_icon7, 19);
        sViewsWithIds.put(R.id.skeleton_user_name7, 20);
        sViewsWithIds.put(R.id.skeleton_user_icon8, 21);
        sViewsWithIds.put(R.id.skeleton_user_name8, 22);
    }

    public BeemContactKitSkeletonContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slot 0 for the root plus the 22 IDs above; mapBindings fills the array by
        // walking the tree under root, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BeemContactKitSkeletonContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's parameter order. Slot 1 comes first, then the root in
        // slot 0 as the ShimmerFrameLayout, then slots 3 to 6, then slot 2 for the search
        // placeholder. The odd slots 7 to 21 are the icons and the even slots 8 to 22 are the
        // names.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            );
        // The shimmer view is the root (slot 0); its tag is cleared after mapping.
        this.shimmerFrameLayout.setTag(null);
        // Associates this binding with root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x1, replacing the field's all-ones initial value; both are nonzero,
                // so a rebind is pending until executeBindings runs, and requestRebind schedules
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending, which here holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local field count is 0), so field changes never request a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so execution only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
