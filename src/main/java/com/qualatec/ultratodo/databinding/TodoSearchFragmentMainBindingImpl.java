/*
 * Wires the search fragment's main layout, including a nested sort-status sheet binding. The
 * static tables give the include slot 1 and give six view IDs slots 2 to 7. mapBindings fills an
 * eight-slot array from the root, with the root CoordinatorLayout in slot 0. The nested binding is
 * registered as observed field 0 and as a child. Invalidation, the pending check, the lifecycle
 * owner and each bind pass are therefore passed on to it, so the two bindings update together.
 */
package com.qualatec.ultratodo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

import constants.Defaults;

public class TodoSearchFragmentMainBindingImpl extends TodoSearchFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"todo_sheet_behavior_sort_status"},
            new int[] {1},
            new int[] {R.layout.todo_sheet_behavior_sort_status});
        // IDs start at slot 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.layout_search, 3);
        sViewsWithIds.put(R.id.table_layout, 4);
        sViewsWithIds.put(R.id.sieve, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.intercept_click_view, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public TodoSearchFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TodoSearchFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the included binding, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.qualatec.ultratodo.databinding.TodoSheetBehaviorSortStatusBinding) bindings[1]
            , (android.view.View) bindings[7]
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
        // Registering the include as contained links it to this binding as its parent.
        setContainedBinding(this.includeTodoSheetBehaviorSortStatus);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own flag, and 0x1 is kept for changes in the include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the next pass rebinds both objects.
        includeTodoSheetBehaviorSortStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone also counts, even when this binding's flags are 0.
        if (includeTodoSheetBehaviorSortStatus.hasPendingBindings()) {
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
        // The include gets the same owner, so both bindings observe data under one lifecycle.
        includeTodoSheetBehaviorSortStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists; any other ID returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTodoSheetBehaviorSortStatus((com.qualatec.ultratodo.databinding.TodoSheetBehaviorSortStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTodoSheetBehaviorSortStatus(com.qualatec.ultratodo.databinding.TodoSheetBehaviorSortStatusBinding IncludeTodoSheetBehaviorSortStatus, int fieldId) {
        // A fieldId equal to Defaults.ZERO sets bit 0x1 and returns true; any other fieldId is
        // ignored.
        if (fieldId == Defaults.ZERO) {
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
        // The flags are cleared first, and then the include's pending bindings run.
        executeBindingsOn(includeTodoSheetBehaviorSortStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTodoSheetBehaviorSortStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
