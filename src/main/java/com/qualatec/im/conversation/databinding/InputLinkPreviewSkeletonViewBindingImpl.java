/*
 * Concrete binding for the skeleton layout, which declares no variables. Construction collects the
 * views into a five-slot array, stores them in the parent's fields and marks the binding dirty,
 * which requests one rebind. That rebind, executeBindings, only clears the dirty flag, because
 * there is no value to write into any view.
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

public class InputLinkPreviewSkeletonViewBindingImpl extends InputLinkPreviewSkeletonViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 has
        // no entry here; the private constructor casts it to the shimmer layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_skeleton_count, 1);
        sViewsWithIds.put(R.id.skeleton_icon, 2);
        sViewsWithIds.put(R.id.skeleton_item1, 3);
        sViewsWithIds.put(R.id.skeleton_item2, 4);
    }

    public InputLinkPreviewSkeletonViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InputLinkPreviewSkeletonViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, consistent with onFieldChange below ignoring every change.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[0]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        // Clears the tag on the shimmer layout once the views have been mapped; the root then
        // receives this binding's own tag through setRootTag.
        this.shimmerFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the single flag this binding uses; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts with every bit set and is read and written only inside
     * synchronized(this). hasPendingBindings therefore reports true from construction until
     * executeBindings clears the flags.
     */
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty, so false is returned
        // for every id.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since this layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
