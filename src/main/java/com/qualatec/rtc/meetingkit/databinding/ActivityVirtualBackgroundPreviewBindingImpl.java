/*
 * Binds the virtual background preview screen: a ConstraintLayout root holding a video container,
 * two blur views, action rows, a camera switch icon and one included selection layout whose
 * binding is nested inside this one. The static tables tell mapBindings which views to collect
 * into an eight-slot array, and the private constructor hands that array to the superclass. The
 * dirty-flag methods forward invalidation, pending checks, lifecycle and execution to the nested
 * binding, so both rebind together.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.rtc.meetingkit.R;

import com.qualatec.rtc.meetingkit.BR;

public class ActivityVirtualBackgroundPreviewBindingImpl extends ActivityVirtualBackgroundPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots match the count passed to mapBindings: slot 0 is the root, slot 1 the
        // included layout and slots 2 to 7 the views listed below. The include is declared inside
        // slot 0 together with its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"meeting_virtual_background_selection_layout"},
            new int[]{1},
            new int[]{R.layout.meeting_virtual_background_selection_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_container, 2);
        sViewsWithIds.put(R.id.blur_bg_vertical_view, 3);
        sViewsWithIds.put(R.id.blur_bg_horizontal_view, 4);
        sViewsWithIds.put(R.id.ll_actions, 5);
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.iv_camera_switch, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVirtualBackgroundPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVirtualBackgroundPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed local fields; field 0 is the included
        // binding, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundSelectionLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.obdeFenSelectionContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: 0x2 is flag 1, the catch-all flag, so any
                // earlier bit for the include is dropped, and the include is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        obdeFenSelectionContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers that check only
        // this binding also see the nested one.
        if (obdeFenSelectionContainer.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        obdeFenSelectionContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObdeFenSelectionContainer((com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundSelectionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObdeFenSelectionContainer(com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundSelectionLayoutBinding ObdeFenSelectionContainer, int fieldId) {
        // Only a change of the whole included binding (BR._all) sets flag 0. Returning true asks
        // for a rebind, while any other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested binding runs, so a change
            // reported during that run sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(obdeFenSelectionContainer);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obdeFenSelectionContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
