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
 * Abstract data binding for meeting2_host_selection_item, one member row of the new-host selection list; no variables.
 */
public abstract class Meeting2HostSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbHostChecker;

  @NonNull
  public final com.qualatec.rtc.meetingkit.widget.avatar.CircularAvatar ivCoHostAvatar;

  @NonNull
  public final android.widget.ImageView ivCoHostFlag;

  @NonNull
  public final android.widget.LinearLayout llCoHostLayout;

  @NonNull
  public final android.widget.TextView tvName;

  public Meeting2HostSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbHostChecker, com.qualatec.rtc.meetingkit.widget.avatar.CircularAvatar ivCoHostAvatar, android.widget.ImageView ivCoHostFlag, android.widget.LinearLayout llCoHostLayout, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHostChecker = cbHostChecker;
    this.ivCoHostAvatar = ivCoHostAvatar;
    this.ivCoHostFlag = ivCoHostFlag;
    this.llCoHostLayout = llCoHostLayout;
    this.tvName = tvName;
  }

  @NonNull
  public static Meeting2HostSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2HostSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Meeting2HostSelectionItemBinding>inflateInternal(inflater, R.layout.meeting2_host_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static Meeting2HostSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2HostSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Meeting2HostSelectionItemBinding>inflateInternal(inflater, R.layout.meeting2_host_selection_item, null, false, component);
  }

  public static Meeting2HostSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2HostSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Meeting2HostSelectionItemBinding)bind(component, view, R.layout.meeting2_host_selection_item);
  }
}
