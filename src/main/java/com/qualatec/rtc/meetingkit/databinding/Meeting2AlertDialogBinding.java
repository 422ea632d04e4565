/*
 * Declares the data-binding base for the alert dialog layout, with final public fields for its
 * action row, content and root containers and the title, description, cancel and confirm texts.
 * The static inflate and bind methods all delegate to ViewDataBinding using this layout resource.
 * The variants that take no component fill in DataBindingUtil's default component, and the
 * concrete subclass supplies the views to the constructor.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

public abstract class Meeting2AlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llMeetingAction;

  @NonNull
  public final LinearLayout llMeetingAlertDialogContent;

  @NonNull
  public final LinearLayout llMeetingRootLayout;

  @NonNull
  public final TextView tvMeetingAlertDialogCancel;

  @NonNull
  public final TextView tvMeetingAlertDialogConfirm;

  @NonNull
  public final TextView tvMeetingAlertDialogDescription;

  @NonNull
  public final TextView tvMeetingAlertDialogTitle;

  /**
   * _localFieldCount tells the superclass how many observed fields the subclass tracks; the
   * concrete subclass passes 0.
   */
  public Meeting2AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llMeetingAction, LinearLayout llMeetingAlertDialogContent,
      LinearLayout llMeetingRootLayout, TextView tvMeetingAlertDialogCancel,
      TextView tvMeetingAlertDialogConfirm, TextView tvMeetingAlertDialogDescription,
      TextView tvMeetingAlertDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMeetingAction = llMeetingAction;
    this.llMeetingAlertDialogContent = llMeetingAlertDialogContent;
    this.llMeetingRootLayout = llMeetingRootLayout;
    this.tvMeetingAlertDialogCancel = tvMeetingAlertDialogCancel;
    this.tvMeetingAlertDialogConfirm = tvMeetingAlertDialogConfirm;
    this.tvMeetingAlertDialogDescription = tvMeetingAlertDialogDescription;
    this.tvMeetingAlertDialogTitle = tvMeetingAlertDialogTitle;
  }

  @NonNull
  public static Meeting2AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there is no attach and no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Meeting2AlertDialogBinding>inflateInternal(inflater, R.layout.meeting2_alert_dialog, null, false, component);
  }

  @NonNull
  public static Meeting2AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through; the returned object is still the binding for this layout.
    return ViewDataBinding.<Meeting2AlertDialogBinding>inflateInternal(inflater, R.layout.meeting2_alert_dialog, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static Meeting2AlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2AlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout resource on the given view and casts it to this type.
    return (Meeting2AlertDialogBinding)bind(component, view, R.layout.meeting2_alert_dialog);
  }
}
