package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

/**
 * Concrete binding with no variables: it finds the named views by id and holds a single dirty bit.
 */
public class LayoutAudioCallViewBindingImpl extends LayoutAudioCallViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in bindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.csl_profile_list, 1);
        sViewsWithIds.put(R.id.iv_on_the_phone, 2);
        sViewsWithIds.put(R.id.ml_audio_root, 3);
        sViewsWithIds.put(R.id.rl_switch_video_confirm, 4);
        sViewsWithIds.put(R.id.tv_audio_subtitle, 5);
        sViewsWithIds.put(R.id.tv_audio_title, 6);
        sViewsWithIds.put(R.id.tv_on_the_phone, 7);
        sViewsWithIds.put(R.id.tv_switch_video_cancel, 8);
        sViewsWithIds.put(R.id.tv_switch_video_confirm, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.view_line1, 11);
        sViewsWithIds.put(R.id.wiv_avatar, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutAudioCallViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutAudioCallViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.rongcloud.beemcall.main.view.widget.GroupAudioCallSpeakLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (io.rongcloud.beemcall.main.view.widget.WaveImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
