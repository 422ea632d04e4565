package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

/**
 * Abstract data binding for meeting2_mute_all_dialog, the dialog that mutes all participants, with or without letting them unmute; no variables.
 */
public abstract class Meeting2MuteAllDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView meetingAllowMuteall;

  @NonNull
  public final android.widget.TextView meetingBanUnmuteMuteAll;

  @NonNull
  public final android.widget.TextView meetingUnmuteCancel;

  public Meeting2MuteAllDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView meetingAllowMuteall, android.widget.TextView meetingBanUnmuteMuteAll, android.widget.TextView meetingUnmuteCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetingAllowMuteall = meetingAllowMuteall;
    this.meetingBanUnmuteMuteAll = meetingBanUnmuteMuteAll;
    this.meetingUnmuteCancel = meetingUnmuteCancel;
  }

  @NonNull
  public static Meeting2MuteAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2MuteAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Meeting2MuteAllDialogBinding>inflateInternal(inflater, R.layout.meeting2_mute_all_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static Meeting2MuteAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2MuteAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Meeting2MuteAllDialogBinding>inflateInternal(inflater, R.layout.meeting2_mute_all_dialog, null, false, component);
  }

  public static Meeting2MuteAllDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2MuteAllDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (Meeting2MuteAllDialogBinding)bind(component, view, R.layout.meeting2_mute_all_dialog);
  }
}
