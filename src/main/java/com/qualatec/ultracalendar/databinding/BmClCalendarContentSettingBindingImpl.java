/*
 * Wires the bm_cl_calendar_content_setting layout at run time. The static tables tell mapBindings
 * which slots hold the two nested item bindings and which hold views found by id, and the
 * constructor hands those slots to the abstract parent. A single dirty-flag word records pending
 * work: invalidateAll sets its top bit, onFieldChange sets one bit per nested binding, and
 * executeBindings clears the word and then runs each nested binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to both nested bindings, so the screen
 * refreshes as a unit.
 */
package com.qualatec.ultracalendar.databinding;

import com.qualatec.ultracalendar.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;

public class BmClCalendarContentSettingBindingImpl extends BmClCalendarContentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the two includes of the
        // select-item layout, and 3 to 5 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item"},
            new int[] {1, 2},
            new int[] {R.layout.bm_cl_calendar_base_setting_select_item,
                R.layout.bm_cl_calendar_base_setting_select_item});
        sViewsWithIds = new SparseIntArray();
        // includeActionbar is a plain view found by its id, not an included binding, so it has no
        // entry in sIncludes.
        sViewsWithIds.put(R.id.include_actionbar, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.view2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BmClCalendarContentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BmClCalendarContentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields and matches the two cases in onFieldChange;
        // slots 1 and 2 become includeBusy and includeDetail.
        super(bindingComponent, root, 2
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[3]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[1]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Marks each nested binding as contained in this one rather than leaving it as an
        // independent root binding.
        setContainedBinding(this.includeBusy);
        setContainedBinding(this.includeDetail);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has read it; setRootTag then stores
        // this binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after the super call and before this body, so this call
        // replaces its all-ones value with 0x4 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the bit not tied to either nested binding, so a full refresh stays
                // distinct from a change reported by one include.
                mDirtyFlags = 0x4L;
        }
        includeBusy.invalidateAll();
        includeDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the nested checks run outside it and stop at the
            // first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBusy.hasPendingBindings()) {
            return true;
        }
        if (includeDetail.hasPendingBindings()) {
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
        includeBusy.setLifecycleOwner(lifecycleOwner);
        includeDetail.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 and 1 are the local field ids of includeBusy and includeDetail; any other id returns
        // false, so no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBusy((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDetail((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBusy(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding IncludeBusy, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; a change to a single property of the
        // nested binding returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDetail(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding IncludeDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run, so a change
            // reported while they run leaves a set bit that hasPendingBindings still reports.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBusy);
        executeBindingsOn(includeDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBusy
        flag 1 (0x2L): includeDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
