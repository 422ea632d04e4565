/*
 * Concrete binding for the forward-link skeleton layout. It maps five views into the base class
 * fields and has no variables or observables. mapBindings fills a five-slot array from root: slot
 * 0 goes to the shimmer frame, and slots 1 to 4 come from sViewsWithIds in the order the base
 * constructor takes them. A dirty flag is what hasPendingBindings reports; invalidateAll sets it
 * and executeBindings clears it.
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

public class ForwardLinkPreviewSkeletonViewBindingImpl extends ForwardLinkPreviewSkeletonViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the base constructor's argument order after the shimmer frame, so
        // bindings[n] lines up with each table value n.
        sViewsWithIds.put(R.id.cl_skeleton_count, 1);
        sViewsWithIds.put(R.id.skeleton_icon, 2);
        sViewsWithIds.put(R.id.skeleton_item1, 3);
        sViewsWithIds.put(R.id.skeleton_item2, 4);
    }

    public ForwardLinkPreviewSkeletonViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is slot 0 plus the four table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForwardLinkPreviewSkeletonViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered, matching onFieldChange's constant false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[0]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        // Frees the shimmer frame's tag after lookup and ties this binding to root.
        this.shimmerFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, since any nonzero value counts as a pending rebind.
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
        // Claims every variable id while storing nothing.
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
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit set from construction marks the binding dirty before invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
