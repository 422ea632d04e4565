/*
 * Concrete binding for the meeting-detail screen. It maps six slots (root, two includes, title
 * bar, view stub and intercept view) and keeps the two included bottom bindings in step with
 * itself. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * both includes. Change notifications from the includes set bits in mDirtyFlags through
 * onFieldChange. Once the stub has been inflated, its binding is executed together with the rest.
 */
package com.qualatec.ultrameeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.qualatec.ultrameeting.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

import com.qualatec.ultrameeting.BR;

public class BmClmtMeetingDetailBindingImpl extends BmClmtMeetingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding uses six slots in total. setIncludes on slot 0, the root, places the two
        // included layouts in slots 1 and 2, matched by layout name and layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"bm_clmt_meeting_ongoing_bottom", "bm_clmt_meeting_upcoming_bottom"},
            new int[] {1, 2},
            new int[] {R.layout.bm_clmt_meeting_ongoing_bottom,
                R.layout.bm_clmt_meeting_upcoming_bottom});
        sViewsWithIds = new SparseIntArray();
        // The title bar goes in slot 3, the view stub in slot 4 and the intercept view in slot 5.
        sViewsWithIds.put(R.id.included_detail_actionbar, 3);
        sViewsWithIds.put(R.id.view_sub_content_1, 4);
        sViewsWithIds.put(R.id.intercept_click_view, 5);
    }

    /**
     * Bit 0x1 means the upcoming bottom binding changed, 0x2 means the ongoing one changed, and
     * 0x4 is the bit set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BmClmtMeetingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BmClmtMeetingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives local field 0 to the upcoming include and local field 1 to the ongoing
        // include, matching onFieldChange. The arguments follow the superclass parameter order
        // rather than slot order, so slot 5 comes before slot 0.
        super(bindingComponent, root, 2
            , (BmClmtMeetingOngoingBottomBinding) bindings[1]
            , (BmClmtMeetingUpcomingBottomBinding) bindings[2]
            , (CustomLayoutTitleBar) bindings[3]
            , (View) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        // Links each include to this binding, so a rebind request from an include is routed
        // through this one.
        setContainedBinding(this.includeOngoingBottom);
        setContainedBinding(this.includeUpcomingBottom);
        this.rootLayout.setTag(null);
        // Links the stub proxy to this binding before any inflation, so content inflated later is
        // bound as part of this one.
        viewSubContent1.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 overwrites any earlier bits instead of adding to them. Both
                // includes are then invalidated as well, so the whole tree rebinds.
                mDirtyFlags = 0x4L;
        }
        includeOngoingBottom.invalidateAll();
        includeUpcomingBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or either include is dirty; the stub's binding is not
        // consulted here.
        if (includeOngoingBottom.hasPendingBindings()) {
            return true;
        }
        if (includeUpcomingBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding, so any observation they do is tied to
        // the same lifecycle.
        includeOngoingBottom.setLifecycleOwner(lifecycleOwner);
        includeUpcomingBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids 0 and 1 are the two includes. Any other id returns false, which
            // means no rebind is needed.
            case 0 :
                return onChangeIncludeUpcomingBottom((BmClmtMeetingUpcomingBottomBinding) object, fieldId);
            case 1 :
                return onChangeIncludeOngoingBottom((BmClmtMeetingOngoingBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeUpcomingBottom(BmClmtMeetingUpcomingBottomBinding IncludeUpcomingBottom, int fieldId) {
        // Only a whole-object notification marks the binding dirty. For example, fieldId BR._all
        // sets 0x1 and returns true to request a rebind, while any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOngoingBottom(BmClmtMeetingOngoingBottomBinding IncludeOngoingBottom, int fieldId) {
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
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during execution sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeOngoingBottom);
        executeBindingsOn(includeUpcomingBottom);
        // getBinding is null while the stub is uninflated, so the stub's content is executed only
        // once it exists.
        if (viewSubContent1.getBinding() != null) {
            executeBindingsOn(viewSubContent1.getBinding());
        }
    }

}
