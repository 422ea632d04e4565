/*
 * Implements the layout_call_log_item_new binding by forwarding most of its work to the nested
 * content binding. The include table tells mapBindings that the root at slot 0 contains
 * layout_item_call_log_content, whose binding lands in slot 1. The constructor registers that
 * child with setContainedBinding and keeps the ConstraintLayout root. Invalidation,
 * pending-binding checks, the lifecycle owner and executeBindings are each passed down to content.
 * A change notification from content carrying BindingVariableIds.all sets bit 0x1, which makes the
 * framework rebind this binding and so run content again.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.BindingVariableIds;

public class LayoutCallLogItemNewBindingImpl extends LayoutCallLogItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 2 matches the two slots. Entry 0 says the root includes one layout, whose
        // binding goes to bindings[1] and is created from the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_call_log_content"},
            new int[] {1},
            new int[] {io.rongcloud.beemcall.R.layout.layout_item_call_log_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCallLogItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: [0] is the root ConstraintLayout and [1] is the included content
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCallLogItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because content is observed as local field 0, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (io.rongcloud.beemcall.databinding.LayoutItemCallLogContentBinding) bindings[1]
            );
        // Registering content routes its change notifications into onFieldChange as local field 0.
        setContainedBinding(this.content);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2, which has no variable, forces the first rebind; bit 0x1 is kept for
                // changes in content.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so its expressions also run on the next pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding or content still has dirty flags.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Content receives the same owner, so both bindings observe under one lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((io.rongcloud.beemcall.databinding.LayoutItemCallLogContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(io.rongcloud.beemcall.databinding.LayoutItemCallLogContentBinding Content, int fieldId) {
        // Only the catch-all id counts. Returning true tells the framework to request a rebind.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Content's pending bindings are run after this binding's own flags have been cleared.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
