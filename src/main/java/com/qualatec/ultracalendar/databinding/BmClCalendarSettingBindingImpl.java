/*
 * Wires the bm_cl_calendar_setting layout at run time. The static tables tell mapBindings that
 * slots 1 to 4 hold nested item bindings and slots 5 to 10 hold views found by id, and the
 * constructor hands those slots to the abstract parent. One dirty-flag word tracks pending work:
 * onFieldChange sets one bit per nested binding, and invalidateAll sets bit 4. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all four nested
 * bindings in the order includeSchedule, icFirstDay, icContOpen, icThirdParty.
 */
package com.qualatec.ultracalendar.databinding;

import com.qualatec.ultracalendar.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;

public class BmClCalendarSettingBindingImpl extends BmClCalendarSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root ConstraintLayout, 1 to 4 are the item-layout includes, and 5
        // to 10 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"bm_cl_calendar_setting_item", "bm_cl_calendar_setting_item", "bm_cl_calendar_setting_item", "bm_cl_calendar_setting_item"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.bm_cl_calendar_setting_item,
                R.layout.bm_cl_calendar_setting_item,
                R.layout.bm_cl_calendar_setting_item,
                R.layout.bm_cl_calendar_setting_item});
        sViewsWithIds = new SparseIntArray();
        // The id table fixes slot numbers apart from declaration order; for example tv_working_day
        // is slot 7 and view3 is slot 8, and the constructor casts must use these same numbers.
        sViewsWithIds.put(R.id.include_actionbar, 5);
        sViewsWithIds.put(R.id.tv_default_reminder, 6);
        sViewsWithIds.put(R.id.tv_working_day, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.tv_privacy, 9);
        sViewsWithIds.put(R.id.tv_third, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BmClCalendarSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BmClCalendarSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one per nested binding. Slots map to fields as
        // 1 includeSchedule, 2 icFirstDay, 3 icContOpen and 4 icThirdParty; the text views come
        // from slots 6, 9, 10 and 7 because the arguments follow field-name order.
        super(bindingComponent, root, 4
            , (com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) bindings[3]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) bindings[2]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) bindings[4]
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[5]
            , (com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Each nested binding is marked as contained in this one before invalidateAll below
        // forwards to them.
        setContainedBinding(this.icContOpen);
        setContainedBinding(this.icFirstDay);
        setContainedBinding(this.icThirdParty);
        setContainedBinding(this.includeSchedule);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, replacing that value with 0x10, and requests
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the full-refresh bit that no nested binding owns; assigning
                // rather than OR-ing drops any per-include bits already set.
                mDirtyFlags = 0x10L;
        }
        includeSchedule.invalidateAll();
        icFirstDay.invalidateAll();
        icContOpen.invalidateAll();
        icThirdParty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After its own flags are checked under the lock, the four nested bindings are checked
        // outside it in the order invalidateAll uses; the first with pending work ends the check.
        if (includeSchedule.hasPendingBindings()) {
            return true;
        }
        if (icFirstDay.hasPendingBindings()) {
            return true;
        }
        if (icContOpen.hasPendingBindings()) {
            return true;
        }
        if (icThirdParty.hasPendingBindings()) {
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
        includeSchedule.setLifecycleOwner(lifecycleOwner);
        icFirstDay.setLifecycleOwner(lifecycleOwner);
        icContOpen.setLifecycleOwner(lifecycleOwner);
        icThirdParty.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids differ from slot numbers: 0 is icThirdParty, 1 includeSchedule, 2
        // icFirstDay and 3 icContOpen; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcThirdParty((com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSchedule((com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) object, fieldId);
            case 2 :
                return onChangeIcFirstDay((com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) object, fieldId);
            case 3 :
                return onChangeIcContOpen((com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcContOpen(com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding IcContOpen, int fieldId) {
        // Only BR._all counts; if the flags still hold 0x10 from invalidateAll and no pass has
        // run, a whole-object change here makes them 0x18.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcFirstDay(com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding IcFirstDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcThirdParty(com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding IcThirdParty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSchedule(com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBinding IncludeSchedule, int fieldId) {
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
            // Clearing before the nested passes means a change reported during them leaves a set
            // bit that hasPendingBindings reports, instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSchedule);
        executeBindingsOn(icFirstDay);
        executeBindingsOn(icContOpen);
        executeBindingsOn(icThirdParty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icThirdParty
        flag 1 (0x2L): includeSchedule
        flag 2 (0x4L): icFirstDay
        flag 3 (0x8L): icContOpen
        flag 4 (0x10L): null
    flag mapping end*/
}
