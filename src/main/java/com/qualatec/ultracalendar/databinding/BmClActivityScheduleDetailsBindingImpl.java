/*
 * Concrete binding for the schedule-details layout, which owns two nested bindings for included
 * layouts. mapBindings fills 11 slots: the root in 0, a LinearLayout in 1, the content include in
 * 2, the bottom include in 3, and id-mapped views in 4 to 10. Dirty bits are 0x1 for content
 * changes, 0x2 for bottom changes and 0x4 for a full invalidate. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call on to both
 * nested bindings, so the three bindings refresh as one unit.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qualatec.ultracalendar.R;

import com.qualatec.ultracalendar.BR;

public class BmClActivityScheduleDetailsBindingImpl extends BmClActivityScheduleDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include inside the root (slot 0) gets its binding at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"bm_cl_bottom_schedule_detail"},
            new int[] {3},
            new int[] {R.layout.bm_cl_bottom_schedule_detail});
        // The include inside the LinearLayout at slot 1 gets its binding at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"bm_cl_content_schedule_detail"},
            new int[] {2},
            new int[] {R.layout.bm_cl_content_schedule_detail});
        // Plain views with ids take slots 4 to 10, after the two include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included_detail_actionbar, 4);
        sViewsWithIds.put(R.id.intercept_click_view, 5);
        sViewsWithIds.put(R.id.design_bottom_sheet, 6);
        sViewsWithIds.put(R.id.bm_cl_schedule_detail_delete, 7);
        sViewsWithIds.put(R.id.bm_cl_schedule_detail_cancel, 8);
        sViewsWithIds.put(R.id.loading_progress, 9);
        sViewsWithIds.put(R.id.load_error_page, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BmClActivityScheduleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BmClActivityScheduleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the content binding and id 1 is the bottom binding, the same
        // ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qualatec.ultracalendar.databinding.BmClBottomScheduleDetailBinding) bindings[3]
            , (com.qualatec.ultracalendar.databinding.BmClContentScheduleDetailBinding) bindings[2]
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Links both nested bindings to this one before invalidateAll touches them, so their
        // rebind requests go through this binding.
        setContainedBinding(this.includedBottomScheduleDetail);
        setContainedBinding(this.includedContentScheduleDetail);
        // Slot 1 is the LinearLayout that holds the content include. It has no public field.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, dropping any pending 0x1 or 0x2, and the nested
                // bindings are invalidated next.
                mDirtyFlags = 0x4L;
        }
        includedContentScheduleDetail.invalidateAll();
        includedBottomScheduleDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when this binding or either nested one has work. Own flags are checked
        // first under the lock.
        if (includedContentScheduleDetail.hasPendingBindings()) {
            return true;
        }
        if (includedBottomScheduleDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id, stores nothing, and returns true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so observers in the includes follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedContentScheduleDetail.setLifecycleOwner(lifecycleOwner);
        includedBottomScheduleDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller that a rebind is needed. Unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedContentScheduleDetail((com.qualatec.ultracalendar.databinding.BmClContentScheduleDetailBinding) object, fieldId);
            case 1 :
                return onChangeIncludedBottomScheduleDetail((com.qualatec.ultracalendar.databinding.BmClBottomScheduleDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedContentScheduleDetail(com.qualatec.ultracalendar.databinding.BmClContentScheduleDetailBinding IncludedContentScheduleDetail, int fieldId) {
        // Only a whole-binding change counts. For example, with flags at 0x4, a content change
        // gives 0x5, and any other field id leaves them unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBottomScheduleDetail(com.qualatec.ultracalendar.databinding.BmClBottomScheduleDetailBinding IncludedBottomScheduleDetail, int fieldId) {
        // Same rule for the bottom include, which sets bit 0x2.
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
            // The flags are cleared under the lock before the nested passes run, so a change
            // raised during those passes sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work within this pass: content first, then bottom.
        executeBindingsOn(includedContentScheduleDetail);
        executeBindingsOn(includedBottomScheduleDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
