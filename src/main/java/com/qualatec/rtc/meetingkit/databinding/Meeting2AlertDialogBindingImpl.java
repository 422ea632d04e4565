/*
 * Connects the alert dialog layout's views to the fields declared by Meeting2AlertDialogBinding.
 * The static table maps six view ids to slots 1 to 6 for mapBindings, and slot 0 is the
 * LinearLayout root. With no includes, observed fields or expressions, the dirty-flag methods only
 * record and clear a single flag.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.rtc.meetingkit.R;

public class Meeting2AlertDialogBindingImpl extends Meeting2AlertDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets a null table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_meeting_alert_dialog_content, 1);
        sViewsWithIds.put(R.id.tv_meeting_alert_dialog_title, 2);
        sViewsWithIds.put(R.id.tv_meeting_alert_dialog_description, 3);
        sViewsWithIds.put(R.id.ll_meeting_action, 4);
        sViewsWithIds.put(R.id.tv_meeting_alert_dialog_cancel, 5);
        sViewsWithIds.put(R.id.tv_meeting_alert_dialog_confirm, 6);
    }

    public Meeting2AlertDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Meeting2AlertDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, so this clears the root view's tag before setRootTag stores the
        // binding there.
        this.llMeetingRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so invalidation sets it and requestRebind schedules
                // executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags: with nothing bound there is no work, and hasPendingBindings
        // reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
