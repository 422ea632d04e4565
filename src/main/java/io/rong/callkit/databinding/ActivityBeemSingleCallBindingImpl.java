/*
 * Concrete binding for activity_beem_single_call. The public constructor has
 * ViewDataBinding.mapBindings collect the root and thirteen id-tagged children into a 14-slot
 * array, using the indexes set in the static block. The private constructor casts each slot to its
 * field type. The layout declares no variables, so dirty tracking is a single flag, and
 * executeBindings only clears it and rebinds any stubs already inflated.
 */
package io.rong.callkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public class ActivityBeemSingleCallBindingImpl extends ActivityBeemSingleCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root
        // ConstraintLayout, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_video_view, 1);
        sViewsWithIds.put(R.id.tv_secret_title, 2);
        sViewsWithIds.put(R.id.iv_mini_window, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_call_state, 5);
        sViewsWithIds.put(R.id.wave_view, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_hangup, 8);
        sViewsWithIds.put(R.id.tv_audio_answer, 9);
        sViewsWithIds.put(R.id.tv_video_answer, 10);
        sViewsWithIds.put(R.id.tv_network_unstable, 11);
        sViewsWithIds.put(R.id.vs_buttons, 12);
        sViewsWithIds.put(R.id.vs_pip_audio, 13);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBeemSingleCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, the root plus the thirteen ids above, so adding an id to the map
        // needs a matching rise here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBeemSingleCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: for example ivAvatar
        // comes first but reads slot 7, and the stubs at slots 12, 13 and 1 are wrapped in
        // ViewStubProxy.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        this.vsButtons.setContainingBinding(this);
        this.vsPipAudio.setContainingBinding(this);
        this.vsVideoView.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The flag is cleared before the stubs are rebound, so an invalidateAll arriving
            // during this pass schedules another one.
            mDirtyFlags = 0;
        }
        // stubs that have not been inflated yet have no binding
        if (vsButtons.getBinding() != null) {
            executeBindingsOn(vsButtons.getBinding());
        }
        if (vsPipAudio.getBinding() != null) {
            executeBindingsOn(vsPipAudio.getBinding());
        }
        if (vsVideoView.getBinding() != null) {
            executeBindingsOn(vsVideoView.getBinding());
        }
    }
}
