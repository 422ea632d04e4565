package com.qualatec.ultratodo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultratodo.R;

import constants.Defaults;

public class TodoFragmentMainStaffBindingImpl extends TodoFragmentMainStaffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root, three includes and four views mapped by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // All three includes sit inside the root at index 0, and the names, slot numbers and
        // layout ids line up by position, so the undone sheet is slot 1, the part sheet slot 2 and
        // the done sheet slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"todo_sheet_behavior_staff_list_undone", "todo_sheet_behavior_staff_list_undone_part", "todo_sheet_behavior_staff_list_done"},
            new int[] {1, 2, 3},
            new int[] {R.layout.todo_sheet_behavior_staff_list_undone,
                R.layout.todo_sheet_behavior_staff_list_undone_part,
                R.layout.todo_sheet_behavior_staff_list_done});
        sViewsWithIds = new android.util.SparseIntArray();
        // This id-to-slot table must stay in step with the casts of bindings[4] to bindings[7] in
        // the private constructor.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.table_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.intercept_click_view, 7);
    }

    public TodoFragmentMainStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must equal the IncludedLayouts size, or the highest slot index, 7, would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TodoFragmentMainStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one observed field per include, matching cases 0 to 2
        // in onFieldChange. The arguments follow the superclass parameter order rather than slot
        // order, so the done sheet at slot 3 is passed before the undone sheet at slot 1.
        super(bindingComponent, root, 3
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[4]
            , (com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListDoneBinding) bindings[3]
            , (com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndoneBinding) bindings[1]
            , (com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndonePartBinding) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Each include is registered as a child, so its binding runs under this one.
        setContainedBinding(this.includeTodoSheetBehaviorStaffListDone);
        setContainedBinding(this.includeTodoSheetBehaviorStaffListUndone);
        setContainedBinding(this.includeTodoSheetBehaviorStaffListUndonePart);
        // Removes the tag mapBindings used on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 alone and drops any per-include bits already set, but each include
                // is invalidated just below, so its own mask still forces its rebind.
                mDirtyFlags = 0x8L;
        }
        // The order undone, part, done is also used in hasPendingBindings, setLifecycleOwner and
        // executeBindings.
        includeTodoSheetBehaviorStaffListUndone.invalidateAll();
        includeTodoSheetBehaviorStaffListUndonePart.invalidateAll();
        includeTodoSheetBehaviorStaffListDone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first and then each include, returning true at the first one
            // with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTodoSheetBehaviorStaffListUndone.hasPendingBindings()) {
            return true;
        }
        if (includeTodoSheetBehaviorStaffListUndonePart.hasPendingBindings()) {
            return true;
        }
        if (includeTodoSheetBehaviorStaffListDone.hasPendingBindings()) {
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
        // The superclass call comes first, and then every include receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeTodoSheetBehaviorStaffListUndone.setLifecycleOwner(lifecycleOwner);
        includeTodoSheetBehaviorStaffListUndonePart.setLifecycleOwner(lifecycleOwner);
        includeTodoSheetBehaviorStaffListDone.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field slot selects the include: 0 is undone, 1 is undone part and 2 is
        // done, while unknown ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTodoSheetBehaviorStaffListUndone((com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndoneBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTodoSheetBehaviorStaffListUndonePart((com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndonePartBinding) object, fieldId);
            case 2 :
                return onChangeIncludeTodoSheetBehaviorStaffListDone((com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListDoneBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTodoSheetBehaviorStaffListUndone(com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndoneBinding IncludeTodoSheetBehaviorStaffListUndone, int fieldId) {
        // Only a change reported with fieldId equal to Defaults.ZERO sets bit 0 and returns true,
        // and other ids are ignored.
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTodoSheetBehaviorStaffListUndonePart(com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndonePartBinding IncludeTodoSheetBehaviorStaffListUndonePart, int fieldId) {
        // Same rule as above for the undone-part sheet, using bit 1 (0x2).
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTodoSheetBehaviorStaffListDone(com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListDoneBinding IncludeTodoSheetBehaviorStaffListDone, int fieldId) {
        // Same rule for the done sheet, using bit 2 (0x4).
        if (fieldId == Defaults.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask before the includes rebind means a change during the pass sets a
            // bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // All three includes rebind regardless of which bits were set; for example, a mask of 0x4
        // from the done sheet alone still rebinds both undone sheets.
        executeBindingsOn(includeTodoSheetBehaviorStaffListUndone);
        executeBindingsOn(includeTodoSheetBehaviorStaffListUndonePart);
        executeBindingsOn(includeTodoSheetBehaviorStaffListDone);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTodoSheetBehaviorStaffListUndone
        flag 1 (0x2L): includeTodoSheetBehaviorStaffListUndonePart
        flag 2 (0x4L): includeTodoSheetBehaviorStaffListDone
        flag 3 (0x8L): null
    flag mapping end*/
}
