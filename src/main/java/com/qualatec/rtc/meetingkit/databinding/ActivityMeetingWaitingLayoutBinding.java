/*
 * Declares the typed fields and the static factories for the activity_meeting_waiting_layout data
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource ID. bind goes through ViewDataBinding.bind, which returns the generated subclass, and
 * casts the result. The two-argument overloads fill in the default component from DataBindingUtil.
 * The nested meetingTopLayout field exposes the top bar's own binding, so its views are reached
 * through that object.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

public abstract class ActivityMeetingWaitingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraWaitingButton;

  @NonNull
  public final LinearLayoutCompat controlDeviceParent;

  @NonNull
  public final TextView hasHostSummary;

  @NonNull
  public final TextView meetingTitle;

  /**
   * A nested binding for the top bar. Its views are reached through this object, for example
   * meetingTopLayout.meetingEndButton.
   */
  @NonNull
  public final ActivityMeetingTopLayoutBinding meetingTopLayout;

  @NonNull
  public final TextView micWaitingButton;

  @NonNull
  public final TextView notifyHost;

  @NonNull
  public final NestedScrollView svContentContainer;

  @NonNull
  public final LinearLayoutCompat userContentParent;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout waitingRoot;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass in this
   * package passes 0.
   */
  public ActivityMeetingWaitingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cameraWaitingButton, LinearLayoutCompat controlDeviceParent,
      TextView hasHostSummary, TextView meetingTitle,
      ActivityMeetingTopLayoutBinding meetingTopLayout, TextView micWaitingButton,
      TextView notifyHost, NestedScrollView svContentContainer,
      LinearLayoutCompat userContentParent, ImageView userIcon, TextView userName,
      ConstraintLayout waitingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraWaitingButton = cameraWaitingButton;
    this.controlDeviceParent = controlDeviceParent;
    this.hasHostSummary = hasHostSummary;
    this.meetingTitle = meetingTitle;
    this.meetingTopLayout = meetingTopLayout;
    this.micWaitingButton = micWaitingButton;
    this.notifyHost = notifyHost;
    this.svContentContainer = svContentContainer;
    this.userContentParent = userContentParent;
    this.userIcon = userIcon;
    this.userName = userName;
    this.waitingRoot = waitingRoot;
  }

  @NonNull
  public static ActivityMeetingWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil holds as default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so its root's layout params are
    // not built from XML.
    return ViewDataBinding.<ActivityMeetingWaitingLayoutBinding>inflateInternal(inflater, R.layout.activity_meeting_waiting_layout, null, false, component);
  }

  @NonNull
  public static ActivityMeetingWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<ActivityMeetingWaitingLayoutBinding>inflateInternal(inflater, R.layout.activity_meeting_waiting_layout, root, attachToRoot, component);
  }

  public static ActivityMeetingWaitingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingWaitingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for this layout ID on the given view.
    // The cast relies on that binding being this class or a subclass.
    return (ActivityMeetingWaitingLayoutBinding)bind(component, view, R.layout.activity_meeting_waiting_layout);
  }
}
