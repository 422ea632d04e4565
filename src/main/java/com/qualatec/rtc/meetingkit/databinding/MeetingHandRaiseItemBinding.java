/*
 * Defines the data-binding type for the meeting_hand_raise_item layout, exposing its name and
 * description TextViews as final fields. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID. The data-binding
 * library then supplies the concrete instance for the layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(); those taking a component are marked
 * deprecated.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

public abstract class MeetingHandRaiseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRaiseHandDescription;

  @NonNull
  public final TextView tvRaiseHandName;

  /**
   * Called by a subclass after its views are mapped; _localFieldCount is the number of observable
   * fields that subclass tracks, passed straight to ViewDataBinding.
   */
  public MeetingHandRaiseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRaiseHandDescription, TextView tvRaiseHandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRaiseHandDescription = tvRaiseHandDescription;
    this.tvRaiseHandName = tvRaiseHandName;
  }

  @NonNull
  public static MeetingHandRaiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingHandRaiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingHandRaiseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingHandRaiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingHandRaiseItemBinding>inflateInternal(inflater, R.layout.meeting_hand_raise_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeetingHandRaiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeetingHandRaiseItemBinding>inflateInternal(inflater, R.layout.meeting_hand_raise_item, null, false, component);
  }

  @Deprecated
  public static MeetingHandRaiseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to produce this type for R.layout.meeting_hand_raise_item, so
    // view should be the root of that layout.
    return (MeetingHandRaiseItemBinding)bind(component, view, R.layout.meeting_hand_raise_item);
  }
}
