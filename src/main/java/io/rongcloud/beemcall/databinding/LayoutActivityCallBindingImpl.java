/*
 * Concrete binding for the call screen that holds no variables of its own and only coordinates
 * seven included sub-bindings. The static tables tell mapBindings where each view sits, and the
 * constructor casts the resulting slots into typed fields and registers the children. A 64-bit
 * dirty mask then drives the cycle, with one bit per child plus an invalidate-all bit:
 * invalidateAll and onFieldChange set bits, hasPendingBindings reports them, and executeBindings
 * clears them and runs each child. Updates to the mask after construction happen under the
 * instance lock, while calls into children happen outside it.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.BindingVariableIds;

public class LayoutActivityCallBindingImpl extends LayoutActivityCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: slot 0 is the root ConstraintLayout, slots 1 to 7 are the included
        // layouts inside it, and slots 8 and 9 are the two id-bearing TextViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The three arrays are parallel and attach to the view in slot 0; for example, the include
        // named layout_call_end lands in slot 6 and is inflated from R.layout.layout_call_end.
        sIncludes.setIncludes(0, 
            new String[] {"layout_video_call_view", "layout_audio_call_view", "layout_common_bottom", "layout_group_call_ringing_view", "layout_single_call_ringing_view", "layout_call_end", "layout_call_invite_notify"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.layout_video_call_view, R.layout.layout_audio_call_view, R.layout.layout_common_bottom, R.layout.layout_group_call_ringing_view, R.layout.layout_single_call_ringing_view, R.layout.layout_call_end, R.layout.layout_call_invite_notify});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no expressions, so they are found by id and stored at the
        // mapped index.
        sViewsWithIds.put(R.id.tv_auto_test, 8);
        sViewsWithIds.put(R.id.tv_network_error, 9);
    }

    public LayoutActivityCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the ten-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutActivityCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares seven observable local fields, ids 0 to 6, matching the cases in onFieldChange.
        // The argument order follows the parent constructor rather than slot order, so bindings[2]
        // (the audio view) is passed first.
        super(bindingComponent, root, 7
            , (io.rongcloud.beemcall.databinding.LayoutAudioCallViewBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.rongcloud.beemcall.databinding.LayoutCallEndBinding) bindings[6]
            , (io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyBinding) bindings[7]
            , (io.rongcloud.beemcall.databinding.LayoutCommonBottomBinding) bindings[3]
            , (io.rongcloud.beemcall.databinding.LayoutGroupCallRingingViewBinding) bindings[4]
            , (io.rongcloud.beemcall.databinding.LayoutSingleCallRingingViewBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (io.rongcloud.beemcall.databinding.LayoutVideoCallViewBinding) bindings[1]
            );
        // Marking each child as contained lets it be driven from this binding's executeBindings.
        setContainedBinding(this.audioCallView);
        // Clears the tag that mapBindings used to recognise the root; setRootTag below then stores
        // this binding on the root view.
        this.callActivityRootView.setTag(null);
        setContainedBinding(this.callEnd);
        setContainedBinding(this.callInviteNotify);
        setContainedBinding(this.commonButtonView);
        setContainedBinding(this.groupCallRingingView);
        setContainedBinding(this.singleCallRingingView);
        setContainedBinding(this.videoCallView);
        setRootTag(root);
        // Runs last so that all fields and children exist before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any child bits are dropped: bit 0x80 alone stands
                // for a full rebind, and each child is invalidated separately below.
                mDirtyFlags = 0x80L;
        }
        videoCallView.invalidateAll();
        audioCallView.invalidateAll();
        commonButtonView.invalidateAll();
        groupCallRingingView.invalidateAll();
        singleCallRingingView.invalidateAll();
        callEnd.invalidateAll();
        callInviteNotify.invalidateAll();
        // Schedules executeBindings; the children are already invalidated, so their bindings run
        // in the same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock. The children are asked afterwards, outside
            // it, and the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoCallView.hasPendingBindings()) {
            return true;
        }
        if (audioCallView.hasPendingBindings()) {
            return true;
        }
        if (commonButtonView.hasPendingBindings()) {
            return true;
        }
        if (groupCallRingingView.hasPendingBindings()) {
            return true;
        }
        if (singleCallRingingView.hasPendingBindings()) {
            return true;
        }
        if (callEnd.hasPendingBindings()) {
            return true;
        }
        if (callInviteNotify.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot registered for the child. For example, a change on slot 3 calls
        // onChangeGroupCallRingingView; with fieldId BindingVariableIds.all it ORs 0x8 into the
        // mask and returns true, so a mask of 0 becomes 0x8 and hasPendingBindings turns true.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSingleCallRingingView((io.rongcloud.beemcall.databinding.LayoutSingleCallRingingViewBinding) object, fieldId);
            case 1 :
                return onChangeVideoCallView((io.rongcloud.beemcall.databinding.LayoutVideoCallViewBinding) object, fieldId);
            case 2 :
                return onChangeCallInviteNotify((io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyBinding) object, fieldId);
            case 3 :
                return onChangeGroupCallRingingView((io.rongcloud.beemcall.databinding.LayoutGroupCallRingingViewBinding) object, fieldId);
            case 4 :
                return onChangeCallEnd((io.rongcloud.beemcall.databinding.LayoutCallEndBinding) object, fieldId);
            case 5 :
                return onChangeAudioCallView((io.rongcloud.beemcall.databinding.LayoutAudioCallViewBinding) object, fieldId);
            case 6 :
                return onChangeCommonButtonView((io.rongcloud.beemcall.databinding.LayoutCommonBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleCallRingingView(io.rongcloud.beemcall.databinding.LayoutSingleCallRingingViewBinding ViewBinding, int fieldId) {
        // Only a whole-object change is tracked; any other fieldId returns false and leaves the
        // mask as it was.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoCallView(io.rongcloud.beemcall.databinding.LayoutVideoCallViewBinding ViewBinding, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallInviteNotify(io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyBinding ViewBinding, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupCallRingingView(io.rongcloud.beemcall.databinding.LayoutGroupCallRingingViewBinding ViewBinding, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallEnd(io.rongcloud.beemcall.databinding.LayoutCallEndBinding ViewBinding, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioCallView(io.rongcloud.beemcall.databinding.LayoutAudioCallViewBinding ViewBinding, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonButtonView(io.rongcloud.beemcall.databinding.LayoutCommonBottomBinding ViewBinding, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every child so observers in the included layouts follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        videoCallView.setLifecycleOwner(lifecycleOwner);
        audioCallView.setLifecycleOwner(lifecycleOwner);
        commonButtonView.setLifecycleOwner(lifecycleOwner);
        groupCallRingingView.setLifecycleOwner(lifecycleOwner);
        singleCallRingingView.setLifecycleOwner(lifecycleOwner);
        callEnd.setLifecycleOwner(lifecycleOwner);
        callInviteNotify.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask before running the children, so a change that arrives mid-pass sets
            // its bit again and is picked up by the next rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Each child runs only its own pending work, in the same order as the includes in
        // sIncludes.
        executeBindingsOn(videoCallView);
        executeBindingsOn(audioCallView);
        executeBindingsOn(commonButtonView);
        executeBindingsOn(groupCallRingingView);
        executeBindingsOn(singleCallRingingView);
        executeBindingsOn(callEnd);
        executeBindingsOn(callInviteNotify);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleCallRingingView
        flag 1 (0x2L): videoCallView
        flag 2 (0x4L): callInviteNotify
        flag 3 (0x8L): groupCallRingingView
        flag 4 (0x10L): callEnd
        flag 5 (0x20L): audioCallView
        flag 6 (0x40L): commonButtonView
        flag 7 (0x80L): null
    flag mapping end*/
}
