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
 * Abstract data binding for meeting2_bottom_mute_dialog, the host's bottom sheet that mutes or unmutes all participants; no variables.
 */
public abstract class Meeting2BottomMuteDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llMuteAll;

  @NonNull
  public final android.widget.LinearLayout llUnmuteAll;

  public Meeting2BottomMuteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llMuteAll, android.widget.LinearLayout llUnmuteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMuteAll = llMuteAll;
    this.llUnmuteAll = llUnmuteAll;
  }

  @NonNull
  public static Meeting2BottomMuteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomMuteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Meeting2BottomMuteDialogBinding>inflateInternal(inflater, R.layout.meeting2_bottom_mute_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static Meeting2BottomMuteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomMuteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Meeting2BottomMuteDialogBinding>inflateInternal(inflater, R.layout.meeting2_bottom_mute_dialog, null, false, component);
  }

  public static Meeting2BottomMuteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2BottomMuteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (Meeting2BottomMuteDialogBinding)bind(component, view, R.layout.meeting2_bottom_mute_dialog);
  }
}
