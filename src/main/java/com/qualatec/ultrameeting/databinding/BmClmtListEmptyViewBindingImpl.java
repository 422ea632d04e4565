/*
 * Concrete binding for the empty-view layout, which has no child views with ids, no includes and
 * no variables. mapBindings fills a single slot with the root LinearLayout, which the superclass
 * stores as rootLayout. The dirty flag is set by invalidateAll and cleared by executeBindings,
 * with no values to apply in between.
 */
package com.qualatec.ultrameeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BmClmtListEmptyViewBindingImpl extends BmClmtListEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because nothing besides the root needs a slot.
        sViewsWithIds = null;
    }

    /**
     * -1 marks the binding dirty from the start, and the constructor's invalidateAll then reduces
     * the flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public BmClmtListEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BmClmtListEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag records this binding on it.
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
            // Clearing the flags is the whole rebind here, because the layout has no expressions
            // to re-evaluate.
            mDirtyFlags = 0;
        }
    }

}
