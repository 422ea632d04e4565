/*
 * Wires the inflated meeting detail content 2 tree into the view fields of
 * BmClmtMeetingDetailContent2Binding and keeps a dirty flag that no view depends on. The
 * constructor has mapBindings fill a 20-slot array from the id table. It casts slots 1 to 19 into
 * the superclass constructor and keeps slot 0, a NestedScrollView, as the root. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings is true in
 * between.
 */
package com.qualatec.ultrameeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultrameeting.R;

public class BmClmtMeetingDetailContent2BindingImpl extends BmClmtMeetingDetailContent2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot from 1 to 19; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_detail_title, 1);
        sViewsWithIds.put(R.id.meeting_time, 2);
        sViewsWithIds.put(R.id.meeting_status_layout, 3);
        sViewsWithIds.put(R.id.meeting_status, 4);
        sViewsWithIds.put(R.id.schedule_detail_meeting_layout, 5);
        sViewsWithIds.put(R.id.schedule_detail_start_meet_btn, 6);
        sViewsWithIds.put(R.id.schedule_detail_meeting_icon, 7);
        sViewsWithIds.put(R.id.schedule_detail_meeting_id, 8);
        sViewsWithIds.put(R.id.schedule_detail_meeting_copy, 9);
        sViewsWithIds.put(R.id.schedule_detail_host_header, 10);
        sViewsWithIds.put(R.id.schedule_detail_host_name, 11);
        sViewsWithIds.put(R.id.schedule_detail_guests_icon, 12);
        sViewsWithIds.put(R.id.schedule_detail_guests_num, 13);
        sViewsWithIds.put(R.id.schedule_detail_guests_status, 14);
        sViewsWithIds.put(R.id.schedule_detail_guests_header_list, 15);
        sViewsWithIds.put(R.id.notification, 16);
        sViewsWithIds.put(R.id.schedule_detail_notify, 17);
        sViewsWithIds.put(R.id.schedule_detail_des_layout, 18);
        sViewsWithIds.put(R.id.schedule_detail_des, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public BmClmtMeetingDetailContent2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots means the root plus 19 ids, so adding an id to the table means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BmClmtMeetingDetailContent2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's field-name order, not slot order: meeting_status is
        // slot 4 but comes first, and schedule_detail_title, slot 1, comes last. Each cast throws
        // ClassCastException if the layout's view has another type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; after construction only 0x1 is ever set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as set and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, matching the 0 field count given to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag; content reaches the views through the public
            // fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
