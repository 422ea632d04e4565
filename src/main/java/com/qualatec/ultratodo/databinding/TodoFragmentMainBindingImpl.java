package com.qualatec.ultratodo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultratodo.R;

import constants.Defaults;

public class TodoFragmentMainBindingImpl extends TodoFragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are used: slot 0 is the root, slot 1 is the included check-mode layout, and
        // slots 2 to 9 are the views looked up by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"todo_layout_check_mode"},
            new int[] {1},
            new int[] {R.layout.todo_layout_check_mode});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot in the bindings array, and the constructor's casts
        // depend on these exact indices, so changing an index here requires changing the matching
        // cast.
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.table_layout, 3);
        sViewsWithIds.put(R.id.sort, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.fab_check_mode, 6);
        sViewsWithIds.put(R.id.fab_create, 7);
        sViewsWithIds.put(R.id.floatButton, 8);
        sViewsWithIds.put(R.id.intercept_click_view, 9);
    }

    public TodoFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must equal the IncludedLayouts size, or the slot indices used below would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TodoFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed field for checkAllLayout, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[2]
            , (com.qualatec.ultratodo.databinding.TodoLayoutCheckModeBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Registers the include as a child binding, so its rebinding is driven from this one.
        setContainedBinding(this.checkAllLayout);
        // Clears the tag that mapBindings used to recognise the root, so it does not remain on the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 rather than OR-ing it in, so earlier bits are replaced, but any
                // nonzero mask keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include before requesting a rebind, so both are refreshed in the same
        // pass.
        checkAllLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here too.
        if (checkAllLayout.hasPendingBindings()) {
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
        // Passes the same owner down so the include observes with this binding's lifecycle.
        checkAllLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is checkAllLayout, and any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckAllLayout((com.qualatec.ultratodo.databinding.TodoLayoutCheckModeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckAllLayout(com.qualatec.ultratodo.databinding.TodoLayoutCheckModeBinding CheckAllLayout, int fieldId) {
        // Only a change reported with fieldId equal to Defaults.ZERO sets bit 0 and returns true,
        // so a rebind is requested, while other field ids leave the mask untouched.
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask under the lock before rebinding, so a change arriving during the
            // pass sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Rebinds the include every time, whichever bits were set.
        executeBindingsOn(checkAllLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkAllLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
