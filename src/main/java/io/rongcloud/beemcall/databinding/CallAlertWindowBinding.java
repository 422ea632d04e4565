package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.view.widget.VideoCallLayout;

/**
 * Holds the views of call_alert_window, the floating call window: the audio part (avatar and
 * time) and the video part (the members' videos once connected, the local preview before, and
 * the time).
 */
public abstract class CallAlertWindowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioCallLayout;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final VideoCallLayout connectedVideoLayout;

  @NonNull
  public final UserIcon ivAvatar;

  @NonNull
  public final RCRTCVideoView notConnectedVideoLayout;

  @NonNull
  public final FrameLayout videoCallLayout;

  @NonNull
  public final TextView videoTime;

  public CallAlertWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioCallLayout, TextView audioTime, VideoCallLayout connectedVideoLayout,
      UserIcon ivAvatar, RCRTCVideoView notConnectedVideoLayout, FrameLayout videoCallLayout,
      TextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioCallLayout = audioCallLayout;
    this.audioTime = audioTime;
    this.connectedVideoLayout = connectedVideoLayout;
    this.ivAvatar = ivAvatar;
    this.notConnectedVideoLayout = notConnectedVideoLayout;
    this.videoCallLayout = videoCallLayout;
    this.videoTime = videoTime;
  }

  @NonNull
  public static CallAlertWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CallAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallAlertWindowBinding>inflateInternal(inflater, R.layout.call_alert_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CallAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CallAlertWindowBinding>inflateInternal(inflater, R.layout.call_alert_window, null, false, component);
  }

  public static CallAlertWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallAlertWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (CallAlertWindowBinding)bind(component, view, R.layout.call_alert_window);
  }
}
