/*
 * Maps the inflated schedule settings tree into the parent class's fields and passes each binding
 * lifecycle call on to the ten nested select-item bindings; the layout has no variables or
 * expressions of its own. Construction runs mapBindings over 22 slots, hands the slots to the
 * superclass, registers each nested binding as contained, tags the root and then calls
 * invalidateAll. Dirty state lives in mDirtyFlags, always read and written under
 * synchronized(this). onFieldChange sets one bit per nested binding, invalidateAll sets bit 10,
 * and executeBindings clears every bit before running each nested binding. hasPendingBindings and
 * setLifecycleOwner handle this object first and then the nested bindings.
 */
package com.qualatec.ultracalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.qualatec.ultracalendar.R;

import com.qualatec.ultracalendar.BR;

public class BmClCalendarBaseSettingScheduleBindingImpl extends BmClCalendarBaseSettingScheduleBinding {

    /**
     * Tells mapBindings which slots are filled by included layouts; it is set up only in the
     * static block below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0; it has no public field, and callers can reach the
     * same view through getRoot().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 22 slots: slot 0 is the root, slots 1 to 10 are the included rows and slots 11 to 21 are
        // the views with ids listed below. This count must equal the 22 passed to mapBindings.
        sIncludes = new IncludedLayouts(22);
        // All ten includes hang under slot 0 and reuse the same select-item layout, so only the
        // slot number tells the rows apart. The three arrays are parallel: entry i of the names,
        // slots and layout ids describes one include; entry 0, for example, is slot 1, which
        // becomes includeNone.
        sIncludes.setIncludes(0,
            new String[] {"bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item", "bm_cl_calendar_base_setting_select_item"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item, R.layout.bm_cl_calendar_base_setting_select_item});
        // Maps view ids to slots so that mapBindings can place views that carry no expressions.
        // For example R.id.view4 lands in slot 13, which the private constructor passes as the
        // view4 argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_actionbar, 11);
        sViewsWithIds.put(R.id.none_divide, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(R.id.view6, 15);
        sViewsWithIds.put(R.id.view7, 16);
        sViewsWithIds.put(R.id.view8, 17);
        sViewsWithIds.put(R.id.view9, 18);
        sViewsWithIds.put(R.id.view10, 19);
        sViewsWithIds.put(R.id.view11, 20);
        sViewsWithIds.put(R.id.view12, 21);
    }

    /**
     * mapBindings walks the tree under root and returns an Object[22] indexed by the slot numbers
     * above. It runs inside the this(...) call, so the private constructor receives finished
     * references to pass to super.
     */
    public BmClCalendarBaseSettingScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BmClCalendarBaseSettingScheduleBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The 10 is the local field count, one per nested binding, matching onFieldChange cases 0
        // to 9. The arguments follow the parent constructor's order, not slot order: the first,
        // include15, is slot 4, while includeNone near the end is slot 1. A change to a slot must
        // therefore be made at the matching argument position.
        super(bindingComponent, root, 10
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[4]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[8]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[6]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[10]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[9]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[7]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[5]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[3]
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[11]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[2]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Registering each nested binding as contained routes that binding's rebind requests to
        // this binding, so its pending work runs from this object's executeBindings.
        setContainedBinding(this.include15);
        setContainedBinding(this.include1d);
        setContainedBinding(this.include1h);
        setContainedBinding(this.include1w);
        setContainedBinding(this.include2d);
        setContainedBinding(this.include2h);
        setContainedBinding(this.include30);
        setContainedBinding(this.include5);
        setContainedBinding(this.includeAtTime);
        setContainedBinding(this.includeNone);
        // Clearing the tag removes the layout marker that mapBindings used; setRootTag then stores
        // this binding on root so it can be looked up from the view again.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and
        // schedules the first pass over the nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any per-row bits, which are not needed here because each
                // nested binding is invalidated directly below. Bit 10 alone keeps
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x400L;
        }
        includeNone.invalidateAll();
        includeAtTime.invalidateAll();
        include5.invalidateAll();
        include15.invalidateAll();
        include30.invalidateAll();
        include1h.invalidateAll();
        include2h.invalidateAll();
        include1d.invalidateAll();
        include2d.invalidateAll();
        include1w.invalidateAll();
        // Each nested invalidateAll also asks for a rebind, which is routed here through
        // setContainedBinding; this call schedules the pass for this binding's own bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock and the rows are checked after the lock is released.
        // The method returns true at the first sign of pending work and false only when this
        // object and all ten rows are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include15.hasPendingBindings()) {
            return true;
        }
        if (include1d.hasPendingBindings()) {
            return true;
        }
        if (include1h.hasPendingBindings()) {
            return true;
        }
        if (include1w.hasPendingBindings()) {
            return true;
        }
        if (include2d.hasPendingBindings()) {
            return true;
        }
        if (include2h.hasPendingBindings()) {
            return true;
        }
        if (include30.hasPendingBindings()) {
            return true;
        }
        if (include5.hasPendingBindings()) {
            return true;
        }
        if (includeAtTime.hasPendingBindings()) {
            return true;
        }
        if (includeNone.hasPendingBindings()) {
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
        // Local field ids 0 to 9 follow the bit order, not the slot order. Id 0 is include30 (slot
        // 5) and id 8 is includeNone (slot 1). Any other id returns false, and the base class then
        // does not schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude30((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 1 :
                return onChangeInclude2h((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 2 :
                return onChangeInclude15((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 3 :
                return onChangeInclude2d((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 4 :
                return onChangeIncludeAtTime((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 5 :
                return onChangeInclude5((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 6 :
                return onChangeInclude1w((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 7 :
                return onChangeInclude1d((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 8 :
                return onChangeIncludeNone((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
            case 9 :
                return onChangeInclude1h((com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude30(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include30, int fieldId) {
        // Only a change to the whole nested binding (BR._all) marks it dirty. Any other fieldId
        // returns false and leaves mDirtyFlags unchanged, while true makes the base class schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2h(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include2h, int fieldId) {
        // Same pattern with bit 0x2. Each handler owns a distinct bit, so changes from several
        // rows accumulate until the next executeBindings clears them together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude15(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include15, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2d(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include2d, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAtTime(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding IncludeAtTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude5(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude1w(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include1w, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude1d(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include1d, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNone(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding IncludeNone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude1h(com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBinding Include1h, int fieldId) {
        // 0x200 is the highest per-row bit and 0x400 above it belongs to invalidateAll, so another
        // row added here would need a bit that collides with neither.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // super records the owner for this binding first; each nested binding then gets the same
        // owner, and null detaches all of them alike.
        super.setLifecycleOwner(lifecycleOwner);
        includeNone.setLifecycleOwner(lifecycleOwner);
        includeAtTime.setLifecycleOwner(lifecycleOwner);
        include5.setLifecycleOwner(lifecycleOwner);
        include15.setLifecycleOwner(lifecycleOwner);
        include30.setLifecycleOwner(lifecycleOwner);
        include1h.setLifecycleOwner(lifecycleOwner);
        include2h.setLifecycleOwner(lifecycleOwner);
        include1d.setLifecycleOwner(lifecycleOwner);
        include2d.setLifecycleOwner(lifecycleOwner);
        include1w.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing happens before the nested bindings run. A field change that arrives during
            // the pass sets a fresh bit and is handled by a later pass instead of being wiped out
            // afterwards.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a nested binding only when it has pending work, so rows that are
        // already clean do nothing on this pass.
        executeBindingsOn(includeNone);
        executeBindingsOn(includeAtTime);
        executeBindingsOn(include5);
        executeBindingsOn(include15);
        executeBindingsOn(include30);
        executeBindingsOn(include1h);
        executeBindingsOn(include2h);
        executeBindingsOn(include1d);
        executeBindingsOn(include2d);
        executeBindingsOn(include1w);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include30._all
        flag 1 (0x2L): include2h._all
        flag 2 (0x4L): include15._all
        flag 3 (0x8L): include2d._all
        flag 4 (0x10L): includeAtTime._all
        flag 5 (0x20L): include5._all
        flag 6 (0x40L): include1w._all
        flag 7 (0x80L): include1d._all
        flag 8 (0x100L): includeNone._all
        flag 9 (0x200L): include1h._all
        flag 10 (0x400L): null
    flag mapping end*/
}
