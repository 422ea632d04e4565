/*
 * Provides the concrete binding for the snapshot business-card layout, which has no variables and
 * no observable fields. The constructor maps the root and the two card views into a three-slot
 * array by id, wraps each card view in its view binding, tags the root and marks the binding
 * dirty. Dirty state lives in one flag word guarded by the instance lock. executeBindings only
 * clears it, because there are no expressions to evaluate.
 */
package com.qualatec.im.conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public class LayoutSnapshotBusinessCardBindingImpl extends LayoutSnapshotBusinessCardBinding {

    /**
     * Null because the cards are not tracked as included layouts; they are found by id through
     * sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each card id to a slot in the bindings array; slot 0 is taken by the root
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.private_card, 1);
        sViewsWithIds.put(R.id.team_card, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutSnapshotBusinessCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: one root slot plus the two card slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings, where index 0 is the root and indices 1 and 2 are
     * the private and team card views.
     */
    private LayoutSnapshotBusinessCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included cards are plain view bindings, so they are bound from their root views
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutSnapshotBusinessCardPrivateBinding.bind((View) bindings[1]) : null
            , bindings[2] != null ? LayoutSnapshotBusinessCardTeamBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's view tag once mapping has used it, leaving the tag slot free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns it instead
        // of creating a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written under the instance lock, because invalidation and
        // execution may happen on different threads.
        synchronized(this) {
                // With no variables there is only one dirty bit, which stands for "rebind
                // everything".
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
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
        // There are no observed fields, so no change ever marks the binding dirty or asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so a pass only clears the flags, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll narrows
     * the value to 0x1L in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
