/*
 * Connects the inflated upcoming-meeting bottom bar to its parent's rootLayout, scheduleAccept and
 * scheduleDecline fields, and tracks a rebind flag. mapBindings fills a 3-slot array from the id
 * table, with the root in slot 0. The flag methods share mDirtyFlags under the instance lock.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultrameeting.R;

public class BmClmtMeetingUpcomingBottomBindingImpl extends BmClmtMeetingUpcomingBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Decline is listed before accept, so schedule_decline takes slot 1 and schedule_accept
        // takes slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_decline, 1);
        sViewsWithIds.put(R.id.schedule_accept, 2);
    }

    public BmClmtMeetingUpcomingBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is two mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BmClmtMeetingUpcomingBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of the slot order above, bindings[2] (schedule_accept) is passed as
        // scheduleAccept and bindings[1] (schedule_decline) as scheduleDecline. Swapping the two
        // arguments would still pass the cast and silently wire the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's plain tag, and setRootTag then records the binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 so that hasPendingBindings reports true until executeBindings runs.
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
        // Accepts any id and does not store the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag ends the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
