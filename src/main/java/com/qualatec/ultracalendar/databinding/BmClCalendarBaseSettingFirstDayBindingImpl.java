package com.qualatec.ultracalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.qualatec.ultracalendar.R;
/**
 * The bindings array has 4 slots: 0 the ConstraintLayout root, 1 and 2 the included select items
 * in layout order (Sunday, Monday), 3 the title bar found by id.
 */
public class BmClCalendarBaseSettingFirstDayBindingImpl extends BmClCalendarBaseSettingFirstDayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item"},
            new int[] {1, 2},
            new int[] {R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_actionbar, 3);
    }

    public BmClCalendarBaseSettingFirstDayBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BmClCalendarBaseSettingFirstDayBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Local field 0 is includeMon, 1 is includeSun, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[3]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[2]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[1]
            );
        setContainedBinding(this.includeMon);
        setContainedBinding(this.includeSun);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeSun.invalidateAll();
        includeMon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMon.hasPendingBindings()) {
            return true;
        }
        if (includeSun.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId, 0x1L);
            case 1 :
                return onChangeInclude((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId, 0x2L);
        }
        return false;
    }
    private boolean onChangeInclude(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding include, int fieldId, long flag) {
        // Field id 0 is BR._all, a change of the whole included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSun.setLifecycleOwner(lifecycleOwner);
        includeMon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSun);
        executeBindingsOn(includeMon);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMon._all
        flag 1 (0x2L): includeSun._all
        flag 2 (0x4L): null
    flag mapping end*/
}
