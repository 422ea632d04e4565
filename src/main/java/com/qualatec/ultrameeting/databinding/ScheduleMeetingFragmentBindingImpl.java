/*
 * Concrete binding for schedule_meeting_fragment: maps the inflated view tree into an eight-slot
 * array and hands the slots to the abstract parent's constructor. A dirty-flag bitmask tracks
 * rebinding: bits 0 and 1 mark changes in the two included bindings (empty view, list top),
 * reported through onFieldChange, and invalidateAll sets 0x8. executeBindings clears every bit and
 * then runs both included bindings. Invalidation, pending-binding checks and lifecycle owners are
 * each forwarded to both included bindings, so the child layouts stay in step with this one.
 */
package com.qualatec.ultrameeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qualatec.ultrameeting.R;

import com.qualatec.ultrameeting.BR;

public class ScheduleMeetingFragmentBindingImpl extends ScheduleMeetingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root FrameLayout, 1 AppBarLayout, 2 list-top include, 3 empty-view
        // include, 4 to 7 the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The empty-view include (slot 3) is registered under the view in slot 0, the root; the
        // list-top include (slot 2) is registered under slot 1, the AppBarLayout.
        sIncludes.setIncludes(0, 
            new String[] {"bm_clmt_list_empty_view"},
            new int[] {3},
            new int[] {R.layout.bm_clmt_list_empty_view});
        sIncludes.setIncludes(1, 
            new String[] {"layout_meeting_list_top"},
            new int[] {2},
            new int[] {R.layout.layout_meeting_list_top});
        // Maps each resource id to its slot, so the views at indices 4 to 7 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clmt_actionbar, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.swipe_ref_layout, 6);
        sViewsWithIds.put(R.id.meeting_list_recycler_view, 7);
    }

    public ScheduleMeetingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-element array using sIncludes and sViewsWithIds;
        // the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleMeetingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local fields, emptyView (0) and meetingListTop (1), that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.qualatec.widget.title.custom.CustomLayoutTitleBar) bindings[4]
            , (com.qualatec.ultrameeting.databinding.BmClmtListEmptyViewBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.qualatec.ultrameeting.databinding.LayoutMeetingListTopBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the two views that have no entry in
        // sViewsWithIds.
        this.abTop.setTag(null);
        // Registers each included binding as a child so its changes report back through
        // onFieldChange.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.meetingListTop);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits 0 and 1 left by earlier child changes are
                // replaced by 0x8, which the flag map at the end does not list.
                mDirtyFlags = 0x8L;
        }
        meetingListTop.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the child checks run after it is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (meetingListTop.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.qualatec.ultrameeting.main.viewmodels.ScheduleMeetingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.qualatec.ultrameeting.main.viewmodels.ScheduleMeetingViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings as well, so their observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        meetingListTop.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the constructor's local field order; any other id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.qualatec.ultrameeting.databinding.BmClmtListEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeMeetingListTop((com.qualatec.ultrameeting.databinding.LayoutMeetingListTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.qualatec.ultrameeting.databinding.BmClmtListEmptyViewBinding EmptyView, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0; a specific property id from the child
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeetingListTop(com.qualatec.ultrameeting.databinding.LayoutMeetingListTopBinding MeetingListTop, int fieldId) {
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
            // Flags are cleared before the children run, so a change arriving during execution
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        // List top runs before the empty view; each call executes that child's own pending
        // bindings.
        executeBindingsOn(meetingListTop);
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): meetingListTop
    flag mapping end*/
}
