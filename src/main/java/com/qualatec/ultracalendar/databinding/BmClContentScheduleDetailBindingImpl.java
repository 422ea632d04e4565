/*
 * Binds the schedule detail layout, whose root is a NestedScrollView, to the typed view references
 * held by the parent binding class. A static table gives each view with an id a slot in a 64-entry
 * array that mapBindings fills from the inflated tree. The private constructor casts those slots
 * into the parent constructor's parameters. The binding has no variables or observable fields, so
 * rebinding only manages a dirty flag. invalidateAll marks the flag and requests a rebind,
 * executeBindings resets it to zero, and hasPendingBindings reports whether it is still set.
 */
package com.qualatec.ultracalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.widgets.AutoAlignLinearLayoutGroup;
import com.google.android.flexbox.FlexboxLayout;

public class BmClContentScheduleDetailBindingImpl extends BmClContentScheduleDetailBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root scroll view, which needs no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 63 without gaps, so together with slot 0 they fill exactly the 64
        // entries requested in the public constructor. Adding a view therefore needs a new slot
        // here, a larger count there and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_detail_title, 1);
        sViewsWithIds.put(R.id.time_layout, 2);
        sViewsWithIds.put(R.id.repeat, 3);
        sViewsWithIds.put(R.id.host_layout, 4);
        sViewsWithIds.put(R.id.schedule_detail_host_icon, 5);
        sViewsWithIds.put(R.id.schedule_detail_host_head, 6);
        sViewsWithIds.put(R.id.schedule_detail_host_name, 7);
        sViewsWithIds.put(R.id.schedule_detail_guests_layout, 8);
        sViewsWithIds.put(R.id.schedule_detail_guests_icon, 9);
        sViewsWithIds.put(R.id.schedule_detail_guests_num, 10);
        sViewsWithIds.put(R.id.schedule_detail_guests_status, 11);
        sViewsWithIds.put(R.id.schedule_detail_guests_header_list, 12);
        sViewsWithIds.put(R.id.tv_member_more, 13);
        sViewsWithIds.put(R.id.tv_member_count, 14);
        sViewsWithIds.put(R.id.schedule_guest_list_switch, 15);
        sViewsWithIds.put(R.id.schedule_detail_meeting_layout, 16);
        sViewsWithIds.put(R.id.schedule_detail_meeting_icon, 17);
        sViewsWithIds.put(R.id.fl_meeting_info, 18);
        sViewsWithIds.put(R.id.schedule_detail_meeting_title, 19);
        sViewsWithIds.put(R.id.schedule_detail_meeting_id, 20);
        sViewsWithIds.put(R.id.rl_organize, 21);
        sViewsWithIds.put(R.id.organize_icon, 22);
        sViewsWithIds.put(R.id.support_count, 23);
        sViewsWithIds.put(R.id.organize_name, 24);
        sViewsWithIds.put(R.id.schedule_detail_start_meet_btn, 25);
        sViewsWithIds.put(R.id.schedule_detail_meeting_copy, 26);
        sViewsWithIds.put(R.id.schedule_detail_meeting_forward, 27);
        sViewsWithIds.put(R.id.notification, 28);
        sViewsWithIds.put(R.id.schedule_detail_des_layout, 29);
        sViewsWithIds.put(R.id.schedule_detail_des, 30);
        sViewsWithIds.put(R.id.ll_attachments, 31);
        sViewsWithIds.put(R.id.iv_attachments, 32);
        sViewsWithIds.put(R.id.tv_attachments, 33);
        sViewsWithIds.put(R.id.rl_attachment1, 34);
        sViewsWithIds.put(R.id.iv_thumb1, 35);
        sViewsWithIds.put(R.id.tv_name1, 36);
        sViewsWithIds.put(R.id.tv_size1, 37);
        sViewsWithIds.put(R.id.iv_delete1, 38);
        sViewsWithIds.put(R.id.iv_warn1, 39);
        sViewsWithIds.put(R.id.rl_attachment2, 40);
        sViewsWithIds.put(R.id.iv_thumb2, 41);
        sViewsWithIds.put(R.id.tv_name2, 42);
        sViewsWithIds.put(R.id.tv_size2, 43);
        sViewsWithIds.put(R.id.iv_delete2, 44);
        sViewsWithIds.put(R.id.iv_warn2, 45);
        sViewsWithIds.put(R.id.rl_attachment3, 46);
        sViewsWithIds.put(R.id.iv_thumb3, 47);
        sViewsWithIds.put(R.id.tv_name3, 48);
        sViewsWithIds.put(R.id.tv_size3, 49);
        sViewsWithIds.put(R.id.iv_delete3, 50);
        sViewsWithIds.put(R.id.iv_warn3, 51);
        sViewsWithIds.put(R.id.rl_attachment4, 52);
        sViewsWithIds.put(R.id.iv_thumb4, 53);
        sViewsWithIds.put(R.id.tv_name4, 54);
        sViewsWithIds.put(R.id.tv_size4, 55);
        sViewsWithIds.put(R.id.iv_delete4, 56);
        sViewsWithIds.put(R.id.iv_warn4, 57);
        sViewsWithIds.put(R.id.rl_attachment5, 58);
        sViewsWithIds.put(R.id.iv_thumb5, 59);
        sViewsWithIds.put(R.id.tv_name5, 60);
        sViewsWithIds.put(R.id.tv_size5, 61);
        sViewsWithIds.put(R.id.iv_delete5, 62);
        sViewsWithIds.put(R.id.iv_warn5, 63);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the tree under root and places each view whose id is in sViewsWithIds into
     * its slot of a 64-element array. It then hands that array to the private constructor.
     */
    public BmClContentScheduleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private BmClContentScheduleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters, not slot order. Each
        // index comes from the table above; for example, bindings[18] is the view with id
        // fl_meeting_info because that id was mapped to 18. The leading 0 tells the base class
        // there are no observable local fields to track.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.LinearLayout) bindings[31]
            , (com.qualatec.ultracommon.widgets.AutoAlignLinearLayoutGroup) bindings[28]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (com.qualatec.ultracommon.widgets.AutoAlignLinearLayoutGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (com.qualatec.ultracommon.widgets.AutoAlignLinearLayoutGroup) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[61]
            );
        // Slot 0 holds the layout's root view. If the root is not a NestedScrollView, this cast
        // throws ClassCastException.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with root so it can be looked up from the view later.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a first rebind. From here hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit inside the lock and schedules the rebind outside it. With no
     * expressions, 0x1 is the only flag value this binding assigns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock the writers use. Any nonzero value, including the
     * all-ones initial value, counts as pending work until executeBindings clears it.
     */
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
     * Returns true for any id and value and stores nothing, because the binding declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so a field change never triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions, so a rebind applies nothing to the views. It only resets
     * the dirty flags to zero, which ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
