/*
 * Ties the create-event layout to typed view fields. Construction walks the inflated root once
 * through mapBindings, which fills a 55-slot array with the root in slot 0 and each view listed in
 * sViewsWithIds at its mapped slot. The private constructor then casts every slot and hands the
 * views to the superclass. Nothing here holds variables or observes fields, so the rebind cycle
 * only moves a dirty flag: invalidateAll sets it and schedules a rebind, hasPendingBindings reads
 * it, and executeBindings clears it.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultracalendar.R;

public class BmClActivityCreateEventBindingImpl extends BmClActivityCreateEventBinding  {

    /**
     * There are no include tags to resolve, so mapBindings gets null here and only fills plain
     * view slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, and slots
     * 1 to 54 are used once each.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // A view added to the layout needs the next unused slot number here, and the slot count
        // passed to mapBindings must grow with it.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.scr_view, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.iv_time, 5);
        sViewsWithIds.put(R.id.switch_all_day, 6);
        sViewsWithIds.put(R.id.tv_start_day, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.start_timePicker, 9);
        sViewsWithIds.put(R.id.start_create_event_calendar, 10);
        sViewsWithIds.put(R.id.tv_end_day, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.end_timePicker, 13);
        sViewsWithIds.put(R.id.end_create_event_calendar, 14);
        sViewsWithIds.put(R.id.tv_time_zone, 15);
        sViewsWithIds.put(R.id.rl_repeat, 16);
        sViewsWithIds.put(R.id.iv_repeat, 17);
        sViewsWithIds.put(R.id.tv_repeat, 18);
        sViewsWithIds.put(R.id.ll_repeat_end, 19);
        sViewsWithIds.put(R.id.tv_repeat_end_time, 20);
        sViewsWithIds.put(R.id.tv_repeat_end_warn, 21);
        sViewsWithIds.put(R.id.item_add_people, 22);
        sViewsWithIds.put(R.id.iv_add_people, 23);
        sViewsWithIds.put(R.id.tv_add_people, 24);
        sViewsWithIds.put(R.id.add_people_recycler_view, 25);
        sViewsWithIds.put(R.id.add_people_arrow, 26);
        sViewsWithIds.put(R.id.remainder_count, 27);
        sViewsWithIds.put(R.id.delete_people_arrow, 28);
        sViewsWithIds.put(R.id.ll_co_host, 29);
        sViewsWithIds.put(R.id.co_host_arrow, 30);
        sViewsWithIds.put(R.id.co_host_count, 31);
        sViewsWithIds.put(R.id.layout_add_meeting, 32);
        sViewsWithIds.put(R.id.layout_no_meeting, 33);
        sViewsWithIds.put(R.id.iv_video, 34);
        sViewsWithIds.put(R.id.layout_has_meeting, 35);
        sViewsWithIds.put(R.id.iv_has_meeting, 36);
        sViewsWithIds.put(R.id.tv_has_meeting, 37);
        sViewsWithIds.put(R.id.cancel_meeting, 38);
        sViewsWithIds.put(R.id.ll_organize, 39);
        sViewsWithIds.put(R.id.organize_icon, 40);
        sViewsWithIds.put(R.id.support_count, 41);
        sViewsWithIds.put(R.id.organize_name, 42);
        sViewsWithIds.put(R.id.organize_go, 43);
        sViewsWithIds.put(R.id.meeting_wait_room_setting, 44);
        sViewsWithIds.put(R.id.sch_notification_layout, 45);
        sViewsWithIds.put(R.id.iv_notification, 46);
        sViewsWithIds.put(R.id.tv_notification, 47);
        sViewsWithIds.put(R.id.iv_description, 48);
        sViewsWithIds.put(R.id.et_description, 49);
        sViewsWithIds.put(R.id.rl_attachments, 50);
        sViewsWithIds.put(R.id.iv_attachments, 51);
        sViewsWithIds.put(R.id.tv_add_attachments, 52);
        sViewsWithIds.put(R.id.iv_attachments_add, 53);
        sViewsWithIds.put(R.id.ll_attachment_content, 54);
    }
    /**
     * The root RelativeLayout, taken from slot 0. It has no public field of its own.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BmClActivityCreateEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 slots are the 54 mapped views plus the root in slot 0, so the count must be one more
        // than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private BmClActivityCreateEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. The arguments follow the superclass
        // parameter order, not slot order: the first is slot 26, then 25, then 1. Each cast must
        // match the real view type in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (com.qualatec.ultracommon.calendarview.CalendarView) bindings[14]
            , (com.qualatec.ultracommon.timepicker.SingleDateAndTimePicker) bindings[13]
            , (android.widget.EditText) bindings[49]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.qualatec.ultracommon.calendarview.CalendarView) bindings[10]
            , (com.qualatec.ultracommon.timepicker.SingleDateAndTimePicker) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (com.qualatec.widget.SwitchButton) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding-time tag on the root now that the view has been captured.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with a single bit. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so a flag set on one thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the flags, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
