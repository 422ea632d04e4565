/*
 * Builds the follower-list binding by mapping the inflated hierarchy into five slots. The root
 * frame goes to slot 0, and the title bar, refresh container, list and empty view, found by id, go
 * to slots 1 to 4. It observes no fields and holds no variables, so its only state is one dirty
 * bit that invalidateAll sets and executeBindings clears.
 */
package com.qualatec.ultratodo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TodoFragmentFollowerListBindingImpl extends TodoFragmentFollowerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor and stay below the 5
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.action_bar, 1);
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.swipe_ref_layout, 2);
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.recycler_view, 3);
        sViewsWithIds.put(com.qualatec.ultratodo.R.id.empty_view, 4);
    }

    public TodoFragmentFollowerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TodoFragmentFollowerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[1]
            , (com.qualatec.ultratodo.widget.TodoEmptyView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Frees the root's mapping tag now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for no variable; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
                // Clearing the bit completes the pass, since no view values are computed.
                mDirtyFlags = 0;
                // Skip recompute bindings since there are no data variables.
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
