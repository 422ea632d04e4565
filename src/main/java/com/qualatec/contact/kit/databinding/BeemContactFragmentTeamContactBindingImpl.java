/*
 * Concrete binding for the same layout as its abstract parent, with no variables and no observed
 * fields. The constructor maps the root once into eight slots, hands the views to the parent and
 * links the group-tab stub back to this binding. executeBindings only clears the dirty bit and
 * runs the stub's binding if the stub has been inflated.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BeemContactFragmentTeamContactBindingImpl extends BeemContactFragmentTeamContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slot 0 is the root and slots 1 to 7 are the views found by these
        // ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.rv_hierarchy, 1);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.line1, 2);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.fl_tab, 3);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.vs_groups_tab, 4);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.srl_view, 5);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.rv_contacts, 6);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.cls_load_state, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeemContactFragmentTeamContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one slot for the root plus the seven ids in sViewsWithIds; the private constructor
        // casts each slot to the parent's field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BeemContactFragmentTeamContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.qualatec.contact.kit.widget.ContactLoadStateView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the layout the stub inflates later report back to this binding, so executeBindings
        // can run its binding.
        this.vsGroupsTab.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit; with no variables it just marks that a pass is
                // needed.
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
        // Accepts any id and returns true without storing the value, since there are no variables
        // to set.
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
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        if (this.vsGroupsTab.getBinding() != null) {
            executeBindingsOn(this.vsGroupsTab.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
