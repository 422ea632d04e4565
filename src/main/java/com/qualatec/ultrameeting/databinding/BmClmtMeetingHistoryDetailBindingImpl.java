/*
 * Connects the inflated meeting-history-detail layout to the typed view fields of its abstract
 * parent and tracks whether a rebind is pending. A static table assigns 29 view ids to slots 1
 * through 29 of a 30-slot array. The constructor has the base class fill that array by walking the
 * root view. It then passes each slot, cast to its widget type, to the parent constructor, and
 * slot 0 holds the root ConstraintLayout. invalidateAll, executeBindings and hasPendingBindings
 * share mDirtyFlags under the instance lock, and setVariable stores nothing.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultrameeting.R;

public class BmClmtMeetingHistoryDetailBindingImpl extends BmClmtMeetingHistoryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the index in the bindings array where the view with that id lands. Index
        // 0 is left for the root, which is why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_meeting_appbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.sv_content_container, 3);
        sViewsWithIds.put(R.id.tv_meeting_title, 4);
        sViewsWithIds.put(R.id.fl_forward_layout, 5);
        sViewsWithIds.put(R.id.tv_meeting_calendar_forward, 6);
        sViewsWithIds.put(R.id.tv_meeting_attendance_list_forward, 7);
        sViewsWithIds.put(R.id.ll_time_layout, 8);
        sViewsWithIds.put(R.id.ll_session_id_layout, 9);
        sViewsWithIds.put(R.id.tv_meeting_id, 10);
        sViewsWithIds.put(R.id.iv_meeting_share, 11);
        sViewsWithIds.put(R.id.ll_founder_layout, 12);
        sViewsWithIds.put(R.id.ll_meeting_host_layout, 13);
        sViewsWithIds.put(R.id.iv_meeting_founder, 14);
        sViewsWithIds.put(R.id.tv_meeting_founder_name, 15);
        sViewsWithIds.put(R.id.ll_member_list_layout, 16);
        sViewsWithIds.put(R.id.tv_member_title, 17);
        sViewsWithIds.put(R.id.rv_member_list, 18);
        sViewsWithIds.put(R.id.ll_member_more, 19);
        sViewsWithIds.put(R.id.tv_member_number, 20);
        sViewsWithIds.put(R.id.iv_member_list_more, 21);
        sViewsWithIds.put(R.id.ll_links_layout, 22);
        sViewsWithIds.put(R.id.rv_shared_docs, 23);
        sViewsWithIds.put(R.id.tv_view_all_files, 24);
        sViewsWithIds.put(R.id.ll_meeting_history_list_layout, 25);
        sViewsWithIds.put(R.id.rv_meeting_history_list, 26);
        sViewsWithIds.put(R.id.bottom_action_layout, 27);
        sViewsWithIds.put(R.id.copy_invitation, 28);
        sViewsWithIds.put(R.id.join_meeting, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BmClmtMeetingHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 30 is the 29 mapped slots plus the root. A new id numbered 30 or higher
        // would need this count raised, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BmClmtMeetingHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order, not the slot order.
        // For example, slot 27 (bottom_action_layout) comes first, and slot 5 (fl_forward_layout)
        // is passed as a FlexboxLayout. A widget type in the layout that differs from its cast
        // fails here with a ClassCastException. The 0 is the local field count: there are no
        // observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.qualatec.ultrameeting.widgets.UserAvatar) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (com.qualatec.ultracommon.widgets.AutoAlignLinearLayoutGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is always the root view that mapBindings was given, so it is the same object as
        // root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag once mapBindings has walked the tree.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind it requests sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the field's all-ones starting value to bit 0, which is the only flag
                // this class uses. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is inside the lock so it cannot interleave with invalidateAll or
            // executeBindings writing the flag from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and any value, including null, without keeping either.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind through this
        // path.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind. The layout has no expressions to apply, so
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
