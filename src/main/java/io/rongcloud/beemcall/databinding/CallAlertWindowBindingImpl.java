package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.view.widget.VideoCallLayout;

/**
 * The root is index 0 and is kept by the base class only; the seven views with ids follow.
 * Nothing is bound to them.
 */
public class CallAlertWindowBindingImpl extends CallAlertWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_call_layout, 1);
        sViewsWithIds.put(R.id.audio_time, 2);
        sViewsWithIds.put(R.id.connected_video_layout, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.not_connected_video_layout, 5);
        sViewsWithIds.put(R.id.video_call_layout, 6);
        sViewsWithIds.put(R.id.video_time, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public CallAlertWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CallAlertWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (VideoCallLayout) bindings[3]
            , (UserIcon) bindings[4]
            , (RCRTCVideoView) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
