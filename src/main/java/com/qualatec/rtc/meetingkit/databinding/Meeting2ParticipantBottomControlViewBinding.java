/*
 * Binding for the participant bottom control bar. It exposes typed references to the bar's ten
 * views and two bindable variables: a RaiseHandRule and a no-argument dismiss callback. The static
 * factories inflate or bind R.layout.meeting2_participant_bottom_control_view, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given. Variable values live in the
 * protected mRule and mDismiss fields, which the getters read directly. The abstract setters are
 * implemented by the concrete subclass, which also marks the change for the next rebind.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class Meeting2ParticipantBottomControlViewBinding extends ViewDataBinding {
  @NonNull
  public final View divideLine;

  @NonNull
  public final LinearLayout hostVirtualBackground;

  @NonNull
  public final LinearLayoutCompat llBottomDumbView;

  @NonNull
  public final LinearLayoutCompat llChatButton;

  @NonNull
  public final LinearLayoutCompat llLowerHandButton;

  @NonNull
  public final LinearLayoutCompat llRaiseHandButton;

  @NonNull
  public final ImageView meetingMoreMessageUnRead;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLowerHand;

  @NonNull
  public final TextView tvRaiseHand;

  /**
   * Passed as the argument to the rule's raise and lower calls when a hand button is tapped. It
   * may be null.
   */
  @Bindable
  protected Function0<Unit> mDismiss;

  /**
   * Null until setRule is called. While it is null, taps on the hand buttons do nothing.
   */
  @Bindable
  protected RaiseHandRule mRule;

  /**
   * Receives the ten views already resolved from the inflated tree, in the order the fields are
   * declared.
   */
  public Meeting2ParticipantBottomControlViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divideLine, LinearLayout hostVirtualBackground,
      LinearLayoutCompat llBottomDumbView, LinearLayoutCompat llChatButton,
      LinearLayoutCompat llLowerHandButton, LinearLayoutCompat llRaiseHandButton,
      ImageView meetingMoreMessageUnRead, TextView tvChat, TextView tvLowerHand,
      TextView tvRaiseHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
    this.hostVirtualBackground = hostVirtualBackground;
    this.llBottomDumbView = llBottomDumbView;
    this.llChatButton = llChatButton;
    this.llLowerHandButton = llLowerHandButton;
    this.llRaiseHandButton = llRaiseHandButton;
    this.meetingMoreMessageUnRead = meetingMoreMessageUnRead;
    this.tvChat = tvChat;
    this.tvLowerHand = tvLowerHand;
    this.tvRaiseHand = tvRaiseHand;
  }

  public static Meeting2ParticipantBottomControlViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Meeting2ParticipantBottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2ParticipantBottomControlViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the bottom control layout, because the delegate's result is cast to
    // this binding type.
    return (Meeting2ParticipantBottomControlViewBinding)bind(component, view, R.layout.meeting2_participant_bottom_control_view);
  }

  @Deprecated
  @NonNull
  public static Meeting2ParticipantBottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Meeting2ParticipantBottomControlViewBinding)inflateInternal(inflater, R.layout.meeting2_participant_bottom_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static Meeting2ParticipantBottomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2ParticipantBottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params are applied to the
    // root.
    return (Meeting2ParticipantBottomControlViewBinding)inflateInternal(inflater, R.layout.meeting2_participant_bottom_control_view, null, false, component);
  }

  @Nullable
  public Function0<Unit> getDismiss() {
    // Returns the value last given to setDismiss, or null if setDismiss has never been called.
    return mDismiss;
  }

  @Nullable
  public RaiseHandRule getRule() {
    return mRule;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setDismiss(@Nullable Function0<Unit> Dismiss);

  public abstract void setRule(@Nullable RaiseHandRule Rule);
}
