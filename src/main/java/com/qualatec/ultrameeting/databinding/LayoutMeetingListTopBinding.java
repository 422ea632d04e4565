/*
 * Exposes the meeting list top layout, a LinearLayout container holding three FrameLayout entries
 * for quick, join and schedule meetings. Static factories inflate R.layout.layout_meeting_list_top
 * or bind a view that already exists. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated component-taking one. That
 * overload calls ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class LayoutMeetingListTopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout joinMeets;

  @NonNull
  public final LinearLayout listTopLayout;

  @NonNull
  public final FrameLayout quickMeets;

  @NonNull
  public final FrameLayout scheduleMeets;

  /**
   * The four views are stored as passed. The subclass takes them from mapped slots, so the
   * parameter order here must match its casts.
   */
  public LayoutMeetingListTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout joinMeets, LinearLayout listTopLayout, FrameLayout quickMeets,
      FrameLayout scheduleMeets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinMeets = joinMeets;
    this.listTopLayout = listTopLayout;
    this.quickMeets = quickMeets;
    this.scheduleMeets = scheduleMeets;
  }

  @NonNull
  public static LayoutMeetingListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMeetingListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMeetingListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id, the parent, the attach
    // choice and the component.
    return ViewDataBinding.<LayoutMeetingListTopBinding>inflateInternal(inflater, R.layout.layout_meeting_list_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMeetingListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is left unattached and no parent layout params are applied.
    return ViewDataBinding.<LayoutMeetingListTopBinding>inflateInternal(inflater, R.layout.layout_meeting_list_top, null, false, component);
  }

  public static LayoutMeetingListTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeetingListTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the superclass bind with this layout id and casts the result to this type.
    return (LayoutMeetingListTopBinding)bind(component, view, R.layout.layout_meeting_list_top);
  }
}
