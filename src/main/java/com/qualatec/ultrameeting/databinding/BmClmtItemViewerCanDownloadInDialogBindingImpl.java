/*
 * Binds the item layout for the dialog, whose FrameLayout root holds one SwitchButton, and passes
 * both views to the superclass fields. The layout declares no variables and observes no fields, so
 * a dirty-flag word is the only state. The constructor and invalidateAll set that word and request
 * a rebind, and executeBindings does nothing but clear it.
 */
package com.qualatec.ultrameeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;
import com.qualatec.widget.SwitchButton;

public class BmClmtItemViewerCanDownloadInDialogBindingImpl extends BmClmtItemViewerCanDownloadInDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root and slot 1 receives the view with id sw_btn,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.sw_btn, 1);
    }

    /**
     * Starts at -1 (all bits set), so a new object counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BmClmtItemViewerCanDownloadInDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BmClmtItemViewerCanDownloadInDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (SwitchButton) bindings[1]
            );
        // Clears the root's tag so that setRootTag can record this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind only zeroes the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
