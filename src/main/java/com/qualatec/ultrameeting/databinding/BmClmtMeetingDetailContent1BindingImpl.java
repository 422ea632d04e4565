/*
 * Keeps typed references to the views of the meeting detail content layout and runs a dirty-flag
 * cycle that writes nothing to them. The constructor maps the inflated tree into a 16-slot array
 * through the id table. It passes slots 1 to 15 to the superclass and keeps slot 0 as the
 * scroll-view root. invalidateAll raises the flag and schedules a rebind, executeBindings only
 * clears it, and hasPendingBindings reads it.
 */
package com.qualatec.ultrameeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultrameeting.R;

public class BmClmtMeetingDetailContent1BindingImpl extends BmClmtMeetingDetailContent1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slots 1 to 15 are taken here, and slot 0 is the root, which
     * needs no id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_detail_title, 1);
        sViewsWithIds.put(R.id.meeting_time, 2);
        sViewsWithIds.put(R.id.meeting_status_layout, 3);
        sViewsWithIds.put(R.id.meeting_status_pipe, 4);
        sViewsWithIds.put(R.id.meeting_status, 5);
        sViewsWithIds.put(R.id.schedule_detail_meeting_layout, 6);
        sViewsWithIds.put(R.id.schedule_detail_start_meet_btn, 7);
        sViewsWithIds.put(R.id.schedule_detail_meeting_icon, 8);
        sViewsWithIds.put(R.id.schedule_detail_meeting_id, 9);
        sViewsWithIds.put(R.id.schedule_detail_forward, 10);
        sViewsWithIds.put(R.id.header_list_layout, 11);
        sViewsWithIds.put(R.id.header_list_view, 12);
        sViewsWithIds.put(R.id.doc_list_layout, 13);
        sViewsWithIds.put(R.id.doc_list_view, 14);
        sViewsWithIds.put(R.id.tv_view_calendar, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public BmClmtMeetingDetailContent1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the root slot plus the 15 id slots, so it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BmClmtMeetingDetailContent1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: doc_list_layout, in
        // slot 13, goes first as a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The plain tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings stays true until the first
        // executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
