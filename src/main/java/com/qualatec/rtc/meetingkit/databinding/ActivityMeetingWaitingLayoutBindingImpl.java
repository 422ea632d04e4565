/*
 * Concrete binding for the waiting layout. The static table maps each view ID to a slot in the
 * array that mapBindings fills, and the constructor passes those slots to the superclass, with
 * slot 0 as the root. The layout declares no variables or expressions, so the dirty-flag methods
 * only record and clear a pending rebind.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.rtc.meetingkit.R;

public class ActivityMeetingWaitingLayoutBindingImpl extends ActivityMeetingWaitingLayoutBinding  {

    /**
     * This is null because the top bar is found through its ID in sViewsWithIds, at slot 1, rather
     * than as a declared include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view ID to its index in the bindings array. Index 0 is taken by the
        // root, which is why the slots start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meeting_top_layout, 1);
        sViewsWithIds.put(R.id.sv_content_container, 2);
        sViewsWithIds.put(R.id.user_content_parent, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.meeting_title, 6);
        sViewsWithIds.put(R.id.has_host_summary, 7);
        sViewsWithIds.put(R.id.notify_host, 8);
        sViewsWithIds.put(R.id.control_device_parent, 9);
        sViewsWithIds.put(R.id.mic_waiting_button, 10);
        sViewsWithIds.put(R.id.camera_waiting_button, 11);
    }

    public ActivityMeetingWaitingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root at 0 plus the eleven IDs in the table, up to index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingWaitingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked. The casts below pick slots out
        // of bindings by the indices in sViewsWithIds; for example, index 11 is
        // camera_waiting_button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (bindings[1] != null) ? com.qualatec.rtc.meetingkit.databinding.ActivityMeetingTopLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on the root, then setRootTag stores this binding on the root view, so a
        // later bind call can find it.
        this.waitingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to a non-zero value marks a rebind as pending. requestRebind
                // then schedules executeBindings.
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

    /**
     * The layout has no variables, so nothing is stored, whatever the variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
