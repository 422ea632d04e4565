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
 * Abstract data binding for meeting2_bottom_quit_dialog, the bottom sheet that ends or leaves the meeting; no variables.
 */
public abstract class Meeting2BottomQuitDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llCancel;

  @NonNull
  public final android.widget.LinearLayout llEndMeeting;

  @NonNull
  public final android.widget.LinearLayout llLeaveMeeting;

  public Meeting2BottomQuitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llCancel, android.widget.LinearLayout llEndMeeting, android.widget.LinearLayout llLeaveMeeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancel = llCancel;
    this.llEndMeeting = llEndMeeting;
    this.llLeaveMeeting = llLeaveMeeting;
  }

  @NonNull
  public static Meeting2BottomQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Meeting2BottomQuitDialogBinding>inflateInternal(inflater, R.layout.meeting2_bottom_quit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static Meeting2BottomQuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Meeting2BottomQuitDialogBinding>inflateInternal(inflater, R.layout.meeting2_bottom_quit_dialog, null, false, component);
  }

  public static Meeting2BottomQuitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2BottomQuitDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (Meeting2BottomQuitDialogBinding)bind(component, view, R.layout.meeting2_bottom_quit_dialog);
  }
}
